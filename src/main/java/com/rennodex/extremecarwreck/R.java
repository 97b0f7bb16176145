package com.rennodex.extremecarwreck;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f050000;
        public static final int activity_vertical_margin=0x7f050001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
    }
    public static final class id {
        public static final int action_settings=0x7f080004;
        public static final int btnno=0x7f080002;
        public static final int btnyes=0x7f080001;
        public static final int main=0x7f080003;
        public static final int webview=0x7f080000;
    }
    public static final class layout {
        public static final int activity_web=0x7f030000;
        public static final int dialogbox=0x7f030001;
        public static final int main=0x7f030002;
    }
    public static final class menu {
        public static final int web=0x7f070000;
    }
    public static final class raw {
        public static final int back=0x7f040000;
        public static final int large=0x7f040001;
        public static final int medium=0x7f040002;
        public static final int small=0x7f040003;
        public static final int start=0x7f040004;
    }
    public static final class string {
        public static final int action_settings=0x7f060003;
        public static final int app_name=0x7f060001;
        public static final int hello=0x7f060000;
        public static final int hello_world=0x7f060004;
        public static final int key=0x7f060005;
        public static final int title_activity_web=0x7f060002;
    }
}
