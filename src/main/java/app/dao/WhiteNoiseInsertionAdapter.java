/*
 * Supplies the INSERT OR IGNORE statement for WhiteNoiseBean and binds one bean's fields to its
 * twelve placeholders; WhiteNoiseDaoImpl.insert runs it inside a transaction.
 */
package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class WhiteNoiseInsertionAdapter extends EntityInsertionAdapter<WhiteNoiseBean> {
    public WhiteNoiseInsertionAdapter(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR IGNORE drops a row that would violate a constraint, such as a duplicate id, without
        // error. The twelve ? follow the listed column order.
        return "INSERT OR IGNORE INTO `WhiteNoiseBean` (`id`,`userId`,`uuid`,`index`,`title`,`subtitle`,`gained`,`gainTime`,`wore`,`wearTime`,`costCoin`,`costFragment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement stmt, WhiteNoiseBean entity2) {
        // id is a Long and binds as an integer, or as NULL when absent.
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
        // Position 4 is index. With no group column, every later position is one lower than in
        // ShowBean's adapter, so title is 5 here and 6 there.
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
    }
}
