package zj.health.patient.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.pelvofen.httpclient.adapter.AppHttpPageRequest;

import hospital.stub.HospitalServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.adapter.FactoryAdapter;

/**
 * A paged list (PagedItemFragment) against the server stand-in's five-row list FW001 in pages of
 * two: each time its last row comes into sight it asks for the next page, until the last page.
 */
@RunWith(RobolectricTestRunner.class)
public class PagedItemFragmentTest {

    /** A task as the feature packages write them: the page request behind the list. */
    static class NotesTask extends RequestCallBackAdapter<List<String>> implements ListPagerRequestListener {
        final AppHttpPageRequest<List<String>> request;
        int sent;

        NotesTask(Activity activity, Object target) {
            super(activity, target);
            request = new AppHttpPageRequest<List<String>>(activity, this);
            request.setApiName("FW001");
            request.setPageSize(2);
        }

        public void requestIndex() { sent++; request.requestInit(); }
        public void requestNext() { sent++; request.request(); }
        public boolean hasMore() { return !request.isEnd(); }

        public List<String> parse(JSONObject json) {
            List<String> titles = new ArrayList<String>();
            JSONArray list = json.optJSONArray("list");
            for (int i = 0; i < list.length(); i++) titles.add(list.optJSONObject(i).optString("title"));
            return titles;
        }

        public void result(List<String> titles) { ((NotesFragment) listener).onLoadFinish(titles); }
    }

    public static class NotesFragment extends PagedItemFragment<String> {
        NotesTask task;

        protected List<String> createList() { return new ArrayList<String>(); }

        protected ListPagerRequestListener createRequest() { return task = new NotesTask(getActivity(), this); }

        protected FactoryAdapter<String> createAdapter(List<String> items) {
            return new FactoryAdapter<String>(getActivity(), items) {
                protected int getLayoutId() { return R.layout.list_item_singel_key; }

                protected ViewHolderFactory<String> createViewHolder(final View view) {
                    return new ViewHolderFactoryAdapter<String>() {
                        public void bindItem(String title) {
                            ((TextView) view.findViewById(R.id.list_item_single_key_text)).setText(title);
                        }
                    };
                }
            };
        }
    }

    @Test
    public void loadsPagesUntilTheLast() throws Exception {
        HospitalServer.start().reset();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NotesFragment fragment = new NotesFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        activity.getSupportFragmentManager().executePendingTransactions();

        // Each time the last row is in sight (also when the rows fill less than the screen) the
        // next page is asked for, one request at a time.
        long end = System.currentTimeMillis() + 20000;
        while (fragment.items.size() < 5 && System.currentTimeMillis() < end) {
            scrollToEnd(fragment);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(5, fragment.items.size());
        assertEquals("医保结算说明", fragment.items.get(4));
        assertEquals(3, fragment.task.sent);
        assertFalse(fragment.getRequest().hasMore());

        // At the end no more requests go out.
        scrollToEnd(fragment);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(3, fragment.task.sent);
        assertEquals(5, fragment.items.size());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.list_view_foot_layout).getVisibility());
        assertEquals(View.GONE, fragment.getView().findViewById(R.id.empty).getVisibility());
    }

    private static void scrollToEnd(NotesFragment fragment) {
        int rows = fragment.getListView().getAdapter().getCount();
        fragment.onScroll(fragment.getListView(), 0, rows, rows);
    }
}
