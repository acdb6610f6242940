/*
 * Hosts DoctorSearchFragment for a keyword taken from the intent or from saved state, and shows
 * the same keyword in the search box. A new search updates the keyword in three places, in order:
 * this activity, the fragment, and the fragment's current request task. It then reloads the
 * fragment.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.text.TextUtils;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.task.DoctorSearchListTask;

import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseFragmentActivity;

public class DoctorSearchActivity extends BaseFragmentActivity implements CustomSearchView.OnSearchListener {

	String keyword;

	private DoctorSearchFragment searchFragment;

	private CustomSearchView searchView;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.layout_search_list_fragment);
		// Must run first, because both newInstance and setText use keyword.
		initArguments(icicle);
		showSearchFragment();
		new HeaderView(this).setTitle(R.string.doctor_search_title);
		searchView = new CustomSearchView(this);
		searchView.setGoneButton(false).setText(keyword)
				.setEmptyToast(R.string.tip_no_searh_result)
				.setHint(R.string.doctor_search_tip)
				.setOnSearchListener(this);
	}

	private void initArguments(Bundle icicle) {
		if (icicle == null) {
			keyword = getIntent().getStringExtra("keyword");
		} else {
			Bundles.restoreInstanceState(this, icicle);
			keyword = icicle.getString("keyword");
		}
	}

	private void showSearchFragment() {
		searchFragment = DoctorSearchFragment.newInstance(keyword);
		// After recreation this replaces the restored fragment with a new one built from the
		// restored keyword.
		getSupportFragmentManager().beginTransaction()
				.replace(R.id.list_container, searchFragment).commit();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Bundles.saveInstanceState(this, outState);
		outState.putString("keyword", keyword);
	}

	@Override
	public void onSearch(String str) {
		// An unchanged keyword causes no reload; a null keyword from a missing extra is compared
		// safely.
		if (searchFragment != null && !TextUtils.equals(keyword, str)) {
			keyword = str;
			searchFragment.setKeyword(str);
			// The cast holds because DoctorSearchFragment.createRequest builds a
			// DoctorSearchListTask. Both the fragment field and the existing task get the new
			// keyword, so the reload, saved state and any later request creation all agree.
			DoctorSearchListTask task = (DoctorSearchListTask) searchFragment
					.getRequest();
			task.setKeyword(str);
			searchFragment.reload();
		}
	}

	@Override
	public boolean shouldSearch(String str) {
		return true;
	}
}
