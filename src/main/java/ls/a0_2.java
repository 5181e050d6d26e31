/*
 * Interface of seven void operations, including close and int-taking c and e.
 */
package ls;

public interface a0_2 {
    void E();

    void c(int value);

    void close();

    void e(int value);

    void j(f2_2 value);

    void l(js.t_2 value);

    void v(p0_2 value);
}
