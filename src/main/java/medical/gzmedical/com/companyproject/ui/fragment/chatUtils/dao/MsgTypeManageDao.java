/*
 * Declares the operations on em_msg_type. Because type is unique and insert and update both use
 * REPLACE, writing a row whose type already exists replaces the old row. Lookups by type return at
 * most one row.
 */
package medical.gzmedical.com.companyproject.ui.fragment.chatUtils.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import medical.gzmedical.com.companyproject.ui.fragment.chatUtils.MsgTypeManageEntity;

/**
 * The em_msg_type table (implemented by MsgTypeManageDao_Impl).
 */
@Dao
public interface MsgTypeManageDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    List<Long> insert(MsgTypeManageEntity... types);

    /**
     * Rows are matched by primary key id, so an entity with an id not in the table deletes
     * nothing.
     */
    @Delete
    void delete(MsgTypeManageEntity... types);

    /**
     * Returns the number of rows changed, matched by id. With REPLACE, a clash on type removes the
     * other row holding that type.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    int update(MsgTypeManageEntity... types);

    /**
     * Returns an empty list when the table has no rows.
     */
    @Query("select * from em_msg_type")
    List<MsgTypeManageEntity> loadAllMsgTypeManage();

    /**
     * Returns null when no row has this type. A null argument never matches, since "=" is never
     * true against NULL.
     */
    @Query("select * from em_msg_type where type = :type")
    MsgTypeManageEntity loadMsgTypeManage(String type);
}
