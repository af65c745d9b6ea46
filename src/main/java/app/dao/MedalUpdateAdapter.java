package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

/**
 * Positions 1 to 12 set every column; position 13 selects the row by its current id.
 */
public final class MedalUpdateAdapter extends f_2 {
  public MedalUpdateAdapter(m_2 db) {
    super(db);
  }

  @Override
  public final String c() {
    // Every column is rewritten, so a bean holding stale fields overwrites newer stored values. OR
    // ABORT fails the statement on a constraint clash.
    return "UPDATE OR ABORT `MedalBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`group` = ?,`index` = ?,`title` = ?,`subtitle` = ?,`highlight` = ?,`gained` = ?,`gainTime` = ?,`wore` = ?,`wearTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void e(final e_2 statement, final Object object) {
    final MedalBean entity = (MedalBean) object;
    if (entity.getId() == null) {
      statement.q(1);
    } else {
      statement.j(1, entity.getId());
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
    statement.k(4, entity.getGroup());
    statement.k(5, entity.getIndex());
    if (entity.getTitle() == null) {
      statement.q(6);
    } else {
      statement.j(6, entity.getTitle());
    }
    if (entity.getSubtitle() == null) {
      statement.q(7);
    } else {
      statement.j(7, entity.getSubtitle());
    }
    if (entity.getHighlight() == null) {
      statement.q(8);
    } else {
      statement.j(8, entity.getHighlight());
    }
    statement.k(9, entity.getGained());
    statement.k(10, entity.getGainTime());
    statement.k(11, entity.getWore());
    statement.k(12, entity.getWearTime());
    // Must carry the same value as position 1; a null id matches no row, so nothing changes.
    if (entity.getId() == null) {
      statement.q(13);
    } else {
      statement.j(13, entity.getId());
    }
  }
}
