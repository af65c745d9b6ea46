/*
 * Recycler adapter for an hour picker. It inflates the scroll-selector item layout, binds it as a
 * text-only view and shows each numeric item as a whole hour.
 */
package app.widget.helpers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bravivan.miaowu.R;

import androidx.viewbinding.ViewBinding;

import app.ui.BaseBindingAdapter;
import app.binding.TextOnlyBinding;

public final class HourAdapter extends BaseBindingAdapter {

    public HourAdapter(@NonNull Context context) {
        super(context);
    }

    @Override
    public ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return TextOnlyBinding.bind(inflater.inflate(R.layout.item_scroll_selector, parent, false));
    }

    @Override
    public ViewBinding bindView(View view) {
        return TextOnlyBinding.bind(view);
    }

    @Override
    public void bindItem(ViewBinding binding, Object itemData, int position) {
        TextOnlyBinding itemBinding = (TextOnlyBinding) binding;
        // Items must be Numbers. The tens and units digits are joined, so 9 becomes "09:00" and 14
        // becomes "14:00". Larger values keep their leading digits, so 123 becomes "123:00".
        int data = ((Number) itemData).intValue();
        // 两位小时数，如 09:00
        String text = "" + data / 10 + data % 10 + ":00";
        itemBinding.textView.setText(text);
    }
}
