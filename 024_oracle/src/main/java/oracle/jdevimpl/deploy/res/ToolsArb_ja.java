/*
 * Supplies Japanese-localized message and label text for deployment tooling as a positional table,
 * where each public int constant is the index of its text in the contents array. A static
 * initializer loads a shared ArrayResourceBundle through BundleLoader, using the name and class
 * loader of the base class oracle.jdevimpl.deploy.res.ToolsArb. Every static accessor and format
 * overload reads from that shared bundle rather than from this table directly. The table reaches
 * callers through getContents when this class is used as the bundle instance.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, so no subclass can change the index-to-text layout; array order is the only link between
 * a constant and its text.
 */
public final class ToolsArb_ja extends ArrayResourceBundle {
    /**
     * Set once in the static block near the end of the class and returned by getInstance. It holds
     * the bundle found for the base name ToolsArb, which need not be an instance of this class.
     */
    private static final ArrayResourceBundle resources;
  /**
   * Each constant is a zero-based position in contents, running without gaps from 0 to 55.
   * Inserting or removing an array entry shifts every later id, so constants and entries must
   * change together.
   */
  public static final int IAS_DCM_NO_ORACLE_HOME = 0;
  public static final int IAS_DCM_ORACLE_HOME_DOES_NOT_EXIST = 1;
  public static final int IAS_DCM_ORACLE_HOME_MISSING_DCM = 2;
  public static final int IAS_DCM_INVOKING_DCMCTL = 3;
  public static final int IAS_DCM_DCMCTL_EXIT_STATUS = 4;
  public static final int OC4J_UNABLE_TO_DEPLOY_NO_JAVA = 5;
  public static final int OC4J_UNABLE_TO_DEPLOY_CHECK_PROJECT_JDK = 6;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_URL = 7;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_USER = 8;
  public static final int OC4J_WARNING_CONNECTION_HAS_NO_PASSWORD = 9;
  public static final int OC4J_WARNING_NO_ENTERPRISE_APPLICATION_SPECIFIED = 10;
  public static final int OC4J_WARNING_UNABLE_TO_DEPLOY_TO_OC4J = 11;
  public static final int OC4J_INVOKING_ADMIN_TOOL = 12;
  public static final int OC4J_ADMIN_TOOL_LOG_PAGE_NAME = 13;
  /**
   * Index 14 maps to the literal "****" entry.
   */
  public static final int OC4J_PASSWORD_SUPPRESSION_STRING = 14;
  public static final int OC4J_EXIT_STATUS_OF_ADMIN_TOOL = 15;
  public static final int OC4J_WARNING_IO_EXCEPTION_CAUGHT_READING_APPLICATION_XML = 16;
  public static final int OC4J_WARNING_IO_EXCEPTION_MESSAGE = 17;
  public static final int OC4J_WARNING_SKIPPING_WEB_APP_BINDING = 18;
  public static final int OC4J_WARNING_INCOMPLETE_OC4J_INSTALLATION = 19;
  public static final int OC4J_WARNING_PLEASE_VERIFY_CONNECTION_IS_CORRECT = 20;
  public static final int OC4J_WARNING_CANNOT_FIND_ADMIN_JAR = 21;
  public static final int OC4J_WARNING_PLEASE_VERIFY_JDEV_INSTALLATION = 22;
  public static final int OC4J_MESSAGE_ALL_CONTEXT_ROOTS = 23;
  public static final int OC4J_NOTE_UNABLE_TO_DETERMINE_HTTP_PORT = 24;
  public static final int MSG_INVOKING_LOADJAVA = 25;
  public static final int MSG_LOADJAVA_FINISHED = 26;
  public static final int LOADJAVA_COPYING_TO_TEMP_FILE = 27;
  public static final int LOADJAVA_DELETING_TEMP_FILE = 28;
  public static final int CATEGORY_PRIVILEGES = 29;
  public static final int CATEGORY_RESOLVER = 30;
  public static final int LOADJAVA_OPTIONS_NAVIGABLE_TITLE = 31;
  public static final int LOADJAVA_OPTIONS_DIALOG_TITLE = 32;
  public static final int FORCE_CHECKBOX = 33;
  public static final int ENCODING_CHECKBOX = 34;
  /**
   * Index 35 maps to the unescaped value "latin1" rather than to display text.
   */
  public static final int DEFAULT_ENCODING = 35;
  public static final int ENABLE_VERBOSE_MESSAGES_CHECKBOX = 36;
  public static final int ENABLE_DEBUGGING_MESSAGES_CHECKBOX = 37;
  public static final int LOADJAVA_TABLE_SCHEMA_CHECKBOX = 38;
  public static final int LOADJAVA_TEMP_JAR_PATH_LABEL = 39;
  public static final int LOADJAVA_JAR_PATH_BROWSE_LABEL = 40;
  public static final int LOADJAVA_TEMP_JAR_NAME_ERROR = 41;
  public static final int LOADJAVA_INCORRECT_SUFFIX_ERROR = 42;
  public static final int SPECIFY_SCHEMA_CHECKBOX = 43;
  public static final int CREATE_PUBLIC_SYNONYM_CHECKBOX = 44;
  public static final int DEFINERS_RIGHTS_CHECKBOX = 45;
  public static final int GRANT_EXECUTE_CHECKBOX = 46;
  public static final int LOADJAVA_PRIVS_ADD_BUTTON_LABEL = 47;
  public static final int LOADJAVA_PRIVS_REMOVE_BUTTON_LABEL = 48;
  public static final int RESOLVE_CHECKBOX = 49;
  public static final int DISABLE_BYTECODE_VERIFIER_CHECKBOX = 50;
  public static final int CUSTOM_RESOLVER_CHECKBOX = 51;
  public static final int ORDER_FLAG_CHECKBOX = 52;
  /**
   * Ids 53 to 55 are three separate consecutive entries, so a caller that shows all three must
   * fetch each id in turn.
   */
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_1 = 53;
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_2 = 54;
  public static final int OC4J_DEPLOY_MAYBE_WRONG_ADMIN_JAR_VERSION_3 = 55;

