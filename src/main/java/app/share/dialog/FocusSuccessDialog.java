/*
 * Full-screen dialog that shows the medals won in a focus session as a horizontally paged carousel
 * over a blurred copy of the caller's view. initViews adjusts the ViewPager2's inner RecyclerView
 * so neighbouring pages stay visible, sets the page limit and a MedalPageTransformer, and fills a
 * MedalAdapter with the medal list. The close icon is the only view wired to dismiss. medals must
 * be non-null, or the constructor throws.
 */
package app.share.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melvitix.tools.utils.SizeUtils;
import com.melvitix.tools.utils.TimeUtils;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import com.bravivan.miaowu.databinding.DialogFocusSuccessMedalBinding;
import app.binding.ListItemBinding;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.ui.BaseBindingAdapter;
import app.ui.BaseDialogFragment;

import androidx.viewbinding.ViewBinding;

public final class FocusSuccessDialog extends BaseDialogFragment<DialogFocusSuccessMedalBinding> {

    public final List<MedalBean> medals;
    public final Function0<View> viewProvider;
    public final FocusSuccessBindingInflater bindingInflater;

    public FocusSuccessDialog(List<MedalBean> medals, Function0<? extends View> viewProvider) {
        Intrinsics.checkNotNullParameter(medals, "medals");
        this.medals = medals;
        this.viewProvider = (Function0<View>) viewProvider;
        this.bindingInflater = FocusSuccessBindingInflater.INSTANCE;
    }

    @Override
    public final void initViews() {
        super.height = -1;
        super.animationRes = R.style.dialog_anim_fade;

        getBinding().glassView.blurView(viewProvider.invoke());

        // A ViewPager2's first child is its internal RecyclerView; the check only guards the cast
        // if the pager's structure differs.
        View view = getBinding().viewPager.getChildAt(0);
        if (view != null && view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

            // Padding both sides by the same amount with clipToPadding off makes the current page
            // narrower and lets the neighbouring pages draw inside the padding.
            int right = (int) SizeUtils.INSTANCE.getPx(68f);
            view.setPadding(right, 0, right, 0);

            recyclerView.setClipToPadding(false);
        }

        // ViewPager2 rejects a limit below 1 other than its default, so a single medal (which
        // would give 0) keeps the default. With three medals the limit is 2, keeping every page
        // attached from either end.
        if (medals.size() > 1) {
            getBinding().viewPager.setOffscreenPageLimit(medals.size() - 1);
        }
        getBinding().viewPager.setPageTransformer(new MedalPageTransformer((int) SizeUtils.INSTANCE.getPx(34f)));
        MedalAdapter adapter = new MedalAdapter(requireContext());
        // Loads the medal list into the adapter with the second argument left at its default,
        // before the adapter is attached to the pager.
        BaseBindingAdapter.updateData$default(adapter, medals, null, 2, null);
        getBinding().viewPager.setAdapter(adapter);
    }

    @Override
    public final void initData() {
        getBinding().ivClose.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Integer val = view == null ? null : view.getId();
        if (val != null && val == R.id.iv_close) {
            dismissDialog();
        }
    }

    @Override
    public final Function1<LayoutInflater, DialogFocusSuccessMedalBinding> bindingInflater() {
        return bindingInflater;
    }

    public static final class MedalAdapter extends BaseBindingAdapter {

        @Override
        public final ViewBinding bindView(View view) {
            return ListItemBinding.bind(view);
        }

        @Override
        public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // The item is inflated against the pager's parent for its layout params but not
            // attached, because the RecyclerView adds it itself.
            return ListItemBinding.bind(layoutInflater.inflate(R.layout.item_focus_success_medal, parent, false));
        }

        @Override
        public final void bindItem(ViewBinding viewBinding, Object data, int position) {
            ListItemBinding binding = (ListItemBinding) viewBinding;
            MedalBean medalBean = (MedalBean) data;

            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(medalBean, "data");
            binding.imageView.setImageResource(medalBean.getIcon(context));
            binding.titleView.setText(medalBean.getTitle());
            binding.subtitleView.setText(medalBean.getSubtitle());
            // The gain time is formatted as year.month.day after a fixed label; the icon comes
            // from getIcon, which takes the adapter's context.
            binding.timeView.setText("赢得日期：" + TimeUtils.INSTANCE.longToString(
                    medalBean.getGainTime(), "yyyy.MM.dd"
            ));
        }

        public MedalAdapter(Context context) {
            super(context);
        }
    }
}
