/*
 * Recomputes a chart view's layout values and then redraws it, either at once or through the
 * view's animator. run() casts the stored view to a bar chart when type is 0 and to a pie chart
 * for any other value, so the view must match the type or the cast throws ClassCastException. For
 * bars it takes the largest bar value and derives from it the scale step, the group count and the
 * maximum, which is capped when a limit is set. It then measures the scale and bottom captions and
 * uses their widths to set the origin, the bar width and the vertical bounds. For pies it
 * overwrites each item's value with its share in degrees, so the items must hold raw values each
 * time it runs.
 */
package app.widget.helpers;

import android.view.View;

import androidx.annotation.NonNull;

import com.melvitix.tools.utils.SizeUtils;
import com.bravivan.miaowu.mvvm.view.widget.BarChartView;
import com.bravivan.miaowu.mvvm.view.widget.PieChartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 图表更新任务
 */
public final class ChartUpdateTask implements Runnable {

    /** 图表类型：0 为柱状图，其它为饼图 */
    public final int type;

    /** 视图 */
    @NonNull
    public final View view;

    /** 是否动画 */
    public final boolean animate;

    public ChartUpdateTask(@NonNull View view, boolean animate, int type) {
        this.type = type;
        this.view = view;
        this.animate = animate;
    }

    @Override
    public void run() {
        switch (type) {
            case 0:
                handleBarChartView((BarChartView) view);
                return;
            default:
                handlePieChartView((PieChartView) view);
        }
    }

