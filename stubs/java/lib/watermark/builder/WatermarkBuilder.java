// Stand-in for lib.watermark.builder.WatermarkBuilder of the watermark builder library the app uses (not served by the registry).
package lib.watermark.builder;

import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import lib.watermark.Watermark;
import lib.watermark.builder.model.ImageWatermark;
import lib.watermark.builder.model.TextWatermark;

/**
 * Collects the text and image watermarks for one photo; build() draws them onto a copy of it.
 * The context is part of the library's create() signature; drawing needs none.
 */
public class WatermarkBuilder {

    private final Bitmap backgroundImg;
    private final List<TextWatermark> textWatermarks = new ArrayList<>();
    private final List<ImageWatermark> imageWatermarks = new ArrayList<>();
    private boolean tiled;

    private WatermarkBuilder(Bitmap backgroundImg) {
        this.backgroundImg = backgroundImg;
    }

    public static WatermarkBuilder create(Context context, Bitmap backgroundImg) {
        return new WatermarkBuilder(backgroundImg);
    }

    public WatermarkBuilder addText(TextWatermark textWatermark) {
        textWatermarks.add(textWatermark);
        return this;
    }

    public WatermarkBuilder addImage(ImageWatermark imageWatermark) {
        imageWatermarks.add(imageWatermark);
        return this;
    }

    /** true repeats every watermark across the whole photo instead of drawing it once. */
    public WatermarkBuilder setTiled(boolean tiled) {
        this.tiled = tiled;
        return this;
    }

    public Watermark build() {
        return new Watermark(backgroundImg, textWatermarks, imageWatermarks, tiled);
    }
}
