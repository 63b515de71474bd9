/*
 * Deletes the pinned site whose id equals the entity's id.
 */
package mozilla.components.feature.top.sites.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PinnedSiteDao_Impl$2 extends EntityDeletionOrUpdateAdapter<PinnedSiteEntity> {
    public PinnedSiteDao_Impl$2(TopSiteDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM `top_sites` WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PinnedSiteEntity entity) {
        // With a null id the WHERE clause becomes id = NULL, which never holds in SQL, so such an
        // entity deletes nothing.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
    }
}
