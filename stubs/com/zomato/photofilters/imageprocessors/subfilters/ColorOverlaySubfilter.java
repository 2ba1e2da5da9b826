// Stand-in for the photo filter library: adds depth times the colour.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.imageprocessors.SubFilter;

public class ColorOverlaySubfilter implements SubFilter {
    private final float[] add;

    public ColorOverlaySubfilter(int depth, float red, float green, float blue) {
        add = new float[]{depth * red, depth * green, depth * blue};
    }

    @Override
    public int map(int value, int channel, float x, float y) {
        return Math.round(value + add[channel]);
    }
}
