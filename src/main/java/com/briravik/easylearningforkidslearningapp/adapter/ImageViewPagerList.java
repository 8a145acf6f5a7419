/*
 * Supplies ViewPager pages, one for each image resource id. Each page shows its image through
 * Glide and, when StringUtils.IS_ALPHABET is set, a caption with that index's name and letter.
 * Each page's inflated root view serves as its key object: instantiateItem adds it to the
 * container and returns it, isViewFromObject compares by identity, and destroyItem removes it.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;

public class ImageViewPagerList extends PagerAdapter {

    private ArrayList<Integer> imageArrayList;
    private LayoutInflater layoutInflater;
    private Context context;
    ArrayList<String> alphabetNmList= new ArrayList<>();
    ArrayList<String> alphabetLetterList= new ArrayList<>();

    public ImageViewPagerList(Context context, ArrayList<Integer> imageArrayList, ArrayList<String> alphabetNmList, ArrayList<String> alphabetLetterList) {
        this.context = context;
        this.imageArrayList = imageArrayList;
        this.alphabetNmList = alphabetNmList;
        this.alphabetLetterList = alphabetLetterList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Only the image list sets the page count, and it must not be null.
        return imageArrayList.size();
    }

    @Override
    public boolean isViewFromObject( View view,  Object object) {
        // This cast, like the one in destroyItem, requires the root of item_image_viewpager to be
        // a LinearLayout, or it throws ClassCastException.
        return view == ((LinearLayout) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = layoutInflater.inflate(R.layout.item_image_viewpager, container, false);

        ImageView imageViewPreview = view.findViewById(R.id.imageBackground);
        LinearLayout linearLayout = view.findViewById(R.id.ll_text_view);
        TextView tv_alphabet_nm= view.findViewById(R.id.tv_alphabet_nm);
        TextView tv_alphabet= view.findViewById(R.id.tv_alphabet);
        Glide.with(context)
                .load(imageArrayList.get(position))
                .skipMemoryCache(true)
                .into(imageViewPreview);

        // When the flag is true, both string lists need an entry at every page index. For example,
        // 10 images need 10 names and 10 letters, or get throws IndexOutOfBoundsException.
        if (StringUtils.IS_ALPHABET){
            linearLayout.setVisibility(View.VISIBLE);
            tv_alphabet_nm.setText(alphabetNmList.get(position).toString());
            tv_alphabet.setText(alphabetLetterList.get(position).toString());

        }else {
            // GONE also removes the caption's space from the layout.
            linearLayout.setVisibility(View.GONE);

        }
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position,  Object object) {
        container.removeView((LinearLayout) object);
    }
}
