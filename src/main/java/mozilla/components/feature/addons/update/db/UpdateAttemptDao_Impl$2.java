/*
 * A shared Room statement that deletes every update attempt whose addon_id equals the bound
 * argument.
 */
package mozilla.components.feature.addons.update.db;

import androidx.room.SharedSQLiteStatement;

public final class UpdateAttemptDao_Impl$2 extends SharedSQLiteStatement {
    public UpdateAttemptDao_Impl$2(UpdateAttemptsDatabase database) {
        super(database);
    }

    @Override
    protected String createQuery() {
        return "DELETE FROM update_attempts WHERE addon_id = ?";
    }
}
