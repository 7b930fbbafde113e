package com.alrovo.library;

public final class R {
    public static final class attr {
        public static final int layoutManager = 2130772272;
        public static final int reverseLayout = 2130772274;
        public static final int spanCount = 2130772273;
        public static final int stackFromEnd = 2130772275;
        public static final int stickOffset = 2130772302;
        public static final int isStickNav = 2130772301;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296443;
    }

    public static final class id {
        public static final int item_touch_helper_previous_elevation = 2131689484;
        public static final int id_stickynavlayout_indicator = 2131689480;
        public static final int id_stickynavlayout_innerscrollview = 2131689481;
        public static final int id_stickynavlayout_topview = 2131689482;
        public static final int id_stickynavlayout_viewpager = 2131689483;
    }

    public static final class string {
        public static final int app_name = 2131230794;
    }

    public static final class styleable {
        public static final int[] RecyclerView = new int[]{
                android.R.attr.orientation,
                16842993,
                R.attr.layoutManager,
                R.attr.spanCount,
                R.attr.reverseLayout,
                R.attr.stackFromEnd
        };
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int RecyclerView_android_orientation = 0;

        public static final int[] StickNavLayout = new int[]{
                R.attr.isStickNav,
                R.attr.stickOffset
        };

        public static final int StickNavLayout_isStickNav = 0;
        public static final int StickNavLayout_stickOffset = 1;

    }
}
