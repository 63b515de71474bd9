/*
 * Maps the int codes 1 and 2 to the strings "HTTP" and "HTTPS" in two ways that differ only on
 * unknown codes, and also acts as a Function that turns a SupportSQLiteDatabase into its page
 * size.
 */
package mozilla.components.feature.push;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class Protocol$EnumUnboxingLocalUtility implements Function {
    public static final String name(int flag) {
        if (flag == 1) {
            return "HTTP";
        }
        if (flag != 2) {
            // Any code other than 1 or 2 ends here in a thrown NullPointerException.
            throw null;
        }
        return "HTTPS";
    }

    public static final String stringValueOf(int flag) {
        if (flag == 1) {
            return "HTTP";
        }
        if (flag == 2) {
            return "HTTPS";
        }
        // Unlike name, an unknown code gives the four-letter text "null" instead of throwing.
        return "null";
    }

    // Maps a database to its page size.
    @Override
    public Object apply(Object input) {
        return ((SupportSQLiteDatabase) input).getPageSize();
    }
}
