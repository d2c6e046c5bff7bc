/*
 * Wraps a project's stored SQLJ settings as typed accessors and turns them into the Properties
 * handed to the SQLJ translator. getInstance wraps the structure that findOrCreate returns for the
 * SQLJ key, and every accessor reads or writes that shared _hash, so the wrapper keeps no state of
 * its own. toProperties emits codegen, warn and cache entries, then per-context connection entries
 * resolved through ConnectionManager. Last come the user's free-form key=value parameters, which
 * can overwrite any earlier entry.
 */
package oracle.jdevimpl.sqlj.config;

import java.io.IOException;
import java.util.Iterator;
import java.util.Properties;
import java.util.StringTokenizer;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.PropertyStorage;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdevimpl.sqlj.compiler.Sqlj;

public class SqljConfiguration extends HashStructureAdapter
{
  private SqljConfiguration( HashStructure hash )
  {
    super(hash);
  }

  /**
   * Each call builds a fresh wrapper, but settings live in the wrapped structure, so two instances
   * over the same structure see each other's changes.
   */
  public static SqljConfiguration getInstance( PropertyStorage project )
  {
    return new SqljConfiguration(findOrCreate(project, Sqlj.SQLJ_CONFIG_DATA_KEY));
  }

  /**
   * Show all the warnings?
   */
  public boolean isWarnAll()
  {
    // Every boolean flag in this class reads as false when it has never been stored.
    return _hash.getBoolean(WARN_ALL, false);
  }

  public void setWarnAll( boolean warnAll )
  {
    _hash.putBoolean(WARN_ALL, warnAll);
  }

  /**
   * Show verbose warnings?
   */
  public boolean isWarnVerbose()
  {
    return _hash.getBoolean(WARN_VERBOSE, false);
  }

  public void setWarnVerbose( boolean warnVerbose )
  {
    _hash.putBoolean(WARN_VERBOSE,  warnVerbose);
  }

  /**
   * Show warnings when a null value is assigned to a non-null primitive
   * type?
   */
  public boolean isWarnNull()
  {
    return _hash.getBoolean(WARN_NULL, false);
  }

  public void setWarnNull( boolean warnNull )
  {
    _hash.putBoolean(WARN_NULL,  warnNull);
  }

  /**
   * Show warnings when portability issues arise?
   */
  public boolean isWarnPortable()
  {
    return _hash.getBoolean(WARN_PORTABLE, false);
  }

  public void setWarnPortable( boolean warnPortable )
  {
    _hash.putBoolean(WARN_PORTABLE,  warnPortable);
  }

  /**
   * Show warnings when there are missing precisions?
   */
  public boolean isWarnPrecision()
  {
    return _hash.getBoolean(WARN_PRECISION, false);
  }

  public void setWarnPrecision( boolean warnPrecision )
  {
    _hash.putBoolean(WARN_PRECISION,  warnPrecision);
  }

  /**
   * Enable all strict settings?
   */
  public boolean isWarnStrict()
  {
    return _hash.getBoolean(WARN_STRICT, false);
  }

  public void setWarnStrict( boolean warnStrict )
  {
    _hash.putBoolean(WARN_STRICT,  warnStrict);
  }

  /**
   * Check semantics of embedded SQL statements
   * using an online checker.
   */
  public boolean isCheckSemantics()
  {
    return _hash.getBoolean(CHECK_SEMANTICS, false);
  }

  public void setCheckSemantics( boolean checkSemantics )
  {
    _hash.putBoolean(CHECK_SEMANTICS,  checkSemantics);
  }

  /**
   * Use a cache for storing results of online semantics checker.
   */
  public boolean isUseCache()
  {
    return _hash.getBoolean(USE_CACHE, false);
  }

  public void setUseCache( boolean useCache )
  {
    _hash.putBoolean(USE_CACHE,  useCache);
  }

  public String[] getCodegens()
  {
    // The array is cloned so callers cannot alter the shared static list of choices.
    return DEFAULT_CODEGENS.clone();
  }

  public String getCodegen()
  {
    // Falls back to "oracle" when unset; setCodegen does not check the value against getCodegens.
    return _hash.getString(CODEGEN, DEFAULT_CODEGEN);
  }

  public void setCodegen( String codegen )
  {
    _hash.putString(CODEGEN, codegen);
  }

  public String getAdditionalParameters()
  {
    // Empty when unset, which makes addAdditionalParameters add nothing.
    return _hash.getString(ADDITIONAL_PARAMETERS,"");
  }

  public void setAdditionalParameters( String parms )
  {
    _hash.putString(ADDITIONAL_PARAMETERS, parms);
  }


  /**
   * The Connection Context to Connection Name Mapping
   */
  public HashStructure getContextConnectionMap()
  {
    // Keys are context names and values are connection names; toProperties reads this map to build
    // the per-context entries.
    return _hash.getOrCreateHashStructure(CONTEXT_CONNECTION_MAP);
  }

  /**
   * The default ConnectionContext to base the semantics
   * checker against.
   */
  public String getContextName()
  {
    // Unlike the other string settings, this one returns null rather than a default when unset.
    return _hash.getString(CONTEXT_NAME, null);
  }

  public void setContextName (String contextName )
  {
    _hash.putString(CONTEXT_NAME, contextName);
  }

