/*
 * Abstract gallery wizard that opens a descriptor-creation wizard for the current project. Each
 * subclass supplies a label, a description and a map of descriptors. invoke builds a
 * DescriptorWizardLauncher with four pages: welcome, descriptor list, version and finish. It
 * stores the subclass's map under DESCRIPTOR_LIST_KEY and then runs the launcher.
 */
package oracle.jdevimpl.deploy.wizard;

import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.wizard.Wizard;
import oracle.jdevimpl.resource.WizardsArb;

public abstract class DescriptorWizardInvoker
  extends Wizard
{
  public DescriptorWizardInvoker()
  {
  }
  
  public String getShortLabel()
  {
    return null;
  }

  public Icon getIcon()
  {
    return null;
  }
  
  /**
   * A project is required because the launcher later finds or creates the descriptor inside
   * context.getProject().
   */
  public boolean isAvailable(Context context)
  {
    return context != null && context.getProject() != null;
  }

  public boolean invoke(Context context)
  {
    boolean result = false;
    
    String label = this.getWizardLabel();
    String description = this.getWizardDescription();
    Map descriptorList = this.getDescriptorList();
    
    DescriptorWizardLauncher wLauncher = new DescriptorWizardLauncher(context,
                                                                      WizardsArb.getString(459));

    // The welcome page shows the subclass's label and description, so each subclass gets the same
    // page sequence with its own text.
    wLauncher.addWelcomePage(label, description,
                             "oracle.jdevimpl.deploy.wizard.DescriptorWizardInvoker",
                             "f1_descriptorwizard_html");

    wLauncher.addPage("oracle.jdevimpl.deploy.wizard.DescriptorListPanel",
                      "f1_descriptorlistpanel_html");

    wLauncher.addPage("oracle.jdevimpl.deploy.wizard.DescriptorVersionPanel",
                      "f1_descriptorversionpanel_html");
    
    wLauncher.addFinishPage("oracle.jdevimpl.deploy.wizard.DescriptorFinishPanel",
                            "f1_descriptorfinishpanel_html",
                            WizardsArb.getString(464));
    
    // Only a null map is skipped; an empty map is still stored for the list page to read.
    if (descriptorList != null)
    {
      wLauncher.put(DescriptorWizardLauncher.DESCRIPTOR_LIST_KEY,
                    descriptorList);
    }
    wLauncher.setShowStepNumber(true);
    wLauncher.runWizard();
    return result;
  }

  /**
   * Hooks called once per invoke, in this order, before any page is added.
   */
  protected abstract String getWizardLabel();
  protected abstract String getWizardDescription();
  protected abstract Map    getDescriptorList();

}