  /**
   * Returns the same shared bundle on every call; no lookup is repeated after class
   * initialization.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Looks up id in the shared bundle. For example, getString(OC4J_PASSWORD_SUPPRESSION_STRING)
   * passes 14, which in this table's layout is the "****" entry.
   */
  public static String getString(final int id) {
      return getInstance().getStringImpl(id);
  }

  /**
   * Delegates to getCharImpl on the shared bundle. Every entry in this table is a String literal,
   * not a Character.
   */
  public static char getChar(final int id) {
      return getInstance().getCharImpl(id);
  }

  /**
   * Delegates to getIntegerImpl on the shared bundle. No entry in this table is an Integer object.
   */
  public static Integer getInteger(final int id) {
      return getInstance().getIntegerImpl(id);
  }

  /**
   * Hands the positional table to ArrayResourceBundle when this class serves as the bundle. The
   * same static array is returned each time.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Declared before the static block, and static initializers run in text order, so the array is
   * already filled if BundleLoader builds an instance of this class while resources is being set.
   * Entries 15 and 19 carry both {0} and {1} markers, and doubled single quotes surround {0} in
   * the connection messages.
   */
  private static final Object[] contents =
  {
    "****  \u63A5\u7D9A''{0}''\u306B\u306FOracle\u30DB\u30FC\u30E0\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  \u63A5\u7D9A''{0}''\u306B\u306F\u5B58\u5728\u3059\u308BOracle\u30DB\u30FC\u30E0\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  \u63A5\u7D9A''{0}''\u306B\u306FDCM\u30B3\u30F3\u30DD\u30FC\u30CD\u30F3\u30C8\u3092\u542B\u3080Oracle\u30DB\u30FC\u30E0\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "dcmctl\u3092\u8D77\u52D5\u4E2D...",
    "dcmctl\u306E\u7D42\u4E86\u30B9\u30C6\u30FC\u30BF\u30B9: {0}",
    "****  \u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u306B\u5FC5\u8981\u306AJava\u5B9F\u884C\u53EF\u80FD\u30D7\u30ED\u30B0\u30E9\u30E0\u304C\u898B\u3064\u304B\u3089\u306A\u3044\u305F\u3081\u3001OC4J\u306B\u30C7\u30D7\u30ED\u30A4\u3067\u304D\u307E\u305B\u3093\u3002",
    "****  \u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u30FB\u30D7\u30ED\u30D1\u30C6\u30A3\u306E\u300C\u30E9\u30A4\u30D6\u30E9\u30EA\u300D\u30D1\u30CD\u30EB\u3092\u78BA\u8A8D\u3057\u3066\u3001\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306EJDK\u304C\u6709\u52B9\u3067\u3042\u308B\u3053\u3068\u3092\u691C\u8A3C\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "****  \u63A5\u7D9A''{0}''\u306FURL\u3092\u6307\u5B9A\u3057\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  \u63A5\u7D9A''{0}''\u306F\u30E6\u30FC\u30B6\u30FC\u3092\u6307\u5B9A\u3057\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  \u63A5\u7D9A''{0}''\u306F\u30D1\u30B9\u30EF\u30FC\u30C9\u3092\u6307\u5B9A\u3057\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  \u30A8\u30F3\u30BF\u30FC\u30D7\u30E9\u30A4\u30BA\u30FB\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u540D\u304C\u6307\u5B9A\u3055\u308C\u3066\u3044\u307E\u305B\u3093\u3002",
    "****  OC4J\u306B\u30C7\u30D7\u30ED\u30A4\u3067\u304D\u307E\u305B\u3093\u3002",
    "OC4J\u7BA1\u7406\u30C4\u30FC\u30EB\u306E\u8D77\u52D5\u4E2D...",
    "OC4J\u7BA1\u7406\u30C4\u30FC\u30EB",
    "****",
    "OC4J\u7BA1\u7406\u30C4\u30FC\u30EB({0})\u306E\u7D42\u4E86\u30B9\u30C6\u30FC\u30BF\u30B9: {1}",
    "**** \u8B66\u544A: EAR\u30D5\u30A1\u30A4\u30EB\u5185\u306EMETA-INF/application.xml\u3092\u8AAD\u307F\u53D6\u308D\u3046\u3068\u3057\u305F\u969B\u306B\u3001IOException\u304C\u6355\u6349\u3055\u308C\u307E\u3057\u305F\u3002",
    "**** \u8B66\u544A: IOException\u306E\u30E1\u30C3\u30BB\u30FC\u30B8:",
    "**** \u8B66\u544A: Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u306EOC4J Web\u30B5\u30A4\u30C8\u69CB\u6210\u3078\u306E\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u3092\u30B9\u30AD\u30C3\u30D7\u3057\u307E\u3057\u305F\u3002",
    "****  \u63A5\u7D9A''{0}''\u306F\u3001\u5B58\u5728\u3057\u306A\u3044\u304B\u4E0D\u5B8C\u5168\u306AOC4J\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3092\u6307\u3057\u3066\u3044\u307E\u3059:  {1}",
    "****  \u3053\u306E\u63A5\u7D9A\u304C\u6B63\u3057\u304F\u5B9A\u7FA9\u3055\u308C\u3001\u6307\u5B9A\u3055\u308C\u305FOC4J\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u30FB\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u306Badmin.jar\u30E6\u30FC\u30C6\u30A3\u30EA\u30C6\u30A3\u304C\u542B\u307E\u308C\u308B\u304B\u3069\u3046\u304B\u691C\u8A3C\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "****  \u30C7\u30D7\u30ED\u30A4\u306B\u5FC5\u9808\u306Eadmin.jar\u30E6\u30FC\u30C6\u30A3\u30EA\u30C6\u30A3\u304C\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3002",
    "****  JDeveloper\u304C\u6B63\u3057\u304F\u30A4\u30F3\u30B9\u30C8\u30FC\u30EB\u3055\u308C\u3066\u3044\u3066\u3001\u30D5\u30A1\u30A4\u30EB{0}\u304C\u5B58\u5728\u3059\u308B\u3053\u3068\u3092\u78BA\u8A8D\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "\u6B21\u306E\u30B3\u30F3\u30C6\u30AD\u30B9\u30C8\u30FB\u30EB\u30FC\u30C8\u3092\u4F7F\u7528\u3057\u3066Web\u30A2\u30D7\u30EA\u30B1\u30FC\u30B7\u30E7\u30F3\u3092\u30C6\u30B9\u30C8\u3057\u307E\u3059:",
    "\u6CE8\u610F: JDeveloper\u3067\u306F\u3001\u4E0A\u8A18URL\u306E\u30EA\u30E2\u30FC\u30C8\u30FB\u30B5\u30FC\u30D0\u30FC\u306EHTTP\u30DD\u30FC\u30C8\u756A\u53F7\u3092\u5224\u65AD\u3067\u304D\u307E\u305B\u3093\u3002",
    "loadjava\u3092\u63A5\u7D9A''{0}''\u3067\u547C\u51FA\u3057\u4E2D\u3002\u5F15\u6570:",
    "Loadjava\u304C\u7D42\u4E86\u3057\u307E\u3057\u305F\u3002",
    "{0}\u3092\u4E00\u6642\u30D5\u30A1\u30A4\u30EB\u306B\u30B3\u30D4\u30FC\u4E2D\u3067\u3059\u3002",
    "\u4E00\u6642\u7684\u306Ajar\u30D5\u30A1\u30A4\u30EB{0}\u3092\u524A\u9664\u3057\u3066\u3044\u307E\u3059\u3002",
    "\u6A29\u9650",
    "\u30EA\u30BE\u30EB\u30D0",
    "Loadjava\u30AA\u30D7\u30B7\u30E7\u30F3",
    "Loadjava\u30AA\u30D7\u30B7\u30E7\u30F3\u306E\u7DE8\u96C6",
    "\u3059\u3079\u3066\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u5F37\u5236\u7684\u306B\u30ED\u30FC\u30C9(-force)(&F)",
    "\u30A2\u30C3\u30D7\u30ED\u30FC\u30C9\u3055\u308C\u308B\u30BD\u30FC\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u6587\u5B57\u30B3\u30FC\u30C9\u3092\u6307\u5B9A(-encoding)(&E):",
     "latin1",
    "\u8A73\u7D30\u51FA\u529B\u3092\u884C\u3046(-verbose)(&V)",
    "SQL\u306E\u30ED\u30B0\u3092\u3068\u308B(-debug)(&D)",
    "\u5185\u90E8loadjava\u30B9\u30AD\u30FC\u30DE\u3092\u6307\u5B9A(-&tableschema):",
    "\u4E00\u6642\u7684\u306AJAR\u30D5\u30A1\u30A4\u30EB\u306E\u30D1\u30B9(&P):",
    "\u53C2\u7167(&B)...",
    "\u6307\u5B9A\u3055\u308C\u305F\u4E00\u6642\u7684\u306AJAR\u30D5\u30A1\u30A4\u30EB\u306F\u3001\u65E2\u5B58\u30C7\u30A3\u30EC\u30AF\u30C8\u30EA\u3068\u540C\u3058\u30D1\u30B9\u3092\u6301\u3061\u307E\u3059\u3002\u5225\u306E\u4E00\u6642\u7684\u306AJAR\u30D5\u30A1\u30A4\u30EB\u540D\u3092\u9078\u629E\u3057\u3066\u304F\u3060\u3055\u3044\u3002",
    "\u6307\u5B9A\u3055\u308C\u305F\u4E00\u6642\u7684\u306AJAR\u30D5\u30A1\u30A4\u30EB\u306B\u306F\u62E1\u5F35\u5B50'.jar'\u307E\u305F\u306F'.zip'\u304C\u5FC5\u8981\u3067\u3059\u3002",
    "\u30A2\u30C3\u30D7\u30ED\u30FC\u30C9\u30FB\u30B9\u30AD\u30FC\u30DE\u3092\u6307\u5B9A(-schema)(&S):",
    "\u30A2\u30C3\u30D7\u30ED\u30FC\u30C9\u3055\u308C\u308B\u30AF\u30E9\u30B9\u306EPUBLIC\u30B7\u30CE\u30CB\u30E0\u3092\u4F5C\u6210(-synonym)(&Y)",
    "\u5B9A\u7FA9\u8005\u6A29\u9650\u3067\u30E1\u30BD\u30C3\u30C9\u3092\u5B9F\u884C(-definer)(&D)",
    "\u30E6\u30FC\u30B6\u30FC\u306B\u5B9F\u884C\u6A29\u9650\u3092\u4ED8\u4E0E(-grant)(&G):",
    "\u8FFD\u52A0(&A)",
    "\u524A\u9664(&R)",
    "\u30ED\u30FC\u30C9\u5F8C\u306B\u30AF\u30E9\u30B9\u3092\u30B3\u30F3\u30D1\u30A4\u30EB\u304A\u3088\u3073\u89E3\u6C7A\u3059\u308B(-resolve)(&R)",
    "\u30D0\u30A4\u30C8\u30B3\u30FC\u30C9\u30FB\u30D9\u30EA\u30D5\u30A1\u30A4\u30A2\u3092\u7121\u52B9\u306B\u3059\u308B(-noverify)(&D)",
    "\u30AB\u30B9\u30BF\u30E0\u30FB\u30EA\u30BE\u30EB\u30D0\u4ED5\u69D8\u3092\u6307\u5B9A(-resolver)(&E):",
    "\u4ED6\u306E\u30AF\u30E9\u30B9\u304C\u4F9D\u5B58\u30AF\u30E9\u30B9\u3092\u4F7F\u7528\u3059\u308B\u524D\u306B\u4F9D\u5B58\u30AF\u30E9\u30B9\u3092\u30ED\u30FC\u30C9(-order)(&O)",
    "**** \u6CE8\u610F: OC4J\u63A5\u7D9A''{0}''\u306F\u3001\u30C7\u30D7\u30ED\u30A4\u6642\u306B\u4F7F\u7528\u3055\u308C\u308B\u30C7\u30D5\u30A9\u30EB\u30C8\u306Eadmin.jar\u3092\u4F7F\u7528\u3059\u308B\u3088\u3046\u69CB\u6210\u3055\u308C\u3066\u3044\u307E\u3059\u3002",
    "**** \u6CE8\u610F: \u30EA\u30E2\u30FC\u30C8\u30FB\u30B5\u30FC\u30D0\u30FC\u306E\u30D0\u30FC\u30B8\u30E7\u30F3\u306F\u3053\u306Eadmin.jar\u3068\u306E\u4E92\u63DB\u6027\u304C\u3042\u308A\u307E\u305B\u3093\u3002",
    "**** \u6CE8\u610F: \u30EA\u30E2\u30FC\u30C8\u30FB\u30B5\u30FC\u30D0\u30FC\u3068\u4E92\u63DB\u6027\u306E\u3042\u308B\u30D0\u30FC\u30B8\u30E7\u30F3\u306Eadmin.jar\u3092\u6307\u5B9A\u3059\u308B\u3088\u3046\u63A5\u7D9A\u3092\u7DE8\u96C6\u3057\u3066\u304F\u3060\u3055\u3044\u3002"
};

