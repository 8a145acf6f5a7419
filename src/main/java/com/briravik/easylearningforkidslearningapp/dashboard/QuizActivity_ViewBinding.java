/*
 * Connects QuizActivity's view fields and tap methods to the views in its layout, and undoes that
 * connection. The one-argument constructor uses the window's decor view as the search root and
 * delegates to the two-argument one, which finds each view by id, assigns it to the matching field
 * and, for tappable views, installs a listener that calls the activity's handler. Each tappable
 * view is also kept in a field of this class so unbind can detach its listener. unbind clears the
 * activity's fields and listeners and may run only once.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class QuizActivity_ViewBinding implements Unbinder {
  private QuizActivity target;

  private View backClickView;
  private View adContainerClickView;
  private View additionClickView;
  private View subtractionClickView;
  private View multiplicationClickView;
  private View divisionClickView;

  public QuizActivity_ViewBinding(QuizActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's content view
    // can be found beneath it.
    this(target, target.getWindow().getDecorView());
  }

  public QuizActivity_ViewBinding(final QuizActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception whose message includes this description string
    // when the id is missing or has the wrong type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    View view;
    // One lookup serves both the field and the tap handler; castView then checks that the view has
    // the field's type.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    // Kept only so unbind can remove the listener later.
    backClickView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before doClick runs, and the
    // activity's checkValidation then applies its own one-second gate on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // The banner image is both a field and a tap target, so it is handled the same way as the
    // buttons.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    // Views without tap handlers need only the typed lookup and keep no extra reference here.
    target.staticImage = Utils.findRequiredViewAsType(source, R.id.iv_static, "field 'staticImage'", ImageView.class);
    target.nativeView = Utils.findRequiredViewAsType(source, R.id.ll_native_view, "field 'nativeView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_addition, "field 'additionView' and method 'onClickAddition'");
    target.additionView = Utils.castView(view, R.id.iv_addition, "field 'additionView'", ImageView.class);
    additionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddition();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_subtraction, "field 'subtractionView' and method 'onClickSubtraction'");
    target.subtractionView = Utils.castView(view, R.id.iv_subtraction, "field 'subtractionView'", ImageView.class);
    subtractionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSubtraction();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_multiplication, "field 'multiplicationView' and method 'onClickMultiplication'");
    target.multiplicationView = Utils.castView(view, R.id.iv_multiplication, "field 'multiplicationView'", ImageView.class);
    multiplicationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMultiplication();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_division, "field 'divisionView' and method 'onClickDivision'");
    target.divisionView = Utils.castView(view, R.id.iv_division, "field 'divisionView'", ImageView.class);
    divisionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDivision();
      }
    });
    target.adContainerFrameLayout = Utils.findRequiredViewAsType(source, R.id.native_ad_container, "field 'adContainerFrameLayout'", FrameLayout.class);
    target.llNative_ad_container = Utils.findRequiredViewAsType(source, R.id.llNative_ad_container, "field 'llNative_ad_container'", LinearLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.nsv_scrollview, "field 'scrollview'", ScrollView.class);
    target.topCardView = Utils.findRequiredViewAsType(source, R.id.tops, "field 'topCardView'", CardView.class);
  }

  @Override
  public void unbind() {
    QuizActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first ensures that a call made after this point fails at the check
    // above.
    this.target = null;

    // Nulling the fields stops the activity from holding views after unbinding.
    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.staticImage = null;
    target.nativeView = null;
    target.additionView = null;
    target.subtractionView = null;
    target.multiplicationView = null;
    target.divisionView = null;
    target.adContainerFrameLayout = null;
    target.llNative_ad_container = null;
    target.scrollview = null;
    target.topCardView = null;

    // Each listener is an anonymous class that holds the activity; removing the listeners drops
    // the link from the views back to it.
    backClickView.setOnClickListener(null);
    backClickView = null;
    adContainerClickView.setOnClickListener(null);
    adContainerClickView = null;
    additionClickView.setOnClickListener(null);
    additionClickView = null;
    subtractionClickView.setOnClickListener(null);
    subtractionClickView = null;
    multiplicationClickView.setOnClickListener(null);
    multiplicationClickView = null;
    divisionClickView.setOnClickListener(null);
    divisionClickView = null;
  }
}
