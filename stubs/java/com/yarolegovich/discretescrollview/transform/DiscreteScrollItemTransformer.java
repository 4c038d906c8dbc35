// Stand-in for com.yarolegovich.discretescrollview.transform.DiscreteScrollItemTransformer from DiscreteScrollView (library not served by the registry).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/**
 * Changes an item's look by its distance from the centre of a DiscreteScrollView: position 0 is
 * centred, -1 / 1 is one item's size before / after the centre (values are clamped to -1..1).
 */
public interface DiscreteScrollItemTransformer {
    void transformItem(View item, float position);
}
