package medical.gzmedical.com.companyproject.ui.fragment.chatUtils;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.dao.MsgTypeManageDao;

/**
 * The chat's local database, one file per IM account (see DemoDbHelper).
 */
@Database(entities = {MsgTypeManageEntity.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public abstract MsgTypeManageDao msgTypeManageDao();
}
