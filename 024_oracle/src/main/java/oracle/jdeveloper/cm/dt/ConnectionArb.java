package oracle.jdeveloper.cm.dt;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This class holds all Connections tool strings that would be localized.
 * The list of keys is partitioned by functional area in sections marked
 * by comments in the list below.
 */
public final class ConnectionArb extends ArrayResourceBundle {

    /**
     * Loaded once, when the class initializes, and shared by every static accessor below. The cast
     * has to succeed. If the bundle found for this class name is not an ArrayResourceBundle, the
     * ClassCastException surfaces as an ExceptionInInitializerError, and every later use of the
     * class fails. Static fields initialize in textual order. The contents table is declared at
     * the bottom of the class, so it is still null while this call runs, and anything that reads
     * getContents() during this call sees null instead of the table.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(ConnectionArb.class.getName(), ConnectionArb.class.getClassLoader());

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_8i = 600;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_9i = 601;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_9i2 = 602;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_10g = 603;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_10gR2 = 604;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_10gR2XE = 605;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_ORACLE_LITE_10g = 606;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_MYSQL_4 = 607;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_MYSQL_5 = 608;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_SQL_SERVER_2k = 609;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_SYBASE_ANYWHERE_9 = 610;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_SYBASE_ENTERPRISE_12 = 611;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_DB2_8 = 612;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_INFORMIX_10 = 613;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_GENERIC_JDBC = 614;

    /**
    * A constant referencing the @localized database driver name.
    */
    public static final int DB_TIMESTEN_6 = 630;

    /**
    * The constant to refer to "/oracle/jdevimpl/runner/run/images/run.png".
    */
    public static final int RUN_SQL_ICON = 18;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/dbconn.png".
    */
    public static final int CONNECTION_ICON = 2;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int CONNECTIONS_ICON = 3;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/constraints.png".
    */
    public static final int CHECK_GIF = 631;

    /**
    * The constant to refer to "/oracle/ide/icons/images/open.png".
    */
    public static final int OPEN_FOLDER_ICON = 632;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int CLOSED_FOLDER_ICON = 633;

    /**
    * The constant to refer to "/oracle/ide/icons/images/filenode.png".
    */
    public static final int LEAF_NODE_ICON = 634;

    /**
    * The constant to refer to "Connection".
    */
    public static final int CONNECTION = 0;

    /**
    * The constant to refer to "Database".
    */
    public static final int CONNECTIONS = 1;

    /**
    * The constant to refer to "Connections Editor".
    */
    public static final int CONNECTIONS_EDITOR = 4;

    /**
    * The constant to refer to "&Properties...".
    */
    public static final int CONNECTIONS_EDIT = 5;

    /**
    * The constant to refer to "New &Connection...".
    */
    public static final int CONNECTIONS_NEW = 6;

    /**
    * The constant to refer to "New &Database Connection...".
    */
    public static final int CONNECTIONS_NEW_DB = 7;

    /**
    * The constant to refer to "New &Application Server Connection...".
    */
    public static final int CONNECTIONS_NEW_IAS = 8;

    /**
    * The constant to refer to "&Delete".
    */
    public static final int CONNECTIONS_DELETE = 9;

    /**
    * The constant to refer to "&Export Connections...".
    */
    public static final int CONNECTIONS_EXPORT = 10;

    /**
    * The constant to refer to "&Import Connections...".
    */
    public static final int CONNECTIONS_IMPORT = 11;

    /**
    * The constant to refer to "&Connect".
    */
    public static final int CONNECTIONS_CBR_CONNECT = 12;

    /**
    * The constant to refer to "D&isconnect".
    */
    public static final int CONNECTIONS_CBR_DISCONNECT = 13;

    /**
    * The constant to refer to "New &PL/SQL Subprogram...".
    */
    public static final int CONNECTIONS_CBR_NEWPLSQL = 14;

    /**
    * The constant to refer to "New &PL/SQL Procedure...".
    */
    public static final int CONNECTIONS_CBR_NEWPROC = 15;

    /**
    * The constant to refer to "New &PL/SQL Package...".
    */
    public static final int CONNECTIONS_CBR_NEWPKG = 16;

    /**
    * The constant to refer to "New &PL/SQL Function...".
    */
    public static final int CONNECTIONS_CBR_NEWFUN = 17;

    /**
    * The constant to refer to "D&atabase".
    */
    public static final int DB_DYNAMIC_MENU_LABEL = 19;

    /**
    * The constant to refer to "Database".
    */
    public static final int DB_MENU_ACTION_CATEGORY = 20;

    /**
    * The constant to refer to "Welcome to the Create Database Connection Wizard".
    */
    public static final int WELCOME_DB_TITLE = 21;

    /**
    * The constant to refer to "Welcome to the Create Application Server Connection Wizard".
    */
    public static final int WELCOME_APPSRV_TITLE = 22;

    /**
    * The constant to refer to "The wizard guides you in the creation of a new connection. You are prompted for specific details about the host including its name, type, and authentication.\n\nClick Next to continue.".
    */
    public static final int WELCOME_TEXT = 23;

    /**
    * The constant to refer to "You have completed creating the connection.".
    */
    public static final int SUMMARY_TITLE = 24;

    /**
    * The constant to refer to "To open your connection, expand the connection node in the Connections Navigator.".
    */
    public static final int SUMMARY_TEXT = 25;

    /**
    * The constant to refer to "&Username:".
    */
    public static final int AUTH_USERNAME = 26;

    /**
    * The constant to refer to "&Password:".
    */
    public static final int AUTH_PASSWORD = 27;

    /**
    * The constant to refer to "&Role:".
    */
    public static final int AUTH_ROLE = 28;

    /**
    * The constant to refer to "&Deploy Password".
    */
    public static final int AUTH_DEPLOY_PW = 29;

    /**
    * The constant to refer to "Specify a username and password to authenticate the connection. To bypass authentication at runtime, select Deploy Password.".
    */
    public static final int AUTH_HINT_TEXT = 30;

    /**
    * The constant to refer to "The connection to {0} could not be opened. The error encountered was:\n{1}".
    */
    public static final int CONNECTION_NODE_CANNOT_CONNECT = 31;

    /**
    * The constant to refer to "&Connection Type:".
    */
    public static final int CTP_CONN_TYPE = 32;

    /**
    * The constant to refer to "C&onnection Name:".
    */
    public static final int CTP_CONN_NAME = 33;

    /**
    * The constant to refer to "The connection name cannot be empty.  Please specify a name.".
    */
    public static final int CTP_NULLNAME = 34;

    /**
    * The constant to refer to "Specify a unique name and type for the connection. The name must be a valid Java identifier.".
    */
    public static final int CTP_HINT_TEXT = 35;

    /**
    * The constant to refer to "H&ost Name:".
    */
    public static final int FTP_HOST = 36;

    /**
    * The constant to refer to "&Port:".
    */
    public static final int FTP_PORT = 37;

    /**
    * The constant to refer to "Enter the host and TCP/IP port for your FTP server.".
    */
    public static final int FTP_HINT_TEXT = 38;

    /**
    * The constant to refer to "&Driver:".
    */
    public static final int OTP_SELDRIVER = 39;

    /**
    * The constant to refer to "H&ost Name:".
    */
    public static final int OTP_HOSTNAME = 40;

    /**
    * The constant to refer to "&JDBC Port:".
    */
    public static final int OTP_JDBCPORT = 41;

    /**
    * The constant to refer to "SID:".
    */
    public static final int OTP_SID = 42;

    /**
    * The constant to refer to "Service Name:".
    */
    public static final int OTP_SERVICENAME = 43;

    /**
    * The constant to refer to "&IIOP Port:".
    */
    public static final int OTP_IIOPPORT = 44;

    /**
    * The constant to refer to "Note: If you are in expert mode, your settings must be changed in the advanced properties".
    */
    public static final int OTP_ADVWARN = 45;

    /**
    * The constant to refer to "&Advanced".
    */
    public static final int OTP_ADV = 46;

    /**
    * The constant to refer to "&Expert Mode".
    */
    public static final int OTP_EXPERT = 47;

    /**
    * The constant to refer to "Enter &Custom JDBC URL:".
    */
    public static final int OTP_ADV_CHK = 48;

    /**
    * The constant to refer to "Specify connection details for the database machine. The database administrator should be able to provide you with this information.".
    */
    public static final int OTP_HINT_TEXT = 49;

    /**
    * The constant to refer to "Please specify a hostname.".
    */
    public static final int OTP_ERROR_HOSTNAME = 50;

    /**
    * The constant to refer to "Please specify a TCP/IP port.".
    */
    public static final int OTP_ERROR_PORT = 51;

    /**
    * The constant to refer to "Please specify an SID.".
    */
    public static final int OTP_ERROR_SID = 52;

    /**
    * The constant to refer to "Please specify a Service name.".
    */
    public static final int OTP_ERROR_SERVICENAME = 53;

    /**
    * The constant to refer to "Oracle8i Lite connections use the ODBC Data Source Name (DSN). Optionally, you may add additional parameters.  Enter the DSN and optional parameters below.".
    */
    public static final int LITE_HINT_TEXT = 54;

    /**
    * The constant to refer to "&Datasource Name:".
    */
    public static final int ODBC_DSN = 55;

    /**
    * The constant to refer to "&Extra Parameters:".
    */
    public static final int ODBC_EXTRA = 56;

    /**
    * The constant to refer to "ODBC Connections require an Data Source Name (DSN).  Optionally, some ODBC DSN's require extra parameters.  Enter the DSN and optional parameters below.".
    */
    public static final int ODBC_HINT_TEXT = 57;

    /**
    * The constant to refer to "&Driver Name:".
    */
    public static final int OTHER_CLASS = 58;

    /**
    * The constant to refer to "&URL:".
    */
    public static final int OTHER_URL = 59;

    /**
    * The constant to refer to "You need a driver name, and JDBC URL to connect using a third party JDBC driver.  Enter the class name and URL below.".
    */
    public static final int OTHER_HINT_TEXT = 60;

    /**
    * The constant to refer to "&New...".
    */
    public static final int OTHER_NEW_DRIVER = 61;

    /**
    * The constant to refer to "The Other JDBC type cannot be used to create connections using the Oracle JDBC driver. Create the connection using the Oracle JDBC connection type instead.".
    */
    public static final int OTHER_ORACLE_DRIVER_ERROR = 62;

    /**
    * The constant to refer to "Type".
    */
    public static final int TP_TYPE_TITLE = 63;

    /**
    * The constant to refer to "Connection type ".
    */
    public static final int TP_TYPE_TIP = 64;

    /**
    * The constant to refer to "Authentication".
    */
    public static final int TP_AUTH_TITLE = 65;

    /**
    * The constant to refer to "Authentication ".
    */
    public static final int TP_AUTH_TIP = 66;

    /**
    * The constant to refer to "Connection".
    */
    public static final int TP_CONN_TITLE = 67;

    /**
    * The constant to refer to "Connection information".
    */
    public static final int TP_CONN_TIP = 68;

    /**
    * The constant to refer to "Test".
    */
    public static final int TP_TEST_TITLE = 69;

    /**
    * The constant to refer to "Test connection".
    */
    public static final int TP_TEST_TIP = 70;

    /**
    * The constant to refer to "JBoss Directory".
    */
    public static final int TP_JBOSS_TITLE = 71;

    /**
    * The constant to refer to "JBoss Directory".
    */
    public static final int TP_JBOSS_TIP = 72;

    /**
    * The constant to refer to "Tomcat Directory".
    */
    public static final int TP_TOMCAT_TITLE = 73;

    /**
    * The constant to refer to "Tomcat Directory".
    */
    public static final int TP_TOMCAT_TIP = 74;

    /**
    * The constant to refer to "EJB Client Connection".
    */
    public static final int TP_EJB_CLIENT_TITLE = 75;

    /**
    * The constant to refer to "EJB client connection information".
    */
    public static final int TP_EJB_CLIENT_TIP = 76;

    /**
    * The constant to refer to "&Test Connection".
    */
    public static final int TEST_TEST = 77;

    /**
    * The constant to refer to "&Cancel Test".
    */
    public static final int TEST_CANCEL = 78;

    /**
    * The constant to refer to "&Status:".
    */
    public static final int TEST_STATUS = 79;

    /**
    * The constant to refer to "Connection Exception".
    */
    public static final int TEST_EXCEPTION = 80;

    /**
    * The constant to refer to "Testing connection...".
    */
    public static final int TEST_STATUS_TESTING = 81;

    /**
    * The constant to refer to "Success!".
    */
    public static final int TEST_STATUS_SUCCESS = 82;

    /**
    * The constant to refer to "Test cancelled".
    */
    public static final int TEST_STATUS_CANCELLED = 83;

    /**
    * The constant to refer to "Cannot leave while testing connection".
    */
    public static final int TEST_CANNOT_LEAVE = 84;

    /**
    * The constant to refer to "Click Test Connection to determine if the information specified successfully establishes a connection with the database.".
    */
    public static final int TEST_HINT_TEXT_DB = 85;

    /**
    * The constant to refer to "Click Test Connection to determine if the information specified successfully establishes a connection with the application server.".
    */
    public static final int TEST_HINT_TEXT_APPSRV = 86;

    /**
    * The constant to refer to "Testing Connection Status".
    */
    public static final int TEST_DIALOG_TITLE = 87;

    /**
    * The constant to refer to "Please wait while JDeveloper tests the connection.".
    */
    public static final int TEST_DIALOG_LABEL = 88;

