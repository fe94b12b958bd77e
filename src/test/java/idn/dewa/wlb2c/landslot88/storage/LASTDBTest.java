/*
 * Exercises LASTDB under Robolectric. It covers per-user notification inboxes addressed by context
 * and user name, and a shared notification store filtered by the user selected through the static
 * getUser. It also covers badge counts, lowercase user records, fingerprint logins, and opening
 * and closing the underlying database. Helpers seed an inbox with sequential message ids and store
 * rows whose fields all derive from the title, so later assertions can tell the rows apart.
 */
package idn.dewa.wlb2c.landslot88.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LASTDBTest {

    /**
     * JUnit builds a fresh instance for each test, so every test gets its own LASTDB over the
     * application context.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private final LASTDB lastdb = new LASTDB(context);

    /**
     * Creates the user's inbox, then inserts ids 1 through count with fields derived from the id.
     * For example, id 2 gets title2, content2, flag "1" and message id msg2. Message ids are all
     * distinct, which the repeated-id check relies on.
     */
    private void inbox(String user, int count) throws Exception {
        lastdb.CreateNotifDb(context, user);
        for (int id = 1; id <= count; id++) {
            lastdb.InsertNotif(context, user, id, "title" + id, "content" + id, "1", "https://example.com/" + id, "msg" + id);
        }
    }

    /**
     * Returns the new row id. The last digit of the stored date string is the title length, so "a"
     * ends in 01 and "bb" in 02.
     */
    private long store(String target, String title) {
        return lastdb.insertData("m-" + title, target, title, "body of " + title, "<p>" + title + "</p>",
                "0", "", "info", "img-" + title + ".png", "note", "0", "2026-12-16 08:00:0" + title.length());
    }

    private static String column(Cursor c, String name) {
        return c.getString(c.getColumnIndexOrThrow(name));
    }

    @Test
    public void inboxCountsItsNotificationsAndRefusesARepeatedMessageId() throws Exception {
        // A freshly created inbox reports empty and a last id of 0.
        lastdb.CreateNotifDb(context, "alice");
        assertTrue(lastdb.isNotifEmpty(context, "alice"));
        assertEquals(0, lastdb.getlastidnotif(context, "alice"));

        inbox("alice", 3);
        assertEquals(3, lastdb.CountNotif(context, "alice"));
        assertEquals(3, lastdb.CountAllNotif(context, "alice"));
        assertFalse(lastdb.isNotifEmpty(context, "alice"));
        assertEquals(3, lastdb.getlastidnotif(context, "alice"));

        // Id 4 is new, but msg2 repeats an existing message id, so the insert must throw and the
        // count stays at 3.
        assertThrows(Exception.class,
                () -> lastdb.InsertNotif(context, "alice", 4, "again", "again", "0", "", "msg2"));
        assertEquals(3, lastdb.CountAllNotif(context, "alice"));

        // A user name containing a backtick gets its own inbox and leaves the first user's count
        // untouched.
        inbox("o`brien", 1);
        assertEquals(1, lastdb.CountAllNotif(context, "o`brien"));
        assertEquals(3, lastdb.CountAllNotif(context, "alice"));
    }

    @Test
    public void inboxReadsNewestFirstByPageAndMarksRead() throws Exception {
        inbox("alice", 5);

        // Rows come newest first, so limit 2 yields ids 5 and 4. Each array runs id, title,
        // content, flag, url and read state, with the read state starting at "0".
        List<String[]> first = lastdb.readNotif(context, "alice", 2);
        assertEquals(2, first.size());
        assertEquals("5", first.get(0)[0]);
        assertArrayEquals(new String[]{"4", "title4", "content4", "1", "https://example.com/4", "0"},
                Arrays.copyOf(first.get(1), 6));
        // Offset 2 skips ids 5 and 4; offset 4 leaves only id 1.
        List<String[]> next = lastdb.nextNotif(context, "alice", 2, 2);
        assertEquals("3", next.get(0)[0]);
        assertEquals("2", next.get(1)[0]);
        assertEquals(1, lastdb.nextNotif(context, "alice", 2, 4).size());

        assertArrayEquals(new String[]{"title2", "content2", "1", "https://example.com/2"},
                lastdb.loadnotif(context, "alice", 2));

        // Marking id 2 read drops the unread count from 5 to 4. In the five-row list 5,4,3,2,1,
        // index 3 is id 2, whose read state is now "1".
        lastdb.readednotif(context, "alice", 2);
        assertEquals(4, lastdb.CountNotif(context, "alice"));
        assertEquals("1", lastdb.readNotif(context, "alice", 5).get(3)[5]);
    }

    @Test
    public void notificationStoreKeepsEachUsersRows() {
        // The name is given in mixed case, while the rows below are stored under lowercase
        // targets.
        LASTDB.getUser("Alice");
        long mine = store("alice", "a");
        long everyone = store("", "bb");
        store("bob", "ccc");

        // Two of the three rows are returned, with the empty-target row first. Rows for the
        // selected user and rows with no target are included; the other user's row is not.
        Cursor data = lastdb.getData();
        assertEquals(2, data.getCount());
        data.moveToFirst();
        assertEquals(String.valueOf(everyone), column(data, "_id"));
        data.close();

        ContentValues row = lastdb.get(mine);
        assertEquals(mine, (long) row.getAsLong("id"));
        assertEquals("a", row.getAsString("title"));
        assertEquals("body of a", row.getAsString("message"));
        assertEquals("img-a.png", row.getAsString("imageurl"));
        assertEquals("2026-12-16 08:00:01", row.getAsString("date"));

        Cursor loaded = lastdb.loadnotification(everyone);
        assertTrue(loaded.moveToFirst());
        assertEquals("<p>bb</p>", column(loaded, "webbody"));
        loaded.close();

        // readnotification returns the number of rows changed. readallnotification changes all 3
        // rows, not just the selected user's.
        assertEquals(1, lastdb.readnotification(mine, "1"));
        loaded = lastdb.loadnotification(mine);
        loaded.moveToFirst();
        assertEquals("1", column(loaded, "isRead"));
        loaded.close();
        assertEquals(3, lastdb.readallnotification("1"));

        lastdb.delete(mine);
        // After delete, get yields empty ContentValues rather than null.
        assertEquals(0, lastdb.get(mine).size());
        lastdb.deleteAll();
        assertEquals(0, lastdb.getData().getCount());
    }

    @Test
    public void badgeCountsBelongToTheSelectedUser() {
        // One badge row is stored under a user name and one under an empty name.
        long id = lastdb.insertCount(5, "Alice");
        lastdb.insertCount(2, "");
        LASTDB.getUser("alice");

        // The update matches the user name regardless of case and returns 1; a different name
        // returns 0 and leaves the row unchanged.
        assertEquals(1, lastdb.updateCount(id, 7, "ALICE"));
        assertEquals(0, lastdb.updateCount(id, 9, "bob"));
        Cursor count = lastdb.getCount();
        assertTrue(count.moveToFirst());
        assertEquals("7", column(count, "count"));
        count.close();

        // getCountNull returns only the row stored with an empty name.
        Cursor none = lastdb.getCountNull();
        assertEquals(1, none.getCount());
        none.moveToFirst();
        assertEquals("2", column(none, "count"));
        none.close();
    }

    @Test
    public void usersAreStoredInLowerCase() {
        // Users come back lowercase, and getUser() with no argument returns the record for the
        // user selected through the static method.
        lastdb.insertUser("Alice");
        lastdb.insertUser("Bob");
        LASTDB.getUser("ALICE");

        Cursor user = lastdb.getUser();
        assertTrue(user.moveToFirst());
        assertEquals("alice", column(user, "username"));
        user.close();
        assertEquals(2, lastdb.getAllUser().getCount());
    }

    @Test
    public void fingerprintLoginIsFoundAndUpdatedByName() {
        // Lookup and update both match the name regardless of case; updateFingerprint returns 0
        // when the row's name differs.
        int id = (int) lastdb.insertFingerprint("Alice", "secret", "1", "pixel");

        Cursor login = lastdb.getUserFingerPrint("ALICE");
        assertTrue(login.moveToFirst());
        assertEquals("secret", column(login, "password"));
        login.close();

        assertEquals(0, lastdb.updateFingerprint(id, "bob", "0"));
        assertEquals(1, lastdb.updateFingerprint(id, "aLiCe", "0"));
        login = lastdb.getUserFingerPrint("alice");
        login.moveToFirst();
        assertEquals("0", column(login, "status"));
        login.close();
    }

    @Test
    public void openDatabaseThenClose() {
        lastdb.openDatabase();
        // dbase is read directly to confirm that openDatabase opened it and close closed it.
        assertTrue(lastdb.dbase.isOpen());
        lastdb.close();
        assertFalse(lastdb.dbase.isOpen());
    }
}
