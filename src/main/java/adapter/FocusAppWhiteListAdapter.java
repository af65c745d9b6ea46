/*
 * Binds one app per row of a checkable list. Each row shows the app's icon, its name run through
 * AppUtils.highlight with the current keyword, and a check mark taken from checkedMap by package
 * name. Row clicks go to the base adapter's bindItemClick with the AppInfo and its position.
 * Callers change keyword or checkedMap directly, since both are public and nothing here redraws
 * rows. The rows must then be refreshed by the caller for a change to show.
 */
package adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.binding.CheckableItemBinding;
import com.melvitix.tools.bean.AppInfo;
import com.bravivan.miaowu.R;
import app.ui.BaseBindingAdapter;
import com.melvitix.tools.utils.AppUtils;

import java.util.Map;

public final class FocusAppWhiteListAdapter extends BaseBindingAdapter {
    /**
     * Read afresh on every bind, so a new value only appears on rows bound after it was set.
     */
    public String keyword;
    /**
     * A row is checked when this map holds a non-null value under the app's package name. A null
     * map leaves every row unchecked.
     */
    public Map<String, String> checkedMap;

    @Override
    public final ViewBinding bindView(View view) {
        return CheckableItemBinding.bind(view);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_focus_app_white_list, parent, false);
        return CheckableItemBinding.bind(view);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object item, int position) {
        CheckableItemBinding binding = (CheckableItemBinding) viewBinding;
        AppInfo appInfo = (AppInfo) item;
        binding.iconView.setImageDrawable(appInfo.getAppIcon());
        String name = appInfo.getAppName();
        String kw = this.keyword;
        SpannableString highlighted = AppUtils.INSTANCE.highlight(name, kw, ContextCompat.getColor(context, R.color._00C6ED), null);
        TextView textView = binding.textView;
        Object[] spans = highlighted.getSpans(0, highlighted.length(), ClickableSpan.class);
        boolean hasClickableSpans = !(spans.length == 0);
        // Taps only reach a ClickableSpan through LinkMovementMethod. Highlight color 0 stops a
        // tinted box from being drawn behind a tapped span.
        if (hasClickableSpans) {
            textView.setHighlightColor(0);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        textView.setText(highlighted);
        ImageView imageView = binding.checkView;
        Map<String, String> map = this.checkedMap;
        imageView.setImageResource((map != null ? map.get(appInfo.getPackageName()) : null) != null ? R.mipmap.icon_focus_app_white_list_checked : R.mipmap.icon_focus_app_white_list_uncheck);
        ConstraintLayout constraintLayout = binding.root;
        bindItemClick(constraintLayout, binding, appInfo, position);
    }

    public FocusAppWhiteListAdapter(Context context) {
        super(context);
    }
}
