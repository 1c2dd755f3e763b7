package be.pelvitra.application.ui.swipe

/**
 * Marker: only rows whose view model implements this get movement flags.
 */
interface DeletableItem
