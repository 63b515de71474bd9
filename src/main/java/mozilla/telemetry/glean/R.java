package mozilla.telemetry.glean;

public final class R {
    private R() {}

    public static final class bool {
        public static final int enable_system_alarm_service_default = 0x7f050005;
        public static final int enable_system_foreground_service_default = 0x7f050006;
        public static final int enable_system_job_service_default = 0x7f050007;
        public static final int workmanager_test_configuration = 0x7f05000e;

        private bool() {}
    }

    public static final class id {
        public static final int view_tree_lifecycle_owner = 0x7f0a0874;

        private id() {}
    }

    public static final class string {
        public static final int androidx_startup = 0x7f14007d;
        public static final int jna_library_appname = 0x7f1404e4;

        private string() {}
    }
}
