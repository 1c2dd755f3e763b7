/*
 * A final class that declares no fields, constructors or methods of its own.
 */
package be.pelvitra.presentation.navigation;

public final class NavigationUtils {
}
