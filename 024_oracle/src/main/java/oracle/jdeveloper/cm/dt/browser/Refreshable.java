package oracle.jdeveloper.cm.dt.browser;

/**
 * A node of the connection navigator whose children can be reloaded: the Refresh command calls
 * refresh and then announces the structure change.
 */
public interface Refreshable
{
  void refresh();
}
