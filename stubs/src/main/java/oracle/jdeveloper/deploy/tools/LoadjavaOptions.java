// Stand-in for the IDE's deployment framework: the options of loading Java into a database with loadjava (the settings pages' flags, encoding, schemas, grants, resolver and temporary archive).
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
    copy._schema = _schema;
    copy._synonym = _synonym;
    copy._definer = _definer;
    copy._grants = new java.util.ArrayList<String>(_grants);
    copy._resolve = _resolve;
    copy._noVerify = _noVerify;
    copy._resolver = _resolver;
    copy._order = _order;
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
      && java.util.Objects.equals(String.valueOf(_tempJarURL), String.valueOf(other._tempJarURL))
      && java.util.Objects.equals(_schema, other._schema) && _synonym == other._synonym
      && _definer == other._definer && _grants.equals(other._grants) && _resolve == other._resolve
      && _noVerify == other._noVerify && java.util.Objects.equals(_resolver, other._resolver)
      && _order == other._order;
  }

  public int hashCode()
  {
    return java.util.Objects.hash(_force, _debug, _verbose, _encoding, _tableSchema, String.valueOf(_tempJarURL),
                                  _schema, _grants, _resolver);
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

  private String _schema;
  private boolean _synonym;
  private boolean _definer;
  private java.util.List<String> _grants = new java.util.ArrayList<String>();
  private boolean _resolve;
  private boolean _noVerify;
  private String _resolver;
  private boolean _order;

  /** The schema the classes are loaded into (-schema); null: the connection's own. */
  public String getSchema()
  {
    return _schema;
  }

  public void setSchema(String schema)
  {
    _schema = schema;
  }

  /** Whether public synonyms are made for the loaded classes (-synonym). */
  public boolean getSynonymFlag()
  {
    return _synonym;
  }

  public void setSynonymFlag(boolean synonym)
  {
    _synonym = synonym;
  }

  /** Whether the loaded methods run with their definer's privileges (-definer). */
  public boolean getDefinerFlag()
  {
    return _definer;
  }

  public void setDefinerFlag(boolean definer)
  {
    _definer = definer;
  }

  /** The users granted execution of the loaded classes (-grant); empty: none. */
  public java.util.List<String> getGrants()
  {
    return new java.util.ArrayList<String>(_grants);
  }

  public void setGrants(java.util.List<String> grants)
  {
    _grants = grants != null ? new java.util.ArrayList<String>(grants) : new java.util.ArrayList<String>();
  }

  /** Whether the classes are compiled and resolved after loading (-resolve). */
  public boolean getResolveFlag()
  {
    return _resolve;
  }

  public void setResolveFlag(boolean resolve)
  {
    _resolve = resolve;
  }

  /** Whether the bytecode verifier is off (-noverify). */
  public boolean getNoVerifyFlag()
  {
    return _noVerify;
  }

  public void setNoVerifyFlag(boolean noVerify)
  {
    _noVerify = noVerify;
  }

  /** The resolver spec (-resolver); null: the default one. */
  public String getResolver()
  {
    return _resolver;
  }

  public void setResolver(String resolver)
  {
    _resolver = resolver;
  }

  /** Whether classes are loaded after the classes they depend on (-order). */
  public boolean getOrderFlag()
  {
    return _order;
  }

  public void setOrderFlag(boolean order)
  {
    _order = order;
  }
}
