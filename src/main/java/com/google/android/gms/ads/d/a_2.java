/*
 * Holds seven int constants, s1 to s7, with consecutive values, inside a nested static class.
 * There is no behavior to call.
 */
package com.google.android.gms.ads.d;

public final class a_2 {

    public static final class a_3 {
        public static final int s1 = 2131034132;
        public static final int s2 = 2131034133;
        public static final int s3 = 2131034134;
        public static final int s4 = 2131034135;
        public static final int s5 = 2131034136;
        public static final int s6 = 2131034137;
        public static final int s7 = 2131034138;
    }
}
