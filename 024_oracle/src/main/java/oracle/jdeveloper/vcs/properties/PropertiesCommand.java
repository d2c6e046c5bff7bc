/*
 * Shows a properties dialog for the element in the command context, built from every registered
 * panel provider that handles that context. Providers are sorted by tab weight and filtered by
 * isHandled, and each remaining one creates one panel; several panels become tabs, and a single
 * panel is shown alone. When the dialog closes, all panels are validated, then their worker
 * threads are stopped, then their properties are committed, and a PropertiesVetoException at any
 * of these stages keeps the dialog open.
 */
package oracle.jdeveloper.vcs.properties;

import java.awt.BorderLayout;
import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Command;
import oracle.ide.dialogs.OnePageWizardDialogFactory;
import oracle.ide.dialogs.WizardLauncher;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.model.Displayable;
import oracle.ide.model.Element;
import oracle.javatools.dialogs.MessageDialog;
import oracle.jdeveloper.resource.VCSArb;

public class PropertiesCommand extends Command {

    public static final String PROPERTIES_CMD =
        PropertiesCommand.class.getName();

    public static final int PROPERTIES_CMD_ID =
        Ide.findOrCreateCmdID(PROPERTIES_CMD);

    public PropertiesCommand() {
        super(PROPERTIES_CMD_ID, 0);
    }

