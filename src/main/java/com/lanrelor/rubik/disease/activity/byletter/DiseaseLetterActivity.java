/*
 * Shows every disease in a list grouped under sticky letter headers, with a letter bar for jumping
 * and a search box that filters the list. onCreate starts a background AsyncTask that loads the
 * diseases once. The result goes to onLoadFinish, which builds the adapter and hands the adapter's
 * filter to the search view. Until that happens the adapter is null, so the letter handler does
 * nothing. Tapping a row opens the disease detail screen with that disease's id and name.
 */
package com.lanrelor.rubik.disease.activity.byletter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.disease.R;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.adapter.DiseaseLetterAdapter;
import com.pelvofen.android.log.AsyncTaskCompat;
import com.pelvofen.widget.LetterListView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Disease;

/**
 * 按字母排序Activity
 */
public class DiseaseLetterActivity extends BaseLoadViewActivity<List<Disease>> implements AdapterView.OnItemClickListener, LetterListView.OnTouchingLetterChangedListener {

    StickyListHeadersListView listView;

    LetterListView letterListView;

    private DiseaseLetterAdapter adapter;

    private CustomSearchView searchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_sticky_listview);
        BK.bind(this);
        // The views are looked up after the layout is set and before listeners are attached to
        // them.
        bindViews();
        new HeaderView(this).setTitle(R.string.disease_letter_title);
        searchView = new CustomSearchView(this).setHint(R.string.disease_search_tip).setGoneButton(true);
        listView.setOnItemClickListener(this);
        letterListView.setOnTouchingLetterChangedListener(this);
        // The task belongs to this activity instance, so it runs once per creation; an AsyncTask
        // cannot be executed a second time.
        AsyncTaskCompat.executeCompat(loadTask, new Void[0]);
    }

    private void bindViews() {
        listView = (StickyListHeadersListView) BK.findView(this, R.id.list_view);
        letterListView = (LetterListView) BK.findView(this, R.id.letterlistview);
    }

    @Override
    protected int getLoadViewId() {
        // Both ids point into layout_search_sticky_listview: this one is the progress view, and
        // the list below is the content view.
        return R.id.pb_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.list_view;
    }

    private AsyncTask<Void, Void, List<Disease>> loadTask = new AsyncTask<Void, Void, List<Disease>>() {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread before the background load begins.
            onLoadingStart();
            if (AppConfig.initialized) {
                Log.d("DiseaseTask", "task start time: " + System.currentTimeMillis());
            }
        }

        @Override
        protected List<Disease> doInBackground(Void... voids) {
            // Runs off the main thread and uses the application context for the load.
            return Disease.loadDiseases(getApplicationContext());
        }

        @Override
        protected void onPostExecute(List<Disease> diseases) {
            super.onPostExecute(diseases);
            // Back on the main thread, the adapter is built first, and then a message with what
            // set to 200 is passed to onMessage.
            onLoadFinish(diseases);
            Message message = Message.obtain();
            message.what = 200;
            onMessage(message);
        }
    };

    @Override
    public void onLoadFinish(List<Disease> list) {
        // A new adapter replaces any earlier one, and the search view's filter is rebound to it so
        // searching acts on the list being shown.
        adapter = new DiseaseLetterAdapter(this, list);
        searchView.setFilter(adapter.getFilter());
        listView.setAdapter(adapter);
    }

    /**
     * 右侧选择状态改变监听函数
     *
     * @param key   点击本身如A-#
     * @param index 字母在右侧栏中的位置(A = 0); 列表只有数据中出现的字母的分组, 所以按字母找分组
     */
    @Override
    public void onTouchingLetterChanged(String key, int index) {
        if (adapter != null) {
            // Only letters present in the data have sections, so the touched key is matched
            // against them rather than by bar index. For example, with sections [A, C, F], key "c"
            // matches section 1 and the list jumps to that section's first row, while key "B"
            // matches nothing and the list stays put.
            Character[] letters = adapter.getSectionLetters();
            for (int section = 0; section < letters.length; section++) {
                if (key.equalsIgnoreCase(String.valueOf(letters[section]))) listView.setSelection(adapter.getPositionForSection(section));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this, DiseaseDetailActivity.class);
        // The position indexes the adapter directly, and the id and name go out under the same
        // extra keys the department screens use for the detail screen.
        intent.putExtra("class_id", ((Disease) adapter.getItem(position)).diseaseId);
        intent.putExtra("class_name", ((Disease) adapter.getItem(position)).diseaseName);
        startActivity(intent);
    }
}
