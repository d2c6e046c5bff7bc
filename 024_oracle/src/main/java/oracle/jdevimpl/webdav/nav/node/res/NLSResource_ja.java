/*
 * Supplies the Japanese-locale value for the single key HOST_NAME as a ListResourceBundle that
 * ResourceBundle lookups read.
 */
package oracle.jdevimpl.webdav.nav.node.res;

import java.util.ListResourceBundle;

public class NLSResource_ja extends ListResourceBundle
{
  public Object[][] getContents() 
  {
    return contents;
  }
  static final Object[][] contents = new Object[][]
  {
   {"HOST_NAME", "WebDAV\u30b5\u30fc\u30d0\u30fc"}
  };
}
