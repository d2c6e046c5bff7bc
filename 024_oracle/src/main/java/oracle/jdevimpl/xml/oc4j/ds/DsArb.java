package oracle.jdevimpl.xml.oc4j.ds;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Data-Sources Resource Bundle
 */
public final class DsArb extends ArrayResourceBundle {
  /**
   * Set only in the initializer of resources below, and holds the Class that loadClass returned
   * there.
   */
  private static Class dsArbClass;

  /**
   * Static fields initialize in textual order, and dsArbClass has no initializer, so it is still
   * null here and this branch always calls loadClass. The class loader that defined DsArb is then
   * used to find the bundle under this class's own name. If the class cannot be found, the Error
   * from loadClass stops the initialization of DsArb, and later uses of DsArb fail with
   * NoClassDefFoundError.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle) BundleLoader.getBundle( 
     DsArb.class.getName(), // String baseName
     (dsArbClass == null ? 
       (dsArbClass = loadClass("oracle.jdevimpl.xml.oc4j.ds.DsArb")) :
       dsArbClass).getClassLoader() // ClassLoader loader
   );

  // field: name
  public static final int CONNECTION_PANEL_NAME_FIELD = 0;
  // field:
  public static final int CONNECTION_PANEL_CLASS_NAME_FIELD = 1;
  // connection driver
  public static final int CONNECTION_PANEL_CONNECTION_DRIVER_FIELD = 2;
  // field:
  public static final int CONNECTION_PANEL_URL_FIELD = 3;
  // field:
  public static final int CONNECTION_PANEL_USERNAME_FIELD = 4;
  // password:
  public static final int CONNECTION_PANEL_PASSWORD_FIELD = 5;
  // field:
  public static final int CONNECTION_PANEL_SCHEMA_FIELD = 6;
  // field: description
  public static final int CONNECTION_PANEL_DESCRIPTION_FIELD = 7;
  // field: factory class
  public static final int CONN_FACTORY_PANEL_FACTORY_CLASS_FIELD = 8;
  // field: user
  public static final int CONN_FACTORY_PANEL_USER_FIELD = 9;
  // field: password
  public static final int CONN_FACTORY_PANEL_PASSWORD_FIELD = 10;
  // field: login timeout
  public static final int CONN_FACTORY_PANEL_LOGIN_TIMEOUT_FIELD = 11;
  // field: url
  public static final int CONN_FACTORY_PANEL_URL_FIELD = 12;
  // tabpanel: Property Set A
  public static final int CONN_POOL_PANEL_A_NAV = 13;
  // tabpanel: Property Set B
  public static final int CONN_POOL_PANEL_B_NAV = 14;
  // label: type of connection pool
  public static final int CONN_POOL_A_PANEL_NAV_TYPE = 15;
  // field: name:
  public static final int CONN_POOL_A_PANEL_NAME_FIELD = 16;
  // field: Abandoned conn timeout
  public static final int CONN_POOL_A_PANEL_ABANDONED_CONN_TIMEOUT_FIELD = 17;
  // field: Retry interval
  public static final int CONN_POOL_A_PANEL_CONN_RETRY_INTERVAL_FIELD = 18;
  // checkbox: disable connection pooling
  public static final int CONN_POOL_A_PANEL_DIS_POOLING_LABEL = 19;
  // field: inactivity timeout
  public static final int CONN_POOL_A_PANEL_INACTIVITY_TIMEOUT_FIELD = 20;
  // field: inital limit
  public static final int CONN_POOL_A_PANEL_INITIAL_LIMIT_FIELD = 21;
  // field: login timeout
  public static final int CONN_POOL_A_PANEL_LOGIN_TIMEOUT_FIELD = 22;
  // field: max connect attempts
  public static final int CONN_POOL_A_PANEL_MAX_CONNECT_ATTEMPTS_FIELD = 23;
  // field: max connections
  public static final int CONN_POOL_A_PANEL_MAX_CONNECTIONS_FIELD = 24;
  // field: min connections
  public static final int CONN_POOL_A_PANEL_MIN_CONNECTIONS_FIELD = 25;
  // field: Num Cached Statements:
  public static final int CONN_POOL_B_PANEL_NUM_CACHED_STMTS_FIELD = 26;
  // field: property check interval
  public static final int CONN_POOL_B_PANEL_PROP_CHECK_INTERVAL_FIELD = 27;
  // field: time to live timeout
  public static final int CONN_POOL_B_PANEL_TTL_TIMEOUT_FIELD = 28;
  // field: used connection wait timeout
  public static final int CONN_POOL_B_PANEL_USED_CONN_WAIT_TIMEOUT_FIELD = 29;
  // label: validate connection:
  public static final int CONN_POOL_B_PANEL_VAL_CONN_LABEL = 30;
  // checkbox: validate connection statements:
  public static final int CONN_POOL_B_PANEL_VAL_CONN_STMT_FIELD = 31;
  // navigable: connection
  public static final int DATA_SOURCE_PANEL_CONNECTION_NAV = 32;
  // navigable: JNDI names
  public static final int DATA_SOURCE_PANEL_JNDI_NAMES_NAV = 33;
  // navigable: tuning
  public static final int DATA_SOURCE_PANEL_TUNING_NAV = 34;
  // navigable: properties
  public static final int DATA_SOURCE_PANEL_PROPERTIES_NAV = 35;
  // navigable: managed DS
  public static final int DATA_SOURCE_PANEL_MANAGED_DS_NAV = 36;
  // editor title: Data Sources Properties
  public static final int DATA_SOURCES_EDITOR_TITLE = 37;
  // navigable: preview
  public static final int DATA_SOURCES_EDITOR_PREVIEW_NAV = 38;
  // navigable: data source navigable
  public static final int DATA_SOURCES_NAV = 39;
  // navigable: connection factory navigable
  public static final int CONNECTION_FACTORY_NAV = 40;
  // navigable: connection pool nav
  public static final int CONN_POOL_NAV = 41;
  // navigable: legacy data source
  public static final int LEGACY_DS_NAV = 42;
  // navigable: managed data source
  public static final int MANAGED_DS_NAV = 43;
  // navigable: native data source
  public static final int NATIVE_DS_NAV = 44;
  // dataSourcesPanel - prompt
  public static final int DATA_SOURCES_PANEL_PROMPT = 45;
  // dataSourcesPanel - create
  public static final int DATA_SOURCES_PANEL_AUTO_CREATE_FIELD = 46;
  // dataSourcesPanel - name field
  public static final int DATA_SOURCES_PANEL_NAME_FIELD = 47;
  // dataSourcesPanel - create data sources title
  public static final int DATA_SOURCES_PANEL_CREATE_TITLE = 48;
  // dataSourcesPanel - description
  public static final int DATA_SOURCES_PANEL_DESC = 49;
  // dataSourcesPanel - description
  public static final int DATA_SOURCES_PANEL_DESC2 = 50;
  // dataSourcesPanel - check
  public static final int DATA_SOURCES_PANEL_CREATE_CHECK = 51;
  // dataSourcesPanel - check
  public static final int DATA_SOURCES_PANEL_UPDATE_CHECK = 52;
  // dataSourcesPanel - check
  public static final int DATA_SOURCES_PANEL_DELETE_CHECK = 53;
  // dataSourcesPanel - hint
  public static final int DATA_SOURCES_PANEL_HINT = 54;
  // dataSourcesPanel - sync button
  public static final int DATA_SOURCES_PANEL_REFRESH_NOW_BUTTON = 55;
  // dataSourcesPanel - update text
  public static final int DATA_SOURCES_PANEL_REFRESH_NOW_LABEL = 56;
  // dataSourcesPanel - auto sync/update
  public static final int DATA_SOURCES_PANEL_AUTO_SYNC_CHECK = 57;
  // dataSourcesPanel - detail panel name field
  public static final int DATA_SOURCES_PANEL_DETAIL_NAME = 58;
  // dataSourcesPanel - detail panel create & use Connection Pool button
  public static final int DATA_SOURCES_PANEL_DETAIL_CONN_POOL_BTN = 59;
  // dataSourcesPanel - detail panel create & use Managed Data Source button
  public static final int DATA_SOURCES_PANEL_DETAIL_MANAGED_DS_BTN = 60;
  // dataSourcesPanel - detail panel create & use Native Data Source button
  public static final int DATA_SOURCES_PANEL_DETAIL_NATIVE_DS_BTN = 61;
  // dataSourcesPanel - no bundling message
  public static final int DATA_SOURCES_PANEL_NO_BUNDLING_MSG = 62;
  // jndiNamesPanel - label: Location
  public static final int JNDI_NAMES_PANEL_LOCATION_FIELD = 63;
  // jndiNamesPanel - label: EJB Location
  public static final int JNDI_NAMES_PANEL_EJB_LOCATION_FIELD = 64;
  // jndiNamesPanel - label: XA Location
  public static final int JNDI_NAMES_PANEL_XA_LOCATION_FIELD = 65;
  // jndiNamesPanel - label: Pooled Location
  public static final int JNDI_NAMES_PANEL_POOLED_LOCATION_FIELD = 66;
  // jndiNamesPanel - label: Source Location
  public static final int JNDI_NAMES_PANEL_SOURCE_LOCATION_FIELD = 67;
  // jndiNamesPanel - label: XA Source Location
  public static final int JNDI_NAMES_PANEL_XA_SOURCE_LOCATION_FIELD = 68;
  // label: Properties
  public static final int PROPERTIES_PANEL_TABLE_LABEL = 69;
  // label: Name (table column)
  public static final int PROPERTIES_PANEL_NAME_COLUMN = 70;
  // label: Value (table column)
  public static final int PROPERTIES_PANEL_VALUE_COLUMN = 71;
  // label: ???? (unknown property)
  public static final int PROPERTIES_PANEL_UNKNOWN_COLUMN = 72;
  // label: ???? (unknown value)
  public static final int PROPERTIES_PANEL_UNKNOWN_VALUE = 73;
  // label: Name (text field)
  public static final int PROPERTIES_PANEL_NAME_FIELD = 74;
  // label: Value (text field)
  public static final int PROPERTIES_PANEL_VALUE_FIELD = 75;
  // label: Create Property
  public static final int PROPERTIES_PANEL_CREATE_TITLE = 76;
  // field: wait timeout
  public static final int TUNING_PANEL_WAIT_TIMEOUT_FIELD = 77;
  // field: inactivity timeout
  public static final int TUNING_PANEL_INACTIVITY_TIMEOUT_FIELD = 78;
  // field: min connections
  public static final int TUNING_PANEL_MIN_CONNECTIONS_FIELD = 79;
  // field: max connections
  public static final int TUNING_PANEL_MAX_CONNECTIONS_FIELD = 80;
  // field: max connect attempts
  public static final int TUNING_PANEL_MAX_CONNECT_ATTEMPTS_FIELD = 81;
  // field: connection retry interval
  public static final int TUNING_PANEL_CONNECTION_RETRY_INTERVAL_FIELD = 82;
  // navigable: managed DS; requires parameter: name of ds
  public static final int MANAGED_DS_NAV_TYPE = 83;
  // navigable: name
  public static final int MANAGED_DS_PANEL_NAME_FIELD = 84;
  // navigable: connection pool name
  public static final int MANAGED_DS_PANEL_CONN_POOL_NAME_FIELD = 85;
  // navigable: jndi name
  public static final int MANAGED_DS_PANEL_JNDI_NAME_FIELD = 86;
  // navigable: user
  public static final int MANAGED_DS_PANEL_USER_FIELD = 87;
  // navigable: password
  public static final int MANAGED_DS_PANEL_PASSWORD_FIELD = 88;
  // navigable: login timeout
  public static final int MANAGED_DS_PANEL_LOGIN_TIMEOUT_FIELD = 89;
  // navigable: transaction level label
  public static final int MANAGED_DS_PANEL_TX_LEVEL_LABEL = 90;
  // navigable: transaction level global button
  public static final int MANAGED_DS_PANEL_TX_LEVEL_GLOBAL_BTN = 91;
  // navigable: transaction level local button
  public static final int MANAGED_DS_PANEL_TX_LEVEL_LOCAL_BTN = 92;
  // navigable: transaction level undefined button
  public static final int MANAGED_DS_PANEL_TX_LEVEL_UNDEFINED_BTN = 93;
  // navigable: native DS; requires parameter: name of ds
  public static final int NATIVE_DS_NAV_TYPE = 94;
  // navigable: name field
  public static final int NATIVE_DS_PANEL_NAME_FIELD = 95;
  // navigable: ds class field
  public static final int NATIVE_DS_PANEL_DATA_SOURCE_CLASS_FIELD = 96;
  // navigable: jndi name field
  public static final int NATIVE_DS_PANEL_JNDI_NAME_FIELD = 97;
  // navigable: user field
  public static final int NATIVE_DS_PANEL_USER_FIELD = 98;
  // navigable: password field
  public static final int NATIVE_DS_PANEL_PASSWORD_FIELD = 99;
  // navigable: login timeout
  public static final int NATIVE_DS_PANEL_LOGIN_TIMEOUT_FIELD = 100;
  // navigable: URL
  public static final int NATIVE_DS_PANEL_URL_FIELD = 101;

  private static final Object[] contents = {
    /* 0 */
    /*: field: name */
    "&Name:",
    /* 1 */
    /*: field: */
    "&Class Name:",
    /* 2 */
    /*: connection driver */
    "C&onnection Driver",
    /* 3 */
    /*: field: */
    "&URL:",
    /* 4 */
    /*: field: */
    "U&sername:",
    /* 5 */
    /*: password: */
    "&Password:",
    /* 6 */
    /*: field: */
    "Sche&ma:",
    /* 7 */
    /*: field: description*/
    "D&escription:",
    /* 8 */
    /*: field: factory class*/
    "&Factory Class:",
    /* 9 */
    /*: field: user*/
    "&User:",
    /* 10 */
    /*: field: password*/
    "&Password:",
    /* 11 */
    /*: field: login timeout*/
    "&Login Timeout:",
    /* 12 */
    /*: field: url*/
    "U&RL:",
    /* 13 */
    /*: tabpanel: Property Set A*/
    "Property Set A",
    /* 14 */
    /*: tabpanel: Property Set B*/
    "Property Set B",
    /* 15 */
    /*: label: type of connection pool*/
    "{0} <Connection Pool>",
    /* 16 */
    /*: field: name:*/
    "&Name:",
    /* 17 */
    /*: field: Abandoned conn timeout*/
    "A&bandoned Connection Timeout:",
    /* 18 */
    /*: field: Retry interval*/
    "&Retry Interval:",
    /* 19 */
    /*: checkbox: disable connection pooling*/
    "Disable Connection Pooling",
    /* 20 */
    /*: field: inactivity timeout*/
    "Ina&ctivity Timeout:",
    /* 21 */
    /*: field: inital limit*/
    "&Initial Limit:",
    /* 22 */
    /*: field: login timeout*/
    "Lo&gin Timeout:",
    /* 23 */
    /*: field: max connect attempts*/
    "Max Connect Attem&pts:",
    /* 24 */
    /*: field: max connections*/
    "Ma&x Connections:",
    /* 25 */
    /*: field: min connections*/
    "&Min Connections:",
    /* 26 */
    /*: field: Num Cached Statements:*/
    "Num Cached &Statements:",
    /* 27 */
    /*: field: property check interval*/
    "Propert&y Check Interval:",
    /* 28 */
    /*: field: time to live timeout*/
    "Time To Li&ve Timeout:",
    /* 29 */
    /*: field: used connection wait timeout*/
    "Used Connection &Wait Timeout:",
    /* 30 */
    /*: label: validate connection:*/
    "Validate Connections",
    /* 31 */
    /*: checkbox: validate connection statements:*/
    "Validat&e Connection Statements:",
    /* 32 */
    /*: navigable: connection*/
    "Connection",
    /* 33 */
    /*: navigable: JNDI names*/
    "JNDI Names",
    /* 34 */
    /*: navigable: tuning*/
    "Tuning",
    /* 35 */
    /*: navigable: properties*/
    "Properties",
    /* 36 */
    /*: navigable: managed DS*/
    "Managed Data Source",
    /* 37 */
    /*: editor title: Data Sources Properties*/
    "Data Sources Properties",
    /* 38 */
    /*: navigable: preview*/
    "&Preview of data-sources.xml",
    /* 39 */
    /*: navigable: data source navigable*/
    "Data Sources",
    /* 40 */
    /*: navigable: connection factory navigable*/
    "Connection Factory",
    /* 41 */
    /*: navigable: connection pool nav*/
    "Connection Pool",
    /* 42 */
    /*: navigable: legacy data source*/
    "Data Source",
    /* 43 */
    /*: navigable: managed data source*/
    "Managed Data Source",
    /* 44 */
    /*: navigable: native data source*/
    "Native Data Source",
    /* 45 */
    /*: dataSourcesPanel - prompt*/
    "Click New to create a new data source.",
    /* 46 */
    /*: dataSourcesPanel - create*/
    "&Auto-create from IDE Connection",
    /* 47 */
    /*: dataSourcesPanel - name field*/
    "&Name:",
    /* 48 */
    /*: dataSourcesPanel - create data sources title*/
    "Create Data Source",
    /* 49 */
    /*: dataSourcesPanel - description*/
    "Use the settings below to specify how to synchronize this data-sources.xml file with your IDE connection definitions.",
    /* 50 */
    /*: dataSourcesPanel - description*/
    "Use the settings below to specify how to synchronize the data-sources.xml file:\n\n{0}\n\nwith your IDE connection definitions.",
    /* 51 */
    /*: dataSourcesPanel - check*/
    "&Create data-source elements where not defined*",
    /* 52 */
    /*: dataSourcesPanel - check*/
    "&Update existing data-source elements*",
    /* 53 */
    /*: dataSourcesPanel - check*/
    "&Delete unmatched data-source elements*",
    /* 54 */
    /*: dataSourcesPanel - hint*/
    "* where IDE connection with name '<conn>' matches data-source with name 'jdev-connection-<conn>'",
    /* 55 */
    /*: dataSourcesPanel - sync button*/
    "&Refresh Now",
    /* 56 */
    /*: dataSourcesPanel - update text*/
    "Update data-sources.xml to reflect latest IDE connection definitions, using the above settings:",
    /* 57 */
    /*: dataSourcesPanel - auto sync/update*/
    "&Auto-update data-sources.xml when running or deploying to OC4J",
    /* 58 */
    /*: dataSourcesPanel - detail panel name field*/
    "&Name:",
    /* 59 */
    /*: dataSourcesPanel - detail panel create & use Connection Pool button*/
    "&Connection Pool",
    /* 60 */
    /*: dataSourcesPanel - detail panel create & use Managed Data Source button*/
    "&Managed Data Source",
    /* 61 */
    /*: dataSourcesPanel - detail panel create & use Native Data Source button*/
    "N&ative Data Source",
    /* 62 */
    /*: dataSourcesPanel - no bundling message*/
    "Deployment Preferences indicate that no default data-sources.xml file will be bundled with this application.",
    /* 63 */
    /*: jndiNamesPanel - label: Location*/
    "&Location:",
    /* 64 */
    /*: jndiNamesPanel - label: EJB Location*/
    "&EJB Location",
    /* 65 */
    /*: jndiNamesPanel - label: XA Location*/
    "&XA Location:",
    /* 66 */
    /*: jndiNamesPanel - label: Pooled Location*/
    "&Pooled Location:",
    /* 67 */
    /*: jndiNamesPanel - label: Source Location*/
    "&Source Location:",
    /* 68 */
    /*: jndiNamesPanel - label: XA Source Location*/
    "X&A Source Location:",
    /* 69 */
    /*: label: Properties*/
    "&Properties:",
    /* 70 */
    /*: label: Name (table column)*/
    "Name",
    /* 71 */
    /*: label: Value (table column)*/
    "Value",
    /* 72 */
    /*: label: ???? (unknown property)*/
    "????",
    /* 73 */
    /*: label: ???? (unknown value)*/
    "????",
    /* 74 */
    /*: label: Name (text field)*/
    "Name:",
    /* 75 */
    /*: label: Value (text field)*/
    "Value:",
    /* 76 */
    /*: label: Create Property*/
    "Create Property",
    /* 77 */
    /*: field: wait timeout*/
    "&Wait Timeout:",
    /* 78 */
    /*: field: inactivity timeout*/
    "&Inactivity Timeout:",
    /* 79 */
    /*: field: min connections*/
    "&Min Connections:",
    /* 80 */
    /*: field: max connections*/
    "Max &Connections:",
    /* 81 */
    /*: field: max connect attempts*/
    "Max Connect &Attempts:",
    /* 82 */
    /*: field: connection retry interval*/
    "Connection &Retry Interval:",
    /* 83 */
    /*: navigable: managed DS navigable*/
    "{0} <Managed Data Source>",
    /* 84 */
    /*: navigable: name*/
    "&Name:",
    /* 85 */
    /*: navigable: connection pool name*/
    "&Connection Pool Name:",
    /* 86 */
    /*: navigable: jndi name*/
    "&JNDI Name:",
    /* 87 */
    /*: navigable: user*/
    "U&ser:",
    /* 88 */
    /*: navigable: password*/
    "&Password:",
    /* 89 */
    /*: navigable: login timeout*/
    "&Login Timeout:",
    /* 90 */
    /*: navigable: transaction level label*/
    "Transaction Level:",
    /* 91 */
    /*: navigable: transaction level global button*/
    "&Global",
    /* 92 */
    /*: navigable: transaction level local button*/
    "L&ocal",
    /* 93 */
    /*: navigable: transaction level undefined button*/
    "&Undefined",
    /* 94 */
    /*: navigable: native DS navigable: ds name*/
    "{0} <Native Data Source>",
    /* 95 */
    /*: navigable: name field*/
    "&Name:",
    /* 96 */
    /*: navigable: ds class field*/
    "&Data Source Class:",
    /* 97 */
    /*: navigable: jndi name field*/
    "&JNDI Name:",
    /* 98 */
    /*: navigable: user field*/
    "&User:",
    /* 99 */
    /*: navigable: password field*/
    "&Password:",
    /* 100 */
    /*: navigable: login timeout*/
    "&Login Timeout:",
    /* 101 */
    /*: navigable: URL*/
    "U&RL:"
  };

  /**
   * Get the instance of the resource bundle.
   * @return the resource bundle instance.
   */
  public static final ArrayResourceBundle getInstance() {
    // All callers share this one bundle, created while DsArb is initialized.
    return resources;
  }


  /**
   * Get a resource string.
   * @param messageNumber index of the string arb contents.
   * @return the resource string.
   */
  public static String getString ( int messageNumber ) {
    // messageNumber must be one of the constants above, from 0 to 101. For example,
    // DATA_SOURCES_EDITOR_TITLE (37) gives "Data Sources Properties".
    return resources.getStringImpl( messageNumber );
  }


  /**
   * Get a resource char.
   * @param messageNumber index of the char arb contents.
   * @return the resource char.
   */
  public static char getChar ( int messageNumber ) {
    // Reads the same contents array by index as getString.
    return resources.getCharImpl( messageNumber );
  }


  /**
   * Get a resource Integer.
   * @param messageNumber index of the Integer arb contents.
   * @return the resource Integer.
   */
  public static Integer getInteger ( int messageNumber ) {
    // Reads the same contents array by index as getString.
    return resources.getIntegerImpl( messageNumber );
  }


  /**
   * Get contents array.
   * @return contents array of the resource bundle.
   */
  protected Object[] getContents() {
    // Returns the shared static array itself, so the constants index directly into it.
    return contents;
  }


  /**
   * Format a string, filling its placeholders with an array of strings.
   * @param messageNumber index of the string arb contents.
   * @param parms list of string filled into the placeholders
   * @return the formatted message string
   */
  public static String format ( int messageNumber, Object[] parms ) {
    // Every placeholder text in contents uses only {0}, so the one-argument overload covers them
    // all.
    return resources.formatImpl( messageNumber, parms );
  }


  /**
   * Format a string, filling its placeholder with a string.
   * @param messageNumber index of the string arb contents.
   * @param parm1 string filled into the placeholders
   * @return the formatted message string
   */
  public static String format ( int messageNumber, Object parm1 ) {
    // For example, format(MANAGED_DS_NAV_TYPE, "ds1") gives "ds1 <Managed Data Source>".
    // DataSourcesNavigable builds its tree labels with this overload.
    return resources.formatImpl( messageNumber, parm1 );
  }


  /**
   * Format a string, filling its placeholders with two strings.
   * @param messageNumber index of the string arb contents.
   * @param parm1 first string filled into the first placeholders
   * @param parm2 second string filled into the second placeholders
   * @return the formatted message string
   */
  public static String format ( int messageNumber, Object parm1, Object parm2 ) {
    // No text in contents has a {1}, so this overload only matters for texts added with two
    // placeholders.
    return resources.formatImpl( messageNumber, parm1, parm2 );
  }


  /**
   * Format a string, filling its placeholders with three strings.
   * @param messageNumber index of the string arb contents.
   * @param parm1 first string filled into the first placeholders
   * @param parm2 second string filled into the second placeholders
   * @param parm3 third string filled into the third placeholders
   * @return the formatted message string
   */
  public static String format ( int messageNumber, Object parm1, Object parm2, Object parm3 ) {
    // Likewise, no text in contents has a {2}.
    return resources.formatImpl( messageNumber, parm1, parm2, parm3 );
  }

  /**
   * Converts ClassNotFoundException into NoClassDefFoundError, an Error. This lets it be thrown
   * from the field initializer of resources, where a checked exception cannot escape. Only the
   * message is carried over, not the original exception.
   */
  static Class loadClass(String name) {
    try {
      // Class.forName with one argument uses the loader of DsArb and initializes the class it
      // finds.
      return Class.forName(name);
    } catch (ClassNotFoundException cnfe) {
      throw new NoClassDefFoundError(cnfe.getMessage());
    }
  }

}
