/*
 * Holds the text, single letters and image file names used by the CSS support, looked up by
 * integer id rather than by string key. A static initializer resolves this class by name and asks
 * BundleLoader for a bundle under that name and class loader. It keeps the result in resources,
 * then fills contents so that each position matches one id constant. Every static accessor
 * forwards its id to resources, so callers need no instance, while getContents hands the raw array
 * to the ArrayResourceBundle base class. Ids and array positions must stay in step: inserting,
 * removing or reordering an entry shifts every later id.
 */
package oracle.jdevimpl.webapp.css.addin;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Each public int constant is a position in contents, and the trailing comment on every array
 * entry repeats that position and constant name so the two lists can be checked against each
 * other.
 */
public final class CSSArb extends ArrayResourceBundle {

  /**
   * Assigned once in the static block and never changed; every static lookup goes through this
   * bundle rather than reading contents directly.
   */
  static private final ArrayResourceBundle resources;

  /**
   * Ids 0 to 26 cover labels, prompts, image file names and the words used when describing
   * expected input; each value equals its entry's position in contents.
   */
  public static final int DEFAULT                        = 0;
  public static final int MENU_TEXT                      = 1;
  public static final int MENU_MNEMONIC                  = 2;
  public static final int MENU_ICON                      = 3;
  public static final int DIRECTORY_NAME                 = 4;
  public static final int BROWSE                         = 5;
  public static final int CSS_NODE_ICON                  = 6;
  public static final int CSS_LEVEL_PROMPT               = 7;
  public static final int CSS_PREVIEW_PROMPT             = 8;
  public static final int CSS_PREVIEW_DEFAULT            = 9;
  public static final int CSS_PREVIEW_DYNAMIC            = 10;
  public static final int CSS_PREVIEW_CUSTOM             = 11;
  public static final int CSS_PREVIEW_BROWSE             = 12;
  public static final int CSS_PREVIEW_CHOOSE_TITLE       = 13;
  public static final int CSS_PREVIEW_FILE_MISSING       = 14;
  public static final int CSS_TITLE                      = 15;
  public static final int CSS_FILE_TYPE                  = 16;
  public static final int CSS_INVALID_FILE_NAME          = 17;
  public static final int CSS_INVALID_FILE_NAME_TITLE    = 18;
  public static final int CSS_GROUP_NAME                 = 19;
  public static final int CSS_GROUP_DESCRIPTION          = 20;
  public static final int CSS_LABEL                      = 21;
  public static final int NAME                           = 22;
  public static final int IDENTIFIER                     = 23;
  public static final int HEX                            = 24;
  public static final int URI_CHAR                       = 25;
  public static final int DIGIT                          = 26;

  /**
   * Severity words, kept apart from the message templates that follow.
   */
  public static final int MSG_FATAL_ERROR                = 27;
  public static final int MSG_ERROR                      = 28;
  public static final int MSG_WARNING                    = 29;

  /**
   * In 30 the single argument is the property; in 31 and 32 {0} is the value and {1} the property,
   * so callers of the two-argument format must pass them in that order.
   */
  public static final int MSG_ILLEGAL_VALUE_FOR_PROPERTY = 30;
  public static final int MSG_ILLEGAL_KEYWORD_FOR_PROPERTY = 31;
  public static final int MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY = 32;

  /**
   * Templates with {0} or {1} need a format overload; the others can be read with getString.
   * Example: format(MSG_EXPECTED_INSTEAD, ";", "}") fills the template at 33 to give Expected ";"
   * instead of "}".
   */
  public static final int MSG_EXPECTED_INSTEAD           = 33;
  public static final int MSG_UNEXPECTED                 = 34;
  public static final int MSG_EXPECTED                   = 35;
  public static final int MSG_UNEXPECTED_AFTER           = 36;
  public static final int MSG_EXPECTED_COUNTER_FUN       = 37;
  public static final int MSG_EXPECTED_COUNTER_NAME      = 38;
  public static final int MSG_EXPECTED_IDENT             = 39;
  public static final int MSG_UNEXPECTED_TOKEN           = 40;
  public static final int MSG_UNEXPECTED_IDENT           = 41;
  public static final int MSG_UNEXPECTED_TOKEN_AFTER     = 42;
  public static final int MSG_EXPECTED_MORE_ARGS         = 43;
  public static final int MSG_EXPECTED_STRING            = 44;
  public static final int MSG_EXPECTED_STRING_OR         = 45;
  public static final int MSG_ILLEGAL_KEYWORD            = 46;
  public static final int MSG_NOT_A_KEYWORD             = 47;
  public static final int MSG_INVALID_CONTENT            = 48;
  public static final int MSG_DUPLICATE_PSEUDO_ELEMENT   = 49;
  public static final int MSG_UNKNOWN_PSEUDO_FUN         = 50;
  public static final int MSG_UNEXPECTED_EOF             = 51;
  public static final int MSG_EXPECTED_EOF               = 52;
  public static final int MSG_ILLEGAL_ENCODING           = 53;
  public static final int MSG_ILLEGAL_NUMBER_FORMAT      = 54;
  public static final int MSG_CAN_NOT_OPEN               = 55;
  public static final int MSG_UNKNOWN_PROPERTY           = 56;
  public static final int MSG_EXPECTED_STRING_URI        = 57;
  public static final int MSG_EXPECTING_INSTEAD_OF_CHAR  = 58;
  public static final int MSG_AN_UNEXPECTED_CHAR         = 59;
  public static final int MSG_UNEXPECTED_CHAR            = 60;
  public static final int MSG_EXPECTING_INSTEAD_OF_THE_CHAR = 61;
  
