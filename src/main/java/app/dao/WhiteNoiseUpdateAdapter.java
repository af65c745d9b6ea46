/*
 * Supplies the UPDATE OR ABORT statement for WhiteNoiseBean. It binds the bean's twelve fields to
 * the SET list and its id again to the WHERE clause; WhiteNoiseDaoImpl.update runs it inside a
 * transaction.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhiteNoiseUpdateAdapter extends EntityDeletionOrUpdateAdapter<WhiteNoiseBean> {
    public WhiteNoiseUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT ends this statement with an exception on a constraint failure. The SET id is
        // the same value as the WHERE id, so an update never changes a row's id.
        return "UPDATE OR ABORT `WhiteNoiseBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`index` = ?,`title` = ?,`subtitle` = ?,`gained` = ?,`gainTime` = ?,`wore` = ?,`wearTime` = ?,`costCoin` = ?,`costFragment` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WhiteNoiseBean entity2) {
        // Positions 1 to 12 match the insertion adapter's bind one for one.
        if (entity2.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindLong(1, entity2.getId());
        }
        if (entity2.getUserId() == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, entity2.getUserId());
        }
        if (entity2.getUuid() == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, entity2.getUuid());
        }
        // index sits at position 4 because this table has no group column.
        stmt.bindLong(4, entity2.getIndex());
        if (entity2.getTitle() == null) {
            stmt.bindNull(5);
        } else {
            stmt.bindString(5, entity2.getTitle());
        }
        if (entity2.getSubtitle() == null) {
            stmt.bindNull(6);
        } else {
            stmt.bindString(6, entity2.getSubtitle());
        }
        stmt.bindLong(7, entity2.getGained());
        stmt.bindLong(8, entity2.getGainTime());
        stmt.bindLong(9, entity2.getWore());
        stmt.bindLong(10, entity2.getWearTime());
        stmt.bindLong(11, entity2.getCostCoin());
        stmt.bindLong(12, entity2.getCostFragment());
        // the id again, for the WHERE clause
        if (entity2.getId() == null) {
            stmt.bindNull(13);
        } else {
            stmt.bindLong(13, entity2.getId());
        }
    }
}
