/*
 * Custom view that draws the grid and animates which cell is lit. One ValueAnimator field serves
 * both the intro and the spin, and stopAnimator cancels the previous animator before each new one
 * starts. The update callbacks only set litCell and invalidate, so onDraw is where cells and
 * prizes are painted. rollState keeps startLottery, startSpin and playIntro from overlapping a
 * spin until LotteryFinishRunnable sets it back to 0.
 */
package com.privoto.pro.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.privoto.pro.entity.Prize;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Lucky draw of nine cells in a 3x3 grid, numbered 0..8 row by row: eight prize cells round a
 * centre cell (4) that carries no prize and shows "GO" ("FREE" for an iap draw). A spin lights
 * the prize cells one after another, clockwise, for a few laps and slows down onto the cell the
 * server chose.
 * <p>
 * A draw runs in three steps: startLottery runs the centre-button callback, which asks the server;
 * the result sets setListPosition/setLottery and setStartFlags(true), then startSpin rolls the
 * light. When it stops, LotteryFinishRunnable tells the listener resultIndex and sets rollState
 * back to 0. Taps on the view start nothing: the screen decides what a draw costs.
 */
public class LotteryView extends View {

    /** Told the result once the light has stopped. */
    public interface OnLotteryFinishListener {
        void onLotteryFinished(int index);
    }

    /** The screen's action for a press of the centre button: check the cost and ask the server. */
    public interface OnCenterBtnClickListener {
        void onCenterBtnClick();
    }

    /**
     * Whole laps added before the final stretch, so every spin covers at least 4 × 8 = 32 steps.
     */
    private static final int LAPS = 4;
    /**
     * Spin length in ms. The step count ranges from 32 to 39 while the time stays fixed, so the
     * speed varies slightly.
     */
    private static final long SPIN_DURATION = 5000;
    private static final long INTRO_DURATION = 1200;

    /**
     * Grid cell of each prize in ring order, clockwise from the top-left corner. The server's
     * prize index is an index into this list: index 3 is cell 5, the middle of the right column.
     */
    public final List<Integer> lotteryPositions = Arrays.asList(0, 1, 2, 5, 8, 7, 6, 3);

    /** 0 while idle, 1 while the light is rolling. */
    int rollState;
    /** The server's prize index of the current draw, passed to the listener at the end. */
    int resultIndex;
    /**
     * Package-private so that LotteryFinishRunnable can call it; set it through
     * setOnTransferWinningListener before any spin.
     */
    OnLotteryFinishListener lotteryListener;

    private OnCenterBtnClickListener centerBtnClick;
    /**
     * Holds a copy of the list, but the Prize objects are shared, so refreshPrizes shows changes
     * made to them.
     */
    private List<Prize> prizes = new ArrayList<>();
    private String lotteryType = "coin";
    /**
     * Set by setStartFlags and cleared by startSpin, so each result allows exactly one spin.
     */
    private boolean startFlags;
    // Cell the spin stops on.
    private int lotteryCell;
    // Cell lit now, -1 for none.
    private int litCell = -1;
    /**
     * The running intro or spin animator, or null; at most one exists at a time.
     */
    private ValueAnimator animator;

    private final Paint cellPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF cellRect = new RectF();

    public LotteryView(Context context) {
        this(context, null);
    }