    /**
    * The constant to refer to "Test Failed.".
    */
    public static final int TEST_TEST_FAILED = 89;

    /**
    * The constant to refer to "Test Canceled.".
    */
    public static final int TEST_TEST_CANCELED = 90;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/WizardImage.gif".
    */
    public static final int WIZARD_IMAGE = 91;

    /**
    * The constant to refer to "Create Database Connection".
    */
    public static final int TITLE_NEW_DB_CONNECTION = 92;

    /**
    * The constant to refer to "Edit Database Connection".
    */
    public static final int TITLE_EDIT_DB_CONNECTION = 93;

    /**
    * The constant to refer to "Create Application Server Connection".
    */
    public static final int TITLE_NEW_APPSRV_CONNECTION = 94;

    /**
    * The constant to refer to "Edit Application Server Connection".
    */
    public static final int TITLE_EDIT_APPSRV_CONNECTION = 95;

    /**
    * The constant to refer to "DBConnection".
    */
    public static final int DEFAULT_DB_CONNECTION_NAME = 96;

    /**
    * The constant to refer to "AppServerConnection".
    */
    public static final int DEFAULT_APPSERVER_CONNECTION_NAME = 97;

    /**
    * The constant to refer to "Connection Error".
    */
    public static final int TITLE_ERROR_CONNECTION_DLG = 98;

    /**
    * The constant to refer to "Connection".
    */
    public static final int TITLE_CONNECTION_PAGE = 99;

    /**
    * The constant to refer to "Ne&w...".
    */
    public static final int BUTTON_NEW = 100;

    /**
    * The constant to refer to "&Edit...".
    */
    public static final int BUTTON_EDIT = 101;

    /**
    * The constant to refer to "Driver:".
    */
    public static final int LABEL_DRIVER = 102;

    /**
    * The constant to refer to "User Name:".
    */
    public static final int LABEL_USERNAME = 103;

    /**
    * The constant to refer to "Connect String:".
    */
    public static final int LABEL_URL = 104;

    /**
    * The constant to refer to "&Connection:".
    */
    public static final int LABEL_CONNECTION = 105;

    /**
    * The constant to refer to "Select the named connection which refers to the database that you want to deploy to.".
    */
    public static final int MESSAGE_CONNECTION_PROMPT = 106;

    /**
    * The constant to refer to "Working...".
    */
    public static final int DEFAULT_PROGRESS_TITLE = 107;

    /**
    * The constant to refer to "Error".
    */
    public static final int ERROR = 108;

    /**
    * The constant to refer to "This deployment profile is not complete.  \nA connection must be specified before deployment can commence.".
    */
    public static final int MESSAGE_ERROR_NULL_CONNECTION = 109;

    /**
    * The constant to refer to "The path to SQL*Plus does not exist.".
    */
    public static final int SQLPLUS_BAD_PATH = 110;

    /**
    * The constant to refer to "S&QL*Plus".
    */
    public static final int SQLPLUS_SQLPLUS = 111;

    /**
    * The constant to refer to "SQL*&Plus Executable:".
    */
    public static final int SQLPLUS_EXECUTABLE = 112;

    /**
    * The constant to refer to "&Run in SQL*Plus".
    */
    public static final int SQLPLUS_RUNWITH = 113;

    /**
    * The constant to refer to "&Browse...".
    */
    public static final int SQLPLUS_BROWSE_TEXT = 114;

    /**
    * The constant to refer to "On Windows, enter the path to the SQL*Plus executable.  On UNIX, you also need to specify the xterm command.  For example: /usr/bin/xterm -e /oracle/bin/sqlplus".
    */
    public static final int SQLPLUS_HINT_TEXT = 115;

    /**
    * The constant to refer to "SQL*Plus Location".
    */
    public static final int SQLPLUS_LOC_DLG_TITLE = 116;

    /**
    * The constant to refer to "Invoking SQL*Plus...".
    */
    public static final int SQLPLUS_INVOKE_MSG = 117;

    /**
    * The constant to refer to "The path to your SQL file exceeds 255 characters in length. SQL*Plus may not be able to correctly run this file. Do you wish to continue anyway?".
    */
    public static final int SQLPLUS_LONG_PATH_ERROR = 118;

    /**
    * The constant to refer to "Path Too Long Warning".
    */
    public static final int SQLPLUS_LONG_PATH_TITLE = 119;

    /**
    * The constant to refer to "An error occurred while saving the connection definitions: {0}".
    */
    public static final int ERROR_SAVING_CONNECTIONS = 120;

    /**
    * The constant to refer to "Error saving connections!".
    */
    public static final int ERROR_SAVING_TITLE = 121;

    /**
    * The constant to refer to "SQL Script".
    */
    public static final int SQL_URLFILTER_TEXT = 122;

    /**
    * The constant to refer to "PL/SQL Source File".
    */
    public static final int PLSQL_URLFILTER_TEXT = 123;

    /**
    * The constant to refer to "Are you sure you want to delete connection \"{0}\"?".
    */
    public static final int MGR_CONFIRM_DEL = 124;

    /**
    * The constant to refer to "Delete Confirmation".
    */
    public static final int MGR_CONFIRM_TITLE = 125;

    /**
    * The constant to refer to "Connection names must be legal Java identifiers".
    */
    public static final int BAD_NAME_ERROR = 126;

    /**
    * The constant to refer to "A connection named {0} already exists.  Replace existing connection with new settings?".
    */
    public static final int CONFIRM_REPLACE_CTN = 127;

    /**
    * The constant to refer to "Confirm Replace".
    */
    public static final int CONFIRM_REPLACE_TITLE = 128;

    /**
    * The constant to refer to "An error occurred while trying to check for an existing connection named {0}.".
    */
    public static final int CONN_NAME_UNKNOWN_ERROR = 129;

    /**
    * The constant to refer to "An application server connection named {0} exists. You must delete this connection before attempting to create a database connection named {0}.".
    */
    public static final int CANNOT_REPLACE_IAS_CTN = 130;

    /**
    * The constant to refer to "A database connection named {0} exists. You must delete this connection before attempting to create an application server connection named {0}.".
    */
    public static final int CANNOT_REPLACE_DB_CTN = 131;

    /**
    * The constant to refer to "&File Name:".
    */
    public static final int IMPEXP_FILE = 132;

    /**
    * The constant to refer to "&Browse...".
    */
    public static final int IMPEXP_BROWSE = 133;

    /**
    * The constant to refer to "Select the file name, and connections to import.".
    */
    public static final int IMPORT_INSTRUCT = 134;

    /**
    * The constant to refer to "Select the file name, and connections to export.".
    */
    public static final int EXPORT_INSTRUCT = 135;

    /**
    * The constant to refer to "Select File to Export".
    */
    public static final int IMPEXP_EXPORT_DLG_TITLE = 136;

    /**
    * The constant to refer to "Select File to Import".
    */
    public static final int IMPEXP_IMPORT_DLG_TITLE = 137;

    /**
    * The constant to refer to "&Connections:".
    */
    public static final int IMPEXP_LABEL = 138;

    /**
    * The constant to refer to "No connections are defined in {0}".
    */
    public static final int IMPORT_NO_CONNS = 139;

    /**
    * The constant to refer to "No connections found".
    */
    public static final int IMPORT_MSG_TITLE = 140;

    /**
    * The constant to refer to "Export Connection Descriptors".
    */
    public static final int EXPORT_TITLE = 141;

    /**
    * The constant to refer to "Import Connection Descriptors".
    */
    public static final int IMPORT_TITLE = 142;

    /**
    * The constant to refer to "*.xml".
    */
    public static final int IMPEXP_XML_FILTER_MASK = 143;

    /**
    * The constant to refer to "XML Files".
    */
    public static final int IMPEXP_XML_FILTER_NAME = 144;

    /**
    * The constant to refer to "*.properties".
    */
    public static final int IMPEXP_PROPS_FILTER_MASK = 145;

    /**
    * The constant to refer to "Properties Files".
    */
    public static final int IMPEXP_PROPS_FILTER_NAME = 146;

    /**
    * The constant to refer to "Import Warning".
    */
    public static final int IMPEXP_IMPORT_WARNING_TITLE = 147;

    /**
    * The constant to refer to "Invalid File".
    */
    public static final int IMPEXP_BAD_FILE_TITLE = 148;

    /**
    * The constant to refer to "\"{0}\" is a directory, Please select a file.".
    */
    public static final int IMPEXP_NEED_FILE_ERROR = 149;

    /**
    * The constant to refer to "\"{0}\" is not a valid export destination. Please select an XML file.".
    */
    public static final int IMPEXP_BAD_FILE_ERROR = 150;

    /**
    * The constant to refer to "\"{0}\" is not a valid export destination. The file cannot be written.".
    */
    public static final int IMPEXP_CANNOT_WRITE_ERROR = 151;

    /**
    * The constant to refer to "The destination file \"{0}\" already exists. Do you want to replace it?".
    */
    public static final int IMPEXP_EXISTING_FILE_WARNING = 152;

    /**
    * The constant to refer to "File Exists".
    */
    public static final int IMPEXP_EXISTING_FILE_TITLE = 153;

    /**
    * The constant to refer to "Export Completed".
    */
    public static final int IMPEXP_EXPORT_SUCCESS_TITLE = 154;

    /**
    * The constant to refer to "The selected connections were successfully exported to \"{0}\".".
    */
    public static final int IMPEXP_EXPORT_SUCCESS_TEXT = 155;

    /**
    * The constant to refer to "An expected error was encountered trying to export the connections.".
    */
    public static final int IMPEXP_EXPORT_FAILURE = 156;

    /**
    * The constant to refer to "An expected error was encountered trying to import the connections.".
    */
    public static final int IMPEXP_IMPORT_FAILURE = 157;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/explain.png".
    */
    public static final int EXPLAIN_SQL_ICON = 158;

    /**
    * The constant to refer to "Enter SQL Statement:".
    */
    public static final int ENTER_SQL_STATEMENT = 159;

    /**
    * The constant to refer to "Results:".
    */
    public static final int RESULTS = 160;

    /**
    * The constant to refer to "Explain Plan Results".
    */
    public static final int EXPLAIN = 161;

    /**
    * The constant to refer to "&SQL Worksheet".
    */
    public static final int SQL_VIEWER_NAME = 162;

    /**
    * The constant to refer to "Select the connection you wish to use from the list, or create a new connection.".
    */
    public static final int SQL_VIEWER_CONNECTION_CHOICE_LABEL = 163;

    /**
    * The constant to refer to "Select Connection".
    */
    public static final int SQL_VIEWER_CONNECTION_CHOICE_TITLE = 164;

    /**
    * The constant to refer to "not used".
    */
    public static final int SQL_VIEWER_ICON = 165;

    /**
    * The constant to refer to "Error Opening Connection".
    */
    public static final int SQLVIEWER_ERROR_TITLE = 166;

    /**
    * The constant to refer to "Command completed successfully".
    */
    public static final int CMD_COMPLETED = 167;

    /**
    * The constant to refer to "1 row affected.".
    */
    public static final int ONE_ROW_AFFECTED = 168;

    /**
    * The constant to refer to "{0} rows affected.".
    */
    public static final int ROWS_AFFECTED = 169;

    /**
    * The constant to refer to "Working...".
    */
    public static final int WORKING = 170;

    /**
    * The constant to refer to "Execute SQL Statement ".
    */
    public static final int EXECUTE_TOOLTIP = 171;

    /**
    * The constant to refer to "Execute Explain Plan".
    */
    public static final int EXPLAIN_TOOLTIP = 172;

    /**
    * The constant to refer to "No explain plan details".
    */
    public static final int EXPLAIN_NO_DETAIL = 173;

    /**
    * The constant to refer to "No SQL statement entered.".
    */
    public static final int EXECUTE_NO_STATEMENT = 174;

    /**
    * The constant to refer to "&Execute SQL Statement".
    */
    public static final int EXECUTE_MENUITEM = 175;

    /**
    * The constant to refer to "E&xecute Explain Plan".
    */
    public static final int EXPLAIN_MENUITEM = 176;

    /**
    * The constant to refer to "SQL &History".
    */
    public static final int HISTORY_MENUITEM = 177;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/history.png".
    */
    public static final int HISTORY_ICON = 178;

    /**
    * The constant to refer to "SQL History".
    */
    public static final int HISTORY_TOOLTIP = 179;

    /**
    * The constant to refer to "&Filter Text:".
    */
    public static final int HISTORY_DIALOG_LABEL = 180;

    /**
    * The constant to refer to "&Apply Filter".
    */
    public static final int HISTORY_DIALOG_BUTTON = 181;

    /**
    * The constant to refer to "SQL History List".
    */
    public static final int HISTORY_DIALOG_TITLE = 182;

    /**
    * The constant to refer to "&Previous SQL Statements:".
    */
    public static final int HISTORY_PREVIOUS_STMTS = 183;

    /**
    * The constant to refer to "Row".
    */
    public static final int RS_MODEL_ROW_COLUMN = 184;

    /**
    * The constant to refer to "PK".
    */
    public static final int TABLE_PK = 185;

    /**
    * The constant to refer to "Name".
    */
    public static final int TABLE_NAME = 186;

    /**
    * The constant to refer to "Type".
    */
    public static final int TABLE_TYPE = 187;

    /**
    * The constant to refer to "Size".
    */
    public static final int TABLE_SIZE = 188;

    /**
    * The constant to refer to "Scale".
    */
    public static final int TABLE_SCALE = 189;

    /**
    * The constant to refer to "Not NULL".
    */
    public static final int TABLE_NOT_NULL = 190;

