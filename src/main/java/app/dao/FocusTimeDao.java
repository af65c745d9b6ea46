package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTimeBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndDay;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndHour;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByBarAndMonth;
import com.bravivan.miaowu.mvvm.model.bean.FocusTimeDaoMapByPie;

import java.util.List;

/**
 * FocusTimeBean rows, one per clock hour of a focus session, and the statistics summed from them.
 * Every query takes the rows whose startTime lies in [startTime, endTime].
 */
public interface FocusTimeDao {
    void insertAll(FocusTimeBean... times);

    long duration(long startTime, long endTime);

    /** Total per focus tag; bean is null when the tag no longer exists. */
    List<FocusTimeDaoMapByPie> mapByPie(long startTime, long endTime);

    List<FocusTimeDaoMapByBarAndHour> queryByHour(long startTime, long endTime);

    List<FocusTimeDaoMapByBarAndDay> queryByDay(long startTime, long endTime);

    List<FocusTimeDaoMapByBarAndMonth> queryByMonth(long startTime, long endTime);
}
