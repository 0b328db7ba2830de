/*
 * Deletes contacts from a local SQLite database kept per IM account. DbOpenHelper.getInstance
 * reads the current account and keeps one shared helper for it, closing and replacing it when the
 * account changes, and its onCreate builds the contacts table plus the two invite tables named by
 * InviteMessgeDao. deleteContact fetches the helper on each call, so it writes to the database of
 * whichever account is stored at that moment.
 */
package medical.gzmedical.com.companyproject.bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import medical.gzmedical.com.companyproject.utils.Utils;

/**
 * 本地保存的环信联系人（按登录的环信账号分库）。
 */
public class UserDao {

    static final String TABLE_NAME = "contacts";
    static final String COLUMN_NAME_ID = "username";
    static final String COLUMN_NAME_NICK = "nick";
    static final String COLUMN_NAME_AVATAR = "avatar";

    private final Context context;

    public UserDao(Context context) {
        // Keeps the application context when there is one, so holding this DAO does not keep an
        // Activity alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * 从本地库里删除一个联系人。
     *
     * @param username 联系人的环信账号
     */
    public void deleteContact(String username) {
        // A null or empty name returns early without opening the database.
        if (TextUtils.isEmpty(username)) {
            return;
        }
        SQLiteDatabase db = DbOpenHelper.getInstance(context).getWritableDatabase();
        // The ? placeholder binds the name as a value rather than as SQL text; a name not present
        // deletes zero rows without error.
        db.delete(TABLE_NAME, COLUMN_NAME_ID + " = ?", new String[]{username});
    }

    /**
     * The local database of the logged-in IM account (stored value "im_user"): contacts, friend
     * requests and the unread-request count. Switching account opens that account's own file.
     */
    static class DbOpenHelper extends SQLiteOpenHelper {

        private static final int DATABASE_VERSION = 1;
        private static DbOpenHelper instance;

        private final String owner;

        private DbOpenHelper(Context context, String owner) {
            // An empty owner falls back to the file local_chat.db; otherwise, for example, owner
            // abc gives abc_chat.db.
            super(context, (TextUtils.isEmpty(owner) ? "local" : owner) + "_chat.db", null, DATABASE_VERSION);
            this.owner = owner;
        }

        /**
         * Synchronized so that two threads switching accounts at once cannot both build a helper
         * or close the one the other just made.
         */
        static synchronized DbOpenHelper getInstance(Context context) {
            String owner = Utils.getValue("im_user");
            // A null stored value is treated as empty, so the equals check below never sees null
            // and the local file is used.
            if (owner == null) {
                owner = "";
            }
            if (instance == null || !instance.owner.equals(owner)) {
                if (instance != null) {
                    instance.close();
                }
                instance = new DbOpenHelper(context.getApplicationContext() != null ? context.getApplicationContext() : context, owner);
            }
            return instance;
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE_NAME + " ("
                    + COLUMN_NAME_ID + " TEXT PRIMARY KEY, "
                    + COLUMN_NAME_NICK + " TEXT, "
                    + COLUMN_NAME_AVATAR + " TEXT);");
            db.execSQL("CREATE TABLE " + InviteMessgeDao.TABLE_NAME + " ("
                    + InviteMessgeDao.COLUMN_NAME_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                    + InviteMessgeDao.COLUMN_NAME_TIME + " INTEGER, "
                    + InviteMessgeDao.COLUMN_NAME_CONTENT + " TEXT);");
            db.execSQL("CREATE TABLE " + InviteMessgeDao.UNREAD_TABLE_NAME + " ("
                    + InviteMessgeDao.COLUMN_NAME_UNREAD_COUNT + " INTEGER);");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
