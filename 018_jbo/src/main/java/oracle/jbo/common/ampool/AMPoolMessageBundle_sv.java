/*
 * Provides Swedish text for the application module pool as a static table of key and pattern rows,
 * which getContents returns in one piece. The table uses the same keys as the other language
 * bundles. Pool and session cookie errors are under 30000 to 30020, statistic labels under 30100
 * to 30123, and statistics group titles under 31024 to 31030. Patterns with {n} placeholders are
 * meant for MessageFormat-style formatting, while patterns without one, such as key 30100, contain
 * no argument slots.
 */
package oracle.jbo.common.ampool;

/**
 * Subclass of AMPoolMessageBundle whose only override is getContents, so key lookup behaviour
 * comes from the superclass. The _sv suffix follows the locale naming of java.util.ResourceBundle.
 * A pattern such as key 30018 must keep all four placeholders {0} to {3}; otherwise the
 * applicationId, sessionId, cookieConfig or specifiedConfig value passed in that position would
 * not appear in the text.
 */
public class AMPoolMessageBundle_sv extends AMPoolMessageBundle
{
  /**
   * Has no body of its own. The public no-argument form allows the class to be instantiated by
   * reflection from its name, which class-based bundle loading relies on.
   */
  public AMPoolMessageBundle_sv()
  {
  }

  /**
   * Returns all rows at once, each a two-element array of key string and Swedish pattern, rather
   * than resolving a single key. For example, formatting key 30119 with 10 gives a label ending in
   * "de senaste 10 min", and formatting key 30001 with a cookie value puts that value where {0}
   * stands.
   */
  public Object[][] getContents()
  {
    // The static array is shared, not copied: every call and every instance get the same object,
    // so changing the returned rows would change them for all later callers. It is filled during
    // class initialization, before any instance exists.
    return sMessageStrings;
  }

