package androidx.cardview;

public final class R {

    private R() {}

    public static final class attr {

        private attr() {}

        public static final int cardBackgroundColor = 0x7f040082;

        public static final int cardCornerRadius = 0x7f040083;

        public static final int cardElevation = 0x7f040084;

        public static final int cardMaxElevation = 0x7f040086;

        public static final int cardPreventCornerOverlap = 0x7f040087;

        public static final int cardUseCompatPadding = 0x7f040088;

        public static final int cardViewStyle = 0x7f040089;

        public static final int contentPadding = 0x7f0400de;

        public static final int contentPaddingBottom = 0x7f0400df;

        public static final int contentPaddingLeft = 0x7f0400e0;

        public static final int contentPaddingRight = 0x7f0400e1;

        public static final int contentPaddingTop = 0x7f0400e2;
    }

    public static final class color {

        private color() {}

        public static final int cardview_dark_background = 0x7f06002c;

        public static final int cardview_light_background = 0x7f06002d;

        public static final int cardview_shadow_end_color = 0x7f06002e;

        public static final int cardview_shadow_start_color = 0x7f06002f;
    }

    public static final class dimen {

        private dimen() {}

        public static final int cardview_compat_inset_shadow = 0x7f070052;

        public static final int cardview_default_elevation = 0x7f070053;

        public static final int cardview_default_radius = 0x7f070054;
    }

    public static final class style {

        private style() {}

        public static final int Base_CardView = 0x7f140011;

        public static final int CardView = 0x7f1400dd;

        public static final int CardView_Dark = 0x7f1400de;

        public static final int CardView_Light = 0x7f1400df;
    }

    public static final class styleable {

        private styleable() {}

        public static final int[] CardView = { android.R.attr.minWidth, android.R.attr.minHeight, 0x7f040082, 0x7f040083, 0x7f040084, 0x7f040086, 0x7f040087, 0x7f040088, 0x7f0400de, 0x7f0400df, 0x7f0400e0, 0x7f0400e1, 0x7f0400e2 };

        public static final int CardView_android_minHeight = 1;

        public static final int CardView_android_minWidth = 0;

        public static final int CardView_cardBackgroundColor = 2;

        public static final int CardView_cardCornerRadius = 3;

        public static final int CardView_cardElevation = 4;

        public static final int CardView_cardMaxElevation = 5;

        public static final int CardView_cardPreventCornerOverlap = 6;

        public static final int CardView_cardUseCompatPadding = 7;

        public static final int CardView_contentPadding = 8;

        public static final int CardView_contentPaddingBottom = 9;

        public static final int CardView_contentPaddingLeft = 10;

        public static final int CardView_contentPaddingRight = 11;

        public static final int CardView_contentPaddingTop = 12;
    }
}
