/*
 * Hosts day, week, month and year statistics pages in a ViewPager2 with matching tabs, plus a
 * share button. Sharing reads the page now on screen, takes its tab index, summary text, end time
 * and current time, and hands them to StatisticShareDialog.
 */
package app.fragment

import android.view.View
import androidx.fragment.app.Fragment
import app.binding.FragmentStatisticBinding
import app.share.dialog.StatisticShareDialog
import app.ui.BaseBindingFragment
import com.google.android.material.tabs.TabLayoutMediator
import com.melvitix.tools.utils.ViewUtils
import com.bravivan.miaowu.R

/**
 * 统计页
 */
class StatisticFragment : BaseBindingFragment<FragmentStatisticBinding>() {
    private val bindingLazy = lazyBinding(FragmentStatisticBinding::inflate)

    override fun getBinding() = bindingLazy.value

    /**
     * Order must match pages, since the tab mediator labels each tab by the page position.
     */
    private val dayLabels = arrayListOf("日", "周", "月", "年")
    private val pages = arrayListOf<Fragment>(
        DayStatisticFragment(),
        WeekStatisticFragment(),
        MonthStatisticFragment(),
        YearStatisticFragment()
    )
    /**
     * Lazy because requireActivity is only valid once the fragment is attached.
     */
    private val adapter by lazy { StatisticPagerAdapter(requireActivity()) }

    override fun setupViews() {
        // Child 0 of a ViewPager2 is its internal RecyclerView, so this turns off the overscroll
        // glow.
        binding.vp.getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
        binding.vp.adapter = adapter
        // With four pages this keeps the other three alive, so switching tabs does not recreate
        // them.
        binding.vp.offscreenPageLimit = pages.size - 1
        TabLayoutMediator(
            binding.tl,
            binding.vp
        ) { tab, position -> tab.text = dayLabels[position] }.attach()
        adapter.setItems(pages)
    }

    override fun loadData() {
        binding.ivShare.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.iv_share -> {
                // Every page must extend BaseCalendarFragment, or this cast throws
                // ClassCastException.
                val baseCalendarFragment = pages[binding.vp.currentItem] as BaseCalendarFragment<*>
                val tabIndex = baseCalendarFragment.tabIndex
                val summary = baseCalendarFragment.buildSummary().toString()
                val endTime = baseCalendarFragment.endMillis
                val barData = baseCalendarFragment.currentMillis
                StatisticShareDialog(
                    tabIndex,
                    summary,
                    endTime,
                    barData
                ) { requireActivity().window.decorView }.showSafely(childFragmentManager)
                ViewUtils.delay(view)
            }
        }
    }
}
