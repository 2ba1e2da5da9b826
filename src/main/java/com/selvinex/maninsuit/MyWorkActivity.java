/*
 * Shows a three-column grid of every file in the app's folder under the public Pictures directory,
 * the same folder SaveActivity writes to, and shows an interstitial ad when the user leaves with
 * Back.
 */
package com.selvinex.maninsuit;

import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;

public class MyWorkActivity extends AppCompatActivity {
   RecyclerView my_work;
    InterstitialAd ad;
    @Override
    protected void onStart() {
        super.onStart();
        // A new interstitial is created and loaded on every start, so returning to the screen
        // requests a fresh ad; onBackPressed relies on this having run.
        ad = new InterstitialAd(this);
        ad.setAdUnitId(getString(R.string.full_ad_id));
        ad.loadAd(new AdRequest.Builder().build());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_work);
        EditorActivity.setUpAction(findViewById(R.id.action_bar),this);
        File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/"+this.getString(R.string.app_name) + "/");
        // When the folder does not exist yet, only a toast is shown and the grid gets no adapter.
        if (!mediaStorageDir.exists()) {
            Toast.makeText(this, "No Files Created", Toast.LENGTH_SHORT).show();
            }
           else{

            my_work = findViewById(R.id.my_work_grid);
            my_work.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
            File[] list = mediaStorageDir.listFiles();
            ArrayList<Uri> mFiles = new ArrayList<>();
            for(File file:list){
                // Each file becomes a content URI under the configured FileProvider authority, so
                // the adapter works with URIs rather than file paths.
                mFiles.add(FileProvider.getUriForFile(this,getString(R.string.authority),file));
            }
            my_work.setAdapter(new FrameAdapter(mFiles, this));
        }
    }

    @Override
    public void onBackPressed() {
        // The ad shows only if loading has finished; either way the activity then closes.
        if (ad.isLoaded()){
            ad.show();
        }
        super.onBackPressed();
    }
}
