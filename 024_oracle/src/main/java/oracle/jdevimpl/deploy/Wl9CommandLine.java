/*
 * Runs the weblogic.Deployer tool as a separate Java process to deploy an EAR file. The
 * constructor fixes a command-line template. deployEar fills a macro map from the EAR location,
 * the application name and the named connection's host, port, credentials and home directory. It
 * then builds a process from the template and waits for it to finish.
 */
package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;

import oracle.ide.model.Project;
import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdevimpl.deploy.common.JavaCommandLine;
import oracle.jdevimpl.deploy.res.EarArb;

public class Wl9CommandLine
  extends JavaCommandLine
{
  // Profile's property keys:
  public static final String DEPLOY_CMD_LINE_KEY =
    "weblogic9-deploy-cmd-line";

  // Defaults:
  public static final String DEFAULT_DEPLOY_CMD_LINE =
    "${java} ${jvm.max.heap.size}\n" +
    "-classpath ${weblogic.jar} weblogic.Deployer\n" +
    "-adminurl http://${hostname}:${port}\n" +
    "-user ${username} -password ${password}\n" +
    "-debug -verbose -deploy -upload\n" +
    "-source ${ear.file} -name ${j2ee.app.name}";

  private final String _deployCmdLine;


  Wl9CommandLine(Project project, String deployCmdLine,
                        PrintWriter log)
  {
    super(project, log);

    // A null template falls back to the default, so _deployCmdLine is never null. This happens,
    // for example, when the profile lacks the weblogic9 property.
    _deployCmdLine = deployCmdLine != null ? deployCmdLine :
                     DEFAULT_DEPLOY_CMD_LINE;
  }

  public void deployEar(URL earURL, String j2eeAppName,
                        String connectionName)
    throws DeployException
  {
    checkJava();
    try
    {
      ConnectionDescriptor cd = getConnectionDescriptor(connectionName);

      HashMap macros = new HashMap(); // Initial size is good enough:

      // Macros set up:
      addToMacros(macros, earURL, j2eeAppName);
      macros.put("hostname", cd.getHostname());
      macros.put("port", cd.getPort());
      macros.put("username", cd.getUsername());
      // The real process gets the password, but createSimpleProcess replaces this key's value in
      // the command string that is logged.
      macros.put("password", cd.getPassword());
      // In the default template, the weblogic.jar macro follows -classpath; here it is set to the
      // absolute path of the connection's OC4J_HOME property.
      macros.put("weblogic.jar",
        new File(cd.getProperty("OC4J_HOME")).getAbsolutePath());
      // No components, ever:
      macros.put("targets.components", null);

      // Create the weblogic.Deployer simple processes:
      SimpleProcess deploy = createSimpleProcess(_deployCmdLine, macros,
        "weblogic.Deployer tool", "password");

      // Run deploy:
      int deployStatus = deploy.execAndWait();
      // Any nonzero exit code, such as 1, is put into the warning text, logged and thrown. Zero
      // returns normally.
      if (deployStatus != 0)
      {
        String errMesg = EarArb.format(EarArb.WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS,
                                       Integer.toString(deployStatus));
        logln(errMesg);
        throw new DeployException(errMesg);
      }
    }
    catch (DeployException deEx)
    {
      // Rethrown unchanged so the generic handler below does not wrap it again.
      throw deEx;
    }
    catch (Exception ex)
    {
      throw new DeployException(ex);
    }
  }
}
