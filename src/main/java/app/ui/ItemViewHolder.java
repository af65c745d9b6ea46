/*
 * RecyclerView holder that keeps only the item view; BaseBindingAdapter rebuilds the binding from
 * it on each bind.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public ItemViewHolder(View view) {
        super(view);
    }
}
