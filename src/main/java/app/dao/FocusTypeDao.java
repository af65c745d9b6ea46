package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import java.util.List;

/**
 * Read and write operations for stored FocusTypeBean rows (the focus tags).
 */
public interface FocusTypeDao {
    void insert(FocusTypeBean... model);

    void update(FocusTypeBean model);

    void delete(FocusTypeBean model);

    FocusTypeBean getById(long id);

    FocusTypeBean getByName(String name);

    List<FocusTypeBean> getAll();
}
