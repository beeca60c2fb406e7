/*
 * Wires six home-screen buttons to HomeActivity's handler methods for ButterKnife, which finds
 * this class by name. bind looks each button up by id in the source and attaches a small listener
 * that calls one method on the target. Each listener extends DebouncingOnClickListener, which
 * filters rapid repeat taps before doClick runs. No view fields are stored on the target, so
 * unbind has nothing to release.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aries.software.ny_dmv_test.R;

// Looked up by ButterKnife through its class name.
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * Each listener keeps the activity it was built with for as long as its button holds the
     * listener.
     */
    class TestClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        TestClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        /**
         * DebouncingOnClickListener calls doClick instead of onClick, and only for taps it lets
         * through.
         */
        public void doClick(View view) {
            this.activity.OnTestClick();
        }
    }

    class RoadSignClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        RoadSignClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        public void doClick(View view) {
            this.activity.OnRoadSign();
        }
    }

    class QuestionBankClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        QuestionBankClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        public void doClick(View view) {
            this.activity.OnQuestionBankClick();
        }
    }

    class SectionQuestionBankClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        SectionQuestionBankClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        public void doClick(View view) {
            this.activity.OnSectionQuestionBankClick();
        }
    }

    class FavoriteClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        FavoriteClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        public void doClick(View view) {
            this.activity.OnFavorite();
        }
    }

    class SettingClickListener extends DebouncingOnClickListener {
        final HomeActivity activity;

        SettingClickListener(HomeActivity homeActivity) {
            this.activity = homeActivity;
        }

        public void doClick(View view) {
            this.activity.OnSetting();
        }
    }

    /**
     * findRequiredView throws when an id is absent from the layout, putting the quoted method name
     * in the message. A layout missing any of the six ids therefore fails here and does not leave
     * a button silently dead.
     */
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        ((View) finder.findRequiredView(source, R.id.btnTest, "method 'OnTestClick'")).setOnClickListener(new TestClickListener(target));
        ((View) finder.findRequiredView(source, R.id.btnTrafficSign, "method 'OnRoadSign'")).setOnClickListener(new RoadSignClickListener(target));
        ((View) finder.findRequiredView(source, R.id.btnQuestionBank, "method 'OnQuestionBankClick'")).setOnClickListener(new QuestionBankClickListener(target));
        ((View) finder.findRequiredView(source, R.id.btnSectionQuestionBank, "method 'OnSectionQuestionBankClick'")).setOnClickListener(new SectionQuestionBankClickListener(target));
        ((View) finder.findRequiredView(source, R.id.btnFavorite, "method 'OnFavorite'")).setOnClickListener(new FavoriteClickListener(target));
        ((View) finder.findRequiredView(source, R.id.btnSetting, "method 'OnSetting'")).setOnClickListener(new SettingClickListener(target));
    }

    /**
     * Left empty because bind stores nothing on the target; the listeners stay attached to the
     * views themselves.
     */
    public void unbind(T target) {
    }
}
