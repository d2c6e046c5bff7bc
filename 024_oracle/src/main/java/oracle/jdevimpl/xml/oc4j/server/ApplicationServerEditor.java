package oracle.jdevimpl.xml.oc4j.server;

import oracle.ide.util.Namespace;
import oracle.jdeveloper.xml.oc4j.server.ApplicationServer;

/**
 * Holds the embedded server's configuration (server.xml) that its panels edit in the editor's
 * scope.
 */
public class ApplicationServerEditor
{
  private static final String APPLICATION_SERVER_KEY = "application-server";

  public static ApplicationServer getApplicationServer(Namespace data)
  {
    return (ApplicationServer) data.find(APPLICATION_SERVER_KEY);
  }
}
