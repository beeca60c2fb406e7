/*
 * Wires the quiz screen's views into BaseQuizActivity's fields. bind looks up ten views by id in
 * the source, casts each into its matching field, and gives the next and previous buttons click
 * handlers that call onClickNext and onClickPrev. unbind clears the same ten fields so the
 * activity stops holding references to its views.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.aries.software.ny_dmv_test.R;

public class BaseQuizActivity$$ViewBinder<T extends BaseQuizActivity> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout, and the description string
    // names the field in that failure message.
    view = finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'");
    target.tvQuestion = finder.castView(view, R.id.tvQuestion, "field 'tvQuestion'");
    view = finder.findRequiredView(source, R.id.tvAnswerA, "field 'tvAnswerA'");
    target.tvAnswerA = finder.castView(view, R.id.tvAnswerA, "field 'tvAnswerA'");
    view = finder.findRequiredView(source, R.id.tvAnswerB, "field 'tvAnswerB'");
    target.tvAnswerB = finder.castView(view, R.id.tvAnswerB, "field 'tvAnswerB'");
    view = finder.findRequiredView(source, R.id.tvAnswerC, "field 'tvAnswerC'");
    target.tvAnswerC = finder.castView(view, R.id.tvAnswerC, "field 'tvAnswerC'");
    view = finder.findRequiredView(source, R.id.tvAnswerD, "field 'tvAnswerD'");
    target.tvAnswerD = finder.castView(view, R.id.tvAnswerD, "field 'tvAnswerD'");
    view = finder.findRequiredView(source, R.id.ivRoadSign, "field 'ivRoadSign'");
    target.ivRoadSign = finder.castView(view, R.id.ivRoadSign, "field 'ivRoadSign'");
    // The description names both the field and the method because this one view supplies the
    // btnNext field and the onClickNext handler.
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext' and method 'onClickNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    // The debouncing listener collapses a fast double tap into one call, so one press moves at
    // most one question.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.btnPrev, "field 'btnPrev' and method 'onClickPrev'");
    target.btnPrev = finder.castView(view, R.id.btnPrev, "field 'btnPrev'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPrev();
      }
    });
    view = finder.findRequiredView(source, R.id.tvCorrect, "field 'tvCorrect'");
    target.tvCorrect = finder.castView(view, R.id.tvCorrect, "field 'tvCorrect'");
    view = finder.findRequiredView(source, R.id.tvIncorrect, "field 'tvIncorrect'");
    target.tvIncorrect = finder.castView(view, R.id.tvIncorrect, "field 'tvIncorrect'");
  }

  @Override
  public void unbind(T target) {
    // Reached from the activity's onDestroy through ButterKnife.unbind; each field bound in bind
    // is reset here.
    target.tvQuestion = null;
    target.tvAnswerA = null;
    target.tvAnswerB = null;
    target.tvAnswerC = null;
    target.tvAnswerD = null;
    target.ivRoadSign = null;
    target.btnNext = null;
    target.btnPrev = null;
    target.tvCorrect = null;
    target.tvIncorrect = null;
  }
}