    /**
    * The constant to refer to "&Table Viewer".
    */
    public static final int TABLE_VIEWER = 191;

    /**
    * The constant to refer to "not used".
    */
    public static final int TABLE_VIEWER_ICON = 192;

    /**
    * The constant to refer to "Structure".
    */
    public static final int STRUCTURE = 193;

    /**
    * The constant to refer to "Data".
    */
    public static final int DATA = 194;

    /**
    * The constant to refer to "Columns".
    */
    public static final int COLUMNS = 195;

    /**
    * The constant to refer to "Constraints".
    */
    public static final int CONSTRAINTS = 196;

    /**
    * The constant to refer to "Indexes".
    */
    public static final int INDICES = 197;

    /**
    * The constant to refer to "Yes".
    */
    public static final int YES = 198;

    /**
    * The constant to refer to "No".
    */
    public static final int NO = 199;

    /**
    * The constant to refer to "Error Fetching Data".
    */
    public static final int DATA_FETCH_ERROR_TITLE = 200;

    /**
    * The constant to refer to "Name".
    */
    public static final int COLUMN_NAME = 201;

    /**
    * The constant to refer to "Value".
    */
    public static final int COLUMN_VALUE = 202;

    /**
    * The constant to refer to "Operation".
    */
    public static final int EXPLAIN_OPERATION = 203;

    /**
    * The constant to refer to "Cost".
    */
    public static final int EXPLAIN_COST = 204;

    /**
    * The constant to refer to "Cardinality".
    */
    public static final int EXPLAIN_CARDINALITY = 205;

    /**
    * The constant to refer to "Bytes".
    */
    public static final int EXPLAIN_BYTES = 206;

    /**
    * The constant to refer to "Optimizer".
    */
    public static final int EXPLAIN_OPTIMIZER = 207;

    /**
    * The constant to refer to "Search Columns".
    */
    public static final int EXPLAIN_SEARCH_COLUMNS = 208;

    /**
    * The constant to refer to "Other Tag".
    */
    public static final int EXPLAIN_OTHER_TAG = 209;

    /**
    * The constant to refer to "Partition Start".
    */
    public static final int EXPLAIN_PARTITION_START = 210;

    /**
    * The constant to refer to "Partition Stop".
    */
    public static final int EXPLAIN_PARTITION_STOP = 211;

    /**
    * The constant to refer to "Partition Id".
    */
    public static final int EXPLAIN_PARTITION_ID = 212;

    /**
    * The constant to refer to "Other".
    */
    public static final int EXPLAIN_OTHER = 213;

    /**
    * The constant to refer to "Distribution".
    */
    public static final int EXPLAIN_DISTRIBUTION = 214;

    /**
    * The constant to refer to "A PLAN_TABLE is required to access the explain plan, but it does not exist. Do you want to create a PLAN_TABLE?".
    */
    public static final int PLAN_TABLE_DOES_NOT_EXIST_MESSAGE = 215;

    /**
    * The constant to refer to "Explain Plan".
    */
    public static final int PLAN_TABLE_DOES_NOT_EXIST_TITLE = 216;

    /**
    * The constant to refer to "A PLAN_TABLE could not be created.".
    */
    public static final int PLAN_TABLE_CREATE_ERROR = 217;

    /**
    * The constant to refer to "Error Creating PLAN_TABLE".
    */
    public static final int PLAN_TABLE_CREATE_ERROR_TITLE = 218;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_ANDEQU = 219;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_BITMAP1 = 220;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_BITMAP2 = 221;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_CONCATENATION = 222;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_CONNECTBY = 223;

    /**
    * The constant to refer to "/not used".
    */
    public static final int ICON_COUNT = 224;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_DELETEFROM = 225;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_DOMAININDEX = 226;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_FILTER = 227;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_FIRSTROW = 228;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_FIXEDTABLE = 229;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_FORUDATE = 230;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_HASHJOIN = 231;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_INDEX = 232;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_INLISTITER = 233;

    /**
    * The constant to refer to "/not used".
    */
    public static final int ICON_INTERSECTION = 234;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_MERGECARTESIAN = 235;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_MERGEJOIN = 236;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_MINUS = 237;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_NESTEDLOOP = 238;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_NEWOPER = 239;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_PARTITION = 240;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_PARTITIONHASH = 241;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_PARTITIONRANGE = 242;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_PROJECTION = 243;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_REMOTE = 244;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_SEQUENCE = 245;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_SORT = 246;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_SORTJOIN = 247;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_SQL = 248;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_TABLEACCESS = 249;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_UNION = 250;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_UNIONALL = 251;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_UPDATEAT = 252;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/view.png".
    */
    public static final int ICON_VIEW = 253;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/filter.png".
    */
    public static final int ICON_FILTER_BUTTON = 254;

    /**
    * The constant to refer to "not used".
    */
    public static final int ICON_FILTER_ON_BUTTON = 255;

    /**
    * The constant to refer to "not used".
    */
    public static final int SEQ_VIEWER_ICON = 256;

    /**
    * The constant to refer to "Minimum Value".
    */
    public static final int LABEL_MIN_VALUE = 257;

    /**
    * The constant to refer to "Maximum Value".
    */
    public static final int LABEL_MAX_VALUE = 258;

    /**
    * The constant to refer to "Increment By".
    */
    public static final int LABEL_INC_BY = 259;

    /**
    * The constant to refer to "Cycle".
    */
    public static final int LABEL_CYCLE = 260;

    /**
    * The constant to refer to "Ordered".
    */
    public static final int LABEL_ORDERED = 261;

    /**
    * The constant to refer to "Cache Size".
    */
    public static final int LABEL_CACHE_SIZE = 262;

    /**
    * The constant to refer to "Last Value".
    */
    public static final int LABEL_LAST_VALUE = 263;

    /**
    * The constant to refer to "Property".
    */
    public static final int COLUMN_PROPERTY = 264;

    /**
    * The constant to refer to "S&equence Viewer".
    */
    public static final int SEQ_VIEWER = 265;

    /**
    * The constant to refer to "Object &Name:".
    */
    public static final int NEWPLSQL_NAME = 266;

    /**
    * The constant to refer to "Object &Type:".
    */
    public static final int NEWPLSQL_TYPE = 267;

    /**
    * The constant to refer to "Create PL/SQL Subprogram".
    */
    public static final int NEWPLSQL_WIZNAME = 268;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/plsql_proc.png".
    */
    public static final int NEWPLSQL_WIZARD_IMAGE = 269;

    /**
    * The constant to refer to "Duplicate Name".
    */
    public static final int NEWPLSQL_NAMEINUSE_TITLE = 270;

    /**
    * The constant to refer to "The name specified is already in use, please choose another. ".
    */
    public static final int NEWPLSQL_NAMEINUSE = 271;

    /**
    * The constant to refer to "Invalid Name".
    */
    public static final int NEWPLSQL_NAMENOTVALID_TITLE = 272;

    /**
    * The constant to refer to "The name specified is not valid, please choose another.".
    */
    public static final int NEWPLSQL_NAMENOTVALID = 273;

    /**
    * The constant to refer to "Create PL/SQL Package".
    */
    public static final int NEWPLSQL_PACKAGE = 274;

    /**
    * The constant to refer to "Create PL/SQL Function".
    */
    public static final int NEWPLSQL_FUNCTION = 275;

    /**
    * The constant to refer to "Create PL/SQL Procedure".
    */
    public static final int NEWPLSQL_PROCEDURE = 276;

    /**
    * The constant to refer to "Object Type Spec".
    */
    public static final int NEWTYPE_DISPLAY_OBJTYPESPEC = 277;

    /**
    * The constant to refer to "Object Type Spec and Body".
    */
    public static final int NEWTYPE_DISPLAY_OBJTYPEBODY = 278;

    /**
    * The constant to refer to "Table Type".
    */
    public static final int NEWTYPE_DISPLAY_NESTEDTYPE = 279;

    /**
    * The constant to refer to "Array Type".
    */
    public static final int NEWTYPE_DISPLAY_VARRAYTYPE = 280;

    /**
    * The constant to refer to "TYPE {0} AS OBJECT ( a null );".
    */
    public static final int NEWTYPE_PLSQL_OBJTYPESPEC = 281;

    /**
    * The constant to refer to "TYPE BODY {0} AS\nBEGIN\nEND;".
    */
    public static final int NEWTYPE_PLSQL_OBJTYPEBODY = 282;

    /**
    * The constant to refer to "TYPE {0} AS TABLE OF null;".
    */
    public static final int NEWTYPE_PLSQL_NESTEDTYPE = 283;

    /**
    * The constant to refer to "TYPE {0} AS VARRAY(1) OF null;".
    */
    public static final int NEWTYPE_PLSQL_VARRAYTYPE = 284;

    /**
    * The constant to refer to "Package Spec".
    */
    public static final int NEWPLSQL_DISPLAY_PACKAGESPEC = 285;

    /**
    * The constant to refer to "Package Spec and Body".
    */
    public static final int NEWPLSQL_DISPLAY_PACKAGEBODY = 286;

    /**
    * The constant to refer to "Procedure".
    */
    public static final int NEWPLSQL_DISPLAY_PROCEDURE = 287;

    /**
    * The constant to refer to "Function".
    */
    public static final int NEWPLSQL_DISPLAY_FUNCTION = 288;

    /**
    * The constant to refer to "PACKAGE {0} AS\nBEGIN\nEND {0};".
    */
    public static final int NEWPLSQL_PLSQL_PACKAGESPEC = 289;

    /**
    * The constant to refer to "PACKAGE BODY {0} AS\nBEGIN\nEND {0};".
    */
    public static final int NEWPLSQL_PLSQL_PACKAGEBODY = 290;

    /**
    * The constant to refer to "PROCEDURE {0} AS\nBEGIN\nEND {0};".
    */
    public static final int NEWPLSQL_PLSQL_PROCEDURE = 291;

    /**
    * The constant to refer to "FUNCTION {0} RETURN null AS\nBEGIN\nEND {0};".
    */
    public static final int NEWPLSQL_PLSQL_FUNCTION = 292;

    /**
    * The constant to refer to "SQL Script Generated on {0}.".
    */
    public static final int SQL_COMMENT_HEADER = 293;

    /**
    * The constant to refer to "Untitled".
    */
    public static final int UNTITLED = 294;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/sqlFile.png".
    */
    public static final int SQLNODE_GIF = 295;

    /**
    * The constant to refer to "SQL File".
    */
    public static final int SQLFILE_TITLE = 296;

    /**
    * The constant to refer to "SQL file".
    */
    public static final int SQLFILE_TYPE = 297;

    /**
    * The constant to refer to "Compile ".
    */
    public static final int COMPILE_SELECTED = 298;

    /**
    * The constant to refer to "Dro&p".
    */
    public static final int JDBC_BROWSER_DROP = 299;

    /**
    * The constant to refer to "&Refresh".
    */
    public static final int JDBC_BROWSER_REFRESH = 300;

    /**
    * The constant to refer to "&Generate Java...".
    */
    public static final int JDBC_BROWSER_JPUB = 301;

    /**
    * The constant to refer to "Drop Confirmation".
    */
    public static final int JDBC_DROP_CONFIRM_TITLE = 302;

    /**
    * The constant to refer to "Are you sure you want to drop {0} {1}.{2}?".
    */
    public static final int JDBC_DROP_CONFIRM_MSG = 303;

    /**
    * The constant to refer to "Operation failed, unable to drop {0} {1}.{2}.".
    */
    public static final int JDBC_DROP_ERROR_MSG = 304;

    /**
    * The constant to refer to "The {0} {1}.{2} cannot be found. It may have been dropped already.".
    */
    public static final int JDBC_DROP_OBJECT_ALREADY_DROPPED = 305;

    /**
    * The constant to refer to "Object Not Found".
    */
    public static final int JDBC_DROP_TITLE_ALREADY_DROPPED = 306;

    /**
    * The constant to refer to "Are you sure you want to drop user {0}? This will drop the user and all objects owned by the user and cannot be undone.".
    */
    public static final int JDBC_DROP_SCHEMA_CONFIRM_MSG = 307;

    /**
    * The constant to refer to "The user {0} cannot be found. It may have been dropped already.".
    */
    public static final int JDBC_DROP_SCHEMA_ALREADY_DROPPED = 308;

    /**
    * The constant to refer to "User Not Found".
    */
    public static final int JDBC_DROP_TITLE_SCHEMA_ALREADY_DROPPED = 309;

    /**
    * The constant to refer to "Error Performing Drop Object".
    */
    public static final int JDBC_DROP_ERROR_TITLE = 310;

    /**
    * The constant to refer to "New Package &Body".
    */
    public static final int JDBC_BROWSER_CREATE_BODY = 311;

    /**
    * The constant to refer to "The following errors were encountered when creating the {0} {1}:\n\n{2}".
    */
    public static final int JDBC_BROWSER_CREATE_ERRORS = 312;

    /**
    * The constant to refer to "Error Creating {0}".
    */
    public static final int JDBC_BROWSER_CREATE_ERRORS_TITLE = 313;

    /**
    * The constant to refer to "An unexpected error was encountered trying to open the node.".
    */
    public static final int JDBC_BROWSER_ERROR_OPENING_NODE = 314;

    /**
    * The constant to refer to "Error Opening Node".
    */
    public static final int JDBC_BROWSER_ERROR_OPENING_NODE_TITLE = 315;

    /**
    * The constant to refer to "&Filter Text:".
    */
    public static final int FILTER_PANEL_LABEL = 316;

