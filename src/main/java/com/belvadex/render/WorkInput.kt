/*
 * Wraps a string-keyed map as WorkManager input: toWorkData copies every entry into Data.
 * FileInput stores a file's absolute path under "file" and reads it back, and MessageInput stores
 * a string under "message".
 */
package com.belvadex.render

import androidx.work.Data
import java.io.File

open class WorkInput(protected val data: Map<String, Any>) {

    class FileInput : WorkInput {
        private val values: Map<String, Any>

        constructor(map: Map<String, Any>) : super(map) {
            this.values = map
        }

        constructor(file: File) : this(mapOf("file" to file.absolutePath))

        val file: String
            get() = values.getValue("file") as String
    }

    class MessageInput(message: String) : WorkInput(mapOf("message" to message)) {
        private val values: Map<String, Any> = this.data
    }

    fun toWorkData(): Data {
        val builder = Data.Builder()
        builder.putAll(data)
        return builder.build()
    }
}
