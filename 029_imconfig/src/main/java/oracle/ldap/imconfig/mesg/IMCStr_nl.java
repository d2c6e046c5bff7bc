/*
 * Dutch counterpart of the message table: it maps the same keys to Dutch texts for the welcome
 * screen, the IMCA usage help and the per-step status lines of the IM reassociation tool.
 * getContents returns the static array, and ListResourceBundle turns it into the key lookup used
 * by getString. Because the class name ends in _nl, Java's bundle lookup chooses it for a Dutch
 * locale. The lookup checks these keys first and falls back to a parent bundle only for keys
 * absent here. A key spelled differently from the other locale bundles would therefore not be
 * found in this class.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * The class carries no state of its own beyond the contents table. It does not override lookup
 * behaviour, so all key handling comes from ListResourceBundle once getContents has supplied the
 * pairs.
 */
public class IMCStr_nl extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this to obtain the pairs when it builds its lookup. Later lookups
     * then use that lookup rather than scanning the rows.
     */
    public Object[][] getContents()
    {
        // The array reference is handed out directly, so the pairs are not copied and every caller
        // shares the same rows.
        return contents;
    }

    /**
     * Rows follow the ListResourceBundle layout: the key at index 0 and the Dutch text at index 1.
     * The keys IMC_BACKUP_F1, IMC_PSADDNODE_F1, IMC_TYPE and IMC_RCONN end in '=', and
     * IMC_INITLDAP ends in 'voor ', so whatever is shown with them has to come straight after the
     * text. The usage entry is a single compile-time concatenation whose \n breaks keep the option
     * list aligned when it is printed. None of the texts contain {0}-style markers, so getString
     * returns each one exactly as written, including the literal $ORACLE_HOME paths. The comma
     * after the last row is allowed by Java array initializers and adds no empty row.
     */
    static final Object[][] contents =
    {
        {"IMC_WELCOME_TITLE",  "Welkom"},

        { "IMC_WELCOME_DESC", "Welkom bij het configuratieprogramma voor herassociatie van IM met Oracle Internet Directory. Dit programma vereenvoudigt de procedure voor herassociatie van IM."},

        {"IMCONFIG_USAGE",     "Gebruik: IMCA -replicatype <Waarde type> \n" +
                "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n" +
                "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n" +
                "           -mhost <HOST> -mport<PORT> -msudn <DN> \n" +
                "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n" +
                "    -replicatype IM-configuratietype replicatie: asr/ldapfanout \n" +
                "    -rhost       hostnaam replica\n" +
                "    -rport       poort replica\n" +
                "    -rsudn       DN hoofdgebruiker replica\n" +
                "    -rsupwd      wachtwoord hoofdgebruiker replica\n" +
                "    -rconnectstr databaseverbindingsstring van replica\n" +
                "    -mhost       hostnaam hoofd-/leveranciersreplica\n" +
                "    -mport       poort hoofd-/leveranciersreplica\n" +
                "    -msudn       DN hoofdgebruiker hoofd-/leveranciersreplica\n" +
                "    -msupwd      wachtwoord hoofdgebruiker hoofd-/leveranciersreplica\n" +
                "    -orahome     ORACLE_HOME \n" +
                "    -help        gebruik weergeven\n" },

        { "NO_ORAHOME", "* FOUT * ORACLE_HOME is niet ingesteld in de omgeving."},
        { "IMC_INITLDAP_F", "* FOUT * De initialisatie van LDAPContext is mislukt. "},
        { "IMC_COPYREP_F", "* FOUT * Het kopiëren van de replicavalidatiegegevens voor de gebruiker is mislukt."},
        { "IMC_BACKUP_F1", "* FOUT * De backup van de metagegevens voor de gebruiker is mislukt. Remtool is afgesloten met een fout. Raadpleeg '$ORACLE_HOME/ldap/log/remtool.log' voor details. Afsluitcode="},
        { "IMC_BACKUP_F2", "* FOUT * De backup van de metagegevens voor de gebruiker is mislukt."},
        { "IMC_PSADDNODE_F1", "* FOUT * Het instellen van de LDAP-replicatie is mislukt. Remtool is afgesloten met een fout. Raadpleeg '$ORACLE_HOME/ldap/log/remtool.log' voor details. Afsluitcode="},
        { "IMC_PSADDNODE_F2", "* FOUT * Het instellen van de LDAP-replicatie is mislukt."},
        { "IMC_SVRMODE_F", "* FOUT * Het bijwerken van de servermodus (lezen/schrijven) voor de replica van de gebruiker is mislukt."},
        { "IMC_BDASSSO_F", "* FOUT * De backup van DasUrlBase en SSO is mislukt."},
        { "IMC_RDASSSO_F", "* FOUT * Het herstellen van DasUrlBase en SSO is mislukt."},
        { "IMC_BOOTSTRAP_F1", "* FOUT * De bootstrap is niet voltooid."},
        { "IMC_BOOTSTRAP_F2", "* FOUT * De bootstrap is mislukt."},
        { "IMC_SSL_F", "* FOUT * SSL binden is mislukt."},
        { "IMC_BOOTSTRAP_F3", "* FOUT * De bootstrap duurt te lang."},
        { "IMC_DECRYPT_F", "* Waarschuwing * De codering is mislukt. Er is een tekstwachtwoord opgegeven."},
        { "IMC_NONSSL_F", "* Waarschuwing * Niet-SSL binden is mislukt."},
        { "IMC_BDAS_F", "* Waarschuwing * Het ophalen van orcldasurlbase is mislukt."},
        { "IMC_BSSO_F", "* Waarschuwing * Het ophalen van de SSO-invoer is mislukt."},
        { "IMC_RDAS_F", "* Waarschuwing * Het herstellen van orcldasurlbase is mislukt."},
        { "IMC_RSSO_F", "* Waarschuwing * Het herstellen van de SSO-invoer is mislukt."},

        { "IMC_START", "\n\nIMConfig is gestart.\n($ORACLE_HOME/ldap/log/imconfig.log)"},
        { "IMC_TYPE", "* INFO * IM-configuratietype ="},
        { "IMC_INITLDAP", "* INFO * LDAPContext wordt geïnitialiseerd voor "},
        { "IMC_INITLDAP_SUC", "* INFO * LDAPContext is geïnitialiseerd."},
        { "IMC_COPYREP", "* INFO * De replicavalidatiegegevens voor de gebruiker worden gekopieerd naar de leverancier."},
        { "IMC_COPYREP_SUC", "* INFO * De replicavalidatiegegevens voor de gebruiker zijn gekopieerd naar de leverancier."},
        { "IMC_BACKUP", "* INFO * Er wordt een backup gemaakt van de metagegevens voor de klant met behulp van remtool."},
        { "IMC_BACKUP_SUC", "* INFO * De backup van de metagegevens voor de klant is voltooid."},
        { "IMC_PSADDNODE", "* INFO * De LDAP-replicatie wordt ingesteld met behulp van remtool."},
        { "IMC_PSADDNODE_SUC", "* INFO * Het instellen van de LDAP-replicatie is voltooid."},
        { "IMC_SVRMODE", "* INFO * De servermodus (rw) voor de replica van de gebruiker wordt bijgewerkt."},
        { "IMC_SVRMODE_SUC", "* INFO * De servermodus voor de replica van de gebruiker is bijgewerkt naar lezen/schrijven."},
        { "IMC_BDASSSO", "* INFO * Er wordt een backup gemaakt van DasUrlBase en SSO."},
        { "IMC_RDASSSO", "* INFO * DasUrlBase en SSO worden hersteld."},
        { "IMC_BOOTSTRAP", "* INFO * De bootstrap wordt gestart."},
        { "IMC_BOOTSTRAP_OC", "* INFO * De bootstrap van 'cn=oraclecontext' is voltooid."},
        { "IMC_BOOTSTRAP_IN", "* INFO * De bootstrap wordt uitgevoerd."},
        { "IMC_BOOTSTRAP_DONE", "* INFO * De bootstrap is voltooid."},
        { "IMC_BOOTSTRAP_INFO", "* INFO * Raadpleeg het replicatieserverlogbestand $ORACLE_HOME/ldap/log/oidrepld<inst#>.log voor bootstrapdetails."},
        { "IMC_LDAP", "* INFO * IM-configuratie voor replicatie op basis van LDAP is voltooid."},
        { "IMC_ASR", "* INFO * IM-configuratie voor replicatie op basis van ASR is voltooid."},
        { "IMC_SSL", "* INFO * Poging tot SSL binden"},
        { "IMC_RDAS_SUC", "* INFO * DAS orcldasurlbase is hersteld."},
        { "IMC_RSSO_SUC", "* INFO * SSO-invoer is hersteld."},
        { "IMC_RDAS_NF", "* INFO * Er is geen DAS orcldasurlbase om te herstellen."},
        { "IMC_RSSO_NF", "* INFO * Er is geen SSO-invoer om te herstellen."},
        { "IMC_RCONN", "* INFO * Databaseverbindingsstring van replica ="},
        {"IMC_PROCESS_START", "* INFO * Proces starten voor"},
    };
}
