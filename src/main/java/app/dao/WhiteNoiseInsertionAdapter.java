package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

/**
 * Binds a WhiteNoiseBean to the 12 slots of c() in its column order. Slot numbers must follow that
 * list if a column is added.
 */
public final class WhiteNoiseInsertionAdapter extends f_2 {
    public WhiteNoiseInsertionAdapter(m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR IGNORE means a row that breaks a constraint is skipped and the stored row is left as
        // it was.
        return "INSERT OR IGNORE INTO `WhiteNoiseBean` (`id`,`userId`,`uuid`,`index`,`title`,`subtitle`,`gained`,`gainTime`,`wore`,`wearTime`,`costCoin`,`costFragment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    @Override
    public void e(e_2 stmt, Object entity) {
        WhiteNoiseBean entity2 = (WhiteNoiseBean) entity;
        if (entity2.getId() == null) {
            stmt.q(1);
        } else {
            // The id is bound as a number, matching the Long that WhiteNoiseDaoImpl reads back.
            stmt.k(1, entity2.getId());
        }
        if (entity2.getUserId() == null) {
            stmt.q(2);
        } else {
            stmt.j(2, entity2.getUserId());
        }
        if (entity2.getUuid() == null) {
            stmt.q(3);
        } else {
            stmt.j(3, entity2.getUuid());
        }
        stmt.k(4, entity2.getIndex());
        if (entity2.getTitle() == null) {
            stmt.q(5);
        } else {
            stmt.j(5, entity2.getTitle());
        }
        if (entity2.getSubtitle() == null) {
            stmt.q(6);
        } else {
            stmt.j(6, entity2.getSubtitle());
        }
        stmt.k(7, entity2.getGained());
        stmt.k(8, entity2.getGainTime());
        stmt.k(9, entity2.getWore());
        stmt.k(10, entity2.getWearTime());
        stmt.k(11, entity2.getCostCoin());
        stmt.k(12, entity2.getCostFragment());
    }
}
