package com.ixvalia.armenianforkids;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Pager adapter over 16 slides, slide_5 through slide_20, using the same slide layout as
 * SlideAdapter.
 */
public class SlideNumbersAdapter extends PagerAdapter {

    Context context ;
    LayoutInflater inflater ;

    //list of images
    public int[] slides_numbers_images = {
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
            R.drawable.slide_20
    };

    //list of background_colors
    public int[] background_colors = {
            Color.rgb(1,185,215),
            Color.rgb(255,255,255),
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
    public SlideNumbersAdapter(Context context) {
        this.context = context;
    }

    //if the Viewpager wants to scroll or transition from one screen to another one,
    //or auto-sliding, it will ask your adapter to ascertain the number of pages or
    //content screens it has.
    @Override
    public int getCount() {
        // The count comes from the image array, so only the first 16 of the 39 colours are ever
        // read. The colour array must stay at least as long as the image array. Example: position
        // 0 shows slide_5 on rgb(1,185,215), and position 15 shows slide_20 on rgb(55,55,55).
        return slides_numbers_images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The root of the slide layout must be a LinearLayout, as this cast and the one in
        // destroyItem assume.
        return view == (LinearLayout) object;
    }

    //allows you to instantiate new item by inflating the layout inside the viewpager
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        inflater = (LayoutInflater) context.getSystemService (Context.LAYOUT_INFLATER_SERVICE );
        // Inflated unattached and then added once below, since PagerAdapter expects
        // instantiateItem to put the page into the container.
        View view = inflater.inflate(R.layout.slide, container,false) ;

        LinearLayout linearLayout = view.findViewById(R.id.slidelinearlayout) ;
        ImageView slideImageView = view.findViewById(R.id.slide_img) ;

        linearLayout.setBackgroundColor(background_colors[position]) ;
        slideImageView.setImageResource(slides_numbers_images[position]) ;

        container.addView(view) ;

        return view ;
    }

    //ViewPager will ask the PagerAdapter to delete content screens to clean up memory, once the users navigate to next Screens.
    @Override
    public void destroyItem(ViewGroup container , int position , Object object ){

        // The object is the same root view returned by instantiateItem, so this removes exactly
        // that page.
        container . removeView ((LinearLayout) object ) ;

    }
}
