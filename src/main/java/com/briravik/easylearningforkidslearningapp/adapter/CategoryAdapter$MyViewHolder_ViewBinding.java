/*
 * Connects CategoryAdapter.MyViewHolder to its row layout. ButterKnife.bind runs the constructor,
 * which looks up the image, the RelativeLayout row container and the text view by id in source and
 * stores them in the holder. unbind nulls all three, and a second call throws
 * IllegalStateException.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.easylearningforkidslearningapp.R;

public class CategoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryAdapter.MyViewHolder target;

  public CategoryAdapter$MyViewHolder_ViewBinding(CategoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.itemImage = Utils.findRequiredViewAsType(source, R.id.iv_item_image, "field 'itemImage'", ImageView.class);
    // This assigns the holder's own itemView field, which hides RecyclerView.ViewHolder's
    // inherited itemView of the same name.
    target.itemView = Utils.findRequiredViewAsType(source, R.id.rv_itemView, "field 'itemView'", RelativeLayout.class);
    target.itemText = Utils.findRequiredViewAsType(source, R.id.btn_item_text, "field 'itemText'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemImage = null;
    target.itemView = null;
    target.itemText = null;
  }
}
