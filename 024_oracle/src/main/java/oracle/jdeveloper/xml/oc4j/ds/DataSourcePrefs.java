/*
 * Holds two editable string lists, data source class names and connection driver class names, as a
 * dirty-tracked preference object that can be copied and compared. newDefaultInstance seeds both
 * lists with built-in defaults through the setters. copyTo duplicates the arrays into another
 * instance, and equals compares both lists element by element.
 */
package oracle.jdeveloper.xml.oc4j.ds;

import java.util.Arrays;

import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;

public class DataSourcePrefs
  extends DefaultLinkedDirtyable
  implements Copyable
{

  public static final String DATA_KEY = "oc4j-data-source-prefs";

  public static DataSourcePrefs newDefaultInstance()
  {
    DataSourcePrefs d = new DataSourcePrefs();
    d.setClassNames(
      new String[]
      {
        "com.evermind.sql.DriverManagerDataSource",
        "com.evermind.sql.OrionCMTDataSource",
        "oracle.jdbc.xa.client.OracleXADataSource",
        "oracle.jdbc.pool.OracleDataSource",
        "oracle.jdbc.pool.OracleConnectionCacheImpl",
        "oracle.jdbc.pool.OracleConnectionPoolDataSource",
        "oracle.sqlj.runtime.OracleSqljDataSource",
        "oracle.sqlj.runtime.OracleSqljConnectionCacheImpl",
        "oracle.sqlj.runtime.OracleSqljConnectionPoolDataSource",
        "oracle.sqlj.runtime.client.OracleSqljXADataSource"
      }
    );

    d.setConnectionDrivers(
      new String[]
      {
        "oracle.jdbc.driver.OracleDriver",
        "com.merant.datadirect.jdbc.db2.DB2Driver",
        "com.merant.datadirect.jdbc.sqlserver.SQLServerDriver",
        "com.merant.datadirect.jdbc.sybase.SybaseDriver",
        "com.oracle.ias.jdbc.informix.InformixDriver",
        "weblogic.jdbc.informix4.Driver",
        "com.informix.jdbc.IfxDriver",
        "com.microsoft.jdbc.sqlserver.SQLServerDriver"
      }
    );
    return d;
  }

  /**
   * A null target yields a fresh instance; a non-null target must be a DataSourcePrefs or the cast
   * throws ClassCastException.
   */
  public Object copyTo(Object target)
  {
    DataSourcePrefs p = (target != null ? (DataSourcePrefs)target : new DataSourcePrefs());
    copyToImpl(p);
    return p;
  }

  /**
   * Gives the target its own new arrays, so later element edits on either side are not shared, and
   * a null list stays null. The fields are written directly rather than through the setters, so
   * the target is not marked dirty here.
   */
  final protected void copyToImpl(DataSourcePrefs target)
  {
    if (_classNames != null)
    {
      target._classNames = new String[_classNames.length];
      System.arraycopy(_classNames, 0, target._classNames, 0, _classNames.length);
    }
    else
    {
      target._classNames = null;
    }

    if (_connectionDrivers != null)
    {
      target._connectionDrivers = new String[_connectionDrivers.length];
      System.arraycopy(_connectionDrivers, 0, target._connectionDrivers, 0, _connectionDrivers.length);
    }
    else
    {
      target._connectionDrivers = null;
    }
  }

  public String[] getClassNames()
  {
    return _classNames;
  }

  /**
   * Marks dirty only when the contents differ; Arrays.equals treats two nulls as equal, so setting
   * null over null does nothing. The passed array itself is kept, not a copy of it.
   */
  public void setClassNames(String[] classNames)
  {
    if (!Arrays.equals(_classNames, classNames))
    {
      _classNames = classNames;
      markDirty(true);
    }
  }

  public String[] getConnectionDrivers()
  {
    return _connectionDrivers;
  }

  public void setConnectionDrivers(String[] connectionDrivers)
  {
    if (!Arrays.equals(_connectionDrivers, connectionDrivers))
    {
      _connectionDrivers = connectionDrivers;
      markDirty(true);
    }
  }

  public boolean equals(Object obj)
  {
    // Requires the exact same runtime class, so a subclass instance never equals a plain
    // DataSourcePrefs even when both lists match.
    if (obj == null || obj.getClass() != getClass()) return false;
    return equalsImpl( (DataSourcePrefs)obj);
  }

  final protected boolean equalsImpl(DataSourcePrefs other)
  {
    return Arrays.equals(_classNames, other._classNames)
    && Arrays.equals(_connectionDrivers, other._connectionDrivers);
  }

  private String[] _classNames;
  private String[] _connectionDrivers;
}
