package oracle.jdevimpl.webdav.tool.listlock.res;

import java.util.ListResourceBundle;

/**
 * The list-locks tool's English bundle (the keys of its translations).
 */
public class Resource
  extends ListResourceBundle
{
  public Object[][] getContents()
  {
    return contents;
  }

  static final Object[][] contents =
  {
    {"LISTLOCK_TITLE", "WebDAV Locks"},
    {"LISTLOCK_USER", "Lock Details"},
    {"LISTLOCK_SEARCH", "Searching..."},
    {"LISTLOCK_ICON", "ListLockIcon.gif"}
  };
}
