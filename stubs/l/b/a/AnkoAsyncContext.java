/* Stand-in for Anko (commons), which no registry serves: the receiver of a doAsync task. */
package l.b.a;

public final class AnkoAsyncContext<T> {
}
