/*
 * Declares batch insert, single update and type-filtered reads of show records.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.ShowBean;
import com.bravivan.miaowu.mvvm.model.bean.ShowDaoMap;

import java.util.List;

public interface ShowDao {

    void insertAll(ShowBean... beans);

    void update(ShowBean bean);

    List<ShowDaoMap> getByType(int type);
}
