/*
 * Defines the Romanian texts for the single sign-on server's home, login and administration
 * screens under the shared message keys. ResourceBundle.getBundle locates the class by its "_ro"
 * suffix for a Romanian locale. It then reads the rows once through getContents. Code that needs
 * the pairs without a locale lookup calls the static getMsgBundle, which returns the same array.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Matched by getBundle on the "_ro" class-name suffix; a key missing here is resolved through the
 * parent chain, or getString throws MissingResourceException.
 */
public class GenericMsg_ro extends ListResourceBundle
                            implements GenericMsgID {

   /**
    * ListResourceBundle calls this lazily on the first lookup and builds a map from the rows,
    * failing if a key is not a String or any entry is null.
    */
   public Object[][] getContents() {
      return m_contents;
   }
   /**
    * Returns the same static array as getContents, so both see exactly these 27 pairs in declared
    * order.
    */
   public static Object[][] getMsgBundle() {
      return m_contents;
   }

   /**
    * Each row is {key, Romanian text}; "hour_lbl" is "ore", shown beside the session duration
    * value, for example "8 ore".
    */
   private static final Object[][] m_contents =
   {

      { "home", "Prima pagină" },
      { "login", "Conectare" },
      { "logout", "Deconectare" },
      { "home_title", "Pagina de reşedinţă a serverului SSO" },

      { "admin_title", "Administrare server SSO" },
      { "admin_title_desc", "Configurarea aplicaţiilor partenere şi externe pentru autentificare prin serverul SSO şi editarea configuraţiei serverului SSO" },
      { "edit_server_cfg", "Editare configuraţie server SSO" },
      { "edit_server_cfg_desc", "Întreţinerea informaţiilor de configurare pentru serverul SSO." },
      { "session_policy", "Politica sesiunii SSO" },
      { "session_policy_desc", "Introduceţi durata sesiunii SSO şi indicaţi dacă serverul SSO va face verificarea adreselor IP. " },
      { "session_duration_lbl", "Durata sesiunii SSO" },
      { "hour_lbl", "ore" },
      { "verify_ip", "Verificarea adreselor IP pentru solicitările adresate serverului SSO" },

      { "territory_sel", "Selectare teritoriu" },
      { "territory_sel_desc", "Selectaţi dacă utilizatorii pot să aleagă poziţia geografică (teritoriul) când se conectează. Prin selectarea unui teritoriu se determină parametrii locali precum data, moneda şi formatele zecimale. Lista de teritorii oferită utilizatorilor depinde de limba selectată. Dacă nu oferiţi utilizatorilor posibilitatea să selecteze un teritoriu, acesta va fi prestabilit la cel mai comun teritoriu pentru limba selectată" },
      { "territory_sel_chk", "Se permite utilizatorilor să selecteze teritoriul" },

      { "lang_sel", "Selectare limbă" },
      { "lang_sel_desc", "Selectaţi dacă utilizatorii pot să aleagă limba când se conectează" },
      { "lang_sel_chk", "Utilizatorii pot să selecteze limba" },

      { "papp_access", "Accesare aplicaţii partenere" },
      { "papp_access_desc", "Pentru următoarele aplicaţii partenere, autentificarea se face prin intermediul serverului SSO. Executaţi clic pe o legătură pentru a accesa aplicaţia corespunzătoare" },
      { "admin_papp", "Administrare aplicaţii partenere" },
      { "admin_papp_desc", "Creaţi sau editaţi informaţiile de configurare pentru aplicaţiile partenere. Aplicaţiile partenere sunt aplicaţiile pentru care procesarea autentificării se face la serverul SSO." },
      { "papp_name", "Nume aplicaţie parteneră" },

      { "admin", "Administrator" },
      { "admin_ext_app", "Administrare aplicaţii externe" },
      { "admin_ext_app_desc", "Creaţi sau editaţi informaţiile de configurare pentru aplicaţiile externe. Aplicaţiile externe sunt aplicaţii bazate pe Web, pentru care autentificarea numelor şi parolelor se efectuează prin intermediul formularelor de conectare HTML. Serverul SSO se va conecta la aceste aplicaţii în numele utilizatorului." }
   };
}
