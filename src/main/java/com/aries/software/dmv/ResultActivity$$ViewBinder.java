/*
 * Wires a ResultActivity to its result layout. Five TextViews are looked up by id, cast and stored
 * on the activity. The review and restart buttons get click listeners calling onReviewTest and
 * OnRestartTest. Every lookup is required, so a missing id fails binding.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aries.software.ny_dmv_test.R;

public class ResultActivity$$ViewBinder<T extends ResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tvScore, "field 'tvScore'");
    target.tvScore = finder.castView(view, R.id.tvScore, "field 'tvScore'");
    view = finder.findRequiredView(source, R.id.tvCorrectNum, "field 'tvCorrectNum'");
    target.tvCorrectNum = finder.castView(view, R.id.tvCorrectNum, "field 'tvCorrectNum'");
    view = finder.findRequiredView(source, R.id.tvIncorrectNum, "field 'tvIncorrectNum'");
    target.tvIncorrectNum = finder.castView(view, R.id.tvIncorrectNum, "field 'tvIncorrectNum'");
    view = finder.findRequiredView(source, R.id.tvStatus, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tvStatus, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.btnReview, "method 'onReviewTest'");
    // DebouncingOnClickListener drops further taps that arrive before the current click has been
    // handled, so a quick burst of taps starts one review.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onReviewTest();
      }
    });
    view = finder.findRequiredView(source, R.id.btnRestart, "method 'OnRestartTest'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.OnRestartTest();
      }
    });
  }

  /**
   * Clears only the five TextView fields; the listeners set on the two buttons stay attached.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvScore = null;
    target.tvCorrectNum = null;
    target.tvIncorrectNum = null;
    target.tvStatus = null;
  }
}
