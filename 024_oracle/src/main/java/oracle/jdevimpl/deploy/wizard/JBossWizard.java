/*
 * Gallery wizard for JBoss descriptors that reuses the common page sequence with its own label,
 * description and icon.
 */
package oracle.jdevimpl.deploy.wizard;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.resource.WizardsArb;

public class JBossWizard
  extends DescriptorWizardInvoker
{
  private static final String[] _descriptorClassList = new String[]
    {
      "oracle.jdevimpl.xml.jboss.ejb.JbossWizard"
    };
  public JBossWizard()
  {
    super();
  }

  public String getWizardLabel()
  {
    return WizardsArb.getString(453);
  }

  public String getWizardDescription()
  {
    return WizardsArb.getString(454);
  }

  /**
   * A fresh empty map is returned each time; since it is not null, invoke still passes it to the
   * launcher.
   */
  public Map getDescriptorList()
  {
    HashMap descriptorList = new HashMap();
  
    return descriptorList;
  }
  
  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.JBOSS_DESCRIPTOR_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(50);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(51);
  }
}