  /**
   * Starts null because it has no initializer; the first lookup in the static block sets it and
   * the second lookup reads it back.
   */
  private static Class cssArbClass;

  /**
   * Backing array for getContents; final, and assigned in the static block only after resources
   * has been set.
   */
  private static final Object[] contents;

  static {
    // On the first pass cssArbClass is still null, so this branch loads the class by name.
    Class loadClass = cssArbClass;
    if (loadClass == null)
    {
      loadClass = classForName("oracle.jdevimpl.webapp.css.addin.CSSArb");
      cssArbClass = loadClass;
    }

    // The bundle is requested under the fully qualified name of the class just resolved.
    String bundleName = loadClass.getName();

    // Repeats the cached lookup to get a class reference for its loader; cssArbClass was set
    // above, so this branch is skipped and classForName runs once.
    loadClass = cssArbClass;
    if (loadClass == null)
    {
      loadClass = classForName("oracle.jdevimpl.webapp.css.addin.CSSArb");
      cssArbClass = loadClass;
    }

    // Passes the class loader of the resolved class to BundleLoader; the cast throws
    // ClassCastException if the returned bundle is not an ArrayResourceBundle, which would abort
    // class initialization.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, loadClass.getClassLoader());

    // Entries are positional, so the value at index n is the one id n refers to. Entry 2 is a
    // single letter, and entries 3 and 6 are .png file names meant for the icon and image lookups.
    contents = new Object[] {
"default",                                                                    // 0, DEFAULT
"Source",                                                                     // 1, MENU_TEXT
"C",                                                                          // 2, MENU_MNEMONIC
"css.png",                                                                    // 3, MENU_ICON
"&Directory:",                                                                // 4, DIRECTORY_NAME
"&Browse...",                                                                 // 5, BROWSE
"cssPage.png",                                                                // 6, CSS_NODE_ICON
"Supported CSS &Level:",                                                      // 7, CSS_LEVEL_PROMPT
"Style Sheet Preview Page:",                                                  // 8, CSS_PREVIEW_PROMPT
"&Default Page",                                                              // 9, CSS_PREVIEW_DEFAULT
"D&ynamically Created Page",                                                  // 10, CSS_PREVIEW_DYNAMIC
"&Custom:",                                                                   // 11, CSS_PREVIEW_CUSTOM
"&Browse...",                                                                 // 12, CSS_PREVIEW_BROWSE
"Select Preview File",                                                        // 13, CSS_PREVIEW_CHOOSE_TITLE
"Location of the custom style sheet preview page must be specified.",         // 14, CSS_PREVIEW_FILE_MISSING
"Cascading Style Sheet",                                                      // 15, CSS_TITLE
"Cascading Style Sheet File",                                                 // 16, CSS_FILE_TYPE
"\"{0}\" is not a valid name for a CSS file. A CSS file name must be a valid Java identifier.", // 17, CSS_INVALID_FILE_NAME
"Invalid File Name",                                                          // 18, CSS_INVALID_FILE_NAME_TITLE
"CSS Development",                                                            // 19, CSS_GROUP_NAME
"Develop and deploy Cascading Style Sheets.",                                 // 20, CSS_GROUP_DESCRIPTION
"Cascading Style Sheet",                                                      // 21, CSS_LABEL
"name",                                                                       // 22, NAME
"identifier",                                                                 // 23, IDENTIFIER
"hex",                                                                        // 24, HEX
"URI character",                                                              // 25, URI_CHAR
"digit",                                                                      // 26, DIGIT

"Fatal Error",                                                                // 27, MSG_FATAL_ERROR
"Error",                                                                      // 28, MSG_ERROR
"Warning",                                                                    // 29, MSG_WARNING

"Illegal value for property: {0}",                                            // 30, MSG_ILLEGAL_VALUE_FOR_PROPERTY
"Illegal keyword value: {0} for property: {1}",                               // 31, MSG_ILLEGAL_KEYWORD_FOR_PROPERTY
"Illegal primitive value: {0} for property: {1}",                             // 32, MSG_ILLEGAL_PRIMITIVE_FOR_PROPERTY

"Expected \"{0}\" instead of \"{1}\"",                                        // 33, MSG_EXPECTED_INSTEAD
"Unexpected {0}",                                                             // 34, MSG_UNEXPECTED
"Expected {0}",                                                               // 35, MSG_EXPECTED
"Unexpected \"{0}\" after \"{1}\"",                                           // 36, MSG_UNEXPECTED_AFTER
"Expected counter function",                                                  // 37, MSG_EXPECTED_COUNTER_FUN
"Expected counter name",                                                      // 38, MSG_EXPECTED_COUNTER_NAME
"Expected identifier",                                                        // 39, MSG_EXPECTED_IDENT
"Unexpected token: {0}",                                                      // 40, MSG_UNEXPECTED_TOKEN
"Unexpected identifier: \"{0}\"",                                             // 41, MSG_UNEXPECTED_IDENT
"Unexpected token after \"{0}\"",                                             // 42, MSG_UNEXPECTED_TOKEN_AFTER
"Expected more arguments",                                                    // 43, MSG_EXPECTED_MORE_ARGS
"Expected string value",                                                      // 44, MSG_EXPECTED_STRING
"Expecting string value or \"{0}\"",                                          // 45, MSG_EXPECTED_STRING_OR
"Invalid keyword: \"{0}\"",                                                   // 46, MSG_ILLEGAL_KEYWORD
"Identifier \"{0}\" is not a keyword",                                        // 47, MSG_NOT_A_KEYWORD
"Invalid content",                                                            // 48, MSG_INVALID_CONTENT
"Duplicate pseudo element",                                                   // 49, MSG_DUPLICATE_PSEUDO_ELEMENT
"Unknown pseudo function",                                                    // 50, MSG_UNKNOWN_PSEUDO_FUN
"Unexpected end of file",                                                     // 51, MSG_UNEXPECTED_EOF
"Expected end of file",                                                       // 52, MSG_EXPECTED_EOF
"Illegal encoding: \"{0}\"",                                                  // 53, MSG_ILLEGAL_ENCODING
"Illegal number format",                                                      // 54, MSG_ILLEGAL_NUMBER_FORMAT
"Could not open style sheet file {0}",                                        // 55, MSG_CAN_NOT_OPEN
"Unknown property \"{0}\"",                                                   // 56, MSG_UNKNOWN_PROPERTY
"Expecting string or URI value",                                              // 57, MSG_EXPECTED_STRING_URI
"Unexpected character, expecting {0}",                                        // 58, MSG_EXPECTING_INSTEAD_OF_CHAR
"An unexpected character",                                                    // 59, MSG_AN_UNEXPECTED_CHAR
"Unexpected character {0}",                                                   // 60, MSG_UNEXPECTED_CHAR
"Unexpected character {0}, expecting {1}",                                    // 61, MSG_EXPECTING_INSTEAD_OF_THE_CHAR
  };
}

