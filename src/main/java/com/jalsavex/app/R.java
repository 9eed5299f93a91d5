package com.jalsavex.app;

public final class R {

    public static final class anim {
        public static int blink_fast = 2130771980;
        public static int blink_green_soft = 2130771981;
        public static int blink_red_fast = 2130771982;
        public static int pulse_floating_sos = 2130772013;

        private anim() {
        }
    }

    public static final class color {
        public static int black = 2131034145;
        public static int ic_launcher_background = 2131034219;
        public static int purple_200 = 2131034854;
        public static int purple_500 = 2131034855;
        public static int purple_700 = 2131034856;
        public static int teal_200 = 2131034869;
        public static int teal_700 = 2131034870;
        public static int white = 2131034873;

        private color() {
        }
    }

    public static final class drawable {
        public static int bg_card_gradient = 2131165306;
        public static int bg_floating_sos_green = 2131165307;
        public static int bg_floating_sos_red = 2131165308;
        public static int btn_blue_modern = 2131165309;
        public static int btn_blue_pastel = 2131165310;
        public static int btn_green = 2131165315;
        public static int btn_orange = 2131165316;
        public static int btn_primary = 2131165317;
        public static int btn_purple = 2131165318;
        public static int btn_red = 2131165323;
        public static int ic_call_911 = 2131165351;
        public static int ic_call_contacto = 2131165356;
        public static int ic_eye = 2131165361;
        public static int ic_eye_off = 2131165362;
        public static int ic_launcher_background = 2131165364;
        public static int ic_launcher_foreground = 2131165365;
        public static int ic_settings = 2131165374;
        public static int sos_active = 2131165447;
        public static int sos_inactive = 2131165448;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnAbrirMapas = 2131230821;
        public static int btnAnterior = 2131230822;
        public static int btnAyudaSoporte = 2131230823;
        public static int btnBorrarAudio = 2131231317;
        public static int btnBorrarContacto = 2131230824;
        public static int btnBorrarHistorial = 2131230825;
        public static int btnBorrarHistorialAudios = 2131230826;
        public static int btnCambiarPassword = 2131230827;
        public static int btnCambiarPlan = 2131230828;
        public static int btnCerrarSesion = 2131230829;
        public static int btnCompartirAudio = 2131231318;
        public static int btnElegirPlan = 2131230830;
        public static int btnEliminarCuenta = 2131230831;
        public static int btnEnviarRecuperar = 2131230832;
        public static int btnGuardarContacto = 2131230833;
        public static int btnGuardarTelefonoContacto = 2131230834;
        public static int btnIrRegistro = 2131230835;
        public static int btnLlamar911 = 2131230836;
        public static int btnLlamarContacto = 2131230837;
        public static int btnLogin = 2131230838;
        public static int btnPlay = 2131230839;
        public static int btnRecuperar = 2131230840;
        public static int btnRegistrar = 2131230841;
        public static int btnRegresarPlanes = 2131230842;
        public static int btnReproducirAudioSOS = 2131230843;
        public static int btnSOS = 2131230844;
        public static int btnSettings = 2131230845;
        public static int btnSiguiente = 2131230846;
        public static int btnVerFotosSOS = 2131230847;
        public static int btnVerHistorial = 2131230848;
        public static int btnVolverLogin = 2131230849;
        public static int btnVolverLoginRec = 2131230850;
        public static int btnVolverLoginReset = 2131230851;
        public static int checkRecordar = 2131230866;
        public static int contenedorCentral = 2131230881;
        public static int etTelefonoContacto = 2131230938;
        public static int floatingRoot = 2131230955;
        public static int floatingSubText = 2131230956;
        public static int floatingText = 2131230957;
        public static int franja_overlay = 2131230960;
        public static int franja_roja = 2131230961;
        public static int iconEye = 2131230981;
        public static int inputActual = 2131230992;
        public static int inputAlias = 2131230993;
        public static int inputConfirmar = 2131230994;
        public static int inputCorreo = 2131230995;
        public static int inputCorreoRecuperar = 2131230996;
        public static int inputCorreoReg = 2131230997;
        public static int inputNombre = 2131230998;
        public static int inputNueva = 2131230999;
        public static int inputNuevoContacto = 2131231000;
        public static int inputPassword = 2131231001;
        public static int inputPasswordReg = 2131231002;
        public static int layoutLlamadas = 2131231011;
        public static int layoutReproductor = 2131231012;
        public static int layoutTelefonoContacto = 2131231013;
        public static int mapaSOS = 2131231024;
        public static int radioEmisor = 2131231128;
        public static int radioReceptor = 2131231129;
        public static int radioRolGroup = 2131231130;
        public static int recyclerAudios = 2131231133;
        public static int switchFloatingEnabled = 2131231218;
        public static int switchFloatingPro = 2131231219;
        public static int switchFloatingPulse = 2131231220;
        public static int switchGrabacion = 2131231319;
        public static int switchShake = 2131231221;
        public static int switchSonido = 2131231320;
        public static int switchUbicacion = 2131231321;
        public static int switchVibracion = 2131231322;
        public static int switchWidgetPro = 2131231222;
        public static int tabAnual = 2131231223;
        public static int tabMensual = 2131231224;
        public static int tvHistorialTexto = 2131231272;
        public static int tvHistorialTitulo = 2131231273;
        public static int txtAlerta = 2131231274;
        public static int txtAlias = 2131231275;
        public static int txtAliasHome = 2131231276;
        public static int txtCerrar = 2131231277;
        public static int txtContactoActual = 2131231278;
        public static int txtDetalle1 = 2131231279;
        public static int txtDetalle2 = 2131231280;
        public static int txtDetalle3 = 2131231281;
        public static int txtDetalle4 = 2131231282;
        public static int txtEstado = 2131231283;
        public static int txtHora = 2131231284;
        public static int txtNombre = 2131231285;
        public static int txtNombreHome = 2131231286;
        public static int txtPlan = 2131231287;
        public static int txtPrecio = 2131231288;
        public static int txtSeleccionRol = 2131231289;
        public static int txtSinInternet = 2131231290;
        public static int txtSuscripcion = 2131231291;
        public static int txtTipo = 2131231292;
        public static int txtTitulo = 2131231293;
        public static int txtTituloPlan = 2131231294;
        public static int txtTituloRecover = 2131231295;
        public static int txtTituloRegistro = 2131231296;
        public static int txtTituloReset = 2131231297;
        public static int txtTituloTelefonoContacto = 2131231298;
        public static int txtWidgetSOS = 2131231299;
        public static int widgetRoot = 2131231316;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_ajustes = 2131427356;
        public static int activity_historial_audio = 2131427357;
        public static int activity_login = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_planes = 2131427360;
        public static int activity_receptor = 2131427361;
        public static int activity_recover = 2131427362;
        public static int activity_register = 2131427363;
        public static int activity_reset_password = 2131427364;
        public static int dialog_historial_alertas = 2131427381;
        public static int item_audio = 2131427384;
        public static int overlay_floating_close = 2131427451;
        public static int overlay_floating_sos = 2131427452;
        public static int overlay_sos = 2131427453;
        public static int widget_sos_normal = 2131427458;
        public static int widget_sos_pro = 2131427459;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class raw {
        public static int alert_sound = 2131689472;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131755036;
        public static int estado_activo = 2131755075;
        public static int estado_alerta = 2131755076;
        public static int estado_inactivo = 2131755077;
        public static int gcm_defaultSenderId = 2131755082;
        public static int google_api_key = 2131755083;
        public static int google_app_id = 2131755084;
        public static int google_crash_reporting_api_key = 2131755085;
        public static int google_storage_bucket = 2131755086;
        public static int project_id = 2131755194;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_SOS = 2131821165;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;
        public static int file_paths = 2131951618;
        public static int network_security_config = 2131951619;
        public static int sos_widget_info = 2131951620;

        private xml() {
        }
    }

    private R() {
    }
}
