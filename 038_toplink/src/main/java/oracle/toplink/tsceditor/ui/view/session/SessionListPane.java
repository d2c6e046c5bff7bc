/*
 * Manages the list of session names on a properties page in one of two modes: the sessions of the
 * page's configuration, or, once setSelectedSessionBroker is called, the sessions of the chosen
 * broker. Configuration collection events, a newly chosen broker and the three button actions all
 * end in populateSessions. That method reloads and sorts the list, reselects what was selected and
 * then sets the buttons' state. The list and buttons are built in initializeLayout, and
 * updateButtons does nothing before then. The actions change the configuration or broker directly
 * and then repopulate.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.ui.cell.DisplayableCellRendererAdapter;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.EditableList;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.dialog.MultipleListSelectionDialogPane;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

/**
 * The sessions of a configuration (its "Sessions" tab), or, inside the session broker page, the
 * sessions of the selected broker. New sessions are added to the configuration (and to the
 * broker); a broker can also take existing sessions of the configuration; removing takes the
 * sessions out of the broker, or out of the configuration.
 */
public class SessionListPane extends AbstractPropertiesPage {

    /**
     * Built by initializeLayout; null until then.
     */
    private EditableList sessionList;
    private JLabel sessionListLabel;
    private JButton addSessionButton;
    private JButton addExistingSessionButton;
    private JButton removeSessionButton;
    /** The broker whose sessions are shown; null shows the configuration's sessions. */
    private SessionBroker sessionBroker;
    /** Set inside the broker page, where only a selected broker's sessions are shown. */
    private boolean brokerMode;
    /**
     * Created on first use and reused, so uninstallListeners removes the same instance that
     * installListeners added.
     */
    private CollectionChangeListener collectionChangeListener;

    public JButton getAddExistingSessionButton() {
        return this.addExistingSessionButton;
    }

    public JButton getAddSessionButton() {
        return this.addSessionButton;
    }

    public JButton getRemoveSessionButton() {
        return this.removeSessionButton;
    }

    protected EditableList getSessionList() {
        return this.sessionList;
    }

    protected DefaultListModel getSessionModel() {
        // The list is built with a DefaultListModel, which makes this cast hold.
        return (DefaultListModel) this.sessionList.getModel();
    }

    protected TopLinkConfiguration getTopLinkConfiguration() {
        // The page's edited object must wrap the configuration; populateSessions checks for a
        // missing edited object before calling this.
        return (TopLinkConfiguration) getEditableObject().getObject();
    }

