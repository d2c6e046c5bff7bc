/*
 * Runs the WebLogic Deployer tool as a child process to deploy an EAR for the version 8 connection
 * type. Its default command template is the same as the version 7 one. The steps match too: check
 * the Java setup, look up the named connection, fill the macro map, run the process and wait, and
 * fail on a nonzero exit. Only this class's own template, supplied or default, is used, so a
 * custom command line replaces the whole invocation.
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

public class Wl8CommandLine extends JavaCommandLine {

  public static final String DEPLOY_CMD_LINE_KEY =
    "weblogic8-deploy-cmd-line";

  public final static String DEFAULT_DEPLOY_CMD_LINE=
    "${java} ${jvm.max.heap.size}\n"+
    "-classpath ${weblogic.jar} weblogic.Deployer\n"+
    "-adminurl http://${hostname}:${port}\n"+
    "-user ${username} -password ${password}\n"+
    "-debug -verbose -activate -upload\n"+
    "-source ${ear.file} -name ${j2ee.app.name}";

  public final static String DEPLOY_JAVAC_PATH_KEY =
    "weblogic8-deploy-javac-path";

  public final static String DEFAULT_DEPLOY_JAVAC_PATH=
    "C:\\bea\\jdk142_05\\bin\\javac.exe";

  private final String  _deployCmdLine;

  Wl8CommandLine(Project project, String deployCmdLine, PrintWriter log)
  {
    super(project, log);
    // Only a null template selects the default; callers pass the value stored under
    // DEPLOY_CMD_LINE_KEY or null.
    _deployCmdLine = (deployCmdLine != null) ? deployCmdLine : DEFAULT_DEPLOY_CMD_LINE;
  }

  public void deployEar(URL earURL, String j2eeAppName, String connectionName)
    throws DeployException
  {
    checkJava();
    try {
      ConnectionDescriptor cd = getConnectionDescriptor(connectionName);
      HashMap macros = new HashMap();
      // addToMacros sets up the shared macros from the EAR URL and application name first; the
      // connection values put afterwards go into the same map.
      addToMacros(macros, earURL, j2eeAppName);
      macros.put("hostname", cd.getHostname());
      macros.put("port", cd.getPort());
      macros.put("username", cd.getUsername());
      macros.put("password", cd.getPassword());
      macros.put("weblogic.jar", new File(cd.getProperty("OC4J_HOME")).getAbsolutePath());
      // targets.components is set to null so the key still exists in the map even though this
      // template does not use it.
      macros.put("targets.components", null);

      // Unlike the version 6 delete step, this call passes a tool label, and it names password as
      // the fourth argument.
      SimpleProcess deploy = createSimpleProcess(_deployCmdLine, macros,
                                                 "weblogic.Deployer tool", "password");
      int deployStatus = deploy.execAndWait();
      // Exit status 0 means success; any other status, for example 2, is formatted into the
      // warning text, logged, and thrown.
      if (deployStatus != 0) {
        String errMesg = EarArb.format(EarArb.WARNING_WEBLOGIC_DEPLOY_RETURNED_ERROR_STATUS,
                                       Integer.toString(deployStatus));
        logln(errMesg);
        throw new DeployException(errMesg);
      }
    } catch (DeployException e) {
      throw e;
    } catch (Exception e) {
      throw new DeployException(e);
    }
  }
}
