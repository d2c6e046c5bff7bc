/*
 * Supplies German text for a command-line shell and its tools: version strings, usage lines, help
 * pages, descriptions and error messages. The text is stored as key/value pairs that
 * java.util.ListResourceBundle turns into a lookup table. Tool entries use keys made of a
 * qualified class name plus ".version", ".usage", ".help" or ".description". Shell-wide entries
 * and error messages use bare upper-case keys. Error texts carry numbered placeholders such as
 * {0}, {1} and {2}, which the caller fills with names, paths or exception text. The "_de" suffix
 * is the locale suffix that ResourceBundle.getBundle matches when it resolves a bundle family for
 * a German locale.
 */
package oracle.aurora.namespace.shell;

import java.util.ListResourceBundle;

/**
 * Holds no per-instance state, so every instance serves the same shared table. The superclass
 * calls getContents the first time a key is requested, copies each pair into a map, and answers
 * later getString or getObject calls from that map. A key that is not in the table makes those
 * calls throw MissingResourceException, unless a parent bundle in the locale chain supplies it.
 * Keys are matched as exact, case-sensitive strings. "INVALD_NAME" and "INVALID_NAME" are
 * therefore two separate entries with different texts, and a caller gets whichever one it names.
 */
public class Message_de extends ListResourceBundle {

