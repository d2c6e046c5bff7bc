/*
 * Creates a new TopLink map in the current project through a one-page dialog. buildWizardDialog
 * builds and populates the location panel, keeps it in a field and wires it to the dialog so its
 * listeners can switch the OK button on and off. doFinish later reads the map name, connection and
 * platform from that same panel. preprocess registers a progress dialog so the messages doFinish
 * sends through fireTaskUpdated are shown, and postProcess removes it again. Once the map is
 * created and the project saved, every registered creation monitor receives the new project
 * context.
 */
package oracle.toplink.addin.wizard.mapcreation;

import java.util.HashSet;
import java.util.Iterator;

import javax.swing.Icon;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.help.HelpSystem;
import oracle.jdeveloper.dialogs.JDevDialogHeader;
import oracle.toplink.addin.application.TopLinkProjectContext;
import oracle.toplink.addin.mappingcreation.TopLinkMapFactory;
import oracle.toplink.addin.utils.ProgressMonitorDialog;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.ExceptionHandler;
import oracle.toplink.utility.Utility;

public class TopLinkMapWizard extends AbstractMapCreationWizard {
    
    //The set of TopLinkMapCreationMonitors to which to send notifications
    private HashSet topLinkMapCreationMonitors;
    //The LocationPanel used by this wizard.
    private TopLinkMapLocationPanel tlMapLocationPanel;
    
    //The ProgressMonitorDialog to handle progress for this wizard
    private ProgressMonitorDialog pmDialog;

    protected void initialize() {
        super.initialize();
        // The monitor set exists only after this runs, so adding or removing monitors needs
        // initialize to have run first. Because it is a HashSet, duplicate monitors are dropped
        // and the order of notifications is not fixed.
        topLinkMapCreationMonitors = new HashSet();
    }
    
    protected String getWizardTitle() {
        return Resources.getResourceBundle().getTitle("topLinkMapWizard");
    }

    public boolean isAvailable(Context context) {
        // A project is required because the panel's uniqueness checks and doFinish both work on
        // context.getProject().
        return (context != null) && (context.getProject() != null);
    }

    public String getLongLabel() {
        return Resources.getResourceBundle().getString("topLinkMapWizard.gallery.longLabel", Utility.NEW_LINE);
    }

    public String getShortLabel() {
        return Resources.getResourceBundle().getString("topLinkMapWizard.name");
    }

    public Icon getIcon() {
        return IconLibrary.getIconLibrary().getIcon("project.relational");
    }

    protected JEWTDialog buildWizardDialog(Context context) {
        TopLinkMapLocationPanel tlMapLocationPanel = new TopLinkMapLocationPanel();
        // Populated before the dialog exists and before setOwningDialog, so the default selections
        // made here do not switch any OK button.
        tlMapLocationPanel.populate(context);
        // Kept in a field because doFinish reads the user's entries from this same panel after the
        // dialog closes.
        setTlMapLocationPanel(tlMapLocationPanel);
        
        JEWTDialog dlg = OnePageWizardDialogFactory.createJEWTDialog(
            tlMapLocationPanel, tlMapLocationPanel.getDefaultFocusComponent(), 
            Resources.getResourceBundle().getString("topLinkMapWizard.title"));
        
        HelpSystem.getHelpSystem().registerTopic(tlMapLocationPanel, tlMapLocationPanel.getHelpId());
            
        // Links the panel back to the dialog so each later input change can enable or disable OK.
        tlMapLocationPanel.setOwningDialog(dlg);
        JDevDialogHeader header = new JDevDialogHeader();
        header.setHeaderDescription(Resources.getResourceBundle().getString("topLinkMapWizard.location.header"));
        dlg.setDialogHeader(header);    
        return dlg;
    }
    
    protected void preprocess(Context context) {
        ProgressMonitorDialog pmDialog = new ProgressMonitorDialog(
            Ide.getMainWindow(), Resources.getResourceBundle().getTitle("topLinkMapWizard.progress"));
        pmDialog.setCancellable(false);
        pmDialog.setCloseOnFinish(true);
        setPmDialog(pmDialog);
        // Registering it as a progress monitor is what sends the fireTaskUpdated messages from
        // doFinish to this dialog. postProcess must remove this same instance, which is why it is
        // kept in a field.
        addProgressMonitor(pmDialog);
    }
    
    protected void postProcess(Context context) {
        // Removes the dialog registered in preprocess, so progress monitors do not pile up across
        // repeated runs of the wizard.
        removeProgressMonitor(getPmDialog());
    }
    
    protected void doFinish(Context dataContext) {
        fireTaskUpdated(Resources.getResourceBundle().getString("topLinkMapWizard.progress.start"));
        TopLinkMapFactory factory = new TopLinkMapFactory();
        try {
            // Any exception from creating the map or saving the project goes to the shared
            // handler. In that case the finish message and the monitor notification are skipped.
            TopLinkProjectContext tlProjectContext = factory.create(dataContext.getProject(), 
                getTlMapLocationPanel().getTopLinkMapName(), getTlMapLocationPanel().getDeploymentConnectionName(), 
                getTlMapLocationPanel().getPlatformName());
            // the project file lists the new map
            dataContext.getProject().save();
            fireTaskUpdated(Resources.getResourceBundle().getString("topLinkMapWizard.progress.finish"));
            fireTopLinkMapCreated(tlProjectContext);
        } catch(Exception e) {
            ExceptionHandler.getHandler().handleException(e);
        }
    }

    private TopLinkMapLocationPanel getTlMapLocationPanel() {
        return tlMapLocationPanel;
    }

    private void setTlMapLocationPanel(TopLinkMapLocationPanel tlMapLocationPanel) {
        this.tlMapLocationPanel = tlMapLocationPanel;
    }
    
    public void addTopLinkMapCreationMonitor(TopLinkMapCreationMonitor monitor) {
        topLinkMapCreationMonitors.add(monitor);
    }
    
    public void removeTopLinkMapCreationMonitor(TopLinkMapCreationMonitor monitor) {
        topLinkMapCreationMonitors.remove(monitor);
    }
    
    /**
     * Called only after a successful create and save, passing the context returned by the factory
     * to each monitor in the set.
     */
    protected void fireTopLinkMapCreated(TopLinkProjectContext context) {
        Iterator monitorIter = topLinkMapCreationMonitors.iterator();
        while(monitorIter.hasNext()) {
            ((TopLinkMapCreationMonitor) monitorIter.next()).topLinkMapCreated(context);
        }
    }
    
    private ProgressMonitorDialog getPmDialog() {
        return pmDialog;
    }
    
    private void setPmDialog(ProgressMonitorDialog pmDialog) {
        this.pmDialog = pmDialog;
    }
}
