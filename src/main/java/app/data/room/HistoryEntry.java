/*
 * A plain holder for one saved calculation, with every value except id kept as text. The
 * three-argument constructor leaves id at 0, and the four-argument one sets it explicitly.
 */
package app.data.room;

/**
 * One saved calculation: a row of the `histories` table (column `expresion` holds the
 * expression, `updatedAt` the epoch milliseconds as decimal text).
 */
public class HistoryEntry {
    public int id;
    public String expression;
    public String answer;
    public String updatedAt;

    public HistoryEntry(String expression, String answer, String updatedAt) {
        this.expression = expression;
        this.answer = answer;
        this.updatedAt = updatedAt;
    }

    public HistoryEntry(int id, String expression, String answer, String updatedAt) {
        this.id = id;
        this.expression = expression;
        this.answer = answer;
        this.updatedAt = updatedAt;
    }
}
