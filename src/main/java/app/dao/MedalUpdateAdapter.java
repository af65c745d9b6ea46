/*
 * Supplies the UPDATE OR ABORT statement for MedalBean and binds a bean into it: slots 1 to 12 set
 * every column, and slot 13 selects the row by its text id. The update adapter runs it for each
 * bean and reports how many rows changed.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.MedalBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class MedalUpdateAdapter extends EntityDeletionOrUpdateAdapter<MedalBean> {
  public MedalUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation throw and undo the statement; the backquotes let the
    // keyword columns group and index parse.
    return "UPDATE OR ABORT `MedalBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`group` = ?,`index` = ?,`title` = ?,`subtitle` = ?,`highlight` = ?,`gained` = ?,`gainTime` = ?,`wore` = ?,`wearTime` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement, final MedalBean entity) {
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
    // Slot 13 repeats the id for the WHERE clause, so only the row whose stored id already equals
    // the bean's id changes; a null id matches nothing.
    if (entity.getId() == null) {
      statement.bindNull(13);
    } else {
      statement.bindString(13, entity.getId());
    }
  }
}
