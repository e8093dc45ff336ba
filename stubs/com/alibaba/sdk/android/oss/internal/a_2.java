// Stands in for R8-outlined string building placed in com.alibaba.sdk.android.oss.internal (R8 name
// a_2): e(a, b, s1, s2, s3) = s1 + a + s2 + b + s3; q(composer, a, b, c) = composer.p(a), p(b), p(c),
// the ends of three nested groups (R8-outlined Compose code placed there too); j(s1..s5) = a
// StringBuilder holding s1 to s5 in order; k(s1, s2, s3, s4, flag) = a StringBuilder holding s1 + s2 + s3 +
// flag + s4 (VideoShareToolProvider's log line).
package com.alibaba.sdk.android.oss.internal;

public final class a_2 {
    private a_2() {
    }

    public static void q(androidx.compose.runtime.t_2 composer, boolean first, boolean second, boolean third) {
        composer.p(first);
        composer.p(second);
        composer.p(third);
    }

    public static StringBuilder j(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    public static StringBuilder k(String first, String second, String third, String fourth, boolean flag) {
        return new StringBuilder(first).append(second).append(third).append(flag).append(fourth);
    }

    public static String e(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }
}
