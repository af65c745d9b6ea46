package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

public final class FocusTypeUpdateAdapter extends f_2 {
  public FocusTypeUpdateAdapter(m_2 db) {
    super(db);
  }

  @Override
  public final String c() {
    // id is both set and matched, so an update cannot move a row to another id. OR ABORT fails the
    // statement on a constraint clash.
    return "UPDATE OR ABORT `FocusTypeBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`name` = ?,`icon` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final e_2 statement,
      final Object object) {
    final FocusTypeBean entity = (FocusTypeBean) object;
    if (entity.getId() == null) {
      statement.q(1);
    } else {
      statement.k(1, entity.getId());
    }
    if (entity.getUserId() == null) {
      statement.q(2);
    } else {
      statement.j(2, entity.getUserId());
    }
    if (entity.getUuid() == null) {
      statement.q(3);
    } else {
      statement.j(3, entity.getUuid());
    }
    if (entity.getName() == null) {
      statement.q(4);
    } else {
      statement.j(4, entity.getName());
    }
    statement.k(5, entity.getIcon());
    // Position 6 feeds the WHERE clause and must carry the same value as position 1.
    if (entity.getId() == null) {
      statement.q(6);
    } else {
      statement.k(6, entity.getId());
    }
  }
}
