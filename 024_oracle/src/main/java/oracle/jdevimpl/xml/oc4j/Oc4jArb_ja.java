package oracle.jdevimpl.xml.oc4j;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This class provides I18N'd and formatted messages from the
 * Oc4jArb resource.
 */
public final  class Oc4jArb_ja extends ArrayResourceBundle {

  /**
   * The ArrayResourceBundle instance that holds the
   * Oc4jArb content.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(Oc4jArb.class.getName(),
                                                Oc4jArb.class.getClassLoader());

  /**
   * Returns the singleton instance of Oc4jArb.
   */
  public static final ArrayResourceBundle getInstance() {
    // The bundle here is loaded under Oc4jArb's name and class loader, not this class's. These
    // accessors return the same locale-selected bundle as Oc4jArb, which is not necessarily this
    // class's contents.
    return resources;
  }

  /**
   * Returns the I18N'd message with the given key.
   * @param key the key of the localized string
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Returns the character with the given key.
   * @param key the key of the localized char
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Returns the Integer with the given key.
   * @param key the key of the localized Integer
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * These values must equal those in Oc4jArb. Callers use Oc4jArb's constants to index this array,
   * so any mismatch shows the wrong message.
   */
  public static final int EMBEDDED_OC4J_STARTUP_NAV = 0;
  public static final int EMBEDDED_OC4J_SHUTDOWN_NAV = 1;
  public static final int EMBEDDED_OC4J_JAVA_COMPILER_NAV = 2;
  public static final int EMBEDDED_OC4J_JSP_CONTAINER_NAV = 3;
  public static final int EMBEDDED_OC4J_LIBRARIES_NAV = 4;
  public static final int EMBEDDED_OC4J_GLOBAL_NAV = 5;
  public static final int EMBEDDED_OC4J_CURRENT_WORKSPACE_NAV = 6;
  public static final int EMBEDDED_OC4J_CURRENT_WORKSPACE_PROMPT = 7;
  public static final int EMBEDDED_OC4J_TITLE_WITH_WORKSPACE = 8;
  public static final int EMBEDDED_OC4J_TITLE_WITHOUT_WORKSPACE = 9;
  public static final int EMBEDDED_OC4J_GLOBAL_AUTH_PROMPT = 10;
  public static final int EMBEDDED_OC4J_WORKSPACE_AUTH_PROMPT = 11;
  public static final int EMBEDDED_OC4J_AUTH_JAZN_NAV = 12;

  /**
   * Must stay equal to the matching constant in Oc4jArb and to the last index of contents here.
   */
  public static final int ORION_APP_NAV_DEFAULT_BUNDLING_DISABLED = 13;

  /**
   * NOTES TO TRANSLATORS:
   *
   * The following characters are special: '{', '}', '\'', '-'
   * A {number} represents a substituable parameter. Do not change the spelling of
   *     the parameter or its placement within the braces!
   * A start single-quote must be paired with a terminating single-quote, or
   *     else the character will not render correctly!
   * Translators: If you need two single-quotes in the string in order to render
   * one single-quote, note that two single-quotes represents one single-quote in
   * a bundle.
   */

