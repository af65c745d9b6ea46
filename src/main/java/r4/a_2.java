/*
 * Generic interface extending b_2 that adds no members; T is not used here.
 */
package r4;

public interface a_2<T> extends b_2 {
}
