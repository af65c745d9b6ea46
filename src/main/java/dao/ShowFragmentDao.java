package dao;

/**
 * DAO of the ShowFragmentBean table; its rows are read through ShowDao.getByType.
 */
public interface ShowFragmentDao {
}
