/*
 * Generic interface that adds nothing to c4.a_2 beyond passing on its type parameter R.
 */
package r4;

public interface c_2<R> extends c4.a_2<R> {
}