  // Localized versions of Objects.
  private static final Object[][] sMessageStrings =
  {
    {"30000", "Har redan skapat applikationsmodulpoolen {0}."},
    {"30001", "Cookien {0} \u00e4r ogiltig."},
    {"30002", "Cookiens poolsignatur \u00e4r ogiltig."},
    {"30003", "Applikationspoolen {0} kunde inte checka ut en applikationsmodul p\u00e5 grund av f\u00f6ljande undantag:"},
    {"30004", "En applikationsmodul som inte blivit utcheckad checkades in i poolen {0}"},
    {"30005", "En pool\u00e5tg\u00e4rd har angetts f\u00f6r en applikationsmodulinstans som inte skapades av den poolen."},
    {"30006", "Cookien f\u00f6r sessionen {0} och applikationen {1} \u00e4r inte ett giltigt handtag f\u00f6r applikationspoolen {2}. Cookien kan inte anv\u00e4ndas f\u00f6r \u00e5tkomst till poolinstansen."},
    {"30007", "Tr\u00e5den {0} f\u00f6rs\u00f6kte sl\u00e4ppa ett sessionscookie-l\u00e5s som den inte erh\u00e5llit."},
    {"30008", "Tidsgr\u00e4nsen \u00f6verskreds f\u00f6r tr\u00e5den {0} medan den v\u00e4ntade p\u00e5 att erh\u00e5lla ett l\u00e5s f\u00f6r en sessionscookie."},
    {"30009", "En tr\u00e5d f\u00f6rs\u00f6kte ange att en applikationsmodul som kanske anv\u00e4nds \u00e4r tillg\u00e4nglig. Det g\u00e5r inte att \u00e4ndra tillg\u00e4ngligheten f\u00f6r en applikationsmodul utanf\u00f6r poolen n\u00e4r den en g\u00e5ng har gjorts tillg\u00e4nglig."},
    {"30010", "Det g\u00e5r inte att replikera cookien f\u00f6r sessionen {0} och applikationen {1} med en aktiv cookie-instans."},
    {"30011", "Sessionscookiens applikations-id, sessions-id eller applikationsreferens ({0}, {1}, {2}) angavs som null n\u00e4r cookien konstruerades. Det gick inte att konstruera cookien."},
    {"30012", "Det finns redan en registrerad cookie f\u00f6r sessionen {0} och applikationen {1} i applikationspoolen {2}. Denna cookie m\u00e5ste tas bort f\u00f6rst."},
    {"30013", "Det g\u00e5r inte att \u00e5terst\u00e4lla cookie-milj\u00f6n f\u00f6r sessionen {0} och applikationen {1} efter det att cookien har gjorts aktiv."},
    {"30014", "Det g\u00e5r inte att ta bort cookien f\u00f6r sessionen {0} och applikationen {1} fr\u00e5n applikationspoolen medan den har en applikationsmodul utcheckad."},
    {"30015", "Det g\u00e5r inte att serialisera cookien f\u00f6r sessionen {0} och applikationen {1} medan den anv\u00e4nds."},
    {"30016", "Jobbtr\u00e5dens tidsgr\u00e4ns \u00f6verskreds f\u00f6r sessionen {0} och applikationen {1} i v\u00e4ntan p\u00e5 en tillg\u00e4nglig applikationsmodul i poolen {2}."},
    {"30017", "Cookien f\u00f6r sessionen {0} och applikationen {1} kan inte \u00e5terst\u00e4llas n\u00e4r en ApplicationModule \u00e4r reserverad."},
    {"30018", "Cookiekonfigurationen \u00f6verensst\u00e4mmer inte med den angivna konfigurationen. applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
    {"30019", "Ett otillg\u00e4ngligt cookie-l\u00e4ge uppt\u00e4cktes n\u00e4r en cookie f\u00f6rs\u00f6kte anv\u00e4ndas. applicationId:  {0}, sessionId: {1}."},
    {"30020", "Ett ogiltigt frisl\u00e4ppsl\u00e4ge f\u00f6r SessionCookie angavs. applicationId:  {0}, sessionId: {1}."},
    {"30100", "Antal skapade applikationsmoduler"},
    {"30101", "Antal borttagna applikationsmoduler"},
    {"30102", "Antal aktiveringar av transaktionstillst\u00e5nd"},
    {"30103", "Antal passiveringar av transaktionstillst\u00e5nd"},
    {"30104", "Antal utcheckningar fr\u00e5n applikationspoolen"},
    {"30105", "Antal incheckningar i applikationspoolen"},
    {"30106", "Antal refererade applikationsmoduler som \u00e5teranv\u00e4ndes"},
    {"30107", "Antal refererade applikationsmoduler som \u00e5tervanns"},
    {"30108", "Antal icke refererade applikationsmoduler som \u00e5tervanns"},
    {"30109", "Totalt antal applikationsmoduler i poolen"},
    {"30110", "Maximalt antal applikationsmoduler i poolen"},
    {"30111", "Genomsnittligt antal applikationsmoduler i poolen"},
    {"30112", "Totalt antal tillg\u00e4ngliga applikationsmoduler i poolen"},
    {"30113", "Genomsnittligt antal tillg\u00e4ngliga applikationsmoduler i poolen"},
    {"30114", "Genomsnittligt antal icke tillg\u00e4ngliga applikationsmoduler i poolen"},
    {"30115", "Totalt antal refererade applikationsmoduler i poolen"},
    {"30116", "Antal refererade instanser som inte anv\u00e4nts p\u00e5 mer \u00e4n {0} min"},
    {"30117", "Antal refererade instanser som anv\u00e4nts under de senaste {0} min"},
    {"30118", "Antal instanser som inte anv\u00e4nts p\u00e5 mer \u00e4n {0} min"},
    {"30119", "Antal instanser som anv\u00e4nts under de senaste {0} min"},
    {"30120", "Antal registrerade sessioner i poolen"},
    {"30121", "Genomsnittligt antal sessioner som refererar till ett transaktionstillst\u00e5nd"},
    {"30122", "Antal sessioner som varit inaktiva i mer \u00e4n {0} min"},
    {"30123", "Antal aktiva sessioner under de senaste {0} min"},
    {"31024", "Livsl\u00e4ngdsstatistik f\u00f6r applikationsmodul"},
    {"31025", "Statistik f\u00f6r tillst\u00e5ndshantering"},
    {"31026", "Anv\u00e4ndningsstatistik f\u00f6r applikationspool"},
    {"31027", "Statistik f\u00f6r applikationsmodul"},
    {"31028", "\u00c5ldersstatistik f\u00f6r applikationsmodul"},
    {"31029", "Sessionsstatistik"},
    {"31030", "\u00c5ldersstatistik f\u00f6r session"},
  };

}
