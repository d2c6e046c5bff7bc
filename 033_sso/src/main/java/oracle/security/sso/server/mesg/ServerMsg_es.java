/*
 * Supplies the Spanish texts of the sign-on pages from a single static array of key and text rows.
 * Callers reach it either through ResourceBundle, whose lookups go through getContents, or through
 * the static getMsgBundle without creating an object. Both return the one array held in
 * m_contents, which class initialization fills before either can run. getBundle instantiates the
 * class reflectively, so it relies on the implicit public no-argument constructor staying
 * available. Row order does not affect lookup, and it matches the German table's order, so the two
 * can be compared row by row.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Spanish-locale messages for the sign-on server, which ResourceBundle selects by the _es suffix.
 * Rows are pairs of a String key and its text. A null key or value makes ListResourceBundle throw
 * NullPointerException on first load, and where a key repeats, the later row replaces the earlier
 * one. Every key must be spelled as in the other locale tables. A key this table lacks is searched
 * in the parent bundle, and MissingResourceException follows if none of the chain has it. Entity
 * text such as &copy; only renders as a symbol when output into HTML unescaped.
 */
public class ServerMsg_es extends ListResourceBundle implements ServerMsgID
{
    /** Returns the content of array
     * @return the content
     */
    public Object[][] getContents()
    {
        // ListResourceBundle calls this the first time a key is looked up or the keys are listed.
        // It copies the rows into an internal map once and serves all later lookups from that map,
        // so edits to the array after that point are invisible to getString. The override is
        // public where the inherited method is protected, a widening Java permits. Example: for
        // Locale("es"), getString("ok") returns "Aceptar", while getString("OK") does not match
        // that row because keys are case-sensitive.
        return m_contents;
    }
    
    /**
     * Gives the Spanish rows directly to code that wants them, with no instance and no
     * ResourceBundle involved. The call first runs class initialization of ServerMsg_es, so the
     * table is already built when it returns. No locale fallback applies here, so only these rows
     * are seen and an absent key raises nothing. The array returned is m_contents itself. Any
     * write to it or to its rows is shared by every caller, and it reaches lookups too if done
     * before the first load, so treat it as read-only.
     */
    static public Object[][] getMsgBundle()
    {
        // Rows are two-element Object arrays, key then text, in source order. For example,
        // getMsgBundle()[7] is {"remme", "¿Recordar Contraseña?"}. Both "login" and "sign_in"
        // carry "Conectar", so a reverse search from text to key can hit either one. The texts
        // contain non-ASCII characters such as ñ, ó and ¿. javac must read this file in the
        // encoding it was saved in, or other characters end up in the compiled strings.
        return m_contents;
    }
    
