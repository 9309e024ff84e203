package me.toptas.fancyshowcase;

/**
 * Stand-in for the FancyShowCaseView library (not served): the shape of the highlight around the
 * focused view.
 */
public enum FocusShape {
    CIRCLE,
    ROUNDED_RECTANGLE
}
