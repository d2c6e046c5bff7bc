/*
 * Launches the servlet wizard from the IDE gallery. isAvailable gates it on a context with a
 * project, invoke hands off to start, and start builds a ServletWizard and a WizardDialog over the
 * main window, registers this object as the wizard's listener and runs the dialog. The wizard and
 * dialog are kept in fields so the listener callbacks can retitle the dialog on each page change,
 * prepare the mapping page and call finish when the wizard completes.
 */
package oracle.jdevimpl.wizard.servlet;

import java.awt.Dimension;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.bali.ewt.wizard.WizardPage;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdevimpl.resource.WizardsArb;

// Purpose: Adapter for Servlet wizard
/**
 * Servlet Wizard
 *
 * Runs the servlet wizard.
 *
 **/
public class ServletWizardInvoker extends Wizard implements WizardListener {

  public ServletWizardInvoker() {}

  public String getShortLabel() {
    return GalleryArb.getString(202);
  }

  public String getLongLabel() {
    return GalleryArb.getString(203);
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
   * start must run before any callback, since the callbacks read the _servletWizard and _dlg set
   * here; it returns true in every case.
   */
  public boolean start(Context context) {

    _servletWizard = new ServletWizard(context);
    _servletWizard.addWizardListener(this);

    _dlg = new WizardDialog(_servletWizard, Ide.getMainWindow());
    // A hidden wizard gets its own title and opens on the page at index 1 rather than the first
    // page.
    if (_servletWizard.isHidden()) {
      _dlg.setTitle(WizardsArb.getString(109));
      _servletWizard.selectPage(_servletWizard.getPageAt(1));
    } else {
      _dlg.setTitle(WizardsArb.getString(145));
    }

    _dlg.setSize(new Dimension(600, 400));

    WizardLauncher.runDialog(_dlg);
    return true;
  }

  public void wizardApplyState(WizardEvent we) {}

  public void wizardCanceled(WizardEvent we) {}

  public void wizardFinished(WizardEvent we) {
    _servletWizard.finish();
  }

  /**
   * Welcome pages reuse the title start gives a non-hidden wizard, and other pages show their own
   * label; setMapping runs each time the mapping page becomes selected.
   */
  public void wizardSelectionChanged(WizardEvent we) {
    WizardPage page = we.getPage();
    if (page != null) {
      String title = page.getLabel();
      if (page instanceof WizardWelcomePage) {
        title = WizardsArb.getString(145);
      }
      _dlg.setTitle(title);

      if (_servletWizard != null && _servletWizard.getMappingPage() == page) {
        _servletWizard.setMapping();
      }
    }
  }

  private ServletWizard _servletWizard;
  private WizardDialog  _dlg;
  private Icon          _icon;
}
