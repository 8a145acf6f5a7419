/*
 * Shows images from string sources in a RecyclerView and reports taps to the hosting
 * ColorListActivity. Each bind loads the row's string with Glide and turns on the image view's
 * drawing cache. On an accepted tap, the listener first dims the card. It then copies what the
 * image view currently displays into Temp.selectedFrame, stores the adapter's bitmap list in
 * Temp.colorBitmapList, and calls getTapEventOnList with the row position. checkClickValidation
 * gates taps with a processExecuting flag that clears 100 ms after each accepted tap.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.briravik.easylearningforkidslearningapp.R;
import com.briravik.easylearningforkidslearningapp.custom.Temp;
import com.briravik.easylearningforkidslearningapp.dashboard.ColorListActivity;

import java.util.ArrayList;
import java.util.List;

public class ColorImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public boolean processExecuting = false;
    public Handler handler = new Handler();
  public SharedPreferences sharedpreferences;
  private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);
    Context context;
    /**
     * Image sources, one per row, passed to Glide as they are. The size of this list is the item
     * count.
     */
    private List<String> colorImagesList;
    /**
     * Not read while binding. An accepted tap publishes this same list reference through
     * Temp.colorBitmapList.
     */
    private ArrayList<Bitmap> bitmapsList;
 int ids;

    public ColorImageAdapter(Context context, ArrayList<String> colorImagesList, ArrayList<Bitmap> bitmapsList) {
        this.context = context;
        this.colorImagesList = colorImagesList;
        this.bitmapsList = bitmapsList;
        notifyDataSetChanged();

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_colorbook_list, parent, false);

        return new MyViewHolder(itemView);
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_color_image)
        ImageView imageView;
        @BindView(R.id.cv_item)
        CardView itemView;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
         final MyViewHolder myViewHolder = (MyViewHolder) holder;
       
        try {
            // The load finishes asynchronously, and skipMemoryCache(true) keeps the result out of
            // Glide's in-memory cache.
            Glide.with(context)
                    .load(colorImagesList.get(position))
                    .skipMemoryCache(true)
                    .into(myViewHolder.imageView);
        } catch (Exception e) {
        }


        try {
            // Dropping the previous binding's cache and turning caching back on below makes
            // getDrawingCache at tap time render the view's current content.
            myViewHolder.imageView.destroyDrawingCache();
        } catch (Exception e) {

        }

        try {
            myViewHolder.imageView.setDrawingCacheEnabled(true);
        } catch (Exception e) {
        }


        (myViewHolder.itemView).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (checkClickValidation()) {
                                                            view.startAnimation(buttonClick);
                                                            // The snapshot captures whatever the view displays
                                                            // at tap time. If Glide has not finished loading
                                                            // yet, it will not show the picture. A copy is kept, as
                                                            // the view's own cache is recycled when the row is rebound.
                                                            Bitmap frame = myViewHolder.imageView.getDrawingCache();
                                                            // copy(config, false) produces an immutable bitmap.
                                                            // A null drawing cache leaves selectedFrame null.
                                                            Temp.selectedFrame = frame == null ? null : frame.copy(frame.getConfig(), false);
                                                            // Both Temp fields are set before getTapEventOnList
                                                            // runs, so that call already sees this tap's frame
                                                            // and list.
                                                            Temp.colorBitmapList = bitmapsList;
                                                            // This needs a ColorListActivity context. With any
                                                            // other context the cast throws, the catch swallows
                                                            // it, and only the Temp fields have changed.
                                                            try {
                                                                ((ColorListActivity) context).getTapEventOnList(position);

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
        if (colorImagesList == null || colorImagesList.size() <= 0) {
            return 0;
        }
        return colorImagesList.size();
    }


    /**
     * Example: a tap at 0 ms is accepted, a tap on any row at 50 ms is rejected, and the flag
     * clears near 100 ms.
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
