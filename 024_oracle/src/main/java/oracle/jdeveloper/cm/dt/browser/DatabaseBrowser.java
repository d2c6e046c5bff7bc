package oracle.jdeveloper.cm.dt.browser;

import oracle.javatools.db.Database;

/**
 * Interface for common database navigation methods.  
 *
 */
public interface DatabaseBrowser extends ConnectionBrowser
{
  /**
   * Get the database for this browser
   */
  public Database getDatabase();
  /**
   * Get the default filter for this browser
   */
  public SchemaFilter getDefaultFilter();
}
