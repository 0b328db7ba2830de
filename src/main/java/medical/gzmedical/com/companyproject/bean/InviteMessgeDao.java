/*
 * Stores friend requests and notices in the local database that UserDao.DbOpenHelper opens, using
 * two tables: one row per message and a single-row unread counter. saveMessage inserts the message
 * as Gson JSON, then raises the counter by reading it and writing it back. getMessagesList decodes
 * rows oldest first and drops any it cannot parse. saveUnreadMessageCount rewrites the counter
 * table inside a transaction.
 */
package medical.gzmedical.com.companyproject.bean;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.InviteMessage;

/**
 * 好友申请与通知（本地库，按登录的环信账号分库，见 UserDao.DbOpenHelper）。
 * Each request is kept whole as JSON, in arrival order, plus a count of requests not yet seen.
 */
public class InviteMessgeDao {

    static final String TABLE_NAME = "new_friends_msgs";
    static final String COLUMN_NAME_ID = "id";
    static final String COLUMN_NAME_TIME = "time";
    static final String COLUMN_NAME_CONTENT = "content";
    static final String UNREAD_TABLE_NAME = "unread_msg_count";
    static final String COLUMN_NAME_UNREAD_COUNT = "count";

    private final Context context;
    private final Gson gson = new Gson();

    public InviteMessgeDao(Context context) {
        // Keeping the application context when there is one means a passed Activity is not held
        // beyond its lifetime.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private SQLiteDatabase db() {
        // Asked of the shared helper on every call, so this object holds no SQLiteDatabase
        // reference of its own.
        return UserDao.DbOpenHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 保存一条新的申请/通知，未读数加一。
     *
     * @return 这条记录的 id
     */
    public long saveMessage(InviteMessage message) {
        ContentValues values = new ContentValues();
        // Arrival time in milliseconds; the list query orders by id instead, which follows insert
        // order.
        values.put(COLUMN_NAME_TIME, System.currentTimeMillis());
        values.put(COLUMN_NAME_CONTENT, gson.toJson(message));
        long id = db().insert(TABLE_NAME, null, values);
        // Example: a counter of 2 becomes 3. The increment runs whether or not insert returned -1
        // for a failed row.
        saveUnreadMessageCount(getUnreadMessagesCount() + 1);
        return id;
    }

    /**
     * 全部申请与通知，先收到的在前（界面自己倒序显示）。
     */
    public List<InviteMessage> getMessagesList() {
        List<InviteMessage> msgs = new ArrayList<>();
        Cursor cursor = db().query(TABLE_NAME, new String[]{COLUMN_NAME_CONTENT}, null, null, null, null,
                COLUMN_NAME_ID + " ASC");
        try {
            while (cursor.moveToNext()) {
                InviteMessage msg = null;
                try {
                    // Malformed JSON throws a RuntimeException subtype and the row is skipped; a
                    // null column makes Gson return null, and that row is skipped too.
                    msg = gson.fromJson(cursor.getString(0), InviteMessage.class);
                } catch (RuntimeException e) {
                    // a row written by an older format is skipped
                }
                if (msg != null) {
                    msgs.add(msg);
                }
            }
        } finally {
            cursor.close();
        }
        return msgs;
    }

    /**
     * 未读的申请与通知数。
     */
    public int getUnreadMessagesCount() {
        int count = 0;
        Cursor cursor = db().rawQuery("SELECT " + COLUMN_NAME_UNREAD_COUNT + " FROM " + UNREAD_TABLE_NAME, null);
        try {
            // No row means no count has been saved yet, so the result stays 0.
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
        } finally {
            cursor.close();
        }
        return count;
    }

    /**
     * 设置未读数（打开申请列表后置 0）。
     */
    public void saveUnreadMessageCount(int count) {
        SQLiteDatabase db = db();
        db.beginTransaction();
        try {
            // Clearing first keeps the table to one row; if the insert throws, the transaction is
            // not marked successful and the delete is rolled back.
            db.delete(UNREAD_TABLE_NAME, null, null);
            ContentValues values = new ContentValues();
            // Negative values are stored as 0; for example, -2 becomes 0.
            values.put(COLUMN_NAME_UNREAD_COUNT, Math.max(count, 0));
            db.insert(UNREAD_TABLE_NAME, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
