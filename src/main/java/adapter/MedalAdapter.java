/*
 * Binds each MedalBean to a row with its icon, a subtitle and a title. In the title, the bean's
 * highlight text is marked through AppUtils2.setClickableSpan in a color resource. Medals not yet
 * gained are drawn faded, and row clicks go to bindItemClick with the bean.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.SubtitleItemBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;
import app.ui.BaseBindingAdapter;
import app.utils.AppUtils2;

public final class MedalAdapter extends BaseBindingAdapter {
    @Override
    public final ViewBinding bindView(View view) {
        return SubtitleItemBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_medal, parent, false);
        return SubtitleItemBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        SubtitleItemBinding binding = (SubtitleItemBinding) viewBinding;
        MedalBean medalBean = (MedalBean) item;
        binding.imageView.setImageResource(medalBean.getIcon(context));
        SpannableString title = AppUtils2.setClickableSpan(medalBean.getTitle(), medalBean.getHighlight(), ContextCompat.getColor(context, R.color._F7764F), null, 22);
        binding.titleView.setText(title);
        binding.subtitleView.setText(medalBean.getSubtitle());
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, medalBean, position);
        // Only a gained value of exactly 1 shows the row at full opacity; 0 or any other value
        // gives alpha 0.2. Alpha is set on every bind, so a recycled row never keeps the previous
        // medal's value.
        binding.root.setAlpha(medalBean.getGained() == 1 ? 1.0f : 0.2f);
    }

    public MedalAdapter(Context context) {
        super(context);
    }
}
