/*
 * Binds a ShapeAdapter.MyViewHolder to its item layout. The constructor finds the shape ImageView
 * in the given view and stores it on the holder, and unbind clears that reference.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.easylearningforkidslearningapp.R;

public class ShapeAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private ShapeAdapter.MyViewHolder target;

  @UiThread
  public ShapeAdapter$MyViewHolder_ViewBinding(ShapeAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_shape_image, "field 'imageView'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ShapeAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
  }
}
