/*
 * Shows one question of a paged questionnaire: its title, its options as a checkable list, a
 * "position/count" label and back/next buttons. The question and the total count arrive through
 * the newInstance arguments. They are read in onCreate or onCreateView and must be set before
 * onViewCreated fills the views. Toggling an option goes through ListItemCheckAdapter, which posts
 * a CheckEvent. The buttons post a PositionEvent with the position one lower or one higher, and
 * QuestionListActivity reacts to both events on the shared bus.
 */
package com.lanrelor.rubik.symptom;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.symptom.adapter.ListItemCheckAdapter;
import com.lanrelor.rubik.symptom.event.PositionEvent;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.activitys.base.BaseFragment;

public class QuestionFragment extends BaseFragment {

    TextView title;

    Button lastButton;

    Button nextButton;

    TextView currentText;

    ListView listView;

    /**
     * Total number of questions in the set; it feeds the counter label and is carried in every
     * PositionEvent.
     */
    int count;

    /**
     * Question shown here; its position is 1-based, as stamped by QuestionFragmentStateAdapter.
     */
    ListItemQuestion question;

    private ListItemCheckAdapter adapter;

    /**
     * The bundle key for the question is "questions" in the arguments but "question" in saved
     * state, so each read path uses its own key.
     */
    public static QuestionFragment newInstance(ListItemQuestion question, int size) {
        QuestionFragment f = new QuestionFragment();
        Bundle b = new Bundle();
        b.putParcelable("questions", question);
        b.putInt("count", size);
        f.setArguments(b);
        return f;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null == savedInstanceState) {
            Bundle args = getArguments();
            if (args != null) {
                count = args.getInt("count");
                question = args.getParcelable("questions");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            count = savedInstanceState.getInt("count");
            question = savedInstanceState.getParcelable("question");
        }
    }

    /**
     * Builds the adapter once over the question's own item list, so checked flags set by toggling
     * stay in those items and are reused when the view is recreated.
     */
    private void initAdapter() {
        if (adapter == null) {
            adapter = new ListItemCheckAdapter(getActivity(), question.items);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("count", count);
        outState.putParcelable("question", question);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (null == savedInstanceState) {
            Bundle args = getArguments();
            if (args != null) {
                count = args.getInt("count");
                question = args.getParcelable("questions");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
        }
        View view = inflater.inflate(R.layout.layout_fragment_symptom_question, container, false);
        initViews(view);
        return view;
    }

    private void initViews(View view) {

        title = BK.findView(view, R.id.symptom_question_title);
        lastButton = BK.findView(view, R.id.last);
        nextButton = BK.findView(view, R.id.next);
        currentText = BK.findView(view, R.id.symptom_question_current);
        listView = BK.findView(view, R.id.list_view);

        lastButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPrevious();
            }
        });

        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goNext();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        title.setText(question.title);
        // Button labels follow the position. A single question gets a disabled first button and
        // submit, position 1 gets a disabled first button and next, the last position gets back
        // and submit, and any other gets back and next. Example: count 5 at position 5 shows back
        // and submit.
        if (count == 1) {
            lastButton.setText(R.string.frist);
            lastButton.setBackgroundResource(R.drawable.bg_frist_select);
            lastButton.setEnabled(false);
            nextButton.setText(R.string.submit);
        } else {
            if (question.position == 1) {
                lastButton.setText(R.string.frist);
                lastButton.setBackgroundResource(R.drawable.bg_frist_select);
                lastButton.setEnabled(false);
                nextButton.setText(R.string.next);
            } else {
                if (question.position == count) {
                    lastButton.setText(R.string.last);
                    nextButton.setText(R.string.submit);
                } else {
                    lastButton.setText(R.string.last);
                    nextButton.setText(R.string.next);
                }
            }
        }
        // For position 3 of 5 this shows "3/5".
        currentText.setText(String.valueOf(question.position + "/" + count));
        initAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter flips the item, posts the CheckEvent and redraws only the tapped
                // row.
                adapter.onItemToggled(position, view);
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        BK.bind(this);
    }

    /**
     * At position 5 of 5 this posts 6, which QuestionListActivity treats as going past the end, so
     * it opens the result list.
     */
    public void goNext() {
        BusProvider.getInstance().post(new PositionEvent(question.position + 1, count));
    }

    /**
     * From the back button, which is disabled at position 1, the posted position is always at
     * least 1.
     */
    public void goPrevious() {
        BusProvider.getInstance().post(new PositionEvent(question.position - 1, count));
    }

}
