/*
 * Builds a project's EJB jar from an EjbProfile. deploy checks that the project has an EJB module
 * container, creates a JarUtil for the profile, adds the profile's file groups, then calls
 * initJarUtil to add descriptor entries. Finally it writes the jar to the profile's jar URL and
 * logs whether the jar was written or was already up to date. Subclasses extend initJarUtil to add
 * further entries. Every failure reaches the caller as a DeployException.
 */
package oracle.jdevimpl.deploy.ejb;

import java.io.PrintWriter;
import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdevimpl.deploy.CdaPacket;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.JarUtil;
import oracle.jdevimpl.deploy.ProfileDeployer;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * EJB module Deployer
 */
public class EjbDeployer extends ProfileDeployer
{
   /**
    * The profile supplies the file groups and the target jar URL.
    */
   private final EjbProfile _profile;

   public EjbDeployer(Project project, EjbProfile profile)
   {
      super(project);
      _profile = profile;
   }


   public void deploy(DeployShell dsh) throws DeployException
   {
      try
      {
         Project project = getProject();

         EjbModuleContainer ejbModuleContainer =
            EjbAppManager.getEjbModuleContainer(project);

         PrintWriter log = dsh.getLog();

         // Without a module container there is nothing to package, so the message is logged and
         // the same text becomes the exception message.
         if (ejbModuleContainer == null)
         {
            String errMsg = EjbArb.getString(EjbArb.NO_EJB_MODULE_TO_DEPLOY);
            log.println(errMsg);
            throw new DeployException(errMsg);
         }

         JarUtil jarUtil = createJarUtil(dsh, _profile);

         // File group contents go in before initJarUtil adds the descriptor entries.
         processFileGroups(dsh,
                           _profile.getFileGroups(),
                           jarUtil);

         initJarUtil(jarUtil, ejbModuleContainer);

         // Throws DeployException after logging when the profile names no jar URL, so no write is
         // attempted.
         URL ejbJarURL = getEjbJarURL(dsh);
         String ejbJarPath = URLFileSystem.getPlatformPathName(ejbJarURL);

         // A false result is reported as the jar already being up to date, not as a failure.
         if (jarUtil.writeJarFile(ejbJarURL, log))
         {
            log.println(EjbArb.format(EjbArb.WROTE_EJB_JAR_FILE_TO, ejbJarPath));
         }
         else
         {
            log.println(EjbArb.format(EjbArb.EJB_JAR_ALREADY_UP_TO_DATE, ejbJarPath));
         }
      }
      catch (DeployException de)
      {
         // Rethrown as-is so the catch below does not wrap a DeployException inside another one.
         throw de;
      }
      catch (Exception e)
      {
         // Any other exception is wrapped so that deploy only ever throws DeployException.
         throw new DeployException(e);
      }
   }


   protected EjbProfile getProfile()
   {
      return _profile;
   }


   protected URL getEjbJarURL(DeployShell dsh) throws DeployException
   {
      URL jarURL = _profile.getJarURL();

      if (jarURL == null)
      {
         dsh.getLog().println(EjbArb.getString(EjbArb.DEPLYER_ERROR_NO_EJB_JAR_SPECIFIED));
         throw new DeployException();
      }
      else
      {
         return jarURL;
      }
   }


   protected void initJarUtil(JarUtil jarUtil,
                              EjbModuleContainer ejbModuleContainer)
      throws DeployException
   {
      // Add the ejb-jar.xml node
      if (ejbModuleContainer != null)
      {
         URL url = ejbModuleContainer.getEjbJarNodeURL();

         // The entry is added only when the descriptor file exists; otherwise the jar is built
         // without META-INF/ejb-jar.xml.
         if (url != null && URLFileSystem.exists(url))
         {
            CdaPacket entry = new CdaPacket("META-INF/ejb-jar.xml", url);

            jarUtil.addContents(new CdaPacket[] {entry});
         }
      }
   }
}
