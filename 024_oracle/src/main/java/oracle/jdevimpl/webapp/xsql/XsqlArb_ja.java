/*
 * Japanese counterpart of the XSQL strings, with the same three indexes, the same static accessors
 * and a contents table in the same order as the English one.
 */
package oracle.jdevimpl.webapp.xsql;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class XsqlArb_ja extends ArrayResourceBundle
{

  /**
   * The bundle is requested under XsqlArb's class name and class loader, not this class's, so the
   * static accessors here return whatever that lookup resolves rather than reading this class's
   * contents directly.
   */
  private static final ArrayResourceBundle resources =
  (ArrayResourceBundle)BundleLoader.getBundle(
    oracle.jdevimpl.webapp.xsql.XsqlArb.class.getName(),
    oracle.jdevimpl.webapp.xsql.XsqlArb.class.getClassLoader() );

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

  /**
   * Entries are read by position, so they must keep the English table's count and order; the
   * description at index 1 has no marker comment but sits between the name and the label.
   */
  private static final Object[] contents =
  {
  /*XSQL_GROUP_NAME*/          "XSQL\u958b\u767a",
                      "\u57cb\u8fbc\u307fSQL\u554f\u5408\u305b\u304a\u3088\u3073\u305d\u306e\u4ed6\u306e\u30c7\u30fc\u30bf\u64cd\u4f5c\u8a00\u8a9e(DML)\u6587\u3067XML\u30da\u30fc\u30b8\u3092\u4f5c\u6210\u3057\u3001\u6b21\u306b\u5909\u66f4\u3001\u30c7\u30d0\u30c3\u30b0\u3001\u5b9f\u884c\u304a\u3088\u3073\u30c7\u30d7\u30ed\u30a4\u3057\u307e\u3059\u3002XSQL\u306f\u3001\u30d5\u30a1\u30a4\u30eb\u3078\u306eXML\u30c7\u30fc\u30bf\u306e\u66f8\u8fbc\u307f\u306a\u3069\u3001SQL\u306b\u8ffd\u52a0\u306e\u6a5f\u80fd\u3092\u6307\u5b9a\u3059\u308b\u305f\u3081\u306b\u51e6\u7406\u30cf\u30f3\u30c9\u30e9\u3092\u30b5\u30dd\u30fc\u30c8\u3057\u307e\u3059\u3002",
  /*XSQL_LABEL*/               "XSQL\u30bd\u30fc\u30b9"

  };
}
