package oracle.toplink.tsceditor.ui.view.session;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Iterator;

import javax.swing.JComponent;
import javax.swing.JLabel;

import oracle.toplink.tsceditor.model.EditableObject;
import oracle.toplink.tsceditor.model.session.LoggingOptions;
import oracle.toplink.tsceditor.model.session.Session;
import oracle.toplink.tsceditor.ui.event.PropertyChangeHandler;
import oracle.toplink.tsceditor.ui.utility.widget.AbstractComponent;
import oracle.toplink.tsceditor.ui.utility.widget.TriStateComboBox;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.AccessibleTitledPanel;
import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.border.BorderConstants;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;

/**
 * <p><b>Purpose</b>: Provide the logging options editor for session logging.<p>
 * 
 * <p><b>Responsibilities</b>:<ul>
 * <li> Define the components for each logging option.
 * <li> Delegate editing logging options to components.
 * <li> Initialize the layout of the page.
 * <li> Enable and disable logging option components.
 * </ul>
 */
public class SessionLoggingPage extends AbstractPropertiesPage {

	/** The logging option components keyed by name */
	private Hashtable components;

	/** Edits the enable logging state of the session */
	private TriStateComboBox enableLoggingComboBox;

	/** Log messages and print messages option panel */
	private AccessibleTitledPanel logAndPrintPanel;

	/** Listens to property changes from logging options */
	private PropertyChangeListener loggingOptionsPropertyChangeListener;

	/** Listens to property changes from the page */
	private PropertyChangeListener propertyChangeListener;
    
    /** listens for changes to LogExceptions property of the logging options */
    private PropertyChangeListener logExceptionPropertyChangeListener;

	/**
	 * Create a new logging properties page.
	 */
	public SessionLoggingPage() {
		super();
	}

  /**
   * Add a label and a tri-state combo box for one logging option
   * to the given container and track the combo box by name.
   * 
   * @param container
   * @param index
   * @param name
   * @param getMethodName
   * @param setMethodName
   * @param topLinkMethodName
   */
  protected void addTriStateComboBox(
    JComponent container,
    int index,
    String name,
    String getMethodName,
    String setMethodName,
    String topLinkMethodName) {
    GridBagConstraints constraints = new GridBagConstraints();
    ResourceBundle resourceBundle = Resources.getResourceBundle();

    JLabel label = new JLabel();
    label.setText(resourceBundle.getString(name));
    label.setDisplayedMnemonic(resourceBundle.getMnemonic(name));

    constraints.gridx = 0;
    constraints.gridy = index;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 0;
    constraints.weighty = 0;
    constraints.anchor = GridBagConstraints.LINE_START;
    constraints.fill = GridBagConstraints.NONE;
    // Column 0 keeps the label at its natural width. The combo box in column 1 takes all extra
    // horizontal space (weightx 1).
    constraints.insets = new Insets(5, 0, 0, 0);
    container.add(label, constraints);

    TriStateComboBox comboBox = new TriStateComboBox(this);
    comboBox.setName(name);
    comboBox.setGetMethodName(getMethodName);
    comboBox.setSetMethodName(setMethodName);
    comboBox.setTopLinkObjectMethodName(topLinkMethodName);

    constraints.gridx = 1;
    constraints.gridy = index;
    constraints.gridwidth = 1;
    constraints.gridheight = 1;
    constraints.weightx = 1;
    constraints.weighty = 0;
    constraints.fill = GridBagConstraints.HORIZONTAL;
    constraints.anchor = GridBagConstraints.CENTER;
    constraints.insets = new Insets(5, 5, 0, 0);
    container.add(comboBox, constraints);

    label.setLabelFor(comboBox);

    // Track the components.
    getComponents().put(name, comboBox);
  }

	/**
	 * Creates the ui that is used to edit logging option settings.
	 */
    protected AccessibleTitledPanel createLogAndPrintPanel() {

		int index = 0;
        AccessibleTitledPanel panel = new AccessibleTitledPanel();

		// Logging options group properties
        addTriStateComboBox(panel, index++,
	    	"loggingOptions.logDebug", "getLogDebugState", "setLogDebugState", "shouldLogDebug");
      addTriStateComboBox(panel, index++,
		"loggingOptions.logExceptions", "getLogExceptionsState", "setLogExceptionsState", "shouldLogExceptions");
    addTriStateComboBox(panel, index++,
      "loggingOptions.logExceptionStackTrace", "getLogExceptionStackTraceState", "setLogExceptionStackTraceState", "shouldLogExceptionStackTrace");
      addTriStateComboBox(panel, index++,
		  "loggingOptions.printConnection", "getPrintConnectionState", "setPrintConnectionState", "shouldPrintConnection");
      addTriStateComboBox(panel, index++,
		  "loggingOptions.printDate", "getPrintDateState", "setPrintDateState", "shouldPrintDate");
      addTriStateComboBox(panel, index++,
		  "loggingOptions.printSession", "getPrintSessionState", "setPrintSessionState", "shouldPrintSession");
      addTriStateComboBox(panel, index++,
		  "loggingOptions.printThread", "getPrintThreadState", "setPrintThreadState", "shouldPrintThread");

		return panel;

	}

