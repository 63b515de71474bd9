/*
 * A Room insertion adapter for update_attempts that binds an UpdateAttemptEntity's five fields in
 * column order.
 */
package mozilla.components.feature.addons.update.db;

import androidx.room.EntityInsertionAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateAttemptDao_Impl$1 extends EntityInsertionAdapter<UpdateAttemptEntity> {
    public UpdateAttemptDao_Impl$1(UpdateAttemptsDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        // OR REPLACE means an insert that hits a uniqueness conflict replaces the old row instead
        // of failing.
        return "INSERT OR REPLACE INTO `update_attempts` (`addon_id`,`date`,`status`,`error_message`,`error_trace`) VALUES (?,?,?,?,?)";
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, UpdateAttemptEntity entity) {
        // Placeholders are 1-based and follow the column order in createQuery.
        statement.bindString(1, entity.getAddonId());
        statement.bindLong(2, entity.getDate());
        statement.bindLong(3, entity.getStatus());
        statement.bindString(4, entity.getErrorMessage());
        statement.bindString(5, entity.getErrorTrace());
    }
}
