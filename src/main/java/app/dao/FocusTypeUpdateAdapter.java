/*
 * Supplies the UPDATE OR ABORT statement for FocusTypeBean and binds a bean into it: slots 1 to 5
 * set every column, and slot 6 selects the row by id.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FocusTypeUpdateAdapter extends EntityDeletionOrUpdateAdapter<FocusTypeBean> {
  public FocusTypeUpdateAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR ABORT makes a constraint violation throw and undo this statement's changes.
    return "UPDATE OR ABORT `FocusTypeBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`name` = ?,`icon` = ? WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final FocusTypeBean entity) {
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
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
    if (entity.getName() == null) {
      statement.bindNull(4);
    } else {
      statement.bindString(4, entity.getName());
    }
    statement.bindLong(5, entity.getIcon());
    // Slot 6 repeats the id for the WHERE clause, so the matched row is the one whose stored id
    // already equals the bean's id; a null id matches no row.
    if (entity.getId() == null) {
      statement.bindNull(6);
    } else {
      statement.bindLong(6, entity.getId());
    }
  }
}
