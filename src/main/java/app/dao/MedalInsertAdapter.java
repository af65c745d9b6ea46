package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

/**
 * Positions 1 to 12 must follow the column order listed in c(). Nullable text fields are tested
 * before binding; numeric fields are bound directly.
 */
public final class MedalInsertAdapter extends f_2 {
  public MedalInsertAdapter(m_2 db) {
    super(db);
  }

  @Override
  public final String c() {
    // group and index are quoted as SQL keywords. OR IGNORE skips a conflicting row instead of
    // failing the call.
    return "INSERT OR IGNORE INTO `MedalBean` (`id`,`userId`,`uuid`,`group`,`index`,`title`,`subtitle`,`highlight`,`gained`,`gainTime`,`wore`,`wearTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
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
  }
}
