/*
 * A generic BaseAdapter over a List<E>. getView inflates the subclass's layout for each new row,
 * creates a holder through createFactory, and keeps that holder in the row's tag. Recycled rows
 * reuse the holder from the tag. Every getView then calls holder.init with the item, its position
 * and this adapter. Each mutator that changes the list calls notifyDataSetChanged afterwards.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class FactoryAdapter<E> extends BaseAdapter
{
    /**
     * The two-argument constructor stores the caller's list reference as is, so add and addAll
     * also change the caller's list.
     */
    protected List<E> items;
    protected final LayoutInflater inflater;

    public FactoryAdapter( Context context )
    {
        this( context, new ArrayList<E>() );
    }

    public FactoryAdapter( Context context, List<E> items )
    {
        this.inflater = LayoutInflater.from( context );
        this.items = items;
    }

    public void add( E obj )
    {
        if ( obj != null )
        {
            items.add( obj );
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike add(E), this overload adds null elements. A null or empty array adds nothing and does
     * not notify.
     */
    public void add( E[] items )
    {
        if ( items != null && items.length > 0 )
        {
            for ( E obj : items )
            {
                this.items.add( obj );
            }
            notifyDataSetChanged();
        }
    }


    public void addAll(Collection<? extends E> collection){
        if( collection != null ){
            items.addAll( collection );
            notifyDataSetChanged();
        }
    }

    /**
     * Swaps the list reference instead of copying. A collection that is not a List makes the cast
     * throw ClassCastException.
     */
    public void setItems(Collection<? extends E> collection){
        if( collection != null ){
            items = (List<E>) collection;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return this.items == null ? 0 : items.size();
    }

    @Override
    public E getItem( int position )
    {
        return items.get( position );
    }

    @Override
    public long getItemId( int position )
    {
        // The id is just the position, so ids shift whenever items are inserted or removed.
        return position;
    }


    @Override
    public View getView( int position, View convertView, ViewGroup parent )
    {
        ViewHolderFactory<E> holder;
        if ( convertView == null )
        {
            convertView = inflater.inflate( getLayoutResourceId(), parent, false );
            holder = createFactory( convertView );
            convertView.setTag( holder );
        } else
        {
            // A recycled row is assumed to come from this adapter's own layout, so its tag holds a
            // ViewHolderFactory<E>.
            holder = (ViewHolderFactory<E>) convertView.getTag();
        }
        holder.init( getItem( position ), position, this );
        return convertView;
    }

    /**
     * 返回布局文件的资源ID
     *
     * @return 布局资源ID
     */
    protected abstract int getLayoutResourceId();

    protected abstract ViewHolderFactory<E> createFactory( View view );

    public interface ViewHolderFactory<E>
    {
        /**
         * The adapter is passed so a holder can call back into it, for example to read other
         * items.
         */
        void init( E item, int position, FactoryAdapter<E> adapter );
    }

    /**
     * getView only ever calls the three-argument init, so the two-argument one runs only if an
     * implementation calls it itself.
     */
    public interface ViewHolderFactory2<E> extends ViewHolderFactory<E> {
        void init(E item, int position);
    }

    /**
     * Forwards the three-argument init to init(E), which does nothing here, so subclasses only
     * need to override init(E).
     */
    public static class ViewHolderFactoryAdapter<E> implements ViewHolderFactory<E>
    {
        @Override
        public void init( E item, int position, FactoryAdapter<E> adapter)
        {
            init(item);
        }

        /**
         * 初始化方法
         * @param item 数据对象
         */
        public void init(E item){

        }
    }

    public interface AdapterSingleKeyListener{
        String getKey();
    }
}
