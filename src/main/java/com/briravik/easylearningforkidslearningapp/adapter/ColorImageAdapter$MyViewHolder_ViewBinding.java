/*
 * Connects ColorImageAdapter.MyViewHolder to its row layout. ButterKnife.bind runs the
 * constructor, which finds the image view and the CardView by id in source and stores them in the
 * holder. unbind nulls both.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.easylearningforkidslearningapp.R;

public class ColorImageAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ColorImageAdapter.MyViewHolder target;

  public ColorImageAdapter$MyViewHolder_ViewBinding(ColorImageAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_color_image, "field 'imageView'", ImageView.class);
    // This assigns the holder's own itemView field, which hides the inherited
    // RecyclerView.ViewHolder.itemView.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.cv_item, "field 'itemView'", CardView.class);
  }

  @Override
  public void unbind() {
    ColorImageAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.itemView = null;
  }
}
