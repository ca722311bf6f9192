/*
 * Checked exception that keeps a message and an underlying cause; UserInfo throws it when its JSON
 * source cannot be read.
 */
package app.parcel;

public final class SourceParseException extends Exception {
    public SourceParseException(String str, Throwable th) {
        super(str, th);
    }
}
