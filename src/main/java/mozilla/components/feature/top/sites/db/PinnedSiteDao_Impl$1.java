/*
 * An insertion adapter for top_sites that binds a pinned site's id, title, url, default flag and
 * creation time in column order.
 */
package mozilla.components.feature.top.sites.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class PinnedSiteDao_Impl$1 extends EntityInsertionAdapter<PinnedSiteEntity> {
    public PinnedSiteDao_Impl$1(TopSiteDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR ABORT makes a conflicting insert fail and undoes that statement instead of replacing
        // the existing row.
        return "INSERT OR ABORT INTO `top_sites` (`id`,`title`,`url`,`is_default`,`created_at`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, PinnedSiteEntity entity) {
        // A null id is bound as SQL NULL rather than a number.
        if (entity.id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, entity.id);
        }
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getUrl());
        // The default flag is stored as 1 or 0.
        statement.bindLong(4, entity.isDefault() ? 1 : 0);
        statement.bindLong(5, entity.getCreatedAt());
    }
}
