/*
 * Supplies Romanian text for the application module pool's messages as a fixed table of rows, each
 * pairing a string key with a message pattern, which getContents hands out. The keys fall into
 * three blocks. Keys 30000 to 30020 describe pool and session cookie error conditions, 30100 to
 * 30123 label pool statistics counters, and 31024 to 31030 title the statistics groups.
 * Placeholders such as {0} follow java.text.MessageFormat syntax and are filled by position by
 * whatever formats the pattern. The table is built once, when the class initializes, and every
 * instance shares it.
 */
package oracle.jbo.common.ampool;

/**
 * Subclasses AMPoolMessageBundle and overrides only getContents, so everything else, including how
 * a key is looked up, comes from the superclass. The _ro suffix follows the locale suffix naming
 * of java.util.ResourceBundle. A key added to a sibling bundle should get a matching row here with
 * the same placeholder numbers, so that formatting with the same arguments also works in this
 * language.
 */
public class AMPoolMessageBundle_ro extends AMPoolMessageBundle
{
  /**
   * Does nothing beyond the implicit super() call. A public no-argument constructor is what lets a
   * bundle class be created by reflection from its class name, as resource bundle loading does.
   */
  public AMPoolMessageBundle_ro()
  {
  }

  /**
   * Returns the whole key and pattern table rather than looking anything up. Each row is a
   * two-element array whose first element is a key string such as "30016" and whose second is the
   * Romanian pattern. Because the keys are strings, a lookup against these rows matches the string
   * "30016", not the number 30016.
   */
  public Object[][] getContents()
  {
    // Returns the static array itself, not a copy, so every call and every instance see the same
    // rows, and a change written into the returned array would show up in all later calls. The
    // field is declared further down, but it is initialized during class initialization, so it is
    // already filled before any instance can call this.
    return sMessageStrings;
  }

