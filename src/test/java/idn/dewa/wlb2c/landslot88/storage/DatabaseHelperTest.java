/*
 * Checks that the database opened through DatabaseHelper holds both the notification and
 * navigation tables with their columns, and that its upgrade hook leaves both tables empty.
 */
package idn.dewa.wlb2c.landslot88.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.ContentValues;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void opensTheAppDatabaseAndUpgradesIt() {
        DatabaseHelper helper = new DatabaseHelper(RuntimeEnvironment.getApplication());
        SQLiteDatabase db = helper.getWritableDatabase();

        ContentValues notification = new ContentValues();
        notification.put("title", "Hello");
        notification.put("message", "Body");
        notification.put("imageurl", "img.png");
        notification.put("date", "2026-12-16");
        // insert returns -1 when it fails, so any other value proves the table and the named
        // columns exist.
        assertNotEquals(-1, db.insert("notification", null, notification));
        ContentValues navigation = new ContentValues();
        navigation.put("title", "Home");
        navigation.put("url", "https://example.com/");
        assertNotEquals(-1, db.insert("navigation", null, navigation));

        // The upgrade runs directly on the open database, and the zero counts below show that both
        // tables were dropped and recreated rather than kept.
        helper.onUpgrade(db, 1, 2);

        assertEquals(0, DatabaseUtils.queryNumEntries(db, "notification"));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "navigation"));
        // Closing releases the database that getWritableDatabase opened.
        helper.close();
    }
}
