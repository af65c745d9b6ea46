/*
 * Binds AppInfo items to rows that show only the app's icon and name, with no keyword highlighting
 * and no check state. Row clicks go to bindItemClick with the item and its position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.IconCheckBinding;
import com.melvitix.tools.bean.AppInfo;
import com.bravivan.miaowu.R;
import app.ui.BaseBindingAdapter;
import androidx.viewbinding.ViewBinding;

public final class FocusingAppWhiteListAdapter extends BaseBindingAdapter {
    @Override
    public final ViewBinding bindView(View view) {
        return IconCheckBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_focusing_app_white_list, parent, false);
        return IconCheckBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        IconCheckBinding binding = (IconCheckBinding) viewBinding;
        AppInfo appInfo = (AppInfo) item;
        binding.iconView.setImageDrawable(appInfo.getAppIcon());
        // The name is set as plain text, so no span handling or movement method is needed here.
        binding.textView.setText(appInfo.getAppName());
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, appInfo, position);
    }

    public FocusingAppWhiteListAdapter(Context context) {
        super(context);
    }
}
