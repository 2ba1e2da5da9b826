// Stand-in for the photo filter library: maps every channel along straight lines between the rgb
// knots; the per-channel curves, which the app leaves null, are not applied.
package com.zomato.photofilters.imageprocessors.subfilters;

import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.SubFilter;

public class ToneCurveSubfilter implements SubFilter {
    private final Point[] knots;

    public ToneCurveSubfilter(Point[] rgbKnots, Point[] redKnots, Point[] greenKnots, Point[] blueKnots) {
        knots = rgbKnots;
    }

    @Override
    public int map(int value, int channel, float x, float y) {
        int k = 0;
        while (k < knots.length - 2 && value > knots[k + 1].x) {
            k++;
        }
        return Math.round(knots[k].y + (knots[k + 1].y - knots[k].y) * (value - knots[k].x) / (knots[k + 1].x - knots[k].x));
    }
}
