/*
 * Checks c_2's readers of SQLite foreign-key and index metadata and its statement closing, plus
 * e_2's file, parsing and regex helpers. The database tests run on an in-memory database, and the
 * file tests run in a temporary folder that JUnit removes afterwards.
 */
package com.bumptech.glide;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import db.Connection;
import db.Statement;
import schema.ForeignKeyColumn;
import schema.IndexInfo;

@RunWith(RobolectricTestRunner.class)
public class StorageUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void schemaReadersReadForeignKeysAndIndexes() {
        // A null path gives an in-memory database that lives only as long as this object.
        SQLiteDatabase db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE parent(a INTEGER, b INTEGER, PRIMARY KEY(a, b))");
        db.execSQL("CREATE TABLE other(id INTEGER PRIMARY KEY)");
        // Two foreign keys: a single column z to other(id), and a composite (y, x) to parent(b,
        // a).
        db.execSQL("CREATE TABLE child(x INTEGER, y INTEGER, z INTEGER, FOREIGN KEY(z) REFERENCES other(id), FOREIGN KEY(y, x) REFERENCES parent(b, a))");
        db.execSQL("CREATE INDEX idx ON child(y DESC, x)");
        // Rows come in reverse, so y must sort them back by id, then seq.
        Statement rows = Statement.of(db.rawQuery("SELECT * FROM pragma_foreign_key_list(?) ORDER BY id DESC, seq DESC", new String[] {"child"}));
        StringBuilder keys = new StringBuilder();
        for (ForeignKeyColumn key : c_2.readForeignKeyColumns(rows)) {
            keys.append(key.id).append(key.seq).append(key.from).append(key.to).append(' ');
        }
        // Each chunk is id, seq, from, to. "00yb" is key 0, position 0, y mapped to b. The
        // composite key is id 0 and the z key is id 1.
        assertEquals("00yb 01xa 10zid ", keys.toString());

        // Columns come in index order, each paired with its sort direction.
        IndexInfo index = c_2.readIndex(Connection.of(db), "idx", false);
        assertEquals(Arrays.asList("y", "x"), index.columns);
        assertEquals(Arrays.asList("DESC", "ASC"), index.orders);

        Cursor[] opened = new Cursor[1];
        // A fake connection whose only row lacks the desc column. The array lets the lambda expose
        // the cursor so the test can check it was closed.
        Connection noDesc = sql -> Statement.of(opened[0] = db.rawQuery("SELECT 0 AS seqno, 1 AS cid, 'y' AS name", null));
        // Without the direction column, readIndex returns null but still closes the cursor.
        assertNull(c_2.readIndex(noDesc, "idx", false));
        assertTrue(opened[0].isClosed());
    }

    @Test
    public void closingKeepsTheFirstError() {
        RuntimeException closing = new RuntimeException("close");
        Statement failing = Statement.of(new MatrixCursor(new String[0]) {
            @Override
            public void close() {
                throw closing;
            }
        });
        Throwable cause = new IllegalStateException("first");
        // With a cause given, the close failure is attached to it as suppressed rather than
        // thrown.
        c_2.closeFinally(failing, cause);
        assertSame(closing, cause.getSuppressed()[0]);
        // With no cause, the close failure itself is thrown.
        assertSame(closing, assertThrows(RuntimeException.class, () -> c_2.closeFinally(failing, null)));
    }

    @Test
    public void filesAreWrittenListedCopiedAndDeleted() {
        File dir = new File(tmp.getRoot(), "d");
        // The write is expected to create the missing directory d, and the copy to create b.
        e_2.writeBytes(new File(dir, "c.txt"), "text".getBytes(UTF_8));
        e_2.copyFile(new File(dir, "c.txt"), new File(dir, "b/copy.txt"));
        assertEquals("text", e_2.readText(new File(dir, "b/copy.txt")));
        // Sorted by name: the directory b comes before c.txt.
        assertEquals(Arrays.asList(new File(dir, "b"), new File(dir, "c.txt")), e_2.listFilesSorted(dir));
        e_2.deleteRecursively(dir);
        assertFalse(dir.exists());
        assertFalse(e_2.hasContent(new File(dir, "c.txt")));
        // A missing file reads as an empty string instead of throwing.
        assertEquals("", e_2.readText(new File(dir, "c.txt")));
    }

    @Test
    public void jarFileIsStablePerKey() {
        File jar = e_2.getJarFile("http://host/a.jar");
        // The same URL maps to the same file and a different URL to a different one, and the
        // parent directory already exists.
        assertEquals(jar, e_2.getJarFile("http://host/a.jar"));
        assertNotEquals(jar, e_2.getJarFile("http://host/b.jar"));
        assertTrue(jar.getParentFile().isDirectory());
    }

    @Test
    public void tryParseIntRejectsOverflowAndBadText() {
        assertEquals(Integer.valueOf(123), e_2.tryParseInt("123"));
        // Integer.MIN_VALUE parses, while MAX_VALUE + 1, a trailing letter and a lone minus all
        // give null.
        assertEquals(Integer.valueOf(-2147483648), e_2.tryParseInt("-2147483648"));
        assertNull(e_2.tryParseInt("2147483648"));
        assertNull(e_2.tryParseInt("12a"));
        assertNull(e_2.tryParseInt("-"));
    }

    @Test
    public void extractGroupFindsOrFails() throws Exception {
        assertEquals("42", e_2.extractGroup(1, "id=(\\d+)", "x id=42 y"));
        // The message quotes both the pattern and the searched text.
        y5.c_2 e = assertThrows(y5.c_2.class, () -> e_2.extractGroup(1, "id=(\\d+)", "none"));
        assertEquals("Failed to find pattern \"id=(\\d+)\" inside of \"none\"", e.getMessage());
    }
}
