package com.tortenia.smsgateway;

public final class R {

    public static final class color {
        public static int bg_main = 0x7f050021;
        public static int bg_surface = 0x7f050022;
        public static int bg_surface_2 = 0x7f050023;
        public static int button_bg = 0x7f05002a;
        public static int button_bg_pressed = 0x7f05002b;
        public static int ic_launcher_background = 0x7f050064;
        public static int stroke_soft = 0x7f0503ae;
        public static int text_primary = 0x7f0503b5;
        public static int text_secondary = 0x7f0503b6;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_dark_button = 0x7f07007a;
        public static int bg_dark_main = 0x7f07007b;
        public static int bg_dark_outline_button = 0x7f07007c;
        public static int bg_dark_panel = 0x7f07007d;
        public static int bg_status_pill = 0x7f07007e;
        public static int ic_cloud = 0x7f070095;
        public static int ic_cloud_done = 0x7f070096;
        public static int ic_launcher_background = 0x7f07009a;
        public static int ic_launcher_foreground = 0x7f07009b;
        public static int ic_sync = 0x7f0700a5;

        private drawable() {
        }
    }

    public static final class id {
        public static int autoCountry = 0x7f080059;
        public static int btnBack = 0x7f08006a;
        public static int btnLogin = 0x7f08006b;
        public static int btnLogout = 0x7f08006c;
        public static int btnRegister = 0x7f08006d;
        public static int btnSaveSettings = 0x7f08006e;
        public static int btnSettings = 0x7f08006f;
        public static int btnStart = 0x7f080070;
        public static int btnStop = 0x7f080071;
        public static int edtApiBaseUrl = 0x7f0800bd;
        public static int edtContactNumber = 0x7f0800be;
        public static int edtEmail = 0x7f0800bf;
        public static int edtInstitute = 0x7f0800c0;
        public static int edtPassword = 0x7f0800c1;
        public static int edtUsername = 0x7f0800c2;
        public static int imgCloud = 0x7f0800f6;
        public static int txtAppTitle = 0x7f080201;
        public static int txtCardDesc = 0x7f080202;
        public static int txtCardTitle = 0x7f080203;
        public static int txtCreateAccount = 0x7f080204;
        public static int txtEmailValue = 0x7f080205;
        public static int txtInstituteValue = 0x7f080206;
        public static int txtStatus = 0x7f080207;
        public static int txtStatusBadge = 0x7f080208;
        public static int txtSubtitle = 0x7f080209;
        public static int txtUsernameValue = 0x7f08020a;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_login = 0x7f0b001c;
        public static int activity_main = 0x7f0b001d;
        public static int activity_register = 0x7f0b001e;
        public static int activity_settings = 0x7f0b001f;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 0x7f0d0000;
        public static int ic_launcher_foreground = 0x7f0d0001;
        public static int ic_launcher_round = 0x7f0d0002;

        private mipmap() {
        }
    }

    public static final class string {
        public static int app_name = 0x7f0f001c;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_AttendCISMSGateway = 0x7f100058;
        public static int Theme_AttendCISMSGateway = 0x7f100416;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 0x7f120000;
        public static int data_extraction_rules = 0x7f120001;

        private xml() {
        }
    }

    private R() {
    }
}
