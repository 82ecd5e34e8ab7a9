package app.data.room;

/**
 * The task statements; their bodies are in TaskDaoImpl.
 */
public interface TaskDao {
    void insert(CurrencyValue task);

    void update(CurrencyValue task);

    CurrencyValue getByCurrencyCode(String currencyCode);
}
