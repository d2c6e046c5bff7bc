/*
 * Supplies the Finnish text for the SSO server's generic user-interface messages as a
 * java.util.ListResourceBundle keyed by message ID. ResourceBundle.getBundle selects this class
 * for a Finnish locale and calls getContents to build its lookup table, so getString("hour_lbl")
 * yields "tuntia". It carries the same 27 message IDs, in the same order, as the Spanish and
 * French bundles beside it. getMsgBundle returns the identical static array for code that reads
 * all rows directly, and accented letters appear as Java Unicode escapes.
 */
package oracle.security.sso.server.mesg;

import java.util.ListResourceBundle;

/**
 * Finnish generic messages.
 */
public class GenericMsg_fi extends ListResourceBundle
                           implements GenericMsgID
{
  /**
   * Called by ListResourceBundle the first time a key is looked up or listed, and the rows are
   * then copied into its internal map. A null key or value would surface as NullPointerException
   * there. The static array itself is returned, so callers must treat it as read-only.
   */
  public Object[][] getContents() { return m_contents; }

  /**
   * Hands back the same rows as getContents with no ResourceBundle lookup and therefore no parent
   * fallback. Row order is kept: getMsgBundle()[11] is {"hour_lbl", "tuntia"}. Editing this array
   * would change what every bundle instance reports.
   */
  public static Object[][] getMsgBundle() { return m_contents; }

  // Each row of the following 2D array:
  //   [a][0] is the Msg ID
  //   [a][1] is the corresponding translated Msg
  private static final Object[][] m_contents =
  {
    { "home", "Koti" },
    { "login", "Sis\u00E4\u00E4nkirjaus" },
    { "logout", "Uloskirjaus" },
    { "home_title", "Kertasis\u00E4\u00E4nkirjauspalvelimen kotisivu" },
    { "admin_title", "Kertasis\u00E4\u00E4nkirjauspalvelimen hallinta" },
    { "admin_title_desc", "Konfiguroi kumppanisovellukset ja ulkoiset sovellukset todentamista varten kertasis\u00E4\u00E4nkirjauspalvelimen kautta ja muokkaa kertasis\u00E4\u00E4nkirjauspalvelimen konfiguraatiota" },
    { "edit_server_cfg", "Muokkaa kertasis\u00E4\u00E4nkirjauspalvelimen konfiguraatiota" },
    { "edit_server_cfg_desc", "Yll\u00E4pid\u00E4 kertasis\u00E4\u00E4nkirjauspalvelimen konfiguraatiotietoja" },
    { "session_policy", "Kertasis\u00E4\u00E4nkirjausistuntok\u00E4yt\u00E4nt\u00F6" },
    { "session_policy_desc", "Sy\u00F6t\u00E4 kertasis\u00E4\u00E4nkirjausistunnon kesto ja m\u00E4\u00E4rit\u00E4, onko kertasis\u00E4\u00E4nkirjauspalvelimen suoritettava IP-osoitteen tarkistus." },
    { "session_duration_lbl", "Kertasis\u00E4\u00E4nkirjausistunnon kesto" },
    { "hour_lbl", "tuntia" },
    { "verify_ip", "Tarkista kertasis\u00E4\u00E4nkirjauspalvelimelle tehtyjen pyynt\u00F6jen IP-osoitteet" },
    { "territory_sel", "Alueen valinta" },
    { "territory_sel_desc", "M\u00E4\u00E4rit\u00E4, voivatko k\u00E4ytt\u00E4j\u00E4t sis\u00E4\u00E4nkirjautuessaan valita kielen lis\u00E4ksi maantieteellisen sijaintinsa (alueensa). Valittu alue vaikuttaa lokalisointiasetuksiin, kuten p\u00E4iv\u00E4m\u00E4\u00E4r\u00E4\u00E4n, valuuttaan ja desimaalilukujen muotoon. K\u00E4ytt\u00E4j\u00E4lle tarjottavien alueiden luettelo perustuu valittuun kieleen. Jos k\u00E4ytt\u00E4jien ei anneta itse valita aluetta, alueen oletusarvoksi m\u00E4\u00E4ritet\u00E4\u00E4n valitun kielen yleisin k\u00E4ytt\u00F6alue" },
    { "territory_sel_chk", "Anna k\u00E4ytt\u00E4jien valita alue" },
    { "lang_sel", "Kielen valinta" },
    { "lang_sel_desc", "M\u00E4\u00E4rit\u00E4, voivatko k\u00E4ytt\u00E4j\u00E4t sis\u00E4\u00E4nkirjautuessaan valita kielen" },
    { "lang_sel_chk", "Anna k\u00E4ytt\u00E4jien valita kieli" },
    { "papp_access", "K\u00E4yt\u00E4 kumppanisovelluksia" },
    { "papp_access_desc", "Seuraavat kumppanisovellukset ovat delegoineet todentamisen kertasis\u00E4\u00E4nkirjauspalvelimelle. K\u00E4yt\u00E4 sovellusta napsauttamalla linkki\u00E4" },
    { "admin_papp", "Kumppanisovellusten hallinta" },
    { "admin_papp_desc", "Luo kumppanisovellusten kokoonpanotiedot tai muokkaa niit\u00E4. Kumppanisovellukset ovat sovelluksia, jotka ovat delegoineet todennusprosessin SSO-palvelimelle." },
    { "papp_name", "Kumppanisovelluksen nimi" },
    { "admin", "P\u00E4\u00E4k\u00E4ytt\u00E4j\u00E4" },
    { "admin_ext_app", "Ulkoisten sovellusten hallinta" },
    { "admin_ext_app_desc", "Luo ulkoisten sovellusten kokoonpanotiedot tai muokkaa niit\u00E4. Ulkoiset sovellukset ovat Web-sovelluksia, jotka huolehtivat itse k\u00E4ytt\u00E4j\u00E4tunnusten ja salasanojen todentamisesta HTML-sis\u00E4\u00E4nkirjauslomakkeiden avulla. SSO-palvelin huolehtii k\u00E4ytt\u00E4j\u00E4n puolesta n\u00E4iden sovellusten sis\u00E4\u00E4nkirjauksesta." },
  };
}
