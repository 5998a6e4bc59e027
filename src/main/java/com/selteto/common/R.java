package com.selteto.common;

public final class R {
    private R() {
        // empty private constructor.
    }

    public static final class string {
        private string() {
            // empty private constructor.
        }

        public static final int zhuzisdk_common_crash_toast = 2131821111;
    }
}
