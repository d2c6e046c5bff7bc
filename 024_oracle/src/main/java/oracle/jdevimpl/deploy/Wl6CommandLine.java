package oracle.jdevimpl.deploy;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

import oracle.ide.marshal.xml.Object2DomException;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLTempFile;
import oracle.ide.runner.SimpleProcess;
import oracle.ide.util.ModelUtil;
import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.xml.j2ee.ear.Application;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationIO;
import oracle.jdeveloper.xml.j2ee.ear.Module;
import oracle.jdeveloper.xml.j2ee.ear.Web;
import oracle.jdevimpl.deploy.common.JavaCommandLine;
import oracle.jdevimpl.deploy.res.EarArb;

public class Wl6CommandLine extends JavaCommandLine {

  public static final String DELETE_CMD_LINE_KEY =
    "weblogic6-delete-cmd-line";

  public static final String DEPLOY_CMD_LINE_KEY =
    "weblogic6-deploy-cmd-line";

  public static final String DEFAULT_DELETE_CMD_LINE=
    "${java} ${jvm.max.heap.size}\n"+
    "-classpath ${weblogic.jar} weblogic.deploy\n"+
    "-username ${username} -host ${hostname} -port ${port}\n"+
    "delete ${password} ${j2ee.app.name}";

  public static final String DEFAULT_DEPLOY_CMD_LINE=
    "${java} ${jvm.max.heap.size} -Ddeploy.debug=true\n"+
    "-classpath ${weblogic.jar} weblogic.deploy\n"+
    "-username ${username} -host ${hostname} -port ${port} -debug\n"+
    "${targets.components} deploy ${password}\n"+
    "${j2ee.app.name} ${ear.file}";

  private final String  _deleteCmdLine;
  private final String  _deployCmdLine;

  Wl6CommandLine(Project project, String deleteCmdLine, String deployCmdLine,
                 PrintWriter log)
  {
    super(project, log);
    _deleteCmdLine = (deleteCmdLine != null) ? deleteCmdLine : DEFAULT_DELETE_CMD_LINE;
    _deployCmdLine = (deployCmdLine != null) ? deployCmdLine : DEFAULT_DEPLOY_CMD_LINE;
  }

  public void deployEar(URL earURL, String j2eeAppName, String connectionName)
    throws DeployException
  {
    checkJava();
    try {
      ConnectionDescriptor cd = getConnectionDescriptor(connectionName);

      HashMap macros = new HashMap();
      addToMacros(macros);
      macros.put("weblogic.jar", new File(cd.getProperty("OC4J_HOME")).getAbsolutePath());
      macros.put("username", cd.getUsername());
      macros.put("hostname", cd.getHostname());
      macros.put("port", cd.getPort());
      macros.put("password", cd.getPassword());
      macros.put("ear.file", earURL.toString());
      macros.put("j2ee.app.name", j2eeAppName);

      logln(EarArb.format(EarArb.MSG_WL_ENSURING_APP_DOES_NOT_EXIST_ON_SERVER, j2eeAppName));

      SimpleProcess delete = createSimpleProcess(_deleteCmdLine, macros, null, "password");
      delete.execAndWait();

      logln(EarArb.getString(EarArb.WEBLOGIC_SENDING_EAR_TO_SERVER));

      URLTempFile urlTempFile = new URLTempFile(earURL);
      File earFile = urlTempFile.getFile();
      macros.put("ear.file", earFile.getAbsolutePath());
      macros.put("targets.components", getTargetsComponents(cd, earFile));

      SimpleProcess deploy = createSimpleProcess(_deployCmdLine, macros, null, "password");
      int deployStatus = deploy.execAndWait();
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

  private String getTargetsComponents(ConnectionDescriptor cd, File earFile)
  {
    String targetNode =
      cd.getProperty("TARGET_NODE");
    if (ModelUtil.hasLength(targetNode)) {
      try {
        ApplicationIO    io   = new ApplicationIO();
        io.load(URLFactory.newJarURL(earFile, "META-INF/application.xml"));
        Application      app  = io.getApplication();
        if (app != null) {
          ElementList      modules = app.getModules();
          Iterator iter = modules.iterator();
          StringBuffer targetsComponents = new StringBuffer();
          for (int i = 0; iter.hasNext(); i++) {
            String componentName = getComponentName((Module) iter.next());
            if (i > 0)  targetsComponents.append('\u0000');
            targetsComponents.append("-component\u0000");
            targetsComponents.append(componentName).append(':').append(targetNode);
          }
          return targetsComponents.toString();
        }
      } catch (Object2DomException e) {
        // Fall through to no targets spec.
        getLog().println(EarArb.getString(EarArb.WL6_WARNING_CANT_READ_APPLICATION_XML));
      } catch (IOException e) {
        e.printStackTrace(getLog());
      }
    }
    return null;
  }

  private static String trimExt(String str)  // remove '.ext' from str
  {
    int lastDot = str.lastIndexOf('.');
    return (lastDot > 0) ? str.substring(0, lastDot) : str;
  }

  private static String getComponentName(Module module)
  {
    if (module == null)  return null;
    String ejb = module.getEjb();
    if (ejb != null)  return trimExt(ejb);
    String client = module.getJava();
    if (client != null)  return trimExt(client);
    Web web = module.getWeb();
    if (web != null) {
      String webURI = web.getWebUri();
      if (webURI != null)  return trimExt(webURI);
    }
    return null;
  }

}
