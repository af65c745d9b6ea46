/*
 * Declares the insert, update and lookup operations on WhiteNoiseBean rows that WhiteNoiseDaoImpl
 * implements.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import java.util.List;

public interface WhiteNoiseDao {
    void insert(WhiteNoiseBean... whiteNoise);

    void update(WhiteNoiseBean whiteNoise);

    WhiteNoiseBean findWorn();

    List<WhiteNoiseBean> getAll();
}
