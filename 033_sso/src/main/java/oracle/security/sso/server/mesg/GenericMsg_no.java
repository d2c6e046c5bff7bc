/*
 * Supplies the Norwegian texts for the single sign-on server's home, login and administration
 * pages as a Java ResourceBundle keyed by short identifiers. ResourceBundle.getBundle chooses this
 * class when the requested locale resolves to the "_no" suffix. It then calls getContents once to
 * build its lookup table, after which getString("login") yields "Logg på". The static getMsgBundle
 * reaches the same table with no locale lookup, and both paths read one shared array.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

public class GenericMsg_no extends ListResourceBundle
                            implements GenericMsgID {

   /**
    * ListResourceBundle calls this on the first lookup and copies the rows into its own table, so
    * every row needs a String key and a non-null value or that first lookup throws.
    */
   public Object[][] getContents() {
      return m_contents;
   }
   /**
    * Hands back the very array getContents returns, so all 27 pairs can be walked without going
    * through ResourceBundle.
    */
   public static Object[][] getMsgBundle() {
      return m_contents;
   }

   /**
    * Each inner array is one {key, text} pair; a repeated key would be overwritten by the later
    * row in the bundle's table but would still appear twice to getMsgBundle callers. Texts are
    * used verbatim, so the carriage return and line feed ending territory_sel_desc reach whatever
    * shows it.
    */
   private static final Object[][] m_contents =
   {

      { "home", "Hjemmeside" },
      { "login", "Logg på" },
      { "logout", "Logg av" },
      { "home_title", "Hjemmeside for engangspålogging" },

      { "admin_title", "Administrasjon av engangspåloggingstjener" },
      { "admin_title_desc", "Konfigurer partnerapplikasjonen og den eksterne applikasjonen for autentisering via SSO-tjeneren, og rediger SSO-tjenerkonfigurasjonen" },
      { "edit_server_cfg", "Rediger engangspåloggingstjenerens konfigurasjon" },
      { "edit_server_cfg_desc", "Vedlikehold konfigurasjonsinformasjonen for engangspåloggingstjeneren." },
      { "session_policy", "Regler for engangspåloggingsøkter" },
      { "session_policy_desc", "Angi engangspåloggingsøktens varighet og angi om engangspåloggingstjeneren skal kontrollere IP-adresser." },
      { "session_duration_lbl", "Varighet for engangspåloggingsøkt" },
      { "hour_lbl", "timer" },
      { "verify_ip", "Kontroller IP-adresser for anmodninger til engangspåloggingstjeneren" },

      { "territory_sel", "Valg av geografisk område" },
      { "territory_sel_desc", "Velg om brukerne skal kunne bruke sin geografiske plassering når de logger seg på. Valg av geografisk område fastsetter innstillinger som dato, valuta og desimalformater. Innholdet i listen over geografiske områder avhenger av det valgte språket. Hvis du ikke gjør det mulig for brukerne å velge geografisk område, blir standardverdien det som er vanligst for det valgte språket\r\n" },
      { "territory_sel_chk", "La brukerne velge geografisk område" },

      { "lang_sel", "Språkvalg" },
      { "lang_sel_desc", "Velg om brukerne skal kunne velge språk når de logger seg på" },
      { "lang_sel_chk", "La brukerne velge språk" },

      { "papp_access", "Tilgang til partnerapplikasjoner" },
      { "papp_access_desc", "Følgende partnerapplikasjoner har delegert autentiseringen til SSO-tjeneren. Klikk på én av koblingene hvis du vil ha tilgang til den tilsvarende applikasjonen" },
      { "admin_papp", "Administrer partnerapplikasjoner" },
      { "admin_papp_desc", "Opprett eller rediger konfigurasjonsinformasjon for partnerapplikasjoner. Partnerapplikasjoner er applikasjoner som har delegert autentiseringsbehandlingen til SSO-tjeneren." },
      { "papp_name", "Navn på partnerapplikasjon" },

      { "admin", "Administrator" },
      { "admin_ext_app", "Administrer eksterne applikasjoner" },
      { "admin_ext_app_desc", "Opprett eller rediger konfigurasjonsinformasjon for eksterne applikasjoner. Eksterne applikasjoner er Web-baserte applikasjoner som utfører sin egen autentisering av brukernavn/passord ved hjelp av HTML-påloggingsskjermbilder. SSO-tjeneren logger seg på disse applikasjonene på vegne av brukeren." }
   };
}