  // Localized versions of Objects.
  private static final Object[][] sMessageStrings =
  {
    {"30000", "Centralizatorul {0} pt. modulul de aplica\u0163ii a fost deja creat."},
    {"30001", "Modulul cookie {0} este nevalid."},
    {"30002", "Semn\u0103tura pt. centralizator a modulului cookie este nevalid\u0103."},
    {"30003", "Centralizatorul de aplica\u0163ii ({0}) nu a reu\u015fit s\u0103 \u00eemprumute un modul de aplica\u0163ii din cauza urm\u0103toarei excep\u0163ii:"},
    {"30004", "Un modul de aplica\u0163ii care nu a fost \u00eemprumutat a fost restituit \u00een centralizator, {0}"},
    {"30005", "O opera\u0163ie de centralizator a fost specificat\u0103 pt. o instan\u0163\u0103 a modulului de aplica\u0163ii care nu a fost creat\u0103 de acel centralizator."},
    {"30006", "Modulul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu este un specificator valid pt. centralizatorul de aplica\u0163ii, {2}. Modulul cookie nu poate fi utilizat pt. accesarea acestei instan\u0163e a centralizatorului."},
    {"30007", "Firul de execu\u0163ie {0} a \u00eencercat s\u0103 elibereze o blocare de modul cookie al sesiunii pe care nu o ob\u0163inuse."},
    {"30008", "Timpul alocat firului de execu\u0163ie {0} a expirat \u00een a\u015fteptarea unei bloc\u0103ri a modulului cookie al sesiunii."},
    {"30009", "Un fir de execu\u0163ie a \u00eencercat s\u0103 configureze ca disponibil un modul de aplica\u0163ie care este posibil s\u0103 se afle \u00een curs de utilizare. Odat\u0103 ce modulul de aplica\u0163ie a fost setat ca disponibil, disponibilitatea sa nu se poate modifica din afara centralizatorului."},
    {"30010", "Modulul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu poate fi replicat cu o instan\u0163\u0103 activ\u0103 de modul cookie."},
    {"30011", "Pe parcursul construirii modulului cookie au fost specificate valori nule pt. ID-ul aplica\u0163iei modulului cookie din sesiune, ID-ul sesiunii sau referin\u0163a la centralizatorul aplica\u0163iei ({0}, {1}, {2}). Modulul cookie nu a putut fi construit."},
    {"30012", "Un modul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} a fost deja \u00eenregistrat cu centralizatorul de aplica\u0163ii {2}. Modulul cookie trebuie mai \u00eent\u00e2i eliminat."},
    {"30013", "Mediul modulului cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu poate fi resetat dup\u0103 ce modulul cookie a devenit activ."},
    {"30014", "Modulul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu poate fi eliminat din centralizatorul de aplica\u0163ii c\u00e2t timp are un modul de aplica\u0163ii \u00eemprumutat."},
    {"30015", "Modulul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu poate fi serializat c\u00e2t timp este utilizat."},
    {"30016", "Timpul alocat firului de solicit\u0103ri pt. sesiunea {0} \u015fi aplica\u0163ia {1} a expirat \u00een a\u015fteptarea unui modul disponibil de aplica\u0163ii din centralizatorul {2}."},
    {"30017", "Modulul cookie pt. sesiunea {0} \u015fi aplica\u0163ia {1} nu poate fi resetat c\u00e2t timp un ApplicationModule este rezervat."},
    {"30018", "Configura\u0163ia modulului cookie nu corespunde cu configura\u0163ia specificat\u0103. applicationId: {0}, sessionId: {1}, cookieConfig: {2}, specifiedConfig: {3}."},
    {"30019", "La \u00eencercarea de a utiliza un modul cookie a fost detectat\u0103 o stare de indisponibilitate a acestuia. applicationId: {0}, sessionId: {1}."},
    {"30020", "S-a specificat un mod de eliberare SessionCookie nevalid. applicationId: {0}, sessionId: {1}."},
    {"30100", "Num\u0103rul de cre\u0103ri de module de aplica\u0163ii"},
    {"30101", "Num\u0103rul de elimin\u0103ri de module de aplica\u0163ii"},
    {"30102", "Num\u0103rul de activ\u0103ri ale st\u0103rii tranzac\u0163ionale"},
    {"30103", "Num\u0103rul de pasiviz\u0103ri ale st\u0103rii tranzac\u0163ionale"},
    {"30104", "Num\u0103rul de \u00eemprumut\u0103ri ale centralizatorului de aplica\u0163ii"},
    {"30105", "Num\u0103rul de restituiri ale centralizatorului de aplica\u0163ii"},
    {"30106", "Num\u0103rul de module de aplica\u0163ii referite, care au fost reutilizate"},
    {"30107", "Num\u0103rul de module de aplica\u0163ii referite, care au fost reciclate"},
    {"30108", "Num\u0103rul de module de aplica\u0163ii nereferite, care au fost reciclate"},
    {"30109", "Num\u0103rul total de module de aplica\u0163ii din centralizator"},
    {"30110", "Num\u0103rul maxim de module de aplica\u0163ii din centralizator"},
    {"30111", "Num\u0103rul mediu de module de aplica\u0163ii din centralizator"},
    {"30112", "Num\u0103rul total de module de aplica\u0163ii disponibile \u00een centralizator"},
    {"30113", "Num\u0103rul mediu de module de aplica\u0163ii disponibile \u00een centralizator"},
    {"30114", "Num\u0103rul mediu de module de aplica\u0163ii care nu sunt disponibile \u00een centralizator"},
    {"30115", "Num\u0103rul total de module de aplica\u0163ii referite \u00een centralizator"},
    {"30116", "Num\u0103rul de instan\u0163e referite neutilizate mai mult de {0} min"},
    {"30117", "Num\u0103rul de instan\u0163e referite utilizate \u00een ultimele {0} min"},
    {"30118", "Num\u0103rul de instan\u0163e neutilizate mai mult de {0} min"},
    {"30119", "Num\u0103rul de instan\u0163e utilizate \u00een ultimele {0} min"},
    {"30120", "Num\u0103rul de sesiuni \u00eenregistrate cu centralizatorul"},
    {"30121", "Num\u0103rul mediu de sesiuni care au referit starea tranzac\u0163ional\u0103"},
    {"30122", "Num\u0103rul de sesiuni inactive mai mult de {0} min"},
    {"30123", "Num\u0103rul de sesiuni active \u00een ultimele {0} min"},
    {"31024", "Statistici pt. durata total\u0103 a modulului de aplica\u0163ii"},
    {"31025", "Statistici pt. gestionarea st\u0103rilor"},
    {"31026", "Statistici pt. utilizarea centralizatorului de aplica\u0163ii"},
    {"31027", "Statistici pt. modulul de aplica\u0163ii"},
    {"31028", "Statistici pt. durata de via\u0163\u0103 a modulului de aplica\u0163ii"},
    {"31029", "Statistici pt. sesiune"},
    {"31030", "Statistici pt. durata de via\u0163\u0103 a sesiunii"},
  };

}
