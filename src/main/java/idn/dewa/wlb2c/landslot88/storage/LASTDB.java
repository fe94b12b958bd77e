package idn.dewa.wlb2c.landslot88.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class LASTDB {

    public static final String DATABASE_NAME = "LASTDB-1.db";
    public static final int DATABASE_VERSION = 0;

    static String userid;
    private SQLiteOpenHelper _openHelper;
    private SQLiteDatabase db;
    SQLiteDatabase dbase;

    public LASTDB(Context context) {
        this._openHelper = new LASTDB.SimpleSQLiteOpenHelper(context);
    }

    public void openDatabase() {
        dbase = _openHelper.getWritableDatabase();
    }

    public void close() {
        dbase.close();
    }

    private static String notifTable(String username) {
        return "`notif_" + username.replace("`", "``") + "`";
    }


    // CREATE NOTIFICATION
    public void CreateNotifDb(Context context, String username) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + notifTable(username) + " (`id` int(255), `messageID` VARCHAR(255) not null unique ,`title` VARCHAR(255),`content` longtext,`isLink` int(2),`LinkURI` longtext, `is_read` int(2),`date` TIMESTAMP NOT NULL DEFAULT CURRENT_TIMESTAMP,PRIMARY KEY (`id`));");
        db.close();
    }

    // GET COUNT NOTIF
    public int CountNotif(Context context, String username) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Cursor c = db.rawQuery("SELECT count(*) FROM " + notifTable(username) + " WHERE `is_read` = '0'", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db.close();
        return count;
    }


    // GET COUNT NOTIF
    public int CountAllNotif(Context context, String username) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Cursor c = db.rawQuery("SELECT count(*) FROM " + notifTable(username) + " WHERE 1", null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db.close();
        return count;
    }

    // CHECK NOTIF EMPTY
    public boolean isNotifEmpty(Context context, String username) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Cursor c = db.rawQuery("SELECT count(*) FROM " + notifTable(username), null);
        c.moveToFirst();
        int count = c.getInt(0);
        c.close();
        db.close();
        return count <= 0;
    }

    // GET LAST ID NOTIF
    public int getlastidnotif(Context context, String username) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Cursor c = db.rawQuery("SELECT count(*) FROM " + notifTable(username), null);
        c.moveToFirst();
        if (c.getInt(0) > 0) {
            c.close();
            Cursor d = db.rawQuery("SELECT `id` FROM " + notifTable(username) + " WHERE 1 ORDER BY `id` DESC LIMIT 1;", null);
            d.moveToFirst();
            if (d == null) {
                return 0;
            }
            int id = d.getInt(0);
            d.close();
            db.close();
            return id;
        } else {
            c.close();
            db.close();
            return 0;
        }
    }

    // INSERT NOTIF
    public void InsertNotif(Context context, String username, int id, String title, String content, String isLink, String LinkURI, String messageID) throws Exception {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        db.execSQL("INSERT INTO " + notifTable(username) + " (`id`,`title`, `content`, `isLink`, `LinkURI`, `is_read`, `messageID`) VALUES (?,?,?,?,?,'0',?)",
                new Object[]{id, title, content, isLink, LinkURI, messageID});
        db.close();
    }

    // READ NOTIF
    public List<String[]> readNotif(Context context, String username, int limit) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Cursor c = db.rawQuery("SELECT * FROM " + notifTable(username) + " WHERE 1 ORDER BY `id` DESC LIMIT 0," + limit + ";", null);
        c.moveToFirst();
        List<String[]> eventlist = new ArrayList<>();
        String[] event;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            int id = c.getInt(0);
            String title = c.getString(2);
            String content = c.getString(3);
            int isLink = c.getInt(4);
            String LinkURI = c.getString(5);
            int is_read = c.getInt(6);
            String date = c.getString(7);

            event = new String[]{
                    Integer.toString(id),
                    title,
                    content,
                    Integer.toString(isLink),
                    LinkURI,
                    Integer.toString(is_read),
                    date,
            };
            eventlist.add(event);
        }
        c.close();
        db.close();
        return eventlist;
    }

    // READ NEXT NOTIF
    public List<String[]> nextNotif(Context context, String username, int limit, int offset) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        Log.d("MIME", "SELECT * FROM " + notifTable(username) + " WHERE 1 ORDER BY `id` DESC LIMIT " + offset + "," + limit + ";");
        Cursor c = db.rawQuery("SELECT * FROM " + notifTable(username) + " WHERE 1 ORDER BY `id` DESC LIMIT " + offset + "," + limit + ";", null);
        c.moveToFirst();
        List<String[]> eventlist = new ArrayList<>();
        String[] event;
        for (c.moveToFirst(); !c.isAfterLast(); c.moveToNext()) {
            int id = c.getInt(0);
            String title = c.getString(2);
            String content = c.getString(3);
            int isLink = c.getInt(4);
            String LinkURI = c.getString(5);
            int is_read = c.getInt(6);
            String date = c.getString(7);

            event = new String[]{
                    Integer.toString(id),
                    title,
                    content,
                    Integer.toString(isLink),
                    LinkURI,
                    Integer.toString(is_read),
                    date,
            };
            eventlist.add(event);
        }
        c.close();
        db.close();
        return eventlist;
    }

    // READ NOTIF
    public String[] loadnotif(Context context, String username, int id) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        String query = "SELECT `title`,`content`,`isLink`,`LinkURI` FROM " + notifTable(username) + " WHERE `id` = " + id;
        Cursor c = db.rawQuery(query, null);
        c.moveToFirst();
        String[] event = {
                c.getString(0),
                c.getString(1),
                c.getString(2),
                c.getString(3)
        };
        c.close();
        db.close();
        return event;
    }

    // READED NOTIF
    public void readednotif(Context context, String username, int id) {
        db = context.openOrCreateDatabase(DATABASE_NAME, 0, null);
        String query = "UPDATE " + notifTable(username) + " SET `is_read` = '1' WHERE `id` = " + id;
        db.execSQL(query);
        db.close();
    }

    public Cursor getData() {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            String query = "SELECT * FROM notification WHERE target = ? OR target = '' ORDER BY date DESC";
            Log.e("userrrr", userid);
            return db.rawQuery(query, new String[]{userid});
        }
    }

    public Cursor getCount() {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            String query = "SELECT * FROM count WHERE user = ?";
            return db.rawQuery(query, new String[]{String.valueOf(userid)});
        }
    }

    public Cursor getCountNull() {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            String query = "SELECT * FROM count WHERE user = ''";
            return db.rawQuery(query, null);
        }
    }

    public Cursor getUser() {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            String query = "SELECT * FROM user WHERE username = ?";
            return db.rawQuery(query, new String[]{String.valueOf(userid)});
        }
    }

    public Cursor getAllUser() {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            String query = "SELECT * FROM user";
            return db.rawQuery(query, null);
        }
    }

    public ContentValues get(long id) {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            ContentValues values = new ContentValues();
            Cursor c = db.rawQuery("select _id, title, body, imgntf, date from notification where _id = ?", new String[]{String.valueOf(id)});

            if (c.moveToNext()) {
                values.put("id", c.getLong(0));
                values.put("title", c.getString(1));
                values.put("message", c.getString(2));
                values.put("imageurl", c.getString(3));
                values.put("date", c.getString(4));
            }

            c.close();
            db.close();
            return values;
        }
    }

    public Cursor getUserFingerPrint(String user) {
        SQLiteDatabase db = _openHelper.getReadableDatabase();

        if (db == null) {
            return null;
        } else {
            return db.rawQuery("SELECT * FROM fingerprint WHERE username=?", new String[]{user.toLowerCase()});
        }
    }

    public long insertFingerprint(String username, String password, String status, String device) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("username", username.toLowerCase());
            values.put("password", password);
            values.put("status", status);
            values.put("device", device);

            long id = db.insert("fingerprint", null, values);

            db.close();

            return id;
        }
    }

    public long updateFingerprint(int id, String user, String status) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();

            Log.e("status", status);
            values.put("status", status);

            long updatestatus = db.update("fingerprint", values, "_id=" + id + " AND username=?", new String[]{user.toLowerCase()});

            db.close();

            return updatestatus;
        }
    }

    public long insertData(String messageid, String target, String title, String body, String webbody, String isLink, String LinkURI, String type, String imgNtf, String NotifMessage, String isRead, String date) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("messageId", messageid);

            values.put("target", target);
            values.put("title", title);
            values.put("body", body);
            values.put("webbody", webbody);
            values.put("isLink", isLink);
            values.put("LinkURI", LinkURI);
            values.put("type", type);
            values.put("imgNtf", imgNtf);
            values.put("NotifMessage", NotifMessage);
            values.put("isRead", isRead);
            values.put("date", date);

            long id = db.insert("notification", null, values);

            db.close();

            return id;
        }
    }

    public long insertCount(Integer counts, String user) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("count", counts);
            values.put("user", user.toLowerCase());

            long id = db.insert("count", null, values);

            db.close();

            return id;
        }
    }

    public long insertUser(String username) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("username", username.toLowerCase());

            long id = db.insert("user", null, values);
            Log.e("userid", String.valueOf(id));
            db.close();

            return id;
        }
    }

    public long updateCount(long id, long counts, String user) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("_id", id);
            values.put("count", counts);
            values.put("user", user.toLowerCase());

            long updated = db.update("count", values, "_id=" + id + " AND user=?", new String[]{user.toLowerCase()});
            db.close();

            return updated;
        }
    }

    public Cursor loadnotification(long id) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return null;
        } else {
            return db.rawQuery("SELECT * FROM notification WHERE _id = '" + id + "'", null);
        }
    }

    public long readnotification(long id, String isread) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("isRead", isread);

            long updated = db.update("notification", values, "_id = ?", new String[]{String.valueOf(id)});
            db.close();

            return updated;
        }
    }

    public long readallnotification(String isread) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
            return 0;
        } else {

            ContentValues values = new ContentValues();
            values.put("isRead", isread);

            long updated = db.update("notification", values, null, null);
            db.close();

            return updated;
        }
    }

    public void delete(long id) {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
        } else {
            db.delete("notification", "_id = ?", new String[]{String.valueOf(id)});
            db.close();
        }
    }

    public void deleteAll() {
        SQLiteDatabase db = _openHelper.getWritableDatabase();

        if (db == null) {
        } else {
            db.delete("notification", null, null);
            db.close();
        }
    }

    public static void getUser(String user) {
        userid = user.toLowerCase();
    }

    class SimpleSQLiteOpenHelper extends SQLiteOpenHelper {

        SimpleSQLiteOpenHelper(Context context) {
            super(context, "notification.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            StringBuilder strSQL = new StringBuilder();

            strSQL.append("create table ").append("notification")
                    .append(" (")
                    .append("_id").append(" integer primary key autoincrement, ")
                    .append("messageId").append(" text, ")
                    .append("target").append(" text, ")
                    .append("title").append(" text, ")
                    .append("body").append(" text, ")
                    .append("webbody").append(" text, ")
                    .append("isLink").append(" text, ")
                    .append("LinkURI").append(" text, ")
                    .append("type").append(" text, ")
                    .append("imgntf").append(" text, ")
                    .append("NotifMessage").append(" text, ")
                    .append("isRead").append(" text, ")
                    .append("date").append(" text)");

            db.execSQL(strSQL.toString());

            strSQL.setLength(0);

            strSQL.append("create table ").append("count")
                    .append(" (")
                    .append("_id").append(" integer primary key autoincrement, ")
                    .append("count").append(" integer, ")
                    .append("user").append(" text)");
            db.execSQL(strSQL.toString());

            strSQL.setLength(0);

            strSQL.append("create table ").append("user")
                    .append(" (")
                    .append("_id").append(" integer primary key autoincrement, ")
                    .append("username").append(" text)");
            db.execSQL(strSQL.toString());


            strSQL.setLength(0);
            strSQL.append("create table ").append("fingerprint")
                    .append(" (")
                    .append("_id").append(" integer primary key autoincrement, ")
                    .append("username").append(" text, ")
                    .append("password").append(" text, ")
                    .append("status").append(" text, ")
                    .append("device").append(" text)");
            db.execSQL(strSQL.toString());


            dbase = db;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        }
    }
}
