package app.dao;

import com.bravivan.miaowu.mvvm.model.bean.WhiteNoiseBean;

import s0.f_2;
import s0.m_2;
import v0.e_2;

/**
 * Binds the same 12 slots as the insert adapter, plus slot 13 for the WHERE id. Every column, id
 * included, is overwritten.
 */
public final class WhiteNoiseUpdateAdapter extends f_2 {
    public WhiteNoiseUpdateAdapter(m_2 database) {
        super(database);
    }

    @Override
    public String c() {
        // OR ABORT backs out this statement's changes and raises an error on a constraint failure.
        // An id with no matching row changes nothing.
        return "UPDATE OR ABORT `WhiteNoiseBean` SET `id` = ?,`userId` = ?,`uuid` = ?,`index` = ?,`title` = ?,`subtitle` = ?,`gained` = ?,`gainTime` = ?,`wore` = ?,`wearTime` = ?,`costCoin` = ?,`costFragment` = ? WHERE `id` = ?";
    }

    @Override
    public void e(e_2 stmt, Object entity) {
        WhiteNoiseBean entity2 = (WhiteNoiseBean) entity;
        if (entity2.getId() == null) {
            stmt.q(1);
        } else {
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
        // the id again, for the WHERE clause
        if (entity2.getId() == null) {
            // A null id binds NULL, and `id = NULL` is never true, so no row is updated.
            stmt.q(13);
        } else {
            stmt.k(13, entity2.getId());
        }
    }
}
