package dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusBean;
import com.bravivan.miaowu.mvvm.model.bean.FocusDaoMap;

/**
 * FocusBean rows, one per focus session.
 */
public interface FocusDao {
    /** Returns the id given to the new row. */
    long insert(FocusBean focus);

    /** Sessions that started in [startTime, endTime]. */
    int count(long startTime, long endTime);

    /** Total duration and number of all sessions. */
    FocusDaoMap queryFocusMap();
}
