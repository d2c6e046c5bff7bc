package oracle.jdeveloper.cm.dt.browser.j2ee;

import java.io.IOException;

import javax.enterprise.deploy.spi.DeploymentManager;
import javax.management.JMException;
import javax.management.MBeanServerConnection;
import javax.management.ObjectName;

/**
 * The way into one J2EE server of an application-server connection: its managed objects (JSR-77,
 * read through a JMX connection) and its deployment manager (JSR-88), which starts, stops and
 * undeploys what is deployed.
 */
public class ManagementAccess
{
  private final MBeanServerConnection _connection;
  private final DeploymentManager _deploymentManager;

  public ManagementAccess(MBeanServerConnection connection, DeploymentManager deploymentManager)
  {
    _connection = connection;
    _deploymentManager = deploymentManager;
  }

  /** The value of a managed object's attribute. */
  public Object getAttribute(ObjectName name, String attribute)
    throws JMException, IOException
  {
    return _connection.getAttribute(name, attribute);
  }

  /** The server's deployment manager; null when the connection has none. */
  public DeploymentManager getDeploymentManager()
  {
    return _deploymentManager;
  }
}
