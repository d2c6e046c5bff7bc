/*
 * Holds the German texts of the sign-on pages as one static table of key and text rows, and offers
 * that table two ways. ListResourceBundle reaches it through getContents, and the static
 * getMsgBundle returns it without needing an instance. Both methods hand back the same array
 * object, which class initialization builds once before either can return it.
 * ResourceBundle.getBundle creates the class by reflection through its implicit public no-argument
 * constructor, so the class must keep a no-argument constructor or the bundle stops loading.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * German-locale messages for the sign-on server, which ResourceBundle finds by the _de suffix.
 * Each row of m_contents is a String key and its text. ListResourceBundle throws
 * NullPointerException for a null key or value when it first loads the table, and a key listed
 * twice keeps the later row's text. Keys must match those of the other locale classes exactly. A
 * key missing here is looked up in the parent bundle, and getString throws
 * MissingResourceException when no bundle in the chain has it. Some texts hold HTML entities such
 * as &copy;, so they show as intended only when written into HTML without escaping.
 */
public class ServerMsg_de extends ListResourceBundle implements ServerMsgID
{
    /** Returns the content of array
     * @return the content
     */
    public Object[][] getContents()
    {
        // ListResourceBundle calls this on the first lookup or key listing and copies each row
        // into an internal map keyed by the String at index 0. Later getString and getKeys calls
        // are answered from that map, so a row changed in the array after that first load is not
        // seen by lookups. The override widens the inherited protected access to public, which
        // Java allows. Example: with Locale.GERMAN, getString("ok") finds the row {"ok", "OK"} and
        // returns "OK". getString("Login") does not match the "login" row, because keys compare
        // case-sensitively.
        return m_contents;
    }
    
    /**
     * Static accessor that returns the table without a ResourceBundle lookup and without an
     * instance. Calling it triggers class initialization, which builds m_contents first. It skips
     * locale fallback, so the caller sees exactly these rows, gets no parent texts and gets no
     * error for an absent key. The result is the field's own array, not a copy. A write into any
     * row therefore reaches every other holder of the reference. If such a write comes before the
     * bundle's first lookup, it also changes what getString returns, so callers should only read
     * it.
     */
    static public Object[][] getMsgBundle()
    {
        // Each element is a two-element row, key at index 0 and text at index 1, in source order.
        // For example, getMsgBundle()[4] is {"ok", "OK"} and getMsgBundle()[4][1] is "OK". The
        // keys "login" and "sign_in" both map to "Anmelden", and "notice" and "hint" both map to
        // "Hinweis", so a caller searching rows for the key of a given text can land on either
        // one. The texts use letters outside ASCII such as ä, ü and ß. javac must read this file
        // in the encoding it was saved with, or different characters end up in the compiled
        // strings.
        return m_contents;
    }
    