  private static final Object[] contents = {
    "\u8d77\u52d5",
    "\u30b7\u30e3\u30c3\u30c8\u30c0\u30a6\u30f3",
    "Java\u30b3\u30f3\u30d1\u30a4\u30e9",
    "JSP\u30b3\u30f3\u30c6\u30ca",
    "\u30e9\u30a4\u30d6\u30e9\u30ea",
    "\u30b0\u30ed\u30fc\u30d0\u30eb",
    "\u73fe\u5728\u306e\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9({0})",
    "\u30c4\u30ea\u30fc\u306e\u3053\u306e\u90e8\u5206\u306b\u306f\u3001\u73fe\u5728\u306e\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9({0})\u306b\u5bfe\u3059\u308b\u57cb\u8fbc\u307fOC4J\u30b5\u30fc\u30d0\u30fc\u306e\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u542b\u307e\u308c\u307e\u3059\u3002",
    "{0}\u306b\u5bfe\u3059\u308b\u57cb\u8fbc\u307fOC4J\u30b5\u30fc\u30d0\u30fc\u306e\u8a2d\u5b9a",
    "\u57cb\u8fbc\u307fOC4J\u30b5\u30fc\u30d0\u30fc\u306e\u8a2d\u5b9a",
    "\u30c4\u30ea\u30fc\u306e\u3053\u306e\u90e8\u5206\u306b\u306f\u3001\u30b0\u30ed\u30fc\u30d0\u30eb\u8a8d\u8a3c\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u542b\u307e\u308c\u307e\u3059\u3002",
    "\u30c4\u30ea\u30fc\u306e\u3053\u306e\u90e8\u5206\u306b\u306f\u3001\u73fe\u5728\u306e\u30ef\u30fc\u30af\u30b9\u30da\u30fc\u30b9\u306e\u8a8d\u8a3c\u30d7\u30ed\u30d1\u30c6\u30a3\u304c\u542b\u307e\u308c\u307e\u3059\u3002",
    "\u8a8d\u8a3c(JAZN)",
    "IDE\u30c7\u30d7\u30ed\u30a4\u30e1\u30f3\u30c8\u8a2d\u5b9a\u306f\u3001OC4J\u57cb\u8fbc\u307f\u30b5\u30fc\u30d0\u30fc\u3067J2EE\u30a2\u30d7\u30ea\u30b1\u30fc\u30b7\u30e7\u30f3\u3092\u30c7\u30d7\u30ed\u30a4\u307e\u305f\u306f\u5b9f\u884c\u3057\u3066\u3044\u308b\u3068\u304d\u306bdata-sources.xml\u30d5\u30a1\u30a4\u30eb\u306e\u30c7\u30d5\u30a9\u30eb\u30c8\u30fb\u30d0\u30f3\u30c9\u30ea\u30f3\u30b0\u304c\u7121\u52b9\u306b\u306a\u3063\u3066\u3044\u305f\u3053\u3068\u3092\u793a\u3057\u307e\u3059\u3002",
  };

  /**
   * Returns the array of the resources.
   */
  protected Object[] getContents() {
    // Must have the same length and order as Oc4jArb's contents. A missing or shifted entry makes
    // every later key resolve to the wrong message in this locale. Entries 6, 7 and 8 must keep
    // their {0} placeholder so the format calls still insert the workspace argument.
    return contents;
  }

  /**
   * Returns formatted message from the given key with the given parameters.
   * @return message with parameters inserted
   * @param key of the message
   * @param args array of objects to insert into the message
   */
  public static String format(final int key,
                              final Object[] args)
  {
    // Formats with whichever bundle BundleLoader chose for the current locale, applying the
    // placeholder rules described in the translator notes.
    return resources.formatImpl(key, args);
  }

  /**
   * Returns formatted message from the given key with the given parameter.
   * @return message with parameter inserted
   * @param key of the message
   * @param arg parameter to insert into the message
   */
  public static String format(final int key,
                              final Object arg)
  {
    // Single-argument form for messages with one {0} placeholder.
    return resources.formatImpl(key, arg);
  }

  /**
   * Returns formatted message from the given key with the given parameters.
   * @return message with parameters inserted
   * @param key of the message
   * @param arg1 first parameter to insert into the message
   * @param arg2 second parameter to insert into the message
   */
  public static String format(final int key,
                              final Object arg1,
                              final Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Returns formatted message from the given key with the given parameters.
   * @return message with parameters inserted
   * @param key of the message
   * @param arg1 first parameter to insert into the message
   * @param arg2 second parameter to insert into the message
   * @param arg3 third parameter to insert into the message
   */
  public static String format(final int key,
                              final Object arg1,
                              final Object arg2,
                              final Object arg3)
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }

}
