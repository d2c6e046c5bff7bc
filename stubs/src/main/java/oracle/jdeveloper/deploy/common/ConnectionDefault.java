// Stand-in for the IDE's deployment framework: a profile that names the connection it deploys to by default.
package oracle.jdeveloper.deploy.common;

public interface ConnectionDefault
{
  String getDefaultConnection();

  void setDefaultConnection(String connectionName);
}
