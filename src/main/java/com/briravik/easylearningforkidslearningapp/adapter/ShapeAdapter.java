/*
 * Feeds a RecyclerView with shape images given as drawable resource ids. Each bound row loads its
 * id into the row's ImageView through Glide, skipping the memory cache. A tap first has to pass
 * the one-second gate in checkClickValidation; it then fades the image and passes the row position
 * to the hosting ShapeActivity through getTapEventOnList. The Context must be a ShapeActivity:
 * with any other context the cast throws, the exception is caught, and taps do nothing.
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
import com.briravik.easylearningforkidslearningapp.dashboard.ShapeActivity;

import java.util.ArrayList;

public class ShapeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_shape_image)
        ImageView imageView;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private ArrayList<Integer> shapeImagesList;
    Context context;
    int ids;
    public SharedPreferences sharedpreferences;
    /**
     * True while a tap is being handled. checkClickValidation sets it and clears it one second
     * later, and it is shared by every row.
     */
    public boolean processExecuting = false;
    public Handler handler = new Handler();

    /**
     * Fades a tapped view from full to 80% opacity as press feedback.
     */
    private AlphaAnimation buttonClick = new AlphaAnimation(1F, 0.8F);

    public ShapeAdapter(Context context, ArrayList<Integer> imagesList) {
        this.context = context;
        shapeImagesList = imagesList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_shape_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final MyViewHolder myViewHolder = (MyViewHolder) holder;
        try {
            ids = shapeImagesList.get(position);
        } catch (Exception e) {
        }
        try {
            Glide.with(context)
                    .load(ids)
                    .skipMemoryCache(true).into(myViewHolder.imageView);
        } catch (Exception e) {
        }
        try {
            myViewHolder.imageView.destroyDrawingCache();
        } catch (Exception e) {
        }
        try {
            myViewHolder.imageView.setDrawingCacheEnabled(true);
        } catch (Exception e) {
        }
        myViewHolder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkClickValidation()) {
                    v.startAnimation(buttonClick);
                    try {
                        ((ShapeActivity) context).getTapEventOnList(position);
                    } catch (Exception e) {
                    }

                }

            }
        });


    }

    public int getItemCount() {
        return (shapeImagesList == null || shapeImagesList.size() <= 0) ? 0 : shapeImagesList.size();
    }


    /**
     * Allows one tap per second across the whole list. The first call sets processExecuting and
     * posts its reset 1000 ms later on the current thread's looper. Example: taps at 0 ms and 400
     * ms give true then false, and a tap at 1100 ms gives true again.
     */
    public boolean checkClickValidation() {
        if (processExecuting) {
            return false;
        } else {
            processExecuting = true;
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
}
