// Stand-in for com.yarolegovich.discretescrollview.transform.ScaleTransformer from DiscreteScrollView (library not served by the registry).
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

/** Shrinks items towards minScale as they move away from the centre; the centred item is full size. */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    /**
     * The maximum is fixed at full size here. The library's Builder also offers setMaxScale and
     * pivot options, while this stub always scales about the item's centre.
     */
    private static final float MAX_SCALE = 1f;

    private float minScale = 0.8f;

    @Override
    public void transformItem(View item, float position) {
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        float scale = MAX_SCALE - (MAX_SCALE - minScale) * Math.abs(position);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        public Builder setMinScale(float scale) {
            transformer.minScale = scale;
            return this;
        }

        public ScaleTransformer build() {
            return transformer;
        }
    }
}
