package oracle.jdeveloper.cm.dt.browser;

/**
 * Says which schemas a database browser shows: the named ones, or all when no names are given.
 */
public class SchemaFilter
{
  private String[] _schemas;

  /** Shows the named schemas; null shows them all. */
  public SchemaFilter(String[] schemas)
  {
    _schemas = schemas;
  }

  /** The schemas shown, or null for all. */
  public String[] getSchemas()
  {
    return _schemas;
  }
}
