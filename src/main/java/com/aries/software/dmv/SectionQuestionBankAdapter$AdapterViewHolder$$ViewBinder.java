/*
 * Fills a section row holder's title and image fields from a source view by id, and clears them
 * again on unbind.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.aries.software.ny_dmv_test.R;

public class SectionQuestionBankAdapter$AdapterViewHolder$$ViewBinder<T extends SectionQuestionBankAdapter.AdapterViewHolder> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails instead of returning null when the id is absent, so a row layout
        // missing either view breaks binding at once.
        view = finder.findRequiredView(source, R.id.tvSectionTitle, "field 'tvSectionTitle'");
        target.tvSectionTitle = finder.castView(view, R.id.tvSectionTitle, "field 'tvSectionTitle'");
        view = finder.findRequiredView(source, R.id.ivSectionImg, "field 'ivSectionImg'");
        target.ivSectionImg = finder.castView(view, R.id.ivSectionImg, "field 'ivSectionImg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling both fields drops the holder's references to the row's views.
        target.tvSectionTitle = null;
        target.ivSectionImg = null;
    }
}
