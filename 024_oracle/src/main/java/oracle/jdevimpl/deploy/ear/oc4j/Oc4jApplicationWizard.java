/*
 * Gallery wizard for the orion-application.xml descriptor: it reuses the application.xml icon,
 * takes its labels from gallery resources, targets META-INF/orion-application.xml, and on
 * invocation finds or creates the project's OrionApplicationNode.
 */
package oracle.jdevimpl.deploy.ear.oc4j;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.oc4j.ear.OrionApplicationNode;
import oracle.jdevimpl.xml.DescriptorWizard;

/**
 * OC4J Application descriptor (orion-application.xml) wizard.
 */
public class Oc4jApplicationWizard extends DescriptorWizard
{
   public Icon getIcon()
   {
      // Same icon as the application.xml wizard.
      return DeployArb.getIcon(DeployArb.APPLICATION_XML_ICON);
   }


   public String getShortLabel()
   {
      return GalleryArb.getString(90);
   }


   public String getLongLabel()
   {
      return GalleryArb.getString(91);
   }


   protected String getRelativePath()
   {
      return "META-INF/orion-application.xml";
   }


   /**
    * Exceptions from the node lookup or creation propagate to the caller.
    */
   protected void invokeImpl(Project project) throws Exception
   {
      // Finds the OrionApplicationNode of this Project or creates one.
      OrionApplicationNode.findOrCreateIn(project, true, true);
   }
}