    /**
    * The constant to refer to "Filter Objects".
    */
    public static final int FILTER_PANEL_TITLE = 317;

    /**
    * The constant to refer to "&Show Public Synonyms".
    */
    public static final int FILTER_PANEL_PUB_SYN = 318;

    /**
    * The constant to refer to "Filter Object Types".
    */
    public static final int OBJECT_FILTER_PANEL_TITLE = 319;

    /**
    * The constant to refer to "Select the types of objects that should be displayed for this schema.".
    */
    public static final int OBJECT_FILTER_PANEL_BOILERPLATE = 320;

    /**
    * The constant to refer to "&Available Object Types".
    */
    public static final int OBJECT_FILTER_PANEL_AVAILABLE = 321;

    /**
    * The constant to refer to "Di&splayed Object Types".
    */
    public static final int OBJECT_FILTER_PANEL_DISPLAYED = 322;

    /**
    * The constant to refer to "Select the schemas that you would like to have displayed in the navigator.".
    */
    public static final int FILTER_SCHEMA_BOILERPLATE = 323;

    /**
    * The constant to refer to "&Available Schemas".
    */
    public static final int FILTER_SCHEMA_AVAILABLE = 324;

    /**
    * The constant to refer to "Di&splayed Schemas".
    */
    public static final int FILTER_SCHEMA_DISPLAYED = 325;

    /**
    * The constant to refer to "Filter Schemas".
    */
    public static final int FILTER_SCHEMA_TITLE = 326;

    /**
    * The constant to refer to "Application Server".
    */
    public static final int IASCONNECTIONS = 327;

    /**
    * The constant to refer to "not used".
    */
    public static final int IASCONNECTIONS_ICON = 328;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/apps_conn.png".
    */
    public static final int APPSERVER_CONNECTION_ICON = 329;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int APPSERVER_CONNECTIONS_ICON = 330;

    /**
    * The constant to refer to "OC4J connections use an URL in the format of \"ormi://<hostname>:<port>/\", where <hostname> is the name of your server machine.  The \":<port>\" part is only required when the server does not use the default RMI port (23791).".
    */
    public static final int OC4J_HINT_TEXT = 331;

    /**
    * The constant to refer to "&URL:".
    */
    public static final int OC4J_URL = 332;

    /**
    * The constant to refer to "&Target Web Site:".
    */
    public static final int OC4J_TARGET_WEB_SITE = 333;

    /**
    * The constant to refer to "&Local Directory Where admin.jar for OC4J is Installed:".
    */
    public static final int OC4J_HOME = 334;

    /**
    * The constant to refer to "B&rowse...".
    */
    public static final int OC4J_BROWSE_BUTTON = 335;

    /**
    * The constant to refer to "Specify the Oracle Home directory that contains the OracleAS 10g instance that you would like this connection to represent.".
    */
    public static final int IAS_LOCAL_DCM_PROMPT_TEXT = 336;

    /**
    * The constant to refer to "&Oracle Home Directory".
    */
    public static final int IAS_LOCAL_DCM_ORACLE_HOME_TEXT_FIELD = 337;

    /**
    * The constant to refer to "B&rowse...".
    */
    public static final int IAS_LOCAL_DCM_BROWSE_BUTTON = 338;

    /**
    * The constant to refer to "No Oracle Home directory is specified.".
    */
    public static final int IAS_LOCAL_DCM_EXCEPTION_NO_ORACLE_HOME = 339;

    /**
    * The constant to refer to "The specified Oracle Home directory does not exist.".
    */
    public static final int IAS_LOCAL_DCM_EXCEPTION_ORACLE_HOME_DOES_NOT_EXIST = 340;

    /**
    * The constant to refer to "The specified Oracle Home directory does not contain the DCM component.".
    */
    public static final int IAS_LOCAL_DCM_EXCEPTION_ORACLE_HOME_MISSING_DCM = 341;

    /**
    * The constant to refer to "Choose Oracle Home Containing DCM Component".
    */
    public static final int IAS_LOCAL_DCM_CHOOSE_ORACLE_HOME_TITLE = 342;

    /**
    * The constant to refer to "When deploying, JDeveloper connects to the Oracle Enterprise Manager OC4J instance to issue deployment commands. Enter the host name and HTTP port of the machine running Enterprise Manager, and specify the remote machine's Oracle Home directory containing the target server instance.".
    */
    public static final int IAS_REMOTE_DCM_PROMPT_TEXT = 343;

    /**
    * The constant to refer to "&Enterprise Manager OC4J Host Name:".
    */
    public static final int IAS_REMOTE_DCM_HOST_NAME = 344;

    /**
    * The constant to refer to "Enter&prise Manager OC4J HTTP Port:".
    */
    public static final int IAS_REMOTE_DCM_HTTP_PORT = 345;

    /**
    * The constant to refer to "&Remote Server's Oracle Home Directory:".
    */
    public static final int IAS_REMOTE_DCM_REMOTE_ORACLE_HOME = 346;

    /**
    * The constant to refer to "OC4J &Instance Name (optional):".
    */
    public static final int IAS_REMOTE_DCM_OC4J_INSTANCE_NAME = 347;

    /**
    * The constant to refer to "No Enterprise Manager OC4J host name is specified.".
    */
    public static final int IAS_REMOTE_DCM_NO_HOST_NAME_ERROR = 348;

    /**
    * The constant to refer to "No Enterprise Manager OC4J HTTP port is specified.".
    */
    public static final int IAS_REMOTE_DCM_NO_HTTP_PORT_ERROR = 349;

    /**
    * The constant to refer to "The specified Enterprise Manager OC4J HTTP port ({0}) is invalid.  Please specify a port between 1 and 65535 inclusive.".
    */
    public static final int IAS_REMOTE_DCM_INVALID_PORT_ERROR = 350;

    /**
    * The constant to refer to "No remote Oracle Home directory is specified.".
    */
    public static final int IAS_REMOTE_DCM_NO_REMOTE_ORACLE_HOME_ERROR = 351;

    /**
    * The constant to refer to "(Default User)".
    */
    public static final int CBBASENODE_DEFAULT_USER = 352;

    /**
    * The constant to refer to "Database Connections".
    */
    public static final int CONFIG_PANEL_NAME = 353;

    /**
    * The constant to refer to "&Show all Oracle Schemas".
    */
    public static final int CONFIG_PANEL_SCHEMAS = 354;

    /**
    * The constant to refer to "&Validate date and time default values".
    */
    public static final int CONFIG_PANEL_VALIDATE_DATE_TIME = 355;

    /**
    * The constant to refer to "&Generate PL/SQL Debug Information".
    */
    public static final int CONFIG_PANEL_DEBUGINFO = 356;

    /**
    * The constant to refer to "&Registered JDBC Drivers:".
    */
    public static final int CONFIG_PANEL_DRIVERS = 357;

    /**
    * The constant to refer to "&New".
    */
    public static final int CONFIG_PANEL_NEW_BUTTON = 358;

    /**
    * The constant to refer to "&Delete".
    */
    public static final int CONFIG_PANEL_DELETE_BUTTON = 359;

    /**
    * The constant to refer to "Driver &Class:".
    */
    public static final int DRIVER_PANEL_CLASS = 360;

    /**
    * The constant to refer to "&Library:".
    */
    public static final int DRIVER_PANEL_LIBRARY = 361;

    /**
    * The constant to refer to "Ne&w...".
    */
    public static final int DRIVER_PANEL_NEW_LIBRARY = 362;

    /**
    * The constant to refer to "Native &Path:".
    */
    public static final int DRIVER_PANEL_NATIVE = 363;

    /**
    * The constant to refer to "Native Path".
    */
    public static final int DRIVER_PANEL_NATIVE_TITLE = 364;

    /**
    * The constant to refer to "&Edit...".
    */
    public static final int DRIVER_PANEL_EDIT_PATH = 365;

    /**
    * The constant to refer to "\"{0}\" is not a valid classname.".
    */
    public static final int DRIVER_PANEL_ERROR_CLASS = 366;

    /**
    * The constant to refer to "The path entry \"{0}\" is not valid.".
    */
    public static final int DRIVER_PANEL_ERROR_ENTRY = 367;

    /**
    * The constant to refer to "Register JDBC Driver".
    */
    public static final int DRIVER_PANEL_DLG_TITLE = 368;

    /**
    * The constant to refer to "The driver \"{0}\" is already defined.".
    */
    public static final int DRIVER_PANEL_ERROR_DUP = 369;

    /**
    * The constant to refer to "The Oracle JDBC driver is built in to JDeveloper and cannot be redefined.".
    */
    public static final int DRIVER_PANEL_ORACLE_DRIVER = 370;

    /**
    * The constant to refer to "Ne&w...".
    */
    public static final int DRIVER_SELECTION_PANEL_NEW_BUTTON = 371;

    /**
    * The constant to refer to "&Edit...".
    */
    public static final int DRIVER_SELECTION_PANEL_EDIT_BUTTON = 372;

    /**
    * The constant to refer to "&Library:".
    */
    public static final int DRIVER_SELECTION_PANEL_LIB_LABEL = 373;

    /**
    * The constant to refer to "Classpat&h:".
    */
    public static final int DRIVER_SELECTION_PANEL_PATH_LABEL = 374;

    /**
    * The constant to refer to "Native Path:".
    */
    public static final int DRIVER_SELECTION_PANEL_NATIVE_LABEL = 375;

    /**
    * The constant to refer to "B&rowse...".
    */
    public static final int DRIVER_SELECTION_PANEL_BROWSE_LABEL = 376;

    /**
    * The constant to refer to "Select Library".
    */
    public static final int DRIVER_SELECTION_PANEL_SELECT_LIBRARY = 377;

    /**
    * The constant to refer to "WebLogic Server connections use a host name and port to establish a connection.  An optional target node can also be specified, if the WebLogic server is configured to use named server targets.".
    */
    public static final int WEBLOGIC_HINT_TEXT = 378;

    /**
    * The constant to refer to "P&ath to weblogic.jar Containing WebLogic Client:".
    */
    public static final int WEBLOGIC_HOME = 379;

    /**
    * The constant to refer to "H&ost Name (defaults to \"localhost\" if omitted):".
    */
    public static final int WEBLOGIC_HOST_NAME = 380;

    /**
    * The constant to refer to "&Port (defaults to 7001 if omitted):".
    */
    public static final int WEBLOGIC_PORT = 381;

    /**
    * The constant to refer to "Tar&get Node (required for a server configuration using named targets):".
    */
    public static final int WEBLOGIC_TARGET_NODE = 382;

    /**
    * The constant to refer to "B&rowse...".
    */
    public static final int WEBLOGIC_BROWSE_BUTTON = 383;

    /**
    * The constant to refer to "not used".
    */
    public static final int CORBA_OBJECT_GIF = 384;

    /**
    * The constant to refer to "not used".
    */
    public static final int CORBA_OBJECT_FOLDER_GIF = 385;

    /**
    * The constant to refer to "not used".
    */
    public static final int DOWN_ALL_ARROW_GIF = 386;

    /**
    * The constant to refer to "not used".
    */
    public static final int DOWN_ARROW_GIF = 387;

    /**
    * The constant to refer to "not used".
    */
    public static final int JAVA_GIF = 388;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int JAVA_FOLDER_GIF = 389;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/key.png".
    */
    public static final int KEY_GIF = 390;

    /**
    * The constant to refer to "/oracle/ide/icons/images/delete.png".
    */
    public static final int NO_GIF = 391;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/domain.png".
    */
    public static final int OBJECT_GIF = 392;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int OBJECT_FOLDER_GIF = 393;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/plsql_func.png".
    */
    public static final int PLSQL_FUNCTION_GIF = 394;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int PLSQL_FUNCTION_FOLDER_GIF = 395;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/plsql_package.png".
    */
    public static final int PLSQL_PACKAGE_GIF = 396;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int PLSQL_PACKAGE_FOLDER_GIF = 397;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/plsql_proc.png".
    */
    public static final int PLSQL_PROCEDURE_GIF = 398;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int PLSQL_PROCEDURE_FOLDER_GIF = 399;

    /**
    * The constant to refer to "/oracle/ide/icons/images/filenode.png".
    */
    public static final int JAVA_RESOURCE_GIF = 400;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/schema_folder.png".
    */
    public static final int SCHEMA_GIF = 401;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int SCHEMA_FOLDER_GIF = 402;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/sequence.png".
    */
    public static final int SEQUENCE_GIF = 403;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int SEQUENCE_FOLDER_GIF = 404;

    /**
    * The constant to refer to "not used".
    */
    public static final int SNAPSHOT_GIF = 405;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/synonym.png".
    */
    public static final int SYNONYM_GIF = 406;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int SYNONYM_FOLDER_GIF = 407;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/table.png".
    */
    public static final int TABLE_GIF = 408;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int TABLE_FOLDER_GIF = 409;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/trigger.png".
    */
    public static final int TRIGGER_GIF = 410;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int TRIGGER_FOLDER_GIF = 411;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/plsql_proc.png".
    */
    public static final int BLOCK_GIF = 412;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int BLOCK_FOLDER_GIF = 413;

    /**
    * The constant to refer to "not used".
    */
    public static final int UP_ALL_ARROW_GIF = 414;

    /**
    * The constant to refer to "not used".
    */
    public static final int UP_ARROW_GIF = 415;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/user.png".
    */
    public static final int USER_GIF = 416;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/view.png".
    */
    public static final int VIEW_GIF = 417;

