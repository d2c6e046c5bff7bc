/*
 * Supplies German texts for message codes, as a subclass of CommonMessageBundle that overrides
 * getContents to hand back one static table. The table pairs five-digit code strings with German
 * text: most codes in the 023xx and 024xx range describe configuration settings, while the
 * 33000-series codes and 12300 are error messages. The table is built once, when the class is
 * initialised, and is never rebuilt. Every instance and every call therefore share the same rows,
 * and no call order is needed beyond creating or loading the class.
 */
package oracle.jbo.common;

/**
 * German resource bundle for this package.
 */
public class CommonMessageBundle_de extends CommonMessageBundle
{
    /**
     * Returns the key/text table for this language without building anything per call. Because the
     * field is static and final, it is already filled when the class is initialised, before any
     * instance exists. The method can be called at any time and yields the same array reference
     * each time.
     */
    public Object[][] getContents()
    {
      // Hands out the shared static array itself, with no copy. A caller that writes into a row or
      // replaces an element changes the texts seen by every later lookup and by every other
      // instance of this class.
      return sMessageStrings;
    }
    
    /**
     * Each row is a two-element array: index 0 is the code string, such as "02303", and index 1 is
     * its German text, so a lookup of "02303" yields "Verbindungs-Port". Rows are not sorted by
     * code; for example, "02403" sits between "02304" and "02305". Any code that needs to be found
     * must appear as some row's first element. Texts containing {0} or {1}, such as "Konfiguration
     * {0} nicht gefunden." under "33005", expect positional arguments to be filled in by whoever
     * formats the message. Codes are kept as strings with leading zeros, so a lookup must use the
     * same five-character form, "02300" and not "2300".
     */
    private static final Object[][] sMessageStrings = {
      /* 02300 */ { "02300", "Deployment-Plattform" },
      /* 02301 */ { "02301", "Verbindungsmodus für Visigenic ORB (1|2|3|4)" },
      /* 02302 */ { "02302", "Name des Host-Rechners" },
      /* 02303 */ { "02303", "Verbindungs-Port" },
      /* 02304 */ { "02304", "Anwendungspfad" },
      /* 02403 */ { "02403", "JNDI-Name zu Home für Anwendungsmodul für die Suche" },
      /* 02305 */ { "02305", "Persistente Collection für Zeilenüberlauf (Spill-Over) der View verwenden?" },
      /* 02306 */ { "02306", "Maximale Anzahl der Zeilen in einem Knoten für eine persistente Collection" },
      /* 02307 */ { "02307", "Maximale Anzahl der aktiven (im Speicher befindlichen) Knoten in einer persistenten Collection" },
      /* 02308 */ { "02308", "Manager für persistente Collection" },
      /* 02309 */ { "02309", "Factory-Klasse für String-Manager" },
      /* 02310 */ { "02310", "Objekt-Marshaller-Klasse" },
      /* 02311 */ { "02311", "Name der dauerhaften Transaktionstabelle" },
      /* 02312 */ { "02312", "Name der dauerhaften Transaktionssequenz" },
      /* 02314 */ { "02314", "Erhöhung der persistenten Transaktionssequenz" },
      /* 02313 */ { "02313", "Name der dauerhaften Collection-Steuertabelle" },
      /* 02320 */ { "02320", "Name des dynamisch zu ladenden Package (kein Standard)" },
      /* 02321 */ { "02321", "MetaObjectManager-Kontext-Factory-Klasse" },
      /* 02322 */ { "02322", "Klassenname der anfänglichen Kontext-Factory für den BC4J-Server" },
      /* 02323 */ { "02323", "Anfänglicher XML-Kontext für MetaObjectManager" },
      /* 02324 */ { "02324", "Verzögertes Laden von Anwendungsmodul-Komponenten (true|false)" },
      /* 02325 */ { "02325", "Kompatibilitätsverhalten mit 3.2.3 (true|false)" },
      /* 02326 */ { "02326", "Kompatibilitätsverhalten mit 9.0.3 (true|false)" },
      /* 02327 */ { "02327", "MetaObjectManager sollte MDS verwenden, um Metaobjekt-Dokumente (true|false) zu lesen und zu parsen" },
      /* 02330 */ { "02330", "Verzögerter Laden von Meta-Objekten (true|false)" },
      /* 02331 */ { "02331", "SQLBuilder-Implementierung" },
      /* 02332 */ { "02332", "TypeMap-Implementierung" },
      /* 02333 */ { "02333", "Name der Klasse, die den JDBC-Treiber implementiert" },
      /* 02335 */ { "02335", "Trailer-Klausel von SQL-Anweisung für Sperre (z.B.: FOR UPDATE)" },
      /* 02340 */ { "02340", "Die Standard-BC4J-Session-Sprache - Bestandteil der Locale" },
      /* 02341 */ { "02341", "Das Standard-BC4J-Session-Land - Bestandteil der Locale" },
      /* 02441 */ { "02441", "Die Standard-BC4J-Session-Locale-Variante - Bestandteil der Locale" },
      /* 02342 */ { "02342", "Steuerung des Abrufverhaltens von View-Objekten (\" + PropertyConstants.ENV_FETCH_AS_NEEDED + \"|\" + PropertyConstants.ENV_FETCH_ALL + \")" },
      /* 02343 */ { "02343", "Freigegebene Daten-Handles für allgemeine Metadaten verwenden (true|false)" },
      /* 02344 */ { "02344", "Name des freigegebenen Daten-Handles für allgemeine Metadaten" },
      /* 02345 */ { "02345", "Liste für globale Ersetzung" },
      /* 02346 */ { "02346", "Zu verwendendes Projekt für globale Ersetzung" },
      /* 02347 */ { "02347", "Maximale Anzahl der von der Session verwendeten Cursor" },
      /* 02348 */ { "02348", "Bestimmt, ob beim Check-In in den Anwendungsmodul-Pool ein Failover auftreten soll" },
      /* 02349 */ { "02349", "Maximale Größe eines JDBC-Connection Pools" },
      /* 02350 */ { "02350", "Anfängliche Größe eines JDBC-Connection Pools" },
      /* 02351 */ { "02351", "Sind die Zuordnungen für die Entitäts-Zeilenmengen konsistent gehalten?" },
      /* 02352 */ { "02352", "Die " + " zu verwendende Implementierung eines Connection Pool-Managers" },
      /* 02353 */ { "02353", "Überwachen aller JDBC-Aktivitäten mit Zeilen, für die von '\" + PropertyConstants.JDBC_MARKER + \"' ein Flag gesetzt wurde." },
      /* 02354 */ { "02354", "Spaltenlänge für alle CHAR- oder VARCHAR2-Spalten von JDBC definieren" },
      /* 02419 */ { "02419", "Geben Sie an, ob die JDBC-Standard-Byte-Konvertierung benutzt oder die Konvertierung im Framework ausgeführt werden soll." },
      /* 02355 */ { "02355", "Deklarieren Sie ein Verzeichnis, in dem temporäre Dateien erstellt werden können." },
      /* 02356 */ { "02356", "Deklariert den JDBC-Connect String für die Verwendung zum Speichern von AM-Status, VO-Plattenauslagerung (Spill-to-Disk) usw." },
      /* 02357 */ { "02357", "Der Typ der zu verwendenden Diagnoseimplementierung" },
      /* 02358 */ { "02358", "Präfix, das DebugDiagnostic-Zeilen vorangestellt wird" },
      /* 02359 */ { "02359", "Timing-Informationen zwischen Debug-Aufrufen anzeigen" },
      /* 02360 */ { "02360", "Den Namen der Funktion in der Diagnose anzeigen (aufwändig)" },
      /* 02361 */ { "02361", "Tatsächliche Trace-Ebene der Diagnosemeldung anzeigen (selten verwendet)" },
      /* 02362 */ { "02362", "Zähler erhöhen und am Anfang jeder Diagnosezeile anzeigen" },
      /* 02363 */ { "02363", "Nur Diagnosemeldungen mit einer Trace-Ebene anzeigen, die kleiner oder gleich dieser Schwelle ist" },
      /* 02364 */ { "02364", "Zugrunde liegenden JDBC-Treiber in den VERBOSE-Modus umschalten" },
      /* 02400 */ { "02400", "Standard-Sperrmodus für ein Anwendungsmodul {pessimistic|optimistic}" },
      /* 02334 */ { "02334", "SQL-Abfragezeichenfolge für die Systemzeit der Datenbank" },
      /* 02365 */ { "02365", "Freigabe-Modus für Anwendungsmodul-Pooling (Stateless|Stateful|Reserved)" },
      /* 02366 */ { "02366", "JNDI: Identität von Principal (Benutzer) für das Berechtigungsprüfungsschema" },
      /* 02367 */ { "02367", "JNDI: Principal-ID-Daten für das Berechtigungsprüfungsschema" },
      /* 02368 */ { "02368", "Schwelle für die Größe des Anwendungsmodul-Pools, bei dem die referenzierten Anwendungsmodule wiederverwendet werden sollen" },
      /* 02369 */ { "02369", "Zeit, nach der die Bean-Transaktion für die Anwendungsmodul-Session verfällt." },
      /* 02404 */ { "02404", "JDBC-Verbindung bei Fertigstellung der Transaktion für das Anwendungsmodul-Session-Bean freigeben und erneut anfordern" },
      /* 02405 */ { "02405", "Verwenden Sie 9.0.2-kompatibles oracle.jbo.server.NullDbtransactionImpl, wenn keine Anmeldung bei der Datenbank vorliegt" },
      /* 02406 */ { "02406", "Snapshots für Gültigkeitsdauer der Transaktion speichern" },
      /* 02407 */ { "02407", "Ziel für Undo Snapshots {transient|persistent}" },
      /* 02408 */ { "02408", "Maximale Größe von Deaktivierungs-Stack (Standardwert 10)" },
      /* 02410 */ { "02410", "Deaktivierung verwenden, um Transaktionsstatus wiederherzustellen, wenn eine Exception nach Post-Phase auftritt (Standardwert False)" },
      /* 02411 */ { "02411", "Intern: Modus, der zur Handhabung des Datenbankstatus bei einer Abmeldung verwendet werden soll" },
      /* 02412 */ { "02412", "ApplicationPool-Gültigkeitsdauer für Anwendungsmodul-Instances." },
      /* 02413 */ { "02413", "ConnectionPool-Gültigkeitsdauer für Verbindungs-Instances." },
      /* 02409 */ { "02409", "Transparentes Failover zu JDBC-Verbindung für BC4J" },
      /* 02370 */ { "02370", "Name der Session-Klasse der Middle-Tier, die die oracle.jbo.Session-Schnittstelle implementiert" },
      /* 02371 */ { "02371", "DatabaseTransactionFactory-Klasse für die Verwendung zum Erstellen von DatabaseTransaction" },
      /* 02372 */ { "02372", "Zeit, die ein Request auf eine Freigabe der JDBC-Verbindung für den Connection Pool warten soll" },
      /* 02373 */ { "02373", "Der Speicher-, Datenbank- oder Dateityp, der für die Deaktivierung des Anwendungsmoduls verwendet werden soll." },
      /* 02414 */ { "02414", "Zeit-Bits bei der Wiedergabe von Date als String unterdrücken, wenn Zeit-Bits für einen Datumswert null sind." },
      /* 02415 */ { "02415", "Beim Binding von oracle.jbo.domain.Date verwenden Sie oracle.sql.DATE" },
      /* 02416 */ { "02416", "Name des Listeners des Definitionsobjekt-Managers" },
      /* 02374 */ { "02374", "Schemaname, in dem BC4J-Runtime-Librarys bereitgestellt werden" },
      /* 02375 */ { "02375", "Verbindung {0} in XSQLConfig.xml nicht gefunden." },
      /* 02376 */ { "02376", "View-Objekt {0} nicht gefunden." },
      /* 02377 */ { "02377", "Sie müssen das {0}-Attribut angeben." },
      /* 02378 */ { "02378", "Sie müssen das {0}- oder {1}-Attribut angeben." },
      /* 02379 */ { "02379", "Maximales Alter des Browser-Cookies für im Pool befindliche Anwendungsmodul-Sessions" },
      /* 02380 */ { "02380", "Benutzerdefinierte Implementierungsklasse für ApplicationPool" },
      /* 02381 */ { "02381", "Transaktionstyp für EJB-Container" },
      /* 02382 */ { "02382", "Bestimmt, ob der Anwendungs-Pool die Anwendungsmodul-Verbindung beim Check-In freigeben soll." },
      /* 02383 */ { "02383", "Werden View-Links standardmäßig konsistent gehalten?" },
      /* 02385 */ { "02385", "Bestimmt den Validierungsmodus für den XML-Parser." },
      /* 02386 */ { "02386", "Bestimmt, ob der Nicht-Transaktionsstatus des Anwendungsmoduls bei einem nicht verwalteten Check-In zurückgesetzt werden soll." },
      /* 02387 */ { "02387", "Gibt eine benutzerdefinierte Implementierung für die Verbindungsstrategie an." },
      /* 02388 */ { "02388", "Gibt eine benutzerdefinierte Implementierung für das Session-Cookie-Factory an" },
      /* 02389 */ { "02389", "Die maximale Anzahl der Anwendungsmodul-Instanzen in einem Pool" },
      /* 02390 */ { "02390", "Die anfängliche Anzahl der Anwendungsmodul-Instanzen in einem Pool" },
      /* 02391 */ { "02391", "Die Dauer (in ms), die der Monitor für den Anwendungs-Pool zwischen den Pool-Überprüfungen inaktiv sein muss" },
      /* 02392 */ { "02392", "Die minimale Anzahl der verfügbaren Anwendungsmodule, die von einem Anwendungs-Pool referenziert werden müssen" },
      /* 02393 */ { "02393", "Die maximale Anzahl der verfügbaren Anwendungsmodule, die von einem Anwendungs-Pool referenziert werden müssen" },
      /* 02394 */ { "02394", "Die maximale Dauer (in ms), die ein Anwendungsmodul inaktiv sein kann, bevor es aus dem Pool entfernt wird" },
      /* 02436 */ { "02436", "ApplicationModule-Pooling aktivieren" },
      /* 02437 */ { "02437", "ApplicationModule-Verwendung ist exklusiv" },
      /* 02395 */ { "02395", "Die Dauer (in ms), die der Monitor für den Connection Pool zwischen den Pool-Überprüfungen inaktiv sein muss" },
      /* 02396 */ { "02396", "Die minimale Anzahl der verfügbaren Verbindungen, die von einem Connection Pool referenziert werden müssen" },
      /* 02397 */ { "02397", "Die maximale Anzahl der verfügbaren Verbindungen, die von einem Connection Pool referenziert werden müssen" },
      /* 02398 */ { "02398", "Die maximale Dauer (in ms), die eine Verbindung inaktiv sein kann, bevor sie aus dem Pool entfernt wird" },
      /* 02399 */ { "02399", "ViewCritieraAdapter ClassName" },
      /* 02401 */ { "02401", "Einfüge-Vorgang während Deaktivierung/Aktivierung verfolgen." },
      /* 02420 */ { "02420", "interMedia-Speicherauslastung einschränken" },
      /* 02421 */ { "02421", "Temporäres interMedia-Verzeichnis" },
      /* 02402 */ { "02402", "Deklariert, dass ein Anwendungs-Pool mehrere JDBC-Benutzer unterstützen kann" },
      /* 02423 */ { "02423", "Gibt eine benutzerdefinierte CLASS ID für den Windows Media Player an" },
      /* 02424 */ { "02424", "Gibt eine benutzerdefinierte CLASS ID für den Quicktime-Player an" },
      /* 02425 */ { "02425", "Gibt eine benutzerdefinierte CLASS ID für den Realmedia-Player an" },
      /* 02426 */ { "02426", "Gibt eine benutzerdefinierte CODE BASE für den Windows Media Player an" },
      /* 02427 */ { "02427", "Gibt eine benutzerdefinierte CODE BASE für den Quicktime-Player an" },
      /* 02428 */ { "02428", "Gibt eine benutzerdefinierte CODE BASE für den Realmedia-Player an" },
      /* 02429 */ { "02429", "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Windows Media Player an" },
      /* 02430 */ { "02430", "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Quicktime-Player an" },
      /* 02431 */ { "02431", "Gibt eine benutzerdefinierte Seite zum Herunterladen von eingebetteten Plug-Ins für den Realmedia-Player an" },
      /* 02450 */ { "02450", "Gibt einen benutzerdefinierten Abrufpfad für die interMedia-Komponente für die Medienzustellung an" },
      /* 02432 */ { "02432", "JAAS-Berechtigungsprüfung (None|Test|Must|Auth). Standardwert ist None oder keine Berechtigungsprüfung" },
      /* 02433 */ { "02433", "LoginModule, Standard ist JAZNUserManager" },
      /* 02434 */ { "02434", "Überprüfung der Sicherheitsberechtigung" },
      /* 02438 */ { "02438", "JAAS-Konfigurationsdatei. Geben Sie den Namen der Konfigurationsdatei mit vollständigem Pfad an." },
      /* 02435 */ { "02435", "Principal-Name des authentifzierten Benutzers" },
      /* 02439 */ { "02439", "Remote-Vorgang in Colocated-Modus simulieren" },
      /* 02440 */ { "02440", "Auf falsche Benutzung von abstrakter Basis-Zeilendefinition prüfen" },
      /* 02442 */ { "02442", "Steuert, ob die WHERE-Klausel des assoc/viewlink-VO früh festgelegt wird" },
      /* 02443 */ { "02443", "" },
      /* 02418 */ { "02418", "Anwendungsmodul-Pool auf dem Server verwenden" },
      /* 02451 */ { "02451", "JAAS-Kontext" },
      /* 02460 */ { "02460", "Nur für den internen Gebrauch - BC4J-Oracle-Standardverzeichnis" },
      /* 02461 */ { "02461", "Nur für den internen Gebrauch - Name der OC4J-Instanz" },
      /* 02462 */ { "02462", "SessionCookie-Wert in Client-Browser schreiben" },

      /* 33000 */ { "33000", "Konfigurationsdatei {0} nicht gefunden." },
      /* 33001 */ { "33001", "Konfigurationsdatei {0} im Klassenpfad nicht gefunden." },
      /* 33003 */ { "33003", "Verbindungsname {0} nicht definiert." },
      /* 33004 */ { "33004", "Fehler beim Parsen der Konfigurationsdatei." },
      /* 33005 */ { "33005", "Konfiguration {0} nicht gefunden." },
      /* 33006 */ { "33006", "Datenquelle {0} wird nicht unterstützt." },
      /* 33007 */ { "33007", "Lookup von Datenquelle {0} nicht möglich." },
      /* 33020 */ { "33020", "Fehler beim Abrufen der aktuellen Uhrzeit. SQL: {0}" },
      /* 33021 */ { "33021", "Berechtigungsprüfung bei Benutzer {0} nicht erfolgreich" },
      /* 12300 */ { "12300", "Systemeigenschaft {0} kann nicht auf {1} gesetzt werden" }
    };

}
