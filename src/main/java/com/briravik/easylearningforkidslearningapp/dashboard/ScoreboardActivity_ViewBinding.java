/*
 * Wires ScoreboardActivity's views and click callbacks for ButterKnife. The constructor looks up
 * each id under the source view, casts it into the matching activity field, and for five clickable
 * views installs a debouncing listener that forwards to the activity's handler method. unbind
 * reverses all of this, clearing fields and listeners, and may run only once per binding.
 */
package com.briravik.easylearningforkidslearningapp.dashboard;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.briravik.easylearningforkidslearningapp.R;

public class ScoreboardActivity_ViewBinding implements Unbinder {
  private ScoreboardActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners even after the activity's
   * fields are nulled.
   */
  private View backView;

  private View adContainerView;

  private View playAgainView;

  private View homeView;

  private View shareView;

  public ScoreboardActivity_ViewBinding(ScoreboardActivity target) {
    // Uses the window's decor view as root, so any id inflated by setContentView can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ScoreboardActivity_ViewBinding(final ScoreboardActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws IllegalStateException, quoting the description
    // string, if the id is missing or the view has another type.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.av_banner, "field 'bannerView'", AdView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'backImage' and method 'onClickBack'");
    target.backImage = Utils.castView(view, R.id.ib_back, "field 'backImage'", ImageButton.class);
    backView = view;
    // ButterKnife's debouncing listener ignores further clicks until its re-enable runs on the
    // main thread; the activity's one-second guard adds a longer window on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.ad_container, "field 'adContainer' and method 'onClickBannerStaticView'");
    target.adContainer = Utils.castView(view, R.id.ad_container, "field 'adContainer'", ImageView.class);
    adContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickBannerStaticView();
      }
    });
    target.questionScore = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'questionScore'", TextView.class);
    target.correctScore = Utils.findRequiredViewAsType(source, R.id.tv_correct, "field 'correctScore'", TextView.class);
    target.wrongScore = Utils.findRequiredViewAsType(source, R.id.tv_wrong, "field 'wrongScore'", TextView.class);
    target.totalScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'totalScore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_play_again, "field 'playAgain' and method 'onClickPlayAgain'");
    target.playAgain = Utils.castView(view, R.id.ll_play_again, "field 'playAgain'", LinearLayout.class);
    playAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPlayAgain();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home, "field 'home' and method 'onClickHome'");
    target.home = Utils.castView(view, R.id.ll_home, "field 'home'", LinearLayout.class);
    homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickHome();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "field 'share' and method 'onClickShare'");
    target.share = Utils.castView(view, R.id.ll_share, "field 'share'", LinearLayout.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickShare();
      }
    });
  }

  @Override
  public void unbind() {
    ScoreboardActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated call is detected by the check above.
    this.target = null;

    target.bannerView = null;
    target.backImage = null;
    target.adContainer = null;
    target.questionScore = null;
    target.correctScore = null;
    target.wrongScore = null;
    target.totalScore = null;
    target.playAgain = null;
    target.home = null;
    target.share = null;

    // Listeners are removed through the saved views because the target's fields were already
    // nulled above.
    backView.setOnClickListener(null);
    backView = null;
    adContainerView.setOnClickListener(null);
    adContainerView = null;
    playAgainView.setOnClickListener(null);
    playAgainView = null;
    homeView.setOnClickListener(null);
    homeView = null;
    shareView.setOnClickListener(null);
    shareView = null;
  }
}
