/*
 * Draws up to nine coloured lines across a grid of nine row bands, selected by the numbers 1 to 9
 * held in a list. onMeasure sizes the view from the screen size and sets the row geometry that
 * every draw method reads. setLineCount, setNewLines and clearLines change the list and request a
 * redraw. onDraw then draws each number's line in list order, so later lines paint over earlier
 * ones with the one shared Paint.
 */
package com.privoto.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.syridex.common.util.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择的Tiger-line
 */
public class TigerLineView extends View {
    /**
     * A single Paint with a 5 px round stroke; each draw method sets its own colour before
     * drawing.
     */
    private Paint paint;
    private Context context;
    private int viewWidth;
    private int viewHeight;
    private int rowHeight;
    private int rowGap;
    private int paddingStart;
    /**
     * Despite the name, this is the x coordinate of the right end of every line, not a padding
     * amount.
     */
    private int paddingEnd;

    /**
     * Line numbers to draw; duplicates are drawn again and values outside 1 to 9 are skipped.
     */
    private List<Integer> lines = new ArrayList<>();

    public TigerLineView(Context context) {
        super(context);
        this.context = context;
        initPaint();
    }

    public TigerLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initPaint();
    }

    public TigerLineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setStrokeJoin(Paint.Join.ROUND); // 结合处为圆弧
        paint.setStrokeCap(Paint.Cap.ROUND); // 画笔接笔为圆弧
        paint.setStrokeWidth(5); // 画笔宽度
        paint.setAntiAlias(true); //抗锯齿
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The superclass result is overwritten below, because width and height come from the
        // screen size and ignore the measure specs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = DisplayUtils.getWidthPixels(context) - DisplayUtils.dpToPx(60f);
        viewHeight = DisplayUtils.getHeightPixels(context) - DisplayUtils.dpToPx(95f);
        // Nine 20 dp rows leave ten equal gaps; e.g. viewHeight 1000 px at density 3 gives (1000 -
        // 9*60) / 10 = 46. Row k's centre is then rowGap*k + rowHeight*(k-1) + rowHeight/2, so row
        // 2 sits at 92 + 60 + 30 = 182.
        rowGap = (viewHeight - DisplayUtils.dpToPx(20f) * 9) / 10;
        rowHeight = DisplayUtils.dpToPx(20f);
        paddingStart = DisplayUtils.dpToPx(20f);
        paddingEnd = viewWidth - DisplayUtils.dpToPx(20f);
        setMeasuredDimension(viewWidth, viewHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.TRANSPARENT);

        // Elements must not be null, because the switch unboxes each Integer.
        if (lines != null && lines.size() != 0) {
            for (int i = 0; i < lines.size(); i++) {
                switch (lines.get(i)) {
                    case 1:
                        drawRedLine(canvas);
                        break;
                    case 2:
                        drawBlueLine(canvas);
                        break;
                    case 3:
                        drawGreenLine(canvas);
                        break;
                    case 4:
                        drawPinkZigzag(canvas);
                        break;
                    case 5:
                        drawTealZigzag(canvas);
                        break;
                    case 6:
                        drawOrangeWave(canvas);
                        break;
                    case 7:
                        drawDarkBlueWave(canvas);
                        break;
                    case 8:
                        drawGrayWave(canvas);
                        break;
                    case 9:
                        drawVioletWave(canvas);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * 第一根线：红色
     */
    private void drawRedLine(Canvas canvas) {
        paint.setColor(Color.parseColor("#B00610"));
        // Horizontal line through the centre of row 2; the blue and green lines below do the same
        // for rows 5 and 8.
        canvas.drawLine(paddingStart, rowGap * 2 + rowHeight + rowHeight / 2, paddingEnd, rowGap * 2 + rowHeight + rowHeight / 2, paint);
    }

    /**
     * 第二根线：蓝色
     */
    private void drawBlueLine(Canvas canvas) {
        paint.setColor(Color.parseColor("#5DA2FB"));
        canvas.drawLine(paddingStart, rowGap * 5 + rowHeight * 4 + rowHeight / 2, paddingEnd, rowGap * 5 + rowHeight * 4 + rowHeight / 2, paint);
    }

    /**
     * 第三根线：绿色
     */
    private void drawGreenLine(Canvas canvas) {
        paint.setColor(Color.parseColor("#72CA3F"));
        canvas.drawLine(paddingStart, rowGap * 8 + rowHeight * 7 + rowHeight / 2, paddingEnd, rowGap * 8 + rowHeight * 7 + rowHeight / 2, paint);
    }

    /**
     * 第四根线：粉色
     */
    private void drawPinkZigzag(Canvas canvas) {
        paint.setColor(Color.parseColor("#FD76F1"));
        // A V from row 1's centre at the left down to 5/6 of the height at x = paddingEnd / 2,
        // then back up to row 1 at the right end.
        canvas.drawLine(paddingStart, rowGap * 1 + rowHeight / 2, paddingEnd / 2, viewHeight * 5 / 6, paint);
        canvas.drawLine(paddingEnd / 2, viewHeight * 5 / 6, paddingEnd, rowGap * 1 + rowHeight / 2, paint);
    }

    /**
     * 第五根线：绿松石色
     */
    private void drawTealZigzag(Canvas canvas) {
        paint.setColor(Color.parseColor("#40C4BC"));
        // viewHeight - rowGap - rowHeight/2 is row 1's centre measured from the bottom, which
        // equals row 9's centre up to integer rounding, so this forms an upside-down V peaking at
        // 1/6 of the height.
        canvas.drawLine(paddingStart, viewHeight - rowGap * 1 - rowHeight / 2, paddingEnd / 2, viewHeight / 6, paint);
        canvas.drawLine(paddingEnd / 2, viewHeight / 6, paddingEnd, viewHeight - rowGap * 1 - rowHeight / 2, paint);
    }

    /**
     * 第六根线：橙色
     */
    private void drawOrangeWave(Canvas canvas) {
        paint.setColor(Color.parseColor("#E1A045"));
        // Five segments: flat along row 4, up to 1/6 of the height, flat across, down to row 4
        // again, then flat to the right end; the first break is at paddingEnd/10, while the later
        // ones add paddingStart.
        canvas.drawLine(paddingStart, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paddingEnd / 10, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paint);
        canvas.drawLine(paddingEnd / 10, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paddingStart + paddingEnd * 3 / 10, viewHeight / 6, paint);
        canvas.drawLine(paddingStart + paddingEnd * 3 / 10, viewHeight / 6, paddingStart + paddingEnd * 7 / 10, viewHeight / 6, paint);
        canvas.drawLine(paddingStart + paddingEnd * 7 / 10, viewHeight / 6, paddingStart + paddingEnd * 9 / 10, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paint);
        canvas.drawLine(paddingStart + paddingEnd * 9 / 10, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paddingEnd, rowGap * 4 + rowHeight * 3 + rowHeight / 2, paint);
    }

    /**
     * 第七根线：深蓝色
     */
    private void drawDarkBlueWave(Canvas canvas) {
        paint.setColor(Color.parseColor("#3671B4"));
        // The same five-segment shape as the orange line, but along row 6 and dipping to 5/6 of
        // the height.
        canvas.drawLine(paddingStart, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paddingEnd / 10, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paint);
        canvas.drawLine(paddingEnd / 10, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paddingStart + paddingEnd * 3 / 10, viewHeight * 5 / 6, paint);
        canvas.drawLine(paddingStart + paddingEnd * 3 / 10, viewHeight * 5 / 6, paddingStart + paddingEnd * 7 / 10, viewHeight * 5 / 6, paint);
        canvas.drawLine(paddingStart + paddingEnd * 7 / 10, viewHeight * 5 / 6, paddingStart + paddingEnd * 9 / 10, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paint);
        canvas.drawLine(paddingStart + paddingEnd * 9 / 10, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paddingEnd, rowGap * 6 + rowHeight * 5 + rowHeight / 2, paint);
    }

    /**
     * 第八根线：灰色
     */
    private void drawGrayWave(Canvas canvas) {
        paint.setColor(Color.parseColor("#908F8D"));
        // Flat along row 3 to 3/10 of paddingEnd, diagonally down to row 7, then flat to the right
        // end; the violet line below is its mirror, going from row 7 up to row 3.
        canvas.drawLine(paddingStart, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paddingEnd * 3 / 10, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paint);
        canvas.drawLine(paddingEnd * 3 / 10, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paddingStart + paddingEnd * 7 / 10, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paint);
        canvas.drawLine(paddingStart + paddingEnd * 7 / 10, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paddingEnd, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paint);
    }

    /**
     * 第九根线：紫色
     */
    private void drawVioletWave(Canvas canvas) {
        paint.setColor(Color.parseColor("#9F5BBE"));
        canvas.drawLine(paddingStart, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paddingEnd * 3 / 10, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paint);
        canvas.drawLine(paddingEnd * 3 / 10, rowGap * 7 + rowHeight * 6 + rowHeight / 2, paddingStart + paddingEnd * 7 / 10, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paint);
        canvas.drawLine(paddingStart + paddingEnd * 7 / 10, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paddingEnd, rowGap * 3 + rowHeight * 2 + rowHeight / 2, paint);
    }

    /**
     * 清空画布
     */
    public void clearLines() {
        // Clears whichever list is currently held, including one handed in through setNewLines.
        lines.clear();
        invalidate();
    }

    /**
     * 选择前几根线
     */
    public void setLineCount(int count) {
        clearLines();
        // A count outside 1 to 9 leaves the list empty; e.g. 3 yields [1, 2, 3], which is red,
        // blue and green.
        if (count >= 1 && count <= 9) {
            for (int i = 1; i < 10; i++) {
                if (i <= count) {
                    lines.add(i);
                }
            }
        }
        invalidate();
    }

    /**
     * 设置要画的线
     */
    public void setNewLines(List<Integer> newLines) {
        // Null or empty input is ignored and the current lines stay; use clearLines to remove
        // them.
        if (newLines == null || newLines.size() == 0) {
            return;
        }
        // This empties the stored list in place, which may be a list a caller passed in earlier,
        // unless it is the same list passed again.
        if (lines != newLines) {
            lines.clear();
        }
        // The caller's list is kept by reference, so the caller's later changes show up on the
        // next draw.
        lines = newLines;
        invalidate();
    }
}
