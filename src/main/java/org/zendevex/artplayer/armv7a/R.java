package org.zendevex.artplayer.armv7a;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 2131820572;
        public static final int ijkplayer_dummy = 2131820628;
    }
}
