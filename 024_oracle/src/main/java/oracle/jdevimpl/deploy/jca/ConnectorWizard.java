/*
 * Supplies the gallery labels, the icon and the descriptor path META-INF/ra.xml to the descriptor
 * wizard base class. When the wizard is invoked, it finds or creates the connector descriptor node
 * in the given project.
 */
package oracle.jdevimpl.deploy.jca;

import javax.swing.Icon;

import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdeveloper.xml.j2ee.jca.ConnectorNode;
import oracle.jdevimpl.xml.DescriptorWizard;

/**
 * Wizard used to generate a RA deployment descriptor (ra.xml).
 */
public class ConnectorWizard extends DescriptorWizard 
{
  public String getShortLabel()
  { 
    return GalleryArb.getString(62);  
  }

  public String getLongLabel()
  { 
    return GalleryArb.getString(63);  
  }

  public Icon getIcon()
  { 
    return DeployArb.getIcon(DeployArb.CONNECTOR_XML_ICON);  
  }
  
  protected String getRelativePath()
  { 
    return "META-INF/ra.xml"; 
  }
    
  protected void invokeImpl(Project proj) throws Exception
  {
    ConnectorNode.findOrCreateIn(proj, true, true);
  }
}