    /**
     * Returns -1 when no provider handles the context, 0 when runDialog reports true and 1
     * otherwise.
     */
    public int doit() throws Exception {

        final ArrayList providers =
            new ArrayList(Arrays.asList(PropertiesPanelRegistry.getPanelProviders()));

        // Sort providers
        Collections.sort(providers, new Comparator() {
            public int compare(
                final Object o1,
                final Object o2) {
                // Sorts by ascending tab weight; Collections.sort is stable, so providers with
                // equal weights keep the order the registry gave them.
                return new Float(((PropertiesPanelProvider)o1).getTabWeight()).compareTo(new Float(
                    ((PropertiesPanelProvider)o2).getTabWeight()));
            }
        });

        // Remove providers which cannot handle the context
        for (final Iterator itr = providers.iterator(); itr.hasNext();) {
            if (!((PropertiesPanelProvider)itr.next()).isHandled(getContext())) {
                // Removal goes through the iterator so the list can shrink while it is being
                // walked.
                itr.remove();
            }
        }

        // No providers, unable to handle.
        if (providers.size() <= 0) {
            return -1;
        }

        // Create panels as tabs
        final Component content;
        // Holds the created panels in tab order; the closing listener and the button mask both
        // read this list, so every shown panel must be added to it.
        final Collection panels = new ArrayList();
        if (providers.size() != 1) {
            final JTabbedPane tabbedPane = new JTabbedPane();
            Component defaultTabComponent = null;
            for (final Iterator itr = providers.iterator(); itr.hasNext();) {
                final PropertiesPanelProvider provider =
                    (PropertiesPanelProvider)itr.next();

                final PropertiesPanel panel = provider.createPanel(getContext());
                panels.add(panel);
                final JPanel borderPanel = new JPanel(new BorderLayout());
                // Putting the panel at NORTH with glue in the center keeps it at its preferred
                // height at the top of the tab, inside a 6 pixel empty margin.
                borderPanel.add(panel.getComponent(), BorderLayout.NORTH);
                borderPanel.add(Box.createGlue(), BorderLayout.CENTER);
                borderPanel.setBorder(BorderFactory.createEmptyBorder(6, 6, 6,
                    6));
                tabbedPane.addTab(provider.getTabName(), borderPanel);

                if (provider.isDefaultTab()) {
                    // If several providers claim the default tab, the last one in sorted order
                    // wins; if none does, the tab pane keeps its first tab selected.
                    defaultTabComponent = borderPanel;
                }
            }
            // Set default tab as selected
            if (defaultTabComponent != null) {
                tabbedPane.setSelectedComponent(defaultTabComponent);
            }
            content = tabbedPane;
        } else {
            // Single provider, so its panel is shown without tabs.
            final PropertiesPanel panel =
                ((PropertiesPanelProvider)providers.iterator().next()).createPanel(getContext());
            panels.add(panel);
            content = panel.getComponent();
        }

        // Find help topic ID if any of the providers support it.
        HelpInfo helpInfo = null;
        for (final Iterator itr = providers.iterator(); itr.hasNext()
            && helpInfo == null;) {
            // The loop stops at the first provider, in tab weight order, that returns help, so
            // help from later providers is ignored.
            helpInfo = ((PropertiesPanelProvider)itr.next()).getHelpInfo();
        }

        // If help topic has been assigned to any provider, register the
        // component with the help system.
        if (helpInfo != null) {
            HelpSystem.getHelpSystem().registerTopic((JComponent)content,
                helpInfo.getHelpTopicID());
        }

        final JEWTDialog dialog =
            OnePageWizardDialogFactory.createJEWTDialog(content, null,
                createPropertiesTitle(PropertiesUtil.getContextElement(getContext())));

        // Validate & commit panels, when properties panel is closed
        dialog.addVetoableChangeListener(new VetoableChangeListener() {

            public void vetoableChange(
                final PropertyChangeEvent e) throws PropertyVetoException {

                if (!JEWTDialog.isDialogClosingEvent(e)) {
                    return;
                }
                // Validate for errors
                try {
                    // Every panel is validated before any is committed, so a veto from validation
                    // leaves all panels uncommitted; a veto during commit stops the remaining
                    // commits.
                    for (final Iterator itr = panels.iterator(); itr.hasNext();) {
                        ((PropertiesPanel)itr.next()).validateProperties();
                    }
                    // Stop background threads before committing
                    for (final Iterator itr = panels.iterator(); itr.hasNext();) {
                        ((PropertiesPanel)itr.next()).stopWorkerThreads();
                    }
                    for (final Iterator itr = panels.iterator(); itr.hasNext();) {
                        ((PropertiesPanel)itr.next()).commitProperties();
                    }
                } catch (final PropertiesVetoException pve) {
                    MessageDialog.error(dialog, pve.getMessage(), VCSArb
                        .getString(117), null);
                    // Vetoing the closing event keeps the dialog open so the user can correct the
                    // reported value.
                    throw new PropertyVetoException("", e);
                }
            }
        });

        // Set buttons depending upon given context and panels.
        int buttonMask = 1;
        // Example: help found and one editable panel give 1 + 4 + 2 = 7; with no help and only
        // read-only panels the mask stays 1. The break below adds 2 only once, however many panels
        // are editable.
        if (helpInfo != null) {
            buttonMask += 4;
        }
        for (final Iterator itr = panels.iterator(); itr.hasNext();) {
            if (((PropertiesPanel)itr.next()).isEditable()) {
                buttonMask += 2;
                break;
            }
        }
        dialog.setButtonMask(buttonMask);

        dialog.setResizable(false);

        return WizardLauncher.runDialog(dialog) ? 0
            : 1;
    }

    /**
     * Needs a context element, or the node when there is none, and then asks each registered
     * provider with the whole context, returning true at the first provider that handles it.
     */
    public static final boolean isEnabled(
        final Context context) {

        final PropertiesPanelProvider[] providers =
            PropertiesPanelRegistry.getPanelProviders();

        // Only look at the element itself, node just used if no element present
        final Element element = (context.getElement() != null) ? context
            .getElement() : context.getNode();

        // With neither an element nor a node the loop never runs and the command is disabled, even
        // if a provider would accept the context.
        for (int i = 0; element != null && i < providers.length; i++) {
            if (providers[i].isHandled(context)) {
                return true;
            }
        }

        return false;
    }

    private String createPropertiesTitle(
        final Element element) {

        // No label so use generic title without it
        if (!(element instanceof Displayable)) {
            // A null element also fails the instanceof test and gets this generic title.
            return VCSArb.getString(118);
        }

        // Add short label into title
        final String shortLabel = ((Displayable)element).getShortLabel();
        return VCSArb.format(119,
            shortLabel);
    }
}
