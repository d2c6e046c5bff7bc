/*
 * Deploys an EJB module to an OC4J target by extending EjbDeployer in two places. deploy first
 * runs verifyPlatformCompatibility and only then the base deploy, so a failed check stops the
 * build before any jar work starts. initJarUtil adds META-INF/orion-ejb-jar.xml after the base
 * class adds ejb-jar.xml. The check takes the connection type from the named connection and the
 * platform name from the platform ID, then compares the type with the project's EJB version id.
 */
package oracle.jdevimpl.deploy.ejb;

import java.net.URL;

import oracle.ide.model.Project;
import oracle.ide.net.URLFileSystem;
import oracle.javatools.util.ModelUtil;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.ConnectionType;
import oracle.jdeveloper.deploy.DeployException;
import oracle.jdeveloper.deploy.ejb.EjbProfile;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbModuleContainer;
import oracle.jdevimpl.deploy.CdaPacket;
import oracle.jdevimpl.deploy.DeployShell;
import oracle.jdevimpl.deploy.JarUtil;
import oracle.jdevimpl.deploy.res.EjbArb;

/**
 * Specific deployer for the (OC4J) EJB module.
 */
public class Oc4jEjbDeployer extends EjbDeployer
{
   public Oc4jEjbDeployer(Project project, EjbProfile profile)
   {
      super(project, profile);
   }


   public void deploy(DeployShell dsh) throws DeployException
   {
      // Throws before super.deploy, so an incompatible target gets no jar written.
      verifyPlatformCompatibility(dsh);
      super.deploy(dsh);
   }


   protected void initJarUtil(JarUtil jarUtil,
                              EjbModuleContainer ejbModuleContainer)
      throws DeployException
   {
      // Calling super first puts ejb-jar.xml in before the orion-ejb-jar.xml entry.
      super.initJarUtil(jarUtil, ejbModuleContainer);

      // Add the orion-ejb-jar.xml node
      if (ejbModuleContainer != null)
      {
         URL url = ejbModuleContainer.getOrionEjbJarNodeURL();

         // Skipped when the URL is null or the file does not exist, leaving only the base entries.
         if (url != null && URLFileSystem.exists(url))
         {
            CdaPacket entry = new CdaPacket("META-INF/orion-ejb-jar.xml", url);
            jarUtil.addContents(new CdaPacket[] {entry});
         }
      }
   }


   /**
    * Fails the deployment when the project's EJB version is not 1.1, 2.0
    * or unknown and the target connection is of an Oracle AS 10g type.
    */
   private void verifyPlatformCompatibility(DeployShell dsh)
      throws DeployException
   {
      String connectionName = dsh.getConnectionName();

      // The empty defaults stay when there is no connection name or the lookup fails; an empty
      // type matches neither name tested below, so the check then passes.
      String platformName     = "";
      String platformTypeName = "";

      if (ModelUtil.hasLength(connectionName))
      {
         try
         {
            ConnectionManager cm = ConnectionManager.getInstance();
            ConnectionDescriptor cd = cm.getConnectionDescriptor(connectionName);

            // The type comes from the connection descriptor, while the display name comes from the
            // platform ID.
            platformTypeName = cd.getConnectionType();

            ConnectionType ct = cm.getConnectionType(dsh.getPlatformID());

            platformName = ct.getName();
         }
         catch (Exception e)
         {
            // The failure is only printed; deployment continues with whatever values were set
            // before the exception.
            e.printStackTrace();
         }
      }

      int ejbVersionId =
         EjbAppManager.getEjbModuleEngine(getProject()).getEjbVersionId();

      // Example: an id of 3 with type "Oracle_AS_10g" logs the error and throws, while ids 1, 2
      // and -1 always pass, whatever the connection.
      if ((ejbVersionId != 1) &&
          (ejbVersionId != 2) &&
          (ejbVersionId != -1))
      {
         if (platformTypeName.equals("Oracle_AS_10g") ||
             platformTypeName.equals("Oracle_AS_10g_UNIX"))
         {
            // The message names the platform, the supported versions and the project's short
            // label, and is logged before the exception is thrown.
            dsh.getLog().println(EjbArb.format(EjbArb.ERROR_APP_SERVER_UNSUPPORTED_EJB_VERSION,
                                               platformName,
                                               "1.1 and 2.0",
                                               getProject().getShortLabel()));
            throw new DeployException();
         }
      }

   }

}
