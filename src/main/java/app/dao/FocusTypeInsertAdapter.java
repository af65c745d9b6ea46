/*
 * Supplies the INSERT OR IGNORE statement for FocusTypeBean and binds a bean's five fields into
 * slots 1 to 5, in the order the column list names them.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FocusTypeInsertAdapter extends EntityInsertionAdapter<FocusTypeBean> {
  public FocusTypeInsertAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    // OR IGNORE skips a row that would break a uniqueness or other constraint, and the statement
    // does not fail.
    return "INSERT OR IGNORE INTO `FocusTypeBean` (`id`,`userId`,`uuid`,`name`,`icon`) VALUES (?,?,?,?,?)";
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
    // icon is a primitive int, so it is always bound as a number and never as NULL.
    statement.bindLong(5, entity.getIcon());
  }
}