    /**
     * 处理柱状图
     */
    private void handleBarChartView(@NonNull BarChartView view) {
        var chartView = view;
        var animate = this.animate;
        // 最大值
        var maxValue = 0f;
        // The maximum stays 0 when there are no bars or when no value is above zero.
        for (BarChartView.BarItem bar : (List<BarChartView.BarItem>) chartView.bars) {
            if (bar.value > maxValue) {
                maxValue = bar.value;
            }
        }
        // 未设置每组数值时按最大值估算
        if (chartView.groupWidth <= 0) {
            // Example: a largest value of 30 gives a step of 30/6 + 2 = 7, and then 30/7 = 4.28,
            // truncated to 4, plus 1 gives 5 groups and a maximum of 35, the first multiple of the
            // step above the largest bar. With a largest value of 0 the step is 2, so the division
            // below never divides by zero on this path.
            chartView.groupWidth = (int) ((maxValue / 6) + 2);
        }
        //组数 = 最大值 / 每组数值 + 1
        var groupCount = chartView.groupCount = (int) (maxValue / chartView.groupWidth) + 1;
        //修正最大值到 整组数值宽度
        chartView.maxValue = groupCount * chartView.groupWidth;
        // 不超过设定的上限
        if (chartView.groupMaxWidth > 0 && chartView.maxValue > chartView.groupMaxWidth) {
            // With a cap set, the group count shrinks to cap / step, truncated, so the maximum
            // stays at or below the cap. For example, a cap of 30 and a step of 7 give 4 groups
            // and a maximum of 28.
            groupCount = chartView.groupCount = (int) (chartView.groupMaxWidth / chartView.groupWidth);
            chartView.maxValue = groupCount * chartView.groupWidth;
        }
        // The text size must be set before measureText so that the stored widths match the size
        // the captions use.
        chartView.paint.setTextSize(chartView.topCaptionSize);
        var topCaptions = chartView.topCaptions;
        topCaptions.clear();
        if (groupCount >= 0) {
            // One caption for each grid line from 0 to groupCount inclusive, so 5 groups with a
            // step of 7 ask for the values 0, 7, 14, 21, 28 and 35. When the callback is missing
            // or returns null, that line gets no caption.
            for (int i = 0; i <= groupCount; i++) {
                //每层的刻度文字
                if (chartView.getLeftCaption != null) {
                    String text = chartView.getLeftCaption.invoke(chartView.groupWidth * i);
                    if (text != null) {
                        topCaptions.add(new BarChartView.Caption(
                                i * chartView.getGroupWidth(),
                                text,
                                chartView.paint.measureText(text)
                        ));
                    }
                }
            }
        }
        chartView.paint.setTextSize(chartView.bottomCaptionSize);
        chartView.bottomCaptions.clear();

        // Each of the bottomCaptionCount rows holds one caption per bar, keyed by the bar's index.
        // A missing callback or a null result becomes an empty string, so every row has exactly
        // bars.size() entries.
        for (int i = 0; i < chartView.bottomCaptionCount; i++) {
            var texts = new ArrayList<BarChartView.Caption>();
            for (int s = 0; s < chartView.bars.size(); s++) {
                String text = chartView.getBottomCaption != null ?
                        chartView.getBottomCaption.invoke(i, s) : null;
                if (text == null) {
                    text = "";
                }
                texts.add(new BarChartView.Caption(s, text, chartView.paint.measureText(text)));
            }
            chartView.bottomCaptions.add(texts);
        }

        // originX, the left edge of the bar area, is the widest scale caption plus
        // SizeUtils.getPx(8f).
        float topCaptionRightWidth = 0f;
        for (BarChartView.Caption caption : (List<BarChartView.Caption>) topCaptions) {
            if (caption.width > topCaptionRightWidth) {
                topCaptionRightWidth = caption.width;
            }
        }
        chartView.originX = topCaptionRightWidth + SizeUtils.INSTANCE.getPx(8f);

        //文字基线高
        chartView.topY = chartView.topCaptionSize / 2f;

        // Only the last caption of each non-empty row is measured. Half of the widest of these is
        // reserved at the right in the first bar-width formula.
        float bottomCaptionRightWidth = 0f;
        for (List<BarChartView.Caption> bottomCaption : (List<List<BarChartView.Caption>>) chartView.bottomCaptions) {
            if (!bottomCaption.isEmpty()) {
                var caption = bottomCaption.get(bottomCaption.size() - 1);
                if (caption.width > bottomCaptionRightWidth) {
                    bottomCaptionRightWidth = caption.width;
                }
            }
        }
        //每条的显示宽度
        chartView.barWidth = (chartView.width - bottomCaptionRightWidth / 2 - chartView.originX) /
                ((chartView.bars.size() * 2 - 1) - 0.5f);
        // n bars with gaps of equal width take 2n - 1 slots. Example: width 500, originX 40,
        // caption 20 and 5 bars give (500 - 10 - 40) / 8.5 ≈ 52.9. That is wider than the caption,
        // so the reserve is dropped and the width becomes (500 - 40) / 9 ≈ 51.1.
        if (chartView.barWidth > bottomCaptionRightWidth) {
            chartView.barWidth = (chartView.width - chartView.originX) / (chartView.bars.size() * 2 - 1);
        }
        //底部文字区域之上的位置
        chartView.bottomY = chartView.height - (SizeUtils.INSTANCE.getPx(8f) + chartView.bottomCaptionSize) * 2;
        //获取实际底部到顶部间隔
        chartView.chartHeight = chartView.bottomY - chartView.topY;

        // When animating, the bars are hidden first and the animator is cancelled and then started
        // again, so it runs from the beginning. Without animation the bars are shown at once.
        if (animate) {
            chartView.showBars(false);
            chartView.animator.cancel();
            chartView.animator.start();
        } else {
            chartView.showBars(true);
        }
    }

    /**
     * 处理饼图
     */
    private void handlePieChartView(@NonNull PieChartView view) {
        var pieChart = view;
        boolean animate = this.animate;
        float count = 0f;
        // If the total is 0, the float division below gives NaN or infinity rather than throwing.
        for (PieChartView.Item it : (List<PieChartView.Item>) pieChart.items) {
            count += it.value;
        }
        // Values become degrees, 360 / total per unit (a total of 120 gives 3), so a progress of 1,
        // where the animator ends, closes the ring.
        for (PieChartView.Item it : (List<PieChartView.Item>) pieChart.items) {
            it.value = it.value * 360f / count;
        }
        pieChart.progress = 1f;
        if (animate) {
            pieChart.updateSlices(false);
            pieChart.animator.start();
        } else {
            // Update the slices
            pieChart.updateSlices(true);
        }
    }

}
