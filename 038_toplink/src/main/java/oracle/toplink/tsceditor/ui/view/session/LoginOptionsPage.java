/*
 * Builds a properties page of tri-state combo boxes that edit the options of the Login owned by
 * the edited Session or ConnectionPool. Each box is placed with its label in one of three titled
 * sections and bound to the login through getter and setter names. It is also stored in a table
 * under its resource key, and property-change names from the login are matched against that same
 * key. Populate and unpopulate go through every stored box while a populating flag is set, and the
 * action and property handlers check that flag so they ignore the page's own updates. Two boxes
 * depend on others: statement caching follows parameter binding, and JDBC 2.0 batch writing is
 * enabled only while batch writing is true.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.ConnectionPool;
import oracle.toplink.tsceditor.model.session.Login;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent;
import oracle.toplink.tsceditor.ui.utility.widget.TriStateComboBox;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.TitledLabel;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;

public class LoginOptionsPage extends AbstractPropertiesPage {
    /**
     * Maps each combo box's resource key to the box. It is created in initialize and filled by
     * addTriStateComboBox, then read by populate, unpopulate, setEditableObject, the width
     * calculation and the change handlers.
     */
    private Hashtable components;
    /**
     * Pixel width of the widest label text. It is set at the end of initializeLayout and read by
     * every Label, so the combo column lines up across all sections.
     */
    private int maximumWidth;
    /**
     * Built lazily so that installListeners and uninstallListeners hand the login the same
     * instance to add and remove.
     */
    private PropertyChangeListener propertyChangeListener;

    /**
     * Fills the section at page rows yPos and yPos+1; i numbers rows inside the section's own
     * grid, starting at 0.
     */
    protected void addAdvancedOptionsPanel(int yPos) {
        JPanel panel = addTitledPanel(yPos, "advancedOptions");

        int i = 0;

        addTriStateComboBox(panel,
                            i++,
                            "login.shouldForceFieldNamesToUppercaseState",
                            "getShouldForceFieldNamesToUppercaseState", 
                            "setShouldForceFieldNamesToUppercaseState",
                            "shouldForceFieldNamesToUpperCase");
                
        addTriStateComboBox(panel,
                            i++,
                            "login.shouldOptimizeDataConversionState",
                            "getShouldOptimizeDataConversionState", 
                            "setShouldOptimizeDataConversionState",
                            "shouldOptimizeDataConversion");
                
        addTriStateComboBox(panel,
                            i++,
                            "login.shouldTrimStringsState",
                            "getShouldTrimStringsState", 
                            "setShouldTrimStringsState",
                            "shouldTrimStrings");
    }

    /**
     * Fills the parameterized SQL section at page rows 0 and 1. The listener is attached only
     * after both boxes exist, because its handler also looks up the caching box.
     */
    protected void addTopChoices() {
        JPanel panel = addTitledPanel(0, "parameterizedSQL");

        addTriStateComboBox(panel,
                            0,
                            "login.shouldBindAllParametersState",
                            "getShouldBindAllParametersState",
                            "setShouldBindAllParametersState",
                            "shouldBindAllParameters");

         addTriStateComboBox(panel,
                             1, 
                            "login.shouldCacheAllStatementsState",
                            "getShouldCacheAllStatementsState",
                            "setShouldCacheAllStatementsState",
                            "shouldCacheAllStatements");

        TriStateComboBox bindAllParametersComboBox = 
            (TriStateComboBox)getComponent("login.shouldBindAllParametersState");
        bindAllParametersComboBox.addActionListener(new BindAllParametersAction());
    }

    /**
     * Adds a title label at row yPos and a panel below it at yPos+1, so each section uses two grid
     * rows. It returns the panel that the rows of boxes go into.
     */
    protected JPanel addTitledPanel(int yPos, 
                          String key)
    {
        GridBagConstraints constraints;
        constraints = new GridBagConstraints();
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        JComponent container = getComponent();

        TitledLabel topTitle = new TitledLabel();
        topTitle.setText(resourceBundle.getString(key));
        constraints.gridx = 0;
        constraints.gridy = yPos;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = constraints.CENTER;
        constraints.fill = constraints.HORIZONTAL;
        // Only the first section sits flush with the top; for example yPos 2 gives a 10-pixel gap
        // above that section's title.
        constraints.insets = new Insets(yPos == 0 ? 0 : 10, 0, 0, 0);
        container.add(topTitle, constraints);

		AccessibleTitledPanel panel = new AccessibleTitledPanel();
        constraints.gridx = 0;
        constraints.gridy = yPos + 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.anchor = constraints.CENTER;
        constraints.fill = constraints.HORIZONTAL;
        // Indents the section's contents 10 pixels to the right of its title.
        constraints.insets = new Insets(0, 10, 0, 0);
        container.add(panel, constraints);
		panel.setTitle(topTitle);
		
        return panel;
    }

    /**
     * Adds one row: a label in column 0 and a combo box in column 1 that takes all extra width.
     * name is the resource key for the label text and mnemonic, the box's name, and its key in the
     * components table. A repeated name would replace the earlier box in the table while both stay
     * on screen.
     */
    protected void addTriStateComboBox(JComponent container, 
                                       int row, 
                                       String name, 
                                       String getMethodName,
                                       String setMethodName, 
                                       String topLinkMethodName) {
        GridBagConstraints constraints = new GridBagConstraints();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        
        // Uses the inner Label class, whose preferred width comes from maximumWidth rather than
        // its own text.
        Label nameLabel = new Label();
        nameLabel.setText(resourceBundle.getString(name));
        
        nameLabel.setDisplayedMnemonic(resourceBundle.getMnemonic(name));
        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = constraints.WEST;
        constraints.fill = constraints.NONE;
        constraints.insets = new Insets(5, 0, 0, 0);
        container.add(nameLabel, constraints);
        
        TriStateComboBox dataField = new TriStateComboBox(this);
        dataField.setName(name);    
        dataField.setGetMethodName(getMethodName);
        dataField.setSetMethodName(setMethodName);
        dataField.setTopLinkObjectMethodName(topLinkMethodName);
        constraints.gridx = 1;
        constraints.gridy = row;        
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = constraints.HORIZONTAL;
        constraints.anchor = constraints.CENTER;        
        constraints.insets = new Insets(5, 5, 0, 0);        
        container.add(dataField, constraints);
        // Links the label to the box, so the label's mnemonic moves focus to the box.
        nameLabel.setLabelFor(dataField);        

        // Registration is what lets populate, the change handlers and the width calculation find
        // this box.
        getComponents().put(name, dataField);
    }

    /**
     * Fills the "use" section at page rows 2 and 3, with eight boxes at rows 0 to 7 of its own
     * grid.
     */
    protected void addUsePanel(int yPos) {
        JPanel panel = addTitledPanel(yPos, "use");

        int i = 0;

        addTriStateComboBox(panel,
                            i++,
                            "login.usesByteArrayBindingState",
                            "getUsesByteArrayBindingState", 
                            "setUsesByteArrayBindingState",
                            "shouldUseByteArrayBinding");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesStringBinding",
                            "getUsesStringBindingState", 
                            "setUsesStringBindingState",
                            "shouldUseStringBinding");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesStreamsForBindingState",
                            "getUsesStreamsForBindingState", 
                            "setUsesStreamsForBindingState",
                            "shouldUseStreamsForBinding");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesNativeSqlState",
                            "getUsesNativeSQLState", 
                            "setUsesNativeSQLState",
                            "shouldUseNativeSQL");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesBatchWritingState",
                            "getUsesBatchWritingState", 
                            "setUsesBatchWritingState",
                            "shouldUseBatchWriting");
        // This listener is attached right after the batch-writing box is stored; the JDBC 2.0 box
        // added next is the one whose enabled state it controls.
        TriStateComboBox usesBatchWritingComboBox = 
            (TriStateComboBox)getComponent("login.usesBatchWritingState");
        usesBatchWritingComboBox.addActionListener(new UsesBatchWritingAction());

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesJdbc20BatchWritingState",
                            "getUsesJDBC20BatchWritingState", 
                            "setUsesJDBC20BatchWritingState",
                            "shouldUseJDBCBatchWriting");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesExternalConnectionPoolState",
                            "getUsesExternalConnectionPoolState", 
                            "setUsesExternalConnectionPoolState",
                            "shouldUseExternalConnectionPooling");

        addTriStateComboBox(panel, 
                            i++,
                            "login.usesExternalTransactionControllerState",
                            "getUsesExternalTransactionControllerState", 
                            "setUsesExternalTransactionControllerState",
                            "shouldUseExternalTransactionController");
    }

    /**
     * Reuses one label for every measurement: it sets the key's text and returns the resulting
     * preferred width.
     */
    private int calculateLabelWidth(JLabel label, String key) {
        ResourceBundle resourceBundle = Resources.getResourceBundle();

        label.setText(resourceBundle.getString(key));
        Dimension dim = label.getPreferredSize();
        return dim.width;
    }
    
    /**
     * Table keys are the same resource keys used for label text, so the result is the widest label
     * width; an empty table gives 0.
     */
    private int calculateMaximumWidth() {
        JLabel label = new JLabel();
        
        int maxWidth = 0;
        
        Enumeration keys = getComponents().keys();
        while (keys.hasMoreElements()) {
            String key = (String)keys.nextElement();
            maxWidth = Math.max(maxWidth, calculateLabelWidth(label, key));
        }
        
        return maxWidth;
    }
    
    /**
     * Returns null for a key with no box; PagePropertyChangeHandler relies on this for properties
     * that have no box on this page.
     */
    protected AbstractComponent getComponent(String path)
    {
        return (AbstractComponent)getComponents().get(path);
    }

    private Hashtable getComponents() {
        return components;
    }

    /**
     * A null object gives null, and a Session supplies its own login. Any other object is cast to
     * ConnectionPool, so an object of another type fails the cast.
     */
    protected Login getLogin() {
        Object object = getEditableObject().getObject();
        
        if (object == null) {
            return null;
        }

        if (object instanceof Session) {
            return ((Session)object).getLogin();
        }

        return ((ConnectionPool)object).getLogin();
    }
    
    private int getMaximumWidth() {
        return maximumWidth;
    }
    
    protected PropertyChangeListener getPropertyChangeListener() {
        if (propertyChangeListener == null) {
            propertyChangeListener = new PagePropertyChangeHandler();
        }
        
        return propertyChangeListener;
    }

    /**
     * The table must exist before initializeLayout adds boxes. The name "login.options" is the one
     * LoginPage uses in addPage.
     */
    protected void initialize() {
        super.initialize();
        
        components = new Hashtable();
        
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        setTabName(resourceBundle.getString("login.options"));
        setTopicID("session.login.options");
        setName("login.options");
    }

    /**
     * Sections take page rows 0-1, 2-3 and 4-5. The blank panel at row 6 has vertical weight 1, so
     * it takes all leftover height and keeps the sections at the top.
     */
    protected void initializeLayout()
    {
        super.initializeLayout();

        JComponent panel = getComponent();

        addTopChoices();
        addUsePanel(2);
        addAdvancedOptionsPanel(4);

        GridBagConstraints constraints = new GridBagConstraints();
        JPanel blankPanel = new JPanel();
        constraints.gridx = 0;
        constraints.gridy = 6;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 2.0D;
        constraints.weighty = 1.0D;
        constraints.fill = constraints.BOTH;
        constraints.anchor = constraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        panel.add(blankPanel, constraints);

        // Computed last, once every box is stored. Labels cache their preferred size on first
        // query, so this value must be set before layout asks them for it.
        maximumWidth = calculateMaximumWidth();
    }

    /**
     * Expects getLogin to return a login here, as no null check is made before adding the
     * listener.
     */
    public void installListeners()
    {
        super.installListeners();

        getLogin().addPropertyChangeListener(getPropertyChangeListener());
    }

    /**
     * The flag is held during the loop, so actions fired by boxes taking their values return
     * early. The dependent boxes are updated after the loop because they read the binding and
     * batch-writing selections.
     */
    public void populate()
    {
        super.populate();
        
        setPopulating(true);

        Iterator iter = getComponents().values().iterator();
        while (iter.hasNext()) {
            AbstractComponent component = (AbstractComponent)iter.next();
            component.populate();
        }
        
        updateCacheAllStatementsComboBox();
        updateJDBC20BatchWritingComboBoxEnabledState();

        setPopulating(false);
    }

    /**
     * Points every stored box at the new login, which is null when the editable object holds
     * nothing.
     */
    public void setEditableObject(EditableObject object)
    {
        super.setEditableObject(object);

        Login login = getLogin();

        Iterator iter = getComponents().values().iterator();
        while (iter.hasNext()) {
            AbstractComponent component = (AbstractComponent)iter.next();
            component.setModelObject(login);
        }
    }

    /**
     * Skips removal when no login is present, so it works after the edited object has been
     * cleared.
     */
    public void uninstallListeners()
    {
        super.uninstallListeners();

        Login login = getLogin();
        if (login != null) {
            login.removePropertyChangeListener(getPropertyChangeListener());
        }
    }

    /**
     * Holds the populating flag while each box unpopulates, so the action handlers ignore the
     * resulting selection changes.
     */
    public void unpopulate()
    {
        super.unpopulate();
        
        setPopulating(true);

        Iterator iter = getComponents().values().iterator();
        while (iter.hasNext()) {
            AbstractComponent component = (AbstractComponent)iter.next();
            component.unpopulate();
        }
        
        setPopulating(false);
    }
    
    /**
     * Makes the caching box follow the binding box. For example, if binding changes from UNDEFINED
     * to TRUE, the disabled caching box is enabled, set to UNDEFINED and then populated.
     */
    private void updateCacheAllStatementsComboBox() {
        TriStateComboBox bindAllParametersComboBox = 
            (TriStateComboBox)getComponent("login.shouldBindAllParametersState");
        TriStateComboBox cacheAllStatementsComboBox = 
            (TriStateComboBox)getComponent("login.shouldCacheAllStatementsState");
                
        TriStateBoolean selectedItem = (TriStateBoolean)bindAllParametersComboBox.getSelectedItem();
        
        // With binding undefined, caching is disabled and its selection cleared with index -1.
        if (selectedItem == TriStateBoolean.UNDEFINED) {
            cacheAllStatementsComboBox.setEnabled(false);
            cacheAllStatementsComboBox.setSelectedIndex(-1);
        } else {
            // The caching box is reset to UNDEFINED only when it goes from disabled to enabled; if
            // it is already enabled, its current selection is kept.
            if (!cacheAllStatementsComboBox.isEnabled()) {
                cacheAllStatementsComboBox.setEnabled(true);
                cacheAllStatementsComboBox.setSelectedItem(TriStateBoolean.UNDEFINED);
            }
        }
        
        // Runs in both branches, after the enabled state and selection have been adjusted.
        cacheAllStatementsComboBox.populate();
    }
    
    /**
     * Enables the JDBC 2.0 box only when batch writing is selected as true; FALSE and UNDEFINED
     * disable it. The JDBC 2.0 box's own selection is left unchanged.
     */
    private void updateJDBC20BatchWritingComboBoxEnabledState() {
        TriStateComboBox usesBatchWritingComboBox = 
            (TriStateComboBox)getComponent("login.usesBatchWritingState");
        TriStateComboBox jdbc20BatchWritingComboBox = 
            (TriStateComboBox)getComponent("login.usesJdbc20BatchWritingState");
                
        TriStateBoolean usesBatchWriting = (TriStateBoolean)usesBatchWritingComboBox.getSelectedItem();
        
        jdbc20BatchWritingComboBox.setEnabled(usesBatchWriting.isTrue());
    }

    /**
     * Fires when the binding box's action fires and does nothing while populating. It holds the
     * flag during the update, so events raised by changing the caching box are ignored.
     */
    protected class BindAllParametersAction extends ActionHandler {
        public void execute() throws Exception {
            if (isPopulating()) {
                return;
            }
            
            setPopulating(true);
            try {
                updateCacheAllStatementsComboBox();
            } finally {
                setPopulating(false);
            }
        }
    }
    
    /**
     * The width is forced to maximumWidth and the height keeps the standard label value. Both are
     * cached on the first call, so later text changes do not resize the label.
     */
    protected class Label extends JLabel
	{
        private Dimension preferredSize;

        public Dimension getPreferredSize()
		{		
            if (preferredSize == null) {
                preferredSize = super.getPreferredSize();
                preferredSize.width = getMaximumWidth();
            }
            return preferredSize;            
        }
	}
	
    /**
     * Handles property changes from the login; the event's property name is also the key of the
     * matching box.
     */
    protected class PagePropertyChangeHandler extends PropertyChangeHandler
	{
        public void execute() {
            PropertyChangeEvent propertyChangeEvent = getPropertyChangeEvent();
            String propertyName = propertyChangeEvent.getPropertyName();

            // Special case: the JDBC 2.0 batch writing enabled state is refreshed even while populating
            if (propertyName == "login.usesBatchWritingState") {
                // Refreshes the batch-writing box from the model before its selection is read to
                // set the JDBC 2.0 box's enabled state.
                getComponent(propertyName).populate();
                updateJDBC20BatchWritingComboBoxEnabledState();
            }
	        
	        // All other changes are ignored while populating, so updates the page makes itself do
	        // not loop back through this handler.
	        if (isPopulating()) {
	            return;
	        }
	        
	        setPopulating(true);

	        try {
	            // Null when the changed property has no box on this page.
	            AbstractComponent component = getComponent(propertyName);

	            if (component != null) {
	                component.populate();
	            }

                // Once the binding box has been refreshed, the caching box is brought in line with
                // it.
                if (propertyName == "login.shouldBindAllParametersState") {
                    updateCacheAllStatementsComboBox();
                }
	        } finally {
                setPopulating(false);
            }
        }
	}

    /**
     * Unlike BindAllParametersAction, this does not set the populating flag, because it only
     * changes whether the JDBC 2.0 box is enabled.
     */
    protected class UsesBatchWritingAction extends ActionHandler {
        public void execute() throws Exception {
            if (isPopulating()) {
                return;
            }
            
            updateJDBC20BatchWritingComboBoxEnabledState();
        }
    }
}
