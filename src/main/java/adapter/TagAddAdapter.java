/*
 * Renders a list of titled tag groups, each row showing its title above a six-column grid of tag
 * icons. TagAddAdapter binds each ItemBean row and gives the row's nested RecyclerView a fresh
 * TagChildAdapter, fed with the bean's integer tags. TagChildAdapter turns each integer into a
 * mipmap icon looked up by name. A tap on an icon goes to TagItemAnimator, which forwards the tag
 * integer to onTagSelected on the owning TagAddAdapter, so a caller must set that callback to
 * learn which tag was picked.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bravivan.miaowu.R;

import java.util.List;

import app.binding.ImageBinding;
import app.binding.RecyclerTextBinding;
import app.ui.BaseBindingAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TagAddAdapter extends BaseBindingAdapter {
    /**
     * Receives the tapped tag value; while it is null, taps still animate but report nothing.
     */
    public Function1<? super Integer, Unit> onTagSelected;

    @Override
    public final ViewBinding bindView(View obj) {
        return RecyclerTextBinding.bind(obj);
    }

    @Override
    public final void bindItem(ViewBinding viewBinding, Object obj, int position) {
        RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) viewBinding;
        ItemBean itemBean = (ItemBean) obj;
        Intrinsics.checkNotNullParameter(recyclerTextBinding, "binding");
        Intrinsics.checkNotNullParameter(itemBean, "data");
        recyclerTextBinding.tv.setText(itemBean.title);
        // A new GridLayoutManager and a new child adapter are built on each bind, so a recycled
        // row gets the current bean's tags and listener rather than those of the row it showed
        // before.
        recyclerTextBinding.rv.setLayoutManager(new GridLayoutManager(this.context, 6));
        RecyclerView recyclerView = recyclerTextBinding.rv;
        BaseBindingAdapter adapter = new TagChildAdapter(this.context);
        adapter.updateData(itemBean.tags, null);
        // Child taps go through a TagItemAnimator holding this adapter, which reads onTagSelected
        // at tap time, so the callback can be set or replaced after rows are bound.
        adapter.itemClickListener = new TagItemAnimator(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // Inflates with attachToRoot false so that the RecyclerView attaches the row itself.
        return RecyclerTextBinding.bind(layoutInflater.inflate(R.layout.item_tag_add, viewGroup, false));
    }

    public TagAddAdapter(Context context) {
        super(context);
    }

    /**
     * Value holder for one row: title is shown as text and tags are the integers turned into
     * icons.
     */
    public static final class ItemBean {
        public final String title;
        public final List<Integer> tags;

        public ItemBean(String str, List<Integer> list) {
            this.title = str;
            this.tags = list;
        }

        public final String toString() {
            // The printed labels are key and value, not the field names title and tags.
            return new StringBuilder("ItemBean(key=").append(this.title).append(", value=").append(this.tags).append(')').toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemBean)) {
                return false;
            }
            ItemBean itemBean = (ItemBean) obj;
            if (!Intrinsics.areEqual(this.title, itemBean.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tags, itemBean.tags)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Computes 31 * title hash + tags hash; both fields must be non-null here, since
            // hashCode is called on each directly.
            return this.tags.hashCode() + (this.title.hashCode() * 31);
        }
    }

    /**
     * Adapter for the icons inside one row; each of its items is one tag integer.
     */
    public static final class TagChildAdapter extends BaseBindingAdapter {
        public TagChildAdapter(Context context) {
            super(context);
            Intrinsics.checkNotNullParameter(context, "context");
        }

        @Override
        public final ViewBinding bindView(View obj) {
            return ImageBinding.bind(obj);
        }

        @Override
        public final void bindItem(ViewBinding viewBinding, Object obj, int position) {
            ImageBinding imageBinding = (ImageBinding) viewBinding;
            int intValue = ((Number) obj).intValue();
            Intrinsics.checkNotNullParameter(imageBinding, "binding");
            ImageView imageView = imageBinding.iv;
            Context context = this.context;
            // Builds a resource name such as icon_focus_type_3 for tag 3 and looks it up as a
            // mipmap in the app's own package; getIdentifier returns 0 when no resource has that
            // name.
            String iconName = Intrinsics.stringPlus("icon_focus_type_", Integer.valueOf(intValue));
            Intrinsics.checkNotNullParameter(context, "<this>");
            Intrinsics.checkNotNullParameter(iconName, "name");
            imageView.setImageResource(context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName()));
            ImageView imageView2 = imageBinding.iv;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iv");
            // Passes the view, binding, tag value and position to the base adapter's click wiring;
            // these are the four arguments that TagItemAnimator.invoke unpacks in the same order.
            bindItemClick(imageView2, imageBinding, intValue, position);
        }

        @Override
        public final ViewBinding inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            return ImageBinding.bind(layoutInflater.inflate(R.layout.item_tag_add_child, viewGroup, false));
        }
    }
}
