package medical.gzmedical.com.companyproject.ui.fragment.chatUtils;

import android.content.Context;
import android.text.TextUtils;

import androidx.room.Room;

import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.dao.MsgTypeManageDao;

/**
 * Opens the chat's local database of the logged-in IM account (one file per account) and hands
 * out its DAOs.
 */
public class DemoDbHelper {
    private static DemoDbHelper instance;

    private final Context context;
    private String currentUser;
    private AppDatabase database;

    private DemoDbHelper(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized DemoDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DemoDbHelper(context);
        }
        return instance;
    }

    /**
     * Opens the database of the given account, closing another account's first. An empty user
     * opens nothing.
     */
    public synchronized void initDb(String user) {
        if (TextUtils.isEmpty(user)) {
            return;
        }
        if (database != null) {
            if (user.equals(currentUser)) {
                return;
            }
            closeDb();
        }
        currentUser = user;
        database = Room.databaseBuilder(context, AppDatabase.class, "em_" + user + ".db")
                .allowMainThreadQueries()
                .fallbackToDestructiveMigration()
                .build();
    }

    /**
     * The system message types of the open account, or null before initDb.
     */
    public synchronized MsgTypeManageDao getMsgTypeManageDao() {
        return database == null ? null : database.msgTypeManageDao();
    }

    public synchronized void closeDb() {
        if (database != null) {
            database.close();
            database = null;
        }
        currentUser = null;
    }
}
