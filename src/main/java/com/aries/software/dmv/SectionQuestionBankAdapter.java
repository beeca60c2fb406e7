/*
 * Backs a list of question-bank sections kept in insertion order in a Vector. getView shows each
 * item's name and loads its icon from the app's roadsign asset folder with Picasso. Rows are
 * reused through a holder stored in the view tag, so only new rows are inflated and bound. Callers
 * change the list with addItem, removeItem and clear, and then notify the list view themselves,
 * since none of these methods does.
 */
package com.aries.software.dmv;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aries.software.ny_dmv_test.R;
import com.squareup.picasso.Picasso;

import java.util.Vector;

public class SectionQuestionBankAdapter extends BaseAdapter {
	private Vector<SectionItemData> SectionItemDatas;
	private LayoutInflater mInflater;
	private Context ctx;

	public SectionQuestionBankAdapter (Context context) {
		ctx = context;
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE); 
		SectionItemDatas = new Vector<SectionItemData>();
	}
	
	public void addItem(final SectionItemData item) { 
		SectionItemDatas.add(item); 
	}
	
	public void clear () {
		SectionItemDatas.clear();
	}
	
	@Override
	public int getCount() {
		return SectionItemDatas.size();
	}

	@Override
	public Object getItem(int index) {
		return SectionItemDatas.get(index);
	}
	
	  @Override
	  public long getItemId(int position) {
	    return 0;
	  }

	@Override
	public View getView(int index, View view, ViewGroup arg2) {
		AdapterViewHolder holder;
	    if (view == null) {
	      view = mInflater.inflate(R.layout.section_bank_item, null);
	      holder = new AdapterViewHolder(view);
	      view.setTag(holder);
	    } else {
	      // A recycled row already carries the holder set when it was first inflated, so the view
	      // lookups are not repeated.
	      holder = (AdapterViewHolder) view.getTag();
	    } 
	    
	    SectionItemData item = SectionItemDatas.get(index);
	    
	    holder.tvSectionTitle.setText(item.getName());
	       
	    Picasso.with(ctx)
				   .load("file:///android_asset/roadsign/" + item.getIcon())
				   .into(holder.ivSectionImg);
	    
		return view;
	}
	
    public void removeItem(int position) { 
    	SectionItemDatas.remove(position);
    }

    /**
     * View holder pattern with ButterKnife
     */
    static class AdapterViewHolder {
        @Bind(R.id.ivSectionImg) ImageView ivSectionImg;
        @Bind(R.id.tvSectionTitle) TextView tvSectionTitle;

        AdapterViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
