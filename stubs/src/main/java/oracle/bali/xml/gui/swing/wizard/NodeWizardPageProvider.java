// Stand-in for the IDE's XML editor: the pages of a node's creation or edit wizard.
package oracle.bali.xml.gui.swing.wizard;

import oracle.bali.ewt.wizard.WizardPage;

public interface NodeWizardPageProvider
{
  String getWizardTitle();

  int getWizardPageCount();

  WizardPage getWizardPage(int index);

  void dispose(boolean creation);
}
