/*
 * Shows drawable resources in a RecyclerView, one per row, and passes taps to the hosting
 * AlphabetActivity. Each bind reads the row's resource id, loads it with Glide into the row's
 * ImageView and sets a click listener on that image. The listener dims the image and calls
 * getTapEventOnList with the row position. One processExecuting flag gates all rows:
 * checkClickValidation sets it and clears it one second later through a Handler.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.dashboard.AlphabetActivity;

import java.util.ArrayList;

public class AlphabetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean processExecuting = false;
    public Handler handler = new Handler();
  public SharedPreferences sharedpreferences;
  /**
   * Fades the tapped view from full opacity to 80%, and every row shares this one instance.
   */
  private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    Context context;
    /**
     * Drawable resource ids, one per row, and the size of this list is the item count.
     */
    private ArrayList<Integer> alphabetImagesList;
    private ArrayList<Integer> imageDataview;
 /**
  * Holds the resource id read during the current bind, and Glide loads it next.
  */
 int ids;
    public AlphabetAdapter(Context context, ArrayList<Integer> alphabetImagesList, ArrayList<Integer> imageDataview) {
        this.context = context;
        this.alphabetImagesList = alphabetImagesList;
        this.imageDataview = imageDataview;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_alphabet_list, parent, false);

        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_alphabet_image)
        ImageView alphabetImageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
       
         ids = alphabetImagesList.get(position).intValue();
        } catch (Exception e) {
        }
        try {
            // An int argument makes Glide load a resource id. skipMemoryCache(true) keeps the
            // result out of Glide's in-memory cache.
            Glide.with(context)
                    .load(ids)
                    .skipMemoryCache(true)
                    .into(myViewHolder.alphabetImageView);
        } catch (Exception e) {
        }


        try {
            // Drops the drawing cache kept from the view's previous binding before caching is
            // turned back on below.
            myViewHolder.alphabetImageView.destroyDrawingCache();
        } catch (Exception e) {

        }

        try {
            myViewHolder.alphabetImageView.setDrawingCacheEnabled(true);
        } catch (Exception e) {
        }


        (myViewHolder.alphabetImageView).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (checkClickValidation()) {
                                                            view.startAnimation(buttonClick);
                                                            try {
                                                                ((AlphabetActivity) context).getTapEventOnList(position);

                                                            } catch (Exception e) {
                                                            }
                                                        }

                                                    }
                                                }
        );

    }

    @Override
    public int getItemCount() {
        // A null list and an empty list both give zero rows.
        if (alphabetImagesList == null || alphabetImagesList.size() <= 0) {
            return 0;
        }
        return alphabetImagesList.size();
    }


    /**
     * Example: a tap at 0 ms returns true and sets the flag, and a tap on any row at 400 ms
     * returns false. The runnable posted for 1000 ms clears the flag, so a tap at 1100 ms is
     * accepted again.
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
        }, 1000);
        return true;
    }

}
