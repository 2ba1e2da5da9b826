// Stand-in for the photo filter library: applies its subfilters in order, in place.
package com.zomato.photofilters.imageprocessors;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

public class Filter {
    private final List<SubFilter> subFilters = new ArrayList<>();

    public void addSubFilter(SubFilter subFilter) {
        subFilters.add(subFilter);
    }

    public Bitmap processFilter(Bitmap inputImage) {
        // A null bitmap throws here, unlike the library's Filter, which returns null.
        int width = inputImage.getWidth();
        int height = inputImage.getHeight();
        int[] pixels = new int[width * height];
        inputImage.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < pixels.length; i++) {
            int[] rgb = {Color.red(pixels[i]), Color.green(pixels[i]), Color.blue(pixels[i])};
            float x = (2f * (i % width) + 1) / width - 1;
            float y = (2f * (i / width) + 1) / height - 1;
            for (SubFilter subFilter : subFilters) {
                for (int c = 0; c < 3; c++) {
                    rgb[c] = Math.max(0, Math.min(255, subFilter.map(rgb[c], c, x, y)));
                }
            }
            pixels[i] = Color.argb(Color.alpha(pixels[i]), rgb[0], rgb[1], rgb[2]);
        }
        inputImage.setPixels(pixels, 0, width, 0, 0, width, height);
        return inputImage;
    }
}
