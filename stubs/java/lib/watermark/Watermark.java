// Stand-in for lib.watermark.Watermark, the result of the watermark builder library the app uses (not served by the registry).
package lib.watermark;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import java.util.List;

import lib.watermark.builder.model.ImageWatermark;
import lib.watermark.builder.model.TextWatermark;

/**
 * A copy of the photo with the watermarks drawn on it (the photo itself is left unchanged). A
 * watermark is drawn once at its position and rotation, or, tiled, repeated over the whole photo in
 * a grid rotated by its rotation with a gap of half its size between copies.
 */
public class Watermark {

    private final Bitmap outputImage;

    public Watermark(Bitmap backgroundImg, List<TextWatermark> texts, List<ImageWatermark> images, boolean tiled) {
        outputImage = backgroundImg.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(outputImage);
        int width = outputImage.getWidth();
        for (ImageWatermark image : images) {
            draw(canvas, image.toBitmap(width), 0.5D, 0.5D, 0D, tiled);
        }
        for (TextWatermark text : texts) {
            draw(canvas, text.toBitmap(width), text.getPositionX(), text.getPositionY(), text.getRotation(), tiled);
        }
    }

    private static void draw(Canvas canvas, Bitmap mark, double positionX, double positionY,
                             double rotation, boolean tiled) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        if (tiled) {
            Bitmap tile = Bitmap.createBitmap(mark.getWidth() * 3 / 2, mark.getHeight() * 3 / 2, Bitmap.Config.ARGB_8888);
            new Canvas(tile).drawBitmap(mark, 0, 0, null);
            BitmapShader shader = new BitmapShader(tile, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
            Matrix matrix = new Matrix();
            matrix.setRotate((float) rotation, width / 2f, height / 2f);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            canvas.drawRect(0, 0, width, height, paint);
        } else {
            float centerX = (float) (positionX * width);
            float centerY = (float) (positionY * height);
            canvas.save();
            canvas.rotate((float) rotation, centerX, centerY);
            canvas.drawBitmap(mark, centerX - mark.getWidth() / 2f, centerY - mark.getHeight() / 2f, paint);
            canvas.restore();
        }
    }

    public void showOn(ImageView target) {
        target.setImageBitmap(outputImage);
    }
}
