package oracle.jdeveloper.deploy.dt;

import java.io.PrintWriter;

import oracle.ide.Ide;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.oc4j.Oc4jConfigAdmin;

/**
 * Entry points of the J2EE deployment design time shared by the runner and the deployers.
 */
public final class J2eeDeployment
{
  private J2eeDeployment()
  {
  }

  /**
   * An administrator of the embedded server's configuration (j2ee/home/config/server.xml under
   * the product home), logging to log (null: no log).
   */
  public static Oc4jConfigAdmin newOc4jConfigAdmin(PrintWriter log)
  {
    return new Oc4jConfigAdmin(
      URLFactory.newFileURL(Ide.getOracleHomeDirectory() + "j2ee/home/config/server.xml"), log);
  }
}
