/*
 * Pairs a connection name with its JNDI root Context, both fixed at construction, and gives a
 * static display name for this namespace type read from the ConnectionArb resources.
 */
package oracle.jdeveloper.cm.ds.jndi;

import javax.naming.Context;

import oracle.jdeveloper.cm.dt.ConnectionArb;

public class JndiDatasource
{
  private String _connName;
  private Context _ctx;
  public static final String TYPE = "JSERVER OBJECTS";


  public JndiDatasource(String connName, Context ctx)
  {
    _ctx = ctx;
    _connName = connName;
  }

  public Context getRootContext()
  {
    return _ctx;
  }

  public String getConnectionName()
  {
    return _connName;
  }

  static public String getDisplayName()
  {
    return ConnectionArb.getString(ConnectionArb.JNDI_NAMESPACE_TYPE);
  }
}
