/*
 * Binds the math-operation quiz screen: it looks up its views under a root, assigns them to
 * MathOperationActivity's fields and attaches six click listeners (back, static banner and four
 * answer cards), each forwarding to an activity method. The constructor runs every lookup in order
 * and throws on the first view that is missing or of the wrong type. unbind() then clears every
 * field and listener that the constructor set. A null target marks the bindings as cleared.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import at.grabner.circleprogress.CircleProgressView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class MathOperationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(). unbind() tests it to reject a second call.
   */
  private MathOperationActivity target;

  /**
   * This field and the five after it keep the clicked views only so unbind() can detach their
   * listeners.
   */
  private View view7f0a013a;

  private View view7f0a0061;

  private View view7f0a00cb;

  private View view7f0a00cd;

  private View view7f0a00cc;

  private View view7f0a00ca;

  /**
   * Uses the window's decor view as the search root, so the content view must be set before this
   * constructor runs.
   */
  public MathOperationActivity_ViewBinding(MathOperationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MathOperationActivity_ViewBinding(final MathOperationActivity target, View source) {
    this.target = target;

    View view;
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    // The back control must be an ImageButton. castView throws naming 'backImage' if the layout
    // declares a different type.
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    view7f0a013a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    // Same id and handler name as on the dashboard, so the layout for this screen must also
    // contain an ImageView with the ad_container id.
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    view7f0a0061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBannerStaticView();
      }
    });
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'titleText'", TextView.class);
    // questionTime is looked up by ib_time but typed as TextView, so the view carrying that id
    // must be a TextView or a subclass.
    target.questionTime = Utils.findRequiredViewAsType(source, R.id.ib_time, "field 'questionTime'", TextView.class);
    // The type check is against CircleProgressView from the at.grabner library, so a plain
    // progress view under this id would fail the cast.
    target.mCircleView = Utils.findRequiredViewAsType(source, R.id.circleView, "field 'mCircleView'", CircleProgressView.class);
    target.scoreText = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'scoreText'", TextView.class);
    // Slots one to four each have a wrong and a right ImageView. All eight are required, so the
    // layout must declare all eight ids.
    target.wrog1 = Utils.findRequiredViewAsType(source, R.id.iv_wrong_1, "field 'wrog1'", ImageView.class);
    target.right1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'right1'", ImageView.class);
    target.wrog2 = Utils.findRequiredViewAsType(source, R.id.iv_wrong_2, "field 'wrog2'", ImageView.class);
    target.right2 = Utils.findRequiredViewAsType(source, R.id.iv_right_2, "field 'right2'", ImageView.class);
    target.wrog3 = Utils.findRequiredViewAsType(source, R.id.iv_wrong_3, "field 'wrog3'", ImageView.class);
    target.right3 = Utils.findRequiredViewAsType(source, R.id.iv_right_3, "field 'right3'", ImageView.class);
    target.wrog4 = Utils.findRequiredViewAsType(source, R.id.iv_wrong_4, "field 'wrog4'", ImageView.class);
    target.right4 = Utils.findRequiredViewAsType(source, R.id.iv_right_4, "field 'right4'", ImageView.class);
    target.questionTV = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'questionTV'", TextView.class);
    target.optText1 = Utils.findRequiredViewAsType(source, R.id.tv_opt_1, "field 'optText1'", TextView.class);
    target.optText2 = Utils.findRequiredViewAsType(source, R.id.tv_opt_2, "field 'optText2'", TextView.class);
    target.optText3 = Utils.findRequiredViewAsType(source, R.id.tv_opt_3, "field 'optText3'", TextView.class);
    target.optText4 = Utils.findRequiredViewAsType(source, R.id.tv_opt_4, "field 'optText4'", TextView.class);
    // cv_opt_one is the clickable answer card. optionCardView1, bound just after it from
    // cv_option_one, is only held and gets no listener.
    view = Utils.findRequiredView(source, R.id.cv_opt_one, "field 'opt1' and method 'onClickANSHButton1'");
    target.opt1 = Utils.castView(view, R.id.cv_opt_one, "field 'opt1'", CardView.class);
    view7f0a00cb = view;
    // Debouncing keeps a fast double tap on an answer card from calling onClickANSHButton1 twice
    // for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickANSHButton1();
      }
    });
    target.optionCardView1 = Utils.findRequiredViewAsType(source, R.id.cv_option_one, "field 'optionCardView1'", CardView.class);
    // Options two to four repeat the pattern of option one, each pairing a clickable card with a
    // held card of its own.
    view = Utils.findRequiredView(source, R.id.cv_opt_two, "field 'opt2' and method 'onClickANSHButton2'");
    target.opt2 = Utils.castView(view, R.id.cv_opt_two, "field 'opt2'", CardView.class);
    view7f0a00cd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickANSHButton2();
      }
    });
    target.optionCardView2 = Utils.findRequiredViewAsType(source, R.id.cv_option_two, "field 'optionCardView2'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_opt_three, "field 'opt3' and method 'onClickANSHButton3'");
    target.opt3 = Utils.castView(view, R.id.cv_opt_three, "field 'opt3'", CardView.class);
    view7f0a00cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickANSHButton3();
      }
    });
    target.optionCardView3 = Utils.findRequiredViewAsType(source, R.id.cv_option_three, "field 'optionCardView3'", CardView.class);
    view = Utils.findRequiredView(source, R.id.cv_opt_four, "field 'opt4' and method 'onClickANSHButton4'");
    target.opt4 = Utils.castView(view, R.id.cv_opt_four, "field 'opt4'", CardView.class);
    view7f0a00ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickANSHButton4();
      }
    });
    target.optionCardView4 = Utils.findRequiredViewAsType(source, R.id.cv_option_four, "field 'optionCardView4'", CardView.class);
  }

  @Override
  public void unbind() {
    // The local copy is taken before this.target is nulled, so the clears below can still reach
    // the activity's fields.
    MathOperationActivity target = this.target;
    // Fails on a second call, before the view fields that are already null would be dereferenced.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's references to its views once they are no
    // longer needed.
    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.titleText = null;
    target.questionTime = null;
    target.mCircleView = null;
    target.scoreText = null;
    target.wrog1 = null;
    target.right1 = null;
    target.wrog2 = null;
    target.right2 = null;
    target.wrog3 = null;
    target.right3 = null;
    target.wrog4 = null;
    target.right4 = null;
    target.questionTV = null;
    target.optText1 = null;
    target.optText2 = null;
    target.optText3 = null;
    target.optText4 = null;
    target.opt1 = null;
    target.optionCardView1 = null;
    target.opt2 = null;
    target.optionCardView2 = null;
    target.opt3 = null;
    target.optionCardView3 = null;
    target.opt4 = null;
    target.optionCardView4 = null;

    // The listeners capture target, so clearing them stops the clicked views from keeping the
    // activity reachable after unbind.
    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
    view7f0a0061.setOnClickListener(null);
    view7f0a0061 = null;
    view7f0a00cb.setOnClickListener(null);
    view7f0a00cb = null;
    view7f0a00cd.setOnClickListener(null);
    view7f0a00cd = null;
    view7f0a00cc.setOnClickListener(null);
    view7f0a00cc = null;
    view7f0a00ca.setOnClickListener(null);
    view7f0a00ca = null;
  }
}
