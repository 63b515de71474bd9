/*
 * Stores and reads web app manifests in the manifests table. Inserts go through an insertion
 * adapter that turns the manifest into JSON text with WebAppManifestParser and binds the other
 * columns. getManifest does the reverse, parsing the JSON back while building a ManifestEntity.
 * Each method first asserts it is not inside a suspending transaction. The query methods close
 * their cursor and release their pooled query in finally blocks.
 */
package mozilla.components.feature.pwa.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import mozilla.components.concept.engine.manifest.WebAppManifestParser;

/**
 * Room DAO over the manifests table. The manifest column holds the manifest as JSON text.
 */
public final class ManifestDao_Impl implements ManifestDao {
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<ManifestEntity> __insertionAdapterOfManifestEntity;

    public ManifestDao_Impl(ManifestDatabase db) {
        this.__db = db;
        // The adapter is built once and reused for every insert. With OR REPLACE, saving a
        // manifest that conflicts with an existing row replaces that row.
        this.__insertionAdapterOfManifestEntity = new EntityInsertionAdapter<ManifestEntity>(db) {
            @Override
            protected String createQuery() {
                return "INSERT OR REPLACE INTO `manifests` (`manifest`,`start_url`,`scope`,`has_share_targets`,`created_at`,`updated_at`,`used_at`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ManifestEntity entity) {
                statement.bindString(1, WebAppManifestParser.INSTANCE.serialize(entity.getManifest()).toString());
                statement.bindString(2, entity.getStartUrl());
                // scope may be null and is then stored as SQL NULL, which getManifest maps back to
                // null.
                if (entity.getScope() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.getScope());
                }
                // Stored as 1 or 0, and getManifest reads any non-zero value back as true.
                statement.bindLong(4, entity.getHasShareTargets() ? 1 : 0);
                statement.bindLong(5, entity.getCreatedAt());
                statement.bindLong(6, entity.getUpdatedAt());
                statement.bindLong(7, entity.getUsedAt());
            }
        };
    }

    @Override
    public long insertManifest(ManifestEntity manifest) {
        // The insert runs in its own transaction. If an exception skips setTransactionSuccessful,
        // the endTransaction in finally rolls the insert back, and on success the new row id is
        // returned.
        this.__db.assertNotSuspendingTransaction();
        this.__db.beginTransaction();
        try {
            long id = this.__insertionAdapterOfManifestEntity.insertAndReturnId(manifest);
            this.__db.setTransactionSuccessful();
            return id;
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public ManifestEntity getManifest(String startUrl) {
        // Acquires a pooled query with one argument slot. It is released in finally so the pool
        // can reuse it.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * from manifests WHERE start_url = ?", 1);
        acquire.bindString(1, startUrl);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // Columns are looked up by name, and each lookup throws if the column is missing, so
            // the reads do not depend on the column order of SELECT *.
            int manifestIndex = CursorUtil.getColumnIndexOrThrow(query, "manifest");
            int startUrlIndex = CursorUtil.getColumnIndexOrThrow(query, "start_url");
            int scopeIndex = CursorUtil.getColumnIndexOrThrow(query, "scope");
            int shareTargetsIndex = CursorUtil.getColumnIndexOrThrow(query, "has_share_targets");
            int createdAtIndex = CursorUtil.getColumnIndexOrThrow(query, "created_at");
            int updatedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "updated_at");
            int usedAtIndex = CursorUtil.getColumnIndexOrThrow(query, "used_at");
            // When no row has that start url the result is null; when several rows match, only the
            // first is read.
            if (!query.moveToFirst()) {
                return null;
            }
            return new ManifestEntity(
                    WebAppManifestParser.INSTANCE.parse(query.getString(manifestIndex)),
                    query.getString(startUrlIndex),
                    query.isNull(scopeIndex) ? null : query.getString(scopeIndex),
                    query.getInt(shareTargetsIndex) != 0,
                    query.getLong(createdAtIndex),
                    query.getLong(updatedAtIndex),
                    query.getLong(usedAtIndex));
        } finally {
            query.close();
            acquire.release();
        }
    }

    @Override
    public int recentManifestsCount(long activeThreshold) {
        // Counts manifests used strictly after the threshold. With a threshold of 1000, a row with
        // used_at 1001 counts and one with 1000 does not.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT count(*) from manifests WHERE used_at > ?", 1);
        acquire.bindLong(1, activeThreshold);
        this.__db.assertNotSuspendingTransaction();
        Cursor query = DBUtil.query(this.__db, acquire, false, null);
        try {
            // count(*) returns a row even for an empty table, so the 0 fallback applies only to an
            // empty cursor.
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.release();
        }
    }
}
