/*
 * Launches the servlet listener wizard from the IDE gallery when the context has a project. invoke
 * hands off to start, which builds a ListenerWizard and a WizardDialog, registers this object as
 * the wizard's listener and runs the dialog. The stored wizard and dialog let
 * wizardSelectionChanged retitle the dialog per page and let wizardFinished call finish.
 */
package oracle.jdevimpl.wizard.servlet.listener;

import java.awt.Dimension;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdevimpl.resource.WizardsArb;

/**
 * Listener Wizard
 *
 * Runs the servlet listener wizard.
 *
 **/
public class ListenerWizardInvoker extends Wizard implements WizardListener {

  public ListenerWizardInvoker() {}

  public String getShortLabel() {
    return GalleryArb.getString(206);
  }

  public String getLongLabel() {
    return GalleryArb.getString(207);
  }

  public boolean isAvailable(Context context) {
    return (context != null && context.getProject() != null);
  }

  public Icon getIcon() {
    if (_icon == null) {
      _icon = WizardsArb.getIcon(108);
    }
    return _icon;
  }

  public boolean invoke(Context context) {
    return start(context);
  }

  /**
   * Sets the fields the callbacks depend on before the dialog runs and returns true in every case;
   * a hidden wizard changes only the title.
   */
  public boolean start(Context context) {

    _wizard = new ListenerWizard(context);
    _wizard.addWizardListener(this);

    _dlg = new WizardDialog(_wizard, Ide.getMainWindow());
    if  (_wizard.isHidden()) {
      _dlg.setTitle(WizardsArb.getString(311));
    } else {
      _dlg.setTitle(WizardsArb.getString(306));
    }
    _dlg.setSize(new Dimension(600, 400));
    WizardLauncher.runDialog(_dlg);

    return true;
  }

  public void wizardApplyState(WizardEvent we) {}

  public void wizardCanceled(WizardEvent we) {}

  public void wizardFinished(WizardEvent we) {
    _wizard.finish();
  }

  public void wizardSelectionChanged(WizardEvent we) {
    if (we.getPage() != null) {
      // Welcome pages reuse the title start gives a non-hidden wizard, while other pages show
      // their own label.
      if (we.getPage() instanceof WizardWelcomePage) {
        _dlg.setTitle(WizardsArb.getString(306));
      } else {
        _dlg.setTitle(we.getPage().getLabel());
      }
    }
  }

  private ListenerWizard _wizard;
  private WizardDialog _dlg;
  private Icon _icon;
}
