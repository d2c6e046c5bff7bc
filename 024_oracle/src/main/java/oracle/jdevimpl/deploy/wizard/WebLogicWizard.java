/*
 * Gallery wizard for WebLogic descriptors that reuses the common page sequence with its own label,
 * description and icon.
 */
package oracle.jdevimpl.deploy.wizard;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.resource.WizardsArb;

public class WebLogicWizard
  extends DescriptorWizardInvoker
{
  private static final String[] _descriptorClassList = new String[]
    {
      "oracle.jdevimpl.deploy.ejb.wl.WlEjbJarWizard",
      "oracle.jdevimpl.xml.wl.war.WeblogicWebAppWizard"
    };
  
  public WebLogicWizard()
  {
    super();
  }

  public String getWizardLabel()
  {
    return WizardsArb.getString(457);
  }

  public String getWizardDescription()
  {
    return WizardsArb.getString(458);
  }

  /**
   * The result is always a new empty map, which invoke stores because it is non-null.
   */
  public Map getDescriptorList()
  {
    HashMap descriptorList = new HashMap();
  
    return descriptorList;
  }
    
  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.WEBLOGIC_DESCRIPTOR_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(54);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(55);
  }
}
