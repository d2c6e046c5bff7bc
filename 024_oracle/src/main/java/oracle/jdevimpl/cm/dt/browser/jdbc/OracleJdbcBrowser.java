package oracle.jdevimpl.cm.dt.browser.jdbc;

import java.net.URL;

import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.SchemaFilter;

/**
 * Oracle variant of the browser, which supports the PUBLIC schema.
 */
public class OracleJdbcBrowser extends JdbcBrowser
{

  protected boolean isConnectedOracleSchema(URL url)
  {
    return _isSchemaConnectedUser(url);
  }

  protected boolean supportsPublicSchema()
  {
    return true;
  }

  private boolean _isSchemaConnectedUser(URL url)
  {
    // The schema of the connected user has the user's name.
    String currentUserName = this.getUsername();
    String currentSchema = CmUtil.getSchema(url);
    // Matches names case-insensitively, and the connection name must also match. A URL without a
    // schema gives false.
    return currentUserName.equalsIgnoreCase(currentSchema) && _isRightJdbcBrowser(url);
  }

  // Several connections can share the same details, so the connection name
  // decides whether the URL belongs to this browser's connection. A missing
  // name on either side is accepted.
  private boolean _isRightJdbcBrowser(URL url)
  {
    String parentConnName = _parentNode.getConnectionName();
    if (parentConnName == null) return true;
    String urlConnName = CmUtil.getConnName(url);
    if (urlConnName == null) return true;
    return parentConnName.equals(urlConnName);
  }

  /**
   * Returns default filter: only the connected user
   */
  public SchemaFilter getDefaultFilter()
  {
    // The default shows only the schema named after the connected user.
    return new SchemaFilter(new String[]{this.getUsername()});
  }

}
