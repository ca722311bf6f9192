/*
 * Extracts a file extension from a path or URL string.
 */
package com.belvadex.render.media

/**
 * The fragment is stripped first, then the query, then everything up to the last slash; for
 * example, "a/b.tar.gz?x=1#f" gives "gz". A '#' or '?' at index 0 is not stripped, and a blank
 * input or a trailing slash gives "".
 */
fun String.getFileExtension(): String {
    if (isNotBlank()) {
        val path = this.let {
            var end = it.lastIndexOf('#')
            val localPath: String = if (end > 0) it.substring(0, end) else it
            end = localPath.lastIndexOf('?')
            if (end > 0) localPath.substring(0, end) else localPath
        }
        var start = path.lastIndexOf('/')
        val lastPart = if (start >= 0) path.substring(start + 1) else path
        if (!lastPart.isNonNullEmpty()) {
            start = lastPart.lastIndexOf('.')
            if (start >= 0) {
                return lastPart.substring(start + 1)
            }
        }
    }
    return ""
}

/**
 * True only for a non-null string of length zero; null gives false.
 */
fun String?.isNonNullEmpty(): Boolean {
    return this != null && this.isEmpty();
}
