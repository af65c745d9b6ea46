/*
 * Handles a tap on a show cell in one page of ShowPagerAdapter. g receives the view, binding, item
 * and row index. It forwards them with the page position to the pager's itemChangeListener and
 * toggles the row in that page's ShowAdapter. It then posts a task on the pager's handler with a
 * 1000 ms delay and sets the pager's clickEnabled to false.
 */
package adapter;

import android.view.View;

import app.binding.CoinBinding;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;
import l4.r_2;

public final class ShowClickHandler extends m4.j_2<c4.i_2> implements r_2<View, CoinBinding, ShowDaoMap, Integer, c4.i_2> {
    public final ShowAdapter showAdapter;
    public final int position;
    public final ShowPagerAdapter pagerAdapter;

    public ShowClickHandler(ShowPagerAdapter pagerAdapter, int position, ShowAdapter showAdapter) {
        super(4);
        this.pagerAdapter = pagerAdapter;
        this.position = position;
        this.showAdapter = showAdapter;
    }

    @Override
    public final void g(Object o, Object o1, Object o2, Object o3) {
        View view = (View) o;
        CoinBinding binding = (CoinBinding) o1;
        ShowDaoMap showDaoMap = (ShowDaoMap) o2;
        int index = ((Number) o3).intValue();
        // While clickEnabled is false, every tap is dropped. This class never sets it back to
        // true.
        if (this.pagerAdapter.clickEnabled) {
            r_2 listener = this.pagerAdapter.itemChangeListener;
            if (listener != null) {
                listener.g(binding, showDaoMap, Integer.valueOf(this.position), Integer.valueOf(index));
            }
            this.showAdapter.toggleSelection(Integer.valueOf(index));
            ShowPagerAdapter showPagerAdapter = this.pagerAdapter;
            showPagerAdapter.handler.postDelayed(new s0.j_2(showPagerAdapter, 3), 1000L);
            this.pagerAdapter.clickEnabled = false;
        }
    }
}