  /**
   * All data lives in static fields, so an instance carries no state of its own; its getContents
   * returns the shared array.
   */
  public CSSArb() {
    super();
  }

  /**
   * Returns the bundle built in the static block, not a new CSSArb, so every call yields the same
   * object.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Reads the entry at id from the shared bundle as text; suited to entries without placeholders.
   */
  public static String getString (int id) {
    return resources.getStringImpl (id);
  }

  /**
   * Single-character lookup, for entries such as MENU_MNEMONIC whose text is one letter.
   */
  public static char getChar (int id) {
    return resources.getCharImpl (id);
  }

  public static Integer getInteger (int id) {
    return resources.getIntegerImpl (id);
  }

  /**
   * Hands the positional array to the ArrayResourceBundle base class; the ids taken by the static
   * methods are positions in this array.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Fills a template from an array of arguments: parms[0] replaces {0}, parms[1] replaces {1}.
   */
  public static String format (int id, Object[] parms) {
    return resources.formatImpl(id, parms);
  }

  /**
   * One-argument form, e.g. format(MSG_UNKNOWN_PROPERTY, "colr") fills the template at 56 with the
   * unknown name.
   */
  public static String format (int id, Object parm1) {
    return resources.formatImpl(id, parm1);
  }

  /**
   * Two-argument form for templates such as 31, 36 and 61, which use both {0} and {1}.
   */
  public static String format (int id, Object parm1, Object parm2) {
    return resources.formatImpl(id, parm1, parm2);
  }

  public static String format (int id, Object parm1, Object parm2, Object parm3) {
    return resources.formatImpl(id, parm1, parm2, parm3);
  }

  /**
   * Icon lookup, for ids whose entries hold image file names, such as MENU_ICON and CSS_NODE_ICON.
   */
  public static Icon getIcon (int id) {
    return resources.getIconImpl (id);
  }

  /**
   * Same ids as getIcon, returned as an AWT Image instead of a Swing Icon.
   */
  public static Image getImage (int id) {
    return resources.getImageImpl (id);
  }

  /**
   * Mnemonic lookup for a label id, answered by the shared bundle's getMnemonicImpl.
   */
  public static char getMnemonic (int id) {
    return resources.getMnemonicImpl (id);
  }

  /**
   * Loads the named class, turning a missing class into a NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // Class.forName also initializes the class; when the static block here asks for CSSArb, which
    // this thread is already initializing, the call returns at once without rerunning the block.
    try
    {
      return Class.forName(className);
    }
    catch (ClassNotFoundException e)
    {
      // Turning the checked exception into an Error lets the static block call this without a try;
      // the error ends class initialization, and later uses of the class fail with
      // NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
