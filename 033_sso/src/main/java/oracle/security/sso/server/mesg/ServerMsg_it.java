/*
 * Provides the Italian texts for the single sign-on server's message keys as a ListResourceBundle.
 * One static array of key and text rows is the only data. getContents exposes that array to the
 * ResourceBundle lookup machinery when an Italian bundle is requested. getMsgBundle exposes the
 * same array statically to code that reads the rows itself. Both return the one shared array, and
 * neither needs the other called first.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * getBundle matches bundle classes by base name plus an underscore and the locale code, so the _it
 * suffix is what selects this class for Italian. A request for a country variant such as it_IT
 * also reaches this class when no more specific bundle for that country exists. The class must
 * remain public with its implicit no-argument constructor, because getBundle creates it by
 * reflection. A key found in no bundle of the chain makes getString or getObject throw
 * MissingResourceException.
 */
public class ServerMsg_it extends ListResourceBundle
                                    implements ServerMsgID
{
  /**
   * Made public, although ListResourceBundle declares it protected, so callers holding an instance
   * can read the rows. The static array is returned directly, with no copy, and is shared across
   * all instances. Each instance reads it once and serves later lookups from its own table. After
   * that, writes into the array change only what not-yet-loaded instances and getMsgBundle callers
   * see. Example: handleGetObject("help") on a fresh instance loads the rows and returns "?".
   * handleGetObject(null) throws NullPointerException before any row is read.
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Returns the same shared array as getContents without requiring an instance or a locale lookup.
   * The caller therefore gets exactly these rows. There is no fallback to a parent bundle, and any
   * duplicate key is handed back as two separate rows rather than resolved. Every row holds
   * exactly two elements, key first and text second. For example, result[5] is {"login", "Login"},
   * and result[5][1] is "Login". Writing into a row changes it for every other reader, because the
   * field cannot be reassigned but its contents can.
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

  /**
   * Each row is a {key, text} pair, and lookups match only on the key string. Section comments and
   * row order mean nothing to lookup. For example, "invalid_user" sits under Entry Error here but
   * under Authentication in the Hungarian bundle, and both resolve the same way.
   * ListResourceBundle copies these rows into its table on first use. If a key is listed twice,
   * the later text wins, and a null key or text throws NullPointerException at that point. A key
   * missing here falls back to the parent bundle, if one exists. Texts are returned exactly as
   * written, including trailing spaces such as in "Modifica password per " and HTML entities such
   * as "&copy;".
   */
  private final static Object[][] m_contents =
  {
      // General HTML text
     {"sso",                        "Single Sign-On"},
     {"sso_server",                 "Server Single Sign-On"},
     {"try_again",                  "Riprovare."},
     {"err_page_msg",               "Si è verificato un errore imprevisto"},
     {"ok",                         "OK"},
     {"login",                      "Login"},
     {"cancel",                     "Annulla"},
     {"remme",                      "Memorizza"},
     {"help",                       "?"},
     {"ctx_help",                   "Guida contestuale"},
     {"error",                      "Errore"},
     {"error_cap",                  "ERROR:"},
     {"warn",                       "Avvertenza"},
     {"notice",                     "Avviso"},
     {"hint",                       "Suggerimento"},
     {"return",                     "Torna"},
     {"copyright",                  "Copyright &copy; 1999-2003, Oracle Corporation. Tutti i diritti riservati."},
     {"legale_notice",              "L'uso non autorizzato di questo sito è proibito e può essere perseguito civilmente e penalmente."},
     {"sign_in",                    "Accesso"},
     {"sign_out",                   "Uscita"},
     {"usrname",                    "Nome utente"},
     {"passwd",                     "Password"},
     {"subscriber",                 "Sottoscrittore"},
     {"company",                    "Società"},
     {"enter_uname_pwd",            "Immettere il nome utente e la password Single Sign-On per eseguire l'accesso"},
     {"sign_out_hint",              "Accedere come un altro utente."},

      // Entry Error Messages
     {"null_uname_pwd_err",         "È necessario immettere un nome utente valido."},
     {"null_company_err",           "È necessario immettere un nome di società valido."},
     {"null_password_err",          "Immettere una password"},
     {"invalid_user",               "Il nome utente immesso non è valido. Riprovare."},

      // Authentication Error Messages
     {"auth_fail_exception",        "Autenticazione non riuscita. Riprovare."},
     {"sso_cookie_expired_err",     "La sessione Single Sign-On è scaduta per motivi di sicurezza. Eseguire di nuovo l'accesso."},
     {"session_exp_err",            "La sessione Single Sign-On è scaduta. La sessione scade dopo il periodo di tempo specificato per motivi di sicurezza. Eseguire di nuovo l'accesso."},
     {"gito_err",                   "La sessione Single Sign-On è scaduta. La sessione scade dopo un periodo di inattività per motivi di sicurezza. Eseguire di nuovo l'accesso."},
     {"sso_forced_auth",            "L'applicazione alla quale si sta tentando di collegarsi richiede di nuovo l'accesso, anche se lo si è eseguito in precedenza."},
     {"acct_lock_err",              "L'account è bloccato. Informare l'amministratore di sistema."},
     {"account_deactivated_err",    "L'account è stato disabilitato. Contattare l'amministratore di sistema."},
     {"no_papp_err",                "Impossibile trovare l'applicazione partner oppure applicazione partner scaduta. Informare l'amministratore di sistema."},
     {"cookies_disabled_err",       "Il browser non accetta i cookie. Abilitare tutti i cookie nel browser e riprovare."},
     {"ext_auth_unknown_err",       "Errore nell'impostazione della directory utilizzata per l'autenticazione. Informare l'amministratore di sistema."},
     {"unexpected_exception",       "Si è verificato un errore imprevisto. Riprovare."},
     {"value_error_exception",      "Elaborazione della richiesta di accesso non riuscita. Informare l'amministratore di sistema."},
     {"ext_not_supported_err",      "Questa operazione non è supportata dal meccanismo di autenticazione corrente"},
     {"no_direct_access",           "Accesso diretto non consentito"},
     {"cert_auth_err",              "Accesso basato su certificato non riuscito. Assicurasi di disporre di un certificato valido oppure contattare l'amministratore."},
     {"userid_mismatch",            "Il nome utente sottomesso per l'autenticazione non corrisponde al nome utente presente nella sessione Single Sign-On esistente."},

      // Change Password page labels
     {"sso_chng_pwd_lbl",           "Single Sign-On - Modifica password"},
     {"chng_pwd_lbl",               "Modifica password"},
     {"chng_exp_pwd_lbl",           "Modifica password scaduta"},
     {"chng_exp_pwd_for_lbl",       "Modifica password per "},
     {"chng_pwd_url",               "URL di modifica password"},
     {"old_pwd_lbl",                "Vecchia password"},
     {"new_pwd_lbl",                "Nuova password"},
     {"cnf_pwd_lbl",                "Conferma nuova password"},
     {"newcnf_pwd_lbl",             "Immettere nei campi sottostanti la password di accesso corrente, una nuova password e la relativa conferma"},
     {"oldcnf_pwd_lbl",             "Inserire la vecchia password e una nuova password. Confermare la nuova password in modo da verificarne il corretto inserimento"},
     {"null_old_pwd_err",           "Immettere un valore nel campo Vecchia password"},
     {"null_new_pwd_err",           "Immettere un valore nel campo Nuova password"},
     {"no_password_error",          "Confermare la nuova password"},
     {"confirm_pwd_fail_txt",       "Le nuove password immesse non corrispondono."},

      // Change Password Messages
     {"old_pwd_error",              "La vecchia password immessa non è valida. Verificare la vecchia password e riprovare."},
     {"pwd_usr_same_err",           "La password non può essere uguale al nome utente."},
     {"old_new_pwd_same_err",       "La nuova password non può essere uguale alla vecchia password."},
     {"pwd_numeric_err",            "La password deve contenere almeno un valore numerico."},
     {"pwd_char_err",               "La password deve contenere almeno un carattere."},
     {"pwd_achar_err",              "La nuova password deve contenere caratteri numerici."},
     {"pwd_minlength_err",          "La password non soddisfa il requisito di lunghezza minima"},
     {"pwd_inhistory_err",          "La nuova password immessa fa parte della cronologia delle password "},
     {"pwd_illegal_value",          "La password contiene un valore non valido"},
     {"pwd_rule_err",               "La password immessa non soddisfa i requisiti delle regole per le password."},
     {"pwd_update_err",             "La vecchia password non era corretta oppure l'utente non dispone del privilegio per eseguire questa operazione."},
     {"pwd_unexpected_err",         "Sì è verificato un errore durante l'aggiornamento della password dell'utente."},
     {"pwd_chng_exp_err",           "La password sta per scadere. Modificare la password e fare clic su 'OK' oppure fare clic su 'Annulla' per eseguire il login."},
     {"pwd_hng_err",                "Modifica della password non riuscita. Riprovare."},
     {"pwd_exp_err",                "La password è scaduta. Contattare l'amministratore per reimpostarla."},
     {"pwd_expiry_warn_err",        "La password sta per scadere. Modificarla."},
     {"pwd_expiry_lock_err",        "La password è scaduta. Informare l'amministratore."},
     {"pwd_force_change_err",       "Per continuare è necessario modificare la password."},
     {"pwd_grace_login_err",        "La password è scaduta. È scattato il periodo di proroga per il login. Modificare la password."},

      // Single Sign-off page
     {"single_sign_off",            "Single Sign-Off"},
     {"sign_off_lbl",               "Verrà visualizzato un segno di spunta accanto a ciascuna applicazione per la quale il logout è stato completato. Se vengono visualizzate immagini non complete, chiudere tutte le finestre aperte del browser per completare il logout."},
     {"partner_app",                "Nome applicazione partner"},
     {"logout_status",              "Stato di logout" },

     {"sub_not_found_err",          "Voce sottoscrittore non trovata nel server OID"},
     {"user_not_found_err",         "Voce utente non trovata nel server OID"},

     {"unexp_err",                  "Errore imprevisto. Contattare l'amministratore."},

     {"internal_server_err",          "Errore interno del server. Contattare l'amministratore."},
     {"internal_server_try_later_err","Errore interno del server. Ripetere l'operazione in seguito."},
     {"internal_server_try_again_err","Errore interno del server. Ripetere l'operazione."}
  };
}
