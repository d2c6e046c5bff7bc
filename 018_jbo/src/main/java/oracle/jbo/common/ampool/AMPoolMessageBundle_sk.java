package oracle.jbo.common.ampool;

/**
 * Extends AMPoolMessageBundle and replaces only getContents, so lookup and any caching or fallback
 * belong to the superclass. The _sk suffix follows the locale naming of java.util.ResourceBundle.
 * When a pattern is changed, its placeholders must keep the same indices as in the other
 * languages. For key 30016, the arguments (s1, app1, pool1) fill {0} with the session s1, {1} with
 * the application app1 and {2} with the pool pool1.
 */
public class AMPoolMessageBundle_sk extends AMPoolMessageBundle
{
  /**
   * Empty constructor that only runs the superclass constructor. It stays public and takes no
   * arguments because creating the class by reflection from its name, as ResourceBundle loading
   * does, needs such a constructor.
   */
  public AMPoolMessageBundle_sk()
  {
  }

  /**
   * Hands back the complete table instead of answering a single key; each row has the key at index
   * 0 and the Slovak pattern at index 1. Labels with one placeholder, such as key 30116, take a
   * minute count, so formatting it with 5 gives a label ending in ">5 min". Literal double quotes
   * inside patterns, as in keys 30009 and 30019, are written as \" in the Java string and have no
   * special meaning to MessageFormat. A literal single quote, by contrast, would have to be
   * doubled.
   */
  public Object[][] getContents()
  {
    // Every call returns the same static array with no copy, so all instances share it, and
    // writing into the result would change what later callers get. The field initializer runs when
    // the class is initialized, before any constructor, so this method does not see an unfilled
    // table even though the field is declared after it.
    return sMessageStrings;
  }

