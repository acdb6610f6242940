/*
 * Pager adapter for the questionnaire that builds every QuestionFragment up front when
 * setQuestions is called.
 */
package com.lanrelor.rubik.symptom.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.lanrelor.rubik.symptom.QuestionFragment;
import com.lanrelor.rubik.symptom.model.ListItemQuestion;

import java.util.ArrayList;

public class QuestionFragmentStateAdapter extends FragmentStatePagerAdapter {

    private ArrayList<QuestionFragment> fragments;

    private ArrayList<ListItemQuestion> questions;

    public QuestionFragmentStateAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Returns a fragment built in setQuestions; the pager asks only for positions below getCount,
     * which is the same list size.
     */
    @Override
    public Fragment getItem(int posotion) {
        return fragments.get(posotion);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    public void setQuestions(ArrayList<ListItemQuestion> questions) {
        this.questions = questions;
        if (questions != null) {
            fragments = new ArrayList<QuestionFragment>();
            for (ListItemQuestion question : questions) {
                // Stamps a 1-based position on each question before it is packed into the
                // fragment's arguments. With three questions they get 1, 2 and 3, and each
                // fragment gets count 3.
                question.position = questions.indexOf(question) + 1;
                fragments.add(QuestionFragment.newInstance(question, questions.size()));
            }
        }
    }

    @Override
    public int getCount() {
        return questions == null ? 0 : questions.size();
    }
}
