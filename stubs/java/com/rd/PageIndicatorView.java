// Stand-in for com.rd.PageIndicatorView from PageIndicatorView (library not served by the registry).
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.rd.animation.type.AnimationType;

/**
 * A row of dots, one per page of the nearest ViewPager found among its ancestors' children once
 * attached, with the current page's dot highlighted. It follows the pager's scrolling by itself;
 * setSelection moves the highlight directly.
 */
public class PageIndicatorView extends View implements ViewPager.OnPageChangeListener,
        ViewPager.OnAdapterChangeListener {

    private static final int SELECTED_COLOR = 0xFFFFFFFF;
    private static final int UNSELECTED_COLOR = 0x66FFFFFF;

    private final Paint unselectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float radius;
    private final float padding;

    private AnimationType animationType = AnimationType.NONE;
    private ViewPager viewPager;
    private int selection;
    private float scrollOffset;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // The attrs only reach View here. The library's PageIndicatorView also reads its piv_ XML
        // attributes, such as count, radius, colours and animation type. This stub ignores them,
        // so size and colours are fixed and only setAnimationType can change the look.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        radius = 3 * density;
        padding = 8 * density;
        unselectedPaint.setColor(UNSELECTED_COLOR);
        selectedPaint.setColor(SELECTED_COLOR);
    }

    public void setAnimationType(AnimationType type) {
        animationType = type;
        invalidate();
    }

    public void setSelection(int position) {
        selection = position;
        scrollOffset = 0;
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager == null) {
            viewPager = findViewPager(getParent());
            if (viewPager != null) {
                viewPager.addOnPageChangeListener(this);
                viewPager.addOnAdapterChangeListener(this);
                selection = viewPager.getCurrentItem();
                requestLayout();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
            viewPager.removeOnAdapterChangeListener(this);
            viewPager = null;
        }
        super.onDetachedFromWindow();
    }

    private static ViewPager findViewPager(ViewParent parent) {
        while (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i) instanceof ViewPager) {
                    return (ViewPager) group.getChildAt(i);
                }
            }
            parent = group.getParent();
        }
        return null;
    }

    /**
     * The count only ever comes from the found pager's adapter, and is 0 without one. The
     * library's view also takes a count set directly through setCount, which this stub lacks.
     */
    private int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    public void onAdapterChanged(ViewPager pager, PagerAdapter oldAdapter, PagerAdapter newAdapter) {
        selection = pager.getCurrentItem();
        requestLayout();
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        selection = position;
        scrollOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (scrollOffset == 0) {
            selection = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = getCount();
        int width = (int) (count * 2 * radius + Math.max(count - 1, 0) * padding) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float dotCenterX(int position) {
        int count = getCount();
        float rowWidth = count * 2 * radius + Math.max(count - 1, 0) * padding;
        float start = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - rowWidth) / 2;
        return start + radius + position * (2 * radius + padding);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getCount();
        if (count == 0) {
            return;
        }
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(dotCenterX(i), cy, radius, unselectedPaint);
        }
        int current = Math.min(selection, count - 1);
        if (animationType == AnimationType.THIN_WORM && scrollOffset > 0 && current + 1 < count) {
            // The worm's head reaches the next dot in the first half of the scroll, its tail follows
            // in the second half; it is half a dot thick.
            float from = dotCenterX(current);
            float to = dotCenterX(current + 1);
            float head = from + (to - from) * Math.min(scrollOffset * 2, 1f);
            float tail = from + (to - from) * Math.max(scrollOffset * 2 - 1, 0f);
            float half = radius / 2;
            rect.set(tail - radius, cy - half, head + radius, cy + half);
            canvas.drawRoundRect(rect, half, half, selectedPaint);
        } else {
            int shown = scrollOffset > 0.5f && current + 1 < count ? current + 1 : current;
            canvas.drawCircle(dotCenterX(shown), cy, radius, selectedPaint);
        }
    }
}
