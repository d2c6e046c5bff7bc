/*
 * Builds a properties tab that lists a configuration's session brokers sorted by the shared
 * comparator, with add, remove and rename buttons, and below it a session list pane for the single
 * selected broker. populate fills the list model and subscribes the page to each broker's "name"
 * and "needy" changes, and unpopulate undoes both. While the page's listeners are installed, a
 * collection listener on the configuration keeps the model in step with added, removed or replaced
 * brokers, re-sorting and restoring the selection by value. The actions change only the
 * configuration or the brokers; the model itself is changed only by populate, unpopulate and the
 * listeners. Selection drives button enablement and what the session pane shows.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.ModelObject;
import oracle.toplink.tsceditor.model.session.SessionBroker;
import oracle.toplink.tsceditor.model.session.TopLinkConfiguration;
import oracle.toplink.tsceditor.neediness.NeedinessState;
import oracle.toplink.tsceditor.ui.cell.DisplayableCellRendererAdapter;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.EditableList;
import oracle.toplink.tsceditor.ui.utility.NewNameDialogPane;
import oracle.toplink.tsceditor.ui.utility.widget.NeedinessComponent;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.OList;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.CollectionChangeEvent;
import oracle.toplink.utility.CollectionChangeListener;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.Utility;

public class SessionBrokerPage extends AbstractPropertiesPage {

    /**
     * Created lazily and then reused, so the same instance registered on every broker can later be
     * removed from each of them.
     */
    private PropertyChangeListener propertyChangeListener;
    private JButton removeSessionBrokerButton;
    private JButton renameSessionBrokerButton;
    /**
     * Lazily created single instance, so uninstallListeners removes exactly the object that
     * installListeners added.
     */
    private CollectionChangeListener sessionBrokerCollectionChangeListener;

    /**
     * Assigned in initializeLayout; every getter and handler that reaches the list needs layout to
     * have run first.
     */
    private EditableList sessionBrokerList;

    private SessionListPane sessionListPane;
    /**
     * Registers the one shared listener for the "name" and "needy" properties of every broker in
     * the collection. Each element must be a SessionBroker or the cast fails. Each call should be
     * matched by removePropertyChangeListener on the same brokers, or the brokers keep a reference
     * to this page.
     */
    protected void addPropertyChangeListener(Collection sessionBrokers) {
        PropertyChangeListener listener = getPropertyChangeListener();
        for (Iterator iter = sessionBrokers.iterator(); iter.hasNext(); ) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBroker.addPropertyChangeListener("name", listener);
            sessionBroker.addPropertyChangeListener("needy", listener);
        }
    }
    /**
     * Always returns the same handler after the first call, which is what makes later removal by
     * identity work.
     */
    public PropertyChangeListener getPropertyChangeListener() {
        if (this.propertyChangeListener == null) {
            this.propertyChangeListener = new PropertyChangeHandler();
        }
        return propertyChangeListener;
    }
    /**
     * Null until initializeLayout has created the button.
     */
    protected JButton getRemoveSessionBrokerButton() {
        return removeSessionBrokerButton;
    }
    protected JButton getRenameSessionBrokerButton() {
        return renameSessionBrokerButton;
    }
    protected CollectionChangeListener getSessionBrokerCollectionChangeListener() {
        if (this.sessionBrokerCollectionChangeListener == null) {
            this.sessionBrokerCollectionChangeListener = new SessionBrokerCollectionChangeHandler();
        }
        return sessionBrokerCollectionChangeListener;
    }
    protected EditableList getSessionBrokerList() {
        return sessionBrokerList;
    }
    /**
     * The cast relies on the list's model being a DefaultListModel.
     */
    protected DefaultListModel getSessionBrokerModel() {
        return (DefaultListModel) getSessionBrokerList().getModel();
    }
    /**
     * The editable object of this page must wrap a TopLinkConfiguration, or the cast throws.
     */
    protected TopLinkConfiguration getTopLinkConfiguration() {
        EditableObject editableObject = getEditableObject();
        return (TopLinkConfiguration) editableObject.getObject();
    }
    /**
     * Sets the tab's name, help topic, label text and small icon from the resource bundle and icon
     * library.
     */
    protected void initialize() {
        super.initialize();

        ResourceBundle resourceBundle = Resources.getResourceBundle();
        setName("topLinkConfiguration.sessionBroker");
        setTopicID("session.sessionBroker");
        setTabName(resourceBundle.getString("sessionBrokers"));
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("sessionBroker"));
    }
    /**
     * Grid: row 0 holds the label across both columns; the list fills column 0 over rows 1 to 3,
     * with the add, remove and rename buttons in column 1 beside it. The session pane spans both
     * columns in row 4. The list and the pane both have weighty 1, so they share extra height.
     */
    protected void initializeLayout() {
        super.initializeLayout();

        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        JComponent panel = getComponent();

        // Session broker list
        JLabel sessionBrokerLabel = new JLabel();
        sessionBrokerLabel.setText(resourceBundle.getString("sessionBrokerList"));
        sessionBrokerLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("sessionBrokerList"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, 1, 0, 0);
        panel.add(sessionBrokerLabel, constraints);

        // The selection handler is attached here, before populate runs, so selections made later
        // can update the buttons and the session pane.
        sessionBrokerList = new NeedinessEditableList();
        sessionBrokerList.addListSelectionListener(new SessionBrokerListSelectionHandler());
        sessionBrokerList.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 3;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(1, 0, 0, 0);
        panel.add(new JScrollPane(sessionBrokerList), constraints);
        sessionBrokerLabel.setLabelFor(sessionBrokerList);

        JButton addSessionBrokerButton = new JButton();
        addSessionBrokerButton.setText(resourceBundle.getString("add.sessionBroker"));
        addSessionBrokerButton.setMnemonic(resourceBundle.getMnemonic("add.sessionBroker"));
        addSessionBrokerButton.addActionListener(new AddSessionBrokerAction());
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(1, 5, 0, 0);
        panel.add(addSessionBrokerButton, constraints);

        removeSessionBrokerButton = new JButton();
        // Remove and rename start disabled; only SessionBrokerListSelectionHandler turns them on.
        removeSessionBrokerButton.setEnabled(false);
        removeSessionBrokerButton.setText(resourceBundle.getString("remove.sessionBroker"));
        removeSessionBrokerButton.setMnemonic(resourceBundle.getMnemonic("remove.sessionBroker"));
        removeSessionBrokerButton.addActionListener(new RemoveSessionBrokerAction());
        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(removeSessionBrokerButton, constraints);

        renameSessionBrokerButton = new JButton();
        renameSessionBrokerButton.setEnabled(false);
        renameSessionBrokerButton.setText(resourceBundle.getString("rename.sessionBroker"));
        renameSessionBrokerButton.setMnemonic(resourceBundle.getMnemonic("rename.sessionBroker"));
        renameSessionBrokerButton.addActionListener(new RenameSessionBrokerAction());
        constraints.gridx = 1;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        // PAGE_START keeps the last button at the top of its cell, so it stays just under the
        // remove button when the list makes the rows taller.
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(renameSessionBrokerButton, constraints);

        // Session list
        sessionListPane = new SessionListPane();
        sessionListPane.getComponent().setBorder(BorderConstants.NO_BORDER);
        constraints.gridx = 0;
        constraints.gridy = 4;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 1;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.BOTH;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(sessionListPane.getComponent(), constraints);

        // Set up ChooserGroup
        ChooserGroup group = new ChooserGroup(false);
        group.addComponent(addSessionBrokerButton);
        group.addComponent(removeSessionBrokerButton);
        group.addComponent(renameSessionBrokerButton);
        group.addComponent(sessionListPane.getAddExistingSessionButton());
        group.addComponent(sessionListPane.getAddSessionButton());
        group.addComponent(sessionListPane.getRemoveSessionButton());

        group.updateLength();
    }
    /**
     * Subscribes to the configuration's broker collection so that adds, removes and replacements
     * reach the list model.
     */
    public void installListeners() {
        super.installListeners();
        getTopLinkConfiguration().addCollectionChangeListener(getSessionBrokerCollectionChangeListener());
    }
    /**
     * Replaces the model contents with the configuration's brokers and sorts them, so list order
     * can differ from the configuration's order. It then subscribes to each broker and selects the
     * first row. For example, brokers "b" and "a" become "a", "b", and index 0 selects "a"; an
     * empty configuration clears the selection instead.
     */
    public void populate() {
        super.populate();

        TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
        DefaultListModel model = getSessionBrokerModel();
        model.replace(topLinkConfiguration.getSessionBrokers(), null);
        model.reorder(Utility.getComparator());
        addPropertyChangeListener(topLinkConfiguration.getSessionBrokers());
        if (model.getSize() > 0)    getSessionBrokerList().setSelectedIndex(0);
        else                        getSessionBrokerList().clearSelection();
    }
    /**
     * Mirror of addPropertyChangeListener: takes the shared listener off both properties of each
     * broker.
     */
    protected void removePropertyChangeListener(Collection sessionBrokers) {
        PropertyChangeListener listener = getPropertyChangeListener();
        for (Iterator iter = sessionBrokers.iterator(); iter.hasNext(); ) {
            SessionBroker sessionBroker = (SessionBroker) iter.next();
            sessionBroker.removePropertyChangeListener("name", listener);
            sessionBroker.removePropertyChangeListener("needy", listener);
        }
    }
    public void uninstallListeners() {
        super.uninstallListeners();
        getTopLinkConfiguration().removeCollectionChangeListener(getSessionBrokerCollectionChangeListener());
    }
    /**
     * Unsubscribes from the brokers still held in the model rather than those in the
     * configuration, so the brokers that were actually subscribed are the ones released. This must
     * happen before removeAll, which would leave nothing to unsubscribe.
     */
    public void unpopulate() {
        super.unpopulate();

        removePropertyChangeListener(getSessionBrokerModel().getCollection());
        getSessionBrokerList().clearSelection();
        getSessionBrokerModel().removeAll();
    }
    /**
     * Asks for a name not used by any existing broker, then creates the broker through the
     * configuration and selects it.
     */
    protected class AddSessionBrokerAction extends ActionHandler {

        public void execute() {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            TopLinkConfiguration topLinkConfiguration = getTopLinkConfiguration();
            Collection existingSessionBrokerNames = topLinkConfiguration.getSessionBrokerNames();

            // Let user choose name for session broker
            NewNameDialogPane dialog = new NewNameDialogPane();
            dialog.setDescription(resourceBundle.getMessage("createSessionBroker"));
            dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("sessionBroker.add.large"));
            dialog.setDescriptionTitle(resourceBundle.getTitle("createSessionBroker"));
            dialog.setExistingNames(existingSessionBrokerNames);
            dialog.setTitle(resourceBundle.getTitle("new"));
            dialog.setTopicID("dialog.newSessionBroker");
            dialog.setHelpButtonVisible(true);
            String name = resourceBundle.getString("sessionBroker.newName");
            // The suggested default is made unique against the existing names, so accepting the
            // dialog unchanged never repeats a broker name.
            name = StringUtility.uniqueNameFor(name, existingSessionBrokerNames, true);
            dialog.setOriginalName(name);
            dialog.showDialog();
            // Cancelling leaves the configuration untouched.
            if (dialog.isCanceled())    return;
            name = dialog.getNewName();

            // Create session broker
            SessionBroker sessionBroker = topLinkConfiguration.addSessionBroker(name);
            // Selecting by value only works if the new broker has already reached the list model
            // through itemsAdded by this point.
            getSessionBrokerList().setSelectedValue(sessionBroker);
        }
    }
    protected class RemoveSessionBrokerAction extends ActionHandler {

        /**
         * Shows a yes/no question and returns true only when the user confirms. With one item the
         * message names the configuration and that broker's display string; any other count, zero
         * included, uses the plural message naming only the configuration.
         */
        protected boolean canRemoveSelectedSessionBrokers(Object[] items) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();

            // Present message to user
            OptionPane dialog = new OptionPane();
            dialog.setMessageType("OptionPane.questionMessage");
            dialog.setTitle(resourceBundle.getTitle("remove"));

            String message;
            if (items.length == 1) {
                SessionBroker sessionBroker = (SessionBroker) items[0];
                message = resourceBundle.getMessage("removeSelectedSessionBroker",
                    new Object[] { getTopLinkConfiguration().getName(), sessionBroker.getDisplayString() });
            }
            else {
                message = resourceBundle.getMessage("removeSelectedSessionBrokers", getTopLinkConfiguration().getName());
            }
            dialog.setMessage(message);
            dialog.showDialog();
            return dialog.isConfirmed();
        }
        public void execute() {
            OList sessionBrokerList = getSessionBrokerList();
            Object[] items = sessionBrokerList.getSelectedValues();
            if (!canRemoveSelectedSessionBrokers(items))    return;

            // Remove session broker(s)
            Collection sessionBrokers = Arrays.asList(items);
            getTopLinkConfiguration().removeAllSessionBrokers(sessionBrokers);
        }
    }
    /**
     * Reports neediness only when exactly one item is selected; with no selection or several, the
     * key is null and isNeedy is false.
     */
    protected class NeedinessEditableList extends EditableList implements NeedinessComponent {
        public NeedinessEditableList() {
            getSelectionModel().addListSelectionListener(new ListSelectionListener() {
                public void valueChanged(ListSelectionEvent e) {
                }
            });
        }
        public String getNeedinessStateKey() {
            if (isSelectionEmpty())     return null;
            Object[] selectedValues = getSelectedValues();
            if (selectedValues.length != 1)     return null;

            // Each selected value is cast to ModelObject, so the list must hold only model
            // objects.
            ModelObject editableObject = (ModelObject) selectedValues[0];
            NeedinessState state = editableObject.getNeedinessState();
            // A broker without a neediness state gives no key rather than failing.
            if (state == null)  return null;
            return state.getPrimaryNeedinessKey();
        }
        public boolean isNeedy() {
            if (isSelectionEmpty())     return false;
            Object[] selectedValues = getSelectedValues();
            if (selectedValues.length != 1)     return false;

            ModelObject editableObject = (ModelObject) selectedValues[0];
            return editableObject.isNeedy();
        }
    }
    /**
     * Ignores events while the page is populating. A name change re-sorts the list, and a
     * neediness change only repaints it.
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            if (isPopulating()) return;

            String propertyName = e.getPropertyName();

            // Reposition the item in the session broker list
            if (propertyName == "name") {
                OList list = getSessionBrokerList();
                Object[] selectedItems = list.getSelectedValues();
                // Sorting moves rows, so the selection is captured by value before the sort and
                // restored after it; otherwise the highlighted row would follow the old index and
                // not the renamed broker.
                getSessionBrokerModel().reorder(Utility.getComparator());
                list.setSelectedValues(selectedItems);
            }

            // Repaint the list to show the new neediness
            if (propertyName == "needy") {
                getSessionBrokerList().repaint();
            }
        }
    }
    /**
     * Assumes exactly one selected broker, which holds because the selection handler enables
     * rename only for a single selection. setCanReuseOriginalName(false) forces the user to enter
     * a name different from the current one. The new name then reaches PropertyChangeHandler,
     * which re-sorts the list.
     */
    protected class RenameSessionBrokerAction extends ActionHandler {

        public void execute() {
            OList list = getSessionBrokerList();
			ResourceBundle resourceBundle = Resources.getResourceBundle();

            SessionBroker sessionBroker = (SessionBroker) list.getSelectedValue();

            // Let the user choose the new name
            Collection sessionBrokerNames = getTopLinkConfiguration().getSessionBrokerNames();
            String name = sessionBroker.getName();

			NewNameDialogPane dialog = new NewNameDialogPane();
			dialog.setCanReuseOriginalName(false);
            dialog.setDescription(resourceBundle.getMessage("renameSessionBroker"));
			dialog.setDescriptionIcon(IconLibrary.getIconLibrary().getIcon("rename.large"));
            dialog.setDescriptionTitle(resourceBundle.getTitle("renameSessionBroker", name));
            dialog.setExistingNames(sessionBrokerNames);
            dialog.setOriginalName(name);
            dialog.setTitle(resourceBundle.getTitle("rename"));
            dialog.showDialog();
            if (dialog.isCanceled())    return;

            // Rename session broker
            name = dialog.getNewName();
            sessionBroker.setName(name);
            list.repaint();
        }
    }
    /**
     * Remove is enabled for one or more selected brokers, rename only for exactly one. The session
     * pane gets the broker only for a single selection and null otherwise. For example, with two
     * rows selected, remove is on, rename is off and the pane shows no broker.
     */
    protected class SessionBrokerListSelectionHandler implements ListSelectionListener {

        public void valueChanged(ListSelectionEvent e) {
            if (isPopulating()) return;

            EditableList list = getSessionBrokerList();
            Object[] values = list.getSelectedValues();

            // Set button enablement accordingly
            getRemoveSessionBrokerButton().setEnabled(values.length > 0);
            getRenameSessionBrokerButton().setEnabled(values.length == 1);

            // Update session list, which only shows a single selected session broker
            if (values.length != 1) {
                sessionListPane.setSelectedSessionBroker(null);
                getRemoveSessionBrokerButton().setEnabled(values.length > 0);
                getRenameSessionBrokerButton().setEnabled(false);
            }
            else {
                SessionBroker sessionBroker = (SessionBroker) values[0];
                sessionListPane.setSelectedSessionBroker(sessionBroker);

                getRenameSessionBrokerButton().setEnabled(true);
                getRemoveSessionBrokerButton().setEnabled(true);

                Collection sessionBrokersFromTC = getTopLinkConfiguration().getSessions();
                Collection sessionsFromSessionBroker = sessionBroker.getSessions();
                sessionBrokersFromTC.removeAll(sessionsFromSessionBroker);
            }
        }
    }
    /**
     * Each callback is skipped while populating and acts only when the event id is the one it
     * expects.
     */
    protected class SessionBrokerCollectionChangeHandler implements CollectionChangeListener {
        public void contentsChanged(CollectionChangeEvent e) {
            if (isPopulating()) return;

            int eventType = e.getId();

            // Repopulate list model
            if (eventType == 4) {
                // Stops listening to the old brokers before the model drops them, so none keep a
                // listener from this page.
                removePropertyChangeListener(e.getOldCollection());
                OList list = getSessionBrokerList();
                Object[] selectedItems = list.getSelectedValues();
                DefaultListModel model = getSessionBrokerModel();
                // Restoring the selection by value after replacing and sorting keeps the same
                // brokers selected even though their row indices change.
                model.replace(e.getNewCollection(), null);
                model.reorder(Utility.getComparator());
                list.setSelectedValues(selectedItems);
                // Subscribing to the new collection last leaves exactly the brokers now in the
                // model subscribed.
                addPropertyChangeListener(e.getNewCollection());
            }
        }
        public void itemsAdded(CollectionChangeEvent e) {
            if (isPopulating()) return;

            int eventType = e.getId();

            // Add added items to model
            if (eventType == 5) {
                OList list = getSessionBrokerList();
                DefaultListModel model = getSessionBrokerModel();
                // The added brokers become the whole selection after sorting, replacing what was
                // selected before, so a broker created by the add action ends up selected.
                model.addAll(e.getItems());
                model.reorder(Utility.getComparator());
                list.setSelectedValues(e.getItems());
                addPropertyChangeListener(e.getItems());
            }
        }
        public void itemsRemoved(CollectionChangeEvent e) {
            if (isPopulating()) return;

            int eventType = e.getId();

            // Remove removed items from model
            if (eventType == 6) {
                OList list = getSessionBrokerList();
                // The selection is captured before the removal and reapplied by value, so
                // surviving selected brokers stay selected.
                Object[] selectedItems = list.getSelectedValues();
                getSessionBrokerModel().removeAll(e.getItems());
                list.setSelectedValues(selectedItems);
                // Removed brokers are unsubscribed so they no longer hold this page's listener.
                removePropertyChangeListener(e.getItems());
            }
        }
    }
}
