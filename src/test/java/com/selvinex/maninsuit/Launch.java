/*
 * Builds and shows an editor, idles the main looper, then renders the window's decor view into a
 * bitmap of the same size, saves it as a PNG and prints its absolute path.
 */
package com.selvinex.maninsuit;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

/** The start: draws the launcher screen into target/screen.png. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        View decor = Robolectric.buildActivity(EditorActivity.class).setup().get().getWindow().getDecorView();
        // Runs posted layout and listener work so the picture shows the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        // The decor view must already be laid out; a zero size makes createBitmap throw.
        Bitmap screen = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(screen));
        screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
        System.out.println(new File("target/screen.png").getAbsolutePath());
    }
}
