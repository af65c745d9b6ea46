package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bravivan.miaowu.R;

import java.util.List;

import app.binding.ImageBinding;
import app.binding.RecyclerTextBinding;
import app.ui.BaseBindingAdapter;

/**
 * Row adapter for tag groups. Each row shows the group title above a 6-column grid of tag icons. A
 * tap on any icon in any row is reported through onTagSelected.
 */
public final class TagAddAdapter extends BaseBindingAdapter {
    /**
     * Receives the tapped tag id. While it is null, taps only animate.
     */
    public l4.l_2<? super Integer, c4.i_2> onTagSelected;

    @Override
    public final b1.a_2 bindView(View obj) {
        return RecyclerTextBinding.bind(obj);
    }

    @Override
    public final void onBindViewHolder(b1.a_2 viewBinding, Object obj, int position) {
        RecyclerTextBinding recyclerTextBinding = (RecyclerTextBinding) viewBinding;
        ItemBean itemBean = (ItemBean) obj;
        m4.i_2.e(recyclerTextBinding, "binding");
        m4.i_2.e(itemBean, "data");
        recyclerTextBinding.textView.setText(itemBean.title);
        // A new layout manager and child adapter are made on every bind. A recycled row therefore
        // never keeps the previous group's tags or click listener.
        recyclerTextBinding.recyclerView.setLayoutManager(new GridLayoutManager(this.context, 6));
        RecyclerView recyclerView = recyclerTextBinding.recyclerView;
        BaseBindingAdapter adapter = new TagChildAdapter(this.context);
        adapter.updateData(itemBean.tags, null);
        // The listener holds this outer adapter and reads onTagSelected at tap time. Setting the
        // callback after rows are bound still takes effect.
        adapter.itemClickListener = new TagItemAnimator(this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public final b1.a_2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        m4.i_2.e(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return RecyclerTextBinding.bind(layoutInflater.inflate(R.layout.item_tag_add, viewGroup, false));
    }

    public TagAddAdapter(Context context) {
        super(context);
    }

    public static final class ItemBean {
        public final String title;
        public final List<Integer> tags;

        public ItemBean(String str, List<Integer> list) {
            this.title = str;
            this.tags = list;
        }

        public final String toString() {
            return androidx.activity.b_2.a("ItemBean(key=").append(this.title).append(", value=").append(this.tags).append(')').toString();
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemBean)) {
                return false;
            }
            ItemBean itemBean = (ItemBean) obj;
            if (!m4.i_2.a(this.title, itemBean.title)) {
                return false;
            }
            if (!m4.i_2.a(this.tags, itemBean.tags)) {
                return false;
            }
            return true;
        }

        public final int hashCode() {
            // Uses the same two fields as equals, so equal beans hash alike.
            return this.tags.hashCode() + (this.title.hashCode() * 31);
        }
    }

    public static final class TagChildAdapter extends BaseBindingAdapter {
        public TagChildAdapter(Context context) {
            super(context);
            m4.i_2.e(context, "context");
        }

        @Override
        public final b1.a_2 bindView(View obj) {
            return ImageBinding.bind(obj);
        }

        @Override
        public final void onBindViewHolder(b1.a_2 viewBinding, Object obj, int position) {
            ImageBinding imageBinding = (ImageBinding) viewBinding;
            int intValue = ((Number) obj).intValue();
            m4.i_2.e(imageBinding, "binding");
            ImageView imageView = imageBinding.imageView;
            Context context = this.context;
            // The icon resource is found by name in this package's mipmap resources. getIdentifier
            // returns 0 when no resource has that name.
            String iconName = m4.i_2.m("icon_focus_type_", Integer.valueOf(intValue));
            m4.i_2.e(context, "<this>");
            m4.i_2.e(iconName, "name");
            imageView.setImageResource(context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName()));
            ImageView imageView2 = imageBinding.imageView;
            m4.i_2.d(imageView2, "binding.iv");
            // The tag id and adapter position are passed on to the item click listener.
            bindItemClick(imageView2, imageBinding, intValue, position);
        }

        @Override
        public final b1.a_2 inflateBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
            m4.i_2.e(viewGroup, "parent");
            return ImageBinding.bind(layoutInflater.inflate(R.layout.item_tag_add_child, viewGroup, false));
        }
    }
}
