/*
 * Serves pages whose items are lists of ShowDaoMap, one list per page. Binding a page builds a
 * four-column grid with a fresh ShowAdapter and records it in adapterByPosition. It then passes to
 * toggleSelection each row whose show id matches, by m4.i_2.a, the ShowBean stored in UserStore
 * for this page index. Finally it installs a ShowClickHandler, which reports taps through
 * itemChangeListener and drops taps while clickEnabled is false.
 */
package adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CoinBinding;
import app.binding.ListOnlyBinding;
import com.bravivan.miaowu.R;
import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;
import l4.r_2;
import app.ui.BaseBindingAdapter;
import app.user.UserStore;

import java.util.LinkedHashMap;
import java.util.List;

public final class ShowPagerAdapter extends BaseBindingAdapter {
    /**
     * Receives the cell binding, the item, the page position and the row index from
     * ShowClickHandler. When null, taps only change the page's own selection.
     */
    public r_2<? super CoinBinding, ? super ShowDaoMap, ? super Integer, ? super Integer, c4.i_2> itemChangeListener;
    /**
     * Holds the latest ShowAdapter per page. Rebinding a page replaces its entry, and nothing here
     * removes entries.
     */
    public final LinkedHashMap<Integer, ShowAdapter> adapterByPosition = new LinkedHashMap<>();
    /**
     * Shared by every page, so a tap on one page blocks taps on all pages until the flag is set
     * true again.
     */
    public boolean clickEnabled = true;
    /**
     * The no-argument Handler uses the Looper of the thread that builds the adapter, so that
     * thread must have one.
     */
    public final Handler handler = new Handler();

    @Override
    public final b1.a_2 bindView(View view) {
        return ListOnlyBinding.bind(view);
    }

    @Override
    public final b1.a_2 inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_show_vp, parent, false);
        return ListOnlyBinding.bind(view);
    }

    @Override
    public final void bindItem(b1.a_2 viewBinding, Object item, int position) {
        ListOnlyBinding binding = (ListOnlyBinding) viewBinding;
        @SuppressWarnings("unchecked")
        List<ShowDaoMap> shows = (List<ShowDaoMap>) item;
        RecyclerView recyclerView = binding.recyclerView;
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
        // Walks backwards so a removal does not shift indices still to be checked. It drops each
        // ShowItemDecoration left on this recycled view from an earlier bind, before one for this
        // page's list is passed in.
        for (int i = recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
            if (recyclerView.getItemDecorationAt(i) instanceof ShowItemDecoration) {
                recyclerView.removeItemDecorationAt(i);
            }
        }
        binding.recyclerView.f(new ShowItemDecoration(shows));
        final ShowAdapter showAdapter = new ShowAdapter(context);
        this.adapterByPosition.put(Integer.valueOf(position), showAdapter);
        binding.recyclerView.setAdapter(showAdapter);
        binding.recyclerView.setItemAnimator(null);
        showAdapter.updateData(shows, null);
        int size = shows.size();
        // Runs after updateData, so the indices given to toggleSelection refer to this page's
        // loaded rows.
        for (int i = 0; i < size; i++) {
            ShowBean show = (ShowBean) UserStore.ShowDataHolder.getInstance().getShow().get(position);
            if (m4.i_2.a(show != null ? show.getId() : null, shows.get(i).getShow().getId())) {
                showAdapter.toggleSelection(Integer.valueOf(i));
            }
        }
        showAdapter.itemClickListener = new ShowClickHandler(this, position, showAdapter);
    }

    public ShowPagerAdapter(Context context) {
        super(context);
    }
}
