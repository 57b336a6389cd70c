/*
 * Checks that mRTXViewBG and mRTXViewQR each start on a drawable resource and then show a PNG from
 * the cache directory, choosing the first of two file names over the second. One generic helper
 * drives both views through the same steps. Each file is written at its own size, so the width and
 * height of the shown bitmap tell which file was read.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static u640u2c8u2cfu2c8u2cau2c9.u2bbu2c9u1d35u674u1d4eu2bc.u2c8u1d54u674u2cfu2cbu2ca.u2bfu2c6u2cbu2bdu1d62.ufe73ufe73u2cau2c6u1d4eu2ce.ufe76u1d54u2071u2bfu5d9u2be.StringDecryptor.decrypt;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.slc.ibop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class CachedImageViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Writes a PNG whose size tells the two cache names apart. */
    private File png(String name, int width, int height) throws Exception {
        // The file goes in the app cache directory, which is where these views find it; the pixels
        // are all default, so only the size matters.
        File file = new File(context.getCacheDir(), name);
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    private static void assertShowsImage(ImageView view, int width, int height) {
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        // Comparing a single "WxH" string makes a failure show both sizes at once, for example
        // expected 3x7 but was 5x3.
        assertEquals(width + "x" + height, shown.getWidth() + "x" + shown.getHeight());
    }

    /** Neither name, then the second alone, then the first beside it, then the first alone. */
    private <T extends ImageView> void showsFirstCacheFileThatExistsElseItsDrawable(Supplier<T> create,
            Consumer<T> loadImage, String first, String second, int drawable) throws Exception {
        T view = create.get();
        // With no file yet, the view holds the given resource, which the shadow records as the id
        // the drawable was created from.
        assertEquals(drawable, shadowOf(view.getDrawable()).getCreatedFromResId());

        File secondFile = png(second, 5, 3);
        // An existing view picks up a file written after it was built only when loadImage is
        // called.
        loadImage.accept(view);
        assertShowsImage(view, 5, 3);

        png(first, 3, 7);
        // A view built while both files exist shows the first name's 3x7 image, not the second's
        // 5x3, so construction loads the image by itself.
        assertShowsImage(create.get(), 3, 7);

        // With the second file gone the first still shows, so the first file is used on its own.
        secondFile.delete();
        assertShowsImage(create.get(), 3, 7);
    }

    @Test
    public void backgroundShowsItsCachedImageElseBackground1() throws Exception {
        showsFirstCacheFileThatExistsElseItsDrawable(() -> new mRTXViewBG(context), mRTXViewBG::loadImage,
                decrypt("ScKit-4b3f9f66c2cbe86ab52d19893e3b7154", "ScKit-d535b3a067fe8017"),
                decrypt("ScKit-f0e19310f07c301013d7424a1f195a97", "ScKit-d535b3a067fe8017"),
                R.drawable.background1);
    }

    @Test
    public void qrShowsItsCachedImageElseImageQrcode() throws Exception {
        showsFirstCacheFileThatExistsElseItsDrawable(() -> new mRTXViewQR(context), mRTXViewQR::loadImage,
                decrypt("ScKit-607e560dc788e369d3ca3ed46855238c", "ScKit-f9632c35a92bc622"),
                decrypt("ScKit-2344f106e5628f3f9b3e56227228414d", "ScKit-f9632c35a92bc622"),
                R.drawable.image_qrcode);
    }
}
