// Stand-in for the IDE's loadjava runner (loads an archive's classes into the database's embedded JVM): the databases here run no embedded JVM, so every load fails with a message.
package oracle.jdeveloper.deploy.tools;

import java.io.PrintWriter;
import java.net.URL;

import oracle.aurora.server.tools.loadjava.ToolsException;

public class OracleLoadjava
{
  public static void deploy(String connectionName, LoadjavaOptions options, URL jarURL, PrintWriter log)
    throws ToolsException
  {
    throw new ToolsException("Cannot load " + jarURL + " through connection " + connectionName
      + ": the database runs no embedded JVM");
  }
}
