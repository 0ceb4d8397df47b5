package com.example.ratingdialog;

public final class R {
    private R() {}

    public static final class anim {
        public static int cycle = 2130771994;
        public static int shake = 2130772022;
        private anim() {}
    }

    public static final class color {
        public static int accent = 2131034137;
        public static int black = 2131034170;
        public static int gnt_ad_green = 2131034284;
        public static int gnt_black = 2131034285;
        public static int gnt_blue = 2131034286;
        public static int gnt_gray = 2131034287;
        public static int gnt_green = 2131034288;
        public static int gnt_outline = 2131034289;
        public static int gnt_red = 2131034290;
        public static int gnt_test_background_color = 2131034291;
        public static int gnt_test_background_color_2 = 2131034292;
        public static int gnt_white = 2131034293;
        public static int grey_200 = 2131034307;
        public static int grey_400 = 2131034308;
        public static int grey_500 = 2131034309;
        public static int white = 2131035039;
        private color() {}
    }

    public static final class drawable {
        public static int abc = 2131165302;
        public static int arrow = 2131165441;
        public static int bg_button = 2131165454;
        public static int bg_button_cancel = 2131165455;
        public static int bg_button_send = 2131165457;
        public static int edittext_background = 2131165584;
        public static int empty = 2131165586;
        public static int filled = 2131165590;
        public static int rate_0 = 2131165777;
        public static int rate_1 = 2131165778;
        public static int rate_2 = 2131165779;
        public static int rate_3 = 2131165780;
        public static int rate_4 = 2131165781;
        public static int rate_5 = 2131165782;
        public static int rounded_rectangle = 2131165785;
        private drawable() {}
    }

    public static final class id {
        public static int arrow = 2131296390;
        public static int body = 2131296411;
        public static int btnCancel = 2131296428;
        public static int btnLate = 2131296434;
        public static int btnRate = 2131296436;
        public static int btnSubmit = 2131296439;
        public static int count = 2131296504;
        public static int dialog_rating_button_negative = 2131296529;
        public static int dialog_rating_button_positive = 2131296530;
        public static int dialog_rating_buttons = 2131296531;
        public static int dialog_rating_content = 2131296532;
        public static int dialog_rating_icon = 2131296533;
        public static int dialog_rating_rating_bar = 2131296534;
        public static int dialog_rating_title = 2131296535;
        public static int logo = 2131296702;
        public static int star2 = 2131296947;
        public static int tv = 2131297033;
        public static int tvAppName = 2131297035;
        private id() {}
    }

    public static final class layout {
        public static int dialog_feedback = 2131492949;
        public static int dialog_rating = 2131492952;
        private layout() {}
    }

    public static final class string {
        public static int app_name = 2131886118;
        public static int rating_dialog_cancel = 2131886416;
        public static int rating_dialog_experience = 2131886417;
        public static int rating_dialog_feedback_title = 2131886418;
        public static int rating_dialog_maybe_later = 2131886419;
        public static int rating_dialog_never = 2131886420;
        public static int rating_dialog_submit = 2131886421;
        public static int rating_dialog_suggestions = 2131886422;
        private string() {}
    }

    public static final class style {
        public static int AppCompatAlertDialogStyle = 2131951628;
        public static int DialogStyle = 2131951913;
        public static int RatingBar = 2131951965;
        private style() {}
    }

}
