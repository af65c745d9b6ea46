/*
 * Declares the medal reads and writes MedalDaoImpl performs: sorted, by group, worn, gained count,
 * all, insert, update.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import java.util.List;

public interface MedalDao {
  List<MedalBean> getSorted();

  List<MedalBean> getByGroup(int group);

  MedalBean getWorn();

  int countGained();

  List<MedalBean> getAll();

  void insert(MedalBean... models);

  void update(MedalBean model);
}
