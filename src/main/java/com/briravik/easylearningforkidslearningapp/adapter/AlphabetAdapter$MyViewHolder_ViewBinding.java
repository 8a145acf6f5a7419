/*
 * Connects AlphabetAdapter.MyViewHolder to its row layout. ButterKnife.bind runs the constructor,
 * which finds iv_alphabet_image in source and stores it in the holder, and unbind clears that
 * reference.
 */
package com.briravik.easylearningforkidslearningapp.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.briravik.easylearningforkidslearningapp.R;

public class AlphabetAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AlphabetAdapter.MyViewHolder target;

  public AlphabetAdapter$MyViewHolder_ViewBinding(AlphabetAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.alphabetImageView = Utils.findRequiredViewAsType(source, R.id.iv_alphabet_image, "field 'alphabetImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    AlphabetAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException.
    this.target = null;

    target.alphabetImageView = null;
  }
}
