package app.data.room;

/**
 * Declares no methods; the queries are in HistoryDaoImpl.
 */
public interface HistoryDao {
}