  // Localized versions of Objects.
  private static final Object[][] sMessageStrings =
  {
    {"30000", "Spolo\u010dn\u00e1 oblas\u0165 aplika\u010dn\u00fdch modulov {0} u\u017e bola vytvoren\u00e1."},
    {"30001", "Cookie {0} je neplatn\u00fd."},
    {"30002", "Podpis cookie v spolo\u010dnej oblasti je neplatn\u00fd."},
    {"30003", "Spolo\u010dn\u00e1 oblas\u0165 aplik\u00e1ci\u00ed ({0}) zlyhala pri odregistrovan\u00ed aplika\u010dn\u00e9ho modulu v d\u00f4sledku nasleduj\u00facej v\u00fdnimky:"},
    {"30004", "Aplika\u010dn\u00fd modul, ktor\u00fd nebol odregistrovan\u00fd, bol zaregistrovan\u00fd do spolo\u010dnej oblasti {0}"},
    {"30005", "Oper\u00e1cia spolo\u010dnej oblasti bola \u0161pecifikovan\u00e1 pre in\u0161tanciu aplika\u010dn\u00e9ho modulu, ktor\u00e1 nebola vytvoren\u00e1 danou spolo\u010dnou oblas\u0165ou."},
    {"30006", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nie je platnou rukov\u00e4\u0165ou pre spolo\u010dn\u00fa oblas\u0165 aplik\u00e1ci\u00ed {2}.  Dan\u00fd cookie nemo\u017eno pou\u017ei\u0165 na pr\u00edstup k tejto in\u0161tancii spolo\u010dnej oblasti."},
    {"30007", "Thread {0} sa pok\u00fasil o uvo\u013enenie z\u00e1mku cookie rel\u00e1cie, ktor\u00fd s\u00e1m nez\u00edskal."},
    {"30008", "\u010casov\u00fd limit threadu {0} uplynul po\u010das \u010dakania na z\u00edskanie z\u00e1mku cookie rel\u00e1cie."},
    {"30009", "Thread sa pok\u00fasil o nastavenie aplika\u010dn\u00e9ho modulu, ktor\u00fd sa mo\u017eno pou\u017e\u00edva, do stavu \"dostupn\u00fd\". Dostupnos\u0165 aplika\u010dn\u00e9ho modulu nemo\u017eno po jeho spr\u00edstupnen\u00ed zmeni\u0165 zvonka spolo\u010dnej oblasti."},
    {"30010", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nemo\u017eno replikova\u0165 s akt\u00edvnou in\u0161tanciou cookie."},
    {"30011", "Po\u010das kon\u0161trukcie cookie bolo zadan\u00e9 null ID aplik\u00e1cie cookie rel\u00e1cie, ID rel\u00e1cie alebo referencia spolo\u010dnej oblasti aplik\u00e1ci\u00ed ({0}, {1}, {2}).  Cookie nebolo mo\u017en\u00e9 skon\u0161truova\u0165."},
    {"30012", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} u\u017e bol zaregistrovan\u00fd v spolo\u010dnej oblasti aplik\u00e1ci\u00ed {2}.  Cookie je najsk\u00f4r potrebn\u00e9 odstr\u00e1ni\u0165."},
    {"30013", "Prostredie cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nemo\u017eno znovunastavi\u0165 potom, ako sa cookie stal akt\u00edvnym."},
    {"30014", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nemo\u017eno odstr\u00e1ni\u0165 zo spolo\u010dnej oblasti aplik\u00e1ci\u00ed, k\u00fdm m\u00e1 odregistrovan\u00fd aplika\u010dn\u00fd modul."},
    {"30015", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nemo\u017eno serializova\u0165, k\u00fdm sa pou\u017e\u00edva."},
    {"30016", "\u010casov\u00fd limit threadu po\u017eiadavky pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} uplynul po\u010das \u010dakania na dostupn\u00fd aplika\u010dn\u00fd modul v spolo\u010dnej oblasti {2}."},
    {"30017", "Cookie pre rel\u00e1ciu {0} a aplik\u00e1ciu {1} nemo\u017eno znovunastavi\u0165, k\u00fdm je ApplicationModule vyhraden\u00fd."},
    {"30018", "Konfigur\u00e1cia cookie sa nezhoduje so \u0161pecifikovanou konfigur\u00e1ciou.  applicationId:  {0}, sessionId:  {1}, cookieConfig:  {2}, specifiedConfig:  {3}."},
    {"30019", "Po\u010das pokusu o pou\u017eitie cookie bol zisten\u00fd stav cookie \"nedostupn\u00fd\".  applicationId:  {0}, sessionId: {1}."},
    {"30020", "Bol zadan\u00fd neplatn\u00fd re\u017eim uvo\u013enenia pre SessionCookie.  applicationId:  {0}, sessionId: {1}."},
    {"30100", "Po\u010det vytvoren\u00ed aplika\u010dn\u00e9ho modulu"},
    {"30101", "Po\u010det odstr\u00e1nen\u00ed aplika\u010dn\u00e9ho modulu"},
    {"30102", "Po\u010det aktiv\u00e1ci\u00ed transak\u010dn\u00e9ho stavu"},
    {"30103", "Po\u010det pasiv\u00e1ci\u00ed transak\u010dn\u00e9ho stavu"},
    {"30104", "Po\u010det odregistrovan\u00ed zo spolo\u010dnej oblasti aplik\u00e1ci\u00ed"},
    {"30105", "Po\u010det zaregistrovan\u00ed v spolo\u010dnej oblasti aplik\u00e1ci\u00ed"},
    {"30106", "Po\u010det referencovan\u00fdch aplika\u010dn\u00fdch modulov, ktor\u00e9 boli opakovane pou\u017eit\u00e9"},
    {"30107", "Po\u010det referencovan\u00fdch aplika\u010dn\u00fdch modulov, ktor\u00e9 boli recyklovan\u00e9"},
    {"30108", "Po\u010det nereferencovan\u00fdch aplika\u010dn\u00fdch modulov, ktor\u00e9 boli recyklovan\u00e9"},
    {"30109", "Celkov\u00fd po\u010det aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30110", "Maxim\u00e1lny po\u010det aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30111", "Priemern\u00fd po\u010det aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30112", "Celkov\u00fd po\u010det dostupn\u00fdch aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30113", "Priemern\u00fd po\u010det dostupn\u00fdch aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30114", "Priemern\u00fd po\u010det nedostupn\u00fdch aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30115", "Celkov\u00fd po\u010det referencovan\u00fdch aplika\u010dn\u00fdch modulov v spolo\u010dnej oblasti"},
    {"30116", "Po\u010det referencovan\u00fdch in\u0161tanci\u00ed nepou\u017e\u00edvan\u00fdch >{0} min"},
    {"30117", "Po\u010det referencovan\u00fdch in\u0161tanci\u00ed pou\u017e\u00edvan\u00fdch po\u010das posledn\u00fdch {0} min"},
    {"30118", "Po\u010det in\u0161tanci\u00ed nepou\u017e\u00edvan\u00fdch >{0} min"},
    {"30119", "Po\u010det in\u0161tanci\u00ed pou\u017e\u00edvan\u00fdch po\u010das posledn\u00fdch {0} min"},
    {"30120", "Po\u010det rel\u00e1ci\u00ed registrovan\u00fdch v spolo\u010dnej oblasti"},
    {"30121", "Priemern\u00fd po\u010det rel\u00e1ci\u00ed referencuj\u00facich transak\u010dn\u00fd stav"},
    {"30122", "Po\u010det rel\u00e1ci\u00ed neakt\u00edvnych po\u010das >{0} min"},
    {"30123", "Po\u010det rel\u00e1ci\u00ed akt\u00edvnych po\u010das posledn\u00fdch {0} min"},
    {"31024", "\u0160tatistika za cel\u00fa existenciu aplika\u010dn\u00fdch modulov"},
    {"31025", "\u0160tatistika spr\u00e1vy stavu"},
    {"31026", "\u0160tatistika vyu\u017eitia spolo\u010dnej oblasti aplik\u00e1ci\u00ed"},
    {"31027", "\u0160tatistika aplika\u010dn\u00fdch modulov"},
    {"31028", "\u0160tatistika veku aplika\u010dn\u00e9ho modulu"},
    {"31029", "\u0160tatistika rel\u00e1cie"},
    {"31030", "\u0160tatistika veku rel\u00e1cie"},
  };

}
