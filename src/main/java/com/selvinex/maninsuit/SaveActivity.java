/*
 * Previews an image and lets the user save it as a JPEG in the app's Pictures folder and share it.
 * The imageUri extra picks one of two modes: with it, an already saved image is shown, the
 * download controls are hidden and no interstitial is created; without it, the edited bitmap held
 * in EditorActivity.image is shown and an interstitial is loaded. Elsewhere a non-null ad field is
 * what marks the second mode.
 */
package com.selvinex.maninsuit;

import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.Snackbar;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class SaveActivity extends AppCompatActivity {
    ImageView user_preview;
    Uri uri;
    InterstitialAd ad;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save);
        EditorActivity.setUpAction(findViewById(R.id.action_bar),this);
        AdView mAdView = findViewById(R.id.adView);
        mAdView.loadAd(new AdRequest.Builder().build());
        user_preview = findViewById(R.id.user_preview);

        String imageUri = getIntent().getStringExtra("imageUri");
        if (imageUri != null) {
            uri = Uri.parse(imageUri);
            user_preview.setImageURI(uri);
            findViewById(R.id.download).setVisibility(View.GONE);
            findViewById(R.id.dnlbl).setVisibility(View.GONE);
        } else {
            user_preview.setImageBitmap(EditorActivity.image);
            ad = new InterstitialAd(this);
            ad.setAdUnitId(getString(R.string.full_ad_id));
            ad.loadAd(new AdRequest.Builder().build());
        }
    }

    public void saveImg(View view) {
        // Only in edit mode, where an interstitial exists.
        if (ad != null) {
            ad.show();
        }

        // The button stays disabled after a successful save and is re-enabled only in the catch
        // block, so a second tap cannot write another file.
        view.setEnabled(false);
        String filepath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + this.getString(R.string.app_name);
        File dir = new File(filepath);
        // mkdir creates just the last folder level; the Pictures directory itself must already
        // exist.
        if (!dir.exists())
            dir.mkdir();
        // Day, month, year, hours, minutes and seconds with no separators, so each name is Image-
        // followed by fourteen digits and .jpg.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ddMMyyyyHHmmss");

        String timeStamp = simpleDateFormat.format(System.currentTimeMillis());
        final File imageFile = new File(filepath + "/Image" + "-" + timeStamp + ".jpg");

        try {
            imageFile.createNewFile();
            FileOutputStream ostream = new FileOutputStream(imageFile);
            // Quality 100 is the highest JPEG setting; the shared editor bitmap is written as it
            // is.
            EditorActivity.image.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
            ostream.close();
            // The share URI is set as soon as the file is written; the snackbar waits for the scan.
            uri = FileProvider.getUriForFile(getApplicationContext(), getString(R.string.authority), imageFile);
            // The scan adds the file to the media store so galleries list it; the callback's uri
            // parameter shadows the field and is not used.
            MediaScannerConnection.scanFile(this, new String[]{imageFile.getAbsolutePath()}, new String[]{"image/*"}, new MediaScannerConnection.OnScanCompletedListener() {
                @Override
                public void onScanCompleted(String path, Uri uri) {
                    Snackbar.make(user_preview, "Image Saved", Snackbar.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
            view.setEnabled(true);
            Snackbar.make(user_preview, "Image Not Saved", Snackbar.LENGTH_SHORT).show();
        }
    }

    public void share(View view) {
        // In edit mode sharing first saves a new file, which sets uri synchronously before the
        // intent is built; in view mode the uri parsed in onCreate is shared. The view passed on
        // is the share button, so that button is the one disabled.
        if (ad != null) {
            saveImg(view);
        }
        // Stops when no image has been saved or passed in, for example after a failed first save.
        if (uri == null) return;
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        shareIntent.setType("image/jpeg");
        startActivity(shareIntent);
    }

    @Override
    public void onBackPressed() {
        if (ad != null) {
            // Only in edit mode, and only once the ad has loaded.
            if (ad.isLoaded()) {
                ad.show();
            }
        }
        super.onBackPressed();
    }
}
