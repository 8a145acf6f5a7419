/*
 * Shows drawable resources listed in numberImagesList in a RecyclerView and forwards taps to the
 * hosting NumberActivity. Each bind reads the row's resource id, loads it with Glide and sets a
 * click listener on the image itself. An accepted tap dims the image and calls getTapEventOnList
 * with the row position. checkClickValidation lets at most one tap through per second across all
 * rows, using the processExecuting flag.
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
import com.briravik.easylearningforkidslearningapp.dashboard.NumberActivity;

import java.util.ArrayList;

public class NumberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean processExecuting = false;
    public Handler handler = new Handler();
  public SharedPreferences sharedpreferences;
  /**
   * Fades the tapped image from full opacity to 80%.
   */
  private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    Context context;
    private ArrayList<Integer> numberImagesList;
 /**
  * Holds the resource id read during the current bind, and Glide loads it next.
  */
 int ids;

    public NumberAdapter(Context context, ArrayList<Integer> numberImagesList) {
        this.context = context;
        this.numberImagesList = numberImagesList;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_number_list, parent, false);

        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_number_image)
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
       
         ids = numberImagesList.get(position).intValue();
        } catch (Exception e) {
        }
        try {
            // An int argument makes Glide load a resource id. skipMemoryCache(true) keeps the
            // result out of Glide's in-memory cache.
            Glide.with(context)
                    .load(ids)
                    .skipMemoryCache(true)
                    .into(myViewHolder.imageView);
        } catch (Exception e) {
        }


        try {
            // Clears the drawing cache kept from the view's previous binding, and the next step
            // turns caching back on.
            myViewHolder.imageView.destroyDrawingCache();
        } catch (Exception e) {

        }

        try {
            myViewHolder.imageView.setDrawingCacheEnabled(true);
        } catch (Exception e) {
        }


        (myViewHolder.imageView).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (checkClickValidation()) {
                                                            // The image view is both the click target and the
                                                            // view that animates.
                                                            view.startAnimation(buttonClick);
                                                            // This needs a NumberActivity context. With any
                                                            // other context the cast throws, the catch swallows
                                                            // it, and only the animation plays.
                                                            try {
                                                                ((NumberActivity) context).getTapEventOnList(position);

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
        if (numberImagesList == null || numberImagesList.size() <= 0) {
            return 0;
        }
        return numberImagesList.size();
    }


    /**
     * Example: an accepted tap at 0 ms blocks taps at 300 ms and 900 ms. The runnable posted for
     * 1000 ms clears the flag, so a tap at 1100 ms passes.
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
