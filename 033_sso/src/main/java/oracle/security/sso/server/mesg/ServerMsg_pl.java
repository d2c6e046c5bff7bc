/*
 * Supplies the Polish-language texts that a single sign-on server shows to users, as a Java
 * ListResourceBundle in which each message key maps to one display string. The texts cover page
 * labels, login and session-expiry errors, account problems, password-change prompts and rules,
 * and single sign-off status. The only state is the static m_contents table, built once when the
 * class is initialised and shared by every instance. ResourceBundle reads that table through
 * getContents during a locale lookup, while getMsgBundle hands the same rows to code that wants
 * them without a bundle instance. Neither method takes arguments or changes anything, so no call
 * order is needed.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The _pl suffix follows the ResourceBundle naming scheme, so ResourceBundle.getBundle picks this
 * class for a locale whose language is Polish when the base name asked for is this class's name
 * without the suffix. A key missing here is then looked up in the parent bundle of that family.
 * ResourceBundle.getString throws MissingResourceException when no bundle in the chain has the
 * key, so a key added to another language's table but not here still resolves, but only through
 * the parent.
 */
public class ServerMsg_pl extends ListResourceBundle implements ServerMsgID
{
    /**
     * ListResourceBundle calls this on the first lookup of any key and copies every row into an
     * internal hash map keyed by column 0. If a key appeared twice, only its later row would
     * survive. A null key or value in any row makes that first lookup throw NullPointerException.
     * Once an instance has loaded the rows, it answers from its map, so it does not see later
     * edits to the array.
     */
    public Object[][] getContents()
    {
        // Returns the shared static table itself, not a per-instance copy, so every instance of
        // this bundle reads the same rows.
        return m_contents;  
    } 

    /**
     * Gives static access to the rows without creating a bundle. Because it bypasses
     * ResourceBundle, no locale resolution or parent fallback takes place, and a caller must scan
     * the rows itself. For example, "ok" is found at row index 4, after sso, sso_server, try_again
     * and err_page_msg, and its text is column 1 of that row.
     */
    public static Object[][] getMsgBundle()
    {
      // Hands back the very array that getContents returns, so both access paths see the same keys
      // in the same order.
      return m_contents;
    }

