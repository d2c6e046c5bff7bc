/*
 * Holds the default string table for the XQuery extension, keyed by the integer id constants
 * declared here. The static block loads one bundle, looked up by this class's fully qualified name
 * and class loader, and every static getter delegates to it. getContents hands the array to the
 * bundle framework, so the position of each entry must equal the value of its id constant.
 */
package oracle.jdevimpl.xml.xquery.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Constants for resource ids.
 */
public final class XQueryArb extends ArrayResourceBundle
{
  /**
   * Set once in the static block and never reassigned, so getString, getChar and getInteger all
   * read the same bundle for the life of the class.
   */
  private static final ArrayResourceBundle resources;

  /*
   * BEGIN String-value resource IDs.
   */

  public static final int XQUERY_STARTER_NAME = 0;
  /**
   * Ids double as array indexes: each constant's value is the position of its string in contents,
   * counting from zero.
   */
  public static final int XQUERY_LANGUAGE_NAME = 1;

  public static final int KEYWORD_STYLE_NAME = 2;
  public static final int COMMENT_STYLE_NAME = 3;
  public static final int VARIABLE_STYLE_NAME = 4;
  public static final int STRING_STYLE_NAME = 5;
  public static final int OPERATOR_STYLE_NAME = 6;
  public static final int NUMBER_STYLE_NAME = 7;
  public static final int BRACE_STYLE_NAME = 8;

  /**
   * Ids 9 to 13 are the wizard's name, description, title, file type and builder type, matched by
   * entries 9 to 13 of contents.
   */
  public static final int XQUERY_WIZARD_NAME = 9;
  public static final int XQUERY_WIZARD_DESC = 10;
  public static final int XQUERY_WIZARD_TITLE = 11;
  public static final int XQUERY_WIZARD_FILE_TYPE = 12;
  public static final int XQUERY_WIZARD_BUILDER_TYPE = 13;

  /*
   * END resource IDs... so far.
   */

  //
  // Do NOT put anything except the above resource ids
  // between BEGIN/END resource ids and resources
  //


  static
  {
    String name = XQueryArb.class.getName();
    resources = (ArrayResourceBundle)
      BundleLoader.getBundle(name, XQueryArb.class.getClassLoader());
  }

  public final static ArrayResourceBundle getInstance()
  {
    return resources;
  }

  public static String getString(int id)
  {
    return resources.getStringImpl(id);
  }

  public static char getChar(int id)
  {
    return resources.getCharImpl(id);
  }

  public static Integer getInteger(int id)
  {
    return resources.getIntegerImpl(id);
  }

  /**
   * The framework reads entries through this array, so its length bounds the valid ids: 14 entries
   * give ids 0 to 13.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Entry n is the text for id n; for example, BRACE_STYLE_NAME is 8, which selects the ninth
   * string, "XQuery brace". A new string is appended at the end along with a constant whose value
   * is the next index, 14.
   */
  private static final Object[] contents =
  {
    "XQuery",
    "XQuery",
    "XQuery keyword",
    "XQuery comment",
    "XQuery variable",
    "XQuery string",
    "XQuery operator",
    "XQuery number",
    "XQuery brace",
    "XQuery File",
    "Opens the Create XQuery File dialog, in which you enter or browse " +
     "to the file directory location for the new XQuery file you are about " +
     "to create.\n\nTo enable this option, you must select a project or a file " +
     "within a project in the Application Navigator.",
    "XQuery File",
    "XQuery file",
    "XQuery File",
  };
}
