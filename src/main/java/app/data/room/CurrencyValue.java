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
    public String unitName;

    @ColumnInfo(name = "currency_code")
    public String currencyCode;

    public String updatedAt;

    public CurrencyValue(int id, String unitName, String currencyCode, String updatedAt) {
        this.id = id;
        this.unitName = unitName;
        this.currencyCode = currencyCode;
        this.updatedAt = updatedAt;
    }

    @Ignore
    public CurrencyValue(String unitName, String currencyCode, String updatedAt) {
        this.unitName = unitName;
        this.currencyCode = currencyCode;
        this.updatedAt = updatedAt;
    }

    public String getRate() {
        return unitName;
    }

    public String getValue() {
        return unitName;
    }

    public String value() {
        return unitName;
    }

    public String getCurrencyName() {
        return currencyCode;
    }

    public String getUpdated() {
        return updatedAt;
    }
}
