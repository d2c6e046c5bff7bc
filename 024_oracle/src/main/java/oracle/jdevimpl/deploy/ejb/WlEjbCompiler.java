/*
 * Runs WebLogic's EJB compiler as a separate Java process over the profile's EJB jar. deploy reads
 * the connection descriptor and checks for the server jar named by its OC4J_HOME property. It then
 * builds a classpath from that jar, the project classpath and the jars of dependent jar profiles,
 * and launches weblogic.ejbc when the connection type is "WebLogic_8.x" and weblogic.appc
 * otherwise. The Rpl listener stores the exit code in _exitCode, which deploy polls after
 * execAndWait returns. For WebLogic_8.x, ejbc writes to a temp jar that then replaces the original
 * EJB jar, and the finally block removes any temp jar left behind.
 */
package oracle.jdevimpl.deploy.ejb;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.Ide;
import oracle.ide.log.LogPrintWriter;
import oracle.ide.model.Node;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.net.URLPath;
import oracle.ide.net.URLTempFile;
import oracle.ide.runner.RunProcessListener;
import oracle.ide.runner.SimpleProcess;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.common.ProfileDep;
import oracle.jdeveloper.deploy.dt.Deployment;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.deploy.jar.JarPackaging;
import oracle.jdeveloper.model.JProjectLibraries;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.res.EjbArb;

