/*
 * Holds the French message table for the IMConfig tool, keyed by constant strings that other code
 * passes to a ResourceBundle lookup. ResourceBundle.getBundle finds this class by the base name
 * plus the fr locale suffix, creates it with the no-argument constructor, and calls getContents to
 * build its key table on the first lookup. The values are plain text. Some are whole messages;
 * others are prefixes ending in "=", "pour" or a trailing space, so the caller can append a host,
 * type or exit code after them. Asking for a key that is in neither this table nor any parent
 * bundle ends in a MissingResourceException.
 */
package oracle.ldap.imconfig.mesg;

import java.util.ListResourceBundle;

/**
 * Because the class extends ListResourceBundle, it only has to supply getContents. The inherited
 * handleGetObject and getKeys are served from the key table built from that array, so nothing else
 * needs overriding when keys are added or removed.
 */
public class IMCStr_fr extends ListResourceBundle
{
  /**
   * getBundle creates the bundle reflectively through a public constructor with no arguments. This
   * constructor must therefore stay public and parameterless, or loading the class for the fr
   * locale fails at run time. No state is set up here, because all the data lives in the static
   * contents array.
   */
  public IMCStr_fr()
  {
  }

  /**
   * Returns the key/value pairs that ListResourceBundle reads when it first needs them. Each inner
   * array is taken as a String key at index 0 and its message at index 1. The order of rows does
   * not matter for lookup, since the pairs end up in a table keyed by the first element.
   */
  public Object[][] getContents()
  {
    // Hands back the static array itself rather than building a new one. Every instance of this
    // bundle therefore serves the same rows.
    return contents;
  }