	protected AbstractComponent getComponent(String key) {
		return (AbstractComponent)getComponents().get(key);
	}

	/**
	 * Return the logging option components keyed by name.
	 */
	private Hashtable getComponents() {
		return components;
	}

	/**
	 * Return the enable logging combo box.
	 */
	protected TriStateComboBox getEnableLoggingComboBox() {
		return enableLoggingComboBox;
	}

	/**
	 * Return the log and print panel.
	 */
    protected AccessibleTitledPanel getLogAndPrintPanel() {
		return logAndPrintPanel;
	}

	/**
	 * Return the property change listener for the log options.
	 */
    protected PropertyChangeListener getLoggingOptionsPropertyChangeListener() {
		if (loggingOptionsPropertyChangeListener == null) {
			loggingOptionsPropertyChangeListener = new LoggingOptionsPropertyChangeHandler();
		}
		return loggingOptionsPropertyChangeListener;
	}

	/**
	 * Return the property change listener for the page.
	 */
	protected PropertyChangeListener getPropertyChangeListener() {
		if (propertyChangeListener == null) {
			propertyChangeListener = new PagePropertyChangeHandler();
		}
		return propertyChangeListener;
	}

  /**
   * Return the property change listener that listens to LogExceptions 
   * property of Loggingoptions class.
   */
  protected PropertyChangeListener getLogExceptionPropertyChangeListener() {
    if (logExceptionPropertyChangeListener == null) {
      logExceptionPropertyChangeListener = new LogExceptionPropertyChangeHandler();    
    }
    return logExceptionPropertyChangeListener;
  }  
	/**
	 * Return the session associated with the page.
	 */
	protected Session getSession() {
		// Requires an editable object to be set; callers reach this only after
		// setEditableObject().
		return (Session)getEditableObject().getObject();
	}

	/**
	 * Initialize the state of the page.
	 */
	protected void initialize() {
		super.initialize();
		// getComponents() does not create the map lazily, so it must exist before
		// createLogAndPrintPanel() registers the option boxes.
		components = new Hashtable();
		setName("session.logging");
		setTabName(Resources.getResourceBundle().getString("session.logging"));
		setTopicID("session.logging");
		getIconResource().setSmallIcon(IconLibrary.getIconLibrary().getIcon("logging"));
	}

	/**
	 * Initialize the layout of the page.
	 */
	protected void initializeLayout() {
		super.initializeLayout();

		// Get the required resources.
		ResourceBundle resourceBundle = Resources.getResourceBundle();

		// Initialize some layout constraints.
		GridBagConstraints constraints = new GridBagConstraints();

		// Get the main component.
		JComponent panel = getComponent();

		// Add the enable logging label
		JLabel enableLoggingLabel = new JLabel();
		enableLoggingLabel.setText(resourceBundle.getString("enableLogging"));
		enableLoggingLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("enableLogging"));

		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(enableLoggingLabel, constraints);

		// Add the enable logging combo box
		enableLoggingComboBox = new TriStateComboBox(this);
		enableLoggingComboBox.setGetMethodName("getEnableLoggingState");
		enableLoggingComboBox.setSetMethodName("setEnableLoggingState");
		enableLoggingComboBox.setName("session.enableLogging");
		enableLoggingComboBox.setNeedinessStateKey("session.enableLogging");
		enableLoggingComboBox.setTopLinkObjectMethodName("shouldLogMessages");

		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.CENTER;
		constraints.insets = new Insets(0, 0, 0, 0);
		panel.add(enableLoggingComboBox, constraints);

		enableLoggingLabel.setLabelFor(enableLoggingComboBox);

