/*
 * The two kinds of destination a NavigationRequest can carry: an activity or a fragment.
 */
package be.pelvitra.presentation.navigation;

public enum NavigationType {
    ACTIVITY,
    FRAGMENT

}
