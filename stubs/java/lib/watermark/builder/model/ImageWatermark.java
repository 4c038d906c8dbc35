// Stand-in for lib.watermark.builder.model.ImageWatermark, an image watermark of the watermark builder library the app uses (not served by the registry).
package lib.watermark.builder.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * An image (a drawable resource) to stamp on a photo: drawn a fifth of the photo's width wide,
 * keeping its aspect ratio, centred unless tiled.
 */
public class ImageWatermark {

    private static final float WIDTH_FRACTION = 0.2f;

    private final Drawable drawable;

    public ImageWatermark(Context context, int drawableRes) {
        drawable = context.getResources().getDrawable(drawableRes, context.getTheme());
    }

    /** The image drawn on a transparent bitmap sized for a photo of the given width. */
    public Bitmap toBitmap(int imageWidth) {
        int width = Math.max((int) (imageWidth * WIDTH_FRACTION), 1);
        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        int height = intrinsicWidth > 0 && intrinsicHeight > 0
                ? Math.max(width * intrinsicHeight / intrinsicWidth, 1) : width;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        copy.setBounds(0, 0, width, height);
        copy.draw(new Canvas(bitmap));
        return bitmap;
    }
}
