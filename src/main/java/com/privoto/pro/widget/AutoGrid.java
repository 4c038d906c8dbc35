/*
 * Places up to four entry layouts (ins, fb, friend and code) in a grid of two columns and at most
 * two rows. Which cells they take depends on the enabled flags and on invited. Each layout pass
 * removes every child, sets each chosen child's bounds by hand and adds it back, so child
 * measurements never decide placement. Setters wire click forwarding and the text shown in
 * eachText.
 */
package com.privoto.pro.widget;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.syridex.common.util.DisplayUtils;
import com.infflowshgx.nazablue.R;

public class AutoGrid extends ViewGroup {

    private int measuredWidth;
    private int halfWidth;

    /**
     * Row height in pixels; the second row starts at itemHeight plus 10dp.
     */
    private int itemHeight;

    private boolean insEnabled;
    private boolean fbEnabled;
    private boolean friendEnabled;
    private boolean invited;

    private LinearLayout insLayout;
    private LinearLayout fbLayout;
    private LinearLayout friendLayout;
    private LinearLayout codeLayout;

    private String each;

    private TextView eachText;

    private AutoGridClickListener insClickListener;
    private AutoGridClickListener fbClickListener;
    private AutoGridClickListener friendClickListener;
    private AutoGridClickListener codeClickListener;

    /**
     * Looks the switch up inside fbLayout on every call, so fbLayout has to be set already.
     */
    public Switch getFbSwitch() {
        return fbLayout.findViewById(R.id.switchFbLogin);
    }

    public Switch getInsSwitch() {
        return insLayout.findViewById(R.id.switchInsLogin);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Worked example: with a width of 1000px, and dpToPx returning 40 for 20 and 10 for 5, the
        // left column spans 40 to 490 and the right one 510 to 960.
        measuredWidth = getMeasuredWidth();
        halfWidth = measuredWidth / 2;

        // Children are re-added only in the branch that matches, so when friendEnabled is false no
        // branch runs and the grid stays empty.
        removeAllViews();

        // With all three enabled, ins and fb fill the top row, friend goes below ins, and code
        // goes below fb unless invited is set.
        if (insEnabled && fbEnabled && friendEnabled) {
            insLayout.layout(DisplayUtils.dpToPx(20), 0, halfWidth - DisplayUtils.dpToPx(5), itemHeight);
            addView(insLayout);
            fbLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
            addView(fbLayout);
            friendLayout.layout(DisplayUtils.dpToPx(20), itemHeight + DisplayUtils.dpToPx(10), halfWidth - DisplayUtils.dpToPx(5), itemHeight * 2 + DisplayUtils.dpToPx(10));
            addView(friendLayout);
            // each must be non-null here, because String.replace throws on a null replacement.
            eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
            if (!invited) {
                codeLayout.layout(halfWidth + DisplayUtils.dpToPx(5), itemHeight + DisplayUtils.dpToPx(10), measuredWidth - DisplayUtils.dpToPx(20), itemHeight * 2 + DisplayUtils.dpToPx(10));
                addView(codeLayout);
            }
        }

        // Without ins, fb takes the top-left cell with a 10dp inner margin. If invited, friend
        // takes the top-right cell; otherwise code goes top-right and friend drops to the second
        // row.
        if (!insEnabled && fbEnabled && friendEnabled) {
            fbLayout.layout(DisplayUtils.dpToPx(20), 0, halfWidth - DisplayUtils.dpToPx(10), itemHeight);
            addView(fbLayout);
            if (invited) {
                friendLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
                addView(friendLayout);
                eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
            } else {
                friendLayout.layout(DisplayUtils.dpToPx(20), itemHeight + DisplayUtils.dpToPx(10), halfWidth - DisplayUtils.dpToPx(5), itemHeight * 2 + DisplayUtils.dpToPx(10));
                addView(friendLayout);
                eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
                codeLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
                addView(codeLayout);
            }
        }
        // Same arrangement as the branch above, with ins in fb's place and the usual 5dp inner
        // margin.
        if (insEnabled && !fbEnabled && friendEnabled) {
            insLayout.layout(DisplayUtils.dpToPx(20), 0, halfWidth - DisplayUtils.dpToPx(5), itemHeight);
            addView(insLayout);
            if (invited) {
                friendLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
                addView(friendLayout);
                eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
            } else {
                friendLayout.layout(DisplayUtils.dpToPx(20), itemHeight + DisplayUtils.dpToPx(10), halfWidth - DisplayUtils.dpToPx(5), itemHeight * 2 + DisplayUtils.dpToPx(10));
                addView(friendLayout);
                eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
                codeLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
                addView(codeLayout);
            }
        }
        // With only friend enabled there is one row: friend on the left, and code on the right
        // unless invited is set.
        if (!insEnabled && !fbEnabled && friendEnabled) {
            friendLayout.layout(DisplayUtils.dpToPx(20), 0, halfWidth - DisplayUtils.dpToPx(5), itemHeight);
            addView(friendLayout);
            eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
            if (!invited) {
                codeLayout.layout(halfWidth + DisplayUtils.dpToPx(5), 0, measuredWidth - DisplayUtils.dpToPx(20), itemHeight);
                addView(codeLayout);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size comes from the specs or the suggested minimum, never from the children.
        this.measureChildren(widthMeasureSpec, heightMeasureSpec);
        this.setMeasuredDimension(
                ViewGroup.getDefaultSize(this.getSuggestedMinimumWidth(), widthMeasureSpec),
                ViewGroup.getDefaultSize(this.getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    public void setCodeClickListener(final AutoGridClickListener listener) {
        this.codeClickListener = listener;
        // The lambda calls the listener passed in, so a later call replaces what this layout
        // forwards to.
        codeLayout.setOnClickListener(view -> listener.onClick(view));
    }

    public void setEach(final String each) {
        this.each = each;
        // Before eachText exists the value is only stored, and onLayout applies it.
        if (eachText != null) {
            eachText.setText(getResources().getString(R.string.each_coin).replace("%d", each));
        }
    }

    public void setFbClickListener(final AutoGridClickListener listener) {
        this.fbClickListener = listener;
        fbLayout.setOnClickListener(view -> listener.onClick(view));
    }

    public void setFriendClickListener(final AutoGridClickListener listener) {
        this.friendClickListener = listener;
        friendLayout.setOnClickListener(view -> listener.onClick(view));
    }

    public void setInsClickListener(final AutoGridClickListener listener) {
        this.insClickListener = listener;
        insLayout.setOnClickListener(view -> listener.onClick(view));
    }

    /**
     * Only stores the flag and requests no layout, so the change shows on the next layout pass.
     */
    public void setInvited(boolean invited) {
        this.invited = invited;
    }

    protected AutoGrid() {
        super(null);
    }

    public interface AutoGridClickListener {
        void onClick(View view);
    }
}
