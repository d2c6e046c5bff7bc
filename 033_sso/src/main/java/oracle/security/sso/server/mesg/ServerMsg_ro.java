/*
 * Provides the Romanian texts for the same sign-on, password and logout messages as a
 * ListResourceBundle, which ResourceBundle.getBundle chooses for locale "ro" under the base name
 * ServerMsg in this package. Its keys match those of ServerMsg_pt_BR, in the same order, so each
 * key resolves in either language. The single static array m_contents is the data. getContents
 * feeds it to the ListResourceBundle machinery, which copies it into a map at the first lookup,
 * while getMsgBundle returns it directly to code that wants the raw pairs. A key not found here
 * falls through to the base bundle if one exists; otherwise the lookup throws
 * MissingResourceException.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Has to remain a public class with an accessible no-argument constructor, here the implicit one,
 * for getBundle's reflective creation to succeed. The source holds Romanian letters such as ş and
 * ţ, so javac must read the file in the encoding it was saved in. With a mismatched -encoding
 * setting, those strings can compile into wrong characters that then show on every page using this
 * locale.
 */
public class ServerMsg_ro extends ListResourceBundle implements ServerMsgID {
  /**
   * Invoked by ListResourceBundle once per bundle instance, when the first key is requested. The
   * rows are copied into a HashMap at that moment, so later edits to the array do not reach that
   * instance. Returns the shared array itself. Example: getBundle(base, new
   * Locale("ro")).getString("login") and getString("sign_in") both yield "Conectare". Two keys may
   * share one text as long as the keys themselves differ.
   */
  public Object[][] getContents() {
    return m_contents;
  }

  /**
   * Gives static access to the raw rows for callers that do not go through ResourceBundle. There
   * is no locale selection, no fallback to the base bundle and no merging of repeated keys, so
   * every row is returned as written and in array order. Because it is the same array object that
   * getContents returns, rows changed through it affect every later call to either method. They
   * also affect any instance of this class that has not yet performed its first lookup.
   */
  public static Object[][] getMsgBundle() {
    return m_contents;
  }

