/*
 * Defines a fixed, localized table of message strings used by the generator, together with static
 * helpers that look messages up by integer key. Each public int constant is a position in that
 * table. The static initializer first resolves the GeneratorArb class and loads a bundle under its
 * name through BundleLoader into resources. It then fills contents, the array this subclass
 * exposes through getContents. The static getters and format overloads all delegate to the
 * resources bundle rather than reading contents directly.
 */
package oracle.jdeveloper.webservices.model.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, and has no declared constructor, so the only instance-level behavior is getContents;
 * every public entry point is static and routes through the shared resources bundle.
 */
public final class GeneratorArb_ja extends ArrayResourceBundle {

  /**
   * Set once in the static block from BundleLoader.getBundle; every static getter and format
   * overload reads through it, so a failed load leaves the whole class unusable.
   */
  private static final ArrayResourceBundle resources;
  /**
   * Keys run 0 through 58 with no gaps or duplicates, one per entry of contents in the same order;
   * adding a message means appending both a constant and an array entry at the matching position.
   */
  public static final int DLG_BASEGEN_IN_PROGRESS = 0;
  public static final int DLG_BASEGEN_COMPILING_PROJECT = 1;
  public static final int DLG_BASEGEN_COMPILATION_ERROR_TITLE = 2;
  public static final int DLG_BASEGEN_COMPILATION_ERROR = 3;
  public static final int DLG_BASEGEN_GENERATOR_INFORMATION_TITLE = 4;
  public static final int DLG_BASEGEN_UNABLE_TO_CHECK_OUT = 5;
  public static final int LOG_BASEGEN_COMPILING_PROJECT = 6;
  public static final int LOG_BASEGEN_COMPILE_OK = 7;
  public static final int LOG_BASEGEN_COMPILE_ERROR = 8;
  public static final int DLG_BASEGEN_VALIDATING_SERVICE = 9;
  public static final int DLG_BASEGEN_GENERATING_SERVICE = 10;
  public static final int DLG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE = 11;
  public static final int DLG_BASEGEN_GENERATING_DD_FILES = 12;
  public static final int DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR_TITLE = 13;
  public static final int DLG_BASEGEN_ERROR_UPDATING_NAVIGATOR = 14;
  public static final int DLG_BASEGEN_DELETION_ERROR = 15;
  public static final int LOG_BASEGEN_VALIDATING_SERVICE = 16;
  public static final int LOG_BASEGEN_GENERATING_WSDL_AND_MAPPING_FILE = 17;
  public static final int LOG_BASEGEN_GENERATING_DD_FILES = 18;
  public static final int LOG_BASEGEN_GENERATING_KEYSTORE_DEPLOY_PROFILE = 19;
  public static final int LOG_BASEGEN_WSDL_GENERATION_ERROR = 20;
  public static final int LOG_BASEGEN_SEI_GENERATION_ERROR = 21;
  public static final int LOG_BASEGEN_WSDL_FETCHING_ERROR = 22;
  public static final int LOG_FAILED_UPDATING_WSDL_ENDPOINTS = 23;
  public static final int LOG_BASEGEN_DD_GENERATION_ERROR = 24;
  public static final int LOG_BASEGEN_FINISHED = 25;
  public static final int LOG_BASEGEN_ABORTED = 26;
  public static final int LOG_BASEGEN_GENERATING_DEPLOYMENT_PROFILE = 27;
  public static final int LOG_BASEGEN_ERROR_CREATING_EAR_FILE = 28;
  public static final int LOG_BASEGEN_WEB_XML_CONTAINS_ERRORS = 29;
  public static final int LOG_BASEGEN_CREATED_INDIVIDUAL_WAR_FILE = 30;
  /**
   * Index 31 holds "{0}-WS", so the text produced for this key depends on the value supplied for
   * its single placeholder.
   */
  public static final int BASEGEN_WAR_FILE_SUFFIX = 31;
  public static final int DLG_JAVAWS_GENERATING_SEI = 32;
  public static final int LOG_JAVAWS_GENERATING_SEI = 33;
  public static final int LOG_JAVAWS_SEI_GENERATION_ERROR = 34;
  public static final int LOG_TOPDOWN_WSIF_UPDATE_ERROR = 35;
  public static final int JAVAWS_UPDATE_MAPPING_FILE_UNDO_LABEL = 36;
  public static final int JAVAWS_UPDATE_WEBSERVICES_XML_UNDO_LABEL = 37;
  public static final int JAVAWS_UPDATE_WSDL_FILE_UNDO_LABEL = 38;
  public static final int DLG_BASEGEN_GENERATING_PROXY = 39;
  public static final int LOG_BASEGEN_GENERATING_PROXY = 40;
  public static final int LOG_BASEGEN_PROXY_GENERATION_ERROR = 41;
  public static final int LOG_PROXY_BASEGEN_FINISHED = 42;
  public static final int LOG_PROXY_BASEGEN_ABORTED = 43;
  public static final int REFORMAT_UNDO_LABEL = 44;
  public static final int GENERATE_DD_UNDO_LABEL = 45;
  public static final int PLSQL_COMPILING_GENERATED_WRAPPER_CLASSES = 46;
  public static final int PLSQL_GENERATED_WRAPPER_COMPILATION_ERRORS = 47;
  public static final int PLSQL_ERROR_GENERATING_WRAPPER_CLASSES = 48;
  public static final int PLSQL_PROGRESS_GENERATING = 49;
  public static final int PLSQL_PROGRESS_WRAPPERS = 50;
  public static final int PLSQL_GENERATION_UNEXPECTED_ERROR = 51;
  public static final int PLSQL_DB_ERROR_TITLE = 52;
  public static final int PLSQL_PU_QUERY_ERROR = 53;
  public static final int PLSQL_DB_ACCESS_ERROR = 54;
  public static final int PLSQL_PKG_ACCESS_ERROR = 55;
  public static final int PLSQL_PKG_DOESNT_EXIST = 56;
  public static final int DLG_DETERMINING_SVC_DEPS = 57;
  public static final int DLG_DETERMINING_PROXY_DEPS = 58;
  /**
   * Holds 59 entries, matching keys 0 through 58; entries 5, 30, 31, 32 and 33 contain a {0}
   * placeholder, while the rest are plain text.
   */
  private static final Object[] contents;
  /**
   * Caches the resolved GeneratorArb class so the static block looks it up by name only once, even
   * though it checks the cache twice.
   */
  private static Class generatorArbClass;

