/*
 * Builds the general properties tab for a ConnectionPool, with a read-pool checkbox and a nested
 * grid of minimum and maximum connection counts, each a checkbox paired with a spinner.
 * initializeLayout creates the widgets, populate copies the pool's values into them, and
 * unpopulate detaches the four count widgets from the pool again. A shared populating flag keeps
 * the two handlers apart. While it is set, PropertyChangeHandler, which refreshes single widgets
 * on pool property events, and ReadConnectionPoolAction, which writes the read-pool checkbox back
 * to the model, both return at once. The listener goes on the pool in installListeners and comes
 * off in uninstallListeners.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.math.BigInteger;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.utility.widget.CheckBox;
import oracle.toplink.tsceditor.ui.utility.widget.SESpinner;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.Panel;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.utility.ResourceBundle;

public class ConnectionPoolGeneralPage extends AbstractPropertiesPage {
    /**
     * Created on first use by getPropertyChangeListener and then reused, so the instance removed
     * in uninstallListeners is the same one added in installListeners.
     */
    private PropertyChangeListener propertyChangeListener;
    private SESpinner maximumConnectionCountButton;
    private CheckBox maximumConnectionCountCheckBox;
    private SESpinner minimumConnectionCountButton;
    private CheckBox minimumConnectionCountCheckBox;
    /**
     * A plain Swing checkbox rather than the CheckBox widget: it gets no model object or setter
     * name, and its changes reach the pool only through ReadConnectionPoolAction.
     */
    private JCheckBox readConnectionPoolCheckBox;

    /**
     * Lays out a title row and two checkbox/spinner rows. The title spans columns 0 and 1 on row
     * 1, the minimum pair takes row 2 and the maximum pair row 3, with checkboxes in column 0 and
     * spinners in column 1. It also assigns the four count fields, so their getters return null
     * until this has run.
     */
    protected JPanel createConnectionCountPanel() {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        Panel panel = new Panel(new GridBagLayout());
        TitledLabel connectionCountLabel = new TitledLabel(resourceBundle.getString("connectionCount"));

        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 2;
        constraints.gridheight = 1;
        // Only the title gets horizontal weight and HORIZONTAL fill, so it stretches across the
        // panel while the rows below keep their preferred width.
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(0, 0, 0, 0);
        panel.add(connectionCountLabel, constraints);

        minimumConnectionCountCheckBox = new CheckBox(this);
        minimumConnectionCountCheckBox.setMnemonic(resourceBundle.getMnemonic("minimumConnectionCount"));
        minimumConnectionCountCheckBox.setText(resourceBundle.getString("minimumConnectionCount"));
        minimumConnectionCountCheckBox.setName("connectionPool.useMinimumConnectionCount");
        minimumConnectionCountCheckBox.setSetMethodName("setUseMinimumConnectionCount");
        // The checkbox shares its neediness key with the spinner it controls, and both are keyed
        // to the minimum count property rather than to the use-minimum flag.
        minimumConnectionCountCheckBox.setNeedinessStateKey("connectionPool.minimumConnectionCount");

        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        // A left inset of 10 indents the checkboxes under the title, and the spinners sit 5 pixels
        // to the right of them.
        constraints.insets = new Insets(5, 10, 0, 0);
        panel.add(minimumConnectionCountCheckBox, constraints);

        minimumConnectionCountButton = new SESpinner(this);
        // This name, and the checkbox name above, equal the property names that
        // PropertyChangeHandler matches, so widget names and model event names stay aligned.
        minimumConnectionCountButton.setName("connectionPool.minimumConnectionCount");
        minimumConnectionCountButton.setSetMethodName("setMinimumConnectionCount");
        minimumConnectionCountButton.setNeedinessStateKey("connectionPool.minimumConnectionCount");

        constraints.gridx = 1;
        constraints.gridy = 2;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(minimumConnectionCountButton, constraints);
        // The pairing is made only after both widgets exist, and populateUseMinimumConnectionCount
        // enables this spinner from the same flag that selects the checkbox.
        minimumConnectionCountCheckBox.setRelatedComponent(minimumConnectionCountButton);

        maximumConnectionCountCheckBox = new CheckBox(this);
        maximumConnectionCountCheckBox.setMnemonic(resourceBundle.getMnemonic("maximumConnectionCount"));
        maximumConnectionCountCheckBox.setText(resourceBundle.getString("maximumConnectionCount"));
        maximumConnectionCountCheckBox.setName("connectionPool.useMaximumConnectionCount");
        maximumConnectionCountCheckBox.setSetMethodName("setUseMaximumConnectionCount");
        maximumConnectionCountCheckBox.setNeedinessStateKey("connectionPool.maximumConnectionCount");

        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 10, 0, 0);
        panel.add(maximumConnectionCountCheckBox, constraints);

        maximumConnectionCountButton = new SESpinner(this);
        maximumConnectionCountButton.setName("connectionPool.maximumConnectionCount");
        maximumConnectionCountButton.setSetMethodName("setMaximumConnectionCount");
        maximumConnectionCountButton.setNeedinessStateKey("connectionPool.maximumConnectionCount");

        constraints.gridx = 1;
        constraints.gridy = 3;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(maximumConnectionCountButton, constraints);
        maximumConnectionCountCheckBox.setRelatedComponent(maximumConnectionCountButton);

        return panel;
    }
    
    protected ConnectionPool getConnectionPool() {
        // The cast throws ClassCastException if the editable object holds anything other than a
        // ConnectionPool.
        return (ConnectionPool) getEditableObject().getObject();
    }
    
    protected SESpinner getMaximumConnectionCountButton() {
        return maximumConnectionCountButton;
    }

    protected CheckBox getMaximumConnectionCountCheckBox() {
        return maximumConnectionCountCheckBox;
    }

    protected SESpinner getMinimumConnectionCountButton() {
        return minimumConnectionCountButton;
    }

    protected CheckBox getMinimumConnectionCountCheckBox() {
        return minimumConnectionCountCheckBox;
    }

    protected PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new PropertyChangeHandler();
        }
        return propertyChangeListener;
    }
    
    protected JCheckBox getReadConnectionPoolCheckBox() {
        return readConnectionPoolCheckBox;
    }
    
    protected void initialize() {
        super.initialize();
        setTabName(Resources.getResourceBundle().getString("connectionPool.general"));
        setTopicID("session.connectionPool.General");
        // This name is the key that ConnectionPoolPage passes to addPage.
        setName("session.connectionPool.general");
        getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("information"));
    }
    
    /**
     * Adds the read-pool checkbox on row 0 and the count panel on row 1 to the page component.
     * createConnectionCountPanel is called from here, so the count widgets exist only after this
     * method has run.
     */
    protected void initializeLayout() {
        super.initializeLayout();
        GridBagConstraints constraints = new GridBagConstraints();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        JComponent panel = getComponent();
        
        readConnectionPoolCheckBox = new JCheckBox();
        readConnectionPoolCheckBox.setMnemonic(resourceBundle.getMnemonic("readConnectionPool"));
        readConnectionPoolCheckBox.setText(resourceBundle.getString("readConnectionPool"));
        // Clicks reach the pool only through this action, which does nothing while the populating
        // flag is set.
        readConnectionPoolCheckBox.addActionListener(new ReadConnectionPoolAction());
        readConnectionPoolCheckBox.setName("connectionPool.readConnectionPool");

        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.fill = GridBagConstraints.NONE;
        constraints.insets = new Insets(0, 0, 0, 5);
        panel.add(readConnectionPoolCheckBox, constraints);

        JPanel connectionCountPanel = createConnectionCountPanel();
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        // A weighty of 1.0 with the PAGE_START anchor gives all spare height to this row and pins
        // the count panel to its top, so the widgets stay at the top of the tab.
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(connectionCountPanel, constraints);
    }

    public void installListeners() {
        super.installListeners();
        // This needs the editable object to be set already, because getConnectionPool reads it on
        // every call.
        getConnectionPool().addPropertyChangeListener(getPropertyChangeListener());
    }
    
    /**
     * Attaches the pool to the four count widgets, then copies each property into its widget. The
     * populating flag stays on throughout, so neither handler writes back or re-populates in the
     * meantime. The use flags are applied after the counts, so the spinners are enabled or
     * disabled once their values are set.
     */
    public void populate() {
        super.populate();
        setPopulating(true);
        ConnectionPool connectionPool = getConnectionPool();
        // The read-pool checkbox gets no model object, because it is written only through
        // ReadConnectionPoolAction.
        getMaximumConnectionCountButton().setModelObject(connectionPool);
        getMaximumConnectionCountCheckBox().setModelObject(connectionPool);
        getMinimumConnectionCountButton().setModelObject(connectionPool);
        getMinimumConnectionCountCheckBox().setModelObject(connectionPool);
        populateMaximumConnectionCount(connectionPool);
        populateMinimumConnectionCount(connectionPool);
        populateReadConnectionPool(connectionPool);
        populateUseMaximumConnectionCount(connectionPool);
        populateUseMinimumConnectionCount(connectionPool);
        setPopulating(false);
    }

    /**
     * A null count shows as 0, so an unset maximum displays 0. A BigInteger of 8 becomes
     * setValue(8) through intValue(). The neediness message is then refreshed for the new value.
     */
    protected void populateMaximumConnectionCount(ConnectionPool connectionPool) {
        BigInteger intValue = connectionPool.getMaximumConnectionCount();
        
        if (intValue != null) {
            getMaximumConnectionCountButton().setValue(intValue.intValue());
        } else {
            getMaximumConnectionCountButton().setValue(0.0);
        }
        getMaximumConnectionCountButton().updateNeedinessMessage();
    }

    /**
     * Mirrors populateMaximumConnectionCount for the minimum count, and null is likewise shown as
     * 0.
     */
    protected void populateMinimumConnectionCount(ConnectionPool connectionPool) {
        BigInteger intValue = connectionPool.getMinimumConnectionCount();
            
        if (intValue != null) {
            getMinimumConnectionCountButton().setValue(intValue.intValue());
        } else {
            getMinimumConnectionCountButton().setValue(0.0);
        }
        getMinimumConnectionCountButton().updateNeedinessMessage();
    }

    protected void populateReadConnectionPool(ConnectionPool connectionPool) {
        boolean value = connectionPool.isReadConnectionPool();        
        getReadConnectionPoolCheckBox().setSelected(value);
    }
    
    /**
     * One flag drives both widgets: false clears the checkbox and disables the spinner, so a count
     * can be edited only while its use flag is set.
     */
    protected void populateUseMaximumConnectionCount(ConnectionPool connectionPool) {
        boolean value = connectionPool.useMaximumConnectionCount();        
        getMaximumConnectionCountButton().setEnabled(value);
        getMaximumConnectionCountCheckBox().setSelected(value);
    }
    
    protected void populateUseMinimumConnectionCount(ConnectionPool connectionPool) {
        boolean value = connectionPool.useMinimumConnectionCount();        
        getMinimumConnectionCountButton().setEnabled(value);
        getMinimumConnectionCountCheckBox().setSelected(value);        
    }

    public void uninstallListeners() {
        super.uninstallListeners();
        getConnectionPool().removePropertyChangeListener(getPropertyChangeListener());
    }
    
    /**
     * Clears the model object of the four count widgets under the populating flag. Widget values
     * and selections stay as they were until the next populate.
     */
    public void unpopulate() {
        super.unpopulate();
        setPopulating(true);
        getMaximumConnectionCountButton().setModelObject(null);
        getMaximumConnectionCountCheckBox().setModelObject(null);
        getMinimumConnectionCountButton().setModelObject(null);
        getMinimumConnectionCountCheckBox().setModelObject(null);
        setPopulating(false);
    }
    
    /**
     * Refreshes only the widget bound to the changed property and ignores any name other than the
     * five listed. Events that arrive while the flag is set are dropped, such as during populate
     * or during ReadConnectionPoolAction's write.
     */
    protected class PropertyChangeHandler implements PropertyChangeListener {
        public void propertyChange(PropertyChangeEvent e) {
            if (isPopulating()) return;
            
            // Setting the flag here keeps ReadConnectionPoolAction from writing back while a
            // populate method updates the widgets.
            setPopulating(true);
            String propertyName = e.getPropertyName();
            ConnectionPool connectionPool = getConnectionPool();
            
            if (propertyName == "connectionPool.maximumConnectionCount") {
                populateMaximumConnectionCount(connectionPool);
            } else if (propertyName == "connectionPool.minimumConnectionCount") {
                populateMinimumConnectionCount(connectionPool);
            } else if (propertyName == "connectionPool.readConnectionPool") {
                populateReadConnectionPool(connectionPool);
            } else if (propertyName == "connectionPool.useMaximumConnectionCount") {
                populateUseMaximumConnectionCount(connectionPool);
            } else if (propertyName == "connectionPool.useMinimumConnectionCount") {
                populateUseMinimumConnectionCount(connectionPool);
            }
            setPopulating(false);
        }
    }

    /**
     * Copies the checkbox's selected state to the pool's read-pool property. The flag is set
     * around the write, so PropertyChangeHandler drops any property event it raises instead of
     * re-populating the checkbox.
     */
    protected class ReadConnectionPoolAction extends ActionHandler {
        public void execute() throws Exception {
            if (isPopulating()) return;
            
            setPopulating(true);
            boolean selected = getReadConnectionPoolCheckBox().isSelected();
            getConnectionPool().setReadConnectionPool(selected);
            setPopulating(false);
        }
    }
}
