/*
 * Shows medals as icon tiles. A tile is faded when its medal is not gained, and a marker view
 * shows when it is worn. No click binding is made, so the tiles are display only.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding.WearItemBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import app.ui.BaseBindingAdapter;

public final class MyMedalAdapter extends BaseBindingAdapter {
    @Override
    public final ViewBinding bindView(View view) {
        return WearItemBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_my_medal, parent, false);
        return WearItemBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        WearItemBinding binding = (WearItemBinding) viewBinding;
        MedalBean medalBean = (MedalBean) item;
        binding.imageView.setImageResource(medalBean.getIcon(context));
        binding.root.setAlpha(medalBean.getGained() == 1 ? 1.0f : 0.2f);
        // 0 and 8 are View.VISIBLE and View.GONE. Only a wore value of 1 shows the marker, and
        // GONE also frees its layout space.
        binding.wearView.setVisibility(medalBean.getWore() == 1 ? 0 : 8);
    }

    public MyMedalAdapter(Context context) {
        super(context);
    }
}
