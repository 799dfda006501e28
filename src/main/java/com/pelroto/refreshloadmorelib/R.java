package com.pelroto.refreshloadmorelib;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int up_pull_load = 2131165401;
        public static final int up_pull_load_one = 2131165402;
        public static final int up_pull_load_three = 2131165403;
        public static final int up_pull_load_two = 2131165404;

        private drawable() {
        }
    }

    public static final class id {
        public static final int footer_layout = 2131230922;
        public static final int progress_view = 2131231118;
        public static final int tv_content = 2131231268;

        private id() {
        }
    }

    public static final class layout {
        public static final int recyclerview_footer_view = 2131427506;

        private layout() {
        }
    }

    public static final class string {
        public static final int app_loading_more = 2131689506;
        public static final int app_name = 2131689507;

        private string() {
        }
    }
}
