/*
 * Supplies Hungarian text for the application module pool's messages as a fixed table of key and
 * message pairs that getContents hands out. The class keeps no instance state. Every instance
 * returns the one static table, which is built once when the class is initialized. The keys are
 * numeric strings, and the same keys appear in the Italian bundle beside it, so a caller asking
 * for one key gets the matching text in either language. Markers such as {0} and {1} stand for
 * arguments the caller fills in, using the positional placeholder syntax of
 * java.text.MessageFormat.
 */
package oracle.jbo.common.ampool;

/*
 * ===========================================================================
 * AMPoolMessageBundle_hu.java
 *
 * Description:
 *    A Hungarian translation of the message bundle for the AM Pooling
 *    Framework
 *
 * ===========================================================================
 */

public class AMPoolMessageBundle_hu extends AMPoolMessageBundle
{
  /**
   * Takes no arguments and sets nothing. It only runs the implicit super() call to
   * AMPoolMessageBundle's no-argument constructor, so any setup done there still happens for this
   * bundle.
   */
  public AMPoolMessageBundle_hu() {}

  /**
   * Returns the Hungarian entries. Each row is a two-element array: the string key first, then the
   * message text for that key.
   */
  public Object[][] getContents() 
  {
    // Hands back the static array itself, not a copy, so every call and every instance see the
    // same rows. A caller that writes into the returned array or into one of its rows changes the
    // text for all later lookups through this class.
    return sMessageStrings;
  }