  /**
   * Each row is a {key, value} pair. ListResourceBundle throws a NullPointerException while
   * building its table if either element is null. Accented letters are written as Unicode escapes,
   * so the text is the same whatever encoding the source file is read with. Values ending in "code
   * de sortie=" leave room for the remtool exit code, so an exit code of 2 gives "... code de
   * sortie=2". The "$ORACLE_HOME" and "<inst#>" inside some messages are literal text that nothing
   * here replaces. IMCONFIG_USAGE is a single string whose newline escapes split it into the
   * printed usage lines.
   */
  static final Object[][] contents =
  {
    {
      "IMC_WELCOME_TITLE", "Bienvenue"
    },
    {
      "IMC_WELCOME_DESC", "Bienvenue dans l'outil de configuration de "
      + "r\u00e9association pour la gestion des identit\u00e9s OID. "
      + "Cet outil simplifie la proc\u00e9dure de r\u00e9association pour "
      + "la gestion des identit\u00e9s."
    },
    {
      "IMCONFIG_USAGE", "syntaxe : IMCA -replicatype <Type Value> \n"+
      "           -rconnectstr <CONNECT_STRING> -rhost <HOSTNAME> \n"+
      "           -rport <PORT> -rsudn <DN> -rsupwd <PASSWD> \n"+
      "           -mhost <HOST> -mport<PORT> -msudn <DN> \n"+
      "           -msupwd <PASSWD> [-orahome <ORACLE_HOME> -help] \n"+
      "    -replicatype type de configuration de r\u00e9plication de "+
      "gestion des identit\u00e9s : asr/ldapfanout \n  "+
      "  -rhost       nom d'h\u00f4te de la r\u00e9plique \n "+
      "   -rport       port de la r\u00e9plique \n    -rsudn "+
      "      nom distinctif (DN) du superutilisateur de la "+
      "r\u00e9plique \n    -rsupwd      mot de passe du "+
      "superutilisateur de la r\u00e9plique \n    -rconnectstr "+
      "cha\u00eene de connexion de BdD de la r\u00e9plique \n    "+
      "-mhost       nom d'h\u00f4te de la r\u00e9plique "+
      "ma\u00eetre/\u00e9metteur \n    -mport       port de la r\u00e9plique "+
      "ma\u00eetre/\u00e9metteur \n    -msudn      "+
      " nom distinctif (DN) du superutilisateur de la "+
      "r\u00e9plique ma\u00eetre/\u00e9metteur \n    -msupwd      mot de "+
      "passe du superutilisateur de la r\u00e9plique "+
      "ma\u00eetre/\u00e9metteur \n    -orahome     r\u00e9pertoire "+
      "d'origine ORACLE_HOME \n    -help        affichage de cette "+
      "syntaxe \n"
    },
    {
      "NO_ORAHOME", " * ERREUR * R\u00e9pertoire d'origine ORACLE_HOME non d\u00e9fini dans l'environnement"
    },
    {
      "IMC_INITLDAP_F", " * ERREUR * Echec de l'initialisation de LDAPContext. "
    },
    {
      "IMC_COPYREP_F", " * ERREUR * Echec de la copie des informations d'identification et de connexion de la r\u00e9plique destinataire."
    },
    {
      "IMC_BACKUP_F1", " * ERREUR * Echec de la sauvegarde des m\u00e9tadonn\u00e9es de destinataire. "+
      "Erreur lors de la fermeture de remtool ; pour plus de d\u00e9tails, consultez "+
      "'$ORACLE_HOME/ldap/log/remtool.log'. "+
      "code de sortie="

    },
    {
      "IMC_BACKUP_F2", " * ERREUR * Echec de la sauvegarde des m\u00e9tadonn\u00e9es de destinataire."
    },
    {
      "IMC_PSADDNODE_F1",
      " * ERREUR * Echec du param\u00e9trage de la r\u00e9plication LDAP. "+
      "Erreur lors de la fermeture de remtool ; pour plus de d\u00e9tails, consultez "+
      "'$ORACLE_HOME/ldap/log/remtool.log'. "+
      "code de sortie="
    },
    {
      "IMC_PSADDNODE_F2", " * ERREUR * Echec du param\u00e9trage de la r\u00e9plication LDAP"
    },
    {
      "IMC_SVRMODE_F", "* ERREUR * Echec de la mise \u00e0 jour du mode(rw) sur le serveur de r\u00e9plique destinataire."
    },
    {
      "IMC_BDASSSO_F", " * ERREUR * Echec de la sauvegarde de DasUrlBase et SSO"
    },
    {
      "IMC_RDASSSO_F", " * ERREUR * Echec de la restauration de DasUrlBase et SSO"
    },
    {
      "IMC_BOOTSTRAP_F1", " * ERREUR * Op\u00e9ration Bootstrap incompl\u00e8te."
    },
    {
      "IMC_BOOTSTRAP_F2", " * ERREUR * Echec de l'op\u00e9ration Bootstrap."
    },
    {
      "IMC_SSL_F", " * ERREUR * Echec de l'action Bind SSL."
    },
    {
      "IMC_BOOTSTRAP_F3", " * ERREUR * Op\u00e9ration Bootstrap trop longue"
    },
    {
      "IMC_DECRYPT_F", " * Avertissement * Echec du d\u00e9cryptage, mot de passe consid\u00e9r\u00e9 comme \u00e9tant en clair."
    },
    {
      "IMC_NONSSL_F", " * Avertissement * Echec de l'action Bind non-SSL."
    },
    {
      "IMC_BDAS_F", " * Avertissement * Echec de l'obtention d'orcldasurlbase."
    },
    {
      "IMC_BSSO_F", " * Avertissement * Echec de l'obtention de l'entr\u00e9e SSO."
    },
    {
      "IMC_RDAS_F", " * Avertissement * Echec de la restauration d'orcldasurlbase."
    },
    {
      "IMC_RSSO_F", " * Avertissement * Echec de la restauration de l'entr\u00e9e SSO."
    },
    {
      "IMC_START", "\n\nIMConfig d\u00e9marr\u00e9...\n($ORACLE_HOME/ldap/log/imconfig.log)"
    },
    {
      "IMC_TYPE", " * INFO * Type de configuration de gestion des identit\u00e9s ="
    },
    {
      "IMC_INITLDAP", " * INFO * Initialisation de LDAPContext pour "
    },
    {
      "IMC_INITLDAP_SUC", " * INFO * Initialisation de LDAPContext r\u00e9ussie"
    },
    {
      "IMC_COPYREP",
      " * INFO * Copie des informations d'identification et de connexion de la r\u00e9plique destinataire vers l'\u00e9metteur..."
    },
    {
      "IMC_COPYREP_SUC", " * INFO * Copie des informations d'identification et de connexion de la r\u00e9plique destinataire vers l'\u00e9metteur r\u00e9ussie"
    },
    {
      "IMC_BACKUP", " * INFO * Sauvegarde des m\u00e9tadonn\u00e9es du destinataire \u00e0 l'aide de remtool..."
    },
    {
      "IMC_BACKUP_SUC", " * INFO * Sauvegarde des m\u00e9tadonn\u00e9es du destinataire \u00e0 l'aide de remtool r\u00e9ussie."
    },
    {
      "IMC_PSADDNODE", " * INFO * Param\u00e9trage de la r\u00e9plication LDAP \u00e0 l'aide de remtool..."
    },
    {
      "IMC_PSADDNODE_SUC", " * INFO * Param\u00e9trage de la r\u00e9plication LDAP r\u00e9ussi."
    },
    {
      "IMC_SVRMODE", "* INFO * Mise \u00e0 jour du mode(rw) sur le serveur de r\u00e9plique destinataire..."
    },
    {
      "IMC_SVRMODE_SUC", "* INFO * Mise \u00e0 jour du mode du serveur de r\u00e9plique destinataire vers le mode lecture/\u00e9criture r\u00e9ussie."
    },
    {
      "IMC_BDASSSO", " * INFO * Sauvegarde de DasUrlBase et SSO..."
    },
    {
      "IMC_RDASSSO", " * INFO * Restauration de DasUrlBase et SSO..."
    },
    {
      "IMC_BOOTSTRAP", " * INFO * D\u00e9marrage de l'op\u00e9ration Bootstrap..."
    },
    {
      "IMC_BOOTSTRAP_OC", " * INFO * Op\u00e9ration Bootstrap sur 'cn=oraclecontext' termin\u00e9e"
    },
    {
      "IMC_BOOTSTRAP_IN", " * INFO * Op\u00e9ration Bootstrap en cours"
    },
    {
      "IMC_BOOTSTRAP_DONE", " * INFO * Op\u00e9ration Bootstrap termin\u00e9e"
    },
    {
      "IMC_BOOTSTRAP_INFO",
      " * INFO * Pour plus d'informations sur l'op\u00e9ration Bootstrap, "+
      "consultez le journal de serveur de r\u00e9plication, "+
      "$ORACLE_HOME/ldap/log/oidrepld<inst#>.log"
    },
    {
      "IMC_LDAP", " * INFO * Configuration de gestion des identit\u00e9s pour la r\u00e9plication LDAP termin\u00e9e."
    },
    {
      "IMC_ASR", " * INFO * Configuration de la gestion des identit\u00e9s pour la r\u00e9plication ASR termin\u00e9e."
    },
    {
      "IMC_SSL", " * INFO * Tentative d'action Bind SSL..."
    },
    {
      "IMC_RDAS_SUC", " * INFO * Restauration d'orcldasurlbase DAS r\u00e9ussie."
    },
    {
      "IMC_RSSO_SUC", " * INFO * Restauration de l'entr\u00e9e SSO r\u00e9ussie."
    },
    {
      "IMC_RDAS_NF", " * INFO * Aucune valeur orcldasurlbase DAS \u00e0 restaurer."
    },
    {
      "IMC_RSSO_NF", " * INFO * Aucune entr\u00e9e SSO \u00e0 restaurer."
    },
    {
      "IMC_RCONN", " * INFO * Cha\u00eene de connexion de BdD de la r\u00e9plique="
    },
    {
      "IMC_PROCESS_START", " * INFO * D\u00e9marrer le processus pour"
    }
  };
}
