/*
 * Creates the notification table of title, message, image url and date rows, and on upgrade
 * recreates it.
 */
package idn.dewa.wlb2c.landslot88.storage.notification;

import android.database.sqlite.SQLiteDatabase;

public class NotificationDb {

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("create table notification (_id integer primary key autoincrement, title text, message text, imageurl text, date text)");
    }

    public static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Rows never survive an upgrade, whatever the two version numbers are.
        db.execSQL("drop table if exists notification");
        onCreate(db);
    }
}
