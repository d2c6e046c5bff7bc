/*
 * Supplies Dutch text for the application module pool's messages as a table keyed by numeric
 * strings. It subclasses AMPoolMessageBundle and overrides getContents to hand back one static
 * two-column array, and the constructor does no work, so all content comes from that array. One
 * key range describes pool and session-cookie errors, a second labels pool statistics, and a third
 * titles groups of those statistics.
 */
package oracle.jbo.common.ampool;

/**
 * AMPoolMessageBundle_nl.java
 * Dutch message bundle 
 */

public class AMPoolMessageBundle_nl extends AMPoolMessageBundle
{
  /**
   * The body is empty, so construction only runs the superclass's no-argument constructor. No
   * state is set here, and every instance shares the same static message table.
   */
  public AMPoolMessageBundle_nl()
  {
  }

  /**
   * Returns the key/value pairs for this language. Each row is a two-element array whose first
   * element is the message key as a string and whose second is the Dutch text for that key.
   */
  public Object[][] getContents()
  {
    // The static array itself is returned, not a copy. Any caller that writes into it changes the
    // text seen by every later call and by every instance of this class.
    return sMessageStrings;
  }

  /**
   * Rows 30000 through 30020 are error texts, with placeholders such as {0}, {1} and {2} marking
   * where argument values go. For example, 30006 takes session, application and pool in that
   * order, and 30011 takes application ID, session ID and pool reference. Rows 30100 through 30123
   * are statistic labels, and some carry a {0} minute count, as in 30116, which counts referenced
   * instances unused for more than {0} minutes. Rows 31024 through 31030 are headings for groups
   * of statistics. Each key appears once in this table.
   */
  static final private Object[][] sMessageStrings =
  {
    {"30000", "Applicatiemodulegroep {0} is al aangemaakt."},
    {"30001", "Cookie {0} is ongeldig."},
    {"30002", "Groepshandtekening van cookie is ongeldig."},

    {"30003", 
      "De applicatiegroep {0} kon een applicatiemodule-instance vanwege de volgende uitzondering niet uitchecken."},
    
    {"30004",
      "Een applicatiemodule die niet is uitgecheckt, is ingecheckt in de groep, {0}."},
    {"30005", 
      "Er is een groepsbewerking opgegeven voor een applicatiemodule-instance die niet door die groep is aangemaakt."},
      
    {"30006", 
      "De cookie voor sessie {0} en applicatie {1} is geen geldige handle voor applicatiegroep, {2}. De cookie mag niet worden gebruikt voor toegang tot deze groeps-instance." },

    {"30007",
      "Poging van de thread {0} tot opheffing van een sessiecookievergrendeling die de thread niet had verkregen."},

    {"30008",
      "Timeout voor de thread {0} bij het wachten op een sessiecookievergrendeling."},

    {"30009",
      "Een thread heeft geprobeerd een applicatiemodule die wellicht in gebruik is, in te stellen als beschikbaar. Zodra een applicatiemodule eenmaal beschikbaar is gemaakt, kan de beschikbaarheid niet van buiten de groep worden gewijzigd."},

    {"30010",
      "De cookie voor sessie {0} en applicatie {1} kan niet worden gerepliceerd met een actieve cookie-instance."},
      
    {"30011",
      "Tijdens de cookieopbouw werd een sessiecookie-applicatie-ID, sessie-ID of applicatiegroepsverwijzing van NULL ({0}, {1}, {2}) opgegeven. De cookie kon niet worden opgebouwd."},
      
    {"30012",
      "Een cookie voor sessie {0} en applicatie {1} is al geregistreerd bij applicatiegroep {2}. De cookie moet eerst worden verwijderd."},

    {"30013",
      "De cookieomgeving voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld nadat de cookie actief is geworden."},

    {"30014",
      "De cookie voor sessie {0} en applicatie {1} kan niet worden verwijderd uit de applicatiegroep als er een applicatiemodule is uitgecheckt."},
      
    {"30015",
      "De cookie voor sessie {0} en applicatie {1} kan tijdens gebruik niet worden geserialiseerd."},
      
    {"30016",
      "Timeout voor de aanvraag-thread voor sessie {0} en applicatie {1} tijdens het wachten op een beschikbare applicatiemodule in de groep, {2}."},

    {"30017",
      "De cookie voor sessie {0} en applicatie {1} kan niet opnieuw worden ingesteld als er een applicatiemodule is gereserveerd."},
      
    {"30018", "De cookieconfiguratie komt niet overeen met de opgegeven configuratie.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
    
    {"30019", "Er is een niet-beschikbare cookie gedetecteerd toen er werd geprobeerd een cookie te gebruiken. applicationId: {0}, sessionId: {1}." },

    {"30020", "Er is een ongeldige releasemodus van SessionCookie opgegeven. applicationId: {0}, sessionId: {1}." },
      
    // Statistics and Diagnostic dump messages
    {"30100",     "Aantal aangemaakte applicatiemodules"},
    {"30101",     "Aantal verwijderde applicatiemodules"},
    {"30102",     "Aantal activeringen van transactiestatus"},
    {"30103",     "Aantal deactiveringen van transactiestatus"},
    {"30104",     "Aantal uitcheckingen in applicatiegroep"},
    {"30105",     "Aantal incheckingen in applicatiegroep"},
    {"30106",     "Aantal applicatiemodules waarnaar is verwezen en die opnieuw zijn gebruikt"},
    {"30107",     "Aantal applicatiemodules waarnaar is verwezen en die zijn gebruikt voor recycling"},
    {"30108",     "Aantal applicatiemodules waarnaar niet is verwezen en die zijn gebruikt voor recycling"},
    {"30109",     "Totaal aantal applicatiemodules in de groep"},
    {"30110",     "Maximum aantal applicatiemodules in de groep"},
    {"30111",     "Gemiddeld aantal applicatiemodules in de groep"},
    {"30112",     "Totaal aantal beschikbare applicatiemodules in de groep"},
    {"30113",     "Gemiddeld aantal beschikbare applicatiemodules in de groep"},
    {"30114",     "Gemiddeld aantal niet-beschikbare applicatiemodules in de groep"},
    {"30115",     "Totaal aantal applicatiemodules in de groep waarnaar wordt verwezen"},
    {"30116",     "Aantal instances waarnaar wordt verwezen en die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30117",     "Aantal instances waarnaar wordt verwezen en die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30118",     "Aantal instances die gedurende meer dan {0} minuten niet zijn gebruikt."},
    {"30119",     "Aantal instances die gedurende de laatste {0} minuten zijn gebruikt."},
    {"30120",     "Aantal sessies die zijn geregistreerd bij de groep"},
    {"30121",     "Gemiddeld aantal sessies die verwijzen naar transactiestatus"},
    {"30122",     "Aantal sessies die gedurende meer dan {0} minuten inactief zijn"},
    {"30123",     "Aantal sessies die gedurende de laatste {0} minuten actief waren"},
    {"31024",     "Statistieken over levensduur van applicatiemodule"},
    {"31025",     "Statistieken over statusbeheer"},
    {"31026",     "Statistieken over gebruik van applicatiegroep"},
    {"31027",     "Statistieken over applicatiemodule"},
    {"31028",     "Statistieken over ouderdom van applicatiemodule"},
    {"31029",     "Sessiestatistieken"},
    {"31030",     "Statistieken sessie-ouderdom"}
  };
}
