/*
 * Adapts a list of test summaries to rows showing a percentage badge, a title and a subtitle.
 * getView reuses rows through a holder kept in the view tag, sets the badge letter to the score
 * and colors it by progress. getAdapterData returns the live Vector itself, so changes made
 * through it alter the list, and callers must notify the view after any change.
 */
package com.aries.software.dmv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aries.software.ny_dmv_test.R;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import java.util.Vector;

public final class TestListAdapter extends BaseAdapter {
	private Vector<TestListItemData> TestListItemDatas;
	private LayoutInflater mInflater;
	private Context ctx;

	public TestListAdapter (Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		TestListItemDatas = new Vector<TestListItemData>();
		ctx = context;
	}

	/**
	 * A test is failing when its share of wrong answers so far exceeds the allowed share of 40.
	 * With 8 allowed the limit is 0.2, and 30 complete with 22 correct gives 8/30 ≈ 0.27, so
	 * failing. A failing score above 60 picks fail level 1, otherwise level 2; a passing score
	 * above 90 picks pass level 2, otherwise level 1.
	 */
	private void updateProgressColor(MaterialLetterIcon mli, TestListItemData item) {
        double fail =  item.getAllowMistake() * 1.0 / 40;
        double mistake = (item.getComplete() - item.getCorrect()) * 1.0 / item.getComplete();
        boolean failingMode = mistake > fail ;

        // Zero completed makes the mistake ratio 0.0/0, which is NaN, so this check picks the
        // color before failingMode is consulted.
        if (item.getComplete() == 0)
        {
            mli.setShapeColor(ctx.getResources().getColor(R.color.tile_color_not_start));
            return;
        }

        if (failingMode) {
            int colorid;
            if (item.getScore() > 60)
                colorid = R.color.tile_color_fail_level1;
            else
                colorid = R.color.tile_color_fail_level2;

            mli.setShapeColor(ctx.getResources().getColor(colorid));
        }
        else
        {
            int colorid;
            if (item.getScore() > 90)
                colorid = R.color.tile_color_pass_level2;
            else
                colorid = R.color.tile_color_pass_level1;
            mli.setShapeColor(ctx.getResources().getColor(colorid));
        }
    }

	public void addItem(final TestListItemData item) {
		TestListItemDatas.add(item); 
	}

	public void clear () {
		TestListItemDatas.clear();
	}

	public Vector<TestListItemData> getAdapterData() {
		return TestListItemDatas;
	}

	@Override
	public int getCount() {
		return TestListItemDatas.size();
	}

	@Override
	public Object getItem(int index) {
		return TestListItemDatas.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		AdapterViewHolder holder;
		if (view == null) {
			view = mInflater.inflate(R.layout.test_list_item, null);
			holder = new AdapterViewHolder(view);
			view.setTag(holder);
		} else {
			holder = (AdapterViewHolder) view.getTag();
		} 
		
		TestListItemData item = TestListItemDatas.get(index);		

		holder.tvState.setLetter(item.getScore() + "%");
		updateProgressColor(holder.tvState, item);

		holder.tvPracticeTest.setText(item.getTitle());
		holder.tvDetailInfo.setText(item.getSubTitle());

		return view;
	}

	public void removeItem(int position) { 
		TestListItemDatas.remove(position);
	}

	/**
	 * View holder pattern with ButterKnife
	 */
	static class AdapterViewHolder {
		@Bind(R.id.tvDetailInfo) TextView tvDetailInfo;
		@Bind(R.id.tvPracticeTest) TextView tvPracticeTest;
		@Bind(R.id.tvState) MaterialLetterIcon tvState;

		AdapterViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}
}