    private static final Object[][] m_contents = {

      { "sso",                        "Jednokrotne logowanie (SSO)"},
      { "sso_server",                 "Serwer jednokrotnego logowania"},
      { "try_again",                  "Prosz\u0119 spr\u00f3bowa\u0107 ponownie."},
      { "err_page_msg",               "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d"},
      { "ok",                         "OK"},
      { "login",                      "Logowanie"},
      { "cancel",                     "Anuluj"},
      { "remme",                      "Zapami\u0119taj mnie"},
      { "help",                       "Pomoc"},
      { "ctx_help",                   "Pomoc kontekstowa"}, 
      { "error",                      "B\u0142\u0105d"},
      { "error_cap",                  "ERROR:"},
      { "warn",                       "Ostrze\u017cenie"},
      { "notice",                     "Zawiadomienie"},
      { "hint",                       "Podpowied\u017a"},
      { "return",                     "Powr\u00f3t"},
      { "copyright",                  "Copyright &copy; 1999-2003, Acme Software Inc. Wszelkie prawa zastrze\u017cone."},
      { "legale_notice",              "U\u017cycie tego serwisu bez upowa\u017cnienia jest zabronione i mo\u017ce spowodowa\u0107 poci\u0105gni\u0119cie do odpowiedzialno\u015bci cywilnej i karnej."},

      { "sign_in",                    "Logowanie"},
      { "sign_out",                   "Wyloguj"},
      { "usrname",                    "Nazwa u\u017cytkownika"},
      { "passwd",                     "Has\u0142o"},
      { "subscriber",                 "Subskrybent"},
      { "company",                    "Firma"},
      { "enter_uname_pwd",            "Aby si\u0119 zalogowa\u0107, prosz\u0119 poda\u0107 nazw\u0119 u\u017cytkownika i has\u0142o u\u017cywane przy jednokrotnym logowaniu."},
      {"sign_out_hint",  		      "Mo\u017cna si\u0119 zalogowa\u0107 jako inny u\u017cytkownik."},
      {"null_uname_pwd_err",          "Trzeba poda\u0107 poprawn\u0105 nazw\u0119 u\u017cytkownika"},
      {"null_company_err",            "Trzeba poda\u0107 poprawn\u0105 nazw\u0119 firmy"},
      {"null_password_err",           "Trzeba poda\u0107 swoje has\u0142o logowania"},
      {"invalid_user",                "Podano niepoprawn\u0105 nazw\u0119 u\u017cytkownika. Prosz\u0119 ponowi\u0107 pr\u00f3b\u0119."},
      {"auth_fail_exception",         "Identyfikacja nie powiod\u0142a si\u0119. Prosz\u0119 spr\u00f3bowa\u0107 ponownie"},
      {"sso_cookie_expired_err",      "Sesja SSO zosta\u0142a zamkni\u0119ta w celu zapewnienia bezpiecze\u0144stwa. Prosz\u0119 ponownie si\u0119 zalogowa\u0107."},
      {"session_exp_err",             "Sesja SSO wygas\u0142a. W celu zapewnienia bezpiecze\u0144stwa sesja wygasa po ustalonym czasie. Prosz\u0119 ponownie si\u0119 zalogowa\u0107."},
      {"gito_err",                    "Sesja SSO wygas\u0142a. W celu zapewnienia bezpiecze\u0144stwa sesja wygasa po ustalonym czasie braku aktywno\u015bci. Prosz\u0119 ponownie si\u0119 zalogowa\u0107."},
      {"sso_forced_auth",             "Aplikacja, do kt\u00f3rej jest uzyskiwany dost\u0119p, wymaga ponownego zalogowania si\u0119, nawet je\u015bli zrobiono to uprzednio."},
      {"acct_lock_err",               "Konto jest zablokowane. Prosz\u0119 powiadomi\u0107 administratora systemu"},
      { "account_deactivated_err",    "Konto zosta\u0142o wy\u0142\u0105czone. Prosz\u0119 si\u0119 skontaktowa\u0107 z administratorem systemu"},
      {"no_papp_err",                 "Nie znaleziono aplikacji partnerskiej albo aplikacja ta wygas\u0142a. Prosz\u0119 powiadomi\u0107 administratora systemu"},
      {"cookies_disabled_err",        "U\u017cywana przegl\u0105darka nie przyjmuje plik\u00f3w cookie. Prosz\u0119 w\u0142\u0105czy\u0107 obs\u0142ug\u0119 cookie i ponowi\u0107 pr\u00f3b\u0119"},
      {"ext_auth_unknown_err",        "B\u0142\u0105d w konfiguracji katalogu u\u017cywanego do identyfikacji. Prosz\u0119 powiadomi\u0107 administratora systemu"},
      {"unexpected_exception",        "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d. Prosz\u0119 ponowi\u0107 pr\u00f3b\u0119"},
      {"value_error_exception",       "Nie uda\u0142o si\u0119 przetworzy\u0107 \u017c\u0105dania zalogowania. Prosz\u0119 powiadomi\u0107 administratora systemu"},
      {"ext_not_supported_err",       "Ta operacja nie jest obs\u0142ugiwana przez bie\u017c\u0105cy mechanizm identyfikacji"},
      {"no_direct_access",            "Bezpo\u015bredni dost\u0119p nie jest dozwolony"},
      {"cert_auth_err",               "Niepowodzenie logowania opartego na certyfikacie. Prosz\u0119  upewni\u0107 si\u0119, \u017ce certyfikat jest poprawny, albo skontaktowa\u0107 si\u0119 z administratorem."},
      {"userid_mismatch",             "Nazwa u\u017cytkownika przes\u0142ana w celu identyfikacji nie jest zgodna z nazw\u0105 u\u017cytkownika wyst\u0119puj\u0105c\u0105 w istniej\u0105cej sesji z jednokrotnym logowaniem (SSO)."},

      { "sso_chng_pwd_lbl",           "Zmiana has\u0142a jednokrotnego logowania"},
      { "chng_pwd_lbl",               "Zmie\u0144 has\u0142o"},
      { "chng_exp_pwd_lbl",           "Zmiana wygas\u0142ego has\u0142a"},
      { "chng_exp_pwd_for_lbl",       "Zmie\u0144 has\u0142o dla "},
      { "chng_pwd_url",               "URL zmiany has\u0142a"},
      { "old_pwd_lbl",                "Stare has\u0142o"},
      { "new_pwd_lbl",                "Nowe has\u0142o"},
      { "cnf_pwd_lbl",                "Potwierd\u017a nowe has\u0142o"},
      {"newcnf_pwd_lbl",              "W poni\u017cszych polach prosz\u0119 poda\u0107 swoje bie\u017c\u0105ce has\u0142o logowania, nowe has\u0142o oraz potwierdzenie nowego has\u0142a"},
      {"oldcnf_pwd_lbl",              "Prosz\u0119 poda\u0107 swoje stare i nowe has\u0142o. Nowe has\u0142o nale\u017cy potwierdzi\u0107, aby uzyska\u0107 pewno\u015b\u0107, \u017ce zosta\u0142o poprawnie wprowadzone"},
      {"null_old_pwd_err",            "Trzeba poda\u0107 stare has\u0142o"},
      {"null_new_pwd_err",            "Trzeba poda\u0107 nowe has\u0142o"},
      {"no_password_error",           "Nowe has\u0142o trzeba potwierdzi\u0107"},
      {"confirm_pwd_fail_txt",        "Wpisane nowe has\u0142a nie s\u0105 zgodne."},
      {"old_pwd_error",               "Podane stare has\u0142o jest niepoprawne. Prosz\u0119 sprawdzi\u0107 swoje stare has\u0142o ponowi\u0107 pr\u00f3b\u0119"},
      {"pwd_usr_same_err",            "Has\u0142o nie mo\u017ce by\u0107 identyczne z nazw\u0105 u\u017cytkownika."},
      {"old_new_pwd_same_err",        "Nowe has\u0142o nie mo\u017ce by\u0107 identyczne ze starym has\u0142em."},
      {"pwd_numeric_err",             "Has\u0142o musi zawiera\u0107 przynajmniej jedn\u0105 warto\u015b\u0107 liczbow\u0105."},
      {"pwd_char_err",                "Has\u0142o musi zawiera\u0107 przynajmniej jeden znak."},
      {"pwd_achar_err",               "Nowe has\u0142o musi zawiera\u0107 znaki alfanumeryczne."},
      {"pwd_minlength_err",           "Has\u0142o nie spe\u0142nia warunku minimalnej d\u0142ugo\u015bci"},
      {"pwd_inhistory_err",           "Podane nowe has\u0142o wyst\u0119puje w historii hase\u0142 "},
      {"pwd_illegal_value",           "Has\u0142o zawiera niedozwolon\u0105 warto\u015b\u0107"},
      {"pwd_rule_err",                "Zosta\u0142o wprowadzone has\u0142o, kt\u00f3re nie spe\u0142nia wymaga\u0144 okre\u015blonych w regule dla hase\u0142."},
      {"pwd_update_err",              "Stare has\u0142o jest niepoprawne lub u\u017cytkownik nie ma uprawnie\u0144 do wykonania tej operacji"},
      {"pwd_unexpected_err",          "Wyst\u0105pi\u0142 nieoczekiwany b\u0142\u0105d podczas aktualizowania has\u0142a tego u\u017cytkownika."},
      {"pwd_chng_exp_err",            "Has\u0142o wkr\u00f3tce wyga\u015bnie. Prosz\u0119 zmieni\u0107 has\u0142o, po czym nacisn\u0105\u0107 przycisk OK lub \"Anuluj\", aby si\u0119 zalogowa\u0107."},
      {"pwd_hng_err",                 "Nie uda\u0142o si\u0119 zmieni\u0107 has\u0142a. Prosz\u0119 spr\u00f3bowa\u0107 ponownie"},
      {"pwd_exp_err",                 "Has\u0142o wygas\u0142o. Prosz\u0119 si\u0119 skontaktowa\u0107 z administratorem w celu zresetowania has\u0142a."},
      {"pwd_expiry_warn_err",         "Has\u0142o wkr\u00f3tce wyga\u015bnie. Prosz\u0119 je zmieni\u0107"},
      {"pwd_expiry_lock_err",         "Has\u0142o wygas\u0142o. Prosz\u0119 powiadomi\u0107 administratora"},
      {"pwd_force_change_err",        "Aby mo\u017cna by\u0142o kontynuowa\u0107, trzeba najpierw zmieni\u0107 has\u0142o"},
      {"pwd_grace_login_err",         "Has\u0142o wygas\u0142o. Obecnie s\u0105 jeszcze dozwolone dodatkowe logowania. Prosz\u0119 zmieni\u0107 swoje has\u0142o."},

      { "single_sign_off",            "Jednokrotne wylogowanie"},
      { "sign_off_lbl",               "Obok ka\u017cdej aplikacji, z kt\u00f3rej pomy\u015blnie wylogowano, b\u0119dzie wy\u015bwietlany znacznik. Je\u015bli b\u0119dzie widoczny uszkodzony znacznik, to prosz\u0119 zamkn\u0105\u0107 wszystkie okna przegl\u0105darki, aby mo\u017cna by\u0142o doko\u0144czy\u0107 operacj\u0119 wylogowania"},
      { "partner_app",                "Nazwa aplikacji partnerskiej"},
      { "logout_status",              "Stan wylogowania"},
      {"sub_not_found_err",           "W serwerze OID nie znaleziono wpisu subskrybenta"},
      {"user_not_found_err",          "Nie znaleziono wpisu u\u017cytkownika w serwerze OID"},
      {"unexp_err",                   "Nieoczekiwany b\u0142\u0105d. Prosz\u0119 si\u0119 skontaktowa\u0107 z administratorem"},
      {"internal_server_err",         "Wewn\u0119trzny b\u0142\u0105d serwera. Prosz\u0119 si\u0119 skontaktowa\u0107 z administratorem"},
      {"internal_server_try_later_err", "Wewn\u0119trzny b\u0142\u0105d serwera. Prosz\u0119 p\u00f3\u017aniej ponowi\u0107 operacj\u0119"},
      {"internal_server_try_again_err", "Wewn\u0119trzny b\u0142\u0105d serwera. Prosz\u0119 p\u00f3\u017aniej ponowi\u0107 pr\u00f3b\u0119"}

    };
}
