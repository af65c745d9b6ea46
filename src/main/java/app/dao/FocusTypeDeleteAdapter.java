/*
 * Binds a bean's id into a DELETE that removes the row with that id; the base adapter runs it for
 * each bean handled.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.FocusTypeBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class FocusTypeDeleteAdapter extends EntityDeletionOrUpdateAdapter<FocusTypeBean> {
  public FocusTypeDeleteAdapter(RoomDatabase db) {
    super(db);
  }

  @Override
  public final String createQuery() {
    return "DELETE FROM `FocusTypeBean` WHERE `id` = ?";
  }

  @Override
  public final void bind(final SupportSQLiteStatement statement,
      final FocusTypeBean entity) {
    // A null id binds NULL, which matches no row.
    if (entity.getId() == null) {
      statement.bindNull(1);
    } else {
      statement.bindLong(1, entity.getId());
    }
  }
}
