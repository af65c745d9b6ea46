/*
 * Wraps a ViewPager2 in a FrameLayout and decides, per touch gesture, whether the parent may
 * intercept. Vertical gestures, and horizontal ones that still have a page to move to, stay with
 * the pager, while horizontal swipes past the first or last page are released to the parent. The
 * first MOVE after DOWN locks the direction and the horizontal offset. Later MOVEs combine that
 * with currentPage, which a page callback keeps in sync, and the adapter's item count.
 */
package com.melvitix.tools.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;


public final class NestedViewPager extends FrameLayout {

    /**
     * Created in the field initializer with getContext(), which is already set because the
     * superclass constructor runs first.
     */
    public final ViewPager2 viewPager = new ViewPager2(getContext());

    public final ViewPager2 getVp() {
        return viewPager;
    }

    public float downX, downY;
    public boolean disallowParentIntercept = true;
    public int lockedDirection = 0; // 0: 未锁定, 1: 横向, -1: 纵向
    public int currentPage = 0;
    /**
     * The horizontal offset from DOWN, captured only on the MOVE that locks the direction; later
     * MOVEs decide by its sign, not by the finger's current position.
     */
    public float deltaX = 0f;

    public NestedViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // 初始化ViewPager2
        viewPager.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        ));
        addView(viewPager);
        // 监听页面切换
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
            }
        });
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = event.getX();
                    downY = event.getY();
                    lockedDirection = 0;
                    disallowParentIntercept = true; // 初始不允许外层拦截
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lockedDirection == 0) {
                        // 第一次移动确定方向
                        deltaX = event.getX() - downX;
                        float deltaY = event.getY() - downY;
                        float absX = Math.abs(deltaX);
                        float absY = Math.abs(deltaY);
                        // Equal offsets, including no movement at all, leave the direction
                        // unlocked, so the next MOVE tries again.
                        lockedDirection = absX < absY ? -1 : (absX > absY ? 1 : 0);
                    } else {
                        // 已锁定方向时的拦截逻辑
                        if (lockedDirection == 1) {
                            // 在边界处允许外层处理
                            if (deltaX < 0) {
                                // 向右滑动，检查是否在最后一页
                                int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getItemCount();
                                // With 5 items, page 4 gives 4 < 4, which is false, so the parent
                                // is released, while page 2 keeps it blocked. With no adapter,
                                // count is 0 and the parent is always released.
                                disallowParentIntercept = currentPage < count - 1;
                            } else if (deltaX > 0) {
                                // 向左滑动，检查是否在第一页
                                disallowParentIntercept = currentPage > 0;
                            } else {
                                // 水平位移为0，允许父拦截
                                disallowParentIntercept = false;
                            }
                        } else {
                            // 纵向滑动，不允许外层拦截
                            disallowParentIntercept = true;
                        }
                    }
                    break;
            }
        }
        // 设置是否禁止父容器拦截
        getParent().requestDisallowInterceptTouchEvent(disallowParentIntercept);
        return super.dispatchTouchEvent(event);
    }
}
