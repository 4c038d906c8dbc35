// Stand-in for lib.watermark.builder.model.TextWatermark, a text watermark of the watermark builder library the app uses (not served by the registry).
package lib.watermark.builder.model;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Text to stamp on an image, with its colour, alpha, shadow, size, rotation and position.
 * Position is relative to the image (0..1 on each axis, 0.5/0.5 is the centre). Size is in sp on a
 * 360-unit-wide image: the pixel size scales with the image's width so the text looks the same on
 * any photo.
 */
public class TextWatermark {

    private static final float REFERENCE_WIDTH = 360f;

    private final String text;
    private double positionX = 0.5D;
    private double positionY = 0.5D;
    private int textColor = Color.BLACK;
    private int textAlpha = 255;
    private double textSize = 20.0D;
    private double rotation;
    private float shadowBlurRadius;
    private float shadowDx;
    private float shadowDy;
    private int shadowColor;

    public TextWatermark(String text) {
        this.text = text;
    }

    public TextWatermark setPositionX(double positionX) {
        this.positionX = positionX;
        return this;
    }

    public TextWatermark setPositionY(double positionY) {
        this.positionY = positionY;
        return this;
    }

    public TextWatermark setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    /** 0 (invisible) to 255 (opaque). */
    public TextWatermark setTextAlpha(int textAlpha) {
        this.textAlpha = textAlpha;
        return this;
    }

    public TextWatermark setTextSize(double textSize) {
        this.textSize = textSize;
        return this;
    }

    /** Degrees, clockwise. */
    public TextWatermark setRotation(double rotation) {
        this.rotation = rotation;
        return this;
    }

    public TextWatermark setTextShadow(float blurRadius, float dx, float dy, int color) {
        shadowBlurRadius = blurRadius;
        shadowDx = dx;
        shadowDy = dy;
        shadowColor = color;
        return this;
    }

    public double getPositionX() {
        return positionX;
    }

    public double getPositionY() {
        return positionY;
    }

    public double getRotation() {
        return rotation;
    }

    /** The text drawn on a transparent bitmap sized for an image of the given width. */
    public Bitmap toBitmap(int imageWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);
        paint.setAlpha(textAlpha);
        paint.setTextSize((float) (textSize * imageWidth / REFERENCE_WIDTH));
        if (shadowBlurRadius > 0 || shadowDx != 0 || shadowDy != 0) {
            paint.setShadowLayer(shadowBlurRadius, shadowDx, shadowDy, shadowColor);
        }
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // Room around the glyphs for the shadow's blur and shift.
        float margin = shadowBlurRadius + Math.max(Math.abs(shadowDx), Math.abs(shadowDy));
        int width = (int) Math.ceil(paint.measureText(text) + 2 * margin);
        int height = (int) Math.ceil(metrics.descent - metrics.ascent + 2 * margin);
        Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawText(text, margin, margin - metrics.ascent, paint);
        return bitmap;
    }
}