  /**
   * Rows are {key, text}. A null key or text, or a key that is not a String, makes the first
   * lookup throw. A repeated key keeps the value of its last row. Keys must be spelled exactly as
   * in the other locale files for the same message to resolve. Texts are kept exactly as written,
   * including the trailing space after "pentru". "&copy;" stays an HTML entity and appears as a
   * symbol only where the text reaches a page unescaped.
   */
  private static final Object m_contents[][] = {
    { "sso", "Conectare unică SSO" },
    { "sso_server", "Server SSO" },
    { "try_again", "Încercaţi din nou." },
    { "err_page_msg", "A survenit o eroare neaşteptată" },
    { "ok", "OK" },
    { "login", "Conectare" },
    { "cancel", "Renunţare" },
    { "remme", "Reţinere informaţii personale" },
    { "help", "Asistenţă" },
    { "ctx_help", "Asistenţă contextuală" },
    { "error", "Eroare" },
    { "error_cap", "ERROR:" },
    { "warn", "Avertisment" },
    { "notice", "Notificare" },
    { "hint", "Sugestie" },
    { "return", "Revenire" },
    { "copyright", "Copyright &copy; 1999-2003, Example Software Ltd. Toate drepturile rezervate." },
    { "legale_notice", "Utilizarea neautorizată a acestui site este interzisă şi intră sub incidenţa legislaţiei civile şi penale." },
    { "sign_in", "Conectare" },
    { "sign_out", "Deconectare" },
    { "usrname", "Nume utilizator" },
    { "passwd", "Parolă" },
    { "subscriber", "Abonat" },
    { "company", "Companie" },
    { "enter_uname_pwd", "Pt. a vă conecta, introduceţi numele şi parola de utilizator pt. conectare unică SSO." },
    { "sign_out_hint", "Conectaţi-vă cu alt nume de utilizator." },
    { "null_uname_pwd_err", "Trebuie să introduceţi un nume de utilizator valid" },
    { "null_company_err", "Trebuie să introduceţi un nume de companie valid" },
    { "null_password_err", "Trebuie să introduceţi o parolă de conectare" },
    { "invalid_user", "Aţi introdus un nume nevalid de utilizator. Încercaţi din nou." },
    { "auth_fail_exception", "Autentificarea a eşuat. Încercaţi din nou" },
    { "sso_cookie_expired_err", "Sesiunea dvs. de conectare unică SSO a expirat pentru a vă asigura securitatea. Conectaţi-vă din nou." },
    { "session_exp_err", "Sesiunea de conectare unică SSO a expirat. Pentru a vă asigura securitatea, sesiunea expiră după perioada de timp specificată. Conectaţi-vă din nou." },
    { "gito_err", "Sesiunea de conectare unică SSO a expirat. Pentru a vă asigura securitatea, sesiunea expiră după o perioadă de inactivitate. Conectaţi-vă din nou." },
    { "sso_forced_auth", "Pentru aplicaţia pe care încercaţi să o accesaţi trebuie să vă conectaţi din nou, chiar dacă v-aţi conectat în prealabil." },
    { "acct_lock_err", "Contul este blocat. Înştiinţaţi administratorul de sistem" },
    { "account_deactivated_err", "Contul a fost dezactivat. Contactaţi administratorul de sistem" },
    { "no_papp_err", "Aplicaţia parteneră nu a fost găsită sau a expirat. Înştiinţaţi administratorul de sistem" },
    { "cookies_disabled_err", "Browser-ul nu acceptă cookie-uri. Activaţi toate cookie-urile pentru browser şi încercaţi din nou" },
    { "ext_auth_unknown_err", "Există o eroare în configurarea directorului utilizat pentru autentificare. Înştiinţaţi administratorul de sistem" },
    { "unexpected_exception", "A survenit o eroare neaşteptată. Încercaţi din nou" },
    { "value_error_exception", "Procesarea solicitării de conectare a eşuat. Înştiinţaţi administratorul de sistem" },
    { "ext_not_supported_err", "Această operaţie nu este acceptată de mecanismul curent de autentificare" },
    { "no_direct_access", "Nu este permis accesul direct" },
    { "cert_auth_err", "Conectarea pe bază de certificat a eşuat. Asiguraţi-vă că deţineţi un certificat valid sau contactaţi administratorul." },
    { "userid_mismatch", "Numele de utilizator introdus pentru autentificare nu corespunde cu numele de utilizator prezent în sesiunea de conectare unică SSO existentă." },
    { "sso_chng_pwd_lbl", "SSO - Schimbare parolă" },
    { "chng_pwd_lbl", "Schimbare parolă" },
    { "chng_exp_pwd_lbl", "Schimbare parolă expirată" },
    { "chng_exp_pwd_for_lbl", "Schimbare parolă pentru " },
    { "chng_pwd_url", "URL pt. schimbare parolă" },
    { "old_pwd_lbl", "Parolă veche" },
    { "new_pwd_lbl", "Parolă nouă" },
    { "cnf_pwd_lbl", "Confirmare parolă nouă" },
    { "newcnf_pwd_lbl", "Introduceţi parola curentă de conectare, o parolă nouă şi o confirmare a noii parole în câmpurile de mai jos" },
    { "oldcnf_pwd_lbl", "Introduceţi parola veche şi o parolă nouă. Confirmaţi noua parolă pentru a vă asigura că a fost introdusă corect" },
    { "null_old_pwd_err", "Trebuie să introduceţi o valoare pentru parola veche" },
    { "null_new_pwd_err", "Trebuie să introduceţi o valoare pentru parola nouă" },
    { "no_password_error", "Trebuie să confirmaţi parola nouă" },
    { "confirm_pwd_fail_txt", "Noile parole tastate nu au corespuns." },
    { "old_pwd_error", "Parola veche pe care aţi introdus-o nu este validă. Verificaţi parola veche şi încercaţi din nou" },
    { "pwd_usr_same_err", "Parola nu poate fi identică cu numele utilizatorului." },
    { "old_new_pwd_same_err", "Parola nouă nu poate fi identică cu parola veche." },
    { "pwd_numeric_err", "Parola trebuie să conţină cel puţin o cifră." },
    { "pwd_char_err", "Parola trebuie să conţină cel puţin un caracter." },
    { "pwd_achar_err", "Noua parolă trebuie să conţină caractere numerice." },
    { "pwd_minlength_err", "Parola este prea scurtă şi nu corespunde cerinţei privind lungimea minimă" },
    { "pwd_inhistory_err", "Noua parolă introdusă face parte din istoricul parolelor " },
    { "pwd_illegal_value", "Parola conţine o valoare nepermisă" },
    { "pwd_rule_err", "Aţi introdus o parolă care nu îndeplineşte condiţiile impuse parolelor." },
    { "pwd_update_err", "Parola veche a fost incorectă sau utilizatorul nu are privilegiul să efectueze această operaţie" },
    { "pwd_unexpected_err", "A survenit o eroare neaşteptată la actualizarea parolei acestui utilizator." },
    { "pwd_chng_exp_err", "Parola va expira în curând. Schimbaţi parola şi executaţi clic pe 'OK' sau executaţi clic pe 'Renunţare' pentru a vă conecta." },
    { "pwd_hng_err", "Modificarea parolei nu a reuşit. Încercaţi din nou" },
    { "pwd_exp_err", "Parola a expirat. Contactaţi administratorul pentru a o reseta." },
    { "pwd_expiry_warn_err", "Parola este pe cale să expire. Vă rugăm să o schimbaţi" },
    { "pwd_expiry_lock_err", "Parola a expirat. Înştiinţaţi administratorul" },
    { "pwd_force_change_err", "Trebuie să vă schimbaţi parola înainte de a continua" },
    { "pwd_grace_login_err", "Parola a expirat. Sunteţi în perioada de conectare de graţie. Modificaţi parola." },
    { "single_sign_off", "Deconectare SSO" },
    { "sign_off_lbl", "În caz de deconectare reuşită, în dreptul fiecărei aplicaţii apare o imagine bifată. Dacă apar imagini întrerupte, închideţi toate ferestrele de browser pentru ca deconectarea să se finalizeze." },
    { "partner_app", "Nume aplicaţie parteneră" },
    { "logout_status", "Stare deconectare" },
    { "sub_not_found_err", "Intrarea abonatului nu a fost găsită în serverul OID" },
    { "user_not_found_err", "Intrarea utilizatorului nu a fost găsită în serverul OID" },
    { "unexp_err", "Eroare neaşteptată. Contactaţi administratorul" },
    { "internal_server_err", "Eroare internă la server. Contactaţi administratorul" },
    { "internal_server_try_later_err", "Eroare internă la server. Încercaţi operaţia mai târziu" },
    { "internal_server_try_again_err", "Eroare internă la server. Încercaţi din nou operaţia" }
  };
}
