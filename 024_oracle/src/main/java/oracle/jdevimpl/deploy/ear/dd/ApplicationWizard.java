/*
 * Gallery wizard for the EAR application.xml descriptor: it supplies an icon, labels from gallery
 * resources, the path META-INF/application.xml, and on invocation finds the project's
 * ApplicationNode or creates one.
 */
package oracle.jdevimpl.deploy.ear.dd;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.ear.ApplicationNode;
import oracle.jdevimpl.xml.DescriptorWizard;

/**
 * Application descriptor (application.xml) wizard.
 */
public class ApplicationWizard extends DescriptorWizard
{
   public Icon getIcon()
   {
      return DeployArb.getIcon(DeployArb.APPLICATION_XML_ICON);
   }


   public String getShortLabel()
   {
      return GalleryArb.getString(58);
   }


   public String getLongLabel()
   {
      return GalleryArb.getString(59);
   }


   protected String getRelativePath()
   {
      return "META-INF/application.xml";
   }


   /**
    * Any exception from the find-or-create call propagates to the caller.
    */
   protected void invokeImpl(Project project) throws Exception
   {
      // Finds the ApplicationNode of this Project or creates one.
      ApplicationNode.findOrCreateIn(project, true, true);
   }
}
