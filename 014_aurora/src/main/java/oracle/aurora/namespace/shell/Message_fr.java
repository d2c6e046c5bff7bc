/*
 * Supplies the French text for the session shell's tool banners and error messages as a Java
 * resource bundle. Under the ResourceBundle naming rule, the base name plus the "_fr" suffix means
 * ResourceBundle.getBundle picks this class for a French locale when asked for
 * oracle.aurora.namespace.shell.Message. All text sits in one static two-column array. getContents
 * hands that array to ListResourceBundle, which builds a key-to-value lookup from it when it is
 * first needed. Keys come in two styles: a fully qualified tool class name followed by .version,
 * .usage, .help or .description, and upper-case message identifiers whose values are templates
 * with numbered placeholders.
 */
package oracle.aurora.namespace.shell;

import java.util.ListResourceBundle;

/**
 * getContents is the only method ListResourceBundle requires a subclass to supply. Key lookup, key
 * listing and fallback to a parent bundle are inherited. If a key is not in this table, the lookup
 * goes on to whatever parent bundle getBundle attached. If no bundle in the chain has the key,
 * getString throws MissingResourceException. Every value here is a String, so getString, not just
 * getObject, works for each key the table holds.
 */
public class Message_fr extends ListResourceBundle
{
   /**
    * Each row is a {key, value} pair. Lookup goes by the exact, case-sensitive key string, so a
    * row's position has no effect, and an entry such as Connect.version can sit apart from its
    * group. Templates with placeholders read like java.text.MessageFormat patterns. Formatting
    * CANNOT_MOVE with "a", "b" and "x" gives "Déplacement impossible de a vers b : x". In those
    * patterns a doubled quote prints one apostrophe, so NOT_A_DIRECTORY with "/tmp" reads "/tmp
    * n'est pas un répertoire". The help texts use embedded \n breaks and runs of spaces to line up
    * option columns, so editing them changes the printed layout. The final modifier fixes only the
    * array reference; the rows themselves can still be changed.
    */
   static final Object[][] contents = {

    {"oracle.aurora.namespace.shell.ShellClient.version","1.0"},
    {"oracle.aurora.namespace.shell.ShellClient.usage","Syntaxe : sess_sh [-user username -password password] -service serviceURL [options]"},
    {"oracle.aurora.namespace.shell.ShellClient.help","sess_sh [options]\nOptions :\n    -h, -help                       imprimer ce message\n    -v, -version                    imprimer les informations de version\n    -d, -describe                   imprimer la description\n    @<script> [args...]             exécuter les commandes à partir du fichier script\n    -c,-command commande [args...]   exécuter une commande et quitter\n    -batch                          exécuter en mode silencieux\n    -u,-user username               nom utilisateur\n    -p,-password password           mot de passe\n    -role role                      rôle\n    -s, -service serviceURL         URL du protocole et serveur à utiliser \n    -ssl                            si SSL doit être utilisé ou non\n    -iiop                           utiliser le protocole IIOP standard pour GIOP \n    -useServiceName                 utiliser le nom de service à la place de l'identificateur de service \n    -credsFile <fichier>                utiliser le fichier indiqué contenant les infos d'identification et de connexion \n    -proxy <hôte>:<port>            utiliser le port d'hôte indiqué en tant que proxy pour les connexions HTTP\nque l'URL peut utiliser : GIOP (sess_iiop://...), HTTP (http://...) ou JDBC (jdbc:oracle:...)\n"},
    {"oracle.aurora.namespace.shell.ShellClient.description","Shell orienté session pour Aurora\nLe répertoire est l'espace de noms de la session Aurora\nFournit un shell pour la gestion de cet espace de noms, ainsi que pour\nla publication et la republication d'objets dans l'espace de noms.\nL'espace de noms stocke les informations de configuration de la plupart des services Java et stocke d'autres objets représentant notamment CORBA, EJB et des servlets."},

//---------------------------------------------------------------------------
// Strings used by Shell
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Shell.version","1.0"},
    {"WELCOME_MESSAGE","--Shell de session--\n--tapez \"help\" sur la ligne de commande pour obtenir de l''aide"},
    {"SHELL_COMMAND_HELP", "Format des commandes : <commande> [arg1, arg2...]\nCommandes intrinsèques :\n    exit           quitter le shell\n    help           imprimer ce message\n    help  cmd           imprimer le message d'aide de la commande\n    version        imprimer des informations sur la version\n    version cmd         imprimer des informations sur la version de la commande\n    connect URL         effectuer une connexion au serveur via l'URL\n    whoami              imprimer l'utilisateur de connexion de la session\nn    pwd            imprimer le répertoire de travail\n    cd [dir]             changer de répertoire de travail\n    echo [args...]      imprimer les arguments \n    ls args...             lister le répertoire\n    ln args...             lier le nom\n    chmod args...          modifier les droits de lecture, d'écriture ou d'exécution sur un objet\n    chown args...          changer de propriétaire d'objet\n    mkdir args...          créer un répertoire\n    mv args...             déplacer un objet ou un répertoire vers un autre emplacement\n    rm args...             supprimer un objet ou un répertoire\n    bind args...           lier une référence à l'espace de noms\n    java args...           exécuter la méthode \"main\" dans une classe java\n    setenv prop val     définir une propriété dans l'environnement\n    env [prop]            imprimer l'environnement en cours ou seulement la valeur de la propriété\n    alias [nom] [commandes] associer le nom à un script des commandes\n     @< file> [args...]         exécuter les commandes dans un fichier script\n"},

//---------------------------------------------------------------------------
// Strings used by Ls
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Ls.version","1.0"},
    {"oracle.aurora.namespace.shell.Ls.usage","Syntaxe : ls [options] [rép]"},
    {"oracle.aurora.namespace.shell.Ls.help","Lister un répertoire dans l'espace de noms de la session\nSyntaxe : ls [rép]\nOptions :\n    -l                     imprimer des informations détaillées\n    -R                     lister de façon récursive les sous-répertoires détectés\n    -dir                   Si un argument est un répertoire, lister uniquement son nom (pas son contenu) ; est souvent utilisé avec -l pour obtenir le statut d'un répertoire (voir -ld)\n    -ld                    imprimer des informations détaillées sur le nom\n    -lR                    répertorier de façon récursive des informations détaillées sur les sous-répertoires détectés\n    -h, -help              imprimer ce message\n    -v, -version           imprimer des informations sur la version\n    -d, -describe          imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Ls.description","Lister un répertoire dans l'espace de noms de la session\n"},


//---------------------------------------------------------------------------
// Strings used by Mv
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Mv.version","1.0"},
    {"oracle.aurora.namespace.shell.Mv.usage","Syntaxe : mv from to"},
    {"oracle.aurora.namespace.shell.Mv.help","Déplacer un objet d'un emplacement à un autre dans l'espace de noms de la session\n"},
    {"oracle.aurora.namespace.shell.Mv.description","Déplacer un objet d'un emplacement à un autre dans l'espace de noms de la session\n"},

//---------------------------------------------------------------------------
// Strings used by Mkdir
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Mkdir.version","1.0"},
    {"oracle.aurora.namespace.shell.Mkdir.usage","Syntaxe : mkdir [options] [rép]"},
    {"oracle.aurora.namespace.shell.Mkdir.help","Créer un répertoire dans l'espace de noms de la session\nSyntaxe : mkdir [rép]\n       Crée un répertoire si son répertoire parent existe\nOptions :\n    -h, -help                imprimer ce message\n    -path, -p                Créer tous les sous-répertoires\n"},
    {"oracle.aurora.namespace.shell.Mkdir.description","Créer un répertoire dans l'espace de noms de la session\n"},

//---------------------------------------------------------------------------
// Strings used by BindReference
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.BindReference.version","1.0"},
    {"oracle.aurora.namespace.shell.BindReference.usage","Syntaxe : bind <nom> [-context] [-rebind] -c <nom_de_classe> [-f <factory>] [-l <URL>] [<-binary | -string> <nom_de_type> <contenu>)*"},
    {"oracle.aurora.namespace.shell.BindReference.help","Lier une référence dans l'espace de noms de la session\nSyntaxe : bind [-context] [-rebind] nom -c <nom_classe> -f <factory> [-l <URL>] (<-binary | -string> <nom_type> <contenu>)*\nOptions :\n    <nom>                   Nom de la référence à lier\n    -context                 Lier cette référence en tant que référence à javax.naming.Context\n                             lequel peut participer à une association d'espace de noms\n    -rebind                  Imposer la liaison si le nom est déjà lié\n    -c, -class <nom_classe>   Nom de classe qualifié complet de la référence\n    -f, -factory <factory>   Nom de classe qualifié complet du factory\n    -l, -location <URL>      URL de l'emplacement du factory\n    -binary <nom_type> <contenu>\n                             Elément de données de l'adresse de référence binaire\n    -string <nom_type> <contenu>\n                             Elément de données de l'adresse de référence de type chaîne\n    -h, -help                imprimer ce message\n    -v, -version                 imprimer des informations sur la version\n    -d, -describe                imprimer la description\n\nOptions depuis la ligne de commande : \n    -user username           nom utilisateur\n    -password password       mot de passe\n    -role role               rôle\n    -service serviceURL      sess_iiop du service Aurora/ORB\n"},
    {"oracle.aurora.namespace.shell.BindReference.description","Lier une référence dans l'espace de noms de la session\n"},

//---------------------------------------------------------------------------
// Strings used by Rm
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Rm.version","1.0"},
    {"oracle.aurora.namespace.shell.Rm.usage","Syntaxe : rm [-r] nom  [options]"},
    {"oracle.aurora.namespace.shell.Rm.help","Supprimer un répertoire nommé ou un objet publié\nSyntaxe : rm [-r] nom\nOptions :\n    -r, -recurse             supprimer de façon récursive le répertoire nommé\n    -h, -help                imprimer ce message\n    -v, -version                 imprimer des informations sur la version\n    -d, -describe                imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Rm.description","Supprimer un répertoire nommé ou un objet publié"},

//---------------------------------------------------------------------------
// Strings used by Ln
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Ln.version","1.0"},
    {"oracle.aurora.namespace.shell.Ln.usage","Syntaxe : ln [-symbolic] from [to]"},
    {"oracle.aurora.namespace.shell.Ln.help","Etablir un lien dans l'espace de noms entre un emplacement et un autre\nSyntaxe : ln from [to]\nArguments :\n    -symbolic, -s   créer une lien symbolique (logiciel)\n    from            nom de lien\n    to              Nom du lien de destination (facultatif). S'il n'est pas indiqué,\n                    le lien est nommé dans le répertoire de travail\n                    (le dernier nom \"from\" est attribué)."},
    {"oracle.aurora.namespace.shell.Ln.description","Lier un nom à un autre emplacement dans l'espace de noms"},

//---------------------------------------------------------------------------
// Strings used by Java
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Java.version","1.0"},
    {"oracle.aurora.namespace.shell.Java.usage","Syntaxe : java [-schema schéma] class [arg1 arg2 ...]"},
    {"oracle.aurora.namespace.shell.Java.help","Exécuter la méthode statique \"main\" dans une classe java\nSyntaxe : java [-schema schéma] [arg1 arg2 ...]\nOptions :\n    -schema schéma           fournir le schéma dans lequel la classe est résolue\n    -h, -help                imprimer ce message\n     -v, -version                 imprimer des informations sur la version\n    -d, -describe                  imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Java.description","Exécuter dans la session la méthode statique main(String[] args) d'une classe java.\nCette commande fonctionne comme le programme \"java\" de jdk, exécutant\nla méthode statique main d'une classe nommée dans la session. Les arguments facultatifs\nsont transmis sous forme de chaînes à la méthode main."},

//---------------------------------------------------------------------------
// Strings used by Chmod
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Chmod.version","1.0"},
    {"oracle.aurora.namespace.shell.Chmod.usage","Syntaxe : chmod [-R] <+/-rwx> schéma,schéma,... ObjectName"},
    {"oracle.aurora.namespace.shell.Chmod.help","Modifier les droits de lecture, d'écriture ou d'exécution sur un objet\nSyntaxe : chmod [-R] <+/-rwx> schéma,schéma,... ObjectName\nOptions :\n    -R                       appliquer chmod de façon récursive à tous les sous-répertoires et à tous les objets liés\n    +/-rwx schéma,schéma,... ajouter ou supprimer des schémas aux fins de lecture, d'écriture ou d'exécution\n    -h, -help                imprimer ce message\n    -v, -version             imprimer des informations sur la version\n    -d, -describe            imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Chmod.description","Modifier les droits d'un objet"},

//---------------------------------------------------------------------------
// Strings used by chown
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Chown.version","1.0"},
    {"oracle.aurora.namespace.shell.Chown.usage","Syntaxe : chown [options] nom de schéma"},
    {"oracle.aurora.namespace.shell.Chown.help","Changer de propriétaire d'objet\nSyntaxe : chown [options] nom de schéma\nOptions :\n    -R                       appliquer chown de façon récursive à tous les sous-répertoires et à tous les objets liés\n    -h, -help                imprimer ce message\n    -v, -version             imprimer des informations sur la version\n    -d, -describe            imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Chown.description","Changer de propriétaire d'objet"},

//---------------------------------------------------------------------------
// Strings used by Publish
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Publish.version","1.0"},
    {"oracle.aurora.namespace.shell.Publish.usage","Syntaxe : publish [options] nom_objet nom_classe [helper]"},
    {"oracle.aurora.namespace.shell.Publish.help","Publier un objet\nSyntaxe : publish [options] nom_objet nom_classe [helper]\nOptions :\n    -g,  -grant schéma, schéma, ...         ajouter des schémas de lecture/exécution au nouvel objet\n    -rg, -rG, -recursiveGrant schéma, ...   ajouter des schémas de lecture/exécution au nouvel objet et au répertoire\n    -resolver                               spéc. de résolution à utiliser lors de la recherche des classes\n    -republish                              remplacer l'objet existant, le cas échéant\n    -idl fichier_idl                           Nom du fichier IDL contenant l'IDL pour l'objet à publier ; une fois indiqué, l'IDL est publié dans l'IFR \n    -replaceIDL                             remplacer l'IDL s'il est déjà publié dans l'IFR ; valide si l'option -idl est également indiquée \n    -h, -help                               imprimer ce message\n    -v,  -version                           imprimer des informations sur la version\n    -d, -describe                           imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Publish.description","Publier un objet"},

//---------------------------------------------------------------------------
// Strings used by Republish
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Republish.version","1.0"},
    {"oracle.aurora.namespace.shell.Republish.usage","Syntaxe : republish [options] nom_objet nom_classe [helper]"},
    {"oracle.aurora.namespace.shell.Republish.help","Republier un objet ; équivalent de publier -republish ...\nSyntaxe : republier [options] nom_objet nom_classe [helper]\nOptions :\n    -g,  -grant schéma, schéma, ...         ajouter des schémas de lecture/exécution au nouvel objet\n    -rg, -rG, -recursiveGrant schéma, ...   ajouter des schémas de lecture/exécution au nouvel objet et au sous-répertoire\n    -resolver                               spéc. de résolution à utiliser lors de la recherche des classes\n    -idl fichier_idl                           Le nom du fichier IDL contenant l'IDL pour l'objet à publier ; lorsqu'il est indiqué, l'IDL est publié dans l'IFR \n    -replaceIDL                             remplacer l'IDL s'il est déjà publié dans l'IFR ; valide si l'option -idl est également indiquée \n    -h, -help                               imprimer ce message\n    -v, -version                            imprimer des informations sur la version\n    -d, -describe                           imprimer la description\n"},
    {"oracle.aurora.namespace.shell.Republish.description","Republier un objet"},

//---------------------------------------------------------------------------
// Strings used by Connect
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.Republish.version","1.0"},
    {"oracle.aurora.namespace.shell.Connect.usage","Syntaxe : connect [options]"},
    {"oracle.aurora.namespace.shell.Connect.help","Connecter le shell client à un service\nSyntaxe : connect [options] \nOptions :\n    -u,  -user               établir la connexion à l'aide de l'ID utilisateur indiqué\n    -p,  -password           établir la connexion à l'aide du mot de passe indiqué\n    -role role               rôle\n    -ssl                     si SSL doit être utilisé\n    -iiop                    utiliser le protocole IIOP standard pour GIOP \n    -useServiceName          utiliser le nom de service plutôt que l'identificateur de service \n    -credsFile <fichier>         utiliser le fichier indiqué contenant les infos d'identification et de connexion \n    -h, -help                imprimer ce message\n    -v, -version             imprimer des informations sur la version\n    -d, -describe            imprimer la description\n    -s, -service serviceURL  URL du protocole et du serveur à utiliser \n    -proxy <hôte>:<port>     utiliser le port d'hôte indiqué en tant que proxy pour les connexions HTTP\nserviceURL peut utiliser GIOP (sess_iiop://...), HTTP (http://...) ou JDBC (jdbc:oracle:...)\n"},
    {"oracle.aurora.namespace.shell.Connect.description","Connecter le shell client à un service"},

//---------------------------------------------------------------------------
// Strings used by RegEp
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.RegEp.version","1.0"},
    {"oracle.aurora.namespace.shell.RegEp.usage","Syntaxe : regep -pres présentation -host nom_hôte/adresse -port num_port [ -listener adr_module_écoute -ssl -persistent ]"},
    {"oracle.aurora.namespace.shell.RegEp.help","Inscrire un point d'extémité dynamique\nSyntaxe : regep -pres présentation -host nom_hôte/adresse -port num_port [ -listener addr_module_écoute -ssl -persistent ]\n    -pres présentation        Chaîne de la présentation que le point d'extrémité doit desservir \n    -host nom_hôte/adresse    nom d'hôte (ou adresse IP) du point d'extrémité \n    -port num_port         numéro du port d'écoute du point d'extrémité \n    -listener addr_module_écoute  adresse du module d'écoute (au format TNS), où ce point d'extrémité doit être inscrit. Si cette adresse n'est pas indiquée, le module d'écoute local est utilisé.\n    -ssl                      Indique qu'il s'agit d'un point d'extrémité d'écoute SSL \n    -persistent               Indique que ce point d'extrémité est de type persistant (c'est-à-dire qu'il sera réinscrit automatiquement lors des cycles arrêt/démarrage de la base de données. \n    -h, -help                  imprimer de message\n    -v, -version               imprimer des informations sur la version\n    -d, -describe              imprimer la description\n"},
    {"oracle.aurora.namespace.shell.RegEp.description","Inscrire un point d'extrémité dynamique"},

//---------------------------------------------------------------------------
// Strings used by UnregEp
//---------------------------------------------------------------------------

    {"oracle.aurora.namespace.shell.UnregEp.version","1.0"},
    {"oracle.aurora.namespace.shell.UnregEp.usage","Syntaxe : unregep -pres présentation -host nom_hôte/adresse -port num_port"},
    {"oracle.aurora.namespace.shell.UnregEp.help","Désinscription d'un point d'extrémité dynamique\nSyntaxe : unregep -pres présentation -host nom_hôte/addresse -port num_port \n    -pres présentation        Chaîne de la présentation que le point d'extrémité dessert \n    -host nom_hôte/adresse    nom d'hôte (ou adresse IP) du point d'extrémité \n    -port num_port         numéro du port d'écoute du point d'extrémité \n    -delete                   Supprimer ce point d'extrémité de la liste des points d'extrémité persistants \n    -h, -help                  imprimer de message\n    -v, -version               imprimer des informations sur la version\n    -d, -describe              imprimer la description\n"},
    {"oracle.aurora.namespace.shell.UnregEp.description","Désinscription d'un point d'extrémité dynamique"},



    {"oracle.aurora.namespace.shell.Connect.version","1.0"},

//---------------------------------------------------------------------------
// Strings used by RealmTool
//---------------------------------------------------------------------------

    {"oracle.aurora.mts.http.security.RealmTool.version","1.0"},
    {"oracle.aurora.mts.http.security.RealmTool.usage","syntaxe :\nrealm\nrealm list -webservice <webserviceRoot>\nrealm echo [0|1]\nrealm secure -s <servletContextPath>\nrealm map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\nrealm publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\nrealm user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\nrealm group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\nrealm parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\nrealm perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\\n"},
    {"oracle.aurora.mts.http.security.RealmTool.description","Gérer plusieurs aspects de la sécurité HTTP"},
    {"oracle.aurora.mts.http.security.RealmTool.help","    -h, -help                  imprimer ce message\n    -v, -version               imprimer des informations sur la version\n    -d, -describe              imprimer la description\nCommandes : \n    list -webservice <webserviceRoot>\n       Répertorier tous les realms pour un domaine donné\n    echo [0|1]\n       Activer ou désactiver l'impression\n    secure -s <servletContextPath>\n       Créer l'entrée de servlet de sécurité 'httpSecurity'\n    map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n       Gérer la correspondance entre les chemins relatifs et les schémas de protection\n    publish -webservice <webserviceRoot> [-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]]\n       Gérer les realms à la racine de service indiquée\n    user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n       Gérer les utilisateurs dans le realm nommé (non pris en charge par tous les types de realm)\n    group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n       Gérer les groupes dans le realm nommé (non pris en charge par tous les types de realm)\n    parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n       Gérer l'adhésion du groupe\n    perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\n       Gérer les autorisations déclarées pour un compte utilisateur dans un realm\n"},


    {"CANNOT_CD", "Changement impossible du répertoire de travail : {0}"},
    {"NOT_A_DIRECTORY", "{0} n''est pas un répertoire"},
    {"CANNOT_CREATE_OBJECT", "Création impossible de l''objet : {0}"},
    {"CANNOT_INSTANTIATE_TOOL", "Création impossible de l''instance de l''outil : {0} - cause : {1}"},
    {"NO_PERMISSION_TO_CREATE_OBJECT", "Vous n''êtes pas autorisé à créer l''objet {0}"},
    {"NO_PERMISSION_TO_REPUBLISH_OBJECT", "Vous n''êtes pas autorisé à republier l''objet {0}"},
    {"CANNOT_CREATE_DIRECTORY", "Création impossible du répertoire : {0}"},
    {"INVALD_NAME", "{0} n''est pas un nom valide"},
    {"INVALID_DIRECTORY", "{0} n''est pas un répertoire"},
    {"NAMING_EXCEPTION", "{0} : {1}"},
    {"CANNOT_REMOVE_CURRENT_DIRECTORY", "suppression impossible du répertoire en cours"},
    {"CANNOT_REMOVE", "suppression impossible de {0} : {1}"},
    {"CANNOT_CHOWN", "changement de propriétaire (chown) impossible de {0} : {1}"},
    {"CANNOT_LIST", "listage impossible de {0} : {1}"},
    {"CANNOT_CHMOD", "changement de mode (chmod) impossible de {0} : {1}"},
    {"MUST_USE_RECURSE", "utilisez \"-r\" pour supprimer le répertoire \"{0}\""},
    {"MISSING_USERNAME", "Nom utilisateur non indiqué"},
    {"DR_MEMORY", "Direct readout. Dr. Memory"},
    {"CANNOT_MOVE", "Déplacement impossible de {0} vers {1} : {2}"},
    {"MOVE_ERROR", "mv : {0} est un répertoire"},
    {"CANNOT_LINK", "Liaison impossible de {0} à {1} : {2}"},
    {"EXECUTIONER_ERROR", "erreur lors de l''appel de {0} : {1}"},
    {"EXECUTIONER_NOT_FOUND", "serveur d''exécution Java distant introuvable : {0}"},
    {"CANNOT_CONNECT", "Connexion impossible au service : {0}"},
    {"NOT_CONNECTED", "Connecté à aucun service !"},
    {"INVALID_NAME", "Résolution impossible du nom : {0}"},
    {"NOT_AN_EXECUTABLE_OBJECT", "objet non exécutable : {0}"},
    {"NOT_FOUND", "introuvable : {0}"},
    {"INVALID_SERVICE_URL", "L''URL de service n''est pas valide : {0}"},
    {"MISSING_GRANT_SCHEMAS", "Les schémas auxquels les droits doivent être accordés sont absents"},
    {"MISSING_SCHEMA", "Schéma absent"},
    {"NO_PERMISSION", "Aucune autorisation : {0}"},
    {"DEPLOYEJB_NOT_FOUND", "Localisation impossible du serveur de déploiement EJB : {0}"},
    {"LOADJAVA_NOT_FOUND", "Localisation impossible du serveur LoadJava : {0}"},
    {"INVALID_USERNAME_PASSWORD", "Connexion impossible à la session. Nom utilisateur/mot de passe non valide."},
    {"CLASS_NOT_FOUND", "Classe introuvable : {0}"},
    {"CANNOT_CREATE_CONTEXT", "Création impossible du contexte {1} dans {0} : {2}"},
    {"CANNOT_GET_GROUP", "Obtention impossible du groupe de propriétés {1} pour {0} : {2}"},
    {"CANNOT_GET_PROPERTIES", "Obtention impossible des propriétés de {0} : {1}"},
    {"CANNOT_SET_GROUP", "Définition impossible du groupe de propriétés {1} pour {0} : {2}"},
    {"CANNOT_SET_PROPERTIES", "Définition impossible des propriétés de {0} : {1}"},
    {"CANNOT_REMOVE_ENTRY", "Suppression impossible de la propriété {2} du groupe {1} dans {0}"},
    {"CANNOT_ADD_ENTRY", "Ajout impossible de la propriété {2} au groupe {1} dans {0}"},
    {"NOT_A_CONTEXT", "{0} n''est pas un contexte de servlet"},
    {"CANNOT_BIND_SERVLET", "Liaison impossible du servlet {1} dans {0} : {2}"},
    {"COMMAND_NOT_FOUND", "Commande {0} introuvable sur le chemin {1}"},
    {"INVALID_OBJECT", "L''objet {0} est Null : état non valide"},
    {"NO_SUCH_USER", "L''utilisateur {0} n''existe pas. Les noms utilisateur sont dépendants des majuscules et des minuscules."},
    {"GRANTEE_EXIST_NOT", "l''utilisateur \"{0}\" n''existe pas ou n''a pas obtenu les droits d''accès. Les noms utilisateur et les rôles sont dépendants des majuscules et des minuscules."},
    {"CONFLICTING_SCHEMA", "Vous ne pouvez pas indiquer à la fois -schema flag et <schema>:<classname"},
    {"SCHEMA_NOT_EXIST", "Le schéma indiqué {0} n''existe pas. Le nom de schéma est dépendant des majuscules et des minuscules."},
    {"IFR_FAIL_MESSAGE", "Impossible de remplir IFR"},
    {"MISSING_IDL_FILE_NAME", "Nom de fichier IDL absent."},
    {"MISSING_RESOLVER", "Valeur de résolution absente"},
    {"INVALID_RESOLVER", "Résolution indiquée non valide"},
    {"MISSING_PRESENTATION", "Chaîne de présentation absente"},
    {"MISSING_HOST", "hôte absent"},
    {"MISSING_PORT", "no de port absent"},
    {"MISSING_LISTENER", "Adresse de module d'écoute absent"},
    {"NO_PERMISSION_FOR_DYN_REG", "Aucun droit d'inscription/désinscription de point d'extrémité"},
    {"UNREG_FAILED", "Echec de désinscription"},
    {"REG_FAILED", "Echec d'inscription"},
    {"DELETE_FAILED", "Echec de suppression du point d'extrémité de la liste persistante"},
    {"INVALID_ARGUMENTS", "Arguments transmis non valides"},
    {"SETENV_USAGE", "setenv prop val :     définit la propriété, dans l'environnement, à la valeur indiquée ou supprime la propriété si la valeur n'est pas indiquée"},
    {"MISSING_CLASS_NAME", "Nom de classe absent"},
    {"MISSING_FACTORY_NAME", "Nom de classe de factory absent"},
    {"MISSING_FACTORY_URL", "URL de l'emplacement de la classe de factory absente"},
    {"MISSING_REFERENCE_TYPE", "Nom de type de référence absent"},
    {"MISSING_REFERENCE_CONTENT", "Contenu de référence absent"},
    {"INVALID_BINARY_REFADDR", "Le format du contenu de référence binaire n'est pas valide.  Format valide : 0xAFDEF8FF... (octets de données hexadécimales, précédés de \"0x\""},
    {"MUST_BE_HEX_BYTES", "Le format du contenu de référence binaire doit contenir des octets hexadécimaux. Les octets hexadécimaux comportent deux chiffres"}

  };

  /**
   * ListResourceBundle calls this when it first needs its lookup table, rather than client code
   * calling it for single messages. Its keys must be non-null Strings, and each value must be an
   * object the callers expect; here every value is a String.
   */
  public Object[][] getContents() {
    // This returns the static array itself, so every instance of this bundle reads the same rows.
    // Any change made to the array through this reference is seen by all of them.
    return contents;
  }
}
