/*
 * Implements the pinned-site DAO on Room for the top_sites table. Reads turn every row into
 * entities, and single inserts, updates and deletes go through three adapters built in the
 * constructor around the same database. Each single write runs in its own transaction, which
 * commits only if the adapter call returns. The bulk insert wraps repeated single inserts in one
 * outer transaction. Every method except the bulk insert first asserts that no suspending
 * transaction is active, and the bulk insert reaches that check through each single insert.
 */
package mozilla.components.feature.top.sites.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class PinnedSiteDao_Impl implements PinnedSiteDao
{
    /**
     * Shared by the adapters and every method, so all transactions here begin and end on this one
     * database.
     */
    public final RoomDatabase __db;
    public final PinnedSiteDao_Impl$2 __deletionAdapterOfPinnedSiteEntity;
    public final PinnedSiteDao_Impl$1 __insertionAdapterOfPinnedSiteEntity;
    public final PinnedSiteDao_Impl$3 __updateAdapterOfPinnedSiteEntity;
    
    /**
     * All three adapters are bound to the database passed in, which is also kept as the field used
     * for transactions and queries.
     */
    public PinnedSiteDao_Impl(final TopSiteDatabase db) {
        this.__db = db;
        this.__insertionAdapterOfPinnedSiteEntity = new PinnedSiteDao_Impl$1(db);
        this.__deletionAdapterOfPinnedSiteEntity = new PinnedSiteDao_Impl$2(db);
        this.__updateAdapterOfPinnedSiteEntity = new PinnedSiteDao_Impl$3(db);
    }
    
    @Override
    public void deletePinnedSite(final PinnedSiteEntity pinnedSiteEntity) {
        // The delete only commits when handle returns; if it throws, setTransactionSuccessful is
        // skipped and endTransaction rolls back.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            this.__deletionAdapterOfPinnedSiteEntity.handle(pinnedSiteEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public ArrayList getPinnedSites() {
        // The query takes no bind arguments, so 0 is passed as the argument count.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM top_sites", 0);
        this.__db.assertNotSuspendingTransaction();
        // Runs the query without copying the cursor and with no cancellation signal.
        final Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Column indexes are resolved once before the loop and throw if a column is missing
            // from the result.
            final int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
            final int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
            final int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
            final int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "is_default");
            final int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            // Capacity comes from the row count, so an empty table yields an empty list.
            final ArrayList list = new ArrayList<PinnedSiteEntity>(query.getCount());
            while (query.moveToNext()) {
                Long value;
                // id, title and url are read as null when the column holds SQL NULL, so an entity
                // may carry a null id.
                if (query.isNull(columnIndexOrThrow)) {
                    value = null;
                }
                else {
                    value = query.getLong(columnIndexOrThrow);
                }
                String string;
                if (query.isNull(columnIndexOrThrow2)) {
                    string = null;
                }
                else {
                    string = query.getString(columnIndexOrThrow2);
                }
                String string2;
                if (query.isNull(columnIndexOrThrow3)) {
                    string2 = null;
                }
                else {
                    string2 = query.getString(columnIndexOrThrow3);
                }
                // is_default is stored as an integer and becomes a boolean by comparing with zero,
                // so 1 gives true and 0 gives false.
                list.add(new PinnedSiteEntity(value, string, string2, query.getInt(columnIndexOrThrow4) != 0, query.getLong(columnIndexOrThrow5)));
            }
            return list;
        }
        finally {
            // The cursor is closed before the query object is released, on both the normal and the
            // exceptional path.
            query.close();
            acquire.release();
        }
    }
    
    @Override
    public ArrayList insertAllPinnedSites(final ArrayList list) {
        // Each nested insertPinnedSite opens its own inner transaction, but nothing commits until
        // this outer one ends successfully, so all inserts apply together or none do.
        this.__db.beginTransaction();
        try {
            // The list's size is used as the capacity, since it is a collection.
            final ArrayList allPinnedSites = new ArrayList<Long>(CollectionsKt.collectionSizeOrDefault(list, 10));
            // Inserts each entity and writes the generated row id back into it.
            for (final PinnedSiteEntity pinnedSiteEntity : (ArrayList<PinnedSiteEntity>) list) {
                final long id = insertPinnedSite(pinnedSiteEntity);
                pinnedSiteEntity.id = id;
                allPinnedSites.add(Long.valueOf(id));
            }
            this.__db.setTransactionSuccessful();
            return allPinnedSites;
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public long insertPinnedSite(final PinnedSiteEntity pinnedSiteEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // Returns the generated row id of the inserted entity.
            final long insertAndReturnId = this.__insertionAdapterOfPinnedSiteEntity.insertAndReturnId(pinnedSiteEntity);
            this.__db.setTransactionSuccessful();
            return insertAndReturnId;
        }
        finally {
            this.__db.endTransaction();
        }
    }
    
    @Override
    public void updatePinnedSite(final PinnedSiteEntity pinnedSiteEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            // The update commits only when handle returns without throwing.
            this.__updateAdapterOfPinnedSiteEntity.handle(pinnedSiteEntity);
            this.__db.setTransactionSuccessful();
        }
        finally {
            this.__db.endTransaction();
        }
    }
}
