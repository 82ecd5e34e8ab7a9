/*
 * A Room entity holding one cached rate, with every value kept as text, so callers parse the rate
 * themselves. Room builds rows through the four-argument constructor. The three-argument one is
 * hidden from Room by @Ignore and leaves id at 0, which autoGenerate treats as unset and replaces
 * on insert.
 */
package app.data.room;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * One row of the task table: a currency's rate per US dollar (stored in unit_name), its lowercase
 * code and the date the rate was published.
 */
@Entity(tableName = "task")
public class CurrencyValue {

    @PrimaryKey(autoGenerate = true)
    public int id;

    @ColumnInfo(name = "unit_name")
    public String rate;

    @ColumnInfo(name = "currency_code")
    public String currencyCode;

    public String updatedAt;

    public CurrencyValue(int id, String rate, String currencyCode, String updatedAt) {
        this.id = id;
        this.rate = rate;
        this.currencyCode = currencyCode;
        this.updatedAt = updatedAt;
    }

    @Ignore
    public CurrencyValue(String rate, String currencyCode, String updatedAt) {
        this.rate = rate;
        this.currencyCode = currencyCode;
        this.updatedAt = updatedAt;
    }

    public String getRate() {
        return rate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getUpdated() {
        return updatedAt;
    }
}
