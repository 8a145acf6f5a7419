/*
 * Lists ColorBookCategory entries in a RecyclerView and opens ColorListActivity for the chosen
 * entry. Each bind puts the entry's name in the text view and loads its image with Glide from
 * StringUtils.host followed by the entry's image path. It then sets click listeners on both the
 * row container and the text view. Both listeners pass through checkClickValidation, which shares
 * one processExecuting flag that resets after 100 ms. Each listener then starts ColorListActivity
 * with the entry's slug under the extra key "color_categories".
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorListActivity;
import com.briravik.easylearningforkidslearningapp.model.ColorBookCategory;
import com.briravik.easylearningforkidslearningapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean processExecuting = false;
    public Handler handler = new Handler();
    public SharedPreferences sharedpreferences;
    /**
     * Dims the tapped view from full opacity to 80%, and every row shares this one instance.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    Context context;
    /**
     * Rows in list order. Each entry supplies the name, the image path and the slug used on tap.
     */
    private List<ColorBookCategory> categoryList;

    public CategoryAdapter(Context context, ArrayList<ColorBookCategory> categoryList) {
        this.context = context;
        this.categoryList = categoryList;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_category, parent, false);

        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_image)
        ImageView itemImage;
        @BindView(R.id.rv_itemView)
        RelativeLayout itemView;
        @BindView(R.id.btn_item_text)
        TextView itemText;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            // Each step of binding sits in its own try block, so a failure here is swallowed and
            // the image load below still runs.
            myViewHolder.itemText.setText(categoryList.get(position).getName());
        } catch (Exception e) {

        }


        try {
            // The URL is StringUtils.host followed by getImage(). skipMemoryCache(true) keeps the
            // loaded image out of Glide's in-memory cache.
            Glide.with(context)
                    .load(StringUtils.host + categoryList.get(position).getImage())
                    .skipMemoryCache(true)
                    .into(myViewHolder.itemImage);
        } catch (Exception e) {
        }

        try {
            // Drops the drawing cache kept from the view's previous binding before caching is
            // turned back on below.
            myViewHolder.itemImage.destroyDrawingCache();
        } catch (Exception e) {

        }

        try {
            myViewHolder.itemImage.setDrawingCacheEnabled(true);

        } catch (Exception e) {
        }

        // Open the selected category on item click

        (myViewHolder.itemView).setOnClickListener(new View.OnClickListener() {
                                                       @Override
                                                       public void onClick(View view) {
                                                           if (checkClickValidation()) {
                                                               view.startAnimation(buttonClick);
                                                               try {
                                                                   // The slug goes to ColorListActivity under
                                                                   // "color_categories". Any exception, including a bad
                                                                   // position, is only logged, and the tap has no
                                                                   // further effect.
                                                                   Intent it = new Intent(context, ColorListActivity.class);
                                                                   it.putExtra("color_categories",categoryList.get(position).getSlug());
                                                                   context.startActivity(it);
                                                               } catch (Exception e) {
                                                                   Log.e("CategoryAdapter+++", "itemClick() Error--:" + e.getMessage());
                                                               }
                                                           }
                                                       }
                                                   }
        );
        (myViewHolder.itemText).setOnClickListener(new View.OnClickListener() {

                                                       // Like a row tap, a text tap within 100 ms of an
                                                       // accepted tap is ignored.
                                                       @Override
                                                       public void onClick(View view) {
                                                           if (!checkClickValidation())
                                                               return;


                                                           // A text tap animates the row container rather than
                                                           // the text, so both kinds of tap look the same.
                                                           myViewHolder.itemView.startAnimation(buttonClick);

                                                           try {
                                                               Intent it = new Intent(context, ColorListActivity.class);
                                                               it.putExtra("color_categories",categoryList.get(position).getSlug());
                                                               context.startActivity(it);
                                                           } catch (Exception e) {
                                                               Log.e("CategoryAdapter+++", "itemClick()  Error--:" + e.getMessage());
                                                           }

                                                       }
                                                   }
        );
    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (categoryList == null || categoryList.size() <= 0) {
            return 0;
        }
        return categoryList.size();
    }


    /**
     * Example: an accepted tap at 0 ms sets the flag, and a row or text tap at 60 ms returns
     * false. The runnable posted for 100 ms clears the flag, so a tap at 150 ms passes. One flag
     * serves every row and both listeners.
     */
    public boolean checkClickValidation() {
        if (processExecuting) {
            return false;
        }

        processExecuting = true;
        // Ignore further taps until the delay has passed
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                processExecuting = false;
            }
        }, 100);
        return true;
    }

}
