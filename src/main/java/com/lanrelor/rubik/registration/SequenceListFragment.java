/*
 * Shows queue-number entries as a paged, refreshable list. The base fragment gets an empty list, a
 * SequenceNumListTask that reports back to this fragment, and a ListItemSequenceNumAdapter built
 * over that list.
 */
package com.lanrelor.rubik.registration;

import com.lanrelor.rubik.registration.adapter.ListItemSequenceNumAdapter;
import com.lanrelor.rubik.registration.model.SequenceNumModel;
import com.lanrelor.rubik.registration.task.SequenceNumListTask;

import java.util.ArrayList;
import java.util.List;

import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.ui.ListPagerRequestListener;
import zj.health.patient.ui.PagedItemRefreshFragment;

public class SequenceListFragment  extends PagedItemRefreshFragment<SequenceNumModel> {

    /**
     * Builds the fragment with no arguments, since nothing here reads any.
     */
    public static SequenceListFragment instance() {
        SequenceListFragment fragment = new SequenceListFragment();
        return fragment;
    }

    @Override
    protected List<SequenceNumModel> createList() {
        return new ArrayList<SequenceNumModel>();
    }

    @Override
    protected ListPagerRequestListener createRequest() {
        // getActivity() is non-null only while the fragment is attached, so the base class must
        // create the request after attachment.
        return new SequenceNumListTask(getActivity(), this);
    }

    @Override
    protected FactoryAdapter<SequenceNumModel> createAdapter(List<SequenceNumModel> items) {
        return new ListItemSequenceNumAdapter(getActivity(), items);
    }

}