    /**
    * The constant to refer to "/oracle/ide/icons/images/folder.png".
    */
    public static final int VIEW_FOLDER_GIF = 418;

    /**
    * The constant to refer to "/oracle/javatools/icons/images/checkmark.png".
    */
    public static final int YES_GIF = 419;

    /**
    * The constant to refer to "not used".
    */
    public static final int JSERVER_OBJECT = 420;

    /**
    * The constant to refer to "not used".
    */
    public static final int JSERVER_OBJECT_FOLDER = 421;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/index.png".
    */
    public static final int INDEX_GIF = 422;

    /**
    * The constant to refer to "/oracle/jdeveloper/palette/images/column.png".
    */
    public static final int COLUMN_GIF = 423;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/foreignkey.png".
    */
    public static final int FK_GIF = 424;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/database_header.png".
    */
    public static final int SYNONYM_48_PNG = 425;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/database_header.png".
    */
    public static final int SEQUENCE_48_PNG = 426;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/database_header.png".
    */
    public static final int SCHEMA_48_PNG = 427;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/garbg.png".
    */
    public static final int RECYCLEBIN_PNG = 428;

    /**
    * The constant to refer to "Connecting".
    */
    public static final int TITLE_CONNECTING = 429;

    /**
    * The constant to refer to "Connecting to {0}...".
    */
    public static final int MESSAGE_CONNECTING = 430;

    /**
    * The constant to refer to "Error Connecting".
    */
    public static final int ERROR_CONNECTING = 431;

    /**
    * The constant to refer to "Retrieving Objects".
    */
    public static final int TITLE_RETR_INFO = 432;

    /**
    * The constant to refer to "Retrieving object list, please wait...".
    */
    public static final int RETR_INFO = 433;

    /**
    * The constant to refer to "Dropping Object".
    */
    public static final int TITLE_DROPPING = 434;

    /**
    * The constant to refer to "Dropping {0}...".
    */
    public static final int MESSAGE_DROPPING = 435;

    /**
    * The constant to refer to "&Location:".
    */
    public static final int DS_OC4J_LABEL_LOCATION = 436;

    /**
    * The constant to refer to "&Pooled Location:".
    */
    public static final int DS_OC4J_LABEL_POOLED_LOCATION = 437;

    /**
    * The constant to refer to "&XA Location:".
    */
    public static final int DS_OC4J_LABEL_XA_LOCATION = 438;

    /**
    * The constant to refer to "&EJB Location:".
    */
    public static final int DS_OC4J_LABEL_EJB_LOCATION = 439;

    /**
    * The constant to refer to "&Connection:".
    */
    public static final int DS_OC4J_LABEL_CONNECTION = 440;

    /**
    * The constant to refer to "Data Sources".
    */
    public static final int DS_OC4J_TITLE_FOR_PANEL = 441;

    /**
    * The constant to refer to "Create DataSource".
    */
    public static final int DS_OC4J_TITLE_FOR_DIALOG = 442;

    /**
    * The constant to refer to "No Location is specified.".
    */
    public static final int DS_OC4J_ERROR_NO_LOCATION = 443;

    /**
    * The constant to refer to "No Connections are defined".
    */
    public static final int DS_OC4J_ERROR_NO_CONNECTION = 444;

    /**
    * The constant to refer to "DataSource Validation".
    */
    public static final int DS_OC4J_ERROR_TITLE = 445;

    /**
    * The constant to refer to "/oracle/ide/icons/images/inspector.png".
    */
    public static final int ICON_CONNECTION_EXPLORER_PROPERTY = 446;

    /**
    * The constant to refer to "(Unknown)".
    */
    public static final int CONN_EXPLORER_UNKNOWN_TYPE = 447;

    /**
    * The constant to refer to "Type: {0}".
    */
    public static final int CONN_EXPLORER_TYPE = 448;

    /**
    * The constant to refer to "Driver: {0}".
    */
    public static final int CONN_EXPLORER_DRIVER = 449;

    /**
    * The constant to refer to "User: {0}".
    */
    public static final int CONN_EXPLORER_USER = 450;

    /**
    * The constant to refer to "URL: {0}".
    */
    public static final int CONN_EXPLORER_URL = 451;

    /**
    * The constant to refer to "{0} - Connection Explorer".
    */
    public static final int CONN_EXPLORER_ACCESSIBLE_NAME = 452;

    /**
    * The constant to refer to "Webapps Directory: {0}".
    */
    public static final int CONN_EXPLORER_TOMCAT_WEBAPPS_DIR = 453;

    /**
    * The constant to refer to "Deployment Directory: {0}".
    */
    public static final int CONN_EXPLORER_JBOSS_DEPLOY_DIR = 454;

    /**
    * The constant to refer to "Deployment URL: {0}".
    */
    public static final int CONN_EXPLORER_J2EE_DEPLOY_URL = 455;

    /**
    * The constant to refer to "JMX Service URL: {0}".
    */
    public static final int CONN_EXPLORER_J2EE_JMX_URL = 456;

    /**
    * The constant to refer to "&Fetch Size:".
    */
    public static final int RSNAV_FETCH_LABEL = 457;

    /**
    * The constant to refer to "Fetch &Next".
    */
    public static final int RSNAV_FETCH_BUTTON = 458;

    /**
    * The constant to refer to "Fetches the next specified number of rows.".
    */
    public static final int RSNAV_FETCH_TOOLTIP = 459;

    /**
    * The constant to refer to "&Refresh".
    */
    public static final int RSNAV_REFRESH_BUTTON = 460;

    /**
    * The constant to refer to "Refreshes the data.".
    */
    public static final int RSNAV_REFRESH_TOOLTIP = 461;

    /**
    * The constant to refer to "/oracle/ide/icons/images/invalid.png".
    */
    public static final int INVALID_OVERLAY = 462;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/filter_overlay.png".
    */
    public static final int FILTER_OVERLAY = 463;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/publicsynonym.png".
    */
    public static final int PUB_SYN_OVERLAY = 464;

    /**
    * The constant to refer to "not used".
    */
    public static final int SQLPLUS_ICON = 465;

    /**
    * The constant to refer to "/oracle/jdeveloper/resource/images/add16.png".
    */
    public static final int ADD_GIF = 466;

    /**
    * The constant to refer to "/oracle/ide/icons/images/delete.png".
    */
    public static final int REMOVE_GIF = 467;

    /**
    * The constant to refer to "JDeveloper cannot create {0} in the connection {1}.".
    */
    public static final int MSG_UNSUPPORTED_OBJECT = 468;

    /**
    * The constant to refer to "Unsupported Database Operation".
    */
    public static final int MSG_TITLE_UNSUPPORTED_OBJECT = 469;

    /**
    * The constant to refer to "New Se&quence...".
    */
    public static final int NEW_SEQUENCE_MENU = 470;

    /**
    * The constant to refer to "New S&ynonym...".
    */
    public static final int NEW_SYNONYM_MENU = 471;

    /**
    * The constant to refer to "New &Table...".
    */
    public static final int NEW_TABLE_MENU = 472;

    /**
    * The constant to refer to "New &View...".
    */
    public static final int NEW_VIEW_MENU = 473;

    /**
    * The constant to refer to "New &Trigger...".
    */
    public static final int NEW_TRIGGER_MENU = 474;

    /**
    * The constant to refer to "&Filter Objects...".
    */
    public static final int FILTER_OBJECTS = 475;

    /**
    * The constant to refer to "&Apply Filter...".
    */
    public static final int FILTER_SCHEMAS = 476;

    /**
    * The constant to refer to "{0} - PL/SQL Explorer".
    */
    public static final int PLSQL_EXPLORER_ACCESSIBLE_NAME = 477;

    /**
    * The constant to refer to "Application Server Connections".
    */
    public static final int CONNECTIONS_MIGRATION_DESC_APPSERV = 478;

    /**
    * The constant to refer to "Database Connections".
    */
    public static final int CONNECTIONS_MIGRATION_DESC_DB = 479;

    /**
    * The constant to refer to "The connection \"{0}\" specifies an invalid location ({1}). Would you like to reset it to the default location?".
    */
    public static final int CONNECTIONS_MIGRATION_RESET_OC4J_MESSAGE = 480;

    /**
    * The constant to refer to "Reset Connection".
    */
    public static final int CONNECTIONS_MIGRATION_RESET_OC4J_MESSAGE_TITLE = 481;

    /**
    * The constant to refer to "Database Access".
    */
    public static final int DATABASE_ACCESS_GROUP_NAME = 482;

    /**
    * The constant to refer to "Create database connections, browse schemas, and develop online database objects.".
    */
    public static final int DATABASE_ACCESS_GROUP_DESCRIPTION = 483;

    /**
    * The constant to refer to "Application Server Access".
    */
    public static final int APPSERVER_ACCESS_GROUP_NAME = 484;

    /**
    * The constant to refer to "Create application server connections and browse JNDI namespaces.".
    */
    public static final int APPSERVER_ACCESS_GROUP_DESCRIPTION = 485;

    /**
    * The constant to refer to "An error was encountered performing the requested operation:\n\n{0}\nVendor code {1}".
    */
    public static final int SQL_EXCEPTION_MSG = 486;

    /**
    * The constant to refer to "An unknown error was encountered performing the operation.".
    */
    public static final int SQL_EXCEPTION_UNKNOWN_MSG = 487;

    /**
    * The constant to refer to "< &Back".
    */
    public static final int SQL_EXCEPTION_BUTTON_BACK = 488;

    /**
    * The constant to refer to "&Next >".
    */
    public static final int SQL_EXCEPTION_BUTTON_NEXT = 489;

    /**
    * The constant to refer to "Multiple errors were encountered:".
    */
    public static final int DB_EXCEPTION_DESC = 490;

    /**
    * The constant to refer to "An error was encountered:".
    */
    public static final int DB_EXCEPTION_DESC_SINGLE = 491;

    /**
    * The constant to refer to "Packages".
    */
    public static final int PACKAGE_TYPE = 492;

    /**
    * The constant to refer to "Functions".
    */
    public static final int FUNCTIONS_TYPE = 493;

    /**
    * The constant to refer to "Procedures".
    */
    public static final int PROCEDURES_TYPE = 494;

    /**
    * The constant to refer to "Types".
    */
    public static final int OBJECT_TYPE = 495;

    /**
    * The constant to refer to "Tables".
    */
    public static final int TABLES_TYPE = 496;

    /**
    * The constant to refer to "Views".
    */
    public static final int VIEWS_TYPE = 497;

    /**
    * The constant to refer to "Triggers".
    */
    public static final int TRIGGERS_TYPE = 498;

    /**
    * The constant to refer to "Java Classes".
    */
    public static final int JAVA_CLASSES_TYPE = 499;

    /**
    * The constant to refer to "Java Resources".
    */
    public static final int JAVA_RESOURCES_TYPE = 500;

    /**
    * The constant to refer to "Java Sources".
    */
    public static final int JAVA_SOURCES_TYPE = 501;

    /**
    * The constant to refer to "Sequences".
    */
    public static final int SEQUENCES_TYPE = 502;

    /**
    * The constant to refer to "Synonyms".
    */
    public static final int SYNONYMS_TYPE = 503;

    /**
    * The constant to refer to "Schemas".
    */
    public static final int SCHEMAS_TYPE = 504;

    /**
    * The constant to refer to "JNDI Namespace".
    */
    public static final int JNDI_NAMESPACE_TYPE = 505;

    /**
    * The constant to refer to "Indexes".
    */
    public static final int INDEXES_TYPE = 506;

    /**
    * The constant to refer to "Libraries".
    */
    public static final int LIBRARIES_TYPE = 507;

    /**
    * The constant to refer to "Catalogs".
    */
    public static final int CATALOGS_TYPE = 508;

    /**
    * The constant to refer to "Blocks".
    */
    public static final int BLOCKS_TYPE = 509;

    /**
    * The constant to refer to "Columns".
    */
    public static final int COLUMNS_TYPE = 510;

    /**
    * The constant to refer to "Constraints".
    */
    public static final int CONSTRAINTS_TYPE = 511;

    /**
    * The constant to refer to "Foreign Key Constraints".
    */
    public static final int FKS_TYPE = 512;

    /**
    * The constant to refer to "Materialized Views".
    */
    public static final int MATERIALIZED_VIEWS_TYPE = 513;

    /**
    * The constant to refer to "Materialized View Logs".
    */
    public static final int MATERIALIZED_VIEW_LOGS_TYPE = 514;

    /**
    * The constant to refer to "Recycle Bin".
    */
    public static final int RECYCLEBIN = 515;

    /**
    * The constant to refer to "{0}(Spec)".
    */
    public static final int SPEC_FORMAT = 516;

    /**
    * The constant to refer to "{0} BODY".
    */
    public static final int BODY_FORMAT = 517;

    /**
    * The constant to refer to "<DEFAULT>".
    */
    public static final int STRING_DEFAULT_PROMPT = 518;

    /**
    * The constant to refer to "View Properties".
    */
    public static final int MVIEW_EXP_PROPERTIES = 519;

    /**
    * The constant to refer to "Updateable: {0}".
    */
    public static final int MVIEW_EXP_UPDATABLE = 520;

    /**
    * The constant to refer to "Rewrite Enabled: {0}".
    */
    public static final int MVIEW_EXP_REWRITE = 521;

    /**
    * The constant to refer to "Rewrite Capability: {0}".
    */
    public static final int MVIEW_EXP_REWRITE_CAP = 522;

    /**
    * The constant to refer to "Refresh Mode: {0}".
    */
    public static final int MVIEW_EXP_REFRESH_MODE = 523;

