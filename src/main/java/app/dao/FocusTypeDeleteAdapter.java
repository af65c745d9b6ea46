package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

public final class FocusTypeDeleteAdapter extends f_2 {
  public FocusTypeDeleteAdapter(m_2 db) {
    super(db);
  }

  @Override
  public final String c() {
    return "DELETE FROM `FocusTypeBean` WHERE `id` = ?";
  }

  @Override
  public final void e(final e_2 statement,
      final Object object) {
    final FocusTypeBean entity = (FocusTypeBean) object;
    // A null id makes the WHERE test "id = NULL", which matches nothing, so nothing is deleted.
    if (entity.getId() == null) {
      statement.q(1);
    } else {
      statement.k(1, entity.getId());
    }
  }
}
