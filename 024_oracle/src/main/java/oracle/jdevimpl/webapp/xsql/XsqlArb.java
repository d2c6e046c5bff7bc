/*
 * Holds the English strings for the XSQL feature and serves them through static accessors indexed
 * by the int constants below; the shared bundle is loaded once when the class initialises and
 * every lookup goes through it.
 */
package oracle.jdevimpl.webapp.xsql;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XsqlArb extends ArrayResourceBundle
{

  private static final ArrayResourceBundle resources =
  (ArrayResourceBundle)BundleLoader.getBundle(
    oracle.jdevimpl.webapp.xsql.XsqlArb.class.getName(),
    oracle.jdevimpl.webapp.xsql.XsqlArb.class.getClassLoader() );

  /**
   * Each constant is a position in contents: 0 is the group name, 1 the description and 2 the
   * label, so reordering contents changes what each constant returns.
   */
  public static final int XSQL_GROUP_NAME   =   0;
  public static final int XSQL_GROUP_DESCRIPTION   =   1;
  public static final int XSQL_LABEL   =   2;


  public static final ArrayResourceBundle getInstance() { return resources; }
  public static String getString( final int i ) { return resources.getStringImpl(i); }
  public static char   getChar  ( final int i ) { return resources.getCharImpl(i);   }
  public static Integer getInteger( final int i ) { return resources.getIntegerImpl(i);}

  protected Object[] getContents()
  {
    return contents;
  }

  private static final Object[] contents =
  {
  /*XSQL_GROUP_NAME*/          "XSQL Development",
                      "Create XML pages with embedded SQL queries and other data manipulation language (DML) statements, and then modify, debug, run and deploy them. XSQL supports action handlers to provide additional functionality to SQL, such as writing the XML data to a file. ",
  /*XSQL_LABEL*/               "XSQL Source"

  };
}
