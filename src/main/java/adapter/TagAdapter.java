/*
 * Binds FocusTypeBean items to rows with the type's icon and its name run through
 * AppUtils.highlight with the current keyword. Text color depends on whether the id is 0. Row
 * clicks go to bindItemClick with the bean and its position.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.ImageTextBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;
import app.ui.BaseBindingAdapter;
import com.melvitix.tools.utils.AppUtils;

public final class TagAdapter extends BaseBindingAdapter {
    /**
     * Read on every bind, so after changing it the caller must refresh the rows for the new value
     * to appear.
     */
    public String keyword;

    @Override
    public final ViewBinding bindView(View view) {
        return ImageTextBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_tag, parent, false);
        return ImageTextBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        ImageTextBinding binding = (ImageTextBinding) viewBinding;
        FocusTypeBean focusTypeBean = (FocusTypeBean) item;
        binding.iv.setImageResource(focusTypeBean.getIcon(context));
        String name = focusTypeBean.getName();
        String kw = this.keyword;
        SpannableString highlighted = AppUtils.INSTANCE.highlight(name, kw, ContextCompat.getColor(context, R.color._00C6ED), null);
        TextView textView = binding.tv;
        Object[] spans = highlighted.getSpans(0, highlighted.length(), ClickableSpan.class);
        boolean hasClickableSpans = !(spans.length == 0);
        // LinkMovementMethod lets taps reach ClickableSpans, and highlight color 0 stops a tinted
        // box from being drawn behind a tapped span.
        if (hasClickableSpans) {
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(highlighted);
        Long id = focusTypeBean.getId();
        // Only an id of exactly 0 takes the _CED2D6 resource; a null or any other id takes
        // _364147.
        binding.tv.setTextColor(ContextCompat.getColor(context, (id == null || id.longValue() != 0L) ? R.color._364147 : R.color._CED2D6));
        ConstraintLayout constraintLayout = binding.rootView;
        bindItemClick(constraintLayout, binding, focusTypeBean, position);
    }

    public TagAdapter(Context context) {
        super(context);
    }
}
