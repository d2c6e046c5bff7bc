/*
 * Runs a remote DCM redeploy of an EAR as a separate Java process whose command line comes from a
 * macro template. deployEar resolves the connection, lets IasRemoteDcmConnectionWrapper generate
 * macros, adds the EAR and application-name values, then expands the template into a process and
 * waits for it. Any macro error or nonzero exit status ends in DeployException.
 */
package oracle.jdevimpl.deploy;

import java.io.PrintWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import oracle.ide.model.Project;
import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.IasRemoteDcmConnectionWrapper;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdevimpl.deploy.common.JavaCommandLine;
import oracle.jdevimpl.deploy.res.Oc4jArb;

/**
 *  Abstracts the process of deploying to a remote Oracle9iAS server via DCM.
 *
 *  The redeploy command of the Oc4jDcmClient jar is used to perform the
 *  deployment.
 *
 */
public class IasRemoteDcmCommandLine
  extends JavaCommandLine
{
  /**
   * Profile property key under which a custom command-line template may be stored.
   */
  public static final String DEPLOY_CMD_LINE_KEY =
                               "Oracle9iAS-Remote-DCM-deploy";

  /**
   * Template used when no custom command line is given. Its ${...} macros are filled from the
   * connection, the project and the EAR being deployed, and its newline-separated lines make up
   * the arguments.
   */
  public static final String DEFAULT_DEPLOY_CMD_LINE =
    "${java} ${jvm.max.heap.size}\n" +
    "-Djava.protocol.handler.pkgs=HTTPClient\n" +
    "-jar ${Oc4jDcmClient.jar}\n" +
    "${dcm.servlet.url} ${username} ${password}\n" +
    "redeploy ${remote.oracle.home}\n" +
    "${ear.file} ${j2ee.app.name} ${oc4j.instance.name}";

  IasRemoteDcmCommandLine(Project project, String deployCmdLine, PrintWriter log)
  {
    super(project, log);

    _project = project;
    // A null template falls back to DEFAULT_DEPLOY_CMD_LINE.
    _deployCmdLine = (deployCmdLine != null) ? deployCmdLine : DEFAULT_DEPLOY_CMD_LINE;
  }

  //----------------------------------------------------------------------------
  // Runs the DCM client's redeploy command in a separate Java process.

  public void deployEar(URL earURL, String j2eeAppName, String connectionName)
    throws DeployException
  {
    // Make sure we have a Java
    checkJava();

    try
    {
      //------------------------------------------------ get the connection --
      ConnectionDescriptor cd = getConnectionDescriptor(connectionName);

      //-------------------------------------------------- generate macros --
      ArrayList errors = new ArrayList();
      // Macro generation reports problems by adding them to the errors list rather than by
      // throwing.
      Map macros = IasRemoteDcmConnectionWrapper.generateMacros(_project, cd, errors);

      // Any reported error stops the deploy before a process starts. Each error is logged,
      // followed by a general failure message.
      if (errors.size() > 0)
      {
        for (Iterator iter = errors.iterator(); iter.hasNext();)
        {
          logln(String.valueOf(iter.next()));
        }

        logln(Oc4jArb.getString(Oc4jArb.IAS_RDCM_UNABLE_TO_DEPLOY));
        throw new DeployException();
      }

      //---------------------------------------- add ear file, appname macros --
      addToMacros(macros, earURL, j2eeAppName);

      //------------------------------------------------- simple process exec --
      logln(Oc4jArb.getString(Oc4jArb.IAS_RDCM_INVOKING_DCM_SERVLET_CLIENT));
      // Expands the template with the collected macros into a process, passing "oc4j-dcm-client"
      // and "password" as the two further arguments.
      SimpleProcess sp = createSimpleProcess(_deployCmdLine,
                                             macros,
                                             "oc4j-dcm-client",
                                             "password");

      // Blocks until the client exits, then logs its exit status.
      int status = sp.execAndWait();
      logln(Oc4jArb.format(Oc4jArb.IAS_RDCM_EXIT_STATUS,
                           Integer.toString(status)));

      // Any nonzero status counts as failure; for example, exit status 1 throws DeployException
      // after the status has been logged.
      if (status != 0)
      {
        throw new DeployException();
      }
    }
    catch (DeployException ex)
    {
      throw ex;
    }
    catch (Exception ex)
    {
      // Other exceptions, such as a failed connection lookup, are wrapped so the method throws
      // only DeployException.
      throw new DeployException(ex);
    }
  }

  /**
   * The project is needed again for macro generation, so it is kept here as well as being passed
   * to the superclass.
   */
  private final Project _project;
  private final String  _deployCmdLine;
}
