/*
 * Runs the storage API end to end and prints the results. It opens the app database, fills one
 * inbox with two notifications, and marks the first as read. It then prints the unread and total
 * counts and each notification, newest first, with its read state.
 */
package idn.dewa.wlb2c.landslot88.storage;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's example, not a test: Robolectric plays the Android host and hands over the application context.
 * Run it with {@code mvn -B test -Dtest=StorageExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class StorageExample {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new DatabaseHelper(context).getWritableDatabase();

        LASTDB lastdb = new LASTDB(context);
        lastdb.CreateNotifDb(context, "alice");
        lastdb.InsertNotif(context, "alice", 1, "Welcome", "Your account is ready.", "0", "", "msg-1");
        lastdb.InsertNotif(context, "alice", 2, "News", "Read the latest news.", "1", "https://example.com/news", "msg-2");
        // Once id 1 is marked read, the printed counts are 1 unread out of 2.
        lastdb.readednotif(context, "alice", 1);

        System.out.println("unread: " + lastdb.CountNotif(context, "alice")
                + ", all: " + lastdb.CountAllNotif(context, "alice"));
        // Each array holds id, title, content, flag, url and read state. The limit of 10 covers
        // both rows, so id 2 prints first.
        for (String[] notification : lastdb.readNotif(context, "alice", 10)) {
            System.out.println("#" + notification[0] + " " + notification[1] + ": " + notification[2]
                    + " (read: " + notification[5] + ")");
        }
    }
}
