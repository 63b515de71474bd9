package androidx.work.impl;

import androidx.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

// Shared step of the Room schema checks: adds the last column and returns the empty foreign-key set.
public final class WorkDatabase_Impl$1$$ExternalSyntheticOutline1 {
    public static HashSet m(HashMap columns, String name, TableInfo.Column column, int foreignKeys) {
        columns.put(name, column);
        return new HashSet(foreignKeys);
    }
}
