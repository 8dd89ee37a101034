// Stand-in for androidx.sqlite's SQLiteStatement: steps through the rows of a query.
package db;

import android.database.Cursor;

public interface Statement {
    boolean step();

    long getLong(int column);

    String getText(int column);

    String[] getColumnNames();

    void close();

    // A statement over the rows of an Android SQLite Cursor.
    static Statement of(Cursor cursor) {
        return new Statement() {
            public boolean step() {
                return cursor.moveToNext();
            }

            public long getLong(int column) {
                return cursor.getLong(column);
            }

            public String getText(int column) {
                return cursor.getString(column);
            }

            public String[] getColumnNames() {
                return cursor.getColumnNames();
            }

            public void close() {
                cursor.close();
            }
        };
    }
}
