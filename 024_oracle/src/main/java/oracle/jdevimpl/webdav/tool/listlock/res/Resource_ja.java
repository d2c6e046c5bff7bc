/*
 * Japanese list resource bundle for the WebDAV lock-listing tool; LISTLOCK_ICON maps to an image
 * file name, not text.
 */
package oracle.jdevimpl.webdav.tool.listlock.res;

import java.util.ListResourceBundle;

public class Resource_ja
  extends ListResourceBundle
{
  public Object[][] getContents()
  {
	return contents;
  }

  static final Object[][] contents =
  {
	  {"LISTLOCK_TITLE", "WebDAV\u30ED\u30C3\u30AF"},
	  {"LISTLOCK_USER", "\u30ED\u30C3\u30AF\u306E\u8A73\u7D30"},
	  {"LISTLOCK_SEARCH", "\u691C\u7D22\u4E2D..."},
	  {"LISTLOCK_ICON", "ListLockIcon.gif"}      
  };
  
}
