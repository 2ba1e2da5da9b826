// Stand-in for the photo filter library: darkens towards the corners, there by alpha of 255.
package com.zomato.photofilters.imageprocessors.subfilters;

import android.content.Context;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class VignetteSubfilter implements SubFilter {
    private final int alpha;

    public VignetteSubfilter(Context context, int alpha) {
        // Context ignored; the library loads its vignette image with it.
        this.alpha = alpha;
    }

    @Override
    public int map(int value, int channel, float x, float y) {
        return Math.round(value * (1 - alpha / 255f * (x * x + y * y) / 2));
    }
}
