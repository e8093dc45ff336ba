/*
 * Holds the suspended state of f_2.d. It stores the resume value in b, sets the sign bit of d and
 * re-enters c.d with itself; a keeps a saved f_2 reference.
 */
package tk;

public final class e_2 extends qj.c_2 {
    public f_2 a;
    public Object b;
    public int d;
    public final f_2 c;

    public e_2(f_2 parent, qj.c_2 continuation) {
        super(continuation);
        this.c = parent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.b = obj;
        this.d |= Integer.MIN_VALUE;
        return this.c.d(this);
    }
}
