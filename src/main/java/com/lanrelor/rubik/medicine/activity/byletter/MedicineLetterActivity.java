/*
 * Shows the medicines returned by Medicine.loadMedicines in an alphabetical list with sticky
 * section headers. A letter index bar jumps to a section, and a search view filters the rows.
 * onCreate binds the views and the search view, then starts loadTask, which reads the medicines in
 * the background. Back on the main thread, the task builds the adapter through onLoadFinish and
 * passes a message with what set to 200 to onMessage. Letter touches are ignored until the adapter
 * exists, and a row tap opens MedicineDetailActivity with that medicine's id and name.
 */
package com.lanrelor.rubik.medicine.activity.byletter;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.medicine.R;
import com.lanrelor.rubik.medicine.activity.detail.MedicineDetailActivity;
import com.lanrelor.rubik.medicine.adapter.MedicineLetterAdapter;
import com.pelvofen.android.log.AsyncTaskCompat;
import com.pelvofen.widget.LetterListView;

import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import zj.health.patient.BK;
import zj.health.patient.CustomSearchView;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.model.Medicine;

public class MedicineLetterActivity extends BaseLoadViewActivity<List<Medicine>> implements AdapterView.OnItemClickListener,
        LetterListView.OnTouchingLetterChangedListener {

    StickyListHeadersListView stickyListView;
    LetterListView letterListView;
    private MedicineLetterAdapter adapter;

    private CustomSearchView searchView;

    /**
     * An AsyncTask instance can be executed only once, so this field-held task runs a single load
     * per activity instance. As an anonymous inner class it keeps a reference to the activity.
     */
    private AsyncTask<Void, Void, List<Medicine>> loadTask = new AsyncTask<Void, Void, List<Medicine>>() {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPreExecute runs on the main thread before the background work. The timing log is
            // written only when AppConfig.initialized is true.
            onLoadingStart();
            if (AppConfig.initialized) {
                Log.d("MedicineTask", "task start time: " + System.currentTimeMillis());
            }
        }

        @Override
        protected List<Medicine> doInBackground(Void... voids) {
            // Runs off the main thread, so it uses the application context and touches no views.
            return Medicine.loadMedicines(getApplicationContext());
        }

        @Override
        protected void onPostExecute(List<Medicine> medicines) {
            super.onPostExecute(medicines);
            // onLoadFinish is called directly on the main thread. The message with what = 200 then
            // goes straight to onMessage, not through a Handler.
            MedicineLetterActivity.this.onLoadFinish(medicines);
            Message msg = Message.obtain();
            msg.what = 200;
            MedicineLetterActivity.this.onMessage(msg);
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_sticky_listview);
        BK.bind(this);

        findViews();
        new HeaderView(this).setTitle(R.string.medicine_title);

        // The search view must exist before the load finishes, because onLoadFinish hands it the
        // adapter's filter.
        searchView = new CustomSearchView(this).setEmptyToast(R.string.medicine_search_tip).setHint(R.string.medicine_search_tip);

        letterListView.setOnTouchingLetterChangedListener(this);
        // The letter listener is already set when the load starts; onTouchingLetterChanged skips
        // its work until onLoadFinish has created the adapter.
        AsyncTaskCompat.executeCompat(loadTask, new Void[0]);
    }

    private void findViews() {
        stickyListView = (StickyListHeadersListView) BK.findView(this, R.id.list_view);
        letterListView = (LetterListView) BK.findView(this, R.id.letterlistview);
    }

    @Override
    protected int getLoadViewId() {
        // Returns the id of the progress view for the base class.
        return R.id.pb_loading;
    }

    @Override
    protected int getContentViewId() {
        // The sticky list is the content view that the base class pairs with the progress view.
        return R.id.list_view;
    }

    @Override
    public void onLoadFinish(List<Medicine> medicines) {
        // Replaces the adapter each time it is called. The search view gets the new adapter's
        // filter, so typed queries filter this adapter's list.
        adapter = new MedicineLetterAdapter(this, medicines);
        searchView.setFilter(adapter.getFilter());
        stickyListView.setAdapter(adapter);
        stickyListView.setOnItemClickListener(this);
    }

    @Override
    public void onTouchingLetterChanged(final String s, final int sectionIndex) {
        if (adapter != null) {
            // The list's sections are only the letters it holds: the section is found by the letter.
            Character[] letters = adapter.getSectionLetters();
            // Example: with section letters {A, C, D} and a touched "c", the loop matches index 1
            // and scrolls to the first row of section 1. The sectionIndex argument is not used,
            // and a letter with no match leaves the position unchanged.
            for (int section = 0; section < letters.length; section++) {
                if (s.equalsIgnoreCase(String.valueOf(letters[section]))) stickyListView.setSelection(adapter.getPositionForSection(section));
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is cast to Medicine, so the adapter's items must be Medicine. Its medicineId and
        // medicineName go out as "class_id" and "class_name".
        Medicine item = (Medicine) stickyListView.getItemAtPosition(position);
        Intent intent = new Intent(this, MedicineDetailActivity.class);
        intent.putExtra("class_id", item.medicineId);
        intent.putExtra("class_name", item.medicineName);
        startActivity(intent);
    }
}