  /**
   * Caches the Class of the base bundle so the static block resolves it by name only once. It has
   * no initializer, so it starts as null.
   */
  static private Class toolsArbClass;

  static
  {
    // The conditional on each argument loads ToolsArb on first use and reuses the cached Class for
    // the second argument, so both the name and the class loader come from one lookup. If the
    // class cannot be found, classForName throws here, initialization of ToolsArb_ja fails, and
    // later uses of the class also fail.
    resources = (ArrayResourceBundle)BundleLoader.getBundle
      ((toolsArbClass != null ? toolsArbClass : (toolsArbClass = classForName("oracle.jdevimpl.deploy.res.ToolsArb"))).getName(),
      (toolsArbClass != null ? toolsArbClass : (toolsArbClass = classForName("oracle.jdevimpl.deploy.res.ToolsArb"))).getClassLoader());
  }

  /**
   * Formats the entry at id with an argument array, the form to use when more than three values
   * are needed.
   */
  public static String format(final int id, Object[] parms) {
    return getInstance().formatImpl(id, parms);
  }

  /**
   * One-argument form, matching entries with a single {0} marker, such as index 25.
   */
  public static String format(final int id, Object p1) {
    return getInstance().formatImpl(id, p1);
  }

  /**
   * Two-argument form. Indexes 15 and 19 are the entries that use both {0} and {1}.
   */
  public static String format(final int id, Object p1, Object p2) {
    return getInstance().formatImpl(id, p1, p2);
  }

  /**
   * Three-argument form. No entry in this table has a {2} marker.
   */
  public static String format(final int id, Object p1, Object p2, Object p3) {
    return getInstance().formatImpl(id, p1, p2, p3);
  }

  /**
   * Package-private helper for the static block. Class.forName resolves through the loader that
   * defined ToolsArb_ja and initializes the named class. The checked ClassNotFoundException
   * becomes an unchecked NoClassDefFoundError because a static initializer cannot throw checked
   * exceptions; the original message is kept.
   */
  static Class classForName(String className) {
   try
   {
     return Class.forName(className);
   }
   catch (ClassNotFoundException e)
   {
     // Because this is an Error, it propagates out of the static block as is, rather than wrapped
     // in ExceptionInInitializerError.
     throw new NoClassDefFoundError(e.getMessage());
   }
 }
}