  private static final Object[][]sMessageStrings = {
    {
      "30000",
      "A(z) {0} alkalmaz\u00e1smodul-pool m\u00e1r l\u00e9tezik."
    },
    {
      "30001",
      "A(z) {0} cookie \u00e9rv\u00e9nytelen."
    },
    {
      "30002",
      "A cookie-pool bejegyz\u00e9se \u00e9rv\u00e9nytelen."
    },
    {
      "30003",
      "Az alkalmaz\u00e1spoolnak ({0}) nem siker\u00fclt az egyik alkalmaz\u00e1smodult kipr\u00f3b\u00e1lnia a k\u00f6vetkez\u0151 kiv\u00e9tel miatt:"
    },
    {
      "30004",
      "Egy ki nem jelentkezett alkalmaz\u00e1smodul jelentkezett be a poolba: {0}"
    },
    {
      "30005",
      "Pool-m\u0171velet ker\u00fclt megad\u00e1sra egy olyan alkalmaz\u00e1smodul-p\u00e9ld\u00e1nyhoz, amelyet nem az adott pool hozott l\u00e9tre."
    },
    {
      "30006",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem egy \u00e9rv\u00e9nyes kezel\u0151 a(z) {2} alkalmaz\u00e1s-poolhoz. A cookie nem haszn\u00e1lhat\u00f3 ezen pool-p\u00e9ld\u00e1ny el\u00e9r\u00e9s\u00e9hez."
    },
    {
      "30007",
      "A(z) {0} sz\u00e1l megk\u00eds\u00e9relt feloldani egy bejelentkez\u00e9si cookie-z\u00e1rat, amit el\u0151z\u0151leg nem szerzett meg."
    },
    {
      "30008",
      "A(z) {0} sz\u00e1l t\u00fall\u00e9pte az id\u0151korl\u00e1tot egy bejelentkez\u00e9si cookie-z\u00e1r megszerz\u00e9s\u00e9re v\u00e1rva."
    },
    {
      "30009",
      "A sz\u00e1l el\u00e9rhet\u0151v\u00e9 pr\u00f3b\u00e1lt tenni egy esetlegesen haszn\u00e1latban l\u00e9v\u0151 alkalmaz\u00e1smodult. Az alkalmaz\u00e1smodul el\u00e9rhet\u0151s\u00e9g\u00e9t nem lehet a poolon k\u00edv\u00fclr\u0151l megv\u00e1ltoztatni, miut\u00e1n a modul egyszer m\u00e1r el\u00e9rhet\u0151v\u00e9 lett t\u00e9ve."
    },
    {
      "30010",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem m\u00e1solhat\u00f3 akt\u00edv cookie-p\u00e9ld\u00e1nnyal."
    },
    {
      "30011",
      "\u00dcres bejelentkez\u00e9si cookie-alkalmaz\u00e1sazonos\u00edt\u00f3, bejelentkez\u00e9si azonos\u00edt\u00f3 vagy alkalmaz\u00e1spool-hivatkoz\u00e1s ({0}, {1}, {2}) ker\u00fclt megad\u00e1sra a cookie fel\u00e9p\u00edt\u00e9sekor. A cookie-t nem lehetett fel\u00e9p\u00edteni."
    },
    {
      "30012",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz m\u00e1r regisztr\u00e1lva van egy cookie a(z) {2} alkalmaz\u00e1s-poollal. El\u0151sz\u00f6r el kell t\u00e1vol\u00edtani a cookie-t."
    },
    {
      "30013",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie-k\u00f6rnyezetet nem lehet megv\u00e1ltoztatni, ha a cookie m\u00e1r aktiv\u00e1l\u00f3dott."
    },
    {
      "30014",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem t\u00e1vol\u00edthat\u00f3 el az alkalmaz\u00e1s-poolb\u00f3l, am\u00edg van kijelentkezett alkalmaz\u00e1smodulja."
    },
    {
      "30015",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie nem \u00edrhat\u00f3 lemezre haszn\u00e1lat k\u00f6zben."
    },
    {
      "30016",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie el\u00e9rhet\u0151 alkalmaz\u00e1smodulra v\u00e1rva t\u00fall\u00e9pte az id\u0151korl\u00e1tot a(z) {2} alkalmaz\u00e1s-poolban."
    },
    {
      "30017",
      "A(z) {0} bejelentkez\u00e9shez \u00e9s a(z) {1} alkalmaz\u00e1shoz tartoz\u00f3 cookie-t nem lehet alaphelyzetbe hozni, am\u00edg az ApplicationModule foglalt."
    },
    {
      "30018",
      "A cookie konfigur\u00e1ci\u00f3ja nem egyezik meg a megadott konfigur\u00e1ci\u00f3val (applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3})."
    },
    {
      "30019",
      "A rendszer egy nem el\u00e9rhet\u0151 cookie-\u00e1llapotot tal\u00e1lt cookie-haszn\u00e1lat kezdem\u00e9nyez\u00e9se sor\u00e1n.  applicationId:  {0}, sessionId: {1}."
    },
    {
      "30020",
      "\u00c9rv\u00e9nytelen SessionCookie elenged\u00e9si m\u00f3d lett megadva.  applicationId:  {0}, sessionId: {1}."
    },
    {
      "30100",
      "L\u00e9trehozott alkalmaz\u00e1smodulok sz\u00e1ma"
    },
    {
      "30101",
      "Elt\u00e1vol\u00edtott alkalmaz\u00e1smodulok sz\u00e1ma"
    },
    {
      "30102",
      "Tranzakci\u00f3s \u00e1llapotaktiv\u00e1l\u00e1sok sz\u00e1ma"
    },
    {
      "30103",
      "Tranzakci\u00f3s \u00e1llapotinaktiv\u00e1l\u00e1sok sz\u00e1ma"
    },
    {
      "30104",
      "Alkalmaz\u00e1spool-kijelentkez\u00e9sek sz\u00e1ma"
    },
    {
      "30105",
      "Alkalmaz\u00e1spool-bejelentkez\u00e9sek sz\u00e1ma"
    },
    {
      "30106",
      "\u00dajrahaszn\u00e1lt, hivatkozott alkalmaz\u00e1smodulok sz\u00e1ma"
    },
    {
      "30107",
      "\u00dajrahasznos\u00edtott, hivatkozott alkalmaz\u00e1smodulok sz\u00e1ma"
    },
    {
      "30108",
      "\u00dajrahasznos\u00edtott, nem hivatkozott alkalmaz\u00e1smodulok sz\u00e1ma"
    },
    {
      "30109",
      "Alkalmaz\u00e1smodulok sz\u00e1ma a poolban"
    },
    {
      "30110",
      "Alkalmaz\u00e1smodulok maxim\u00e1lis sz\u00e1ma a poolban"
    },
    {
      "30111",
      "Alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma a poolban"
    },
    {
      "30112",
      "El\u00e9rhet\u0151 alkalmaz\u00e1smodulok sz\u00e1ma a poolban"
    },
    {
      "30113",
      "El\u00e9rhet\u0151 alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma a poolban"
    },
    {
      "30114",
      "Nem el\u00e9rhet\u0151 alkalmaz\u00e1smodulok \u00e1tlagos sz\u00e1ma a poolban"
    },
    {
      "30115",
      "Hivatkozott alkalmaz\u00e1smodulok sz\u00e1ma a poolban"
    },
    {
      "30116",
      ">{0} perce nem haszn\u00e1lt hivatkozott p\u00e9ld\u00e1nyok sz\u00e1ma"
    },
    {
      "30117",
      "Az utols\u00f3 {0} percben haszn\u00e1lt hivatkozott p\u00e9ld\u00e1nyok sz\u00e1ma"
    },
    {
      "30118",
      ">{0} perce nem haszn\u00e1lt p\u00e9ld\u00e1nyok sz\u00e1ma"
    },
    {
      "30119",
      "Az utols\u00f3 {0} percben haszn\u00e1lt p\u00e9ld\u00e1nyok sz\u00e1ma"
    },
    {
      "30120",
      "A poollal regisztr\u00e1lt bejelentkez\u00e9sek sz\u00e1ma"
    },
    {
      "30121",
      "Tranzakci\u00f3s \u00e1llapotra hivatkoz\u00f3 bejelentkez\u00e9sek \u00e1tlagos sz\u00e1ma"
    },
    {
      "30122",
      ">{0} perce inakt\u00edv bejelentkez\u00e9sek sz\u00e1ma"
    },
    {
      "30123",
      "Az utols\u00f3 {0} percben akt\u00edv bejelentkez\u00e9sek sz\u00e1ma"
    },
    {
      "31024",
      "Alkalmaz\u00e1smodul \u00e9lettartam-statisztik\u00e1ja"
    },
    {
      "31025",
      "St\u00e1tuszkezel\u00e9si statisztika"
    },
    {
      "31026",
      "Alkalmaz\u00e1s poolhaszn\u00e1lati statisztika"
    },
    {
      "31027",
      "Alkalmaz\u00e1smodul statisztik\u00e1ja"
    },
    {
      "31028",
      "Alkalmaz\u00e1smodul korstatisztik\u00e1ja"
    },
    {
      "31029",
      "Bejelentkez\u00e9si statisztika"
    },
    {
      "31030",
      "Bejelentkez\u00e9si korstatisztika"
    }
  };

}
