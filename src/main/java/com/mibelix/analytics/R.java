package com.mibelix.analytics;

public final class R {
    private R() {}

    public static final class string {
        public static final int zhuzisdk_common_crash_toast = 2131821111;
        private string() {}
    }
}
