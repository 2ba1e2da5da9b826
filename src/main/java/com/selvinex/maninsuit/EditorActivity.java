/*
 * Runs the editing screen, where a picked photo is decoded and kept in ImageEffects as the
 * original. Each slider move redraws the preview from that original, and the font spinner copies
 * its typeface onto the overlaid text. Saving draws the whole frame view, photo and text together,
 * into the static image field before SaveActivity is started, so image must be set before that
 * call. The static setUpAction gives another activity a toolbar whose up arrow acts as the back
 * button.
 */
package com.selvinex.maninsuit;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.FileNotFoundException;

public class EditorActivity extends AppCompatActivity {
    /**
     * Static, so it can be read through the class from elsewhere without passing it in an intent;
     * each save overwrites it.
     */
    static Bitmap image;
    ImageEffects effects;
    ImageView preview;
    TextView text;
    SeekBar effect;

    static void setUpAction(Toolbar toolbar, final AppCompatActivity activity) {
        activity.setSupportActionBar(toolbar);
        // getSupportActionBar is used right after setSupportActionBar with no null check.
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_editor);
        setSupportActionBar(findViewById(R.id.action_bar));
        // Asked on every creation; the request is asynchronous, so setup goes on before the user
        // answers.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
        effects = new ImageEffects(this);
        preview = findViewById(R.id.preview);
        text = findViewById(R.id.text);
        effect = findViewById(R.id.effect);
        effect.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Always filters getOriginal rather than what is shown, so effects never stack;
                // the tests show progress 0 gives back the original object itself.
                preview.setImageBitmap(effects.applyEffect(progress, effects.getOriginal()));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        Spinner font = findViewById(R.id.font);
        font.setAdapter(new SpinnerAdapter(this));
        font.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Casts the selected row to TextView, so the spinner adapter's rows must be
                // TextViews that carry their font.
                text.setTypeface(((TextView) view).getTypeface());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public void pickImage(View view) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        // Request code 1 is the one onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or another request code leaves the current photo and slider as they
        // are.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // The decoded bitmap becomes the base that every later slider change filters from.
                effects.setOriginal(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
                // Back to 0 so the slider matches the unfiltered photo; if it was already 0 no
                // change event fires, and the next line shows the original either way.
                effect.setProgress(0);
                preview.setImageBitmap(effects.getOriginal());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    public void save(View view) {
        View frame = findViewById(R.id.frame);
        // The hint and the cursor stay out of the picture.
        text.setHint(null);
        text.setCursorVisible(false);
        // Sized to the frame's current layout, so the frame must already be laid out; a zero width
        // or height makes createBitmap throw.
        image = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the frame and its children, the photo and the text, into the bitmap.
        frame.draw(new Canvas(image));
        // Restored before SaveActivity starts, so the editor looks unchanged on return.
        text.setHint(R.string.text_hint);
        text.setCursorVisible(true);
        startActivity(new Intent(this, SaveActivity.class));
    }

    public void myWork(View view) {
        startActivity(new Intent(this, MyWorkActivity.class));
    }
}