  public Properties toProperties()
  {
    Properties props = new Properties();
    props.put("codegen", getCodegen());
    // "all" wins over the individual flags; otherwise the value starts at "none" and appends the
    // enabled options in a fixed order, so verbose plus strict gives "none,verbose,strict".
    if (isWarnAll())
    {
      props.put("warn", "all");
    }
    else
    {
      StringBuffer warn = new StringBuffer("none");
      if (isWarnVerbose())
        warn.append(",verbose");
      if (isWarnNull())
        warn.append(",nulls");
      if (isWarnPrecision())
        warn.append(",precision");
      if (isWarnPortable())
        warn.append(",portable");
      if (isWarnStrict())
        warn.append(",strict");
      props.put("warn", warn.toString());
    }
    // The cache flag maps to "1" or "0"; the semantics-check flag is not written to the properties
    // here.
    props.put("cache", isUseCache()?"1":"0");

    HashStructure contextMap = getContextConnectionMap();
    // The driver entry is written only when the map has entries, and then always, even as an empty
    // string if no JDBC driver was found.
    if (contextMap.size() > 0)
    {
      StringBuffer driverProp = new StringBuffer();
      ConnectionManager cm = ConnectionManager.getInstance();
      for (Iterator i =contextMap.keySet().iterator(); i.hasNext(); )
      {
        String context = (String)i.next();
        String connectionName = contextMap.getString(context);
        if (connectionName != null && connectionName.length() > 0)
        {
          ConnectionDescriptor d;
          // Any failure while looking up the descriptor is treated the same as a missing
          // connection, so that context is skipped.
          try
          {
            d = cm.getConnectionDescriptor(connectionName);
          }
          catch (Exception ioe)
          {
            d = null;
          }
          // Only JDBC connections contribute drivers or login entries.
          if (d != null && d.getConnectionType().equals("JDBC"))
          {
            String driver = d.getJdbcDriver();
            if (driver != null && driver.length() > 0)
            {
              driverProp.append(driver).append(",");
            }

            String suffix = "";
            // An empty context name yields plain keys such as "user", while context Ctx yields
            // "user@Ctx".
            if (context != null && context.length() > 0)
            {
              suffix = "@"+context;
            }
            String user = d.getUsername();
            // Without a username, no user, password, url or online entries are written for this
            // context, though its driver is still collected.
            if (user != null)
            {
              props.put("user"+suffix, user);
              boolean deployPassword = d.isDeployPassword();
              String password = d.getPassword();
              // The password is written only when the descriptor allows deploying it and it is
              // non-empty.
              if (deployPassword && (password != null) && password.length() > 0)
              {
                props.put("password"+suffix,password);
              }
              String url =  d.getURL();
              props.put("url"+suffix, url);

              String checkerClass = "oracle.sqlj.checker.OracleChecker";
              props.put("online"+suffix, checkerClass);
            }
          }
        }
      }
      // Remove the last , from the driver info
      if (driverProp.length() > 0)
      {
        // Drops the trailing separator, e.g. "d1,d2," becomes "d1,d2"; two contexts with the same
        // driver give it twice.
        driverProp.deleteCharAt( driverProp.length() - 1 );
      }
      props.put("driver", driverProp.toString());
    }
    // Added last so user-entered parameters replace any generated entry with the same key.
    addAdditionalParameters(props);

    return props;
  }

 public void addAdditionalParameters(Properties props)
 {
   // Tokens split on whitespace, then on "=": "a=b c" gives a→b and c→"", "a=b=c" drops "=c", and
   // "=x" gives key x with an empty value because empty pieces are skipped.
   StringTokenizer tok = new StringTokenizer( getAdditionalParameters() , " \t\r\n");
   while (tok.hasMoreTokens())
   {
    String token = tok.nextToken();
    StringTokenizer innerTok = new StringTokenizer(token, "=");
    String key = null;
    String value = "";
    if (innerTok.hasMoreTokens())
    {
      key = innerTok.nextToken();
      if (innerTok.hasMoreTokens())
      {
        value = innerTok.nextToken();
      }
    }

    if (key != null)
    {
      props.put( key, value );
    }
   }
 }

  protected static final String WARN_ALL = "warnAll";
  protected static final String WARN_VERBOSE = "warnVerbose";
  protected static final String WARN_NULL = "warnNull";
  protected static final String WARN_PORTABLE = "warnPortable";
  protected static final String WARN_PRECISION = "warnPrecision";
  protected static final String WARN_STRICT = "warnStrict";
  protected static final String CHECK_SEMANTICS = "checkSemantics";
  protected static final String USE_CACHE = "useCache";

  protected static final String CODEGEN = "codegen";
  protected static final String ADDITIONAL_PARAMETERS = "additionalParameters";

  protected static final String CONTEXT_CONNECTION_MAP = "contextConnectionMap";
  protected static final String CONTEXT_NAME = "contextName";

  private static final String DEFAULT_CODEGEN = "oracle";
  /**
   * The codegen choices offered through getCodegens, in this order.
   */
  private static final String [] DEFAULT_CODEGENS = { "oracle", "oraclejdbc", "jdbc", "iso" , "ansi"};

  /**
   * Display text for "none" taken from the resource bundle; NO_CONNECTION reuses the same text.
   */
  public static final String NO_CONTEXT = Res.getString(Res.MSG_BRACKET_NONE );
  public static final String NO_CONNECTION = NO_CONTEXT;
}
