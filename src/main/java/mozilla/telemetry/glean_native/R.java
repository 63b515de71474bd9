package mozilla.telemetry.glean_native;

public final class R {
    private R() {}

    public static final class string {
        public static final int jna_library_appname = 0x7f1404e4;

        private string() {}
    }
}
