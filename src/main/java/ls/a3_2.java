/*
 * Factory interface that produces a z2_2 from an int size.
 */
package ls;

public interface a3_2 {
    z2_2 a(int size);
}
