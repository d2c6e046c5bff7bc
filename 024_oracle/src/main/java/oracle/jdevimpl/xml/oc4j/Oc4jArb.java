package oracle.jdevimpl.xml.oc4j;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * This class provides I18N'd and formatted messages from the
 * Oc4jArb resource.
 */
public final  class Oc4jArb extends ArrayResourceBundle {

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
    // The bundle is loaded by this class's base name. A locale-specific subclass such as
    // Oc4jArb_ja can therefore supply the strings that every static accessor here returns.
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
   * Each constant is an index into contents. Its value must equal the position of its string. A
   * new key means appending both the constant and the string in the same order.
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
   * Must stay one past the last workspace key, matching the final entry of contents.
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
    "Startup",
    "Shutdown",
    "Java Compiler",
    "JSP Container",
    "Libraries",
    "Global",
    "Current Workspace ({0})",
    "This section of the tree contains embedded OC4J server properties for the current workspace ({0}).",
    "Embedded OC4J Server Preferences for {0}",
    "Embedded OC4J Server Preferences",
    "This section of the tree contains global authentication properties.",
    "This section of the tree contains authentication properties for the current workspace.",
    "Authentication (JAZN)",
    "IDE Deployment Preferences indicate that default bundling of a data-sources.xml file has been disabled when J2EE applications are deployed or run in the OC4J Embedded Server.",
  };

  /**
   * Returns the array of the resources.
   */
  protected Object[] getContents() {
    // Entries are positional and parallel to the index constants above. Inserting or reordering
    // shifts every later key. Entries 6, 7 and 8 carry a {0} placeholder.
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
    // Placeholders such as {0} are replaced by args in order. For example, with "ws" as the
    // argument, EMBEDDED_OC4J_TITLE_WITH_WORKSPACE gives "Embedded OC4J Server Preferences for
    // ws".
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
    // Single-argument form for messages with one {0} placeholder, such as keys 6, 7 and 8.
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
