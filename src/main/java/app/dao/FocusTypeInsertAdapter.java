package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

/**
 * Positions 1 to 5 must follow the column order listed in c(); reordering one without the other
 * shifts values into the wrong columns.
 */
public final class FocusTypeInsertAdapter extends f_2 {
  public FocusTypeInsertAdapter(m_2 db) {
    super(db);
  }

  @Override
  public final String c() {
    // With OR IGNORE a conflicting row is skipped without error, so the stored row is left
    // unchanged.
    return "INSERT OR IGNORE INTO `FocusTypeBean` (`id`,`userId`,`uuid`,`name`,`icon`) VALUES (?,?,?,?,?)";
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
  }
}