  /**
   * Returns the bundle loaded for GeneratorArb's name, not a new instance of this class.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Looks the key up in resources via getStringImpl; a key outside 0 to 58 has no matching entry
   * in contents.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Same key lookup as getString, but delegated to getCharImpl, so the stored entry has to be
   * usable as a char.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Delegates to getIntegerImpl; every entry in contents is a String literal, so the result
   * depends on how that method converts or rejects a String.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Hands the base class the static table built in the static block; it returns null only if
   * called before that block has assigned contents.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * The array form takes any number of parameters; the fixed-arity overloads below cover one to
   * three parameters without building an array at the call site.
   */
  public static String format(int index, Object params[]) {
    return resources.formatImpl(index, params);
  }

  /**
   * For example, format(BASEGEN_WAR_FILE_SUFFIX, x) passes key 31, whose entry "{0}-WS" has a
   * single placeholder for x.
   */
  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }

  /**
   * Two-parameter form, passed straight to formatImpl on resources with the parameters kept in
   * order.
   */
  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }

  /**
   * Three-parameter form; no entry in contents has more than the {0} placeholder, so the extra
   * parameters here have nothing to fill.
   */
  public static String format(int index, Object param1, Object param2, Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }

  /**
   * Resolves a class by fully qualified name through Class.forName, which also initializes that
   * class.
   */
  static Class loadClass(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // Turns the checked ClassNotFoundException into an unchecked Error so the call can appear
      // inside the static initializer; because it is already an Error, it escapes class
      // initialization without being wrapped.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static {
    // Resolves GeneratorArb on first use and stores it in generatorArbClass; on later checks the
    // field is non-null and the lookup is skipped.
    Class nameClass;
    if ((nameClass = generatorArbClass) == null) {
      nameClass = (generatorArbClass = loadClass("oracle.jdeveloper.webservices.model.res.GeneratorArb"));
    }
    // The bundle base name comes from the resolved class rather than a literal, so it stays equal
    // to that class's actual name.
    String name = nameClass.getName();
    Class loaderClass;
    // generatorArbClass was set just above, so this branch is skipped and loaderClass is the same
    // class as nameClass.
    if ((loaderClass = generatorArbClass) == null) {
      loaderClass = (generatorArbClass = loadClass("oracle.jdeveloper.webservices.model.res.GeneratorArb"));
    }
    // Loads the bundle under GeneratorArb's name using that class's own class loader. The result
    // is cast to ArrayResourceBundle, so a bundle of any other type ends initialization with a
    // ClassCastException.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(name, loaderClass.getClassLoader());
    contents = (new Object[] {
      "\u751F\u6210\u4E2D", "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3092\u30B3\u30F3\u30D1\u30A4\u30EB\u4E2D", "\u30B3\u30F3\u30D1\u30A4\u30EB\u30FB\u30A8\u30E9\u30FC", "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3067\u30B3\u30F3\u30D1\u30A4\u30EB\u30FB\u30A8\u30E9\u30FC\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u30B3\u30F3\u30D1\u30A4\u30E9\u30FB\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u78BA\u8A8D\u3057\u3001\u30A8\u30E9\u30FC\u3092\u4FEE\u6B63\u3057\u3066\u304B\u3089\u3001\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30B8\u30A7\u30CD\u30EC\u30FC\u30BF\u60C5\u5831", "\u6B21\u306E\u30D5\u30A1\u30A4\u30EB\u3092\u30C1\u30A7\u30C3\u30AF\u30A2\u30A6\u30C8\u3067\u304D\u306A\u304B\u3063\u305F\u305F\u3081\u3001\u751F\u6210\u304C\u505C\u6B62\u3057\u307E\u3057\u305F:\n\n{0}",
      "\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3092\u30B3\u30F3\u30D1\u30A4\u30EB\u4E2D...", "\u30B3\u30F3\u30D1\u30A4\u30EB\u6210\u529F", "\u30B3\u30F3\u30D1\u30A4\u30EB\u306F\u30A8\u30E9\u30FC\u3067\u5931\u6557\u3057\u307E\u3057\u305F\u3002\u8A73\u7D30\u306F\u30B3\u30F3\u30D1\u30A4\u30E9\u30FB\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u78BA\u8A8D\u3057\u3001\u30A8\u30E9\u30FC\u3092\u4FEE\u6B63\u3057\u3066\u304B\u3089\u518D\u8A66\u884C\u3057\u3066\u304F\u3060\u3055\u3044\u3002", "\u30B5\u30FC\u30D3\u30B9\u3092\u691C\u8A3C\u4E2D", "\u30B5\u30FC\u30D3\u30B9\u3092\u751F\u6210\u4E2D", "WSDL\u304A\u3088\u3073\u30DE\u30C3\u30D4\u30F3\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u751F\u6210\u4E2D", "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u3092\u751F\u6210\u4E2D", "\u30CA\u30D3\u30B2\u30FC\u30BF\u306E\u66F4\u65B0\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F", "Web\u30B5\u30FC\u30D3\u30B9\u30FB\u30CE\u30FC\u30C9\u306E\u30CA\u30D3\u30B2\u30FC\u30BF\u30FB\u30D3\u30E5\u30FC\u3078\u306E\u8FFD\u52A0\u4E2D\u306B\u4E88\u671F\u3057\u306A\u3044\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001\u30B5\u30FC\u30D3\u30B9\u306E\u524A\u9664\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u30B5\u30FC\u30D3\u30B9\u3092\u691C\u8A3C\u4E2D", "WSDL\u304A\u3088\u3073\u30DE\u30C3\u30D4\u30F3\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u751F\u6210\u4E2D", "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u3092\u751F\u6210\u4E2D", "\u30AD\u30FC\u30B9\u30C8\u30A2\u30FB\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u3092\u751F\u6210\u4E2D", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001WSDL\u304A\u3088\u3073\u30DE\u30C3\u30D4\u30F3\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u751F\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001\u30B5\u30FC\u30D3\u30B9\u30FB\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u751F\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001WSDL\u304A\u3088\u3073\u30DE\u30C3\u30D4\u30F3\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u30D5\u30A7\u30C3\u30C1\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8URL\u306EWSDL\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u3078\u306E\u8FFD\u52A0\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u30D7\u30ED\u30AD\u30B7\u306E\u751F\u6210\u524D\u306B\u624B\u52D5\u3067\u5909\u66F4\u3059\u308B\u5FC5\u8981\u304C\u3042\u308A\u307E\u3059\u3002", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u306E\u751F\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u30B5\u30FC\u30D3\u30B9\u306E\u751F\u6210\u304C\u7D42\u4E86\u3057\u307E\u3057\u305F", "\u30B5\u30FC\u30D3\u30B9\u306E\u751F\u6210\u304C\u4E2D\u65AD\u3055\u308C\u307E\u3057\u305F", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30D5\u30A1\u30A4\u30EB\u3092\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB\u306B\u8FFD\u52A0\u4E2D", "\u3053\u306EWeb\u30B5\u30FC\u30D3\u30B9\u306EEAR\u30D5\u30A1\u30A4\u30EB\u3092\u4F5C\u6210\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002", "\u73FE\u5728\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u65E2\u5B58web.xml\u30D5\u30A1\u30A4\u30EB\u306B\u306F\u30A8\u30E9\u30FC\u304C\u3042\u308A\u307E\u3059(\u8A73\u7D30\u306F\u30ED\u30B0\u30FB\u30A6\u30A3\u30F3\u30C9\u30A6\u3092\u53C2\u7167)\u3002\n\n\u3053\u308C\u3089\u306E\u30A8\u30E9\u30FC\u3092\u4FEE\u6B63\u3057\u306A\u3044\u3068\u3001\u73FE\u5728\u306E\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u3067\u306FWeb\u30B5\u30FC\u30D3\u30B9\u751F\u6210\u306F\u884C\u308F\u308C\u307E\u305B\u3093\u3002", "\u751F\u6210\u4E2D\u306E\u30B5\u30FC\u30D3\u30B9\u306EJ2EE Web context-root\u8A2D\u5B9A\u304C\u3001\u6240\u6709\u30D7\u30ED\u30B8\u30A7\u30AF\u30C8\u306E\u8A2D\u5B9A\u3068\u7570\u306A\u308A\u307E\u3059\u3002\u3053\u306E\u30B5\u30FC\u30D3\u30B9\u306B\u306F\u3001\u5225\u306EWAR\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30D7\u30ED\u30D5\u30A1\u30A4\u30EB{0}\u304C\u4F5C\u6210\u3055\u308C\u3066\u3044\u307E\u3059\u3002", "{0}-WS", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u306E\u751F\u6210", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9{0}\u306E\u751F\u6210", "\u6B21\u306E\u7406\u7531\u304B\u3089\u30B5\u30FC\u30D3\u30B9\u30FB\u30A8\u30F3\u30C9\u30DD\u30A4\u30F3\u30C8\u30FB\u30A4\u30F3\u30BF\u30D5\u30A7\u30FC\u30B9\u306E\u751F\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u30B5\u30FC\u30D3\u30B9\u306EWSIF\u30DD\u30FC\u30C8\u3092\u66F4\u65B0\u3057\u3088\u3046\u3068\u3057\u3066\u5931\u6557\u3057\u307E\u3057\u305F\u3002WSIF\u30A2\u30C9\u30EC\u30B9\u8981\u7D20\u306EclassName\u30D7\u30ED\u30D1\u30C6\u30A3\u304C\u6B63\u3057\u304F\u306A\u3044\u53EF\u80FD\u6027\u304C\u3042\u308A\u307E\u3059\u3002", "\u30DE\u30C3\u30D4\u30F3\u30B0\u30FB\u30D5\u30A1\u30A4\u30EB\u306E\u66F4\u65B0", "webservices.xml\u306E\u66F4\u65B0", "WSDL\u30C9\u30AD\u30E5\u30E1\u30F3\u30C8\u306E\u66F4\u65B0", "\u30D7\u30ED\u30AD\u30B7\u306E\u751F\u6210\u4E2D", "\u30D7\u30ED\u30AD\u30B7\u306E\u751F\u6210\u4E2D", "\u6B21\u306E\u7406\u7531\u306B\u3088\u308A\u3001\u30D7\u30ED\u30AD\u30B7\u751F\u6210\u306B\u5931\u6557\u3057\u307E\u3057\u305F:", "\u30D7\u30ED\u30AD\u30B7\u306E\u751F\u6210\u304C\u7D42\u4E86\u3057\u307E\u3057\u305F", "\u30D7\u30ED\u30AD\u30B7\u306E\u751F\u6210\u304C\u4E2D\u65AD\u3055\u308C\u307E\u3057\u305F", "\u518D\u30D5\u30A9\u30FC\u30DE\u30C3\u30C8", "\u30C7\u30D7\u30ED\u30A4\u30E1\u30F3\u30C8\u30FB\u30C7\u30A3\u30B9\u30AF\u30EA\u30D7\u30BF\u306E\u66F4\u65B0", "\u751F\u6210\u3055\u308C\u305F\u30E9\u30C3\u30D1\u30FC\u30FB\u30AF\u30E9\u30B9\u306E\u30B3\u30F3\u30D1\u30A4\u30EB\u4E2D", "\u751F\u6210\u3055\u308C\u305F\u30E9\u30C3\u30D1\u30FC\u30FB\u30AF\u30E9\u30B9\u3067\u30B3\u30F3\u30D1\u30A4\u30EB\u30FB\u30A8\u30E9\u30FC\u304C\u898B\u3064\u304B\u308A\u307E\u3057\u305F\u3002\u751F\u6210\u306F\u4E2D\u65AD\u3055\u308C\u307E\u3057\u305F\u3002\n", "\u30E9\u30C3\u30D1\u30FC\u30FB\u30AF\u30E9\u30B9\u306E\u751F\u6210\u4E2D\u306B\u4E88\u671F\u3057\u306A\u3044\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u751F\u6210\u306F\u4E2D\u65AD\u3055\u308C\u307E\u3057\u305F\u3002\n", "PL/SQL Web\u30B5\u30FC\u30D3\u30B9\u3092\u751F\u6210\u4E2D", "Java\u30E9\u30C3\u30D1\u30FC\u30FB\u30AF\u30E9\u30B9\u3092\u751F\u6210\u4E2D", "\u4E88\u671F\u3057\u306A\u3044\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u751F\u6210\u304C\u4E2D\u6B62\u3055\u308C\u307E\u3057\u305F\u3002\n", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u30FB\u30A2\u30AF\u30BB\u30B9\u30FB\u30A8\u30E9\u30FC", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u304B\u3089\u60C5\u5831\u3092\u554F\u5408\u305B\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u4F7F\u7528\u53EF\u80FD\u306A\u30D7\u30ED\u30B0\u30E9\u30E0\u30FB\u30E6\u30CB\u30C3\u30C8\u306B\u95A2\u3059\u308B\u60C5\u5831\u306F\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002", "\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002\u751F\u6210\u304C\u4E2D\u6B62\u3055\u308C\u307E\u3057\u305F\u3002", "\u516C\u958B\u3059\u308B\u30D1\u30C3\u30B1\u30FC\u30B8\u3078\u306E\u30A2\u30AF\u30BB\u30B9\u4E2D\u306B\u30A8\u30E9\u30FC\u304C\u767A\u751F\u3057\u307E\u3057\u305F\u3002", "\u516C\u958B\u3059\u308B\u30D1\u30C3\u30B1\u30FC\u30B8\u304C\u30C7\u30FC\u30BF\u30D9\u30FC\u30B9\u306B\u898B\u3064\u304B\u308A\u307E\u305B\u3093\u3067\u3057\u305F\u3002", "\u30B5\u30FC\u30D3\u30B9\u4F9D\u5B58\u6027\u3092\u6C7A\u5B9A\u4E2D", "\u30D7\u30ED\u30AD\u30B7\u4F9D\u5B58\u6027\u3092\u6C7A\u5B9A\u4E2D"
    });
  }
}
