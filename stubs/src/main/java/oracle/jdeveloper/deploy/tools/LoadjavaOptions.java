// Stand-in for the IDE's deployment framework: the options of loading Java into a database with loadjava (the settings page's flags, encoding, table schema and temporary archive).
package oracle.jdeveloper.deploy.tools;

public class LoadjavaOptions
{
  /** Copies these settings into clone (a new options object when null); returns it. */
  public Object copyTo(Object clone)
  {
    LoadjavaOptions copy = clone instanceof LoadjavaOptions ? (LoadjavaOptions) clone : new LoadjavaOptions();
    copy._force = _force;
    copy._debug = _debug;
    copy._verbose = _verbose;
    copy._encoding = _encoding;
    copy._tableSchema = _tableSchema;
    copy._tempJarURL = _tempJarURL;
    return copy;
  }

  /** Options with the same settings are equal. */
  public boolean equals(Object o)
  {
    if (!(o instanceof LoadjavaOptions))
      return false;
    LoadjavaOptions other = (LoadjavaOptions) o;
    return _force == other._force && _debug == other._debug && _verbose == other._verbose
      && java.util.Objects.equals(_encoding, other._encoding)
      && java.util.Objects.equals(_tableSchema, other._tableSchema)
      && java.util.Objects.equals(String.valueOf(_tempJarURL), String.valueOf(other._tempJarURL));
  }

  public int hashCode()
  {
    return java.util.Objects.hash(_force, _debug, _verbose, _encoding, _tableSchema, String.valueOf(_tempJarURL));
  }

  private boolean _force;
  private boolean _debug;
  private boolean _verbose;
  private String _encoding;
  private String _tableSchema;

  public boolean getForceFlag()
  {
    return _force;
  }

  public void setForceFlag(boolean force)
  {
    _force = force;
  }

  public boolean getDebugFlag()
  {
    return _debug;
  }

  public void setDebugFlag(boolean debug)
  {
    _debug = debug;
  }

  public boolean getVerboseFlag()
  {
    return _verbose;
  }

  public void setVerboseFlag(boolean verbose)
  {
    _verbose = verbose;
  }

  /** The encoding of the sources loaded; null: the database's default. */
  public String getEncoding()
  {
    return _encoding;
  }

  public void setEncoding(String encoding)
  {
    _encoding = encoding;
  }

  /** The schema whose tables the loaded classes go into; null: the connection's own. */
  public String getTableSchema()
  {
    return _tableSchema;
  }

  public void setTableSchema(String tableSchema)
  {
    _tableSchema = tableSchema;
  }

  private java.net.URL _tempJarURL;

  /** The archive the classes are packed into before loadjava loads them; null: none chosen. */
  public java.net.URL getTempJarURL()
  {
    return _tempJarURL;
  }

  public void setTempJarURL(java.net.URL tempJarURL)
  {
    _tempJarURL = tempJarURL;
  }
}
