// Stand-in for the photo filter library: maps a channel value (0 red, 1 green, 2 blue) of the
// pixel at x, y, each from -1 to 1 across the image.
package com.zomato.photofilters.imageprocessors;

public interface SubFilter {
    /**
     * The library's SubFilter processes whole bitmaps instead.
     */
    int map(int value, int channel, float x, float y);
}
