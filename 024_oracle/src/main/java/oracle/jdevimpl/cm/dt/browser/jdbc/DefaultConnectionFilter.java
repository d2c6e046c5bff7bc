package oracle.jdevimpl.cm.dt.browser.jdbc;

import oracle.ide.explorer.ChildFilter;
import oracle.jdeveloper.cm.dt.browser.SchemaFilter;

/**
 * The child filter of a database connection's navigator node: the schemas the node shows.
 */
public class DefaultConnectionFilter implements ChildFilter
{
  private SchemaFilter _filter = new SchemaFilter(null);

  public DefaultConnectionFilter()
  {
  }

  public SchemaFilter getFilter()
  {
    return _filter;
  }

  public void setFilter(SchemaFilter filter)
  {
    _filter = (filter != null) ? filter : new SchemaFilter(null);
  }

  /** Whether only some schemas are shown. */
  public boolean isFiltered()
  {
    return _filter.getSchemas() != null;
  }
}
