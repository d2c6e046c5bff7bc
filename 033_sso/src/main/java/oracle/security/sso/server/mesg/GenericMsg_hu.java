/*
 * Supplies the Hungarian wording for the Single Sign-On server's pages as a ListResourceBundle,
 * which is a fixed table of key/value pairs. ResourceBundle.getBundle picks this class for the
 * "hu" language by its name suffix. The first time a key is looked up, it calls getContents to get
 * the table. getMsgBundle returns the same table to code that wants it without going through a
 * bundle. Both methods read the one static array, so the wording is set once the class is loaded.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Holds the same 27 keys as the Italian and Hebrew tables, so a lookup by key finds text whatever
 * language is chosen. A key missing here falls back to the parent bundle, and if no bundle has it,
 * getString throws MissingResourceException.
 */
public class GenericMsg_hu extends ListResourceBundle implements GenericMsgID {
    /**
     * ListResourceBundle calls this once and copies the rows into its own lookup map. Each row
     * must therefore be a two-element {key, value} pair. A null key or value makes that copy throw
     * NullPointerException, and if a key appeared twice the later row would replace the earlier
     * one.
     */
    public Object[][] getContents() {
        return m_contents;
    }

    /**
     * Being static, it needs no bundle instance, and it returns the very array object that
     * getContents returns.
     */
    public static Object[][] getMsgBundle() {
        return m_contents;
    }

    /**
     * The comma after the last row is legal in a Java array initializer and adds no empty row, so
     * the table still has 27 entries. The accented letters are read correctly only if javac uses
     * the encoding the file was saved in.
     */
    private static final Object[][] m_contents = {
      { "home",            "Kezdőlap"},
      { "login",           "Bejelentkezés"},
      { "logout",          "Kijelentkezés"},
      { "home_title",        "A Single Sign-On kiszolgáló kezdőlapja"},
      { "admin_title",       "Single Sign-On kiszolgáló adminisztrálása"},
        { "admin_title_desc",  "Konfigurálja a külső és a partneralkalmazásokat úgy, hogy hitelesítésük az SSO-kiszolgálón keresztül történjen, és szerkessze az SSO-kiszolgáló konfigurációját."},
        { "edit_server_cfg",   "Single Sign-On kiszolgáló konfigurációjának szerkesztése"},
        { "edit_server_cfg_desc", "A Single Sign-On kiszolgáló konfigurációs adatainak karbantartása"},
        { "session_policy",    "Single Sign-On munkameneti szabályok"},
        { "session_policy_desc", "Adja meg a Single Sign-On munkamenetek időtartamát, valamint jelezze, hogy a Single Sign-On kiszolgáló elvégezze-e az IP-címek ellenőrzését."},
        { "session_duration_lbl","Single Sign-On munkamenetek időtartama"},
        { "hour_lbl",          "óra"},
        { "verify_ip",         "A Single Sign-On kiszolgálóhoz intézett kérelmek IP-címeinek ellenőrzése"},
        { "territory_sel",     "Területkijelölés"},
        { "territory_sel_desc","Döntse el, hogy a felhasználók földrajzi helyüket (területüket) is megadhassák-e a bejelentkezés során. A terület megadása meghatározza a dátumot, pénznemet és a tizedesszámok formátumát. A felhasználóknak felkínált területek listája a megadott nyelvtől függ. Ha nem teszi lehetővé, hogy a felhasználók megadják területüket, akkor az adott nyelvnél leggyakoribb terület kerül beállításra."},
        { "territory_sel_chk", "Terület megadásának engedélyezése a felhasználóknak"},
        { "lang_sel",          "Nyelvválasztás"},
        { "lang_sel_desc",     "Döntse el, hogy a felhasználók választhatnak-e nyelvet bejelentkezéskor."},
        { "lang_sel_chk",      "Nyelv megadásának engedélyezése a felhasználóknak"},
        { "papp_access",       "Hozzáférés partneralkalmazásokhoz"},
        { "papp_access_desc",  "A következő társalkalmazások általi hitelesítést az SSO-kiszolgáló végzi. A megfelelő alkalmazáshoz történő hozzáféréshez kattintson a hivatkozásra."},
        { "admin_papp",        "Partneralkalmazások adminisztrálása"},
        { "admin_papp_desc",   "Társalkalmazásra vonatkozó konfigurációs információ létrehozását vagy szerkesztését végzi. A társalkalmazás olyan alkalmazás, amely hitelesítési feldolgozását az SSO-kiszolgáló végzi."},
        { "papp_name",         "Partneralkalmazás neve"},
        { "admin",             "Adminisztrátor"},
        { "admin_ext_app",     "Külső alkalmazások adminisztrálása"},
        { "admin_ext_app_desc","Külső alkalmazásra vonatkozó konfigurációs információ létrehozását vagy szerkesztését végzi. A külső alkalmazás olyan web alapú alkalmazás, amely saját felhasználónév/jelszó típusú hitelesítését HTML-bejelentkezési formákon keresztül végzi. Az SSO-kiszolgáló bejelentkezik a felhasználó nevében ezekbe az alkalmazásokba."},
    };
}
