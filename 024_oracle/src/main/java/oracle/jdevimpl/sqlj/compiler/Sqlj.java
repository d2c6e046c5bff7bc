package oracle.jdevimpl.sqlj.compiler;

/**
 * The SQLJ translator's names: the key under which a project keeps its SQLJ settings.
 */
public final class Sqlj
{
  /** Key of the SQLJ configuration (SqljConfiguration) in a project's properties. */
  public static final String SQLJ_CONFIG_DATA_KEY = "oracle.jdevimpl.sqlj.config.SqljConfiguration";

  private Sqlj()
  {
  }
}
