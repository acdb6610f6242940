/*
 * Base list adapter whose rows can use different layouts. Each item reports its own view type, and
 * getView uses that type to choose the layout and holder when a new row must be inflated. ListView
 * hands back a recycled view only of the same type, so the holder stored in the tag matches that
 * type's layout. getItem returns an Object and delegates to the typed getItemAt.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import zj.health.patient.model.MultiTypeViewTypeListener;

/**
 * BaseAdapter reports one view type by default, so subclasses must override getViewTypeCount to
 * exceed every value their items return from getViewType.
 */
public abstract class MultiTypeFactoryAdapter<E extends MultiTypeViewTypeListener> extends BaseAdapter {
    private final LayoutInflater inflater;
    protected List<E> items;

    @Override
    public Object getItem(int position) {
        return getItemAt(position);
    }

    public MultiTypeFactoryAdapter(Context context, List<E> items) {
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return (items == null) ? 0 : items.size();
    }

    public E getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    protected abstract MultiTypeViewHolderFactory<E> createViewHolder(View view, int viewType);

    protected abstract int getItemLayout(int viewType);

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getViewType();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MultiTypeViewHolderFactory<E> holder;
        int type = getItemViewType(position);
        if (convertView == null) {
            view = inflater.inflate(getItemLayout(type), parent, false);
            holder = createViewHolder(view, type);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MultiTypeViewHolderFactory<E>) view.getTag();
        }
        // The holder gets the adapter itself so it can use getCount for position-dependent
        // styling, as DetailKeyValueAdapter does.
        holder.bind(getItemAt(position), position, this);
        return view;
    }


    public static interface MultiTypeViewHolderFactory<E> {
        void bind(E data, int position, MultiTypeFactoryAdapter<?> fadapter);
    }
}
