// Stand-in for androidx.sqlite's SQLiteConnection: compiles SQL on an open database.
package db;

import android.database.sqlite.SQLiteDatabase;

public interface Connection {
    Statement prepare(String sql);

    // A connection over Android's SQLite.
    static Connection of(SQLiteDatabase db) {
        return sql -> Statement.of(db.rawQuery(sql, null));
    }
}
