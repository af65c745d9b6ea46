/*
 * Single-method interface exposing a v0.b_2 through a(); s0.c_2 implements it by returning its
 * field a.
 */
package s0;

public interface e_2 {
    v0.b_2 a();
}
