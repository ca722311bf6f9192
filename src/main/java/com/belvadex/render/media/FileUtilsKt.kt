/*
 * Small file-system helpers for making a folder under the shared Pictures directory, checking that
 * a file exists, creating one directory level, and copying one stream into another.
 */
package com.belvadex.render.media

import android.os.Environment
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

fun createPicturesFolder(folderName: String): Boolean {
    val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), folderName)
    return if (!file.exists()) file.mkdirs() else true
}

/**
 * Returns the receiver so it can be chained, and throws a plain Exception naming the path when it
 * is absent.
 */
fun File.requireExists() = this.apply {
    if (!exists()) {
        throw Exception("File `${absolutePath}` is missing.")
    }
}

/**
 * mkdir creates only the last path level, so this returns null when the parent is missing; an
 * existing entry is returned even if it is a regular file.
 */
fun File.ensureDirectory(): File? {
    if (!exists() && !mkdir()) {
        return null
    }
    return this
}

/**
 * Both streams are closed once the copy, done with a 4096-byte buffer, finishes or fails.
 */
@Throws(IOException::class)
fun InputStream.copyStream(outputStream: OutputStream) {
    use { input ->
        outputStream.use { output -> input.copyTo(output, 4096) }
    }
}