    /**
    * The constant to refer to "Refresh Method: {0}".
    */
    public static final int MVIEW_EXP_REFRESH_MTHD = 524;

    /**
    * The constant to refer to "Fast Refreshable: {0}".
    */
    public static final int MVIEW_EXP_FAST_REFRESH = 525;

    /**
    * The constant to refer to "Last Refresh Type: {0}".
    */
    public static final int MVIEW_EXP_LAST_REFRESH_TYPE = 526;

    /**
    * The constant to refer to "Last Refresh Date: {0}".
    */
    public static final int MVIEW_EXP_LAST_REFRESH_DATE = 527;

    /**
    * The constant to refer to "Staleness: {0}".
    */
    public static final int MVIEW_EXP_STALENESS = 528;

    /**
    * The constant to refer to "Master Relations".
    */
    public static final int MVIEW_EXP_MASTERS = 529;

    /**
    * The constant to refer to "Master Relation: {0}".
    */
    public static final int MVIEW_LOG_EXP_MASTER = 530;

    /**
    * The constant to refer to "Rowids Logged: {0}".
    */
    public static final int MVIEW_LOG_EXP_ROWID = 531;

    /**
    * The constant to refer to "Primary Keys Logged: {0}".
    */
    public static final int MVIEW_LOG_EXP_PK = 532;

    /**
    * The constant to refer to "Columns Filtered: {0}".
    */
    public static final int MVIEW_LOG_EXP_FILTERED = 533;

    /**
    * The constant to refer to "Materialized View Structure".
    */
    public static final int EXPLORER_CAPTION_MVIEW = 534;

    /**
    * The constant to refer to "Materialized View Log Structure".
    */
    public static final int EXPLORER_CAPTION_MVIEW_LOG = 535;

    /**
    * The constant to refer to "Relation Structure".
    */
    public static final int EXPLORER_CAPTION_RELATION = 536;

    /**
    * The constant to refer to "Connection Details".
    */
    public static final int EXPLORER_CAPTION_CONN = 537;

    /**
    * The constant to refer to "PL/SQL Structure".
    */
    public static final int EXPLORER_CAPTION_PLSQL = 538;

    /**
    * The constant to refer to "Sequence Structure".
    */
    public static final int EXPLORER_CAPTION_SEQUENCE = 539;

    /**
    * The constant to refer to "Synonym Structure".
    */
    public static final int EXPLORER_CAPTION_SYNONYM = 540;

    /**
    * The constant to refer to "Enter the URL of the RMI server in Oracle9i Application Server. This information is used when looking up EJBs.".
    */
    public static final int IAS_EJB_HINT_LABEL = 541;

    /**
    * The constant to refer to "Enter the URL of the RMI server in Oracle Application Server 10g. This information is used when looking up EJBs.".
    */
    public static final int IAS_EJB_HINT_LABEL_10g = 542;

    /**
    * The constant to refer to "&RMI Server URL:".
    */
    public static final int IAS_EJB_URL_LABEL = 543;

    /**
    * The constant to refer to "RMI &Username:".
    */
    public static final int IAS_EJB_USERNAME_LABEL = 544;

    /**
    * The constant to refer to "RMI &Password:".
    */
    public static final int IAS_EJB_PASSWORD_LABEL = 545;

    /**
    * The constant to refer to "{0} (Default Application)".
    */
    public static final int JNDI_DEFAULT_APP = 546;

    /**
    * The constant to refer to "Enter the location of Tomcat's \"webapps\" directory, where WAR files are placed for deployment.".
    */
    public static final int TOMCAT_HINT_LABEL = 547;

    /**
    * The constant to refer to "&Webapps Directory:".
    */
    public static final int TOMCAT_WEBAPPS_LABEL = 548;

    /**
    * The constant to refer to "&Browse...".
    */
    public static final int TOMCAT_BROWSE_LABEL = 549;

    /**
    * The constant to refer to "No Tomcat webapps directory is specified.".
    */
    public static final int TOMCAT_MISSING_DIR_ERROR = 550;

    /**
    * The constant to refer to "The specified Tomcat webapps directory does not exist.  Do you want to continue anyway?".
    */
    public static final int TOMCAT_DIR_NOT_EXIST_CONFIRM = 551;

    /**
    * The constant to refer to "Directory Does Not Exist".
    */
    public static final int TOMCAT_DIR_NOT_EXIST_TITLE = 552;

    /**
    * The constant to refer to "Enter the location of JBoss's \"deploy\" directory, where JAR, WAR, and EAR files are placed for deployment.".
    */
    public static final int JBOSS_HINT_LABEL = 553;

    /**
    * The constant to refer to "&Deploy Directory:".
    */
    public static final int JBOSS_DEPLOY_LABEL = 554;

    /**
    * The constant to refer to "&Browse...".
    */
    public static final int JBOSS_BROWSE_LABEL = 555;

    /**
    * The constant to refer to "No JBoss deploy directory is specified.".
    */
    public static final int JBOSS_MISSING_DIR_ERROR = 556;

    /**
    * The constant to refer to "The specified JBoss deploy directory does not exist.  Do you want to continue anyway?".
    */
    public static final int JBOSS_DIR_NOT_EXIST_CONFIRM = 557;

    /**
    * The constant to refer to "Directory Does Not Exist".
    */
    public static final int JBOSS_DIR_NOT_EXIST_TITLE = 558;

    /**
    * The constant to refer to "SQL".
    */
    public static final int SQL_DOCUMENT_LABEL = 559;

    /**
    * The constant to refer to "Please provide the host name and RMI port for the OC4J 10.1.3 instance. This information is used to assemble an URL used to create a JMX connection to the server. An additional path may be specified as part of the URL if required; by default, it is not necessary.".
    */
    public static final int JSR88_HINT_LABEL = 560;

    /**
    * The constant to refer to "H&ost Name:".
    */
    public static final int JSR88_HOST_LABEL = 561;

    /**
    * The constant to refer to "RMI &Port:".
    */
    public static final int JSR88_PORT_LABEL = 562;

    /**
    * The constant to refer to "URL P&ath:".
    */
    public static final int JSR88_PATH_LABEL = 563;

    /**
    * The constant to refer to "&Single Instance".
    */
    public static final int JSR88_SINGLEINSTANCE_LABEL = 564;

    /**
    * The constant to refer to "&Group".
    */
    public static final int JSR88_GROUP_LABEL = 565;

    /**
    * The constant to refer to "The hostname must be specified.".
    */
    public static final int JSR88_ERROR_NO_HOST = 566;

    /**
    * The constant to refer to "The port must be specified.".
    */
    public static final int JSR88_ERROR_NO_PORT = 567;

    /**
    * The constant to refer to "Please provide the host name and OPMN port for the OPMN instance and the name of the OC4J instance being managed by OPMN. This information is used to assemble an URL used to create a JMX connection to the server.".
    */
    public static final int OPMN_HINT_LABEL = 568;

    /**
    * The constant to refer to "OPMN &Port:".
    */
    public static final int OPMN_PORT_LABEL = 569;

    /**
    * The constant to refer to "OC4J &Instance Name:".
    */
    public static final int OPMN_INSTANCE_LABEL = 570;

    /**
    * The constant to refer to "The OC4J instance name must be specified.".
    */
    public static final int OPMN_ERROR_NO_INSTANCE = 571;

    /**
    * The constant to refer to "&Start".
    */
    public static final int JSR88_ACTION_START = 572;

    /**
    * The constant to refer to "S&top".
    */
    public static final int JSR88_ACTION_STOP = 573;

    /**
    * The constant to refer to "&Undeploy".
    */
    public static final int JSR88_ACTION_UNDEPLOY = 574;

    /**
    * The constant to refer to "Starting Application".
    */
    public static final int JSR88_START_TITLE = 575;

    /**
    * The constant to refer to "Starting {0}".
    */
    public static final int JSR88_START_MSG = 576;

    /**
    * The constant to refer to "Stopping Application".
    */
    public static final int JSR88_STOP_TITLE = 577;

    /**
    * The constant to refer to "Stopping {0}".
    */
    public static final int JSR88_STOP_MSG = 578;

    /**
    * The constant to refer to "Undeploying Application".
    */
    public static final int JSR88_UNDEPLOY_TITLE = 579;

    /**
    * The constant to refer to "Undeploying {0}".
    */
    public static final int JSR88_UNDEPLOY_MSG = 580;

    /**
    * The constant to refer to "Look for the file in &database connection".
    */
    public static final int CM_SOURCE_FINDER_MANAGER_RADIO_LABEL = 581;

    /**
    * The constant to refer to "Cache size : {0}".
    */
    public static final int DB_EXPLORER_SEQUENCE_CACHESIZE = 582;

    /**
    * The constant to refer to "Start with : {0}".
    */
    public static final int DB_EXPLORER_SEQUENCE_STARTWITH = 583;

    /**
    * The constant to refer to "Max value : {0}".
    */
    public static final int DB_EXPLORER_SEQUENCE_MAXVALUE = 584;

    /**
    * The constant to refer to "Min value : {0}".
    */
    public static final int DB_EXPLORER_SEQUENCE_MINVALUE = 585;

    /**
    * The constant to refer to "Order".
    */
    public static final int DB_EXPLORER_SEQUENCE_ORDER = 586;

    /**
    * The constant to refer to "Cycle".
    */
    public static final int DB_EXPLORER_SEQUENCE_CYCLE = 587;

    /**
    * The constant to refer to "Increment : {0}".
    */
    public static final int DB_EXPLORER_SEQUENCE_INCREMENT = 588;

    /**
    * The constant to refer to "Name based".
    */
    public static final int DB_EXPLORER_SYNONYM_NAME_BASED = 589;

    /**
    * The constant to refer to "Object based".
    */
    public static final int DB_EXPLORER_SYNONYM_OBJECT_BASED = 590;

    /**
    * The constant to refer to "{0} {1}".
    */
    public static final int DB_EXPLORER_SYNONYM_REFERENCE = 591;

    /**
    * The constant to refer to "Recycled Object Structure".
    */
    public static final int RECYCLEBIN_CAPTION = 592;

    /**
    * The constant to refer to "Original Name".
    */
    public static final int RECYCLEDOBJ_ORIG_NAME = 593;

    /**
    * The constant to refer to "Object Type".
    */
    public static final int RECYCLEDOBJ_ORIG_TYPE = 594;

    /**
    * The constant to refer to "Created".
    */
    public static final int RECYCLEDOBJ_CREATE_TIME = 595;

    /**
    * The constant to refer to "Operation".
    */
    public static final int RECYCLEDOBJ_OPERATION = 596;

    /**
    * The constant to refer to "Dropped".
    */
    public static final int RECYCLEDOBJ_DROP_TIME = 597;

    /**
    * The constant to refer to "Can Purge".
    */
    public static final int RECYCLEDOBJ_CAN_PURGE = 598;

    /**
    * The constant to refer to "Can Undrop".
    */
    public static final int RECYCLEDOBJ_CAN_UNDROP = 599;

    /**
    * The constant to refer to "Data updated by another user, cannot update row.".
    */
    public static final int EDITRSM_UPDATE_ERR = 615;

    /**
    * The constant to refer to "Data updated by another user, cannot delete row.".
    */
    public static final int EDITRSM_DELETE_ERR = 616;

    /**
    * The constant to refer to "Illegal format in column {0}.".
    */
    public static final int EDITRSM_FORMAT_ERR = 617;

    /**
    * The constant to refer to "One error saving changes to table {0}:".
    */
    public static final int EDITRS_SING_ERR = 618;

    /**
    * The constant to refer to "{0} errors saving changes to table {1}:".
    */
    public static final int EDITRS_PLUR_ERR = 619;

    /**
    * The constant to refer to "Row {0}: {1}".
    */
    public static final int EDITRS_ROW_ERR = 620;

    /**
    * The constant to refer to "Save was successful.".
    */
    public static final int EDITRS_SAVE_SUCCESS = 621;

    /**
    * The constant to refer to "Data Editor: {0}".
    */
    public static final int EDITRS_LOGTITLE = 622;

    /**
    * The constant to refer to "Rollback was successful.".
    */
    public static final int EDITRS_ROLLBACK_SUCCESS = 623;

    /**
    * The constant to refer to "Insert Row".
    */
    public static final int RDEP_INSERT = 624;

    /**
    * The constant to refer to "Delete Selected Row(s)".
    */
    public static final int RDEP_DELETE = 625;

    /**
    * The constant to refer to "Commit Changes".
    */
    public static final int RDEP_COMMIT = 626;

    /**
    * The constant to refer to "Rollback Changes".
    */
    public static final int RDEP_ROLLBACK = 627;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/commit.png".
    */
    public static final int RDEP_COMMIT_ICON = 628;

    /**
    * The constant to refer to "/oracle/jdeveloper/icons/images/db/rollback.png".
    */
    public static final int RDEP_ROLLBACK_ICON = 629;

    /** 
    * Get a singleton instance of the resource bundle
    * @return the resource bundle
    */
    public static final ArrayResourceBundle getInstance() {
        // Every call returns the same bundle object, the one created in the static field above.
        // Callers must not expect a fresh instance.
        return resources;
    }

    /**
     * The id is a position in the contents table, not a string key. Pass one of the constants
     * declared above, whose value equals the index of its text. For example, CONNECTIONS_NEW is 6,
     * and entry 6 (the seventh) is "New &Connection...". Likewise RUN_SQL_ICON is 18, which is the
     * run.png path that directly follows the four "New &PL/SQL ..." labels at 14 to 17.
     */
    public static String getString(int id) {
        // The lookup is purely positional, so a constant whose value no longer matches its entry's
        // position returns a neighbouring string without any error.
        return resources.getStringImpl(id);
    }

