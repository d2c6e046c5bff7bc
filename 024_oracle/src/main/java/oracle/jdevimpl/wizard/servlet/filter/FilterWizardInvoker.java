/*
 * Launches the filter wizard from the IDE gallery. isAvailable accepts only a context whose
 * project has a web app version of at least 515 per WebAppUtils, invoke hands off to start, and
 * start builds a FilterWizard and a WizardDialog, registers this object as the wizard's listener
 * and runs the dialog. The stored wizard and dialog let the callbacks retitle the dialog on each
 * page change, set the wizard's must-finish flag and call finish on completion.
 */
package oracle.jdevimpl.wizard.servlet.filter;

import java.awt.Dimension;

import javax.swing.Icon;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.bali.ewt.wizard.WizardEvent;
import oracle.bali.ewt.wizard.WizardListener;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.model.Project;
import oracle.ide.resource.GalleryArb;
import oracle.ide.wizard.Wizard;
import oracle.ide.wizard.WizardWelcomePage;
import oracle.jdevimpl.resource.WizardsArb;
import oracle.jdevimpl.webapp.util.WebAppUtils;

/**
 * Create Filter wizard
 *
 */
public class FilterWizardInvoker extends Wizard implements WizardListener {
    public FilterWizardInvoker() {
        super();
    }

    public String getShortLabel() {
        return GalleryArb.getString(204);
    }

    public String getLongLabel() {
        return GalleryArb.getString(205);
    }

    public boolean isAvailable(Context context) {
        if (context != null) {
            Project p = context.getProject();
            // only available for web applications of a minimum version
            return (p instanceof Project) && WebAppUtils.getWebAppVersion(p) >=
                515;
        }
        return false;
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
     * The callbacks read _wizard and _dlg, so start must run first; it returns true in every case.
     * A hidden wizard changes only the title here, and no starting page is selected.
     */
    public boolean start(Context context) {
        _wizard = new FilterWizard(context);
        _wizard.addWizardListener(this);

        _dlg = new WizardDialog(_wizard, Ide.getMainWindow());
        if  (_wizard.isHidden()) {
            _dlg.setTitle(WizardsArb.getString(294));
        } else {
            _dlg.setTitle(WizardsArb.getString(286));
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
        // Welcome pages reuse the title start gives a non-hidden wizard, while other pages show
        // their own label.
        if (we.getPage() != null) {
            if (we.getPage() instanceof WizardWelcomePage) {
                _dlg.setTitle(WizardsArb.getString(286));
            } else {
                _dlg.setTitle(we.getPage().getLabel());
            }
            // The flag is false on the finish and mapping pages and true on every other page, and
            // it is reset on each selection change.
            if ((we.getPage() == _wizard.getFinishPage())||
                (we.getPage() == _wizard.getMappingPage())) {
                _wizard.setMustFinish(false);
            } else {
                _wizard.setMustFinish(true);
            }
        }
    }

    private FilterWizard _wizard;
    private WizardDialog _dlg;
    private Icon _icon;
}
