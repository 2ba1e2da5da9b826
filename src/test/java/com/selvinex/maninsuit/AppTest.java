/*
 * Robolectric tests that drive the editor through its views: picking a photo through a faked
 * result, moving the slider, choosing a font, saving, sharing and browsing saved work. Each test
 * gets a fresh EditorActivity from the field initialiser, though EditorActivity.image is static
 * and shared. The helpers click a button and read the next started intent, then check its action
 * or target before building that screen from it.
 */
package com.selvinex.maninsuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final EditorActivity editor = Robolectric.setupActivity(EditorActivity.class);
    private final ImageView preview = editor.findViewById(R.id.preview);

    /**
     * Writes a 40 by 30 grey PNG under target, taps the photo button, checks that the intent asks
     * for any image, then returns the file URI with the given result code.
     */
    private void pick(int resultCode) throws Exception {
        File file = new File("target/photo.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        photo.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(file));
        Intent request = open(editor, R.id.photo);
        assertEquals(Intent.ACTION_GET_CONTENT + "image/*", request.getAction() + request.getType());
        shadowOf(editor).receiveResult(request, resultCode, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Returns null when the click started nothing, so callers that use the result then fail.
     */
    private Intent open(Activity from, int button) {
        from.findViewById(button).performClick();
        return shadowOf(from).getNextStartedActivity();
    }

    /**
     * Asserts the intent targets screen before creating, starting and resuming that screen through
     * setup.
     */
    private <T extends Activity> T start(Class<T> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Tapping share must send a JPEG; the stream extra is the URI handed to the receiving app.
     */
    private Uri share(SaveActivity save) {
        Intent sent = open(save, R.id.share);
        assertEquals(Intent.ACTION_SEND + "image/jpeg", sent.getAction() + sent.getType());
        return sent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    @Test
    public void effectsKeepTheirRules() {
        ImageEffects effects = new ImageEffects(editor);
        Bitmap input = Bitmap.createBitmap(new int[]{Color.BLACK, Color.WHITE, Color.GRAY}, 3, 1, Bitmap.Config.ARGB_8888);
        // Each effect from 1 to 16 must change at least one of the black, white and grey pixels.
        for (int effect = 1; effect <= 16; effect++) {
            assertFalse(effects.applyEffect(effect, input).sameAs(input));
        }
        // Effect 10 must keep black and white but darken the grey, whose red is 136 for
        // Color.GRAY, below 120.
        Bitmap curved = effects.applyEffect(10, input);
        assertEquals(Color.BLACK, curved.getPixel(0, 0));
        assertEquals(Color.WHITE, curved.getPixel(1, 0));
        assertTrue(Color.red(curved.getPixel(2, 0)) < 120);
        // Once an original is set, effects 0 and 17 and a null input all return that same original
        // object.
        effects.setOriginal(curved);
        assertSame(curved, effects.applyEffect(0, input));
        assertSame(curved, effects.applyEffect(17, input));
        assertSame(curved, effects.applyEffect(5, null));
    }

    @Test
    public void pickedPhotoShowsAndTheSliderFiltersIt() throws Exception {
        // A cancelled result must leave the preview empty.
        pick(Activity.RESULT_CANCELED);
        assertNull(preview.getDrawable());
        pick(Activity.RESULT_OK);
        Bitmap photo = ((BitmapDrawable) preview.getDrawable()).getBitmap();
        // Height 30 shows the preview holds the decoded 40 by 30 photo.
        assertEquals(30, photo.getHeight());
        ((SeekBar) editor.findViewById(R.id.effect)).setProgress(2);
        assertFalse(((BitmapDrawable) preview.getDrawable()).getBitmap().sameAs(photo));
    }

    @Test
    public void chosenFontStylesTheText() {
        Spinner font = editor.findViewById(R.id.font);
        assertEquals(11, font.getCount());
        // With no animation the selection listener is only posted; idling the main looper runs it.
        font.setSelection(5, false);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = editor.findViewById(R.id.text);
        assertSame(((TextView) font.getSelectedView()).getTypeface(), text.getTypeface());
    }

    @Test
    public void savedPhotosAreSharedAndListedInMyWork() throws Exception {
        // A new directory per run keeps files from earlier runs out of the listings.
        Path storage = Paths.get("target/storage" + System.nanoTime());
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        // Only Pictures is created here; the Man In Suit folder must be made by the save itself.
        File folder = new File(storage.toFile(), "Pictures/Man In Suit");
        folder.getParentFile().mkdirs();
        start(MyWorkActivity.class, open(editor, R.id.my_work));
        assertEquals("No Files Created", ShadowToast.getTextOfLatestToast());

        pick(Activity.RESULT_OK);
        SaveActivity save = start(SaveActivity.class, open(editor, R.id.save));
        Bitmap image = EditorActivity.image;
        // A quarter across and halfway down, the saved frame must still show the grey photo.
        assertEquals(Color.GRAY, image.getPixel(image.getWidth() / 4, image.getHeight() / 2));
        View download = save.findViewById(R.id.download);
        download.performClick();
        // One tap disables download, so it can't save twice.
        assertFalse(download.isEnabled());
        assertEquals(image.getHeight(), BitmapFactory.decodeFile(folder.listFiles()[0].getPath()).getHeight());
        // Date counts years from 1900 and months from 0; the two shares run at different clock
        // times, and the URI of the second must name a file that exists in folder.
        SystemClock.setCurrentTimeMillis(new Date(127, 1, 11).getTime());
        share(save);
        SystemClock.setCurrentTimeMillis(new Date(127, 11, 1).getTime());
        assertTrue(new File(folder, share(save).getLastPathSegment()).exists());

        MyWorkActivity myWork = start(MyWorkActivity.class, open(editor, R.id.my_work));
        ViewGroup grid = myWork.findViewById(R.id.my_work_grid);
        // Three rows are expected after one download and two shares.
        assertEquals(3, grid.getChildCount());
        grid.getChildAt(0).performClick();
        save = start(SaveActivity.class, shadowOf(myWork).getNextStartedActivity());
        // The space is percent-encoded in the provider URI; the test takes folder.list()[0] to be
        // the file in the first grid row.
        String opened = "content://com.selvinex.maninsuit.fileprovider/pictures/Man%20In%20Suit/" + folder.list()[0];
        assertEquals(opened, save.getIntent().getStringExtra("imageUri"));
        // Opened from My Work, the screen hides the download button and its label, and sharing
        // sends the opened URI unchanged.
        assertEquals(View.GONE, save.findViewById(R.id.download).getVisibility());
        assertEquals(View.GONE, save.findViewById(R.id.dnlbl).getVisibility());
        assertEquals(Uri.parse(opened), share(save));
        ((ViewGroup) save.findViewById(R.id.action_bar)).getChildAt(1).performClick(); // the up arrow
        assertTrue(save.isFinishing());
    }
}
