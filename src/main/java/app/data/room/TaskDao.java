package app.data.room;

/**
 * Declares no methods; the task statements are in TaskDaoImpl.
 */
public interface TaskDao {
}
