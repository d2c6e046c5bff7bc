/*
 * Sets up auditing when the IDE loads this add-in. It installs a DefaultAuditManager, registers
 * converters and initializes the Audit addin loadset. It then adds two Run menu items, each backed
 * by its own AuditController: Audit, which has no fixed profile and so asks for one on each run,
 * and Measure, which has a fixed profile. It also makes sure audit preferences exist in the IDE
 * settings and registers their preferences page. shutdown does nothing, and canShutdown always
 * returns true.
 */
package oracle.jdevimpl.audit.core;

import oracle.ide.Addin;
import oracle.ide.AddinManager;
import oracle.ide.Ide;
import oracle.ide.config.IdeSettings;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.Menubar;
import oracle.ide.runner.Runner;
import oracle.jdeveloper.audit.AuditManager;
import oracle.jdevimpl.audit.AuditBundle;
import oracle.jdevimpl.audit.preferences.AuditPreferences;
import oracle.jdevimpl.audit.preferences.AuditPreferencesNode;
import oracle.jdevimpl.audit.resource.AuditARB;
import oracle.jdevimpl.audit.util.FormatBundle;

public class AuditExtension implements Addin
{
    public void initialize( )
    {
        // This must come first, because the Measure controller below casts the installed audit
        // manager to DefaultAuditManager.
        AuditManager.setAuditManager(new DefaultAuditManager());
        Converters.register();
        AddinManager.getAddinManager().initAddinLoadset("Audit");
        // the Audit action on the Run menu: audits the selection (or the node) with a profile
        FormatBundle bundle = new FormatBundle(AuditBundle.class);
        IdeAction action = IdeAction.get(Ide.findOrCreateCmdID("Audit"), null,
            bundle.get("audit.label"), null, null, null, null, true);
        AuditController controller = AuditController.createController(action);
        controller.setSingleSelectionLabel(bundle.get("audit.selection.label"));
        controller.setMultipleSelectionLabel(bundle.get("audit.multiple.selection.label"));
        Menubar menubar = Ide.getMenubar();
        // The weights 2.0 and 2.1 place Measure after Audit within the Run menu.
        menubar.add(menubar.createMenuItem(action), Runner.getRunner().getRunMenu(), 2.0f);
        // the Measure action below it: measures the selection (or the node) with the All Metrics profile
        IdeAction measure = IdeAction.get(Ide.findOrCreateCmdID("Measure"), null,
            AuditARB.getString(AuditARB.METRICS_LABEL), null, null, null, null, true);
        AuditController.createController(measure, null, ((DefaultAuditManager)AuditManager
            .getAuditManager()).getMetricsProfile()).setSingleSelectionLabel(
            AuditARB.getString(AuditARB.METRICS_SELECTION_LABEL));
        menubar.add(menubar.createMenuItem(measure), Runner.getRunner().getRunMenu(), 2.1f);
        // the audit's preferences (its settings and profiles)
        if (Ide.getSettings().getData(AUDIT_PREFERENCES) == null)
            Ide.getSettings().setData(AUDIT_PREFERENCES, new AuditPreferences());
        IdeSettings.registerUI(new AuditPreferencesNode());
    }

    private static final String AUDIT_PREFERENCES = "audit-preferences";

    public void shutdown( )
    {
    }

    public boolean canShutdown( )
    {
        return( true );
    }
}
