/*
 * Supplies the shell's user-facing text as a Java resource bundle. A fixed table pairs String keys
 * with text of two kinds: the version, usage, help and description text of each shell command and
 * tool, and error and status templates. ListResourceBundle calls getContents to obtain that table
 * and answers key lookups from it. The single static array is therefore the only state, and adding
 * a message means adding one row. Templates carry numbered placeholders such as {0} for a
 * formatter to fill in. Help and usage strings embed newline escapes and space padding that set
 * their printed layout.
 */
package oracle.aurora.namespace.shell;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means only getContents has to be supplied; the base class loads the
 * pairs into its own key lookup and answers getString and getObject from it. A key that is absent
 * here, and absent from any parent bundle, makes getString throw MissingResourceException rather
 * than return null. When the bundle is obtained through ResourceBundle.getBundle under its base
 * name, this class acts as the default bundle, and a locale-specific bundle found for the same
 * base name takes precedence for the keys it defines.
 */
public class Message extends ListResourceBundle
{
  /**
   * Each row is a two-element pair: the first element is the String key and the second is the
   * text. The base class rejects a null key or value with NullPointerException when it loads the
   * table. Lookups go by key, not position, so rows may sit in any order, such as the Connect
   * version row placed after the RegEp and UnregEp rows. Keys come in two shapes: a fully
   * qualified class name followed by .version, .usage, .help or .description, and upper-case names
   * for messages and error templates. Being static final fixes only the array reference; the rows
   * themselves stay writable arrays.
   */
  static final Object[][] contents = {
    {"oracle.aurora.namespace.shell.ShellClient.version" , "1.0"},
    {"oracle.aurora.namespace.shell.ShellClient.usage"   , "Usage: sess_sh [-user username -password password] -service serviceURL [options]"},
    {"oracle.aurora.namespace.shell.ShellClient.help"    , "sess_sh [options]\nOptions:\n    -h, -help                       print out this message\n    -v, -version                    print out version information\n    -d, -describe                   print out description\n    @<script> [args...]             execute the commands from the script file\n    -c,-command command [args...]   execute one command and exit\n    -batch                          excute silently\n    -u,-user username               username\n    -p,-password password           password\n    -role role                      role\n    -s, -service serviceURL         the URL of the protocol and server to use \n    -ssl                            whether SSL is to be used or not\n    -iiop                           use regular IIOP protocol for GIOP \n    -useServiceName                 use service name instead of service identifier \n    -credsFile < file>                use the specified file containing the credentials \n    -proxy <host>:<port>            use the specified host port as the proxy for HTTP connections\nthe URL may use GIOP (sess_iiop://...), HTTP (http://...), or JDBC (jdbc:oracle:...)\n"},
    {"oracle.aurora.namespace.shell.ShellClient.description" , 
"A session oriented shell for Aurora\nThe directory is the name space of the Aurora session\nProvides a shell for managing this namespace, as well\nas publishing and republishing objects to the namespace\nThe namespace stores the configuration information for most java services and\nalso stores other objects representing CORBA, EJBs, Servlets, etc."
    },

    {"oracle.aurora.namespace.shell.Shell.version" , "1.0"},
    { "WELCOME_MESSAGE"               , "--Session Shell--\n--type \"help\" at the command line for help message"},
    {"SHELL_COMMAND_HELP", "Commands are of the format <command> [arg1, ar2...]\nIntrinsic Commands:\n    exit                exit the shell\n    help                prints this message\n    help  cmd           prints help message for command\n    version             print version inforamtion\n    version cmd         print version inforamtion of command\n    connect URL         connects to the server, using the URL\n    whoami              prints out the login user of the session\n    pwd                 print working directory\n    cd [dir]            change working directory\n    echo [args...]      prints arguments \n    ls args...          list directory\n    ln args...          link name\n    chmod args...       change read, write or execute permissions on an object\n    chown args...       change an object''s owner\n    mkdir args...       create a directory\n    mv args...          move an object or directory to another location\n    rm args...          remove an object or directory\n    bind args...        bind a reference into the namespace\n    java args...        execute the \"main\" method on a java class\n    setenv prop val     sets  prop, in the environment to val\n    env [prop]          print the current environment or just the value of prop\n    alias [name] [cmds] associates name with a script of commands \n    @< file> [args...]   execute the commands in a script file\n"},
    {"oracle.aurora.namespace.shell.Ls.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Ls.usage"   ,  "Usage: ls [options] [dir]"},
    {"oracle.aurora.namespace.shell.Ls.help"    , "List a directory in the session namespace\nUsage: ls [dir]\nOptions:\n    -l                     print out detailed information\n    -R                     recursively list subdirectories encountered\n    -dir                   If an argument is a directory, list only its name (not the contents), often used with -l to get the status of a directory (see -ld)\n    -ld                    print detailed information of name\n    -lR                    list recursively the detailed information of the subdirectories encountered\n    -h, -help              print out this message\n    -v, -version           print out version information\n    -d, -describe          print out description\n"},
    {"oracle.aurora.namespace.shell.Ls.description"  , "List a directory in the name space of the session\n"},
    {"oracle.aurora.namespace.shell.Mv.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Mv.usage"   , "Usage: mv from to"},
    {"oracle.aurora.namespace.shell.Mv.help"    , "Move an object from one location to another in the name space of the session\n"},
    {"oracle.aurora.namespace.shell.Mv.description"  , "Move an object from one location to another in the name space of the session\n"},
    {"oracle.aurora.namespace.shell.Mkdir.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Mkdir.usage"   , "Usage: mkdir [options] [dir]"},
    {"oracle.aurora.namespace.shell.Mkdir.help"    , "Make a directory in the session namespace\nUsage: mkdir [dir]\n       Creates 'dir' if it's parent-directory exists\nOptions:\n    -h, -help                print out this message\n    -path, -p                Make all the subdirectories\n"},
    {"oracle.aurora.namespace.shell.Mkdir.description"  , "Make a directory in the name space of the session\n"},
    {"oracle.aurora.namespace.shell.BindReference.version" , "1.0"},
    {"oracle.aurora.namespace.shell.BindReference.usage"   , "Usage: bind <name> [-context] [-rebind] -c <classname> [-f <factory>] [-l <URL>] [<-binary | -string> <type name> <content>)*"},
    {"oracle.aurora.namespace.shell.BindReference.help"    , "Bind a reference in the session namespace\nUsage: bind [-context] [-rebind] name -c <classname> -f <factory> [-l <URL>] (<-binary | -string> <type name> <content>)*\nOptions:\n    <name>                   The name of the reference to bind\n    -context                 Bind this reference as a reference to a javax.naming.Context\n                             which can participate in namespace federation\n    -rebind                  Force binding if name already bound\n    -c, -class <classname>   The fully qualified classname of the reference\n    -f, -factory <factory>   The fully qualified classname of the factory\n    -l, -location <URL>      The URL of the factory location\n    -binary <type name> <content>\n                             A binary reference address data element\n    -string <type name> <content>\n                             A string reference address data element\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n\nOptions from command line: \n    -user username           username\n    -password password       password\n    -role role               role\n    -service serviceURL      the sess_iiop of the Aurora/ORB service\n"},
    {"oracle.aurora.namespace.shell.BindReference.description"   , "Bind a reference in the name space of the session\n"},
    {"oracle.aurora.namespace.shell.Rm.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Rm.usage"   , "Usage: rm [-r] name  [options]"},
    {"oracle.aurora.namespace.shell.Rm.help"    , "Remove a named directory or published object\nUsage: rm [-r] name\nOptions:\n    -r, -recurse             recursively delete the named directory\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n"},
    {"oracle.aurora.namespace.shell.Rm.description"   , "Remove a named directory or published object"},
    {"oracle.aurora.namespace.shell.Ln.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Ln.usage"   , "Usage: ln [-symbolic] from [to]"},
    {"oracle.aurora.namespace.shell.Ln.help"    , "Link from one location in the namespace to another\nUsage: ln from [to]\nArguments:\n    -symbolic, -s   create a symbolic (soft) link\n    from            link name\n    to              The optional link name destination.  If omitted,\n                    the link is named in the working directory, using the\n                    the last name of the from name."},
    {"oracle.aurora.namespace.shell.Ln.description"   , "Link a name to another location in the namespace"},
    {"oracle.aurora.namespace.shell.Java.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Java.usage"   , "Usage: java [-schema schema] class [arg1 arg2 ...]"},
    {"oracle.aurora.namespace.shell.Java.help"    , "Run the \"main\" static method on a java class\nUsage: java [-schema schema] class [arg1 arg2 ...]\nOptions:\n    -schema schema           supply the schema in which the class is resolved\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n"},
    {"oracle.aurora.namespace.shell.Java.description"  , "Execute the main(String[] args) static method of a java class in the session.\nThis command functions just like the \"java\" program of the jdk, executing\nthe static method main of a named class in the session.  The optional arguments\nare passed as strings to the main method."},
    {"oracle.aurora.namespace.shell.Chmod.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Chmod.usage"   , "Usage: chmod [-R] <+/-rwx> schema,schema,... ObjectName"},
    {"oracle.aurora.namespace.shell.Chmod.help"    , "Change read, write or execute rights on an object\nUsage: chmod [-R] <+/-rwx> schema,schema,... ObjectName\nOptions:\n    -R                       recursively apply the chmod to all subdirectories and bound objects\n    +/-rwx schema,schema,... add or subtract schemas from read, write or execute rights\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n"},
    {"oracle.aurora.namespace.shell.Chmod.description"  , "Change an object's permissions"},
    {"oracle.aurora.namespace.shell.Chown.version" , "1.0"},
    {"oracle.aurora.namespace.shell.Chown.usage"   , "Usage: chown [options] schema name"},
    {"oracle.aurora.namespace.shell.Chown.help"    , "Change an object's owner\nUsage: chown [options] schema name\nOptions:\n    -R                       recursively apply the chown to all subdirectories and bound objects\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n"},
    {"oracle.aurora.namespace.shell.Chown.description"  , "Change an object's owner"},
    {"oracle.aurora.namespace.shell.Connect.usage"  , 
"Usage: connect [options]"
    },
    {"oracle.aurora.namespace.shell.Connect.help"    , 
"Connect the client shell to a service\nUsage: connect [options] \nOptions:\n    -u,  -user               connect using the specified user identity\n    -p,  -password           connect using the specified password\n    -role role               role\n    -ssl                     whether SSL is to be used or not\n    -iiop                    use regular IIOP protocol for GIOP \n    -useServiceName          use service name instead of service identifier \n    -credsFile < file>         use the specified file containing the credentials \n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n    -s, -service serviceURL  the URL of the protocol and server to use \n    -proxy <host>:<port>     use the specified host port as the proxy for HTTP connections\nthe serviceURL may use GIOP (sess_iiop://...), HTTP (http://...), or JDBC (jdbc:oracle:...)\n"
    },
    {"oracle.aurora.namespace.shell.Connect.description", "Connect the client shell to a service" },
    {"oracle.aurora.namespace.shell.RegEp.version"  , 
"1.0"
    },
    {"oracle.aurora.namespace.shell.RegEp.usage"    , 
"Usage: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]"
    },
    {"oracle.aurora.namespace.shell.RegEp.help"     , 
"Register a dynamic endpoint\nUsage: regep -pres presentation -host hostname/address -port port_number [ -listener listeners_addr -ssl -persistent ]\n    -pres presentation        Presentation string of the presentation that the endpoint is going to be servicing \n    -host hostname/address    hostname(or ip address) of the endpoint \n    -port port_number         listening port # for the endpoint \n    -listener listeners_addr  listener's address(in TNS address format), where this endpoint is to be registered. If not specified, local listener is used.\n    -ssl                      Indicates that this is an ssl listening endpoint \n    -persistent               Indicates that this endpoint be made persistent (i.e, will be automatically re-registered upon database shutdown/startup cycles. \n    -h, -help                  print out this message\n    -v, -version               print out version information\n    -d, -describe              print out description\n"
    },
    {"oracle.aurora.namespace.shell.RegEp.description"  , "Register a dynamic endpoint" },
    {"oracle.aurora.namespace.shell.UnregEp.version"  , 
"1.0"
    },
    {"oracle.aurora.namespace.shell.UnregEp.usage"    , 
"Usage: unregep -pres presentation -host hostname/address -port port_number"
    },
    {"oracle.aurora.namespace.shell.UnregEp.help"     , 
"Unregister a dynamic endpoint\nUsage: unregep -pres presentation -host hostname/address -port port_number \n    -pres presentation        Presentation string of the presentation that the endpoint is  servicing \n    -host hostname/address    hostname(or ip address) of the endpoint \n    -port port_number         listening port # for the endpoint \n    -delete                   Delete this endpoint from the persistent endpoint list \n    -h, -help                  print out this message\n    -v, -version               print out version information\n    -d, -describe              print out description\n"
    },
    {"oracle.aurora.namespace.shell.UnregEp.description"   , "Unregister a dynamic endpoint" },

    {"oracle.aurora.namespace.shell.Connect.version" , "1.0"},
    {"oracle.aurora.mts.http.security.RealmTool.version" , "1.0"},
    {"oracle.aurora.mts.http.security.RealmTool.usage"   , 
"usage:\nrealm\nrealm list -webservice <webserviceRoot>\nrealm echo [0|1]\nrealm secure -s <servletContextPath> [-osso]\nrealm map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\nrealm publish -webservice <webserviceRoot> [[-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI)]] | [-type OSSO]]\nrealm user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\nrealm group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\nrealm parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\nrealm perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\n"
    },
    {"oracle.aurora.mts.http.security.RealmTool.description" , "Manage many aspects of HTTP Security"},

    {"oracle.aurora.mts.http.security.RealmTool.help" , 
"    -h, -help                  print out this message\n    -v, -version               print out version information\n    -d, -describe              print out description\nCommands: \n    list -webservice <webserviceRoot>\n       List all realms for the given domain\n    echo [0|1]\n       Turn printing on or off\n    secure -s <servletContextPath> [-osso]\n       Create the security servlet entry 'httpSecurity'\n       for HTTP or OSSO authentication/authorization\n    map -s <servletContextPath> [-(add|remove) <path> -scheme <auth>:<realm>]\n       Manage the mapping of relative paths to protection schemes\n    publish -webservice <webserviceRoot> [[-(add|remove) <realmName> [-type (RDBMS | DBUSER | JNDI )]] | [-type OSSO]]\n       Manage realms in the specified service root\n    user -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <userName> [-p <user password>]]\n       Manage users in the named realm (not supported by all realm types)\n    group -webservice <webserviceRoot> -realm <realmName> [-(add|remove) <groupName> [-p <group password>]]\n       Manage groups in the named realm (not supported by all realm types)\n    parent -webservice <webserviceRoot> -realm <realmName> [-group <groupName> [-(add|remove) <principalName>]] [-query <principalName>]\n       Manage group membership\n    perm -webservice <webserviceRoot> -realm <realmName> -s <servletContextPath> -name <principalName> [-path <path> (+|-) <permList>]\n       Manage permissions declared for a principal withinn a realm\n"
     },

    {"oracle.aurora.namespace.shell.BindURL.description" , "Bind an url in the Namespace"},
    {"oracle.aurora.namespace.shell.BindURL.version"   , "1.0"},
    {"oracle.aurora.namespace.shell.BindURL.usage" , "Usage: bindurl <jndi_name> <url_string> [options] "},
    {"oracle.aurora.namespace.shell.BindURL.help" , "Bind an url in the Namespace\nUsage: bindurl <jndi_name> <url_string> [options]\nOptions:\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n    -rebind                  Force binding if name already bound\n    -g, -grant <schema1,schema2...>   add read/execute schmeas to the new object\n    -rg, -recursiveGrant <schema1,schema2...>   add read/execute schmeas to the new object and directory\n\n eg: bindurl /test/test_my_url http://www.site.example" },

    {"oracle.aurora.namespace.shell.BindMailSession.description" , "Bind a mail session in the Namespace"},
    {"oracle.aurora.namespace.shell.BindMailSession.version"   , "1.0"},
    {"oracle.aurora.namespace.shell.BindMailSession.usage" , "Usage: bindms <jndi_name> [-mailFrom | -mf] <mail_from> [-mailUser | -mu] <mail_user> [-mailHost | -mh] <mail_host> [options]"},
    {"oracle.aurora.namespace.shell.BindMailSession.help" , "Bind a mail session in the Namespace.\nUsage: bindms <jndi_name> [-mailFrom | -mf] <mail_from> [-mailUser | -mu] <mail_user> [-mailHost | -mh] <mail_host> [options]\nOptions:\n    -h, -help                print out this message\n    -v, -version             print out version information\n    -d, -describe            print out description\n    -rebind                  Force binding if name already bound\n    -g, -grant <schema1,schema2...>   add read/execute schmeas to the new object\n    -rg, -recursiveGrant <schema1,schema2...>   add read/execute schmeas to the new object and directory\n\n eg: bindms /test/test_my_ms -mailFrom sender@mail.example -mailUser mailuser -mailHost mailhost.example -rebind" },

    {"CANNOT_CD", "Cannot change working directory: {0}"},
    {"NOT_A_DIRECTORY", "{0} is not a directory"},
    {"CANNOT_CREATE_OBJECT" , "Cannot create object: {0}"},
    {"CANNOT_INSTANTIATE_TOOL" , "Unable to create instance of tool: {0} due to {1}" },
    {"NO_PERMISSION_TO_CREATE_OBJECT" , "You do not have permission to create the object {0}" },
    {"NO_PERMISSION_TO_REPUBLISH_OBJECT" , "You do not have permission to republish the object {0}" },
    {"CANNOT_CREATE_DIRECTORY" , "Cannot create directory: {0}"},
    { "INVALD_NAME", "{0} is an invalid name"},
    { "INVALID_DIRECTORY", "{0} is not a directory"},
    {"NAMING_EXCEPTION" , "{0} : {1}"},
    {"CANNOT_REMOVE_CURRENT_DIRECTORY" , "cannot remove the current directory"},
    {"CANNOT_REMOVE" , "cannot remove {0} : {1}"},
    {"CANNOT_CHOWN" , "cannot chown {0} : {1}"},
    { "CANNOT_LIST" , "cannot list {0} : {1}"},
    {"CANNOT_CHMOD" , "cannot chmod {0} : {1}"},
    {"MUST_USE_RECURSE" , "use \"-r\" to remove directory \"{0}\""},
    {"MISSING_USERNAME" , "Username is not supplied" },
    {"MISSING_MAILFROM" , "Missing <mail_from> field" },
    {"MISSING_MAILUSER" , "Missing <mail_user> field" },
    {"MISSING_MAILHOST" , "Missing <mail_host> field" },
    {"DR_MEMORY"       , "Direct readout. Dr. Memory" },
    {"CANNOT_MOVE", "Cannot move {0} to {1} : {2}"},
    { "MOVE_ERROR", "mv: {0} is a directory" },
    { "CANNOT_LINK", "Cannot link {0} to {1} : {2}"},
    { "EXECUTIONER_ERROR" , "error in invocation {0} : {1}"},
    { "EXECUTIONER_NOT_FOUND" , "remote java execution server not found : {0}"},
    {"CANNOT_CONNECT" , "Cannot connect to service: {0}"},
    {"NOT_CONNECTED" , "Not connected to any service!"},
    {"INVALID_NAME" , "Cannot resolve name: {0}"},
    {"NOT_AN_EXECUTABLE_OBJECT" , "object is not executable: {0}"},
    {"NOT_FOUND" , "not found: {0}"},
    {"INVALID_SERVICE_URL" , "The service URL is invalid: {0}"},
    {"MISSING_GRANT_SCHEMAS" , "Missing the schemas to grant to"},
    {"MISSING_SCHEMA" , "Missing the schema"},
    {"NO_PERMISSION" , "No Permission : {0}"},
    {"DEPLOYEJB_NOT_FOUND" , "Cannot locate EJB deployment server: {0}"},
    {"LOADJAVA_NOT_FOUND" , "Cannot locate the LoadJava server: {0}"},
    {"INVALID_USERNAME_PASSWORD", "Cannot login to session.  Invalid username/password."},
    {"CLASS_NOT_FOUND", "Cannot find class: {0}"},
    {"CANNOT_CREATE_CONTEXT", "Cannot create context {1} in {0}: {2}"},
    {"CANNOT_GET_GROUP", "Cannot get property group {1} for {0}: {2}"},
    {"CANNOT_GET_PROPERTIES", "Cannot get properties of {0}: {1}"},
    {"CANNOT_SET_GROUP", "Cannot set property group {1} for {0}: {2}"},
    {"CANNOT_SET_PROPERTIES", "Cannot set properties of {0}: {1}"},
    {"CANNOT_REMOVE_ENTRY", "Cannot remove property {2} from group {1} in {0}"},
    {"CANNOT_ADD_ENTRY", "Cannot add property {2} to group {1} in {0}"},
    {"NOT_A_CONTEXT", "{0} is not a Servlet Context"},
    {"CANNOT_BIND_SERVLET", "Cannot bind servlet {1} in {0}: {2}"},
    {"COMMAND_NOT_FOUND", "Command {0} not found on path {1}"},
    {"INVALID_OBJECT", "The obect {0} is null, which is an invalid state"},
    {"NO_SUCH_USER", "No such database user: {0}. User names are case sensitive."},
    {"GRANTEE_EXIST_NOT", "grantee \"{0}\" does not exist or has not been granted the permissions. User names and roles are case sensitive."},
    {"CONFLICTING_SCHEMA", "Cannot supply both -schema flag and <schema>:<classname form" },
    {"SCHEMA_NOT_EXIST", "The supplied schema {0} does not exist.  The schema name is case sensitive." },

    {"IFR_FAIL_MESSAGE" , "Couldn't populate IFR" },
    {"MISSING_IDL_FILE_NAME" , "IDL file name is missing." },
    {"MISSING_RESOLVER", "Resolver value is missing" },
		{"INVALID_RESOLVER", "Invalid resolver specified" },
		{"MISSING_PRESENTATION", "Presentation string is missing" },
		{"MISSING_HOST", "host is missing" },
		{"MISSING_PORT", "port # is missing" },
		{"MISSING_LISTENER", "Listener address is missing" },
		{"NO_PERMISSION_FOR_DYN_REG", "No permission to register/unregister endpoint" },
		{"UNREG_FAILED", "Unregistering failed" },
		{"REG_FAILED", "Registering failed" },
		{"DELETE_FAILED", "Deleting the endpoint from persistent list failed" },
		{"INVALID_ARGUMENTS", "Invalid arguments passed" },
    {"SETENV_USAGE" , "setenv prop val:     sets  prop, in the environment to val or removes prop if val is not specified"},
    {"MISSING_CLASS_NAME" , "The class name is missing"},
    {"MISSING_FACTORY_NAME" , "The factory class name is missing"},
    {"MISSING_FACTORY_URL" , "The factory class location URL is missing"},
    {"MISSING_REFERENCE_TYPE" , "The reference type name is missing"},
    {"MISSING_REFERENCE_CONTENT" , "The reference content is missing"},
    {"INVALID_BINARY_REFADDR" , "The binary reference content format is invalid.  Valid format is : 0xAFDEF8FF... (Hex data bytes prefixed by \"0x\""},
    {"MUST_BE_HEX_BYTES" , "The binary reference content format must contain hex bytes.  Hex bytes are two digits in length"}
  };

  /**
   * Called by the ListResourceBundle base class to obtain the key/value pairs. It returns the
   * shared static array itself rather than a copy, so every instance of this bundle reports the
   * same table. Callers normally reach these strings through ResourceBundle lookups such as
   * getString with a key like NOT_CONNECTED, which yields "Not connected to any service!" with no
   * placeholders left to fill.
   */
  public Object[][] getContents()
  {
    // Templates in the returned table number their arguments by position, not by where they fall
    // in the sentence. Formatted with java.text.MessageFormat and the arguments "/test", "sub" and
    // "denied", CANNOT_CREATE_CONTEXT reads "Cannot create context sub in /test: denied", because
    // {1} appears before {0}. A placeholder whose argument is not supplied stays as written, so
    // CANNOT_CD formatted with no arguments prints "{0}" literally. Under MessageFormat a single
    // quote starts quoted text, so a literal apostrophe must be doubled, as in the chown line of
    // SHELL_COMMAND_HELP. Strings printed without formatting keep every character exactly as
    // written.
    return contents;
  }
}
