/*
 * Applies one of sixteen numbered photo filters from the photofilters library to a bitmap, or
 * hands back a stored baseline bitmap. A caller sets the baseline through setOriginal and then
 * calls applyEffect with an effect number and a source bitmap. Effects 1 to 16 run on a mutable
 * copy of the source, while effect 0, unknown numbers and a null source return the stored
 * baseline. The native library is loaded once, when the class is first initialised, before any
 * filter can run.
 */
package com.selvinex.maninsuit;

import android.content.Context;
import android.graphics.Bitmap;

import com.zomato.photofilters.SampleFilters;
import com.zomato.photofilters.geometry.Point;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.ColorOverlaySubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.ToneCurveSubfilter;
import com.zomato.photofilters.imageprocessors.subfilters.VignetteSubfilter;

public class ImageEffects {
    /**
     * Baseline image, null until setOriginal is called; it is returned as it is, never copied or
     * filtered.
     */
    private Bitmap original;
    /**
     * Needed by the vignette effect (case 4), whose subfilter takes a Context.
     */
    Context context;
    static {
        // Runs once at class initialisation, so the native processing code is in place before any
        // Filter in applyEffect processes a bitmap.
        System.loadLibrary("NativeImageProcessor");
    }
    public ImageEffects(Context context){
        this.context = context;
    }

    public Bitmap getOriginal() {
        return original;
    }

    public void setOriginal(Bitmap original) {
        this.original = original;
    }

    /**
     * Maps effect to a filter chain and returns the processed bitmap; the numbers are the contract
     * with callers, so renumbering a case changes which look each number selects. For example,
     * effect 5 adds one colour overlay and returns the filtered copy, while effect 0 ignores the
     * argument and returns the stored baseline.
     */
    Bitmap applyEffect(int effect, Bitmap original) {
        Bitmap image;
        // A null source skips all filtering and returns the stored baseline, which may itself be
        // null.
        if (original == null) {
            image = getOriginal();
        } else {


        Filter myFilter = new Filter();
        // Filters write into a mutable ARGB_8888 copy, so the bitmap passed in keeps its pixels.
        Bitmap newImg = original.copy(Bitmap.Config.ARGB_8888,true);
        switch (effect){
            case 0:
                image = getOriginal();
                break;
            case 1:
                myFilter.addSubFilter(new ColorOverlaySubfilter(100, 3f, .1f, .6f));
                image = myFilter.processFilter(newImg);
                break;
            case 2:
                //Contrast
                myFilter.addSubFilter(new ContrastSubfilter(2.f));
                image = myFilter.processFilter(newImg);
                break;
            case 3:
                // Preset cases replace the empty Filter with a ready-made chain from SampleFilters
                // instead of adding subfilters to it.
                myFilter =  SampleFilters.getNightWhisperFilter();
                image = myFilter.processFilter(newImg);
                break;
            case 4:
                myFilter.addSubFilter(new VignetteSubfilter(context,200));
                image = myFilter.processFilter(newImg);
                break;
            case 5:
                //Warm
                myFilter.addSubFilter(new ColorOverlaySubfilter(100, .7f, .3f, .1f));
                image = myFilter.processFilter(newImg);
                break;
            case 6:
                //Green
                myFilter.addSubFilter(new ColorOverlaySubfilter(150, .5f, .7f, .3f));
                image = myFilter.processFilter(newImg);
                break;

            case 7:
                //Gloom
                myFilter.addSubFilter(new ColorOverlaySubfilter(110, .3f, .8f, .5f));
                image = myFilter.processFilter(newImg);
                break;
            case 8:
                myFilter.addSubFilter(new ColorOverlaySubfilter(120, .3f, .3f, .15f));
                image = myFilter.processFilter(newImg);
                break;

            case 9:
                myFilter.addSubFilter(new ColorOverlaySubfilter(130, .3f, .1f, .6f));
                image = myFilter.processFilter(newImg);
                break;
            case 10:
                Point[] rgbKnots;
                rgbKnots = new Point[3];
                // Tone curve through (0,0), (175,139) and (255,255): an input level of 175 comes
                // out as 139, so mid-to-bright tones darken while pure black and white stay fixed.
                rgbKnots[0] = new Point(0, 0);
                rgbKnots[1] = new Point(175, 139);
                rgbKnots[2] = new Point(255, 255);
                // Only the combined knots are passed; the other three curve arguments are null.
                myFilter.addSubFilter(new ToneCurveSubfilter(rgbKnots, null, null, null));
                image = myFilter.processFilter(newImg);
                break;
            case 11:
                myFilter = SampleFilters.getLimeStutterFilter();
                image = myFilter.processFilter(newImg);
                break;
            case 12:
                myFilter.addSubFilter(new ContrastSubfilter(1.8f));
                image = myFilter.processFilter(newImg);
                break;

            case 13:
                //Desaturate
                myFilter.addSubFilter(new ColorOverlaySubfilter(100, .6f, .6f, .6f));
                image =myFilter.processFilter(newImg);
                break;

            case 14:
                myFilter =  SampleFilters.getBlueMessFilter();
                image = myFilter.processFilter(newImg);
                break;
            case 15:
                myFilter =  SampleFilters.getStarLitFilter();
                image = myFilter.processFilter(newImg);
                break;
            case 16:
                myFilter =  SampleFilters.getAweStruckVibeFilter();
                image = myFilter.processFilter(newImg);
                break;
            default:
                // Numbers outside 0 to 16 fall back to the stored baseline, the same result as
                // effect 0.
                image = this.original;
        }
        }
        return image;

    }
}
