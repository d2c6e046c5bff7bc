/*
 * Wraps the default node wizard so that a caller-supplied panel becomes an extra first page titled
 * "Edit", with the default pages following at indexes shifted up by one. When the wizard closes
 * with OK, the panel is asked to create its node from the wizard's node; on cancel, nothing is
 * created.
 */
package oracle.jdevimpl.webapp.faces.config.editor.base;

import javax.swing.BorderFactory;

import oracle.bali.ewt.wizard.WizardPage;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizard;
import oracle.bali.xml.gui.swing.wizard.DefaultNodeWizardPageProvider;

public class FacesConfigCustomizer extends DefaultNodeWizard
{
  public FacesConfigCustomizer(AbstractNewPanel panel)
  {
    _panel = panel;
  }

  @Override
  protected DefaultNodeWizardPageProvider createPageProvider()
  {
    return new FacesConfigPageProvider();
  }

  private class FacesConfigPageProvider extends DefaultNodeWizardPageProvider
  {
    public void dispose(boolean ok)
    {
      super.dispose(ok);

      if (ok)
        _panel.createNode(getNode());
    }

    @Override
    public int getWizardPageCount()
    {
      return super.getWizardPageCount() + 1;
    }

    @Override
    public WizardPage getWizardPage(int index)
    {
      if (index == 0)
      {
        // The border is set every time page 0 is requested.
        _panel.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

        return new WizardPage(_panel, "Edit");
      }
      else
      {
        return super.getWizardPage(index - 1);
      }
    }
  }

  private AbstractNewPanel _panel;

}