  /**
   * Each row must have exactly two elements: a String key and its value. ListResourceBundle
   * rejects a null key or value with a NullPointerException when it builds its table. When a key
   * appears twice, the later row replaces the earlier one in that table.
   * "oracle.aurora.namespace.shell.Republish.version" is listed twice, both times with "1.0", so
   * the result does not change. Multi-line help is joined from constant pieces with "+" and
   * separated by "\n". If a caller formats an entry with java.text.MessageFormat, {n} is replaced
   * by argument n, and ''httpSecurity'' is printed with single quotes because '' is the escape for
   * one quote.
   */
  static final Object[][] contents = {

    {"oracle.aurora.namespace.shell.ShellClient.version", "1.0"},
    {"oracle.aurora.namespace.shell.ShellClient.usage", "Verwendung: sess_sh [-user username -password password] -service serviceURL [options]"},
    {"oracle.aurora.namespace.shell.ShellClient.help",
    "sess_sh [options]\n"
    +"Optionen:\n"
    +"    -h, -help                       Diese Meldung ausdrucken\n"
    +"    -v, -version                    Versionsinformation ausdrucken\n"  
    +"    -d, -describe                   Beschreibung ausdrucken\n"
    +"    @<script> [args...]             Befehle aus der Skript-Datei ausführen\n"
    +"    -c,-command command [args...]   einen Befehl ausführen und beenden\n"  
    +"    -batch                          vollautomatisch ausführen\n"
    +"    -u,-user username               Benutzername\n"
    +"    -p,-password password           Kennwort\n"
    +"    -role role                      Rolle\n"
    +"    -s, -service serviceURL         URL des Protokolls und Servers \n"
    +"    -ssl                            Angabe, ob SSL benutzt werden soll oder nicht\n"
    +"    -iiop                           reguläres IIOP-Protokoll für GIOP benutzen \n"
    +"    -useServiceName                 Dienstname anstelle von Dienstbezeichner benutzen \n"
    +"    -credsFile < file>                angegebene Datei mit den ID-Daten benutzen \n"
    +"    -proxy <host>:<port>            angegebenen Host-Port als Proxy für HTTP-Verbindungen benutzen\n"
    +"der URL kann GIOP (sess_iiop://...), HTTP (http://...), oder JDBC (jdbc:oracle:...) benutzen\n"},
    {"oracle.aurora.namespace.shell.ShellClient.description",
    "Ein sitzungsorientierter Shell für Aurora\n"
    +"Das Verzeichnis entspricht dem Namensbereich der Aurora-Sitzung\n"
    +"Stellt einen Shell zur Verwaltung dieses Namensbereichs sowie\n"
    +"Veröffentlichungs- und Neuveröffentlichungsobjekte für den Namensbereich bereit\n"
    +"In dem Namensbereich werden die Konfiguationsinformationen für die meisten Java-Dienste und\n"
    +"außerdem andere Objekte gespeichert, die CORBA, EJBs, Servlets usw. darstellen"},

    {"oracle.aurora.namespace.shell.Shell.version", "1.0"},
    {"WELCOME_MESSAGE",
    "--Session Shell--\n--Geben Sie \"help\" auf der Befehslzeile für einen Hilfetext ein"},

    {"SHELL_COMMAND_HELP",
    "Befehle weisen folgendes Format auf <command> [arg1, ar2...]\n"
    +"Eingebettete Befehle:\n"
    +"    exit                 Shell beenden\n"
    +"    help                Diese Meldung ausdrucken\n"
    +"    help  cmd           Hilfemeldung für den Befehl ausdrucken\n"
    +"    version             Versionsinformationen ausdrucken\n"
    +"    version cmd         Versionsinformationen des Befehls ausdrucken\n"
    +"    connect URL        mit dem URL bei dem Server anmelden\n"
    +"    whoami              Anmeldebenutzer der Sitzung ausdrucken\n"
    +"    pwd                 Arbeitsverzeichnis ausdrucken\n"
    +"    cd [dir]            Arbeitsverzeichnis ändern\n"
    +"    echo [args...]      Argumente ausdrucken \n"
    +"    ls args...          Verzeichnis auflisten\n"
    +"    ln args...          Link-Name\n"
    +"    chmod args...       Lese-, Schreib- oder Ausführenberechtigung bei einem Objekt ändern\n"
    +"    chown args...       Eigentümer eines Objekts ändern\n"
    +"    mkdir args...       Verzeichnis erstellen\n"
    +"    mv args...          Objekt oder Verzeichnis in einen anderen Speicherort verschieben\n"
    +"    rm args...          Objekt oder Verzeichnis entfernen\n"
    +"    bind args...        Referenz im Namensbereich binden\n"
    +"    java args...        \"main-\" Methode bei einer Java-Klasse ausführen\n"
    +"    setenv prop val     prop in der Umgebung auf val festlegen\n"
    +"    env [prop]          aktuelle Umgebung oder nur den Wert von prop ausdrucken\n"
    +"    alias [name] [cmds] Namen mit einem Befehls-Skript verknüpfen \n" 
    +"    @< file> [args...]   Befehle in einer Skript-Datei ausführen\n"      },

    {"oracle.aurora.namespace.shell.Ls.version", "1.0"},
    {"oracle.aurora.namespace.shell.Ls.usage", "Verwendung: ls [options] [dir]"},
    {"oracle.aurora.namespace.shell.Ls.help",
    "Verzeichnis im Sitzungs-Namensbereich auflisten\n"
    +"Verwendung: ls [dir]\n"
    +"Optionen:\n"
    +"    -l                     Detaillierte Informationen ausdrucken\n"
    +"    -R                     Gefundene Unterverzeichnisse rekursiv auflisten\n"
    +"    -dir                   Wenn ein Argument ein Verzeichnis ist, wird nur der Name (nicht der Inhalt) aufgelistet,"
    +" wird häufig mit -l benutzt, um den Status eines Verzeichnisses zu ermitteln (siehe -ld)\n"
    +"    -ld                    Detaillierte Informationen über Name ausdrucken\n"
    +"    -lR                    Detaillierte Informationen über gefundene Unterverzeichnisse rekursiv auflisten\n"
    +"    -h, -help              Diese Meldung ausdrucken\n"
    +"    -v, -version               Versionsinformationen ausdrucken\n"  
    +"    -d,-describe           Beschreibung ausdrucken\n"},

    {"oracle.aurora.namespace.shell.Ls.description",
    "Verzeichnis im Namensbereich der Sitzung auflisten\n"},

    {"oracle.aurora.namespace.shell.Mv.version", "1.0"},
    {"oracle.aurora.namespace.shell.Mv.usage", "Verwendung: mv from to"},
    {"oracle.aurora.namespace.shell.Mv.help",
    "Verschiebt ein Objekt im Namensbereich der Sitzung von einem Speicherort in einen anderen\n"},
    {"oracle.aurora.namespace.shell.Mv.description",
    "Verschiebt ein Objekt im Namensbereich der Sitzung von einem Speicherort in einen anderen\n"},

    {"oracle.aurora.namespace.shell.Mkdir.version", "1.0"},
    {"oracle.aurora.namespace.shell.Mkdir.usage", "Verwendung: mkdir [options] [dir]"},
    {"oracle.aurora.namespace.shell.Mkdir.help",
    "Verzeichnis im Sitzungs-Namensbereich erstellen\n"
    +"Verwendung: mkdir [dir]\n"
    +"       Erstellt 'dir' wenn übergeordnetes Verzeichnis vorhanden ist\n"
    +"Optionen:\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -path, -p                    Alle Unterverzeichnisse erstellen\n"},

    {"oracle.aurora.namespace.shell.Mkdir.description",
    "Verzeichnis im Namensbereich der Sitzung erstellen\n"},

    {"oracle.aurora.namespace.shell.BindReference.version", "1.0"},
    {"oracle.aurora.namespace.shell.BindReference.usage", "Verwendung: bind <name> [-context] [-rebind] -c <classname>"+
            " [-f <factory>] [-l <URL>] [<-binary | -string> <type name> <content>)*"},
    {"oracle.aurora.namespace.shell.BindReference.help",
    "Referenz im Sitzungs-Namensbereich binden\n"
    +"Verwendung: bind [-context] [-rebind] name -c <classname> -f <factory> [-l <URL>] (<-binary | -string> <type name> <content>)*\n"
    +"Optionen:\n"
    +"    <name>                   Name der zu bindenden Referenz\n"
    +"    -context                 Diese Referenz als Referenz auf einen javax.naming.Context binden,\n"
    +"                             der zu der Namensbereich-Gruppierung gehören kann\n"
    +"    -rebind                  Binden erzwingen, wenn Name schon gebunden ist\n"
    +"    -c, -class <classname>   Vollständiger Classname der Referenz\n"
    +"    -f, -factory <factory>   Vollständiger Classname der Factory\n"
    +"    -l, -location <URL>      URL des Factory-Speicherorts\n"
    +"    -binary <type name> <content>\n"
    +"                             Datenelement der Binärreferenz-Adresse\n"
    +"    -string <type name> <content>\n"
    +"                             Datenelement der Zeichenfolgenreferenz-Adresse\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version                 Versionsinformationen ausdrucken\n"
    +"    -d, -describe                Beschreibung ausdrucken\n"
    +"\n"
    +"Optionen aus Befehlszeile: \n"
    +"    -user username           Benutzername\n"
    +"    -password password       Kennwort\n"
    +"    -role role               Rolle\n"
    +"    -service serviceURL      sess_iiop des Aurora/ORB-Dienstes\n"},

    {"oracle.aurora.namespace.shell.BindReference.description",
    "Referenz in dem Namensbereich der Sitzung binden\n"},

    {"oracle.aurora.namespace.shell.Rm.version", "1.0"},
    {"oracle.aurora.namespace.shell.Rm.usage", "Verwendung: rm [-r] name  [options]"},
    {"oracle.aurora.namespace.shell.Rm.help",
    "Benanntes Verzeichnis oder veröffentlichtes Objekt entfernen\n"
    +"Verwendung: rm [-r] name\n"
    +"Optionen:\n"
    +"    -r, -recurse             Benanntes Verzeichnis rekursiv löschen\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version                 Versionsinformationen ausdrucken\n"
    +"    -d, -describe                Beschreibung ausdrucken\n"},

    {"oracle.aurora.namespace.shell.Rm.description",
    "Benanntes Verzeichnis oder veröffentlichtes Objekt entfernen"},


    {"oracle.aurora.namespace.shell.Ln.version", "1.0"},
    {"oracle.aurora.namespace.shell.Ln.usage", "Verwendung: ln [-symbolic] from [to]"},
    {"oracle.aurora.namespace.shell.Ln.help",
    "Link von einem Speicherort im Namensbereich zu einem anderen\n"
    +"Verwendung: ln from [to]\n"
    +"Argumente:\n"
    +"    -symbolic, -s   Symbolischen (Soft-) Link erstellen\n"
    +"    from            Link-Name\n"
    +"    to              Ziel des optionalen Link-Namens. Wenn weggelassen,\n"
    +"                    wird der Link im Arbeitsverzeichnis benannt, wobei\n"
    +"                    der letzte Name des From-Namens benutzt wird."},

    {"oracle.aurora.namespace.shell.Ln.description",
    "Namen mit einem anderen Speicherort im Namensbereich verknüpfen"},


    {"oracle.aurora.namespace.shell.Java.version", "1.0"},
    {"oracle.aurora.namespace.shell.Java.usage", "Verwendung: java [-schema schema] class [arg1 arg2 ...]"},
    {"oracle.aurora.namespace.shell.Java.help",
    "Statische \"main-\" Methode für eine Java-Klasse ausführen\n"
    +"Verwendung: java class [-schema schema] [arg1 arg2 ...] \n"
    +"Optionen:\n"
    +"    -schema schema           Schema angeben, in dem die Klasse aufgelöst wird\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version                  Versionsinformationen ausdrucken\n"
    +"    -d, -describe                Beschreibung ausdrucken\n"},

    {"oracle.aurora.namespace.shell.Java.description",
    "Statische Methode main  (String[] args) einer Java-Klasse in der Sitzung ausdrucken.\n"
    +"Dieser Befehl wird genau wie das \"java\" Programm von jdk verwendet, wobei die\n"
    +"statische Methode main einer benannten Klasse in der Sitzung ausgeführt wird. Die optionalen Argumente\n"
    +"werden als Zeichenfolgen an die Methode main übergeben."},

    {"oracle.aurora.namespace.shell.Chmod.version", "1.0"},
    {"oracle.aurora.namespace.shell.Chmod.usage", "Verwendung: chmod [-R] <+/-rwx> schema,schema,... ObjectName"},
    {"oracle.aurora.namespace.shell.Chmod.help",
    "Lese-, Schreib- oder Ausführenrechte für ein Objekt ändern\n"
    +"Verwendung: chmod [-R] <+/-rwx> schema,schema,... ObjectName\n"
    +"Optionen:\n"
    +"    -R                       chmod rekursiv für alle Unterverzeichnisse und gebundenen Objekte anwenden\n"
    +"    +/-rwx schema,schema,... Schemata zu Lese-, Schreib- pder Ausführenrechten hinzufügen oder subtrahieren\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version                 Versionsinformationen ausdrucken\n"
    +"    -d, -describe                Beschreibung ausdrucken\n"},

    {"oracle.aurora.namespace.shell.Chmod.description",
    "Berechtigungen eines Objekts ändern"},


    {"oracle.aurora.namespace.shell.Chown.version", "1.0"},
    {"oracle.aurora.namespace.shell.Chown.usage", "Verwendung: chown [options] schema name"},
    {"oracle.aurora.namespace.shell.Chown.help",
    "Eigentümer eines Objekts ändern\n"
    +"Verwendung: chown [options] schema name\n"
    +"Optionen:\n"
    +"    -R                       chown rekursiv für alle Unterverzeichnisse und gebundenen Objekte anwenden\n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version                 Versionsinformationen ausdrucken\n"
    +"    -d, -describe                Beschreibung ausdrucken\n"},

    {"oracle.aurora.namespace.shell.Chown.description",
    "Eigentümer eines Objekts ändern"},

    {"oracle.aurora.namespace.shell.Publish.version", "1.0"},
    {"oracle.aurora.namespace.shell.Publish.usage", "Verwendung: publish [options] object_name class_name [helper]"},
    {"oracle.aurora.namespace.shell.Publish.help",
    "Objekt veröffentlichen\n"
    +"Verwendung: publish [options] object_name class_name [helper]\n"
    +"Optionen:\n"
    +"    -g,  -grant schema, schema, ...         Lesen-/Ausführen-Schemata zu dem neuen Objekt hinzufügen\n"
    +"    -rg, -rG, -recursiveGrant schema, ...   Lesen-/Ausführen-Schemata zu dem neuen Objekt und Verzeichnis hinzufügen\n"
    +"    -resolver                               resolver spec zur Benutzung beim Durchsuchen von Klassen\n"
    +"    -republish                              bestehendes Objekt ersetzen, sofern vorhanden\n"
    +"    -idl idl_file                           IDL-Dateiname, der die IDL für das veröffentlichte Objekt enthält; wenn angegeben, wird die IDL in IFR veröffentlicht \n"
    +"    -replaceIDL                             IDL ersetzen, wenn schon in IFR veröffentlicht; gültig, wenn Option -idl ebenfalls angegeben ist \n"
    +"    -h, -help                               Diese Meldung ausdrucken\n"
    +"    -v,  -version                           Versionsinformationen ausdrucken\n"
    +"    -d, -describe                           Beschreibung ausdrucken\n"
    },

    {"oracle.aurora.namespace.shell.Publish.description",
    "Objekt veröffentlichen"},

    {"oracle.aurora.namespace.shell.Republish.version", "1.0"},
    {"oracle.aurora.namespace.shell.Republish.usage", "Verwendung: republish [options] object_name class_name [helper]"},
    {"oracle.aurora.namespace.shell.Republish.help",
    "Objekt neu veröffentlichen; gleichbedeutend mit publish -republish ...\n"
    +"Verwendung: republish [options] object_name class_name [helper]\n"
    +"Optionen:\n"
    +"    -g,  -grant schema, schema, ...         Lesen-/Ausführen-Schemata zu dem neuen Objekt hinzufügen\n"
    +"    -rg, -rG, -recursiveGrant schema, ...   Lesen-/Ausführen-Schemata zu dem neuen Objekt und Verzeichnis hinzufügen\n"
    +"    -resolver                               resolver spec zur Benutzung beim Durchsuchen von Klassen\n"
    +"    -idl idl_file                           IDL-Dateiname, der die IDL für das veröffentlichte Objekt enthält; wenn angegeben, wird die IDL in IFR veröffentlicht \n"
    +"    -replaceIDL                             IDL ersetzen, wenn schon in IFR veröffentlicht; gültig, wenn Option -idl ebenfalls angegeben ist \n"
    +"    -h, -help                               Diese Meldung ausdrucken\n"
    +"    -v,  -version                           Versionsinformationen ausdrucken\n"
    +"    -d, -describe                           Beschreibung ausdrucken\n"
    },

    {"oracle.aurora.namespace.shell.Republish.description",
    "Objekt neu veröffentlichen"},

    {"oracle.aurora.namespace.shell.Republish.version", "1.0"},
    {"oracle.aurora.namespace.shell.Connect.usage", "Verwendung: connect [options]"},
    {"oracle.aurora.namespace.shell.Connect.help",
    "Client-Shell mit einem Dienst verbinden\n"
    +"Verwendung: connect [options] \n"
    +"Optionen:\n"
    +"    -u,  -user               mit angegebener Benutzer-ID anmelden\n"
    +"    -p,  -password           mit angegebenem Kennwort anmelden\n"
    +"    -role role               Rolle\n"
    +"    -ssl                     Angabe, ob SSL benutzt werden soll oder nicht\n"
    +"    -iiop                    reguläres IIOP-Protokoll für GIOP verwenden \n"
    +"    -useServiceName          Dienstname anstelle von Dienstbezeichner verwenden \n"
    +"    -credsFile < file>         angegebene Datei mit den ID-Daten verwenden \n"
    +"    -h, -help                Diese Meldung ausdrucken\n"
    +"    -v, -version             Versionsinformationen ausdrucken\n"
    +"    -d, -describe            Beschreibung ausdrucken\n"
    +"    -s, -service serviceURL  URL des Protokolls und Servers \n"
    +"    -proxy <host>:<port>     angegebenen Host-Port als Proxy für HTTP-Verbindungen verwenden\n"
    +"serviceURL kann GIOP (sess_iiop://...), HTTP (http://...), oder JDBC (jdbc:oracle:...) verwenden\n"
    },

    { "oracle.aurora.namespace.shell.Connect.description",
    "Client-Shell mit einem Dienst verbinden"
    },
  
    {"oracle.aurora.namespace.shell.RegEp.version", "1.0"},
    {"oracle.aurora.namespace.shell.RegEp.usage", "Verwendung: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]"},
    {"oracle.aurora.namespace.shell.RegEp.help",
    "Dynamischen Endpunkt registrieren\n"
    +"Verwendung: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]\n"
    +"    -pres presentation        Präsentationsfolge von Präsentation, die der Endpunkt bedient \n"
    +"    -host hostname/address    Host-Name (oder IP-Adresse) des Endpunkts \n"
    +"    -port port_number         Listening-Port-# für den Endpunkt \n"
    +"    -listener listeners_addr  Listener-Adresse (im TNS-Adressformat), auf der dieser Endpunkt registriert werden soll. Wenn nicht angegeben, wird lokaler Listener benutzt.\n"
    +"    -ssl                      Gibt an, dass dies ein SSL-Listening-Endpunkt ist \n"
    +"    -persistent               Gibt an, dass dieser Endpunkt persistent werden soll (d.h. automatisch bei Herunter-/Hochfahren-Zyklen der Datenbank neu registriert wird. \n"
    +"    -h, -help                  Diese Meldung ausdrucken\n"
    +"    -v, -version               Versionsinformationen ausdrucken\n"
    +"    -d, -describe              Beschreibung ausdrucken\n"
    },

    { "oracle.aurora.namespace.shell.RegEp.description",
    "Dynamischen Endpunkt registrieren"
    },
    
    {"oracle.aurora.namespace.shell.UnregEp.version", "1.0"},
    {"oracle.aurora.namespace.shell.UnregEp.usage", "Verwendung: unregep -pres presentation -host hostname/address -port port_number"},
    {"oracle.aurora.namespace.shell.UnregEp.help",
    "Registrierung von dynamischem Endpunkt aufheben\n"
    +"Verwendung: unregep -pres presentation -host hostname/address -port port_number \n"
    +"    -pres presentation       Präsentationsfolge von Präsentation, die der Endpunkt bedient \n"
    +"    -host hostname/address    Host-Name (oder IP-Adresse) des Endpunkts \n"
    +"    -port port_number         Listening-Port-# für den Endpunkt\n"
    +"    -delete                   Diesen Endpukt aus Liste mit persistenten Endpunkten löschen \n"
    +"    -h, -help                  Diese Meldung ausdrucken\n"
    +"    -v, -version               Versionsinformationen ausdrucken\n"
    +"    -d, -describe              Beschreibung ausdrucken\n"
    },

    { "oracle.aurora.namespace.shell.UnregEp.description",
    "Registrierung eines dynamischen Endpunkts aufheben"
    },

    {"oracle.aurora.namespace.shell.Connect.version", "1.0"},
    {"oracle.aurora.mts.http.security.RealmTool.version", "1.0"},
    {"oracle.aurora.mts.http.security.RealmTool.usage",
    "Verwendung:\n"
    +"realm\n"
    +"realm list -webservice <webserviceRoot>\n"
    +"realm echo [0|1]\n"
    +"realm secure -s <servletContextPath>\n"
    +"realm map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n"
    +"realm publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\n"
    +"realm user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n"
    +"realm group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n"
    +"realm parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n"
    +"realm perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> "+
            "[-path <path> (+|-) <permList>]\n"},

    {"oracle.aurora.mts.http.security.RealmTool.description", "Viele Aspekte der HTTP-Sicherheit verwalten"},
    {"oracle.aurora.mts.http.security.RealmTool.help",
    "    -h, -help                  Diese Meldung ausdrucken\n"
    +"    -v, -version               Versionsinformationen ausdrucken\n"
    +"    -d, -describe              Beschreibung ausdrucken\n"
    +"Befehle: \n"
    +"    list -webservice <webserviceRoot>\n"
    +"       Alle Realms für die angegebene Domäne auflisten\n"
    +"    echo [0|1]\n"
    +"       Drucken ein- oder ausschalten\n"
    +"    secure -s <servletContextPath>\n"
    +"       Sicherheits-Servlet-Eintrag ''httpSecurity'' erstellen\n"
    +"    map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n"
    +"       Zuordnung von relativen Pfaden an Schutzschemata verwalten\n"
    +"    publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\n"
    +"       Realms im angegebenen Dienst-Stammverzeichnis verwalten\n"
    +"    user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n"
    +"       Benutzer im benannten Realm verwalten (nicht von allen Realm-Typen unterstützt)\n"
    +"    group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n"
    +"       Gruppen im benannten Realm verwalten (nicht von allen Realm-Typen unterstützt)\n"
    +"    parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n"
    +"       Gruppenzugehörigkeit verwalten\n"
    +"    perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName>"+
            " [-path <path> (+|-) <permList>]\n"
    +"       Berechtigungen verwalten, die innerhalb eines Realms deklariert sind\n"},

    // Error messages
    {"CANNOT_CD",                       "Arbeitsverzeichnis kann nicht geändert werden: {0}"},
    {"NOT_A_DIRECTORY",                 "{0} ist kein Verzeichnis"},
    {"CANNOT_CREATE_OBJECT",            "Objekt kann nicht erstellt werden: {0}"},
    {"CANNOT_INSTANTIATE_TOOL",            "Instanz von Tool {0} kann wegen {1} nicht erstellt werden"},
    {"NO_PERMISSION_TO_CREATE_OBJECT",    "Sie haben keine Berechtigung, das Objekt {0} zu erstellen"},
    {"NO_PERMISSION_TO_REPUBLISH_OBJECT",    "Sie haben keine Berechtigung, das Objekt {0} erneut zu veröffentlichen"},
    {"CANNOT_CREATE_DIRECTORY",            "Verzeichnis kann nicht erstellt werden: {0}"},
    {"INVALD_NAME",                        "{0} ist ein ungültiger Name"},
    { "INVALID_DIRECTORY",                "{0} ist kein Verzeichnis"},
    { "NAMING_EXCEPTION",                "{0} : {1}"},
    { "CANNOT_REMOVE_CURRENT_DIRECTORY", "Aktuelles Verzeichnis kann nicht entfernt werden"},
    { "CANNOT_REMOVE",                    "{0} : {1} kann nicht entfernt werden"},
    { "CANNOT_CHOWN",                    "chown  {0} : {1} nicht möglich"},
    { "CANNOT_LIST",                    "list {0} : {1} nicht möglich"},
    { "CANNOT_CHMOD",                    "chmod {0} : {1} nicht möglich"},
    { "MUST_USE_RECURSE",                "Verwenden Sie \"-r\", um das Verzeichnis \"{0}\" zu entfernen"},
    { "MISSING_USERNAME",                "Benutzername nicht angegeben" },
    { "DR_MEMORY",                        "Direkte Ausgabe. Speicher"},
    {"CANNOT_MOVE",                        "{0} kann nicht nach {1} : {2} verschoben werden"},
    {"MOVE_ERROR",                        "mv: {0} ist schon ein Verzeichnis"},
    {"CANNOT_LINK",                    "Link von {0} zu {1} : {2} nicht möglich"},
    {"EXECUTIONER_ERROR",                "Fehler beim Aufruf von {0} : {1}"},
    {"EXECUTIONER_NOT_FOUND",            "Entfernter Java-Ausführungs-Server nicht gefunden : {0}"},
    {"CANNOT_CONNECT",                    "Keine Verbindung mit Dienst: {0}"},
    {"NOT_CONNECTED",                    "Keine Verbindung mit einem Dienst!"},
    {"INVALID_NAME",                    "Name kann nicht aufgelöst werden: {0}"},
    {"NOT_AN_EXECUTABLE_OBJECT",        "Objekt kann nicht ausgeführt werden: {0}"},
    {"NOT_FOUND",                        "nicht gefunden: {0}"},
    {"INVALID_SERVICE_URL",            "Der Dienst-URL ist ungültig: {0}"},
    {"MISSING_GRANT_SCHEMAS",            "Schemata zur Erteilung fehlen"},
    {"MISSING_SCHEMA",                    "Schema fehlt"},
    {"NO_PERMISSION",                    "Keine Berechtigung : {0}"},
    {"DEPLOYEJB_NOT_FOUND",            "EJB-Entwicklungs-Server kann nicht gefunden werden: {0}"},
    {"LOADJAVA_NOT_FOUND",            "LoadJava-Server kann nicht gefunden werden: {0}"},
    {"INVALID_USERNAME_PASSWORD",        "Anmeldung bei Sitzung nicht möglich. Benutzername/Kennwort ungültig."},
    {"CLASS_NOT_FOUND",                    "Klasse nicht gefunden: {0}" },
    // web administration related error messages
    {"CANNOT_CREATE_CONTEXT",    "Kontext {1} in {0} kann nicht erstellt werden: {2}"},
    {"CANNOT_GET_GROUP",         "Attributgruppe {1} für {0} kann nicht abgerufen werden: {2}"},
    {"CANNOT_GET_PROPERTIES",    "Attribute von {0} können nicht abgerufen werden: {1}"},
    {"CANNOT_SET_GROUP",         "Attributgruppe {1} für {0} kann nicht festgelegt werden: {2}"},
    {"CANNOT_SET_PROPERTIES",    "Attribute von {0} können nicht festgelegt werden: {1}"},
    {"CANNOT_REMOVE_ENTRY",        "Attribut {2} kann nicht aus Gruppe {1} in {0} entfernt werden"},
    {"CANNOT_ADD_ENTRY",            "Attribut {2} kann nicht zu Gruppe {1} in {0} hinzugefügt werden"},
    {"NOT_A_CONTEXT",                "{0} ist kein Servlet Context"},
    {"CANNOT_BIND_SERVLET",            "Binden von Servlet {1} in {0} nicht möglich: {2}"},
    {"COMMAND_NOT_FOUND",            "Befehl {0} in Pfad {1} nicht gefunden"},
    {"INVALID_OBJECT",                 "Das Objekt {0} ist null, d.h. befindet sich in einem ungültigen Status" },
    {"NO_SUCH_USER",                   "Kein derartiger Datenbankbenutzer: {0}. Bei Benutzernamen muss Schreibweise berücksichtigt werden." },
    {"GRANTEE_EXIST_NOT",                   "Berechtigungsempfänger \"{0}\" ist nicht vorhanden, oder ihm wurden keine Berechtigungen erteilt. Bei Benutzernamen und Rollen muss die Schreibweise berücksichtigt werden." },
    {"CONFLICTING_SCHEMA",                   "-schema-Flag und <schema>:<classname form können nicht beide angegeben werden" },
    {"SCHEMA_NOT_EXIST",                     "Das angegebene Schema {0} ist nicht vorhanden. Bei dem Schemanamen muss die Schreibweise berücksichtigt werden." },
    //IFR options
    {"IFR_FAIL_MESSAGE",                   "IFR konnte nicht gefüllt werden" },
    {"MISSING_IDL_FILE_NAME",     "IDL-Dateiname fehlt."},

    // Messages dealing with endpoint registration and unregistration
    {"MISSING_RESOLVER",                    "Wert von Auflösungsroutine fehlt" },
    {"INVALID_RESOLVER",                    "Ungültige Auflösungsroutine angegeben" },
    {"MISSING_PRESENTATION",                    "Präsentationsfolge fehlt" },
    {"MISSING_HOST",                    "Host fehlt" },
    {"MISSING_PORT",                    "Port-Nr. fehlt" },
    {"MISSING_LISTENER",                    "Listener-Adresse fehlt" },
    {"NO_PERMISSION_FOR_DYN_REG",                    "Keine Berechtigung, den Endpunkt zu registrieren bzw. die Registrierung aufzuheben" },
    {"UNREG_FAILED",                    "Registrierung konnte nicht aufgehoben werden" },
    {"REG_FAILED",                      "Rgistrierung nicht erfolgreich" },
    {"DELETE_FAILED",                      "Endpunkt konnte nicht aus Liste mit persistenten Endpunkten gelöscht werden" },
    //setenv command
    {"INVALID_ARGUMENTS", "Ungültige Argumente übergeben" },
    {"SETENV_USAGE", "setenv prop val:     legt  prop in der Umgebung auf val fest oder entfernt prop, wenn val nicht angegeben ist" },

    //bind reference
    {"MISSING_CLASS_NAME", "Der Klassenname fehlt"},
    {"MISSING_FACTORY_NAME", "Der Factory-Klassenname fehlt"},
    {"MISSING_FACTORY_URL", "Der URL für den Speicherort der Factory-Klasse fehlt"},
    {"MISSING_REFERENCE_TYPE", "Der Name des Referenztyps fehlt"},
    {"MISSING_REFERENCE_CONTENT", "Der Referenzinhalt fehlt"},
    {"INVALID_BINARY_REFADDR", "Das Format des Binär-Referenzinhalts ist ungültig. Gültiges Format : 0xAFDEF8FF... (Hex. Daten-Byte mit Präfix \"0x\""},
    {"MUST_BE_HEX_BYTES", "Das Format des Binär-Referenzinhalts muss Hexadezimal-Byte enthalten. Hexadezimal-Byte umfassen zwei Ziffern"},

  };

  /**
   * Called by ListResourceBundle when it builds its lookup table, rather than by the shell's own
   * code. Any change to the array must be made before the first lookup on this bundle, because
   * later reads use the cached map.
   */
  public Object[][] getContents() {
    // Returns the shared static array itself, so every instance and every call see the same rows.
    return contents;
  }

}
