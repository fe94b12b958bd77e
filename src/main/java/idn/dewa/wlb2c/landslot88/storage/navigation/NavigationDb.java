/*
 * Creates the navigation table of title and url rows, and on upgrade recreates it.
 */
package idn.dewa.wlb2c.landslot88.storage.navigation;

import android.database.sqlite.SQLiteDatabase;

public class NavigationDb {

    public static void onCreate(SQLiteDatabase db) {
        db.execSQL("create table navigation (_id integer primary key autoincrement, title text, url text)");
    }

    public static void onUpdate(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored row.
        db.execSQL("drop table if exists navigation");
        onCreate(db);
    }
}
