/*
 * Supplies the pages for a ViewPager: each page is a slide layout whose LinearLayout background
 * comes from background_colors and whose ImageView shows the drawable from slides_images at the
 * same position. The pager asks getCount for the page total, calls instantiateItem to build and
 * attach a page, uses isViewFromObject to match the returned key to its view, and calls
 * destroyItem to detach pages it no longer keeps.
 */
package com.ixvalia.armenianforkids;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

public class SlideAdapter extends PagerAdapter {

    Context context ;
    /**
     * Fetched again on each instantiateItem call rather than in the constructor.
     */
    LayoutInflater inflater ;

    //list of images
    public int[] slides_images = {
            R.drawable.slide_1,
            R.drawable.slide_2,
            R.drawable.slide_3,
            R.drawable.slide_4,
            R.drawable.slide_5,
            R.drawable.slide_6,
            R.drawable.slide_7,
            R.drawable.slide_8,
            R.drawable.slide_9,
            R.drawable.slide_10,
            R.drawable.slide_11,
            R.drawable.slide_12,
            R.drawable.slide_13,
            R.drawable.slide_14,
            R.drawable.slide_15,
            R.drawable.slide_16,
            R.drawable.slide_17,
            R.drawable.slide_18,
            R.drawable.slide_19,
            R.drawable.slide_20,
            R.drawable.slide_21,
            R.drawable.slide_22,
            R.drawable.slide_23,
            R.drawable.slide_24,
            R.drawable.slide_25,
            R.drawable.slide_26,
            R.drawable.slide_27,
            R.drawable.slide_28,
            R.drawable.slide_29,
            R.drawable.slide_30,
            R.drawable.slide_31,
            R.drawable.slide_32,
            R.drawable.slide_33,
            R.drawable.slide_34,
            R.drawable.slide_35,
            R.drawable.slide_36,
            R.drawable.slide_37,
            R.drawable.slide_38,
            R.drawable.slide_39
    };

    //list of background_colors
    public int[] background_colors = {
            Color.rgb(255,255,255),
            Color.rgb(1,185,215),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212),
            Color.rgb(1,188,212),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212),
            Color.rgb(55,55,55),
            Color.rgb(255,255,255),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(255,255,255),
            Color.rgb(55,55,55),
            Color.rgb(255,255,255),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212),
            Color.rgb(255,255,255),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212),
            Color.rgb(55,55,55),
            Color.rgb(255,255,255),
            Color.rgb(110,49,89),
            Color.rgb(255,255,255),
            Color.rgb(1,188,212)
    };

    //constructor
    public SlideAdapter(Context context) {
        this.context = context;
    }

    //if the Viewpager wants to scroll or transition from one screen to another one,
    //or auto-sliding, it will ask your adapter to ascertain the number of pages or
    //content screens it has.
    @Override
    public int getCount() {
        // The count comes from the colors array, but instantiateItem also indexes slides_images
        // with the same position, so both arrays must keep the same length; each holds 39 entries,
        // giving positions 0 to 38.
        return background_colors.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The cast means every key returned by instantiateItem must be a LinearLayout, so the root
        // of the slide layout has to be one, or this throws ClassCastException.
        return view == (LinearLayout) object;
    }

    //allows you to instantiate new item by inflating the layout inside the viewpager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE );
        // attachToRoot is false so the container only lends its layout parameters; with true,
        // inflate would return the container instead of the page, and the later addView would fail
        // because the page already had a parent.
        View view = inflater.inflate(R.layout.slide, container,false) ;

        LinearLayout linearLayout = view.findViewById(R.id.slidelinearlayout) ;
        ImageView slideImageView = view.findViewById(R.id.slide_img) ;

        // Example: position 1 paints rgb(1,185,215) behind slide_2, and position 7 paints
        // rgb(110,49,89) behind slide_8.
        linearLayout.setBackgroundColor(background_colors[position]) ;
        slideImageView.setImageResource(slides_images[position]) ;

        container.addView(view) ;

        // The page view itself is the key object, which isViewFromObject compares by identity and
        // destroyItem removes.
        return view ;
    }

    //ViewPager will ask the PagerAdapter to delete content screens to clean up memory, once the users navigate to next Screens.
    @Override
    public void destroyItem(ViewGroup container , int position , Object object ){

        // The object is the same view that instantiateItem added, so removing it detaches exactly
        // that page without using position.
        container . removeView ((LinearLayout) object ) ;

    }
}
