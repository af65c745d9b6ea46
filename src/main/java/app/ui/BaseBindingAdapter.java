/*
 * RecyclerView adapter base that keeps its own item list and leaves layout work to ViewBinding
 * subclasses. onCreateViewHolder inflates a binding and keeps only its root view in an
 * ItemViewHolder. onBindViewHolder rebuilds the binding from that view through bindView(), then
 * passes it to bindItem() with the item and position. updateData replaces the whole list and
 * refreshes every row, and bindItemClick routes taps to itemClickListener as it stands at click
 * time.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import androidx.viewbinding.ViewBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public abstract class BaseBindingAdapter<B extends ViewBinding, T> extends RecyclerView.Adapter {
   public final Context context;
    /**
     * Raw list; entries are cast to T when bound, so it must hold only T values.
     */
    public final ArrayList data = new ArrayList();
    /**
     * May be null, in which case clicks do nothing. It is read at click time, so setting it after
     * binding still takes effect.
     */
    public Function4<? super View, ? super B, ? super T, ? super Integer, Unit> itemClickListener;

     public abstract ViewBinding inflateBinding( LayoutInflater inflater,  ViewGroup parent);
     public abstract B bindView( View itemView);
    public abstract void bindItem( B binding, T item, int position);

    public BaseBindingAdapter( Context context) {
        super();
        this.context = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The binding object is dropped here; only its root view survives in the holder.
        return new ItemViewHolder(this.inflateBinding(inflater, parent).getRoot());
    }

    @Override
    public final void onBindViewHolder( RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        View itemView = itemViewHolder.itemView;
        // Called on every bind because the holder stores no binding.
        B itemBinding = bindView(itemView);
        // position indexes data directly, so it must be below getItemCount().
        bindItem(itemBinding, (T) data.get(position), position);
    }


    @Override
    public final int getItemCount() {
        return data.size();
    }

    @SuppressLint("NotifyDataSetChanged")
    public void updateData( List<? extends T> data,  Function1<? super List<? extends T>, Unit> callback) {
        this.data.clear();
        // The adapter copies the items; the callback gets the caller's list after notifyDataSetChanged().
        this.data.addAll(data);
        // Redraws all rows without diffing; for example, replacing 10 items with 3 rebinds the 3
        // rows and removes the other 7.
        notifyDataSetChanged();
        if (callback != null) {
            callback.invoke(data);
        }
    }

    // Default-argument bridge; always updates without a callback
    public static void updateData$default(BaseBindingAdapter adapter, List list,  Function1 callback, int mask, Object marker) {
        // mask and marker are ignored, and any callback passed here is dropped.
        adapter.updateData(list, null);
    }
    public final void bindItemClick(View view,B binding, T item, final int position) {
        // Each bind attaches a fresh listener that captures this binding, item and position,
        // replacing whatever listener the view had.
        view.setOnClickListener( new BindingClickListener(this, binding, item, position));
    }
}
