package com.example.picpopupwindow;

public final class R {

    public static final class anim {
        public static final int push_bottom_in = 2130968578;
        public static final int push_bottom_in2 = 2130968579;
        public static final int push_bottom_out = 2130968580;
    }

    public static final class dimen {
        public static final int padding_large = 2131230729;
        public static final int padding_medium = 2131230728;
        public static final int padding_small = 2131230727;
    }

    public static final class drawable {
        public static final int btn_style_alert_dialog_background = 2130837601;
        public static final int btn_style_alert_dialog_button = 2130837602;
        public static final int btn_style_alert_dialog_button_normal = 2130837603;
        public static final int btn_style_alert_dialog_button_pressed = 2130837604;
        public static final int btn_style_alert_dialog_cancel = 2130837605;
        public static final int btn_style_alert_dialog_cancel_normal = 2130837606;
        public static final int btn_style_alert_dialog_special = 2130837607;
        public static final int btn_style_alert_dialog_special_normal = 2130837608;
        public static final int btn_style_alert_dialog_special_pressed = 2130837609;
        public static final int ic_action_search = 2130837671;
        public static final int ic_launcher = 2130837672;
    }

    public static final class id {
        public static final int btn = 2131165209;
        public static final int btn_cancel = 2131165212;
        public static final int listview = 2131165211;
        public static final int menu_settings = 2131165388;
        public static final int pop_layout = 2131165210;
    }

    public static final class layout {
        public static final int activity_main = 2130903040;
        public static final int alert_adp = 2130903041;
        public static final int alert_dialog = 2130903042;
    }

    public static final class menu {
        public static final int activity_main = 2131558400;
    }

    public static final class string {
        public static final int app_name = 2131296262;
        public static final int hello_world = 2131296264;
        public static final int menu_settings = 2131296265;
        public static final int title_activity_main = 2131296266;
    }

    public static final class style {
        public static final int AnimBottom = 2131361794;
        public static final int AppTheme = 2131361793;
        public static final int PopupAnimation = 2131361795;
    }
}