    // This begins the content of array.
    private static final Object[][] m_contents =
    {
        { "sso", "Single Sign-On" }
        ,{ "sso_server", "Single Sign-On-Server" }
        ,{ "try_again", "Führen Sie den Vorgang erneut aus." }
        ,{ "err_page_msg", "Unerwarteter Fehler aufgetreten" }
        ,{ "ok", "OK" }
        ,{ "login", "Anmelden" }
        ,{ "cancel", "Abbrechen" }
        ,{ "remme", "Einstellungen speichern" }
        ,{ "help", "Hilfe" }
        ,{ "ctx_help", "Kontexthilfe" }
        ,{ "error", "Fehler" }
        ,{ "error_cap", "ERROR:" }
        ,{ "warn", "Warnung" }
        ,{ "notice", "Hinweis" }
        ,{ "hint", "Hinweis" }
        ,{ "return", "Zurück" }
        ,{ "copyright", "Copyright &copy; 1999-2003, Example Software Inc. All rights reserved. Alle Rechte vorbehalten." }
        ,{ "legale_notice", "Die unberechtigte Benutzung dieser Site ist untersagt und kann zivil- und strafrechtlich verfolgt werden " }
        ,{ "sign_in", "Anmelden" }
        ,{ "sign_out", "Abmelden" }
        ,{ "usrname", "Benutzername" }
        ,{ "passwd", "Kennwort" }
        ,{ "subscriber", "Subscriber" }
        ,{ "company", "Unternehmen" }
        ,{ "enter_uname_pwd", "Geben Sie Ihren Single Sign-On-Benutzernamen und das Kennwort für die Anmeldung ein." }
        ,{ "sign_out_hint", "Melden Sie sich als ein anderer Benutzer an." }
        ,{ "null_uname_pwd_err", "Sie müssen einen gültigen Benutzernamen eingeben." }
        ,{ "null_company_err", "Sie müssen einen gültigen Firmennamen eingeben." }
        ,{ "null_password_err", "Sie müssen ein Kennwort für die Anmeldung eingeben." }
        ,{ "invalid_user", "Sie haben einen ungültigen Benutzernamen eingegeben. Führen Sie diesen Vorgang erneut aus." }
        ,{ "auth_fail_exception", "Berechtigungsprüfung nicht erfolgreich. Führen Sie den Vorgang erneut aus." }
        ,{ "sso_cookie_expired_err", "Die Single Sign-On Session ist zu Ihrer Sicherheit abgelaufen. Melden Sie sich erneut an." }
        ,{ "session_exp_err", "Ihre Single Sign-On Session ist abgelaufen. Aus Sicherheitsgründen läuft Ihre Session nach der angegebenen Dauer ab. Melden Sie sich erneut an." }
        ,{ "gito_err", "Ihre Single Sign-On Session ist abgelaufen. Aus Sicherheitsgründen läuft Ihre Session nach einer bestimmten Inaktivitätsdauer ab. Melden Sie sich erneut an." }
        ,{ "sso_forced_auth", "Die Anwendung, auf die Sie zugreifen möchten, erfordert eine erneute Anmeldung, selbst wenn Sie sich schon vorher angemeldet haben." }
        ,{ "acct_lock_err", "Ihr Account ist gesperrt. Benachrichtigen Sie Ihren Systemadministrator." }
        ,{ "account_deactivated_err", "Ihr Account wurde deaktiviert. Wenden Sie sich an den Systemadministrator." }
        ,{ "no_papp_err", "Die Partneranwendung kann nicht ermittelt werden bzw. ist abgelaufen. Benachrichtigen Sie den Systemadministrator." }
        ,{ "cookies_disabled_err", "Ihr Browser nimmt keine Cookies an. Aktivieren Sie alle Cookies für Ihren Browser, und führen Sie den Vorgang erneut aus" }
        ,{ "ext_auth_unknown_err", "Im Setup des Directorys für die Berechtigungsprüfung ist ein Fehler aufgetreten. Benachrichtigen Sie den Systemadministrator" }
        ,{ "unexpected_exception", "Es ist ein unerwarteter Fehler aufgetreten. Führen Sie den Vorgang erneut aus" }
        ,{ "value_error_exception", "Verarbeitung der Anmeldeanforderung nicht erfolgreich. Benachrichtigen Sie den Systemadministrator." }
        ,{ "ext_not_supported_err", "Dieser Vorgang wird nicht vom aktuellen Berechtigungsprüfungsverfahren unterstützt" }
        ,{ "no_direct_access", "Direktzugriff nicht zulässig" }
        ,{ "cert_auth_err", "Zertifikat-basierte Anmeldung nicht erfolgreich. Prüfen Sie, ob Sie ein gültiges Zertifikat haben, oder nehmen Sie Verbindung mit dem Administrator auf." }
        ,{ "userid_mismatch", "Der Benutzername, der für die Berechtigungsprüfung übergeben wurde, stimmt nicht mit dem Benutzernamen überein, der in der bestehende Single Sign-On Session vorhanden ist." }

        // Password change
        ,{ "sso_chng_pwd_lbl", "Single Sign-On-Kennwort ändern" }
        ,{ "chng_pwd_lbl", "Kennwort ändern" }
        ,{ "chng_exp_pwd_lbl", "Abgelaufenes Kennwort ändern" }
        ,{ "chng_exp_pwd_for_lbl", "Kennwort ändern für" }
        ,{ "chng_pwd_url", "Kennwort-URL ändern" }
        ,{ "old_pwd_lbl", "Altes Kennwort" }
        ,{ "new_pwd_lbl", "Neues Kennwort" }
        ,{ "cnf_pwd_lbl", "Neues Kennwort bestätigen" }
        ,{ "newcnf_pwd_lbl", "Geben Sie Ihr aktuelles Kennwort für die Anmeldung, ein neues Kennwort und die Bestätigung des neuen Kennworts in die Felder unten ein" }
        ,{ "oldcnf_pwd_lbl", "Geben Sie Ihr altes und Ihr neues Kennwort ein. Geben Sie das neue Kennwort erneut ein, um die Eingabe zu bestätigen." }
        ,{ "null_old_pwd_err", "Sie müssen einen Wert für das alte Kennwort eingeben" }
        ,{ "null_new_pwd_err", "Sie müssen einen Wert für das neue Kennwort eingeben" }
        ,{ "no_password_error", "Sie müssen Ihr neues Kennwort bestätigen" }
        ,{ "confirm_pwd_fail_txt", "Die neuen Kennwörter, die Sie eingegeben haben, stimmen nicht überein." }
        ,{ "old_pwd_error", "Das alte Kennwort ist ungültig. Überprüfen Sie das alte Kennwort, und führen Sie den Vorgang erneut aus" }
        ,{ "pwd_usr_same_err", "Das Kennwort darf nicht mit dem Benutzernamen identisch sein." }
        ,{ "old_new_pwd_same_err", "Das neue Kennwort darf nicht mit dem alten Kennwort identisch sein." }
        ,{ "pwd_numeric_err", "Das Kennwort muss mindestens einen numerischen Wert enthalten." }
        ,{ "pwd_char_err", "Das Kennwort muss mindestens ein Zeichen enthalten." }
        ,{ "pwd_achar_err", "Das neue Kennwort muss numerische Zeichen enthalten." }
        ,{ "pwd_minlength_err", "Das Kennwort entspricht nicht der Anforderung für die Mindestlänge" }
        ,{ "pwd_inhistory_err", "Das neue Kennwort ist Bestandteil der Kennworthistorie " }
        ,{ "pwd_illegal_value", "Ihr Kennwort enthält einen ungültigen Wert" }
        ,{ "pwd_rule_err", "Sie haben ein Kennwort eingegeben, das nicht den Kennwortanforderungen entspricht." }
        ,{ "pwd_update_err", "Das alte Kennwort ist falsch, oder der Benutzer ist nicht berechtigt, diesen Vorgang auszuführen" }
        ,{ "pwd_unexpected_err", "Beim Aktualisieren des Kennworts dieses Benutzers ist ein unerwarteter Fehler aufgetreten." }
        ,{ "pwd_chng_exp_err", "Ihr Kennwort wird in Kürze ablaufen. Ändern Sie Ihr Kennwort, und klicken Sie auf \"OK\" oder auf \"Abbrechen\", um sich anzumelden." }
        ,{ "pwd_hng_err", "Kennwortänderung nicht erfolgreich. Führen Sie den Vorgang erneut aus" }
        ,{ "pwd_exp_err", "Ihr Kennwort ist abgelaufen. Wenden Sie sich an Ihren Administrator." }
        ,{ "pwd_expiry_warn_err", "Ihr Kennwort läuft bald ab. Ändern Sie das Kennwort" }
        ,{ "pwd_expiry_lock_err", "Ihr Kennwort ist abgelaufen. Benachrichtigen Sie Ihren Administrator" }
        ,{ "pwd_force_change_err", "Sie müssen das Kennwort ändern, bevor Sie fortfahren können" }
        ,{ "pwd_grace_login_err", "Ihr Kennwort ist abgelaufen. Sie befinden sich noch in der Verlängerungsfrist für die Anmeldung. Ändern Sie Ihr Kennwort." }
        
        // Single Sign-Off
        ,{ "single_sign_off", "Single Sign-Off" }
        ,{ "sign_off_lbl", "Es wird ein Häkchen neben jeder Anwendung angezeigt, bei der Sie sich erfolgreich abgemeldet haben. Wenn die Grafiken nicht vollständig angezeigt werden, schließen Sie alle geöffneten Browser-Fenster, um die Abmeldung abzuschließen" }        ,{ "partner_app", "Name der Partneranwendung" }
        ,{ "logout_status", "Abmeldestatus" }
        ,{ "sub_not_found_err", "Subscriber-Eintrag in OID-Server nicht gefunden" }
        ,{ "user_not_found_err", "Benutzereintrag in OID-Server nicht gefunden" }
        ,{ "unexp_err", "Unerwarteter Fehler. Wenden Sie sich an Ihren Administrator" }
        ,{ "internal_server_err", "Interner Serverfehler. Wenden Sie sich an Ihren Administrator" }
        ,{ "internal_server_try_later_err", "Interner Serverfehler. Führen Sie den Vorgang später erneut aus" }
        ,{ "internal_server_try_again_err", "Interner Serverfehler. Führen Sie den Vorgang erneut aus" }
    };
}
