/*
 * Shows a dialog in which the user picks either the TopLink deployment descriptor or one session
 * or session broker from a sessions configuration open in the workspace. initialize builds two
 * radio buttons and a pane with two stacked choosers: a location chooser of sessions
 * configurations and a session chooser filled from the selected location. populate fills the
 * location chooser from open projects and relies on the choosers and radio button that initialize
 * creates. The flag usesTopLinkDeploymentDescriptor, set by the radio buttons and by populate,
 * decides together with the session selection whether OK is enabled. Callers read the choice back
 * through usesTopLinkDeploymentDescriptor, getSessionsNode and getSessionName.
 */
package oracle.toplink.addin.ui.action.datacontrol;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.toplink.addin.application.TopLinkSessionsContext;
import oracle.toplink.addin.manager.MWJDeveloperMediator;
import oracle.toplink.addin.node.SessionsNode;
import oracle.toplink.tsceditor.model.AbstractModelObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.uitools.AccessibleTitledPanel2;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.AbstractDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;

/**
 * Dialog pane that lets the user choose between the TopLink deployment
 * descriptor and a session from an open sessions configuration.
 */
final class DeploymentResourceDialogPane
    extends AbstractDialogPane {
    /**
     * Lists every session and broker of the selected configuration, sorted by display string; its
     * selection is what getSessionName reports.
     */
    private ListChooser sessionsChooser;
    /**
     * Holds one SessionsWrapper per sessions configuration found in the open projects, sorted by
     * its rendered text.
     */
    private ListChooser sessionsLocationChooser;
    /**
     * Kept as a field so populate can switch to the sessions configuration mode when at least one
     * configuration exists.
     */
    private JRadioButton sessionsConfigurationButton;
    /**
     * True while the descriptor option is chosen; while true, OK is enabled whatever the session
     * chooser holds.
     */
    private boolean usesTopLinkDeploymentDescriptor;

    DeploymentResourceDialogPane() {
        super(Resources.getResourceBundle().getTitle("deploymentResourceDialog"));
    }

    /**
     * Shared by both radio buttons: the flag becomes true only when the clicked button is selected
     * and named "topLinkDD", so clicking the sessions configuration button clears it.
     */
    private ActionListener buildDeploymentTypeAction() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                JRadioButton source = (JRadioButton) event.getSource();

                usesTopLinkDeploymentDescriptor =
                    (source.isSelected() && ("topLinkDD".equals(source.getName())));
                updateOKButtonEnableState();
            }
        };
    }

    private ActionListener buildSessionsChooserAction() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                updateOKButtonEnableState();
            }
        };
    }

    /**
     * Runs on each location change, so the session chooser is enabled only while a location is
     * selected.
     */
    private ActionListener buildSessionsChooserComponentEnabler() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                boolean enabled = (sessionsLocationChooser.getSelectedItem() != null);
                sessionsChooser.setEnabled(enabled);
            }
        };
    }

    /**
     * Brokers get the broker text; any other entry is treated as a Session, with
     * "database-session" sessions shown as database and every other type as server.
     */
    private CellRendererAdapter buildSessionsChooserRenderer() {
        return new CellRendererAdapter() {
            public void format(Object value) {
                ResourceBundle resource = Resources.getResourceBundle();
                ModelObject modelObject = (ModelObject) value;
                format.icon = IconLibrary.getIconLibrary().getIcon(modelObject.getIconKey());

                if (modelObject instanceof SessionBroker) {
                    format.text =
                        resource.getString("sessionRenderer.broker", modelObject.getDisplayString());
                }
                else {
                    Session session = (Session) modelObject;

                    if (session.getSessionType() == "database-session") {
                        format.text =
                            resource.getString("sessionRenderer.database", session.getDisplayString());
                    }
                    else {
                        format.text =
                            resource.getString("sessionRenderer.server", session.getDisplayString());
                    }
                }
            }
        };
    }

    /**
     * Both choosers go into the caller's components collection so the sessions configuration
     * button's item listener can enable or disable them together; the location chooser starts
     * disabled until that button is selected.
     */
    private JComponent buildSessionsConfigurationPane(Collection components) {
        GridBagConstraints gridBagConstraints = new GridBagConstraints();
        ResourceBundle      resourceBundle    = Resources.getResourceBundle();
        final JPanel panel = new AccessibleTitledPanel2(new GridBagLayout());

        sessionsLocationChooser = new ListChooser(Integer.MAX_VALUE);

        sessionsLocationChooser.setLabelMnemonic(resourceBundle.getMnemonic("sessionsLocationChooser"));
        sessionsLocationChooser.setLabelText(resourceBundle.getString("sessionsLocationChooser"));
        sessionsLocationChooser.setCellRendererAdapter(buildSessionsLocationChooserRenderer());
        // A location change both re-checks the session chooser's enablement here and repopulates
        // it through the listener added below.
        sessionsLocationChooser.addActionListener(buildSessionsChooserComponentEnabler());
        sessionsLocationChooser.setEnabled(false);
        sessionsLocationChooser.addActionListener(createSessionsLocationActionListener());
        gridBagConstraints.gridx       = 0;
        gridBagConstraints.gridy       = 0;
        gridBagConstraints.gridwidth   = 1;
        gridBagConstraints.gridheight  = 1;
        gridBagConstraints.weightx     = 1;
        gridBagConstraints.weighty     = 0;
        gridBagConstraints.fill        = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor      = GridBagConstraints.CENTER;
        gridBagConstraints.insets      = new Insets(0, 0, 0, 0);
        panel.add(sessionsLocationChooser, gridBagConstraints);
        components.add(sessionsLocationChooser);
        // Overridden because the radio button's enabler turns on every component in the
        // collection; this keeps the session chooser off while no location is selected.
        sessionsChooser = new ListChooser(Integer.MAX_VALUE) {
            public void setEnabled(boolean enabled) {
                // Stays disabled while no sessions location is selected
                super.setEnabled((enabled) && (sessionsLocationChooser.getSelectedItem() != null));
            }
        };

        sessionsChooser.setLabelMnemonic(resourceBundle.getMnemonic("sessionsChooser"));
        sessionsChooser.setLabelText(resourceBundle.getString("sessionsChooser"));
        sessionsChooser.setCellRendererAdapter(buildSessionsChooserRenderer());
        sessionsChooser.setEnabled(false);
        sessionsChooser.addActionListener(buildSessionsChooserAction());
        gridBagConstraints.gridx       = 0;
        gridBagConstraints.gridy       = 1;
        gridBagConstraints.gridwidth   = 1;
        gridBagConstraints.gridheight  = 1;
        gridBagConstraints.weightx     = 1;
        gridBagConstraints.weighty     = 0;
        gridBagConstraints.fill        = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor      = GridBagConstraints.CENTER;
        gridBagConstraints.insets      = new Insets(5, 0, 0, 0);
        panel.add(sessionsChooser, gridBagConstraints);
        components.add(sessionsChooser);

        // Measuring both labels together gives the two choosers the same minimum label width, so
        // their fields line up.
        Vector strings = new Vector();
        strings.add(sessionsLocationChooser.getLabelText());
        strings.add(sessionsChooser.getLabelText());
        sessionsChooser.setMinimiumLabelWidth(strings);
        sessionsLocationChooser.setMinimiumLabelWidth(strings);

        return panel;
    }

    /**
     * Fires on both selection and deselection; since the radio buttons share a group, choosing the
     * descriptor deselects this button and disables both choosers.
     */
    private ItemListener buildSessionsConfigurationPaneComponentEnabler(Collection components) {
        return new ItemListener() {
            public void itemStateChanged(ItemEvent event) {
                JRadioButton button = (JRadioButton) event.getSource();
                boolean enabled = button.isSelected();
                Iterator i = components.iterator();

                while (i.hasNext()) {
                    JComponent component = (JComponent) i.next();
                    component.setEnabled(enabled);
                }
            }
        };
    }

    /**
     * Builds the text from the configuration's display string and the project's short label;
     * SessionsWrapperComparator builds the same text, so the sort order matches what the list
     * shows.
     */
    private CellRendererAdapter buildSessionsLocationChooserRenderer() {
        return new CellRendererAdapter() {
            public void format(Object value) {
                ResourceBundle resource = Resources.getResourceBundle();
                SessionsWrapper sessionsWrapper = (SessionsWrapper) value;
                TopLinkConfiguration topLinkSessions = sessionsWrapper.sessionsContext.getTopLinkSessions();

                format.icon = IconLibrary.getIconLibrary().getIcon(topLinkSessions.getIconKey());
                format.text =
                    resource.getString(
                        "sessionsLocationRenderer",
                        new Object[] { topLinkSessions.getDisplayString(),
                                           sessionsWrapper.sessionsContext.getJDevProject().getShortLabel() });
            }
        };
    }

    private SessionsWrapper buildSessionWraper(TopLinkSessionsContext sessionsContext) {
        return new SessionsWrapper(sessionsContext);
    }

    /**
     * A null selection reaches populateSessionsChooser and clears the session chooser.
     */
    private ActionListener createSessionsLocationActionListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent event) {
                SessionsWrapper sessionsWrapper = (SessionsWrapper) sessionsLocationChooser.getSelectedItem();
                populateSessionsChooser(sessionsWrapper);
            }
        };
    }

    /**
     * Returns null when the session chooser has no selection, for example when the selected
     * configuration has no sessions or brokers.
     */
    String getSessionName() {
        AbstractModelObject modelObject = (AbstractModelObject) sessionsChooser.getSelectedItem();

        if (modelObject == null) {
            return null;
        }

        return modelObject.getName();
    }

    /**
     * Returns null when no location is selected, as when no open project has a sessions
     * configuration.
     */
    SessionsNode getSessionsNode() {
        SessionsWrapper sessionsWrapper = (SessionsWrapper) sessionsLocationChooser.getSelectedItem();

        if (sessionsWrapper == null) {
            return null;
        }

        return sessionsWrapper.sessionsContext.getSessionsNode();
    }

    protected void initialize() {
        setAction("ok space cancel", 4);
        setHelpButtonVisible(true);
        setMaximumWidth(450);
        setPreferredWidth(450);
        setTopicID("dialog.deploymentResource");
        // AbstractButton.setSelected fires no action event, so selecting the descriptor button
        // below does not set this flag; it is set here to match.
        usesTopLinkDeploymentDescriptor = true;
        GridBagConstraints gridBagConstraints = new GridBagConstraints();

        gridBagConstraints.gridx      = 0;
        gridBagConstraints.gridy      = 0;
        gridBagConstraints.gridwidth  = 1;
        gridBagConstraints.gridheight = 1;
        gridBagConstraints.weightx    = 1;
        gridBagConstraints.weighty    = 0;
        gridBagConstraints.fill       = GridBagConstraints.HORIZONTAL;
        gridBagConstraints.anchor     = GridBagConstraints.CENTER;

        ResourceBundle  resourceBundle = Resources.getResourceBundle();
        ButtonGroup     buttonGroup    = new ButtonGroup();
        Collection      components     = new Vector();
        final JPanel    panel          = getMainPanel();
        panel.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));

        LabelArea descriptionArea = new LabelArea(resourceBundle.getDescription("deploymentResourceDialog"));
        gridBagConstraints.weighty = 0;
        gridBagConstraints.insets  = new Insets(0, 0, 0, 0);
        panel.add(descriptionArea, gridBagConstraints);

        final JRadioButton toplinkDDButton = new JRadioButton();
        toplinkDDButton.setText(resourceBundle.getString("toplinkDDRadioButton"));
        toplinkDDButton.setMnemonic(resourceBundle.getMnemonic("toplinkDDRadioButton"));
        toplinkDDButton.setName("topLinkDD");
        toplinkDDButton.addActionListener(buildDeploymentTypeAction());
        toplinkDDButton.setSelected(true);
        buttonGroup.add(toplinkDDButton);

        sessionsConfigurationButton = new JRadioButton();
        sessionsConfigurationButton.setText(resourceBundle.getString("sessionsXmlRadioButton"));
        sessionsConfigurationButton.setMnemonic(resourceBundle.getMnemonic("sessionsXmlRadioButton"));
        // Added before populate runs, so populate's setSelected(true) on this button fires an item
        // event that enables both choosers.
        sessionsConfigurationButton.addItemListener(buildSessionsConfigurationPaneComponentEnabler(components));
        sessionsConfigurationButton.addActionListener(buildDeploymentTypeAction());
        sessionsConfigurationButton.setName("sessionsConfiguration");
        buttonGroup.add(sessionsConfigurationButton);
        JComponent sessionsConfigurationPane = buildSessionsConfigurationPane(components);
        GroupBox groupbox = new GroupBox(toplinkDDButton,
                                         sessionsConfigurationButton,
                                         sessionsConfigurationPane);
        gridBagConstraints.gridy   = 1;
        gridBagConstraints.weighty = 1;
        gridBagConstraints.anchor  = GridBagConstraints.PAGE_START;
        gridBagConstraints.insets  = new Insets(10, 0, 0, 0);
        panel.add(groupbox, gridBagConstraints);
    }

    /**
     * Only the location chooser is filled here; the session chooser is filled through the location
     * chooser's listener when a location is selected.
     */
    void populate(Context context) {
        populateSessionsLocationChooser(context);
    }

    /**
     * The first entry of the sorted list is preselected, so OK can be enabled at once; an empty
     * configuration yields no selection and OK stays disabled in sessions mode. sessions() is
     * called up to three times, but the wrapper builds its list only once.
     */
    private void populateSessionsChooser(SessionsWrapper sessionsWrapper) {
        if (sessionsWrapper == null) {
            sessionsChooser.clear();
        }
        else {
            Object selectedItem = null;

            if (sessionsWrapper.sessions().hasNext()) {
                selectedItem = sessionsWrapper.sessions().next();
            }

            sessionsChooser.setData(sessionsWrapper.sessions(), selectedItem);
        }
    }

    /**
     * Collects a wrapper for every sessions configuration of each open project; closed projects
     * are skipped. With none found, the dialog stays in descriptor mode with both choosers
     * disabled.
     */
    private void populateSessionsLocationChooser(Context context) {
        Vector sessionsWrappers = new Vector();
        Iterator projects = context.getWorkspace().getChildren();

        while (projects.hasNext()) {
            Project jProject = (Project) projects.next();

            if (!jProject.isOpen())
                continue;

            Iterator sessionContexts = retrieveSessionContexts(jProject);

            while (sessionContexts.hasNext()) {
                TopLinkSessionsContext sessionsContext = (TopLinkSessionsContext) sessionContexts.next();
                SessionsWrapper sessionsWrapper = buildSessionWraper(sessionsContext);
                sessionsWrappers.add(sessionsWrapper);
            }
        }

        Collections.sort(sessionsWrappers, new SessionsWrapperComparator());
        sessionsLocationChooser.setData(sessionsWrappers);

        if (sessionsWrappers.size() > 0) {
            sessionsLocationChooser.setSelectedItem(sessionsWrappers.firstElement());
            // Selecting the button fires its item event, which enables the choosers, but no action
            // event, so the flag is cleared directly and the OK state is then recomputed.
            sessionsConfigurationButton.setSelected(true);
            usesTopLinkDeploymentDescriptor = false;
            updateOKButtonEnableState();
        }
    }

    private Iterator retrieveSessionContexts(Project jProject) {
        return MWJDeveloperMediator.instance().openTopLinkSessions(jProject).iterator();
    }

    /**
     * OK is enabled in descriptor mode, or in sessions mode only when a session or broker is
     * selected.
     */
    private void updateOKButtonEnableState() {
        getAction("ok").setEnabled(usesTopLinkDeploymentDescriptor ||
                                   (sessionsChooser.getSelectedItem() != null));
    }

    boolean usesTopLinkDeploymentDescriptor() {
        return usesTopLinkDeploymentDescriptor;
    }

    /**
     * Orders sessions and brokers by display string using StringUtility's string comparator.
     */
    private static class SessionComparator
        implements Comparator {
        public int compare(Object object1, Object object2) {
            ModelObject modelObject1 = (ModelObject) object1;
            ModelObject modelObject2 = (ModelObject) object2;

            return StringUtility.getStringComparator()
                                .compare(modelObject1.getDisplayString(), modelObject2.getDisplayString());
        }
    }

    /**
     * Pairs a sessions context with its sessions and brokers; the sorted list is built on the
     * first sessions() call and reused afterwards, so it is not rebuilt for later calls.
     */
    private class SessionsWrapper {
        private Collection sessions;
        private final TopLinkSessionsContext sessionsContext;

        public SessionsWrapper(TopLinkSessionsContext sessionsContext) {
            this.sessionsContext = sessionsContext;
        }

        private Collection buildSessionsCollection() {
            TopLinkConfiguration topLinkSessions = sessionsContext.getTopLinkSessions();
            // The capacity is the number of sessions plus brokers; both kinds go into one list and
            // are sorted together, so brokers sit among sessions by name rather than after them.
            Vector sessions = new Vector(topLinkSessions.getSessionCount() + topLinkSessions.getSessionBrokerCount());
            sessions.addAll(topLinkSessions.getSessions());
            sessions.addAll(topLinkSessions.getSessionBrokers());
            Collections.sort(sessions, new SessionComparator());

            return sessions;
        }

        public Iterator sessions() {
            if (sessions == null) {
                sessions = buildSessionsCollection();
            }

            return sessions.iterator();
        }
    }

    /**
     * Orders location entries by the same text the location renderer shows; the text is rebuilt
     * for both wrappers on each comparison.
     */
    private static class SessionsWrapperComparator
        implements Comparator {
        String buildText(SessionsWrapper sessionsWrapper) {
            TopLinkConfiguration topLinkSessions = sessionsWrapper.sessionsContext.getTopLinkSessions();

            return Resources.getResourceBundle()
                            .getString("sessionsLocationRenderer", new Object[] {
                                          topLinkSessions.getDisplayString(),
                                          sessionsWrapper.sessionsContext.getJDevProject().getShortLabel() });
        }

        public int compare(Object object1, Object object2) {
            SessionsWrapper wrapper1 = (SessionsWrapper) object1;
            SessionsWrapper wrapper2 = (SessionsWrapper) object2;
            String text1 = buildText(wrapper1);
            String text2 = buildText(wrapper2);

            return StringUtility.getStringComparator().compare(text1, text2);
        }
    }
}
