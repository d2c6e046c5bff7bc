/*
 * Holds the Polish wording of the single sign-on server's page titles, labels and help texts,
 * looked up by the same short keys as the other language bundles. ResourceBundle.getBundle loads
 * this class for a Polish locale by its "_pl" suffix and reads the table through getContents.
 * Callers that want the raw pairs use the static getMsgBundle instead. Both methods return one
 * static array built at class initialisation, and a key absent here makes getString fall back to a
 * parent bundle or throw MissingResourceException.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * The "_pl" suffix in the class name is what getBundle matches against the locale, so renaming the
 * class stops Polish lookups from finding it.
 */
public class GenericMsg_pl extends ListResourceBundle
                            implements GenericMsgID {

   /**
    * Invoked once by ListResourceBundle, which turns the rows into a hash table; a null key or
    * value, or a key that is not a String, makes that step throw.
    */
   public Object[][] getContents() {
      return m_contents;
   }
   /**
    * Same array as getContents, giving direct access to all 27 rows in their declared order.
    */
   public static Object[][] getMsgBundle() {
      return m_contents;
   }

   /**
    * Rows pair a key with its Polish text; "hour_lbl" holds the abbreviation "godz.", so a page
    * placing it after the session duration shows something like "8 godz.".
    */
   private static final Object[][] m_contents =
   {

      { "home", "Strona startowa" },
      { "login", "Logowanie" },
      { "logout", "Wyloguj" },
      { "home_title", "Strona startowa serwera SSO" },

      { "admin_title", "Administrowanie serwerem jednokrotnego logowania" },
      { "admin_title_desc", "Można tu skonfigurować aplikacje partnerskie i zewnętrzne pod kątem identyfikacji przez serwer SSO (jednokrotnego logowania) oraz edytować konfigurację serwera SSO" },
      { "edit_server_cfg", "Edycja konfiguracji serwera SSO" },
      { "edit_server_cfg_desc", "Można tu definiować dane konfiguracyjne dla serwera SSO." },
      { "session_policy", "Założenie systemowe dotyczące sesji SSO" },
      { "session_policy_desc", "Proszę podać czas trwania sesji z jednokrotnym logowaniem (SSO) oraz określić, czy serwer SSO ma weryfikować adres IP. " },
      { "session_duration_lbl", "Czas trwania sesji jednokrotnego logowania" },
      { "hour_lbl", "godz." },
      { "verify_ip", "Weryfikuj adresy IP żądań skierowanych do serwera SSO" },

      { "territory_sel", "Wybór terytorium" },
      { "territory_sel_desc", "Proszę zdecydować, czy użytkownicy mogą wybierać położenie geograficzne (terytorium), gdy się logują. Wybór terytorium decyduje o ustawieniach narodowych, takich jak format daty, waluty czy liczb dziesiętnych. Lista oferowanych terytoriów zależy od wybranego języka. Jeśli nie zezwoli się użytkownikom na wybieranie terytorium, to zostanie domyślnie przyjęte najbardziej typowe dla wybranego języka" },
      { "territory_sel_chk", "Zezwól użytkownikom na wybór terytorium" },

      { "lang_sel", "Wybór języka" },
      { "lang_sel_desc", "Proszę zdecydować, czy użytkownicy mogą wybierać język, gdy się logują" },
      { "lang_sel_chk", "Zezwól użytkownikom na wybór języka" },

      { "papp_access", "Dostęp do aplikacji partnerskich" },
      { "papp_access_desc", "Następujące aplikacje partnerskie przekazały identyfikowanie serwerowi SSO. Aby uzyskać dostęp do danej aplikacji, proszę kliknąć na jej łączu" },
      { "admin_papp", "Administrowanie aplikacjami partnerskimi" },
      { "admin_papp_desc", "Można tworzyć oraz edytować dane konfiguracyjne dla aplikacji partnerskich. Aplikacje partnerskie są to aplikacje, które przekazały wykonywanie procesu identyfikowania serwerowi SSO." },
      { "papp_name", "Nazwa aplikacji partnerskiej" },

      { "admin", "Administrator" },
      { "admin_ext_app", "Administrowanie aplikacjami zewnętrznymi" },
      { "admin_ext_app_desc", "Można tworzyć oraz edytować dane konfiguracyjne dla aplikacji zewnętrznych. Aplikacje zewnętrzne są to aplikacje oparte na sieci WWW, które przeprowadzają własną identyfikację nazwy użytkownika/hasła za pomocą formularzy HTML obsługujących logowanie. Serwer SSO będzie logował do tych aplikacji w imieniu użytkownika." }
   };
}
