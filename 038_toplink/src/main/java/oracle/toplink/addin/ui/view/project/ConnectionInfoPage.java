/*
 * Shows and edits which IDE database connection a project uses, along with that connection's login
 * details and database platform. populate reads the project's login info, fills the connection
 * chooser from the connection manager and shows the details. Choosing a connection, after a
 * confirmation prompt, copies the login from the connection descriptor and reads the platform from
 * a live connection. The "new" button runs the connection editor instead. A shared populating flag
 * keeps the chooser actions and the prompt quiet during code-driven updates, and installListeners
 * and uninstallListeners keep the view refreshed on database property changes and on connections
 * being added or removed.
 */
package oracle.toplink.addin.ui.view.project;

import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.javatools.db.AbstractDatabase;
import oracle.jdeveloper.cm.CMException;
import oracle.jdeveloper.cm.ConnectionDescriptor;
import oracle.jdeveloper.cm.ConnectionEvent;
import oracle.jdeveloper.cm.ConnectionListener;
import oracle.jdeveloper.cm.ConnectionManager;
import oracle.jdeveloper.cm.JdbcConnectionWrapper;
import oracle.jdeveloper.cm.ds.db.DatabaseFactory;
import oracle.jdeveloper.cm.dt.ConnectionEditor;
import oracle.toplink.addin.utils.MWJDevUtils;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.Selectable;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.WaitCursor;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.StringUtility;
import oracle.toplink.utility.WindowManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWLoginInfo;

/**
 * <p>Purpose:
 * - renders aspects of the Database of a MWProject
 */
public class ConnectionInfoPage extends AbstractPropertiesPage implements PropertyChangeListener {
    // views
    private ListChooser connectionChooser;
    /**
     * Created on first use by getConnectionListener, so that uninstallListeners removes the same
     * instance that installListeners added.
     */
    private ConnectionListener connectionListener;
    private ListChooser databasePlatformChooser;
    private OTextField driverField;
    private JLabel selectedConnectionLabel;
    private OTextField urlField;
    private OTextField usernameField;

    /**
     * This method prompts the user for permission to replace the deployment
     * connection or not.
     */
    private boolean canChangeDeploymentConnection() {
        // A confirmation is needed only when the project already has a login with a name; with no
        // login or a null name this returns true without showing a dialog.
        MWLoginInfo loginInfo = this.getProject().getDatabase().getLoginInfo();
        String oldConnectionName = null;
        if (loginInfo != null) {
            oldConnectionName = loginInfo.getName();
        }
        if (oldConnectionName != null) {
            ResourceBundle resourceBundle = Resources.getResourceBundle();
            OptionPane dialog = new OptionPane();
            dialog.setTitle(resourceBundle.getTitle("deploymentConnection"));
            dialog.setMessageType("OptionPane.questionMessage");
            dialog.setMessage(resourceBundle.getDescription("deploymentConnection"));
            dialog.showDialog();
            // True only when the user confirms; cancelling keeps the current deployment
            // connection.
            return dialog.isConfirmed();
        }
        return true;
    }