		// Add the log and print panel
		logAndPrintPanel = createLogAndPrintPanel();
		// The enable logging combo box serves as the title of the option panel.
		logAndPrintPanel.setTitle(enableLoggingComboBox);
		logAndPrintPanel.setBorder(BorderConstants.NO_BORDER);

		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 2;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 1;
		constraints.anchor = GridBagConstraints.FIRST_LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		// A left inset of 10 pixels indents the option rows under the enable logging row. weighty
		// 1 gives this row all extra vertical space, keeping the options at the top.
		constraints.insets = new Insets(5, 10, 0, 0);
		panel.add(logAndPrintPanel, constraints);

	}

	/**
	 * Install the listeners used by this page.  This method is called
	 * when the page is visible and should be monitoring changes to the
	 * TopLink object. This method also connects the listeners to the
	 * user interface.
	 */
	public void installListeners() {
		super.installListeners();
		Session session = getSession();
		session.addPropertyChangeListener(getPropertyChangeListener());
		// Logging option listeners are attached only when the session uses logging options.
		// uninstallListeners() tests the same condition, so add and remove stay paired.
		if (session.useLoggingOptions()) {  
			LoggingOptions loggingOptions = session.getLoggingOptions();
			loggingOptions.addPropertyChangeListener(getLoggingOptionsPropertyChangeListener());
      // Registered on the specific property, in addition to the catch-all listener above, so a
      // logExceptions change reaches both handlers.
      loggingOptions.addPropertyChangeListener("loggingOptions.logExceptions", getLogExceptionPropertyChangeListener());
		}
	}

	/**
	 * Populate the user interface with values from the TopLink object.
	 */
	public void populate() {
		super.populate();
		// While populating, handlers that check isPopulating() ignore the events raised by
		// setSelectedItem() and by the option components.
		setPopulating(true);
		Session session = getSession();
		getEnableLoggingComboBox().setModelObject(session);
		getEnableLoggingComboBox().setSelectedItem(session.getEnableLoggingState());
		updateLoggingOptionsPanel();
		setPopulating(false);
	}

	/**
	 * Populate the logging options panel by broadcasting the populate
	 * to each of the option components.
	 */
	private void populateLoggingOptionsPanel() {
		Iterator iter = getComponents().values().iterator();
		while (iter.hasNext()) {
			AbstractComponent component = (AbstractComponent)iter.next();
			component.populate();
		}
    // Must run after the loop, because it reads the logExceptions combo box's selected item, which
    // is only current once that box has been populated.
    updateLogExceptionStackTraceComboBoxEnabledState();
	}

	/**
	 * Set the components to edit the specified logging options.
	 */
	private void setLoggingOptions(LoggingOptions loggingOptions) {
		Iterator iter = getComponents().values().iterator();
		while (iter.hasNext()) {
			AbstractComponent component = (AbstractComponent)iter.next();
			component.setModelObject(loggingOptions);
		}
	}

	/**
	 * Set the editable object associated with the page.
	 */
	public void setEditableObject(EditableObject editableObject) {
		super.setEditableObject(editableObject);
		// A null editable object unbinds every option component by giving it a null model.
		Session session = editableObject != null ? getSession() : null;
		LoggingOptions loggingOptions = session != null ? session.getLoggingOptions() : null;
		setLoggingOptions(loggingOptions);
	}

	/**
	 * Uninstall the listeners used by this page.  This method is called
	 * when the page is not visible. This method also disconnects the
	 * listeners to the user interface.
	 */
	public void uninstallListeners() {
		super.uninstallListeners();
		Session session = getSession();
		session.removePropertyChangeListener(getPropertyChangeListener());
		if (session.useLoggingOptions()) {
			LoggingOptions loggingOptions = session.getLoggingOptions();
			loggingOptions.removePropertyChangeListener(getLoggingOptionsPropertyChangeListener());
      loggingOptions.removePropertyChangeListener("loggingOptions.logExceptions", getLogExceptionPropertyChangeListener());  
    }
	}

	/**
	 * Remove any references to components within this page.
	 */
	public void unpopulate() {
		super.unpopulate();
		setPopulating(true);
		getEnableLoggingComboBox().setModelObject(null);
		unpopulateLoggingOptionsPanel();
		setPopulating(false);
	}

	/**
	 * Unpopulate the logging options panel by broadcasting the unpopulate
	 * to each of the option components.
	 */
	private void unpopulateLoggingOptionsPanel() {
		Iterator iter = getComponents().values().iterator();
		while (iter.hasNext()) {
			AbstractComponent component = (AbstractComponent)iter.next();
			component.unpopulate();
		}
	}

    /**
     * This method enables or disables the logExceptionStackTrace dropdown box
     * depending on the value of LogException property of logging Options
     */
    private void updateLogExceptionStackTraceComboBoxEnabledState() {
      TriStateComboBox logExceptionsComboBox =
        (TriStateComboBox)getComponent("loggingOptions.logExceptions");

      TriStateComboBox logExceptionStackTraceComboBox =
        (TriStateComboBox)getComponent("loggingOptions.logExceptionStackTrace");

      TriStateBoolean value = (TriStateBoolean)logExceptionsComboBox.getSelectedItem();

      // enable logExceptionStackTraceCombox only if logException value is true
      logExceptionStackTraceComboBox.setEnabled(value.isTrue());    
    }


	/**
	 * This method enables the panel with the log and print option combo boxes.
	 * It also populates/unpopulates the panel as appropriate.
	 */
	private void updateLoggingOptionsPanel() {
		TriStateBoolean value = (TriStateBoolean)getEnableLoggingComboBox().getSelectedItem();
		// Only TRUE enables the log and print panel and repopulates it. FALSE or UNDEFINED
		// disables every child and unpopulates the option components.
		boolean selected = value.isTrue();
		SwingUtility.setEverythingEnabled(getLogAndPrintPanel(), selected);
		if (selected) {
			populateLoggingOptionsPanel();
		}
		else {
			unpopulateLoggingOptionsPanel();
		}
	}

    /**
     * Listens and responds to changes of the logExceptions property of the
     * LoggingOptions object by updating the enabled state of the
     * logExceptionStackTrace option and resetting it to UNDEFINED.
     */
    protected class LogExceptionPropertyChangeHandler extends PropertyChangeHandler {
        public void execute() throws Exception {
          // enable or disable the stack trace option
          updateLogExceptionStackTraceComboBoxEnabledState();
          
          // grab the combo box for logExceptionStackTrace
          TriStateComboBox logExceptionStackTraceComboBox =
            (TriStateComboBox)getComponent("loggingOptions.logExceptionStackTrace");
          
          // select undefined for stack trace option.
          logExceptionStackTraceComboBox.setSelectedItem(TriStateBoolean.UNDEFINED);
        }
    }

	/**
	 * Listens and responds to changes in LoggingOptions object.
	 */
	protected class LoggingOptionsPropertyChangeHandler extends PropertyChangeHandler {
		public void execute() throws Exception {
			if (isPopulating()) {
				return;
			}
			try {
				setPopulating(true);
				PropertyChangeEvent e = getPropertyChangeEvent();
				String propertyName = e.getPropertyName();
				// The event's property name is used as the component key, so only properties that
				// have a combo box under the same name are refreshed; other events are ignored.
				// The populating flag stops that populate() from feeding back into this handler,
				// and the finally block clears it even if populate() throws.
				AbstractComponent component = getComponent(propertyName);
				if (component != null) {
					component.populate();
				}
			}
			finally {
				setPopulating(false);
			}
		}
	}

	/**
	 * Listens and responds to changes in Session object.
	 */
	protected class PagePropertyChangeHandler extends PropertyChangeHandler {
		public void execute() throws Exception {
			if (isPopulating() && getPropertyChangeEvent().getPropertyName() == "session.enableLogging") {
				return;
			}
			try {
				PropertyChangeEvent e = getPropertyChangeEvent();
				String propertyName = e.getPropertyName();

				// Property enableLogging changed
				if (propertyName == "session.enableLogging") {
					// Only the enableLogging event is checked against isPopulating() (before the
					// try block), so a session change made while this page is populating is not
					// echoed back into the combo box.
					setPopulating(true);
					getEnableLoggingComboBox().setSelectedItem(e.getNewValue());
				}

				// Property LoggingOptions changed 
				else if (propertyName == "session.loggingOptions") {
					// Not guarded by isPopulating(). Both listeners move from the old
					// LoggingOptions to the new one so that edits to a replaced object no longer
					// reach this page. The components are then rebound, and the panel is refreshed
					// for the new object.
					setPopulating(true);
					LoggingOptions oldLoggingOptions = (LoggingOptions)e.getOldValue();
					LoggingOptions newLoggingOptions = (LoggingOptions)e.getNewValue();
					
					if (oldLoggingOptions != null) {
						oldLoggingOptions.removePropertyChangeListener(getLoggingOptionsPropertyChangeListener());
            oldLoggingOptions.removePropertyChangeListener("loggingOptions.logExceptions", getLogExceptionPropertyChangeListener());	
            setLoggingOptions(null);
					}
					if (newLoggingOptions != null) {
						newLoggingOptions.addPropertyChangeListener(getLoggingOptionsPropertyChangeListener());
            newLoggingOptions.addPropertyChangeListener("loggingOptions.logExceptions", getLogExceptionPropertyChangeListener());	
            setLoggingOptions(newLoggingOptions);
					}
					if (newLoggingOptions == null) {
						setLoggingOptions(null);
					}
					updateLoggingOptionsPanel();
				}
                } finally {
				setPopulating(false);
			}
		}
	}
}
