// Stands in for the Places SDK's widget.model.AutocompleteActivityMode, which the served Places
// artifact no longer holds.
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode {
    FULLSCREEN,
    OVERLAY
}
