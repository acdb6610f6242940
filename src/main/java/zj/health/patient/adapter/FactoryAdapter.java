/*
 * Base list adapter for a single row layout. getView inflates getLayoutId only when no recycled
 * view is offered, keeps the holder from createViewHolder as the view's tag, and rebinds that
 * holder to the item at each position. Items live in one list: setItems swaps in a new list
 * reference and addItems appends to the current one. Both refresh the list view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryAdapter<E> extends BaseAdapter {
    protected final LayoutInflater inflater;
    /**
     * May be null when passed to the constructor; getCount then reports zero rows.
     */
    protected List<E> items;

    public FactoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        items = new ArrayList<E>();
    }

    public FactoryAdapter(Context context, List<E> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @SuppressWarnings("unchecked")
    public void setItems(Collection<? extends E> collection){
        if( collection != null ){
            // The collection is cast, not copied, so it must really be a List, or a
            // ClassCastException follows. Later addItems calls change the caller's own list.
            items = (List<E>) collection;
            notifyDataSetChanged();
        }
    }

    public void addItems(Collection<? extends E> items) {
        if (items != null) {
            // Appends in place, so the held list must be mutable.
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    @Override
    public E getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when items are inserted or
        // removed.
        return position;
    }

    protected abstract ViewHolderFactory<E> createViewHolder(View view);

    protected abstract int getLayoutId();

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolderFactory<E> holder;
        // A recycled view already carries its holder in the tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            view = inflater.inflate(getLayoutId(), parent, false);
            holder = createViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolderFactory<E>) view.getTag();
        }
        holder.bind(getItem(position), position, this);
        return view;
    }

    public static interface ViewHolderFactory<E> {
        void bind(E data, int position, FactoryAdapter<E> fadapter);
    }

    /**
     * Convenience holder for rows that need only the item: bind drops the position and adapter and
     * forwards to bindItem, which does nothing unless overridden.
     */
    public static class ViewHolderFactoryAdapter<E> implements ViewHolderFactory<E> {

        @Override
        public void bind(E data, int position, FactoryAdapter<E> fadapter) {
            bindItem(data);
        }

        public void bindItem(E data) {

        }
    }

    /**
     * Lets any item type supply the single line of text shown by StringFactroyAdapter.
     */
    public static interface AdapterSingleKeyListener {
        public String getText();
    }
}
