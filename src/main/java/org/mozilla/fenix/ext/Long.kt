package org.mozilla.fenix.ext

/**
 * A file size in megabytes, or in kilobytes below one megabyte.
 */
fun Long.toMegabyteOrKilobyteString(): String =
    if (this >= 1024L * 1024) String.format("%.2f MB", this / (1024.0 * 1024)) else String.format("%.2f KB", this / 1024.0)