    protected void initialize() {
        // Sets the page's name, help topic, tab title and small icon from the resources.
        super.initialize();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        setName("topLinkConfiguration.sessions");
        setTopicID("session.sessions");
        setTabName(resourceBundle.getString("sessions"));
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("session"));
    }

    protected void initializeLayout() {
        super.initializeLayout();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        JComponent panel = getComponent();

        // The grid puts the label across both columns of row 0, the list in column 0 over rows 1
        // to 4, and the buttons in column 1 at rows 1 to 3.
        this.sessionListLabel = new JLabel();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.weightx = 1;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 1, 0, 0);
        panel.add(this.sessionListLabel, constraints);

        this.sessionList = new EditableList(new DefaultListModel());
        this.sessionList.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        this.sessionList.addListSelectionListener(new ListSelectionListener() {
            // The remove button's state depends on whether anything is selected.
            public void valueChanged(ListSelectionEvent e) {
                updateButtons();
            }
        });
        this.sessionListLabel.setLabelFor(this.sessionList);
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        // The list spans one row more than the buttons and takes all the spare height, so the
        // buttons stay together at the top.
        constraints.gridheight = 4;
        constraints.weighty = 1;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(1, 0, 0, 0);
        panel.add(new JScrollPane(this.sessionList), constraints);

        this.addSessionButton = this.addButton(resourceBundle, "add.session", new AddSessionAction(), 1);
        this.addExistingSessionButton = this.addButton(resourceBundle, "add.existingSession", new AddExistingSessionsAction(), 2);
        this.removeSessionButton = this.addButton(resourceBundle, "remove.session", new RemoveSessionsAction(), 3);
        // Sets the buttons' first state now that all of them exist.
        this.updateButtons();
    }

    private JButton addButton(ResourceBundle resourceBundle, String key, ActionHandler action, int row) {
        JButton button = new JButton();
        resourceBundle.updateTextAndMnemonic(button, key);
        button.addActionListener(action);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 1;
        constraints.gridy = row;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        // The first button lines up with the list's 1-pixel top inset; later ones sit 5 pixels
        // apart.
        constraints.insets = new Insets((row == 1) ? 1 : 5, 5, 0, 0);
        getComponent().add(button, constraints);
        return button;
    }

    /**
     * Inside the broker page: show the sessions of the broker (none when null).
     */
    public void setSelectedSessionBroker(SessionBroker sessionBroker) {
        // Nothing here resets the flag, so the pane stays in broker mode after the first call.
        this.brokerMode = true;
        this.sessionBroker = sessionBroker;
        this.populateSessions();
    }

    public void installListeners() {
        super.installListeners();
        // Only the configuration is listened to; broker changes made by this pane's actions are
        // shown through their own populateSessions calls.
        getTopLinkConfiguration().addCollectionChangeListener(this.getCollectionChangeListener());
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        getTopLinkConfiguration().removeCollectionChangeListener(this.getCollectionChangeListener());
    }

    public void populate() {
        super.populate();
        this.populateSessions();
    }

    public void unpopulate() {
        super.unpopulate();
        this.sessionList.clearSelection();
        // The selection is cleared before the items go, so no selection refers to a removed row.
        this.getSessionModel().removeAll();
    }

    private CollectionChangeListener getCollectionChangeListener() {
        if (this.collectionChangeListener == null) {
            this.collectionChangeListener = new CollectionChangeListener() {
                public void contentsChanged(CollectionChangeEvent e) {
                    // Any of the three events rebuilds the whole list rather than applying the
                    // single change.
                    populateSessions();
                }
                public void itemsAdded(CollectionChangeEvent e) {
                    populateSessions();
                }
                public void itemsRemoved(CollectionChangeEvent e) {
                    populateSessions();
                }
            };
        }
        return this.collectionChangeListener;
    }

    /** The sessions shown, sorted; the selection is kept where it can be. */
    protected void populateSessions() {
        if (getEditableObject() == null) {
            // Nothing is shown until the page has an edited object.
            return;
        }
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        // The selected values are taken before the model is replaced, so the sessions that are
        // still listed can be selected again afterwards.
        Object[] selected = this.sessionList.getSelectedValues();
        List sessions;
        String owner;
        if (this.brokerMode) {
            // With no broker chosen, the list is empty and the label names an empty owner.
            sessions = (this.sessionBroker == null) ? new ArrayList() : this.sessionBroker.getSessions();
            owner = (this.sessionBroker == null) ? "" : this.sessionBroker.getDisplayString();
        } else {
            sessions = getTopLinkConfiguration().getSessions();
            owner = getTopLinkConfiguration().getName();
        }
        // The label names the owner: the broker's display string or the configuration's name.
        this.sessionListLabel.setText(resourceBundle.getString("listOfSessionNames", owner));
        this.sessionListLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("listOfSessionNames"));
        DefaultListModel model = this.getSessionModel();
        model.replace(sessions, null);
        // Items are sorted with the shared comparator after loading, whatever order the source
        // list has.
        model.reorder(Utility.getComparator());
        this.sessionList.setSelectedValues(selected);
        this.updateButtons();
    }

    private void updateButtons() {
        // The remove button is the last one made, so while it is null none of the buttons exist
        // yet.
        if (this.removeSessionButton == null) {
            return;
        }
        // True outside broker mode, or in broker mode once a broker is chosen.
        boolean listShown = ! this.brokerMode || this.sessionBroker != null;
        this.addSessionButton.setEnabled(listShown);
        // Adding existing sessions is a broker-only action and is hidden otherwise.
        this.addExistingSessionButton.setVisible(this.brokerMode);
        this.addExistingSessionButton.setEnabled(listShown && this.brokerMode);
        // Removing also needs at least one selected session.
        this.removeSessionButton.setEnabled(listShown && this.sessionList.getSelectedValues().length > 0);
    }

    // ********** actions **********

    /** A new session of the configuration (and of the shown broker). */
    Session addSession(String name) {
        // The session is always created in the configuration and is then also put in the shown
        // broker.
        Session session = getTopLinkConfiguration().addSession(name);
        if (this.brokerMode && this.sessionBroker != null) {
            this.sessionBroker.addSession(session);
        }
        this.populateSessions();
        // After repopulating, the new session is selected.
        this.sessionList.setSelectedValue(session, true);
        return session;
    }

    protected class AddSessionAction extends ActionHandler {
        public void execute() {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            // The existing names are given to the dialog and are used to propose a unique default
            // name built from the "session.newName" text.
            Collection existingNames = getTopLinkConfiguration().getSessionNames();
            NewNameDialogPane dialog = new NewNameDialogPane();
            dialog.setDescription(resourceBundle.getMessage("newSession"));
            dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("session.add.large"));
            dialog.setDescriptionTitle(resourceBundle.getTitle("newSession"));
            dialog.setExistingNames(existingNames);
            dialog.setTitle(resourceBundle.getTitle("new"));
            dialog.setTopicID("dialog.newSession");
            dialog.setOriginalName(StringUtility.uniqueNameFor(resourceBundle.getString("session.newName"), existingNames, true));
            dialog.showDialog();
            // A canceled dialog changes nothing.
            if (dialog.isCanceled()) {
                return;
            }
            addSession(dialog.getNewName());
        }
    }

    /** The broker takes sessions of the configuration it does not hold yet. */
    protected class AddExistingSessionsAction extends ActionHandler {
        public void execute() {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            // Copied into a new list so that removing the broker's sessions leaves the
            // configuration's list alone.
            Collection available = new ArrayList(getTopLinkConfiguration().getSessions());
            // Relies on sessionBroker being set; the button is enabled only in broker mode with a
            // broker chosen.
            available.removeAll(sessionBroker.getSessions());
            MultipleListSelectionDialogPane dialog = new MultipleListSelectionDialogPane(resourceBundle.getTitle("addExistingSessions"));
            dialog.setDescription(resourceBundle.getMessage("addExistingSessions", sessionBroker.getDisplayString()));
            dialog.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
            dialog.setAvailableData(available);
            dialog.showDialog();
            if (dialog.isCanceled()) {
                return;
            }
            // Only the sessions picked in the dialog are added, and the list is then reloaded to
            // show them.
            sessionBroker.addAllSessions(dialog.getSelectedListData());
            populateSessions();
        }
    }

    /**
     * Out of the broker when one is shown (asking whether to take them out of the configuration
     * as well), otherwise out of the configuration.
     */
    protected class RemoveSessionsAction extends ActionHandler {
        public void execute() {
            Object[] items = sessionList.getSelectedValues();
            // A fixed-size list view of the selected items.
            Collection sessions = Arrays.asList(items);
            // Outside broker mode, the sessions leave the configuration at once without a
            // question.
            if ( ! brokerMode) {
                getTopLinkConfiguration().removeAllSessions(sessions);
                populateSessions();
                return;
            }
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            JCheckBox alsoFromConfiguration = new JCheckBox();
            // One session gets a message naming it and the configuration; several get a plural
            // message naming only the configuration.
            if (items.length == 1) {
                resourceBundle.updateTextAndMnemonic(alsoFromConfiguration, "removeSessionFromTopLinkConfiguration",
                    new Object[] {getTopLinkConfiguration().getName(), ((Session) items[0]).getDisplayString()});
            } else {
                resourceBundle.updateTextAndMnemonic(alsoFromConfiguration, "removeSessionsFromTopLinkConfiguration",
                    getTopLinkConfiguration().getName());
            }
            OptionPane dialog = new OptionPane();
            dialog.setMessageType("OptionPane.questionMessage");
            dialog.setTitle(resourceBundle.getTitle("remove"));
            // The check box is the dialog's message, so the user chooses whether the sessions
            // leave the configuration too.
            dialog.setMessage(alsoFromConfiguration);
            dialog.showDialog();
            if ( ! dialog.isConfirmed()) {
                return;
            }
            // On confirmation the broker is always updated first, and the configuration only when
            // the box is ticked.
            sessionBroker.removeAllSessions(sessions);
            if (alsoFromConfiguration.isSelected()) {
                getTopLinkConfiguration().removeAllSessions(sessions);
            }
            populateSessions();
        }
    }
}
