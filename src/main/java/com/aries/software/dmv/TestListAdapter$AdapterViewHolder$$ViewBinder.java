/*
 * Looks up the three views of a test list row by id (score badge, test title and detail text),
 * casts each to its field's type and stores it on the holder. unbind sets all three back to null.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.aries.software.ny_dmv_test.R;

public class TestListAdapter$AdapterViewHolder$$ViewBinder<T extends TestListAdapter.AdapterViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // castView casts to the type the holder declares for tvState, which is a letter icon
        // rather than a text view.
        view = finder.findRequiredView(source, R.id.tvState, "field 'tvState'");
        target.tvState = finder.castView(view, R.id.tvState, "field 'tvState'");
        view = finder.findRequiredView(source, R.id.tvPracticeTest, "field 'tvPracticeTest'");
        target.tvPracticeTest = finder.castView(view, R.id.tvPracticeTest, "field 'tvPracticeTest'");
        view = finder.findRequiredView(source, R.id.tvDetailInfo, "field 'tvDetailInfo'");
        target.tvDetailInfo = finder.castView(view, R.id.tvDetailInfo, "field 'tvDetailInfo'");
    }

    @Override
    public void unbind(T target) {
        target.tvState = null;
        target.tvPracticeTest = null;
        target.tvDetailInfo = null;
    }
}
