package oracle.jdevimpl.deploy;

import java.io.PrintWriter;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ConnectionDefault;
import oracle.jdeveloper.deploy.j2ee.J2eePackaging;
import oracle.jdevimpl.deploy.res.DtArb;

/**
 * Base of the deployers that hand a built archive to an application server, named by a
 * connection: the one asked for, else the shell's, else the profile's default connection, else the
 * first connection the shell's factory can deploy to.
 */
public abstract class RemoteDeployer implements Deployer
{
  private final J2eePackaging _packaging;

  protected RemoteDeployer(J2eePackaging profile)
  {
    _packaging = profile;
  }

  /** The connection this deployment goes to. */
  protected ConnectionDescriptor getConnectionDescriptor(DeployShell dsh) throws DeployException
  {
    String connectionName = sanitizeConnectionName(null, dsh);
    ConnectionDescriptor desc = ConnectionManager.getInstance().getConnectionDescriptor(connectionName);
    if (desc == null)
    {
      dsh.getLog().println(DtArb.getString(DtArb.WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT));
      throw new DeployException(DtArb.getString(DtArb.WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT));
    }
    return desc;
  }

  /**
   * The name of the connection to deploy to: connectionName when given, else the shell's, else
   * the profile's default connection, else the first connection whose type the shell's factory
   * supports (each fallback noted in the log).
   */
  protected String sanitizeConnectionName(String connectionName, DeployShell dsh) throws DeployException
  {
    if (ModelUtil.hasLength(connectionName))
    {
      return connectionName;
    }
    if (ModelUtil.hasLength(dsh.getConnectionName()))
    {
      return dsh.getConnectionName();
    }
    if (_packaging instanceof ConnectionDefault
        && ModelUtil.hasLength(((ConnectionDefault) _packaging).getDefaultConnection()))
    {
      return ((ConnectionDefault) _packaging).getDefaultConnection();
    }
    PrintWriter log = dsh.getLog();
    log.println(DtArb.getString(DtArb.NOTE_PROFILE_HAS_NO_DEFAULT_CONNECTION));
    ConnectionManager cm = ConnectionManager.getInstance();
    String[] names = cm.getConnectionNames();
    for (int i = 0; names != null && i < names.length; i++)
    {
      ConnectionDescriptor desc = cm.getConnectionDescriptor(names[i]);
      if (desc != null && dsh.getFactory().supportsConnectionType(desc.getConnectionType()))
      {
        log.println(DtArb.format(DtArb.NOTE_ATTEMPTING_TO_USE_CONNECTION, names[i]));
        return names[i];
      }
    }
    log.println(DtArb.getString(DtArb.WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT));
    throw new DeployException(DtArb.getString(DtArb.WARNING_CANT_FIND_CONNECTION_FOR_DEPLOYMENT));
  }
}
