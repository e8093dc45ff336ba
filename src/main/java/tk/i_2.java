package tk;

/**
 * Five shared ba.e_2 constants, each built from its label string and 4, are created once at class
 * load and held as static finals.
 */
public abstract class i_2 {
    public static final ba.e_2 a = new ba.e_2("STATE_REG", 4);
    public static final ba.e_2 b = new ba.e_2("STATE_COMPLETED", 4);
    public static final ba.e_2 c = new ba.e_2("STATE_CANCELLED", 4);
    public static final ba.e_2 d = new ba.e_2("NO_RESULT", 4);
    public static final ba.e_2 e = new ba.e_2("PARAM_CLAUSE_0", 4);
}
