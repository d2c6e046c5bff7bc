/*
 * Gallery wizard for standard-edition descriptors that reuses the common page sequence with its
 * own label, description and icon.
 */
package oracle.jdevimpl.deploy.wizard;

import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.deploy.res.DeployArb;
import oracle.jdevimpl.resource.WizardsArb;

public class J2SEWizard
  extends DescriptorWizardInvoker
{
  private static final String[] _descriptorClassList = new String[]
    {
      "oracle.jdevimpl.web.webstart.WebStartWizardInvoker"
    };
  public J2SEWizard()
  {
    super();
  }

  public String getWizardLabel()
  {
    return WizardsArb.getString(451);
  }

  public String getWizardDescription()
  {
    return WizardsArb.getString(452);
  }

  /**
   * A new empty map is returned on every call; being non-null, it is still stored under
   * DESCRIPTOR_LIST_KEY by invoke.
   */
  public Map getDescriptorList()
  {
    HashMap descriptorList = new HashMap();
  
    return descriptorList;
  }
  
  public Icon getIcon()
  {
    return DeployArb.getIcon(DeployArb.J2SE_DESCRIPTOR_ICON);
  }

  public String getShortLabel()
  {
    return GalleryArb.getString(48);
  }

  public String getLongLabel()
  {
    return GalleryArb.getString(49);
  }
}
