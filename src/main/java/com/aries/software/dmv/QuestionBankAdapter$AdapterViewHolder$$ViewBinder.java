/*
 * Connects an AdapterViewHolder to the six views of one question bank row, and detaches it again.
 * bind looks up each view by its resource id under source, failing when an id is missing. It casts
 * the view to the field's type and stores it on the holder. unbind sets the same six fields back
 * to null. Field names and ids match one to one, so a layout lacking any of them cannot be bound.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife;

import com.aries.software.ny_dmv_test.R;

public class QuestionBankAdapter$AdapterViewHolder$$ViewBinder<T extends QuestionBankAdapter.AdapterViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
    target.tvQuestionTitle = finder.castView(view, R.id.tvQuestionTitle, "field 'tvQuestionTitle'");
    view = finder.findRequiredView(source, R.id.tvAnswerA, "field 'tvAnswerA'");
    target.tvAnswerA = finder.castView(view, R.id.tvAnswerA, "field 'tvAnswerA'");
    view = finder.findRequiredView(source, R.id.tvAnswerB, "field 'tvAnswerB'");
    target.tvAnswerB = finder.castView(view, R.id.tvAnswerB, "field 'tvAnswerB'");
    view = finder.findRequiredView(source, R.id.tvAnswerC, "field 'tvAnswerC'");
    target.tvAnswerC = finder.castView(view, R.id.tvAnswerC, "field 'tvAnswerC'");
    view = finder.findRequiredView(source, R.id.tvAnswerD, "field 'tvAnswerD'");
    target.tvAnswerD = finder.castView(view, R.id.tvAnswerD, "field 'tvAnswerD'");
    view = finder.findRequiredView(source, R.id.ivTrafficSign, "field 'ivTrafficSign'");
    target.ivTrafficSign = finder.castView(view, R.id.ivTrafficSign, "field 'ivTrafficSign'");
  }

  /**
   * Only clears the holder's references; the views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvQuestionTitle = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;
    target.tvAnswerD = null;
    target.ivTrafficSign = null;
  }
}
