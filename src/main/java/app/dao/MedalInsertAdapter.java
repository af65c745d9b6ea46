/*
 * Supplies the INSERT OR IGNORE statement for MedalBean and binds a bean's twelve fields into
 * slots 1 to 12, in the order the column list names them; the insertion adapter runs it once per
 * bean.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MedalInsertAdapter extends EntityInsertionAdapter<MedalBean> {
  public MedalInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // group and index are backquoted because both are SQL keywords; OR IGNORE skips a conflicting
    // row without failing the statement.
    return "INSERT OR IGNORE INTO `MedalBean` (`id`,`userId`,`uuid`,`group`,`index`,`title`,`subtitle`,`highlight`,`gained`,`gainTime`,`wore`,`wearTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final MedalBean entity) {
    // id is text here, so it is bound with bindString, or as NULL when absent.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindString(1, entity.getId());
    }
    if (entity.getUserId() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getUserId());
    }
    if (entity.getUuid() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getUuid());
    }
    // The numeric fields are primitives, so they are always bound as integers and never as NULL.
    statement.bindLong(4, entity.getGroup());
    statement.bindLong(5, entity.getIndex());
    if (entity.getTitle() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getTitle());
    }
    if (entity.getSubtitle() == null) {
      statement.bindNull(7);
    } else {
      statement.bindString(7, entity.getSubtitle());
    }
    if (entity.getHighlight() == null) {
      statement.bindNull(8);
    } else {
      statement.bindString(8, entity.getHighlight());
    }
    statement.bindLong(9, entity.getGained());
    statement.bindLong(10, entity.getGainTime());
    statement.bindLong(11, entity.getWore());
    statement.bindLong(12, entity.getWearTime());
  }
}
