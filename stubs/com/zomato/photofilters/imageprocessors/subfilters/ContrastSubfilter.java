// Stand-in for the photo filter library: spreads values about 128.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

/**
 * Scales each value's distance from 128 by the contrast factor without clamping, so 250 at
 * contrast 2 gives 372.
 */
public class ContrastSubfilter implements SubFilter {
    private final float contrast;

    public ContrastSubfilter(float contrast) {
        this.contrast = contrast;
    }

    @Override
    public int map(int value, int channel, float x, float y) {
        return Math.round((value - 128) * contrast + 128);
    }
}
