package com.valnelin.newyork;

public final class R {
    public static final class attr {
    }
    public static final class array {
        public static final int snow_speed=0x7f050000;
        public static final int snow_speed_value=0x7f050001;
    }
    public static final class color {
        public static final int text_white=0x7f060000;
    }
    public static final class drawable {
        public static final int bt_circle=0x7f020000;
        public static final int bt_round_more=0x7f020001;
        public static final int btn_circle_normal=0x7f020002;
        public static final int btn_circle_pressed=0x7f020003;
        public static final int ic_btn_round_more_disabled=0x7f020004;
        public static final int ic_btn_round_more_normal=0x7f020005;
        public static final int icon_150=0x7f020006;
        public static final int icon_72=0x7f020007;
    }
    public static final class id {
        public static final int chk_checkbox=0x7f0a000a;
        public static final int frm_apps=0x7f0a0000;
        public static final int frm_prog=0x7f0a0002;
        public static final int img_dialog=0x7f0a0009;
        public static final int img_icon=0x7f0a0004;
        public static final int lay_ad=0x7f0a000c;
        public static final int list_setting=0x7f0a000b;
        public static final int lst_apps=0x7f0a0001;
        public static final int menu_settings=0x7f0a000d;
        public static final int progcircle=0x7f0a0003;
        public static final int txt_content=0x7f0a0006;
        public static final int txt_summary=0x7f0a0007;
        public static final int txt_title=0x7f0a0005;
        public static final int widget_frame=0x7f0a0008;
    }
    public static final class layout {
        public static final int apps=0x7f030000;
        public static final int apps_list_item=0x7f030001;
        public static final int dialog_manual=0x7f030002;
        public static final int list_item=0x7f030003;
        public static final int main=0x7f030004;
        public static final int setting=0x7f030005;
    }
    public static final class menu {
        public static final int main=0x7f090000;
    }
    public static final class string {
        public static final int app_name=0x7f070001;
        public static final int apps_list=0x7f070002;
        public static final int apps_title=0x7f070007;
        public static final int author=0x7f07000e;
        public static final int cancle=0x7f07000a;
        public static final int close_button_name=0x7f07000c;
        public static final int description=0x7f07000d;
        public static final int error_button=0x7f070003;
        public static final int error_fail_kakaotalk_send=0x7f070019;
        public static final int error_message_show=0x7f070009;
        public static final int error_network=0x7f070004;
        public static final int error_network_kt=0x7f070005;
        public static final int error_not_installed_kakaotalk=0x7f07001a;
        public static final int error_title=0x7f070006;
        public static final int kakao_massage=0x7f07001b;
        public static final int kakao_title=0x7f07001c;
        public static final int lang_cd=0x7f070008;
        public static final int manual_description=0x7f07000f;
        public static final int menu_settings=0x7f070000;
        public static final int setting1_desc=0x7f070011;
        public static final int setting1_shared=0x7f070012;
        public static final int setting1_title=0x7f070010;
        public static final int setting2_desc=0x7f070014;
        public static final int setting2_shared=0x7f070015;
        public static final int setting2_title=0x7f070013;
        public static final int setting3_desc=0x7f070017;
        public static final int setting3_shared=0x7f070018;
        public static final int setting3_title=0x7f070016;
        public static final int setting_title=0x7f07000b;
    }
    public static final class style {
        public static final int AppTheme=0x7f080000;
    }
	public static final class xml {
	    public static final int wallpaper = 0x7f040000;
	}

}
