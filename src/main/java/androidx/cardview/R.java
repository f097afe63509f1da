package androidx.cardview;

public final class R {

    private R() {}

    public final static class attr {
        private attr() {}

        public static final int cardBackgroundColor = 2130968697;
        public static final int cardCornerRadius = 2130968698;
        public static final int cardElevation = 2130968699;
        public static final int cardMaxElevation = 2130968701;
        public static final int cardPreventCornerOverlap = 2130968702;
        public static final int cardUseCompatPadding = 2130968703;
        public static final int cardViewStyle;
        public static final int contentPadding = 2130968784;
        public static final int contentPaddingBottom = 2130968785;
        public static final int contentPaddingLeft = 2130968786;
        public static final int contentPaddingRight = 2130968787;
        public static final int contentPaddingTop = 2130968788;

        static {
            cardViewStyle = 2130968704;

        }
    }

    public final static class color {
        private color() {}

        public static final int cardview_dark_background;
        public static final int cardview_light_background;
        public static final int cardview_shadow_end_color;
        public static final int cardview_shadow_start_color;

        static {
            cardview_dark_background = 2131099692;
            cardview_light_background = 2131099693;
            cardview_shadow_end_color = 2131099694;
            cardview_shadow_start_color = 2131099695;

        }
    }

    public final static class dimen {
        private dimen() {}

        public static final int cardview_compat_inset_shadow;
        public static final int cardview_default_elevation = 2131165269;
        public static final int cardview_default_radius = 2131165270;

        static {
            cardview_compat_inset_shadow = 2131165268;

        }
    }

    public final static class style {
        private style() {}

        public static final int Base_CardView = 2131886102;
        public static final int CardView;
        public static final int CardView_Dark = 2131886315;
        public static final int CardView_Light = 2131886316;

        static {
            CardView = 2131886314;

        }
    }

    public final static class styleable {
        private styleable() {}

        public static final int[] CardView;
        public static final int CardView_android_minHeight;
        public static final int CardView_android_minWidth;
        public static final int CardView_cardBackgroundColor;
        public static final int CardView_cardCornerRadius;
        public static final int CardView_cardElevation;
        public static final int CardView_cardMaxElevation;
        public static final int CardView_cardPreventCornerOverlap;
        public static final int CardView_cardUseCompatPadding;
        public static final int CardView_contentPadding;
        public static final int CardView_contentPaddingBottom;
        public static final int CardView_contentPaddingLeft;
        public static final int CardView_contentPaddingRight;
        public static final int CardView_contentPaddingTop;

        static {
            CardView_android_minHeight = 1;
            CardView_android_minWidth = 0;
            CardView_cardBackgroundColor = 2;
            CardView_cardCornerRadius = 3;
            CardView_cardElevation = 4;
            CardView_cardMaxElevation = 5;
            CardView_cardPreventCornerOverlap = 6;
            CardView_cardUseCompatPadding = 7;
            CardView_contentPadding = 8;
            CardView_contentPaddingBottom = 9;
            CardView_contentPaddingLeft = 10;
            CardView_contentPaddingRight = 11;
            CardView_contentPaddingTop = 12;
            CardView = new int[]{16843071, 16843072, 2130968697, 2130968698, 2130968699, 2130968701, 2130968702, 2130968703, 2130968784, 2130968785, 2130968786, 2130968787, 2130968788};

        }
    }
}