    /**
     * Every entry in the shown table is a String. What character a given id yields is decided by
     * the bundle implementation from that string.
     */
    public static char getChar(int id) {
        // The id follows the same positional rule as getString.
        return resources.getCharImpl(id);
    }

    /**
     * As with getChar, the shown table holds only strings. Any Integer returned comes from the
     * implementation's handling of the string at that index.
     */
    public static Integer getInteger(int id) {
        // The id follows the same positional rule as getString.
        return resources.getIntegerImpl(id);
    }

    /** For internal use only.
     * @return the contents of the resource bundle */    protected Object[] getContents() {
        // This returns the static table itself, not a copy. A write to an element of the returned
        // array changes that slot for every instance of this class and for all the static
        // accessors that read through it.
        return contents;
    }

    /**
     * Array form, for entries with any number of {n} placeholders. For example,
     * JDBC_BROWSER_CREATE_ERRORS ("The following errors were encountered when creating the {0}
     * {1}:\n\n{2}") takes three values in order: the object kind, the object name and the error
     * text. Keep the number of values passed in step with the placeholders in the chosen entry.
     */
    public static String format(int index, Object[] params) {
        // The index is positional, as in getString, and refers to the pattern text before
        // substitution.
        return resources.formatImpl(index, params);
    }

    /**
     * One-value form, for entries that use only {0}. Examples are MGR_CONFIRM_DEL ("Are you sure
     * you want to delete connection \"{0}\"?"), ROWS_AFFECTED ("{0} rows affected.") and
     * MESSAGE_CONNECTING. Some entries repeat {0}, such as CANNOT_REPLACE_IAS_CTN and
     * NEWPLSQL_PLSQL_PACKAGESPEC ("PACKAGE {0} AS\nBEGIN\nEND {0};"). These still take one value,
     * and every occurrence refers to it. Singular text has its own entry: ONE_ROW_AFFECTED (168)
     * holds no placeholder and is read with getString, while ROWS_AFFECTED (169) is formatted
     * here.
     */
    public static String format(int index, Object param1) {
        // The one-value form suits only entries whose highest placeholder is {0}.
        return resources.formatImpl(index, param1);
    }

    /**
     * Two-value form, for entries using {0} and {1}. Examples are CONNECTION_NODE_CANNOT_CONNECT
     * (connection name, then error text), SQL_EXCEPTION_MSG (message, then vendor code) and
     * EDITRS_PLUR_ERR (error count, then table name). Its singular partner EDITRS_SING_ERR has
     * only {0}, the table name. A caller switching on a count of 1 therefore changes both the key
     * and the number of values. CONNECTIONS_MIGRATION_RESET_OC4J_MESSAGE and EDITRS_ROW_ERR also
     * take two values.
     */
    public static String format(int index, Object param1, Object param2) {
        // The two values fill {0} and {1} in the order given.
        return resources.formatImpl(index, param1, param2);
    }

    /**
     * Three-value form, for entries using {0}, {1} and {2}. The drop messages are examples:
     * JDBC_DROP_CONFIRM_MSG, JDBC_DROP_ERROR_MSG and JDBC_DROP_OBJECT_ALREADY_DROPPED. Each reads
     * "{0} {1}.{2}", which is the object kind, then the schema-qualified name split into two
     * values.
     */
    public static String format(int index, Object param1, Object param2, Object param3) {
        // The three values fill {0}, {1} and {2} in the order given.
        return resources.formatImpl(index, param1, param2, param3);
    }

    /**
     * The id should name an entry that holds a resource path. For example, CONNECTION_ICON (2)
     * holds "/oracle/jdeveloper/icons/images/db/dbconn.png". Entries that read "not used", and
     * plain display text, are not paths. Several ids hold the same path, such as the folder.png
     * entry used by CONNECTIONS_ICON, APPSERVER_CONNECTIONS_ICON and the many *_FOLDER_GIF
     * constants. Each keeps its own slot, so they can be changed independently without moving any
     * other index.
     */
    public static Icon getIcon(int id) {
        // The index is positional, as in getString.
        return resources.getIconImpl(id);
    }

    /**
     * The same path rule as getIcon applies, for example WIZARD_IMAGE (91) and
     * NEWPLSQL_WIZARD_IMAGE (269). The only difference is the type returned.
     */
    public static Image getImage(int id) {
        // The index is positional, as in getString.
        return resources.getImageImpl(id);
    }

