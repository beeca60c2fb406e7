/*
 * Binds the activity's test list view by id into lvDMVTestList, failing if the layout lacks that
 * view, and clears the field on unbind so the activity no longer holds the list.
 */
package com.aries.software.dmv;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.aries.software.ny_dmv_test.R;

public class TestListActivity$$ViewBinder<T extends TestListActivity> implements ViewBinder<T> {
    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.lvDMVTestList, "field 'lvDMVTestList'");
        target.lvDMVTestList = finder.castView(view, R.id.lvDMVTestList, "field 'lvDMVTestList'");
    }

    @Override
    public void unbind(T target) {
        target.lvDMVTestList = null;
    }
}
