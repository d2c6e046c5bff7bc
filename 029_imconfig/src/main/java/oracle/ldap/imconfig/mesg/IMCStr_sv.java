/*
 * Supplies Swedish text for the IMConfig tool's console and log messages as a fixed table of
 * key/value pairs. The class gives ListResourceBundle its table through getContents. The first
 * time any key is requested, the base class turns that table into a key lookup. Callers then fetch
 * strings by key through the standard ResourceBundle methods. The single static table is the only
 * shared state, and ResourceBundle itself handles when that table is loaded.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * By the ResourceBundle naming rule, the _sv suffix after the base name IMCStr makes this class a
 * candidate when a bundle for Swedish is requested, so the class name must keep that form for
 * lookup to find it. A key absent here is looked up in the parent bundle chosen by that rule. If
 * no bundle in the chain has it, getString or getObject throws MissingResourceException.
 * ResourceBundle.getBundle creates the instance through the implicit public no-argument
 * constructor.
 */
public class IMCStr_sv extends ListResourceBundle
{

    /**
     * Returns the static table itself rather than building a new one. ListResourceBundle calls
     * this when it loads its lookup and copies each row into its own map. Index 0 of every row
     * must be a String key and index 1 its value, since the base class casts the first element to
     * String. The base class rejects a null key or value with NullPointerException.
     */
    public Object getContents()[][]
    {
        return contents;
    }