public class WlEjbCompiler
  extends EjbDeployer
{
  public WlEjbCompiler(Project project, EjbProfile ejbProfile)
  {
    super(project, ejbProfile);
  }

  public void deploy(DeployShell dsh) throws DeployException
  {
    // Declared outside the try so the finally block can delete it; it stays null unless the
    // connection type is WebLogic_8.x.
    File tempFile = null;
    try
    {
    PrintWriter log = dsh.getLog();
    Project project = getProject();
    // The project JDK's java executable without a console is what launches the compiler process.
    String javaw =
      JProjectLibraries.getInstance(project).getJDK().
      getJavaExecutableNoConsole();
    log.println(EjbArb.getString(EjbArb.WEBLOGIC_GENERATING_EJB_CONTAINER_CLASSES));

    ConnectionManager cm = ConnectionManager.getInstance();
    String connectionName = this.getConnectionName(dsh, this.getProfile());
    ConnectionDescriptor cd = cm.getConnectionDescriptor(connectionName);

    // The connection's OC4J_HOME property is read as the path of the server jar that goes first on
    // the compiler classpath; if that file is absent, three messages are logged and deployment
    // stops.
    File weblogicJarFile = new File(cd.getProperty("OC4J_HOME"));

    if (!weblogicJarFile.exists())
    {
      log.println(EjbArb.format(EjbArb.WARNING_UNABLE_TO_FIND_WEBLOGIC_JAR,
                                weblogicJarFile.getAbsolutePath()));
      log.println(EjbArb.getString(EjbArb.WARNING_VERIFY_WEBLOGIC_INSTALL));
      log.println(EjbArb.getString(EjbArb.WARNING_UNABLE_TO_DEPLOY_TO_WEBLOGIC));
      throw new DeployException();
    }
    if(cd.getConnectionType().equals("WebLogic_8.x")){
    try
    {
      // Only the ejbc command takes an output jar argument, so the appc branch creates no temp
      // file.
      tempFile = File.createTempFile("wlejb", ".jar");
    }
    catch (java.io.IOException e)
    {
      String errMesg = EjbArb.getString(EjbArb.WEBLOGIC_UNABLE_TO_CREATE_TEMP_EJB_JAR);
      throw new DeployException(errMesg, e);
    }
    }
    URLPath classpath = new URLPath();
    classpath.add(URLFactory.newFileURL(weblogicJarFile));
    classpath.add(PathsConfiguration.getInstance(project).getClassPath());
    // The classpath order is the server jar, then the project classpath without its output
    // directory, then the dependency jars appended below.
    classpath.remove(JavaProject.getInstance(project).getOutputDirectory());


    // A dependent profile adds its jar URL only if its file exists, its node is non-null, its data
    // is a JarPackaging and the jar URL is non-null; any other profile is skipped.
    ProfileDep[] profileDeps = this.getProfile().getProfileDeps();
    if (profileDeps != null)
    {
      int n = profileDeps.length;
      for (int i = 0; i < n; ++i)
      {
        ProfileDep profileDep = profileDeps[i];
        URL profileURL = profileDep.getProfileURL();
        if (URLFileSystem.exists(profileURL))
        {
          Node profileNode = NodeFactory.findOrCreate(profileURL);
          if (profileNode != null)
          {
            Object profileObj = profileNode.getData();
            if (profileObj instanceof JarPackaging)
            {
              JarPackaging jarPkg = (JarPackaging) profileObj;
              URL jarURL = jarPkg.getJarURL();
              if (jarURL != null)
              {
                classpath.add(jarURL);
              }
            }
          }
        }
      }
    }

    //retrieve the jar
    URL ejbJarURL = this.getEjbJarURL(dsh);
    // URLTempFile turns the EJB jar URL into a local File so that its absolute path can go on the
    // command line.
    URLTempFile tempEjbJarURL = new URLTempFile(ejbJarURL);
    File ejbJarFile = tempEjbJarURL.getFile();
    //setup the compiler command
    String[] ejbcCmd = null;
    if(cd.getConnectionType().equals("WebLogic_8.x")){
        // This default javac path is used unless the profile property weblogic8-deploy-javac-path
        // is set, in which case its toString() value replaces it.
        String strJavaC ="C:\\bea\\jdk142_05\\bin\\javac.exe";
        Object obj=this.getProfile().getProperty("weblogic8-deploy-javac-path");
        if(obj!=null){
            strJavaC=obj.toString();
        }
        ejbcCmd = new String[]
                            {
                            javaw, "-classpath", classpath.toString(),
                            "weblogic.ejbc", "-nowarn", "-compiler",strJavaC , ejbJarFile.getAbsolutePath(), tempFile.getAbsolutePath()
                            };
    }else{
        // Any other connection type runs weblogic.appc with the IDE's ojc as the compiler and only
        // the input jar as an argument.
        ejbcCmd = new String[]
                            {
                            javaw, "-classpath", classpath.toString(),
                            "weblogic.appc", "-nowarn", "-compiler",
                            WlEjbCompiler.getOjcExecutable().getAbsolutePath(), ejbJarFile.getAbsolutePath()
                            };
    }
    //exec it
    SimpleProcess ejbc = new SimpleProcess(ejbcCmd);

    // Resetting to null before launch makes the poll loop below wait for this run's listener call.
    this._exitCode = null;

    // Process output goes to the log page wrapped by the shell's writer when there is one, and
    // otherwise to the deployment log page.
    ejbc.setLogPage((log instanceof LogPrintWriter) ?
                     ((LogPrintWriter)log).getWrappedLogPage() :
                     Deployment.getLogPage());
    ejbc.setRunProcessListener(new Rpl());
    int ejbcStatus = ejbc.execAndWait();

    // A nonzero status stops deployment; the finally block still removes the temp jar.
    if (ejbcStatus != 0)
    {
      log.println(EjbArb.format(EjbArb.WARNING_EJBC_RETURNED_ERROR_STATUS,
                                Integer.toString(ejbcStatus)));
      throw new DeployException();
    }
    //block until exit code read
    while (this._exitCode == null)
    {
      // Polls every 100 ms until Rpl has stored the exit code; an InterruptedException here is
      // wrapped as a DeployException by the generic catch.
      Thread.sleep(100);
    }
    if(cd.getConnectionType().equals("WebLogic_8.x")){
        // The original jar is deleted before the temp jar is moved into place; if the delete
        // fails, deployment stops and the original is kept.
        if (!URLFileSystem.delete(ejbJarURL))
        {
          log.println(EjbArb.getString(EjbArb.WEBLOGIC_UNABLE_TO_REPLACE_EXISTING_EJB_JAR));
          throw new DeployException();
        }
        URL tempFileURL = URLFactory.newFileURL(tempFile);
        // After a successful rename the temp file no longer exists, so the finally block has
        // nothing to delete.
        if (URLFileSystem.renameTo(tempFileURL, ejbJarURL))
        {
          log.println(EjbArb.getString(EjbArb.WL_MSG_RENAMING_TEMP_EJB_JAR_SUCCEEDED));
        }
        else
        {
          //rename failed; fall back to copying the compiled jar
          log.println(EjbArb.getString(EjbArb.WL_WARNING_UNABLE_TO_RENAME_TEMP_EJB_JAR));

          try
          {
            URLFileSystem.copy(tempFileURL, ejbJarURL);

            log.println(EjbArb.format(EjbArb.WEBLOGIC_SUCCESSFUL_EJB_JAR_GENERATION,
                                      URLFileSystem.getPlatformPathName(ejbJarURL)));
            tempFile.delete();
          }
          catch (IOException e)
          {
            log.println(EjbArb.getString(EjbArb.WEBLOGIC_UNABLE_TO_SAVE_WEBLOGIC_EJB_JAR));
            throw new DeployException(e);
          }
        }
    }
    }
    catch (DeployException e)
    {
      // DeployException is rethrown as is so it is not wrapped twice; every other exception is
      // wrapped.
      throw e;
    }
    catch (Exception e)
    {
      throw new DeployException(e);
    }
    finally
    {
      // The temp jar is left behind only when it was not moved or copied into place.
      if (tempFile != null && tempFile.exists())
      {
        tempFile.delete();
      }
    }
  }

  /**
   * Returns ojc in the IDE bin directory, named ojc.exe when the file separator is a backslash and
   * ojc otherwise.
   */
  protected static File getOjcExecutable()
  {
    String binDir = Ide.getBinDirectory();
    String ojcExe = (File.separatorChar == '\\') ? "ojc.exe" : "ojc";
    return new File(binDir, ojcExe);
  }

  /**
   * Volatile so that a write made by the listener on another thread is seen by the polling loop;
   * transient keeps it out of serialization.
   */
  private transient volatile Integer _exitCode;

  /**
   * Set as the listener on each launched process; processFinished boxes the exit code, which ends
   * the wait loop in deploy.
   */
  private class Rpl implements RunProcessListener
  {
    public void processFinished(int exitCode)
    {
      WlEjbCompiler.this._exitCode = new Integer(exitCode);
    }
  }
}