    // This begins the content of array.
    private static final Object[][] m_contents =
    {
        { "sso", "Conexión Única" }
        ,{ "sso_server", "Servidor de Conexión Única" }
        ,{ "try_again", "Vuelva a intentarlo." }
        ,{ "err_page_msg", "Se ha producido un error inesperado" }
        ,{ "ok", "Aceptar" }
        ,{ "login", "Conectar" }
        ,{ "cancel", "Cancelar" }
        ,{ "remme", "¿Recordar Contraseña?" }
        ,{ "help", "Ayuda" }
        ,{ "ctx_help", "Ayuda Contextual" }
        ,{ "error", "Error" }
        ,{ "error_cap", "ERROR:" }
        ,{ "warn", "Advertencia" }
        ,{ "notice", "Aviso" }
        ,{ "hint", "Indicación" }
        ,{ "return", "Volver" }
        ,{ "copyright", "Copyright &copy; 1999-2003, Example Software Inc. Todos los Derechos Reservados." }
        ,{ "legale_notice", "El uso no autorizado de esta dirección está prohibido y puede estar sujeto a acciones civiles y penales." }
        ,{ "sign_in", "Conectar" }
        ,{ "sign_out", "Desconectar" }
        ,{ "usrname", "Usuario" }
        ,{ "passwd", "Contraseña" }
        ,{ "subscriber", "Suscriptor" }
        ,{ "company", "Compañía" }
        ,{ "enter_uname_pwd", "Introduzca su nombre de usuario de Conexión Única y contraseña para conectarse" }
        ,{ "sign_out_hint", "Conectarse como un usuario diferente." }
        ,{ "null_uname_pwd_err", "Debe introducir un nombre de usuario válido." }
        ,{ "null_company_err", "Debe introducir un nombre de compañía válido." }
        ,{ "null_password_err", "Debe introducir la contraseña de conexión" }
        ,{ "invalid_user", "El nombre de usuario introducido no es válido. Vuelva a intentarlo." }
        ,{ "auth_fail_exception", "Fallo de autenticación. Vuelva a intentarlo" }
        ,{ "sso_cookie_expired_err", "Ha vencido su sesión de Conexión Única para su seguridad. Conéctese de nuevo." }
        ,{ "session_exp_err", "Ha vencido la sesión de Conexión Única. Para su seguridad, la sesión vence después de la cantidad de tiempo especificada. Conéctese de nuevo." }
        ,{ "gito_err", "Ha vencido la sesión de Conexión Única. Para su seguridad, la sesión vence después de un período de inactividad. Conéctese de nuevo." }
        ,{ "sso_forced_auth", "La aplicación a la que intenta acceder necesita que se vuelva a conectar si ya se ha conectado previamente." }
        ,{ "acct_lock_err", "La cuenta está bloqueada. Notifique al Administrador del Sistema" }
        ,{ "account_deactivated_err", "La cuenta se ha desactivado, póngase en contacto con el Administrador del Sistema" }
        ,{ "no_papp_err", "No se ha encontrado la aplicación asociada o ha vencido. Notifique al Administrador del Sistema" }
        ,{ "cookies_disabled_err", "El explorador no acepta las cookies. Active todas las cookies del explorador e inténtelo de nuevo" }
        ,{ "ext_auth_unknown_err", "Se ha producido un error en la configuración del directorio utilizado para la autenticación. Notifique al Administrador del Sistema" }
        ,{ "unexpected_exception", "Se ha producido un error inesperado. Vuelva a intentarlo" }
        ,{ "value_error_exception", "Fallo de procesamiento de la solicitud de conexión. Notifique al administrador" }
        ,{ "ext_not_supported_err", "Esta operación no está soportada por el mecanismo de autenticación actual" }
        ,{ "no_direct_access", "Acceso directo no permitido" }
        ,{ "cert_auth_err", "Fallo de conexión basada en certificado. Asegúrese de que tiene un certificado válido o póngase en contacto con el administrador." }
        ,{ "userid_mismatch", "El nombre de usuario enviado para autenticación no coincide con el presente en la sesión existente de Conexión Única." }

        // Password change
        ,{ "sso_chng_pwd_lbl", "Cambio de Contraseña de Conexión Única" }
        ,{ "chng_pwd_lbl", "Cambiar Contraseña" }
        ,{ "chng_exp_pwd_lbl", "Cambiar Contraseña Vencida" }
        ,{ "chng_exp_pwd_for_lbl", "Cambiar Contraseña para " }
        ,{ "chng_pwd_url", "Cambiar URL de Contraseña" }
        ,{ "old_pwd_lbl", "Contraseña Antigua" }
        ,{ "new_pwd_lbl", "Contraseña Nueva" }
        ,{ "cnf_pwd_lbl", "Confirmar Nueva Contraseña" }
        ,{ "newcnf_pwd_lbl", "Introduzca la contraseña de conexión actual, la contraseña nueva y la confirmación de nueva contraseña en los siguientes campos" }
        ,{ "oldcnf_pwd_lbl", "Introduzca la contraseña antigua y la nueva. Confirme la nueva contraseña para asegurarse de que la ha introducido correctamente" }
        ,{ "null_old_pwd_err", "Debe introducir un valor para la contraseña antigua" }
        ,{ "null_new_pwd_err", "Debe introducir un valor para la contraseña nueva" }
        ,{ "no_password_error", "Debe confirmar la contraseña nueva" }
        ,{ "confirm_pwd_fail_txt", "Las nuevas contraseñas introducidas no coinciden." }
        ,{ "old_pwd_error", "La contraseña antigua que ha introducido no es válida. Compruebe la contraseña antigua y vuelva a intentarlo" }
        ,{ "pwd_usr_same_err", "La contraseña no puede ser idéntica al nombre de usuario." }
        ,{ "old_new_pwd_same_err", "La contraseña nueva no puede ser idéntica a la contraseña antigua." }
        ,{ "pwd_numeric_err", "La contraseña debe contener al menos un valor numérico." }
        ,{ "pwd_char_err", "La contraseña debe contener al menos un carácter." }
        ,{ "pwd_achar_err", "La nueva contraseña debe contener caracteres numéricos." }
        ,{ "pwd_minlength_err", "La contraseña no cumple los requisitos mínimos de longitud" }
        ,{ "pwd_inhistory_err", "La nueva contraseña introducida forma parte del historial de contraseñas " }
        ,{ "pwd_illegal_value", "La contraseña contiene un valor no válido" }
        ,{ "pwd_rule_err", "Ha introducido una contraseña que no cumple con los requisitos de la regla de contraseñas." }
        ,{ "pwd_update_err", "La contraseña antigua no es válida o el usuario no tiene privilegios para realizar esta operación" }
        ,{ "pwd_unexpected_err", "Se ha producido un error inesperado al actualizar la contraseña de este usuario." }
        ,{ "pwd_chng_exp_err", "La contraseña vencerá pronto. Cámbiela y haga clic en 'Aceptar' o 'Cancelar' para conectarse." }
        ,{ "pwd_hng_err", "Fallo al cambiar la contraseña. Vuelva a intentarlo" }
        ,{ "pwd_exp_err", "La contraseña ha vencido. Póngase en contacto con el administrador para restablecerla." }
        ,{ "pwd_expiry_warn_err", "La contraseña está a punto de vencer. Cámbiela" }
        ,{ "pwd_expiry_lock_err", "La contraseña ha vencido. Notifique al administrador" }
        ,{ "pwd_force_change_err", "Debe cambiar la contraseña antes de continuar" }
        ,{ "pwd_grace_login_err", "La contraseña ha vencido. Ahora está en el período de conexión de gracia. Cambie la contraseña." }

        // Single Sign-Off
        ,{ "single_sign_off", "Desconexión Única" }
        ,{ "sign_off_lbl", "Aparecerá una imagen de marca de control junto a cada aplicación que se haya desconectado correctamente. Si aparecen imágenes incompletas, cierre todas las ventanas abiertas del explorador para terminar la desconexión" }
        ,{ "partner_app", "Nombre de la Aplicación Asociada" }
        ,{ "logout_status", "Estado de Desconexión" }
        ,{ "sub_not_found_err", "No se ha encontrado la entrada de suscriptor en el servidor OID." }
        ,{ "user_not_found_err", "No se ha encontrado la entrada de usuario en el servidor OID" }
        ,{ "unexp_err", "Error inesperado. Póngase en contacto con el administrador" }
        ,{ "internal_server_err", "Error interno del servidor. Póngase en contacto con el administrador" }
        ,{ "internal_server_try_later_err", "Error interno del servidor. Intente realizar la operación más tarde" }
        ,{ "internal_server_try_again_err", "Error interno del servidor. Vuelva a intentar realizar la operación" }
    };
}
