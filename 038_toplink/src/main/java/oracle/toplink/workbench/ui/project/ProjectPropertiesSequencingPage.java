package oracle.toplink.workbench.ui.project;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.GroupBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.help.HelpTopicID;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWSequencingPolicy;
import oracle.toplink.workbench.model.db.MWDatabase;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.tools.events.CollectionChangeEvent;
import oracle.toplink.workbench.tools.events.CollectionChangeListener;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * Project property page for choosing the preallocation size and the sequencing type, and for the
 * sequence table, name field and counter field. It keeps these in step with an MWSequencingPolicy
 * in both directions.
 */
public class ProjectPropertiesSequencingPage

    extends    JPanel
    implements CollectionChangeListener
             , HelpTopicID
{
    /**
     * Set while this page writes to the policy or refills its own widgets. Every listener and
     * handler returns early while it is true, so changes the page causes are not echoed back into
     * the policy or used to rebuild the lists again.
     */
    private boolean populating;

    private JSpinner preallocationSize;

    private PropertyChangeListener propertyChangeListener;

    private ResourceBundle resBundle;

    private ListChooser sequenceTableCounterFieldListChooser;

    private ListChooser sequenceTableNameFieldListChooser;

    private ListChooser sequenceTableNameListChooser;

    private MWSequencingPolicy sequencingPolicy;

    private JRadioButton useDefaultSequencing;

    private JRadioButton useNativeSequencing;

    private JRadioButton useSequenceTable;

    /**
     * Holds the table, name field and counter field choosers, enabled only for the sequence table
     * type.
     */
    private JComponent useSequenceTablePanel;

    /**
     * Creates a new <code>ProjectPropertiesSequencingPage</code>.
     */
    public ProjectPropertiesSequencingPage() {
        super(new GridBagLayout());
        initalizeLayout();
    }
    
    /**
     * Answers a <code>ChangeListener</code> that will listening to the change
     * state of the preallocation size <code>JSpinner</code>.
     * 
     * @return A new <code>ChangeListener</code>
     */
    private ChangeListener buildPreallocationSizeSelectionListener() {
        return new ChangeListener() {
            public void stateChanged(ChangeEvent e) {
                // Skips the spinner change caused by populateSequencingSize, so copying the
                // policy's value into the spinner does not write it back.
                if (populating) {
                    return;
                }
                
                JSpinner spinner = (JSpinner) e.getSource();
                // The number model holds Integer values, so this cast holds for values set through
                // this model.
                Integer value    = (Integer) spinner.getValue();
                
                sequencingPolicy.setPreallocationSize(value);
            }
        };
    }
    
    /**
     * Answers an <code>ActionListener</code> that will be notified whenever
     * the selected sequence table counter field changes.
     * 
     * @return A new <code>ActionListener</code>
     */
    private ActionListener buildSequenceTableCounterFieldListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                // Keeps the policy's change event from this set, and any list events it causes,
                // from refreshing this page while the selection is applied.
                populating = true;
                MWDatabaseField selectedTableCounterField = (MWDatabaseField) sequenceTableCounterFieldListChooser.getSelectedItem();
                sequencingPolicy.setCounterField(selectedTableCounterField);
                populating = false;
            }
        };
    }
    
    /**
     * Answers an <code>ActionListener</code> that will be notified whenever
     * the selected sequence table name field changes.
     * 
     * @return A new <code>ActionListener</code>
     */
    private ActionListener buildSequenceTableNameFieldListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                populating = true;
                MWDatabaseField selectedTableNameField = (MWDatabaseField) sequenceTableNameFieldListChooser.getSelectedItem();
                sequencingPolicy.setNameField(selectedTableNameField);
                populating = false;
            }
        };
    }
    
    /**
     * Builds a <code>ActionListener</code> that will be notified whenever
     * the selected table changes in the list.
     * 
     * @return A newly created <code>ActionListener</code>
     */
    private ActionListener buildSequenceTableNameListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                populating = true;
                MWTable oldTable = sequencingPolicy.getTable();
                MWTable selectedTable = (MWTable) sequenceTableNameListChooser.getSelectedItem();
                // Changing the table makes the field choices out of date, so both field lists are
                // refilled from the new table right after. setTable fires no event, so the fields
                // listener is moved to the new table here.
                sequencingPolicy.setTable(selectedTable);
                if (oldTable != null) {
                    oldTable.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, ProjectPropertiesSequencingPage.this);
                }
                if (selectedTable != null) {
                    selectedTable.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, ProjectPropertiesSequencingPage.this);
                }
                populateSequencingTableNameField();
                populateSequencingTableCounterField();
                populating = false;
            }
        };
    }
    
    /**
     * Creates a panel for all of the sequence table options.
     * 
     * @return A <code>JComponent</code> that will contain all of the sequence
     * table options
     */
    private JComponent buildSequenceTablePane() {
        
        JPanel         container = new JPanel(new GridBagLayout());
        GridBagConstraints contraints = new GridBagConstraints();
        
        /////////////////////////// Table Name ////////////////////////////////
        // Table Name label
        JLabel nameLabel = new JLabel();
        resBundle.updateTextAndMnemonic(nameLabel, "seq.Name");
        
        contraints.gridx      = 0;
        contraints.gridy      = 0;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 0.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.NONE;
        contraints.anchor     = GridBagConstraints.LINE_START;
        contraints.insets     = new Insets(0, 0, 0, 0);
        container.add(nameLabel, contraints);
        
        // Table Name list
        sequenceTableNameListChooser = new ListChooser();
        sequenceTableNameListChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        sequenceTableNameListChooser.addActionListener(buildSequenceTableNameListener());
        
        contraints.gridx      = 1;
        contraints.gridy      = 0;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        // The chooser takes all extra width while the label keeps its natural size.
        contraints.weightx    = 1.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.HORIZONTAL;
        contraints.anchor     = GridBagConstraints.CENTER;
        contraints.insets     = new Insets(0, 5, 0, 0);
        container.add(sequenceTableNameListChooser, contraints);
        // Ties the label's mnemonic to the chooser, so the shortcut moves focus to the list.
        nameLabel.setLabelFor(sequenceTableNameListChooser);
        
        ////////////////////////// Name Field /////////////////////////////////
        // Name field label
        JLabel nameFieldLabel = new JLabel();
        resBundle.updateTextAndMnemonic(nameFieldLabel, "seq.NameField");
        
        contraints.gridx      = 0;
        contraints.gridy      = 1;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 0.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.NONE;
        contraints.anchor     = GridBagConstraints.LINE_START;
        contraints.insets     = new Insets(5, 0, 0, 0);
        container.add(nameFieldLabel, contraints);
        
        // Name field list
        sequenceTableNameFieldListChooser = new ListChooser();
        sequenceTableNameFieldListChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        sequenceTableNameFieldListChooser.addActionListener(buildSequenceTableNameFieldListener());
        
        contraints.gridx      = 1;
        contraints.gridy      = 1;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 1.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.HORIZONTAL;
        contraints.anchor     = GridBagConstraints.CENTER;
        contraints.insets     = new Insets(5, 5, 0, 0);
        container.add(sequenceTableNameFieldListChooser, contraints);
        nameFieldLabel.setLabelFor(sequenceTableNameFieldListChooser);

        ////////////////////////// Counter Field //////////////////////////////
        // Counter field label
        JLabel counterFieldLabel = new JLabel();
        resBundle.updateTextAndMnemonic(counterFieldLabel, "seq.CounterField");
        
        contraints.gridx      = 0;
        contraints.gridy      = 2;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 0.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.NONE;
        contraints.anchor     = GridBagConstraints.LINE_START;
        contraints.insets     = new Insets(5, 0, 0, 0);
        container.add(counterFieldLabel, contraints);
        
        // Counter field list
        sequenceTableCounterFieldListChooser = new ListChooser();
        sequenceTableCounterFieldListChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
        sequenceTableCounterFieldListChooser.addActionListener(buildSequenceTableCounterFieldListener());
        
        contraints.gridx      = 1;
        contraints.gridy      = 2;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 1.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.HORIZONTAL;
        contraints.anchor     = GridBagConstraints.CENTER;
        contraints.insets     = new Insets(5, 5, 0, 0);
        container.add(sequenceTableCounterFieldListChooser, contraints);
        counterFieldLabel.setLabelFor(sequenceTableCounterFieldListChooser);
        
        return container;
    }

    /**
     * Creates an <code>ActionListener</code> that will be notified whenever
     * the user selects the default sequencing policy.
     * 
     * @return A new <code>ActionListener</code>
     */
    private ActionListener buildUseDefaultSequencingListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                populating = true;
                // Stored as a literal that other methods compare by reference, so these strings
                // must stay identical.
                sequencingPolicy.setSequencingType("Use default sequencing");
                updateEnableStates();
                populating = false;
            }
        };
    }
    
    /**
     * Builds an <code>ActionListener</code> that will be notified whenever
     * the user chooses to use the native sequencing.
     * 
     * @return A new <code>ActionListener</code>
     */
    private ActionListener buildUseNativeSequencingListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                populating = true;
                sequencingPolicy.setSequencingType("Use native sequencing");
                updateEnableStates();
                populating = false;
            }
        };
    }

    /**
     * Builds an <code>ActionListener</code> that will be notified whenever
     * the user chooses to use the sequencing table option.
     * 
     * @return A new <code>ActionListener</code>
     */
    private ActionListener buildUseSequenceTableListener() {
        return new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (populating) {
                    return;
                }
                
                populating = true;
                sequencingPolicy.setSequencingType("Use sequencing table");
                updateEnableStates();
                populateSequencingTableNameField();
                populateSequencingTableCounterField();
                populating = false;
            }
        };
    }

    /**
     * @see     oracle.toplink.workbench.tools.events.CollectionChangeListener#collectionContentsChanged(CollectionChangeEvent)
     */
    public void collectionContentsChanged(CollectionChangeEvent e) {
        // Any change to the database's tables, or to the current table's fields, rebuilds all
        // three lists from the policy.
        if (populating) {
            return;
        }
        
        populateSequencingTableName();
        populateSequencingTableNameField();
        populateSequencingTableCounterField();
    }

    /**
     * Answers the <code>PropertyChangeListener</code> listening to changes
     * in the sequencing policy and its database, creating it when needed.
     * 
     * @return The listener to changes in the sequencing policy
     */
    private PropertyChangeListener getPropertyChangeListener() {
        // Created once and reused, so the add in installListeners and the remove in
        // uninstallListeners refer to the same instance.
        if (propertyChangeListener == null) {
            propertyChangeListener = new InternalPropertyChangeHandler();
        }
        
        return propertyChangeListener;
    }

    /**
     * Answers the sequencing type matching the selected radio button.
     * 
     * @return The name of the selected sequencing type
     */
    public String getSelectedSequencingType() {
        // Falls through to the sequence table type whenever neither of the first two buttons is
        // selected, including when no button is selected at all.
        if (useDefaultSequencing.isSelected()) {
            return "Use default sequencing";
        }
        
        if (useNativeSequencing.isSelected()) {
            return "Use native sequencing";
        }
        
        return "Use sequencing table";
    }


    /**
     * @see     oracle.toplink.uitools.help.HelpTopicID#getTopicID()
     */
    public String getTopicID() {
        return "project.sequencing";
    }

    /**
     * This will build the GUI components of this panel.
     */
    private void initalizeLayout() {
        
        GridBagConstraints contraints = new GridBagConstraints();
        ButtonGroup        buttonGroup = new ButtonGroup();

        // Retrieve the size of the inset
        Insets offset = BorderFactory.createTitledBorder("m").getBorderInsets(this);
        offset.left  += 5;
        offset.right += 5;
    
        // The bundle is loaded before any label is built. buildSequenceTablePane also reads it, so
        // this must come before that call.
        resBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");
        setBorder(new EmptyBorder(5, 0, 0, 5));
    
        // Preallocation Size label
        JLabel preallocationSizeLabel = new JLabel();
        resBundle.updateTextAndMnemonic(preallocationSizeLabel, "sequencingPreallocationSize");
        
        contraints.gridx      = 0;
        contraints.gridy      = 0;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 0.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.NONE;
        contraints.anchor     = GridBagConstraints.LINE_START;
        contraints.insets     = new Insets(0, offset.left, 0, 0);
        add(preallocationSizeLabel, contraints);
    
        // Preallocation size spinner
        SpinnerNumberModel model = new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1);
        preallocationSize = SwingUtility.buildSpinnerNumber(model);
        preallocationSize.addChangeListener(buildPreallocationSizeSelectionListener());
        
        contraints.gridx      = 1;
        contraints.gridy      = 0;
        contraints.gridwidth  = 1;
        contraints.gridheight = 1;
        contraints.weightx    = 0.0;
        contraints.weighty    = 0.0;
        contraints.fill       = GridBagConstraints.NONE;
        contraints.anchor     = GridBagConstraints.LINE_START;
        contraints.insets     = new Insets(0, 5, offset.right, 0);
        add(preallocationSize, contraints);
        preallocationSizeLabel.setLabelFor(preallocationSize);
                
        // Use Default Sequencing type
        useDefaultSequencing = new JRadioButton();
        resBundle.updateTextAndMnemonic(useDefaultSequencing, "useDefaultSequencing");
        useDefaultSequencing.addActionListener(buildUseDefaultSequencingListener());
        buttonGroup.add(useDefaultSequencing);
        
        // Native Sequencing type
        useNativeSequencing = new JRadioButton();
        resBundle.updateTextAndMnemonic(useNativeSequencing, "useNativeSequencingNotSupported");
        useNativeSequencing.addActionListener(buildUseNativeSequencingListener());
        buttonGroup.add(useNativeSequencing);
        
        // Sequence Table Sequencing type
        useSequenceTable = new JRadioButton();
        resBundle.updateTextAndMnemonic(useSequenceTable, "useSequenceTable");
        useSequenceTable.addActionListener(buildUseSequenceTableListener());
        buttonGroup.add(useSequenceTable);
    
        // Create the sequence table options pane, disabled at first
        useSequenceTablePanel = buildSequenceTablePane();
        // Starts disabled. updateEnableStates enables it only while the policy's type is the
        // sequence table.
        SwingUtility.setEverythingDisabled(useSequenceTablePanel);
                
        GroupBox groupBox = new GroupBox(
        useDefaultSequencing,
        useNativeSequencing,
        useSequenceTable,
        useSequenceTablePanel
        );
        
        contraints.gridx      = 0;
        contraints.gridy      = 1;
        contraints.gridwidth  = 2;
        contraints.gridheight = 1;
        contraints.weightx    = 1.0;
        // This row takes all extra vertical space, and PAGE_START keeps the box at the top.
        contraints.weighty    = 1.0;
        contraints.fill       = GridBagConstraints.HORIZONTAL;
        contraints.anchor     = GridBagConstraints.PAGE_START;
        contraints.insets     = new Insets(0, 0, 0, 0);
        add(groupBox, contraints);
    }

    /**
     * Register as a listener to the sequencing policy, its project's
     * database and the selected sequence table.
     */
    public void installListeners() {
        this.sequencingPolicy.addPropertyChangeListener(getPropertyChangeListener());
        // Connection and platform changes on the project's database come through the same handler
        // as policy changes.
        this.sequencingPolicy.getProject().getDatabase().addPropertyChangeListener("databaseConnection", getPropertyChangeListener());
        this.sequencingPolicy.getProject().getDatabase().addPropertyChangeListener("platformName",       getPropertyChangeListener());
        // Table additions and removals arrive through the CollectionChangeListener methods of this
        // page.
        this.sequencingPolicy.getProject().getDatabase().addCollectionChangeListener("tables", this);
        
        // With no table selected yet, no field listener is added here. The handler attaches one
        // when a table is chosen later.
        if (sequencingPolicy.getTable() != null) {
            this.sequencingPolicy.getTable().addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
        }
    }
    
    /**
     * @see     oracle.toplink.workbench.tools.events.CollectionChangeListener#itemAdded(CollectionChangeEvent)
     */
    public void itemAdded(CollectionChangeEvent e) {
        if (populating) {
            return;
        }
        
        populateSequencingTableName();
        populateSequencingTableNameField();
        populateSequencingTableCounterField();
    }
    
    /**
     * @see     oracle.toplink.workbench.tools.events.CollectionChangeListener#itemRemoved(CollectionChangeEvent)
     */
    public void itemRemoved(CollectionChangeEvent e) {
        if (populating) {
            return;
        }
        
        populateSequencingTableName();
        populateSequencingTableNameField();
        populateSequencingTableCounterField();
    }

    /**
     * Populates the contents of the pane to match the related state in the
     * sequencing policy.
     */
    public void populate() {
        // The policy must be set first. The spinner and radio buttons are filled before enablement
        // is updated, and the table list is filled before the two field lists that depend on the
        // selected table.
        populateSequencingSize();
        populateSequencingType();
        updateEnableStates();
        populateSequencingTableName();
        populateSequencingTableNameField();
        populateSequencingTableCounterField();
    }
    
    /**
     * Updates the related <code>JSpinner</code> to match the
     * <code>MWSequencingPolicy</code> preallocation size value.
     */
    private void populateSequencingSize() {
        populating = true;
        preallocationSize.setValue(new Integer(sequencingPolicy.getPreallocationSize()));
        populating = false;
    }
    
    /**
     * Popuates the <code>ListChooser</code> that allows the selecting of
     * the appropriate field in the selected table that holds the counter
     * value. This list only contains fields in the table that is
     * selected as the sequence table and only if the sequencing policy is
     * actually using the sequence table sequencing policy option.
     */
    private void populateSequencingTableCounterField() {
        populating = true;
        
        // Each populate method sets populating on entry and clears it on exit. Callers that hold
        // the flag find it cleared once such a call returns.
        DefaultListModel model    = (DefaultListModel) sequenceTableCounterFieldListChooser.getModel();
        MWDatabase       database = sequencingPolicy.getDatabase();
        MWTable          table    = sequencingPolicy.getTable();
        
        // Populate them sorted
        if ((database != null) && (table != null) && "Use sequencing table".equals(sequencingPolicy.getSequencingType())) {
            List databaseFields = table.getDatabaseFieldsCopy();
            // Sorted by natural ordering, so the fields must be mutually Comparable.
            Collections.sort(databaseFields);
            model.replace(databaseFields);
            model.setSelectedItem(sequencingPolicy.getCounterField());
        }
        else {
            model.clear();
        }
        
        populating = false;
    }
    
    /**
     * Popuates the <code>ListChooser</code> that allows the selecting of the
     * appropriate table that will be used as the sequencing table. This list
     * contains all of the tables from the <code>MWDatabase</code>.
     */
    private void populateSequencingTableName() {
        populating = true;
        
        DefaultListModel model    = (DefaultListModel) sequenceTableNameListChooser.getModel();
        // This database is used without a null check, so a policy without a database fails here.
        MWDatabase       database = sequencingPolicy.getDatabase();
        
        // Populate them sorted
        List tables = database.getTablesCopy();
        // Sorted by natural ordering before replacing the list contents, so the tables must be
        // mutually Comparable.
        Collections.sort(tables);
        model.replace(tables);
        model.setSelectedItem(sequencingPolicy.getTable());
        
        populating = false;
    }
    
    /**
     * Populates the list of database fields that will be used as name field
     * for the sequencing table sequence option.
     */
    private void populateSequencingTableNameField() {
        populating = true;
        
        DefaultListModel model    = (DefaultListModel) sequenceTableNameFieldListChooser.getModel();
        MWDatabase       database = sequencingPolicy.getDatabase();
        MWTable          table    = sequencingPolicy.getTable();
        
        // Populate them sorted
        if ((database != null) && (table != null) && "Use sequencing table".equals(sequencingPolicy.getSequencingType())) {
            List databaseFields = table.getDatabaseFieldsCopy();
            Collections.sort(databaseFields);
            model.replace(databaseFields);
            model.setSelectedItem(sequencingPolicy.getNameField());
        }
        else {
            model.clear();
        }
        
        populating = false;
    }

    /**
     * Based on the sequencing type set in the policy, select the matching
     * radio button.
     */
    private void populateSequencingType() {
        populating = true;
        
        String sequencingType = sequencingPolicy.getSequencingType();
        // Each button is set from the policy, and the ButtonGroup keeps at most one selected.
        useNativeSequencing.setSelected("Use native sequencing".equals(sequencingType));
        useSequenceTable.setSelected("Use sequencing table".equals(sequencingType));
        useDefaultSequencing.setSelected("Use default sequencing".equals(sequencingType));
        
        populating = false;
    }
    
    /**
     * Set the sequencing policy to display and edit.
     * 
     * @param sequencingPolicy  The sequencing policy that is to have its sequencing type
     * related options populated
     */
    public void setSequencingPolicy(MWSequencingPolicy sequencingPolicy) {
        // Listeners are not moved here. Call uninstallListeners before replacing the policy and
        // installListeners after, or listeners stay on the old policy's objects.
        this.sequencingPolicy = sequencingPolicy;
    }
    
    /**
     * Ignore any chnages from the object model.
     */
    public void uninstallListeners() {
        // Must run against the same policy, and the same database and table, that installListeners
        // used. Removal goes through getPropertyChangeListener, which returns the same cached
        // instance, so these calls match the earlier registrations.
        this.sequencingPolicy.removePropertyChangeListener(getPropertyChangeListener());
        this.sequencingPolicy.getProject().getDatabase().removePropertyChangeListener("databaseConnection", getPropertyChangeListener());
        this.sequencingPolicy.getProject().getDatabase().removePropertyChangeListener("platformName",       getPropertyChangeListener());
        this.sequencingPolicy.getProject().getDatabase().removeCollectionChangeListener("tables", this);
        
        if (sequencingPolicy.getTable() != null) {
            this.sequencingPolicy.getTable().removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, this);
        }
    }
    
    /**
     * Enables the native sequencing option if the platform supports it and
     * the sequence table options if the sequence table type is used.
     */
    private void updateEnableStates() {
        MWDatabase database            = sequencingPolicy.getDatabase();
        boolean    enablePanel         = "Use sequencing table".equals(sequencingPolicy.getSequencingType());
        
        // The native option is enabled only when the current platform supports it. The database
        // must be non-null here.
        useNativeSequencing.setEnabled(database.getPlatform().supportsNativeSequencing());
        SwingUtility.setEverythingEnabled(useSequenceTablePanel, enablePanel);
    }

    /**
     * This listener will be added to the sequencing policy and its database
     * in order to be notified of changes so that the state of the pane can
     * be updated appropriately.
     */
    private class InternalPropertyChangeHandler extends PropertyChangeHandler {
        
        /**
         * @see     oracle.toplink.tsceditor.ui.event.PropertyChangeHandler#execute()
         */
        public void execute() throws Exception {
                
            // Ignores property changes raised while this page is writing or repopulating.
            if (populating) {
                return;
            }
                
            String propertyName = getPropertyChangeEvent().getPropertyName();
                
            // Sequencing Policy - User's changes
            if (propertyName == "SequencingType") {
	    		updateEnableStates();
    			populateSequencingType();
            }
            else if (propertyName == "platformName") {
				updateEnableStates();
            }
            else if (propertyName == "preallocationSize") {
            	populateSequencingSize();
            }
            else if (propertyName == "SequencingTable") {
                // When the policy's table changes, the fields listener moves from the old table to
                // the new one, so the field lists follow only the current table. Either value may
                // be null when no table was or is selected.
                MWTable oldTable = (MWTable) getPropertyChangeEvent().getOldValue();
                MWTable newTable = (MWTable) getPropertyChangeEvent().getNewValue();
                populateSequencingTableName();
                populateSequencingTableCounterField();
                populateSequencingTableNameField();
                
                if (oldTable != null) {
                    oldTable.removeCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, ProjectPropertiesSequencingPage.this);
                }
                
                if (newTable != null) {
                    newTable.addCollectionChangeListener(MWTable.DATABASE_FIELDS_PROPERTY, ProjectPropertiesSequencingPage.this);
                }
            }
            else if (propertyName == "SequencingNameField") {
            	populateSequencingTableNameField();
            }
            else if (propertyName == "SequencingCounterField") {
            	populateSequencingTableCounterField();
            }
                
            // Project's changes
            else if (propertyName == "databaseConnection") {
		        populate();
			}
        }    
    }
}