    /**
     * Create the GUI which displays the information of the selected connection.
     */
    private JPanel createConnectionInfoPanel() {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        JPanel component = new JPanel(new GridBagLayout());
        // selected connection
        selectedConnectionLabel = new JLabel(resourceBundle.getString("selectedConnection.none"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.FIRST_LINE_START;
        constraints.insets = new Insets(0, 7, 0, 0);
        component.add(selectedConnectionLabel, constraints);
        // panel border
        AccessibleTitledPanel panel = new AccessibleTitledPanel();
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        component.add(panel, constraints);
        // The same label object is also the titled panel's title, so updating its text in
        // updateConnectionInfo also changes the title.
        panel.setTitle(selectedConnectionLabel);

        // username
        JLabel usernameLabel = new JLabel();
        resourceBundle.updateTextAndMnemonic(usernameLabel, "username");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        panel.add(usernameLabel, constraints);
        usernameField = new OTextField();
        // The username, driver and URL fields are read-only; they only reflect the project's login
        // info and are filled by updateConnectionInfo.
        usernameField.setEditable(false);
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        panel.add(usernameField, constraints);
        usernameLabel.setLabelFor(usernameField);

        // driver
        JLabel driverLabel = new JLabel(resourceBundle.getString("driver"));
        resourceBundle.updateTextAndMnemonic(driverLabel, "driver");
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(driverLabel, constraints);
        driverField = new OTextField();
        driverField.setEditable(false);
        constraints.gridx = 1;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(driverField, constraints);
        driverLabel.setLabelFor(driverField);

        // URL
        JLabel urlLabel = new JLabel();
        resourceBundle.updateTextAndMnemonic(urlLabel, "url");
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(urlLabel, constraints);
        urlField = new OTextField();
        urlField.setEditable(false);
        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(urlField, constraints);
        urlLabel.setLabelFor(urlField);

        // database platform:
        databasePlatformChooser = new ListChooser();
        databasePlatformChooser.setMaxComboBoxCount(Integer.MAX_VALUE);
        // The none entry is shown as the "default" string; updateConnectionInfo selects null for
        // an empty or "Other" platform name, so those cases show this entry.
        databasePlatformChooser.setNoneSelectionString(resourceBundle.getString("default"));
        // Lets setSelectedItem accept a platform name that is not among the listed names, such as
        // one read from a live database.
        databasePlatformChooser.setNonExistingObjectAllowed(true);
        databasePlatformChooser.addActionListener(new DatabasePlatformChooserAction());
        SwingUtility.updateTextAndMnemonic(resourceBundle, databasePlatformChooser, "databasePlatformName");
        databasePlatformChooser.setCellRendererAdapter(this.createDatabasePlatformCellRendererAdapter());
        constraints.gridx = 0;
        constraints.gridy = 3;
        // Spans both columns because the chooser carries its own label, unlike the label/field
        // pairs above it.
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(databasePlatformChooser, constraints);
        // populate platform names
        Map databasePlatforms = (Map) UIDefaults.getUIDefaults().get("database-platform");
        Vector databasePlatformNames = new Vector(databasePlatforms.values());
        databasePlatformNames.remove("<default>");
        Collections.sort(databasePlatformNames, StringUtility.getStringComparator());
        ListModel model = databasePlatformChooser.getModel();
        model.addAll(databasePlatformNames);

        // populate the chooser group
        ChooserGroup group = new ChooserGroup();
        group.addComponent(usernameLabel);
        group.addComponent(driverLabel);
        group.addComponent(urlLabel);
        group.addChooser(databasePlatformChooser);
        group.updateLength();
        return component;
    }

    /**
     * Only the value "Access" is shown with a different text; every other platform name is shown
     * as it is, so a non-String value would fail the cast.
     */
    private CellRendererAdapter createDatabasePlatformCellRendererAdapter() {
        return new CellRendererAdapter() {
            public void format(Object value) {
                if ("Access".equals(value)) {
                    format.text = "Microsoft Access";
                } else {
                    format.text = (String) value;
                }
            }
        };
    }

    /**
     * Allow the user to create a new database connection.
     */
    private void doCreateConnection() {
        // If the project already has a named login and the user declines, no editor is opened.
        if (!this.canChangeDeploymentConnection()) {
            return;
        }

        JFrame activeFrame = WindowManager.getManager().getActiveFrame();
        ConnectionEditor editor = new ConnectionEditor(activeFrame);
        // The editor opens on the currently selected connection name and is limited to the same
        // four connection types that updateConnectionChooser lists.
        boolean canCreate = editor.runConnectionEditor(this.getSelectedConnectionName(), 1, new String[]{"JDBC", "OTHER_JDBC", "JDBC_ODBC", "ORACLE_LITE"});
        if (canCreate) {
            // The previous flag is saved and restored rather than reset to false, so this works
            // when called while a populate is already in progress. Setting it keeps the chooser's
            // action and the Selectable prompt from firing again for the selection made below.
            boolean wasPopulating = this.isPopulating();
            setPopulating(true);
            ConnectionDescriptor descriptor = editor.getConnectionDescriptor();
            // Selecting the new name before updating the project keeps the chooser and the project
            // pointing at the same connection.
            this.connectionChooser.setSelectedItem(descriptor.getConnectionName());
            this.updateProjectConnection(descriptor.getConnectionName());
            this.updateConnectionInfo(false);
            setPopulating(wasPopulating);
        }
    }

    private DefaultListModel getConnectionChooserModel() {
        return (DefaultListModel) connectionChooser.getModel();
    }

    private ConnectionListener getConnectionListener() {
        if (connectionListener == null) {
            this.connectionListener = new ConnectionHandler();
        }
        return connectionListener;
    }

    private MWProject getProject() {
        // The page's edited object is assumed to be an MWProject; any other object fails the cast.
        return (MWProject) this.getEditableObject().getObject();
    }

    private String getSelectedConnectionName() {
        // Returns null when nothing is selected.
        return (String) this.getConnectionChooserModel().getSelectedItem();
    }

    protected void initializeLayout() {
        super.initializeLayout();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        JComponent component = this.getComponent();
        component.setBorder(BorderConstants.NO_BORDER);

        // Row 0 holds the stretching connection chooser and a fixed-width "new" button; row 1
        // holds the details panel across both columns.
        this.connectionChooser = new ListChooser();
        // Lets populate select the project's stored connection name even if the connection manager
        // no longer lists it.
        connectionChooser.setNonExistingObjectAllowed(true);
        connectionChooser.addActionListener(new ConnectionChooserAction());
        // Each selection passes through SelectableConnection first, which can ask the user for
        // confirmation.
        connectionChooser.setSelectable(new SelectableConnection());
        SwingUtility.updateTextAndMnemonic(resourceBundle, connectionChooser, "connections");
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        component.add(connectionChooser, constraints);

        // new connection button
        JButton newConnectionButton = new JButton();
        newConnectionButton.getAccessibleContext().setAccessibleName(resourceBundle.getString("connections.accessible"));
        newConnectionButton.addActionListener(new CreateConnectionAction());
        resourceBundle.updateTextAndMnemonic(newConnectionButton, "new");
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        component.add(newConnectionButton, constraints);

        // connection info
        JPanel connectionInfoPanel = createConnectionInfoPanel();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(5, 0, 0, 0);
        component.add(connectionInfoPanel, constraints);
    }

    public void installListeners() {
        super.installListeners();
        // Any change to the database's login infos or platform name repopulates the whole page
        // through propertyChange.
        this.getProject().getDatabase().addPropertyChangeListener("loginInfos", this);
        this.getProject().getDatabase().addPropertyChangeListener("platformName", this);
        ConnectionManager manager = ConnectionManager.getInstance();
        // Connection additions and removals in the IDE refresh the chooser's list through
        // ConnectionHandler.
        manager.addConnectionListener(this.getConnectionListener());
    }

    public void populate() {
        super.populate();
        // Suppresses the chooser actions and the confirmation prompt while the selection and
        // fields are set in code. The flag is reset to false at the end, not restored.
        setPopulating(true);
        MWProject project = this.getProject();
        MWLoginInfo loginInfo = project.getDatabase().getLoginInfo();
        String connectionName = null;
        if (loginInfo != null) {
            connectionName = loginInfo.getName();
        }

        // do the connection portion
        this.updateConnectionChooser();
        connectionChooser.setSelectedItem(connectionName);
        this.updateConnectionInfo(false);

        setPopulating(false);
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Ignores events caused by this page's own updates, such as the login and platform changes
        // made by updateProjectConnection.
        if (this.isPopulating()) {
            return;
        }

        // Swing components must be updated on the event dispatch thread, so an event from another
        // thread is handed to invokeLater.
        if (EventQueue.isDispatchThread()) {
            this.populate();
        } else {
            EventQueue.invokeLater(new Runnable() {
                public void run() {
                    populate();
                }
            });
        }

    }

    /**
     * Any failure, including an unknown connection type, yields an empty list, so one failing type
     * does not stop the other types from being listed.
     */
    private List retrieveConnectionNames(String connectionType) {
        try {
            String[] names = ConnectionManager.getInstance().getConnectionNames(connectionType);
            return Arrays.asList(names);
        } catch (Throwable t) {
        }
        return Collections.EMPTY_LIST;
    }

    /**
     * Must mirror installListeners; it relies on getConnectionListener returning the instance that
     * was registered.
     */
    public void uninstallListeners() {
        super.uninstallListeners();
        this.getProject().getDatabase().removePropertyChangeListener("loginInfos", this);
        this.getProject().getDatabase().removePropertyChangeListener("platformName", this);
        ConnectionManager manager = ConnectionManager.getInstance();
        manager.removeConnectionListener(this.getConnectionListener());
    }

    public void unpopulate() {
        super.unpopulate();
        // Clearing the model is done under the populating flag so that the resulting selection
        // change does not update the project.
        this.setPopulating(true);
        this.getConnectionChooserModel().clear();
        this.setPopulating(false);
    }

    /**
     * Update the chooser model to display the current connections, taking care
     * to be efficient.
     */
    private void updateConnectionChooser() {
        // Names from the four connection types are merged into a set, so a name listed under more
        // than one type appears once.
        DefaultListModel model = this.getConnectionChooserModel();
        HashSet connectionNames = new HashSet();
        connectionNames.addAll(this.retrieveConnectionNames("JDBC"));
        connectionNames.addAll(this.retrieveConnectionNames("OTHER_JDBC"));
        connectionNames.addAll(this.retrieveConnectionNames("JDBC_ODBC"));
        connectionNames.addAll(this.retrieveConnectionNames("ORACLE_LITE"));

        // With an empty model everything is added at once; otherwise the model is patched in
        // place, which keeps existing entries.
        if (model.isEmpty()) {
            model.addAll(connectionNames);
        } else {
            // Entries in the model that the manager no longer lists are removed, then only names
            // not yet in the model are added. For example, a model with A and B and a manager with
            // B and C drops A and adds C, leaving B and C.
            Collection toRemove = model.getCollection();
            toRemove.removeAll(connectionNames);
            model.removeAll(toRemove);
            connectionNames.removeAll(model.getCollection());
            model.addAll(connectionNames);
        }
        // The reorder runs on both paths, since new names are appended in set order.
        model.reorder();
    }

    /**
     * Update the view's connection information from the project's login
     * information.
     *
     * @param error boolean true when there was an error attempting to retrieve
     * the connection information
     */
    private void updateConnectionInfo(boolean error) {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        MWLoginInfo loginInfo = this.getProject().getDatabase().getLoginInfo();

        // Three states are handled. With no login and no error the fields are cleared and the
        // platform chooser is disabled. On error the fields show the error text. Otherwise the
        // fields show the login values.
        if (loginInfo == null && !error) {
            selectedConnectionLabel.setText(resourceBundle.getString("selectedConnection.none"));
            usernameField.setText(null);
            driverField.setText(null);
            urlField.setText(null);
            databasePlatformChooser.setSelectedItem(null);
            databasePlatformChooser.setChoosable(false);
        } else if (error) {
            selectedConnectionLabel.setText(resourceBundle.getString("selectedConnection.none"));
            usernameField.setText(resourceBundle.getString("error"));
            driverField.setText(resourceBundle.getString("error"));
            urlField.setText(resourceBundle.getString("error"));
            databasePlatformChooser.setChoosable(false);
            databasePlatformChooser.setSelectedItem(null);
        } else {
            // The label also serves as the details panel's title, so this names the selected
            // connection there.
            selectedConnectionLabel.setText(resourceBundle.getString("selectedConnection", loginInfo.getName()));
            usernameField.setText(loginInfo.getUserName());
            driverField.setText(loginInfo.getDriverClass());
            urlField.setText(loginInfo.getUrl());
            databasePlatformChooser.setChoosable(true);
            String platformName = this.getProject().getDatabase().getPlatformName();
            // An empty platform name or "Other" is shown as the chooser's default entry instead of
            // as a listed name.
            if (StringUtility.isEmptyString(platformName) || "Other".equals(platformName)) {
                platformName = null;
            }
            databasePlatformChooser.setSelectedItem(platformName);
        }
    }

    /**
     * Sets the project's database platform based on the JDBC Connection
     */
    private void updatePlatformName(ConnectionDescriptor connectionDescriptor) {
        // Opens a live JDBC connection through the connection manager, builds a database object
        // from it, and copies its platform information into the project's database.
        try {
            AbstractDatabase jdevDatabase = null;
            ConnectionManager manager = ConnectionManager.getInstance();
            JdbcConnectionWrapper wrapper = (JdbcConnectionWrapper) manager.getConnection(connectionDescriptor);
            jdevDatabase = (AbstractDatabase) DatabaseFactory.createDatabase(wrapper.getJdbcConnection());
            MWJDevUtils.updateDatabasePlatformInformation(jdevDatabase, this.getProject().getDatabase());
        } catch (CMException e) {
            // Only CMException is handled here, by clearing the platform name. Other exceptions
            // reach the catch in updateProjectConnection, which then clears the login too.
            this.getProject().getDatabase().setPlatformName(null);
        }
    }

    /**
     * Update the project's database connection to be the name given. 
     * 
     * @param connectionName java.lang.String A String which should be the name 
     * of a connection available in the Connection Manager.
     * @return boolean true when the connection was updated or no name was
     * given, false when the connection could not be updated
     */
    private boolean updateProjectConnection(String connectionName) {
        // A null name skips the lookup and falls through to clear the login and platform,
        // returning true.
        if (connectionName != null) {
            try {
                ConnectionManager connectionManager = ConnectionManager.getInstance();
                ConnectionDescriptor connectionDescriptor = connectionManager.getConnectionDescriptor(connectionName);
                // The login is copied before the platform is read, so a platform failure is caught
                // below and that clearing discards the copied login as well.
                MWJDevUtils.updateLoginInformationFromConnectionDescriptor(connectionDescriptor, this.getProject());
                this.updatePlatformName(connectionDescriptor);
                // Any failure in the lookup, the login copy or the platform read ends in the
                // catch, and the code after it runs.
                return true;
            } catch (Throwable t)
 {
            }
        }
        // Reached for a null name or after a failure. In both cases the project ends with no login
        // and no platform. For example, an unknown name clears both and returns false, so the
        // caller shows the error state.
        MWDatabase database = this.getProject().getDatabase();
        database.setPlatformName(null);
        database.setLoginInfo(null);
        return (connectionName == null);
    }
    /**
     * <p>Purpose:
     * - event triggered when the selected connection changes
     */
    private class ConnectionChooserAction extends ActionHandler {
        public void execute() throws Exception {
            // Selections made in code under the populating flag are ignored here, so only user
            // choices change the project.
            if (isPopulating()) {
                return;
            }

            // The flag keeps the database property changes made below from triggering
            // propertyChange and repopulating in the middle of the update.
            setPopulating(true);
            // A busy cursor is shown because updateProjectConnection may open a live connection to
            // read the platform.
            WaitCursor.show();

            // update selection
            String connectionName = getSelectedConnectionName();
            boolean updated = updateProjectConnection(connectionName);
            // A failed update is shown as the error state, while a null selection counts as
            // success and shows the empty state.
            updateConnectionInfo(!updated);

            WaitCursor.hide();
            setPopulating(false);
        }
    }
    /**
     * <p>Purpose:
     * - listens for connections being added or removed
     */
    private class ConnectionHandler implements ConnectionListener {
        /**
         * The list is rebuilt from the connection manager. If the selected name is no longer
         * listed, the selection is cleared.
         */
        public void connectionAdded(ConnectionEvent e) {
            // clear the selection when the selected connection is no longer in the model
            updateConnectionChooser();
            if (!getConnectionChooserModel().contains(getSelectedConnectionName())) {
                ConnectionInfoPage.this.connectionChooser.setSelectedItem(null);
            }
        }

        /**
         * Opening, closing and modifying a connection do not change the list of names, so these
         * events are ignored.
         */
        public void connectionClosed(ConnectionEvent e) {
        }

        public void connectionModified(ConnectionEvent e) {
        }

        public void connectionOpened(ConnectionEvent e) {
        }

        /**
         * Same handling as connectionAdded: the list is refreshed and a selection that has
         * disappeared is cleared.
         */
        public void connectionRemoved(ConnectionEvent e) {
            updateConnectionChooser();
            if (!getConnectionChooserModel().contains(getSelectedConnectionName())) {
                connectionChooser.setSelectedItem(null);
            }
        }
    }
    /**
     * <p>Purpose:
     * - event action to create a new connection
     */
    private class CreateConnectionAction extends ActionHandler {
        public void execute() throws Exception {
            // The confirmation and the editor dialog are both handled in doCreateConnection.
            doCreateConnection();
        }
    }
    /**
     *  <p>Purpose:
     *  - event action to set the database project platform
     */
    private class DatabasePlatformChooserAction extends ActionHandler {
        public void execute() throws Exception {
            // While populating, the chooser is being set from the project, so writing that value
            // back is skipped.
            if (isPopulating()) {
                return;
            }

            String platformName = (String) databasePlatformChooser.getSelectedItem();
            // The chooser's current item is written straight into the project's database, which
            // fires a platformName change that propertyChange ignores only if the page is
            // populating.
            getProject().getDatabase().setPlatformName(platformName);
        }
    }
    /**
     * <p>Purpose:
     * - prompts the user for permission to change the connection of the
     * project when a different connection is selected
     */
    private class SelectableConnection implements Selectable {
        /**
         * Code-driven selections are always accepted.
         */
        public boolean accept(Object item) {
            if (isPopulating()) {
                return true;
            }

            // Choosing null or a name other than the current one asks
            // canChangeDeploymentConnection, which prompts only if the project already has a named
            // login. Re-choosing the same name is accepted without a prompt.
            if ((item == null) || (!item.equals(getSelectedConnectionName()))) {
                return canChangeDeploymentConnection();
            }

            return true;
        }

        /**
         * A refused item needs no cleanup here; the project's connection is left as it was.
         */
        public void rejected(Object item) {
            // no-op
        }
    }


}