    private static final Object contents[] = { 
        "Connection", "Database", "/oracle/jdeveloper/icons/images/db/dbconn.png", "/oracle/ide/icons/images/folder.png", "Connections Editor", "&Properties...", "New &Connection...", 
        "New &Database Connection...", "New &Application Server Connection...", "&Delete", "&Export Connections...", "&Import Connections...", 
        "&Connect", "D&isconnect", "New &PL/SQL Subprogram...", "New &PL/SQL Procedure...", "New &PL/SQL Package...", "New &PL/SQL Function...", 
        //Run sql
        "/oracle/jdevimpl/runner/run/images/run.png", 
        //Database Menu    
        "D&atabase", "Database", 
        //Database Wizard   
        "Welcome to the Create Database Connection Wizard", "Welcome to the Create Application Server Connection Wizard", 
        "The wizard guides you in the creation of a new connection. You are prompted for specific details about the host including its name, type, and authentication.\n\nClick Next to continue.", 
        "You have completed creating the connection.", 
        "To open your connection, expand the connection node in the Connections Navigator.", 
        //Auth Page
        "&Username:", "&Password:", "&Role:", "&Deploy Password", "Specify a username and password to authenticate the connection. To bypass authentication at runtime, select Deploy Password.", 
         
        "The connection to {0} could not be opened. The error encountered was:\n{1}", "&Connection Type:", 
        "C&onnection Name:", "The connection name cannot be empty.  Please specify a name.", "Specify a unique name and type for the connection. The name must be a valid Java identifier.", 
        "H&ost Name:", "&Port:", "Enter the host and TCP/IP port for your FTP server.", "&Driver:", "H&ost Name:", "&JDBC Port:", "SID:", "Service Name:", "&IIOP Port:", 
        "Note: If you are in expert mode, your settings must be changed in the advanced properties", "&Advanced", "&Expert Mode", "Enter &Custom JDBC URL:", 
        "Specify connection details for the database machine. The database administrator should be able to provide you with this information.", "Please specify a hostname.", 
        "Please specify a TCP/IP port.", "Please specify an SID.", "Please specify a Service name.", 
        "Oracle8i Lite connections use the ODBC Data Source Name (DSN). Optionally, you may add additional parameters.  Enter the DSN and optional parameters below.", "&Datasource Name:", 
        "&Extra Parameters:", 
        "ODBC Connections require an Data Source Name (DSN).  Optionally, some ODBC DSN's require extra parameters.  Enter the DSN and optional parameters below.", 
        "&Driver Name:", "&URL:", 
        "You need a driver name, and JDBC URL to connect using a third party JDBC driver.  Enter the class name and URL below.", 
        "&New...", "The Other JDBC type cannot be used to create connections using the Oracle JDBC driver. Create the connection using the Oracle JDBC connection type instead.", 
        "Type", "Connection type ", "Authentication", "Authentication ", "Connection", "Connection information", "Test", "Test connection", "JBoss Directory", 
        "JBoss Directory", "Tomcat Directory", "Tomcat Directory", "EJB Client Connection", "EJB client connection information", 
        "&Test Connection", "&Cancel Test", "&Status:", "Connection Exception", "Testing connection...", "Success!", "Test cancelled", "Cannot leave while testing connection", 
        "Click Test Connection to determine if the information specified successfully establishes a connection with the database.", 
        "Click Test Connection to determine if the information specified successfully establishes a connection with the application server.", 
        "Testing Connection Status", "Please wait while JDeveloper tests the connection.", "Test Failed.", "Test Canceled.", 
        "/oracle/jdeveloper/icons/images/db/WizardImage.gif", "Create Database Connection", "Edit Database Connection", "Create Application Server Connection", 
        "Edit Application Server Connection", "DBConnection", "AppServerConnection", "Connection Error", "Connection", "Ne&w...", "&Edit...", "Driver:", "User Name:", 
        "Connect String:", "&Connection:", 
        "Select the named connection which refers to the database that you want to deploy to.", "Working...", "Error", 
        "This deployment profile is not complete.  \nA connection must be specified before deployment can commence.", 
        "The path to SQL*Plus does not exist.", "S&QL*Plus", "SQL*&Plus Executable:", "&Run in SQL*Plus", 
        "&Browse...", 
        "On Windows, enter the path to the SQL*Plus executable.  On UNIX, you also need to specify the xterm command.  For example: /usr/bin/xterm -e /oracle/bin/sqlplus", 
        "SQL*Plus Location", "Invoking SQL*Plus...", "The path to your SQL file exceeds 255 characters in length. SQL*Plus may not be able to correctly run this file. Do you wish to continue anyway?", 
        "Path Too Long Warning", 
        "An error occurred while saving the connection definitions: {0}", "Error saving connections!", "SQL Script", "PL/SQL Source File", 
        "Are you sure you want to delete connection \"{0}\"?", "Delete Confirmation", 
        "Connection names must be legal Java identifiers", "A connection named {0} already exists.  Replace existing connection with new settings?", "Confirm Replace", 
        "An error occurred while trying to check for an existing connection named {0}.", 
        "An application server connection named {0} exists. You must delete this connection before attempting to create a database connection named {0}.", 
        "A database connection named {0} exists. You must delete this connection before attempting to create an application server connection named {0}.", 
        "&File Name:", "&Browse...", 
        "Select the file name, and connections to import.", "Select the file name, and connections to export.", "Select File to Export", "Select File to Import", 
        "&Connections:", "No connections are defined in {0}", "No connections found", "Export Connection Descriptors", "Import Connection Descriptors", "*.xml", 
        "XML Files", "*.properties", "Properties Files", "Import Warning", "Invalid File", "\"{0}\" is a directory, Please select a file.", 
        "\"{0}\" is not a valid export destination. Please select an XML file.", "\"{0}\" is not a valid export destination. The file cannot be written.", 
        "The destination file \"{0}\" already exists. Do you want to replace it?", "File Exists", "Export Completed", 
        "The selected connections were successfully exported to \"{0}\".", "An expected error was encountered trying to export the connections.", 
        "An expected error was encountered trying to import the connections.", "/oracle/jdeveloper/icons/images/db/explain.png", "Enter SQL Statement:", "Results:", 
        "Explain Plan Results", "&SQL Worksheet", "Select the connection you wish to use from the list, or create a new connection.", "Select Connection", 
        "not used", "Error Opening Connection", "Command completed successfully", "1 row affected.", "{0} rows affected.", "Working...", "Execute SQL Statement ", 
        "Execute Explain Plan", "No explain plan details", "No SQL statement entered.", "&Execute SQL Statement", "E&xecute Explain Plan", "SQL &History", 
        "/oracle/jdeveloper/icons/images/db/history.png", "SQL History", "&Filter Text:", "&Apply Filter", "SQL History List", "&Previous SQL Statements:", "Row", "PK", 
        "Name", "Type", "Size", "Scale", "Not NULL", "&Table Viewer", "not used", "Structure", "Data", "Columns", "Constraints", "Indexes", "Yes", "No", 
        "Error Fetching Data", "Name", "Value", "Operation", "Cost", "Cardinality", "Bytes", "Optimizer", "Search Columns", "Other Tag", "Partition Start", 
        "Partition Stop", "Partition Id", "Other", "Distribution", 
        "A PLAN_TABLE is required to access the explain plan, but it does not exist. Do you want to create a PLAN_TABLE?", 
        "Explain Plan", "A PLAN_TABLE could not be created.", "Error Creating PLAN_TABLE", "not used", "not used", "not used", "not used", "not used", 
        "/not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "/not used", "not used", "not used", 
        "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", "not used", 
        "not used", 
        "/oracle/jdeveloper/icons/images/db/view.png", "/oracle/jdeveloper/icons/images/db/filter.png", "not used", "not used", "Minimum Value", 
        "Maximum Value", "Increment By", "Cycle", "Ordered", "Cache Size", "Last Value", "Property", "S&equence Viewer", "Object &Name:", "Object &Type:", 
        "Create PL/SQL Subprogram", "/oracle/jdeveloper/icons/images/db/plsql_proc.png", "Duplicate Name", "The name specified is already in use, please choose another. ", 
        "Invalid Name", "The name specified is not valid, please choose another.", "Create PL/SQL Package", "Create PL/SQL Function", 
        "Create PL/SQL Procedure", "Object Type Spec", "Object Type Spec and Body", "Table Type", "Array Type", "TYPE {0} AS OBJECT ( a null );", 
        "TYPE BODY {0} AS\nBEGIN\nEND;", "TYPE {0} AS TABLE OF null;", "TYPE {0} AS VARRAY(1) OF null;", "Package Spec", "Package Spec and Body", 
        "Procedure", "Function", "PACKAGE {0} AS\nBEGIN\nEND {0};", "PACKAGE BODY {0} AS\nBEGIN\nEND {0};", "PROCEDURE {0} AS\nBEGIN\nEND {0};", 
        "FUNCTION {0} RETURN null AS\nBEGIN\nEND {0};", "SQL Script Generated on {0}.", "Untitled", "/oracle/jdeveloper/icons/images/db/sqlFile.png", "SQL File", 
        "SQL file", "Compile ", "Dro&p", "&Refresh", "&Generate Java...", "Drop Confirmation", "Are you sure you want to drop {0} {1}.{2}?", 
        "Operation failed, unable to drop {0} {1}.{2}.", "The {0} {1}.{2} cannot be found. It may have been dropped already.", "Object Not Found", 
        "Are you sure you want to drop user {0}? This will drop the user and all objects owned by the user and cannot be undone.", 
        "The user {0} cannot be found. It may have been dropped already.", "User Not Found", "Error Performing Drop Object", "New Package &Body", 
        "The following errors were encountered when creating the {0} {1}:\n\n{2}", "Error Creating {0}", "An unexpected error was encountered trying to open the node.", 
        "Error Opening Node", "&Filter Text:", "Filter Objects", "&Show Public Synonyms", "Filter Object Types", 
        "Select the types of objects that should be displayed for this schema.", "&Available Object Types", "Di&splayed Object Types", 
        "Select the schemas that you would like to have displayed in the navigator.", "&Available Schemas", "Di&splayed Schemas", "Filter Schemas", "Application Server", "not used", 
        "/oracle/jdeveloper/icons/images/db/apps_conn.png", "/oracle/ide/icons/images/folder.png", 
        "OC4J connections use an URL in the format of \"ormi://<hostname>:<port>/\", where <hostname> is the name of your server machine.  The \":<port>\" part is only required when the server does not use the default RMI port (23791).", "&URL:", 
        "&Target Web Site:", "&Local Directory Where admin.jar for OC4J is Installed:", "B&rowse...", 
        "Specify the Oracle Home directory that contains the OracleAS 10g instance that you would like this connection to represent.", "&Oracle Home Directory", 
        "B&rowse...", "No Oracle Home directory is specified.", "The specified Oracle Home directory does not exist.", 
        "The specified Oracle Home directory does not contain the DCM component.", "Choose Oracle Home Containing DCM Component", 
        "When deploying, JDeveloper connects to the Oracle Enterprise Manager OC4J instance to issue deployment commands. Enter the host name and HTTP port of the machine running Enterprise Manager, and specify the remote machine's Oracle Home directory containing the target server instance.", 
        "&Enterprise Manager OC4J Host Name:", "Enter&prise Manager OC4J HTTP Port:", "&Remote Server's Oracle Home Directory:", "OC4J &Instance Name (optional):", 
        "No Enterprise Manager OC4J host name is specified.", 
        "No Enterprise Manager OC4J HTTP port is specified.", 
        "The specified Enterprise Manager OC4J HTTP port ({0}) is invalid.  Please specify a port between 1 and 65535 inclusive.", 
        "No remote Oracle Home directory is specified.", "(Default User)", "Database Connections", "&Show all Oracle Schemas", "&Validate date and time default values", 
        "&Generate PL/SQL Debug Information", "&Registered JDBC Drivers:", "&New", "&Delete", "Driver &Class:", "&Library:", "Ne&w...", "Native &Path:", "Native Path", 
        "&Edit...", "\"{0}\" is not a valid classname.", "The path entry \"{0}\" is not valid.", "Register JDBC Driver", "The driver \"{0}\" is already defined.", 
        "The Oracle JDBC driver is built in to JDeveloper and cannot be redefined.", "Ne&w...", "&Edit...", "&Library:", "Classpat&h:", "Native Path:", "B&rowse...", 
        "Select Library", 
        "WebLogic Server connections use a host name and port to establish a connection.  An optional target node can also be specified, if the WebLogic server is configured to use named server targets.", 
        "P&ath to weblogic.jar Containing WebLogic Client:", "H&ost Name (defaults to \"localhost\" if omitted):", "&Port (defaults to 7001 if omitted):", 
        "Tar&get Node (required for a server configuration using named targets):", "B&rowse...", "not used", "not used", "not used", 
        "not used", "not used", "/oracle/ide/icons/images/folder.png", 
        "/oracle/jdeveloper/icons/images/db/key.png", "/oracle/ide/icons/images/delete.png", "/oracle/jdeveloper/icons/images/db/domain.png", 
        "/oracle/ide/icons/images/folder.png", "/oracle/jdeveloper/icons/images/db/plsql_func.png", "/oracle/ide/icons/images/folder.png", 
        "/oracle/jdeveloper/icons/images/db/plsql_package.png", "/oracle/ide/icons/images/folder.png", "/oracle/jdeveloper/icons/images/db/plsql_proc.png", 
        "/oracle/ide/icons/images/folder.png", "/oracle/ide/icons/images/filenode.png", "/oracle/jdeveloper/icons/images/db/schema_folder.png", 
        "/oracle/ide/icons/images/folder.png", "/oracle/jdeveloper/icons/images/db/sequence.png", "/oracle/ide/icons/images/folder.png", "not used", 
        "/oracle/jdeveloper/icons/images/db/synonym.png", 
        "/oracle/ide/icons/images/folder.png", 
				"/oracle/jdeveloper/icons/images/db/table.png", 
				"/oracle/ide/icons/images/folder.png", 
				"/oracle/jdeveloper/icons/images/db/trigger.png", 
        "/oracle/ide/icons/images/folder.png", 
				"/oracle/jdeveloper/icons/images/db/plsql_proc.png", 
        "/oracle/ide/icons/images/folder.png", "not used", "not used", 
				"/oracle/jdeveloper/icons/images/db/user.png", 
				"/oracle/jdeveloper/icons/images/db/view.png", 
        "/oracle/ide/icons/images/folder.png", "/oracle/javatools/icons/images/checkmark.png", "not used", "not used", 
				"/oracle/jdeveloper/icons/images/db/index.png", "/oracle/jdeveloper/palette/images/column.png", 
				"/oracle/jdeveloper/icons/images/db/foreignkey.png", 
				"/oracle/jdeveloper/icons/images/db/database_header.png", 
				"/oracle/jdeveloper/icons/images/db/database_header.png", 
				"/oracle/jdeveloper/icons/images/db/database_header.png", 
				"/oracle/jdeveloper/icons/images/db/garbg.png", 
        "Connecting", "Connecting to {0}...", "Error Connecting", "Retrieving Objects", "Retrieving object list, please wait...", "Dropping Object", "Dropping {0}...", 
        // DataSource
        "&Location:", "&Pooled Location:", "&XA Location:", "&EJB Location:", "&Connection:", 
        "Data Sources", "Create DataSource", "No Location is specified.", "No Connections are defined", "DataSource Validation", 
        // Connection Explorer
        "/oracle/ide/icons/images/inspector.png", "(Unknown)", "Type: {0}", "Driver: {0}", "User: {0}", "URL: {0}", "{0} - Connection Explorer", "Webapps Directory: {0}", 
        "Deployment Directory: {0}", "Deployment URL: {0}", "JMX Service URL: {0}", 
        // SQL results row set navigator labels
        "&Fetch Size:", "Fetch &Next", "Fetches the next specified number of rows.", "&Refresh", "Refreshes the data.", 
        "/oracle/ide/icons/images/invalid.png", "/oracle/jdeveloper/icons/images/db/filter_overlay.png", "/oracle/jdeveloper/icons/images/db/publicsynonym.png", 
        "not used", "/oracle/jdeveloper/resource/images/add16.png", "/oracle/ide/icons/images/delete.png", "JDeveloper cannot create {0} in the connection {1}.", 
        "Unsupported Database Operation", "New Se&quence...", "New S&ynonym...", "New &Table...", "New &View...", "New &Trigger...", "&Filter Objects...", 
        "&Apply Filter...", "{0} - PL/SQL Explorer", 
        // Connection Migration
        "Application Server Connections", "Database Connections", 
        //Connection Migration Reset Location Confirm
        "The connection \"{0}\" specifies an invalid location ({1}). Would you like to reset it to the default location?", "Reset Connection", 
        //ConnectionGroups
        "Database Access", "Create database connections, browse schemas, and develop online database objects.", "Application Server Access", 
        "Create application server connections and browse JNDI namespaces.", 
        //Errors
        "An error was encountered performing the requested operation:\n\n{0}\nVendor code {1}", 
        "An unknown error was encountered performing the operation.", 
        //ConfirmPanel
        "< &Back", "&Next >", 
        //ExceptionDialog
        "Multiple errors were encountered:", "An error was encountered:", 
        //DB Tree Root Node Types
        "Packages", "Functions", "Procedures", "Types", "Tables", "Views", "Triggers", "Java Classes", "Java Resources", "Java Sources", "Sequences", "Synonyms", 
        "Schemas", "JNDI Namespace", 
        //DB Tree Non-Root Node Types
        "Indexes", "Libraries", "Catalogs", "Blocks", "Columns", "Constraints", "Foreign Key Constraints", "Materialized Views", "Materialized View Logs", "Recycle Bin", "{0}(Spec)", 
				"{0} BODY", "<DEFAULT>", "View Properties", 
        "Updateable: {0}", 
        "Rewrite Enabled: {0}", 
        "Rewrite Capability: {0}", 
        "Refresh Mode: {0}", 
				"Refresh Method: {0}", 
        "Fast Refreshable: {0}",
        "Last Refresh Type: {0}",
        "Last Refresh Date: {0}", 
        "Staleness: {0}",
        "Master Relations", "Master Relation: {0}", 
        "Rowids Logged: {0}", 
        "Primary Keys Logged: {0}", 
        "Columns Filtered: {0}", 
        "Materialized View Structure",
        "Materialized View Log Structure", "Relation Structure",
				"Connection Details", 
        "PL/SQL Structure", "Sequence Structure", "Synonym Structure",
        // OC4J EJB support
				"Enter the URL of the RMI server in Oracle9i Application Server. This information is used when looking up EJBs.", "Enter the URL of the RMI server in Oracle Application Server 10g. This information is used when looking up EJBs.", 
				"&RMI Server URL:", "RMI &Username:", "RMI &Password:", 
				"{0} (Default Application)",
        // Tomcat Configuration
        "Enter the location of Tomcat's \"webapps\" directory, where WAR files are placed for deployment.", "&Webapps Directory:", "&Browse...", 
        "No Tomcat webapps directory is specified.",
        "The specified Tomcat webapps directory does not exist.  Do you want to continue anyway?",
        "Directory Does Not Exist",
        // JBoss Configuration
        "Enter the location of JBoss's \"deploy\" directory, where JAR, WAR, and EAR files are placed for deployment.", "&Deploy Directory:", "&Browse...", 
        "No JBoss deploy directory is specified.",
        "The specified JBoss deploy directory does not exist.  Do you want to continue anyway?",
        "Directory Does Not Exist",
        // SQL Filter description
        "SQL",
        // JSR 88 support
        "Please provide the host name and RMI port for the OC4J 10.1.3 instance. This information is used to assemble an URL used to create a JMX connection to the server. An additional path may be specified as part of the URL if required; by default, it is not necessary.", "H&ost Name:", "RMI &Port:", "URL P&ath:", "&Single Instance", "&Group", 
        "The hostname must be specified.", "The port must be specified.",
        // OPMN
        "Please provide the host name and OPMN port for the OPMN instance and the name of the OC4J instance being managed by OPMN. This information is used to assemble an URL used to create a JMX connection to the server.", "OPMN &Port:", "OC4J &Instance Name:",
        "The OC4J instance name must be specified.",
        // JSR 88 operations
        "&Start", "S&top", "&Undeploy",
        // JSR 88 operation progress
        "Starting Application", "Starting {0}", "Stopping Application", "Stopping {0}", 
        "Undeploying Application", "Undeploying {0}",
        "Look for the file in &database connection",
        "Cache size : {0}",
        "Start with : {0}",
        "Max value : {0}",
        "Min value : {0}",
        "Order",
        "Cycle",
        "Increment : {0}",
        "Name based",
        "Object based",
        "{0} {1}",
        "Recycled Object Structure",
        "Original Name",
        "Object Type",
        "Created",
        "Operation",
        "Dropped",
        "Can Purge",
        "Can Undrop",
        
        "Oracle8i Server Release 3", 
        "Oracle9i Database Release 1",
        "Oracle9i Database Release 2",
        "Oracle Database 10g Release 1 ",
        "Oracle Database 10g Release 2 ",
        "Oracle Database 10g Release 2 Express Edition",
        "Oracle Database Lite 10g Release 1",
        "MySQL Database Server 4.1.x",
        "MySQL Database Server 5.x",
        "Microsoft SQL Server 2000",
        "Sybase SQL Anywhere 9",
        "Sybase Adaptive Server Enterprise 12.5",
        "DB2 Universal Database 8.1",
        "Informix Dynamic Server 10.0",
        "Generic JDBC Database",
        
				"Data updated by another user, cannot update row.",
				"Data updated by another user, cannot delete row.",
				"Illegal format in column {0}.",
				"One error saving changes to table {0}:",
				"{0} errors saving changes to table {1}:",
				"Row {0}: {1}",
				"Save was successful.",
				"Data Editor: {0}",
				"Rollback was successful.",
        "Insert Row",
        "Delete Selected Row(s)",
        "Commit Changes",
        "Rollback Changes",
        "/oracle/jdeveloper/icons/images/db/commit.png",
        "/oracle/jdeveloper/icons/images/db/rollback.png",

        "TimesTen Database Server 6.0",
        //non-localizable:
        "/oracle/jdeveloper/icons/images/db/constraints.png",
        "/oracle/ide/icons/images/open.png",
        "/oracle/ide/icons/images/folder.png",
        "/oracle/ide/icons/images/filenode.png"
        
    };
}
