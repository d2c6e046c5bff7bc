/*
 * Holds the English display texts for the XSLT runner as an array bundle indexed by int keys:
 * starter errors, settings dialog labels, validation messages, template captions and XML node type
 * names. The static initializer fetches the shared bundle through BundleLoader and then fills the
 * contents array. Every static getter and format method forwards to that shared bundle, so callers
 * pass one of the key constants rather than a string name. The constants and the array must stay
 * in step, because each key is the array position of its text.
 */
package oracle.jdevimpl.runner.xslt;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XSLTArb extends ArrayResourceBundle
{

  /**
   * Retrieves the ArrayResourceBundle for this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // Returns the single instance obtained during class initialization, so every call yields the
    // same object.
    return resources;
  }

  /**
   * Retrieves the String at the specified <code>key</code> of this bundle.
   */
  public static String getString(int key)
  {
    // Reads through the shared bundle rather than this class's array directly; the key should be
    // one of the constants below, 0 to 37.
    return resources.getStringImpl(key);
  }

  /**
   * Retrieves the char at the specified <code>key</code> of this bundle.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }

  /**
   * Retrieves the Integer at the specified <code>key</code> of this bundle.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Retrieves the contents of this bundle.
   */
  protected Object[] getContents()
  {
    // The array position equals the key constant, so XSLT_DIALOG_TITLE, which is 6, selects "XSLT
    // Settings".
    return contents;
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object[] args)
  {
    // The text at the key serves as the pattern, and the args fill its {0}-style slots;
    // XSLT_STARTER_ERROR_NOT_FILE, for instance, has one slot for the target.
    return resources.formatImpl(key, args);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0)
  {
    // Single-argument form for one-slot patterns such as UNNAMED_TEMPLATE or the starter errors 1
    // to 3.
    return resources.formatImpl(key, arg0);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0, Object arg1)
  {
    return resources.formatImpl(key, arg0, arg1);
  }

  /**
   * Formats the String at the specified <code>key</code> of this bundle.
   */
  public static String format(int key, Object arg0, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg0, arg1, arg2);
  }

  private static final ArrayResourceBundle resources;

  /**
   * Each key is the index of its text in contents. A new text is appended to the array and takes
   * the next number, here 38; renumbering an existing key would shift every later lookup.
   */
  public static final int XSLT_STARTER_NAME = 0;
  public static final int XSLT_STARTER_ERROR_NOT_FILE = 1;
  public static final int XSLT_STARTER_ERROR_IN_ARCHIVE = 2;
  public static final int XSLT_STARTER_ERROR_NOT_XSLT = 3;
  public static final int XSLT_STARTER_DISPLAYABLE = 4;
  public static final int XSLT_PANEL_NAME = 5;
  public static final int XSLT_DIALOG_TITLE = 6;
  public static final int XSLT_INPUT_FILE = 7;
  public static final int XSLT_INPUT_FILE_BUTTON = 8;
  public static final int XSLT_INPUT_FILE_TITLE = 9;
  public static final int XSLT_SHOW_INPUT_FILE_CHECKBOX = 10;
  public static final int XSLT_OUTPUT_FILE = 11;
  public static final int XSLT_OUTPUT_FILE_BUTTON = 12;
  public static final int XSLT_OUTPUT_FILE_TITLE = 13;
  public static final int XSLT_SHOW_OUTPUT_FILE_CHECKBOX = 14;
  public static final int XSLT_SOURCE_PATH = 15;
  public static final int XSLT_SOURCE_PATH_BUTTON = 16;
  public static final int XSLT_SOURCE_PATH_EDIT_TITLE = 17;
  public static final int XSLT_OPTIONS_LABEL = 18;
  /**
   * Keys 19 to 22 hold messages with no slots.
   */
  public static final int ERROR_XSLT_INPUT_FILE_BLANK = 19;
  public static final int ERROR_XSLT_INPUT_FILE_NOT_FILE = 20;
  public static final int ERROR_XSLT_OUTPUT_FILE_BLANK = 21;
  public static final int ERROR_XSLT_OUTPUT_FILE_NOT_FILE = 22;
  /**
   * Keys 23 to 25 each take exactly one argument, in slot {0}.
   */
  public static final int UNNAMED_TEMPLATE = 23;
  /**
   * Key 24 writes its quotes as doubled apostrophes, which java.text.MessageFormat syntax reads as
   * one literal apostrophe. Key 25 uses Java-escaped double quotes, which need no doubling.
   */
  public static final int TEMPLATE_MATCH_PATTERN_SINGLE = 24;
  public static final int TEMPLATE_MATCH_PATTERN_DOUBLE = 25;
  /**
   * Keys 26 to 37 follow the order of the DOM Node type codes 1 to 12, so each key is 25 plus the
   * code; the comment node code 8 gives key 33.
   */
  public static final int XMLNODE_TYPE_ELEMENT = 26;
  public static final int XMLNODE_TYPE_ATTRIBUTE = 27;
  public static final int XMLNODE_TYPE_TEXT = 28;
  public static final int XMLNODE_TYPE_CDATA_SECTION = 29;
  public static final int XMLNODE_TYPE_ENTITY_REFERENCE = 30;
  public static final int XMLNODE_TYPE_ENTITY = 31;
  public static final int XMLNODE_TYPE_PROCESSING_INSTRUCTION = 32;
  public static final int XMLNODE_TYPE_COMMENT = 33;
  public static final int XMLNODE_TYPE_DOCUMENT = 34;
  public static final int XMLNODE_TYPE_DOCUMENT_TYPE = 35;
  public static final int XMLNODE_TYPE_DOCUMENT_FRAGMENT = 36;
  public static final int XMLNODE_TYPE_NOTATION = 37;
  private static final Object[] contents;
  /**
   * Caches the Class looked up by name, so the second lookup in the initializer reuses the first.
   */
  private static Class xsltArbClass;

  static
  {
    // Passes both the class name and the class loader of XSLTArb. The first conditional loads the
    // class and stores it, and the second finds the cached value.
    resources = (ArrayResourceBundle)BundleLoader.getBundle(
                                                       ((xsltArbClass != null)
                                                        ? xsltArbClass
                                                        : (xsltArbClass =
                                                        classForName("oracle.jdevimpl.runner.xslt.XSLTArb"))).getName(), 
                                                   ((xsltArbClass != null)
                                                    ? xsltArbClass
                                                    : (xsltArbClass =
                                                       classForName("oracle.jdevimpl.runner.xslt.XSLTArb"))).getClassLoader());
    // Thirty-eight entries, in key order from 0 to 37.
    contents = new Object[] { "XSLT", "The target {0} cannot be started as an XSLT, because it is not in the normal file system.", "The target {0} cannot be started as an XSLT, because it is inside an archive file.", "The target {0} cannot be started as an XSLT, because it is not an XML style sheet.", "as an XSLT", "XSLT", "XSLT Settings", "&Input XML File:", "&Browse...", "Choose Input XML File", "&Show Input XML File While Debugging", "&Output File", "B&rowse...", "Choose Output File", "Sho&w Output File While Debugging", "&XSLT Source Path:", "&Edit...", "XSLT Source Path", "XSLT O&ptions:", "The Input XML File cannot be blank.", "The Input XML File must be a file.", "The Output File cannot be blank.", "The Output File must be a file.", "unnamed template {0}", "match=''{0}''", "match=\"{0}\"", "Element", "Attribute", "Text", "CDATA Section", "Entity Reference", "Entity", "Processing Instruction", "Comment", "Document", "Document Type", "Document Fragment", "Notation" };
  }
  
  // Calls Class.forName(String), but wraps ClassNotFoundException
  // in a NoClassDefFoundError.
  static Class classForName(String name)
  {
    Class result;
    try 
    {
      result = Class.forName(name);
    }
    catch (java.lang.ClassNotFoundException e) 
    {
      // NoClassDefFoundError is already an Error, so it leaves the static initializer unwrapped
      // and the class fails to initialize.
      throw new java.lang.NoClassDefFoundError(e.getMessage());
    }
    return result;
  }
}