    public LotteryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LotteryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setFakeBoldText(true);
    }

    /** Takes a copy of the nine prizes; each is drawn in the cell its getIndex() names. */
    public void setPrizes(List<Prize> prizes) {
        // An empty list draws bare cells; a null list throws here.
        this.prizes = new ArrayList<>(prizes);
        invalidate();
    }

    /** Redraws the cells with the current prizes. */
    public void refreshPrizes() {
        invalidate();
    }

    /** "iap" shows "FREE" in the centre, anything else "GO". */
    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
        invalidate();
    }

    public void setOnCenterBtnClick(OnCenterBtnClickListener listener) {
        this.centerBtnClick = listener;
    }

    public void setOnTransferWinningListener(OnLotteryFinishListener listener) {
        this.lotteryListener = listener;
    }

    /** The server's prize index for this draw; it becomes resultIndex. */
    public void setListPosition(int position) {
        this.resultIndex = position;
    }

    /** The grid cell the next spin stops on, one of lotteryPositions. */
    public void setLottery(int cell) {
        this.lotteryCell = cell;
    }

    /** True once a result has arrived and a spin may run; false when the request failed. */
    public void setStartFlags(boolean startFlags) {
        this.startFlags = startFlags;
    }

    /** Presses the centre button: runs its callback, unless a spin is still rolling. */
    public void startLottery() {
        // A press during a spin is dropped, and nothing happens when no callback is set.
        if (rollState == 0 && centerBtnClick != null) {
            centerBtnClick.onCenterBtnClick();
        }
    }

    /**
     * Rolls the light from the lit cell (or the first) for LAPS laps, slowing down onto the cell
     * given to setLottery. Needs setStartFlags(true) and no spin rolling; it uses up the flag.
     */
    public void startSpin() {
        if (!startFlags || rollState != 0) {
            return;
        }
        startFlags = false;
        // rollState becomes 1 before the animator starts, so startLottery and playIntro are
        // ignored until the finish runnable resets it.
        rollState = 1;
        // Cancels a running intro; its update listeners are removed first so it can't move litCell
        // again.
        stopAnimator();
        // indexOf gives -1 when no prize cell is lit (litCell is -1 or the centre), and max turns
        // that into ring position 0.
        final int from = Math.max(lotteryPositions.indexOf(litCell), 0);
        // lotteryCell has to be one of lotteryPositions; for any other value indexOf gives -1, and
        // the light ends on ring position 7, cell 3.
        int to = lotteryPositions.indexOf(lotteryCell);
        // The forward distance from from to to, plus whole laps. For example, from 2 to 6 gives 32
        // + (6 - 2 + 8) % 8 = 36 steps, and from 6 to 2 gives 32 + 4 = 36. Adding the size keeps
        // the remainder non-negative.
        int steps = LAPS * lotteryPositions.size() + (to - from + lotteryPositions.size()) % lotteryPositions.size();
        animator = ValueAnimator.ofInt(0, steps);
        animator.setDuration(SPIN_DURATION);
        // Steps come quickly at first and slowly toward the end, so the light creeps onto the
        // result cell.
        animator.setInterpolator(new DecelerateInterpolator(1.5f));
        animator.addUpdateListener(animation -> {
            int step = (int) animation.getAnimatedValue();
            // The last step lands on to because steps equals to - from, modulo 8, plus whole laps.
            // For example, from 2 with 36 steps gives 38 % 8 = 6.
            litCell = lotteryPositions.get((from + step) % lotteryPositions.size());
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Posted rather than run inline, so the listener call and the rollState reset
                // happen after the animator's end callback has returned.
                post(new LotteryFinishRunnable(LotteryView.this));
            }
        });
        animator.start();
    }

    /** Runs the light once round the ring and switches it off; ignored while a spin rolls. */
    public void playIntro() {
        if (rollState != 0) {
            return;
        }
        stopAnimator();
        // Values 0..8: values 0..7 light each ring cell once, and the final value 8 switches the
        // light off.
        animator = ValueAnimator.ofInt(0, lotteryPositions.size());
        animator.setDuration(INTRO_DURATION);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            int step = (int) animation.getAnimatedValue();
            litCell = step < lotteryPositions.size() ? lotteryPositions.get(step) : -1;
            invalidate();
        });
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            // Only update listeners are removed; listeners added with addListener stay, and they
            // still get the end callback that cancel sends to an animator that has started.
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Square by default: the height follows the width unless the layout fixes it.
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // An exact height spec wins; an at-most spec caps the width-based height, and an
        // unspecified spec takes the width as it is.
        setMeasuredDimension(width, resolveSize(width, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each cell is inset by half the gap on every side, so neighbours sit one gap apart and
        // the outer edge keeps half a gap.
        float gap = dp(4);
        float cellWidth = getWidth() / 3f;
        float cellHeight = getHeight() / 3f;
        float corner = dp(8);
        // Cell n sits in column n % 3 and row n / 3; cell 5, for example, is column 2, row 1.
        for (int cell = 0; cell < 9; cell++) {
            float left = (cell % 3) * cellWidth;
            float top = (cell / 3) * cellHeight;
            cellRect.set(left + gap / 2, top + gap / 2, left + cellWidth - gap / 2, top + cellHeight - gap / 2);
            if (cell == 4) {
                cellPaint.setColor(Color.parseColor("#FF5722"));
                canvas.drawRoundRect(cellRect, corner, corner, cellPaint);
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(cellHeight / 4);
                // ascent is negative, so subtracting half of descent + ascent moves the baseline
                // down far enough to centre the text vertically.
                canvas.drawText("iap".equals(lotteryType) ? "FREE" : "GO",
                        cellRect.centerX(), cellRect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
            } else {
                // Only the lit ring cell gets the highlight fill; a litCell of -1 matches no cell.
                cellPaint.setColor(cell == litCell ? Color.parseColor("#FFC107") : Color.parseColor("#FFF3E0"));
                canvas.drawRoundRect(cellRect, corner, corner, cellPaint);
            }
        }
        for (Prize prize : prizes) {
            // getIndex is treated as a grid cell 0..8; a prize on the centre cell is skipped so
            // the centre label stays clear.
            int cell = prize.getIndex();
            if (cell == 4) {
                continue;
            }
            float centerX = (cell % 3) * cellWidth + cellWidth / 2;
            float centerY = (cell / 3) * cellHeight + cellHeight / 2;
            textPaint.setColor(Color.parseColor("#5D4037"));
            textPaint.setTextSize(cellHeight / 4);
            canvas.drawText(prize.getCount(), centerX, centerY, textPaint);
            textPaint.setTextSize(cellHeight / 7);
            // The count sits on the cell's centre line, with "coins" in smaller text a fifth of a
            // cell below it.
            canvas.drawText("coins", centerX, centerY + cellHeight / 5, textPaint);
        }
    }

    private float dp(float value) {
        // Converts dp to pixels with the device density; for example, 4 dp is 8 px at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