    /**
     * Each row pairs a message key with its Swedish text, and the keys match those of the Turkish
     * table in this package, so one key resolves to text in either locale. Keys must be unique,
     * because a duplicate replaces the earlier row when the base class fills its map. Values
     * ending in '=' or a space, such as IMC_BACKUP_F1 or IMC_INITLDAP, leave room for text joined
     * directly after them. IMCONFIG_USAGE embeds \n breaks and leading spaces so it prints as an
     * aligned multi-line help block. Non-ASCII letters are written as octal escapes, so the source
     * stays plain ASCII.
     */
    static final Object contents[][] = {
        {
            "IMC_WELCOME_TITLE", "V\344lkommen"
        },
        {
            "IMC_WELCOME_DESC", "V\344lkommen till Oracle Internet Directory IM Re-association Configuration Tool. Verktyget f\366renklar IM-omassocieringsproceduren."
        },
        {
            "IMCONFIG_USAGE", "syntax:IMCA -replicatype <typv\344rde> \n           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n           -mhost <HOST> -mport<PORT> -msudn <DN> \n           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n    -replicatype konfigurationstyp f\366r IM-replikering: asr/ldapfanout \n    -rhost       replikv\344rdnamn \n    -rport       replikport \n    -rsudn       DN f\366r repliksuperanv\344ndare \n    -rsupwd      l\366senord f\366r repliksuperanv\344ndare \n    -rconnectstr databasanslutningsstr\344ng f\366r replik \n    -mhost       v\344rdnamn f\366r huvudreplik/leverant\366rsreplik \n    -mport       port f\366r huvudreplik/leverant\366rsreplik \n    -msudn       superanv\344ndar-DN f\366r huvudreplik/leverant\366rsreplik \n    -msupwd      superanv\344ndarl\366senord f\366r huvudreplik/leverant\366rsreplik \n    -orahome     ORACLE_HOME \n    -help        visning av syntax \n"
        },
        {
            "NO_ORAHOME", " * ERROR * ORACLE_HOME inte inst\344llt i milj\366"
        },
        {
            "IMC_INITLDAP_F", " * ERROR * Initieringen av LDAPContext misslyckades. "
        },
        {
            "IMC_COPYREP_F", " * FEL * Konsumentreplikeringsreferensen kopierades ej."
        },
        {
            "IMC_BACKUP_F1", " * ERROR * S\344kerhetskopieringen av konsumentmetadata misslyckades. Remtool avslutades med fel, mer information finns i '$ORACLE_HOME/ldap/log/remtool.log'. felkod="
        },
        {
            "IMC_BACKUP_F2", " * ERROR * S\344kerhetskopieringen av konsumentmetadata misslyckades."
        },
        {
            "IMC_PSADDNODE_F1", " * ERROR * Inst\344llningen av LDAP-replikering misslyckades. Remtool avslutades med fel, i  '$ORACLE_HOME/ldap/log/remtool.log' finns information. felkod="
        },
        {
            "IMC_PSADDNODE_F2", " * ERROR * Inst\344llningen av LDAP-replikering misslyckades"
        },
        {
            "IMC_SVRMODE_F", "* ERROR * Uppdateringen av serverl\344ge(rw) f\366r konsumentreplik misslyckades."
        },
        {
            "IMC_BDASSSO_F", " * ERROR * S\344kerhetskopieringen av DasUrlBase och SSO...misslyckades"
        },
        {
            "IMC_RDASSSO_F", " * ERROR * \305terst\344llningen av DasUrlBase och SSO...misslyckades"
        },
        {
            "IMC_BOOTSTRAP_F1", " * ERROR * Programladdningen slutf\366rdes inte."
        },
        {
            "IMC_BOOTSTRAP_F2", " * ERROR * Programladdningen misslyckades."
        },
        {
            "IMC_SSL_F", " * ERROR * SSL-bindningen misslyckades."
        },
        {
            "IMC_BOOTSTRAP_F3", " * ERROR * Programladdningen tar f\366r l\345ng tid"
        },
        {
            "IMC_DECRYPT_F", " * Varning * Dekrypteringen misslyckades, okrypterat l\366senord f\366ruts\344tts."
        },
        {
            "IMC_NONSSL_F", " * Varning * Icke-SSL-bindningen misslyckades."
        },
        {
            "IMC_BDAS_F", " * Varning * Kunde inte h\344mta orcldasurlbase."
        },
        {
            "IMC_BSSO_F", " * Varning * Kunde inte h\344mta SSO-post."
        },
        {
            "IMC_RDAS_F", " * Varning * Kunde inte \345terst\344lla orcldasurlbase."
        },
        {
            "IMC_RSSO_F", " * Varning * Kunde inte \345terst\344lla SSO-post."
        },
        {
            "IMC_START", "\n\nIMConfig startad...\n($ORACLE_HOME/ldap/log/imconfig.log)"
        },
        {
            "IMC_TYPE", " * INFO * IM-konfigurationstyp="
        },
        {
            "IMC_INITLDAP", " * INFO * Initierar LDAPContext f\366r "
        },
        {
            "IMC_INITLDAP_SUC", " * INFO * Initieringen av LDAPContext slutf\366rd"
        },
        {
            "IMC_COPYREP", " * INFO * Kopierar konsumentreplikeringsreferensen till leverant\366ren..."
        },
        {
            "IMC_COPYREP_SUC", " * INFO * Konsumentreplikeringsreferensen har kopierats till leverant\366ren"
        },
        {
            "IMC_BACKUP", " * INFO * S\344kerhetskopierar konsumentmetadata med remtool..."
        },
        {
            "IMC_BACKUP_SUC", " * INFO * S\344kerhetskopieringen av konsumentmetadata slutf\366rdes utan fel."
        },
        {
            "IMC_PSADDNODE", " * INFO * St\344ller in LDAP-replikering med remtool..."
        },
        {
            "IMC_PSADDNODE_SUC", " * INFO * Inst\344llningen av LDAP-replikering slutf\366rdes utan fel."
        },
        {
            "IMC_SVRMODE", "* INFO * Uppdaterar serverl\344ge(rw) f\366r konsumentreplik..."
        },
        {
            "IMC_SVRMODE_SUC", "* INFO * Serverl\344ge(rw) f\366r konsumentreplik uppdaterat till l\344s- och skrivbart."
        },
        {
            "IMC_BDASSSO", " * INFO * S\344kerhetskopierar DasUrlBase och SSO..."
        },
        {
            "IMC_RDASSSO", " * INFO * \305terst\344ller DasUrlBase och SSO..."
        },
        {
            "IMC_BOOTSTRAP", " * INFO * Startar programladdning..."
        },
        {
            "IMC_BOOTSTRAP_OC", " * INFO * Programladdningen av 'cn=oraclecontext' slutf\366rd"
        },
        {
            "IMC_BOOTSTRAP_IN", " * INFO * Programladdning p\345g\345r"
        },
        {
            "IMC_BOOTSTRAP_DONE", " * INFO * Programladdning slutf\366rd"
        },
        {
            "IMC_BOOTSTRAP_INFO", " * INFO * Information om programladdning finns i replikeringsserverloggen,$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"
        },
        {
            "IMC_LDAP", " * INFO * IM-konfigurering f\366r LDAP-baserad replikering slutf\366rd."
        },
        {
            "IMC_ASR", " * INFO * IM-konfigurering f\366r ASR-baserad replikering slutf\366rd."
        },
        {
            "IMC_SSL", " * INFO * Pr\366var SSL-bindning..."
        },
        {
            "IMC_RDAS_SUC", " * INFO * DAS orcldasurlbase \345terst\344lldes utan fel."
        },
        {
            "IMC_RSSO_SUC", " * INFO * SSO-posten \345terst\344lldes utan fel."
        },
        {
            "IMC_RDAS_NF", " * INFO * NO DAS orcldasurlbase som ska \345terst\344llas."
        },
        {
            "IMC_RSSO_NF", " * INFO * NO SSO-post som ska \345terst\344llas."
        },
        {
            "IMC_RCONN", " * INFO * Replikens DB-anslutningsstr\344ng="
        },
        {
            "IMC_PROCESS_START", " * INFO * Startprocess f\366r"
        }
    };

}
