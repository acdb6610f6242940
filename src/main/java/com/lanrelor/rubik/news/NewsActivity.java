/*
 * Lists hospital news from the "XW001001" API and narrows the list as the user types. onCreate
 * sends the request and finds the views. onLoadFinish later creates the adapter and attaches it,
 * and until then the text watcher ignores input. Tapping a row opens Newdetailactivity for the
 * item at that position. The CustomSearchView button is hidden, so filtering comes only from the
 * adapter's Filter, driven by the text watcher.
 */
package com.lanrelor.rubik.news;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ListView;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppContext;
import com.lanrelor.rubik.adapter.ListItemNewsAdapter;
import com.lanrelor.rubik.model.ListitemNew;

import java.util.List;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.RequestPagerBuilder;

public class NewsActivity extends BaseLoadingActivity<List<ListitemNew>> implements CustomSearchView.OnSearchListener{
	ListView list;
	private ListItemNewsAdapter adapter;
	private List<ListitemNew> listData;
	private CustomSearchView searchView;
	EditText input;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_search_list);
		super.onCreate(savedInstanceState);
		BK.bind(this);
		new HeaderView(this).setTitle("医院动态").showHomeButton();
		initdatas();
		searchView = new CustomSearchView(this);
		searchView.setGoneButton(true).setHint(R.string.search_hitt);
		list = (ListView) BK.findView(this, R.id.list_view);
		input = (EditText) BK.findView(this, R.id.search_edit);
		
		input.addTextChangedListener(textWatcher);
		input.addTextChangedListener(textWatcher);
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int p,
					long arg3) {
				
				Intent intent = new Intent(AppContext.getAppContext(),
						Newdetailactivity.class);
				// The "id" extra is the key Newdetailactivity reads. The adapter holds the rows
				// shown, filtered or not.
				intent.putExtra("id", adapter.getItem(p).id);
				startActivity(intent);
			}
		});
	
	}
	private void initdatas() {
		new RequestPagerBuilder(this, this)
				.api("XW001001")
				.setParse("list", ListitemNew.class).requestIndex();

	}
	@Override
	public void onLoadFinish(List<ListitemNew> t) {
		adapter = new ListItemNewsAdapter(this, t);
		list.setAdapter(adapter);
		// listData keeps the full result as loaded, separate from whatever rows the adapter
		// currently shows.
		listData = t;
	}
	@Override
	public void search(String key) {
	}
	@Override
	public boolean verify(String key) {
		return false;
	}
	private TextWatcher textWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
					
		}
		
		@Override
		public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			
		}	
		
		@Override
		public void afterTextChanged(Editable s) {
			// Text typed before the first load finishes is skipped. Nothing filters again when the
			// adapter arrives, so that text takes effect only on the next edit.
			if (adapter == null) {
				return;
			}
			Filter filter = adapter.getFilter();
			// Android's Filter runs in the background and then updates the adapter's rows, which
			// the click listener reads by position.
			filter.filter(s);
		}
	};

}
