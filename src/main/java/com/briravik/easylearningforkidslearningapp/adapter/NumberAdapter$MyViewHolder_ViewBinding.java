/*
 * Connects NumberAdapter.MyViewHolder to its row layout. ButterKnife.bind runs the constructor,
 * which finds iv_number_image in source and stores it in imageView. unbind nulls it, and a second
 * call throws IllegalStateException.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.easylearningforkidslearningapp.R;

public class NumberAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private NumberAdapter.MyViewHolder target;

  public NumberAdapter$MyViewHolder_ViewBinding(NumberAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_number_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    NumberAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
