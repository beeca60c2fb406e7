package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aries.software.ny_dmv_test.R;

// Looked up by ButterKnife through its class name.
public class HomeActivity$$ViewBinder<T extends HomeActivity> implements ButterKnife.ViewBinder<T> {

    class TestClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        TestClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnTestClick();
        }
    }

    class RoadSignClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        RoadSignClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnRoadSign();
        }
    }

    class QuestionBankClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        QuestionBankClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnQuestionBankClick();
        }
    }

    class SectionQuestionBankClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        SectionQuestionBankClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnSectionQuestionBankClick();
        }
    }

    class FavoriteClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        FavoriteClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnFavorite();
        }
    }

    class SettingClickListener extends DebouncingOnClickListener {
        final HomeActivity val$activity;

        SettingClickListener(HomeActivity homeActivity) {
            this.val$activity = homeActivity;
        }

        public void doClick(View view) {
            this.val$activity.OnSetting();
        }
    }

    public void bind(ButterKnife.Finder finder, T t, Object source) {
        ((View) finder.findRequiredView(source, R.id.btnTest, "method 'OnTestClick'")).setOnClickListener(new TestClickListener(t));
        ((View) finder.findRequiredView(source, R.id.btnTrafficSign, "method 'OnRoadSign'")).setOnClickListener(new RoadSignClickListener(t));
        ((View) finder.findRequiredView(source, R.id.btnQuestionBank, "method 'OnQuestionBankClick'")).setOnClickListener(new QuestionBankClickListener(t));
        ((View) finder.findRequiredView(source, R.id.btnSectionQuestionBank, "method 'OnSectionQuestionBankClick'")).setOnClickListener(new SectionQuestionBankClickListener(t));
        ((View) finder.findRequiredView(source, R.id.btnFavorite, "method 'OnFavorite'")).setOnClickListener(new FavoriteClickListener(t));
        ((View) finder.findRequiredView(source, R.id.btnSetting, "method 'OnSetting'")).setOnClickListener(new SettingClickListener(t));
    }

    /**
     * Does nothing, so the listeners stay attached to the views.
     */
    public void unbind(T target) {
    }
}
