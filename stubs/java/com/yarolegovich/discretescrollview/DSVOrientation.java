// Stand-in for com.yarolegovich.discretescrollview.DSVOrientation from DiscreteScrollView (library not served by the registry).
package com.yarolegovich.discretescrollview;

/** The direction a DiscreteScrollView scrolls in. */
public enum DSVOrientation {
    HORIZONTAL,
    VERTICAL
}
