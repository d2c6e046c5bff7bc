/*
 * Supplies the Hungarian texts for the single sign-on server's message keys as a
 * ListResourceBundle. All the data sits in one static array of key and text rows. The
 * ResourceBundle machinery reads that array through getContents when a Hungarian bundle is
 * requested. getMsgBundle hands the same array to code that wants the raw rows without going
 * through ResourceBundle. Both methods return that one shared array, and neither depends on the
 * other having been called first.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle finds a bundle class by its base name followed by an underscore and the
 * locale code. The _hu suffix is therefore what makes a Hungarian locale request load this class,
 * and renaming it or moving it to another package breaks that match. getBundle creates the
 * instance by reflection, which needs the class to stay public with its implicit no-argument
 * constructor. When neither this bundle nor any parent in the chain holds a key, getString or
 * getObject throws MissingResourceException.
 */
public class ServerMsg_hu extends ListResourceBundle
                                    implements ServerMsgID
{
  /**
   * Widens the protected getContents of ListResourceBundle to public, so code outside the
   * ResourceBundle machinery can read the rows through an instance. It returns the static array
   * itself, not a copy, so every instance and every caller share the same rows. ListResourceBundle
   * reads it once per instance and answers later lookups from its own table. A later write into an
   * element therefore reaches instances not yet loaded, but not one already loaded. Example:
   * looking up "login" on a fresh instance reads these rows and returns "Bejelentkezés".
   */
  public Object[][] getContents()
  {
    return m_contents;
  }

  /**
   * Gives the same array as getContents without needing an instance, so a caller can walk every
   * key and text directly. Because this bypasses ResourceBundle, no parent fallback applies, and a
   * key missing from these rows is simply absent from what the caller gets. No duplicate or null
   * checks are applied here either. The field cannot be reassigned, but the rows are ordinary
   * arrays shared with every caller, so writing into them changes what later readers see. Every
   * row has exactly two elements. For example, result[4] is the {"ok", "OK"} row, and result[4][1]
   * is "OK".
   */
  public static Object[][] getMsgBundle()
  {
    return m_contents;
  }

  /**
   * Each row is a {key, text} pair. The key is a String, and the text is what a lookup returns for
   * it. ListResourceBundle builds its lookup table from these rows on first use. If a key is
   * listed twice, the later text wins. A null key or text makes that build throw
   * NullPointerException. Row order and the section comments play no part in lookup; only the key
   * string does. A key must therefore be spelled exactly as in the other language bundles, or this
   * locale will not answer for it. A key absent here is looked up in the parent bundle, if one
   * exists, rather than failing in this class. Some texts carry HTML entities such as "&copy;", so
   * they render correctly only where the page writes them out unescaped.
   */
  private final static Object[][] m_contents =
  {
      // General HTML text
     {"sso",                        "Single Sign-On"},
     {"sso_server",                 "Single Sign-On kiszolgáló"},
     {"try_again",                  "Próbálja újra."},
     {"err_page_msg",               "Váratlan hiba történt."},
     {"ok",                         "OK"},
     {"login",                      "Bejelentkezés"},
     {"cancel",                     "Mégse"},
     {"remme",                      "Emlékezzen a bejelentkezésre"},
     {"help",                       "Súgó"},
     {"ctx_help",                   "Környezetfüggő súgó"},
     {"error",                      "Hiba"},
     {"error_cap",                  "ERROR:"},
     {"warn",                       "Figyelmeztetés"},
     {"notice",                     "Megjegyzés"},
     {"hint",                       "Tipp"},
     {"return",                     "Vissza"},
     {"copyright",                  "Copyright &copy; 1999-2003, Oracle Corporation. Minden jog fenntartva."},
     {"legale_notice",              "A webhely engedély nélküli használata tilos, és büntetőjogi, illetve polgári jogi következményekkel járhat."},
     {"sign_in",                    "Bejelentkezés"},
     {"sign_out",                   "Kijelentkezés"},
     {"usrname",                    "Felhasználónév"},
     {"passwd",                     "Jelszó"},
     {"subscriber",                 "Előfizető"},
     {"company",                    "Vállalat"},
     {"enter_uname_pwd",            "A bejelentkezéshez adja meg a Single Sign-On felhasználónevét és jelszavát"},
     {"sign_out_hint",              "Bejelentkezés más felhasználónévvel"},

      // Entry Error Messages
     {"null_uname_pwd_err",         "Érvényes felhasználónevet kell megadnia."},
     {"null_company_err",           "Érvényes vállalatnevet kell megadnia."},
     {"null_password_err",          "Meg kell adnia a bejelentkezési jelszót."},

      // Authentication Error Messages
     {"invalid_user",               "Érvénytelen felhasználónevet adott meg. Próbálja újra."},
     {"auth_fail_exception",        "A hitelesítés nem sikerült. Próbálja újra."},
     {"sso_cookie_expired_err",     "A munkamenet biztonsági okból megszabott ideje lejárt. Jelentkezzen be újra."},
     {"session_exp_err",            "A Single Sign-On munkamenet ideje lejárt. A nagyobb biztonság érdekében a munkamenet a megadott idő után lejár. Jelentkezzen be újra."},
     {"gito_err",                   "A Single Sign-On munkamenet ideje lejárt. A nagyobb biztonság érdekében a munkamenet a meghatározott inaktív időszak után lejár. Jelentkezzen be újra."},
     {"sso_forced_auth",            "Az elérni kívánt alkalmazáshoz újra be kell jelentkeznie akkor is, ha korábban ezt már megtette."},
     {"acct_lock_err",              "Felhasználói bejegyzése zárolva van. Értesítse a rendszergazdát"},
     {"account_deactivated_err",    "A felhasználói bejegyzés le van tiltva. Értesítse a rendszergazdát"},
     {"no_papp_err",                "A partneralkalmazás nem található vagy lejárt. Értesítse a rendszergazdát"},
     {"cookies_disabled_err",       "A böngésző nem fogad el cookie-kat. Engedélyezze a böngészőben a cookie-k használatát, és próbálja újra."},
     {"ext_auth_unknown_err",       "Hibás a hitelesítéshez használt címtár beállítása. Értesítse a rendszergazdát"},
     {"unexpected_exception",       "Váratlan hiba történt. Próbálja újra."},
     {"value_error_exception",      "A bejelentkezési kérelem feldolgozása nem sikerült. Értesítse a rendszergazdát"},
     {"ext_not_supported_err",      "A jelenlegi hitelesítési mechanizmus nem támogatja ezt a műveletet."},
     {"no_direct_access",           "A közvetlen hozzáférés nem megengedett."},
     {"cert_auth_err",              "A tanúsítvány alapú bejelentkezés nem sikerült. Győződjön meg arról, hogy a tanúsítvány érvényes, vagy forduljon az adminisztrátorhoz."},
     {"userid_mismatch",            "A hitelesítésre küldött felhasználónév nem egyezik a meglévő Single Sign-On munkamenetben szereplő felhasználónévvel."},

      // Change Password page labels
     {"sso_chng_pwd_lbl",           "Single Sign-On jelszómódosítás"},
     {"chng_pwd_lbl",               "Jelszó megváltoztatása"},
     {"chng_exp_pwd_lbl",           "Lejárt jelszó módosítása"},
     {"chng_exp_pwd_for_lbl",       "Jelszó módosítása a következőre:"},
     {"chng_pwd_url",               "Jelszómódosítás URL-címe"},
     {"old_pwd_lbl",                "Régi jelszó"},
     {"new_pwd_lbl",                "Új jelszó"},
     {"cnf_pwd_lbl",                "Jelszó megerősítése"},
     {"newcnf_pwd_lbl",             "Az alábbi mezőkben adja meg jelenlegi bejelentkezési jelszavát, az új jelszót, és megerősítésként az új jelszót még egyszer."},
     {"oldcnf_pwd_lbl",             "Adja meg a régi jelszót és az új jelszót. Az új jelszót még egyszer adja meg, hogy ellenőrizze, jól írta-e."},
     {"null_old_pwd_err",           "A Régi jelszó mezőben nem adott meg semmit."},
     {"null_new_pwd_err",           "Az Új jelszó mezőben nem adott meg semmit."},
     {"no_password_error",          "Nem erősítette meg a jelszót."},
     {"confirm_pwd_fail_txt",       "A begépelt új jelszavak nem egyeznek."},

      // Change Password Messages
     {"old_pwd_error",              "A beírt régi jelszó érvénytelen. Ellenőrizze a régi jelszót, majd próbálja újra."},
     {"pwd_usr_same_err",           "A jelszó és a felhasználónév nem lehet ugyanaz."},
     {"old_new_pwd_same_err",       "Az új jelszó nem lehet ugyanaz, minta a régi."},
     {"pwd_numeric_err",            "A jelszónak legalább egy számot tartalmaznia kell."},
     {"pwd_char_err",               "A jelszónak legalább egy karaktert tartalmaznia kell."},
     {"pwd_achar_err",              "Az új jelszónak számokat is kellene tartalmaznia."},
     {"pwd_minlength_err",          "A jelszó nem felel meg a minimális jelszóhosszúságra vonatkozó szabálynak."},
     {"pwd_inhistory_err",          "A megadott új jelszó már szerepel a jelszóelőzmények között."},
     {"pwd_illegal_value",          "A jelszó szabálytalan értéket tartalmaz."},
     {"pwd_rule_err",               "Olyan jelszót adott meg, amely nem felel meg a jelszóhasználatra vonatkozó szabályoknak."},
     {"pwd_update_err",             "A régi jelszó nem volt helyes, vagy a felhasználónak nincs jogosultsága a művelet végrehajtására."},
     {"pwd_unexpected_err",         "Váratlan hiba történt a felhasználó jelszavának módosítása közben."},
     {"pwd_chng_exp_err",           "A jelszava hamarosan lejár. A jelszót az OK gombra kattintva módosíthatja, a Mégse gombra kattintva pedig bejelentkezhet."},
     {"pwd_hng_err",                "A jelszót nem sikerült módosítani. Próbálja újra."},
     {"pwd_exp_err",                "A jelszó lejárt. Segítségért forduljon az adminisztrátorhoz."},
     {"pwd_expiry_warn_err",        "Jelszava hamarosan lejár. Változtassa meg."},
     {"pwd_expiry_lock_err",        "Jelszavának érvényessége lejárt. Forduljon az adminisztrátorhoz."},
     {"pwd_force_change_err",       "Mielőtt folytathatná, meg kell változtatnia a jelszavát."},
     {"pwd_grace_login_err",        "A jelszó lejárt. Most még beléphet, de meg kell változtatnia a jelszavát."},

      // Single Sign-off page
     {"single_sign_off",            "Single Sign-Off"},
     {"sign_off_lbl",               "Azon alkalmazások mellet, amelyekből sikeresen kijelentkezett, egy pipa képe látható. Ha valamelyik kép nem teljes, a kijelentkezés befejezéséhez zárja be az összes nyitva lévő böngészőablakot."},
     {"partner_app",                "Partneralkalmazás neve"},
     {"logout_status",              "Kijelentkezések állapota" },

     {"sub_not_found_err",          "Az előfizetői bejegyzés nem található az OID-kiszolgálón."},
     {"user_not_found_err",         "A felhasználói bejegyzés nem található az OID-kiszolgálón."},

     {"unexp_err",                  "Váratlan hiba történt. Forduljon az adminisztrátorhoz."},

     {"internal_server_err",          "Belső kiszolgálóhiba. Forduljon az adminisztrátorhoz."},
     {"internal_server_try_later_err","Belső kiszolgálóhiba. Próbálja meg később a műveletet."},
     {"internal_server_try_again_err","Belső kiszolgálóhiba. Próbálja újra a műveletet."}
  };
}
