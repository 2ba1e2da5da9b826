// Stand-in for the photo filter library: ready-made filters, each a contrast and a colour overlay.
package com.zomato.photofilters;

import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;

public class SampleFilters {
    /**
     * Built from these two subfilters only, so results don't match the library's filters of the
     * same names.
     */
    private static Filter filter(float contrast, float red, float green, float blue) {
        Filter filter = new Filter();
        filter.addSubFilter(new ContrastSubfilter(contrast));
        filter.addSubFilter(new ColorOverlaySubfilter(40, red, green, blue));
        return filter;
    }

    public static Filter getNightWhisperFilter() {
        return filter(.8f, -.8f, -.6f, -.2f);
    }

    public static Filter getLimeStutterFilter() {
        return filter(1.1f, .3f, .6f, 0);
    }

    public static Filter getBlueMessFilter() {
        return filter(1.3f, 0, .1f, .7f);
    }

    public static Filter getStarLitFilter() {
        return filter(1.2f, .3f, .3f, .4f);
    }

    public static Filter getAweStruckVibeFilter() {
        return filter(1.5f, .5f, .2f, .2f);
    }
}
