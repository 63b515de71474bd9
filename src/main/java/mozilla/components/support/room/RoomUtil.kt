package mozilla.components.support.room

import android.database.Cursor
import android.os.CancellationSignal
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteQuery

// Room's CursorUtil and DBUtil are Kotlin file facades, which Kotlin code cannot name: these
// objects give the generated DAOs the same calls.
object CursorUtil {
    fun getColumnIndexOrThrow(c: Cursor, name: String): Int = androidx.room.util.getColumnIndexOrThrow(c, name)
}

object DBUtil {
    fun query(db: RoomDatabase, sqLiteQuery: SupportSQLiteQuery, maybeCopy: Boolean, signal: CancellationSignal?): Cursor =
        androidx.room.util.query(db, sqLiteQuery, maybeCopy, signal)

    fun createCancellationSignal(): CancellationSignal? = androidx.room.util.createCancellationSignal()
}
