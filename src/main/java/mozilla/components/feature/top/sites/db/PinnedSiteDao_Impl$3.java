/*
 * An update adapter that rewrites all five columns of the pinned site whose id matches the
 * entity's id.
 */
package mozilla.components.feature.top.sites.db;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PinnedSiteDao_Impl$3 extends EntityDeletionOrUpdateAdapter<PinnedSiteEntity> {
    public PinnedSiteDao_Impl$3(TopSiteDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // The id appears twice: placeholder 1 sets the column and placeholder 6 finds the row.
        // Both are bound from the same entity.id, so the row keeps its id.
        return "UPDATE OR ABORT `top_sites` SET `id` = ?,`title` = ?,`url` = ?,`is_default` = ?,`created_at` = ? WHERE `id` = ?";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PinnedSiteEntity entity) {
        // With a null id, placeholder 6 is NULL and the WHERE clause matches no row.
        if (entity.id == null) {
            statement.bindNull(1);
            statement.bindNull(6);
        } else {
            statement.bindLong(1, entity.id);
            statement.bindLong(6, entity.id);
        }
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getUrl());
        statement.bindLong(4, entity.isDefault() ? 1 : 0);
        statement.bindLong(5, entity.getCreatedAt());
    }
}
