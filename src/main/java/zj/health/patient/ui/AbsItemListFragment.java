/*
 * Shows a ListView over the items list and builds the adapter and request through the subclass
 * hooks. As the request reports start, failure or a page, it toggles a full-screen progress view,
 * an empty text and, for paged lists, a footer. The request calls back onLoadingStart, then
 * onMessage or onLoadFinish. The loading flag is set before each request and cleared by those
 * callbacks, which keeps onScroll from asking for a page twice. items and request live on the
 * fragment, not the view, so a recreated view reuses what was loaded.
 */
package zj.health.patient.ui;

import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.R;

import java.util.List;

import zj.health.patient.OnLoadingDialogListener;
import zj.health.patient.activitys.base.BaseFragment;

/**
 * The list screen behind PagedItemFragment, PagedItemMultiTypeFragment and
 * ItemListMultiTypeFragment: a list over items, filled by the request that createRequest gives.
 * The first page loads when the fragment's activity is created; a paged list asks for the next
 * page (requestNext) when its last row comes into sight while the request hasMore.
 */
abstract class AbsItemListFragment<D extends List<E>, E, A extends BaseAdapter> extends BaseFragment
        implements OnLoadingDialogListener<D>, AbsListView.OnScrollListener {

    /**
     * Created once by createList and kept while the fragment lives; the adapter and every loaded
     * page share this same list.
     */
    protected D items;
    private A adapter;
    private ListPagerRequestListener request;
    /**
     * Set by the subclass constructor. When false, there is no footer and no scroll listener, so
     * only the first page is ever requested.
     */
    private final boolean paged;
    /**
     * True from a request's start until onMessage or onLoadFinish; it stops onScroll from sending
     * repeated requests.
     */
    private boolean loading;
    private boolean itemClicked;

    private ListView listView;
    protected TextView emptyView;
    private View progressView;
    private View footerView;
    private TextView footerText;

    AbsItemListFragment(boolean paged) {
        this.paged = paged;
    }

    /**
     * The list shown before anything is loaded; loaded pages are added to it.
     */
    protected abstract D createList();

    protected abstract ListPagerRequestListener createRequest();

    protected abstract A createAdapter(D items);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_list, container, false);
        listView = (ListView) view.findViewById(R.id.list_view);
        emptyView = (TextView) view.findViewById(R.id.empty);
        progressView = view.findViewById(R.id.listview_loading);
        View footer = inflater.inflate(R.layout.list_view_foot, listView, false);
        footerView = footer.findViewById(R.id.list_view_foot_layout);
        footerText = (TextView) footer.findViewById(R.id.list_foot_loading_text);
        // The footer is added before onActivityCreated sets the adapter, which older ListView
        // versions require. It is added as not selectable, so tapping it reports no item click.
        if (paged) listView.addFooterView(footer, null, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On a recreated view the existing items and request are kept, and the first page is
        // requested only while the list is still empty.
        if (items == null) items = createList();
        adapter = createAdapter(items);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onListItemClick(listView, view, position, id);
            }
        });
        if (paged) listView.setOnScrollListener(this);
        if (request == null) request = createRequest();
        if (items.isEmpty()) {
            loading = true;
            request.requestIndex();
        }
    }

    /**
     * Subclasses call super first, then act on the row only if isItemClickable().
     */
    public void onListItemClick(ListView l, View v, int position, long id) {
        // Header rows shift positions: with one header, position 0 gives index -1 and no click. A
        // position past the loaded rows also gives no click.
        int index = position - l.getHeaderViewsCount();
        itemClicked = index >= 0 && items != null && index < items.size();
    }

    /**
     * Whether the last click (onListItemClick) hit a loaded row while the fragment is attached.
     */
    public boolean isItemClickable() {
        return isUsable() && itemClicked;
    }

    public boolean isUsable() {
        return getActivity() != null;
    }

    public boolean hasItems() {
        return items != null && !items.isEmpty();
    }

    public ListView getListView() {
        return listView;
    }

    public ListPagerRequestListener getRequest() {
        return request;
    }

    /**
     * Empties the list and loads the first page again (e.g. after the request's filter changed).
     */
    public void reload() {
        // Clearing and notifying first keeps the adapter from showing stale rows while the new
        // first page loads.
        items.clear();
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(View.GONE);
        loading = true;
        request.requestIndex();
    }

    public void setEmptyText(int resId) {
        emptyView.setText(resId);
    }

    /**
     * The text under the list while the next page loads.
     */
    public int getLoadMoreText() {
        return R.string.list_load_more;
    }

    public void addItems(List<E> data) {
        if (data != null) items.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadingStart() {
        loading = true;
        // The flag is updated even after the view is gone, so a later view starts from the right
        // loading state.
        if (getView() == null) return;
        // With rows already shown, the footer tells that more is loading; an empty list shows the
        // full progress view instead.
        if (hasItems()) {
            footerText.setText(getLoadMoreText());
            footerView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            progressView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onMessage(Message message) {
        // Ends any load, successful or not, and shows the empty text only when nothing has been
        // loaded.
        loading = false;
        if (getView() == null) return;
        progressView.setVisibility(View.GONE);
        footerView.setVisibility(View.GONE);
        emptyView.setVisibility(hasItems() ? View.GONE : View.VISIBLE);
    }

    /**
     * A loaded page: its items are added to the list.
     */
    @Override
    public void onLoadFinish(D data) {
        loading = false;
        if (getView() == null) return;
        addItems(data);
        emptyView.setVisibility(hasItems() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount counts the footer too. With 20 items plus the footer, first visible 12
        // plus 9 visible reaches 21, so the next page is asked for once. The flag then blocks
        // further calls until that page or a message arrives.
        if (!loading && hasItems() && firstVisibleItem + visibleItemCount >= totalItemCount
                && request != null && request.hasMore()) {
            loading = true;
            request.requestNext();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }
}
