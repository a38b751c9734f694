package com.mob.guard;

public final class R {
    public static final class string {
        /**
         * 这个app名字
         */
        public static final int app_name = 0x7f0800e3;
    }

}
