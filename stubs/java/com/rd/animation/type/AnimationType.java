// Stand-in for com.rd.animation.type.AnimationType from PageIndicatorView (library not served by the registry).
package com.rd.animation.type;

/** How the selected dot moves between pages: NONE jumps, THIN_WORM stretches a thin bar from dot to dot. */
public enum AnimationType {
    /**
     * Only two values exist in this stub. The library's AnimationType also has others, such as
     * COLOR, SCALE, WORM, SLIDE and FILL.
     */
    NONE,
    THIN_WORM
}
