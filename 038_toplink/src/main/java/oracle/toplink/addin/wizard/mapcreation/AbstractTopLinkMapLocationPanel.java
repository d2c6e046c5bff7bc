package oracle.toplink.addin.wizard.mapcreation;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.DocumentListener;

import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.StringUtility;

/**
 * Panel to supply features of a new TopLink map, such as the database platform
 * (e.g., Oracle, Microsoft Access, etc), database connection and name.
 */
public abstract class AbstractTopLinkMapLocationPanel extends JPanel {
	// ************************** member variables ***************************
	
	/** String Field for the Name of TopLink Map. */
	protected OTextField tlMapNameTextField;
	
	/** {@link ListChooser} allowing selection of the database platform. */
	protected ListChooser databasePlatformChooser;
	
	/** The {@link ConnectionPanelUI } for the TopLink map. */
	protected ConnectionPanelUI connectionPanel;
	
	// ************************** constructors ******************************
	
	public AbstractTopLinkMapLocationPanel() {
		super();
		// This runs from the constructor, so the abstract build*Listener overrides are called
		// before the subclass's own field initializers run; they must not depend on subclass
		// fields.
		initializeLayout();
	}
	
	// ************************** initialization* ***************************
	
	/**
	 * Initializes the layout for the panel.
	 */
	protected void initializeLayout() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		// construct tlMapNameLabel
		JLabel tlMapNameLabel = new JLabel();
		tlMapNameLabel.setText(Resources.getResourceBundle().getString("topLinkMapWizard.location.tlMapNameLabel"));
		tlMapNameLabel.setDisplayedMnemonic(Resources.getResourceBundle().getMnemonic("topLinkMapWizard.location.tlMapNameLabel"));
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.LINE_START;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.insets = new Insets(0, 10, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 0;
		gbc.weighty = 0;
		this.add(tlMapNameLabel, gbc);

		// construct tlMapNameTextField
		tlMapNameTextField = new OTextField();
		// The listener comes from the abstract hook and is attached while the panel is still being
		// constructed.
		tlMapNameTextField.addDocumentListener(buildTlMapNameTextFieldDocumentListener());
		tlMapNameLabel.setLabelFor(tlMapNameTextField);
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 1;
		gbc.weighty = 0;
		this.add(tlMapNameTextField, gbc);

		// construct databasePlatformChooser
		databasePlatformChooser = buildDatabasePlatformListChooser();
		databasePlatformChooser.addActionListener(buildDatabasePlatformChooserActionListener());
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth = 2;;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 10, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 1;
		gbc.weighty = 0;
		this.add(databasePlatformChooser, gbc);

		// construct connectionPanel
		connectionPanel = new ConnectionPanelUI("CLASS_DATABASE");
		connectionPanel.setConnectionPrompt(Resources.getResourceBundle().getString("topLinkMapWizard.location.deploymentConnectionLabel"));
		// A blank entry at index 0 stands for "no connection chosen".
		connectionPanel.getConnCombo().insertItemAt("", 0); //$NON-NLS-1$ 
		connectionPanel.getConnCombo().addActionListener(buildConnectionPanelActionListener());		
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.PAGE_START;	
		gbc.gridheight = 1;
		gbc.gridwidth = 3;
		gbc.fill = GridBagConstraints.BOTH;
		gbc.insets = new Insets(0, 5, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 1;
		gbc.weighty = 1;
		this.add(connectionPanel, gbc);
	}

	private CellRendererAdapter createDatabasePlatformCellRendererAdapter() {
		return new CellRendererAdapter() {
			public void format(Object value) {
				// Only the exact value "Access" gets a longer display name; the stored item stays
				// "Access". Any other value is cast to String, so a non-String item would throw
				// ClassCastException.
				if ("Access".equals(value)) {
					format.text = "Microsoft Access";
				} else {
					format.text = (String) value;				
				}
			}
		};
	}
	
	/**
	 * Build the {@link ListChooser} allowing selection of the 
	 * database platform.
	 * 
	 * @return ListChooser allowing selection of the database platform
	 */
	private ListChooser buildDatabasePlatformListChooser() {
		ListChooser chooser = new ListChooser();
		chooser.setMaxComboBoxCount(Integer.MAX_VALUE);
		// The none-selection entry is labelled with the "default" resource text.
		chooser.setNoneSelectionString(Resources.getResourceBundle().getString("default"));			
		chooser.setNonExistingObjectAllowed(true);
		SwingUtility.updateTextAndMnemonic(
			Resources.getResourceBundle(),
			chooser, "topLinkMapWizard.location.dbPlatformLabel");
		chooser.setCellRendererAdapter(createDatabasePlatformCellRendererAdapter());

		// populate model
        TopLinkMappingsAddin.loadPlugins();
				
		// Plugins are loaded before the "database-platform" defaults are read. The entry must be
		// present, because a null map fails at values() below.
		Map databasePlatforms = (Map) UIDefaults.getUIDefaults().get("database-platform");

		// Only the map's values are listed; its keys are ignored, and duplicate values stay
		// duplicated.
		Vector databasePlatformNames = new Vector(databasePlatforms.values());
		// Vector.remove(Object) drops only the first "<default>" value.
		databasePlatformNames.remove("<default>");
		// The list is sorted with StringUtility's comparator before it is added, so the chooser
		// shows platforms in that order.
		Collections.sort(databasePlatformNames, StringUtility.getStringComparator());

		ListModel model = chooser.getModel();
		model.addAll(databasePlatformNames);

		return chooser;
	}


	// ************************** getters and setters *************************

	/**
	 * Return the name of the TopLink Map.
	 * 
	 * @return The String typed by the end user
	 */
	public String getTopLinkMapName() {
		// The name is trimmed, so a whitespace-only entry counts as empty.
		return tlMapNameTextField.getText().trim();
	}
	
	/**
	 * Gets the name of the database connection to be used by the 
	 * TopLink map.
	 * 
	 * @return the name of the Connnection the end user has selected.
	 */
	public String getDeploymentConnectionName() {
		return connectionPanel.getConnectionName();
	}
	
	/**
	 * Return the DatabasePlatform selected in the platformChooser as a 
	 * String.
	 *
	 */
	public String getPlatformName() {
		// The cast assumes every item is a String, since the model is filled from the map values.
		return (String) databasePlatformChooser.getSelectedItem();
	}
		
	// ************************** other methods ******************************

	/**
	 * Returns true if all needed inputFields have values in their 
	 * respective fields, else returns false.
	 * 
	 * @return boolean TRUE if data valid, FALSE otherwise.
	 */
	public boolean inputIsValid() {
		if(!topLinkMapNameIsValid()) {
			return false;
		}
		return true;
	}
	
	/**
	 * Return if the name the end user has entered for the TopLink Map is 
	 * valid or not.
	 * 
	 * @return boolean TRUE if data valid, FALSE otherwise.
	 */
	public boolean topLinkMapNameIsValid() { 
		// Validity is checked on the trimmed name, so "  " is invalid.
		return !StringUtility.isEmptyString(getTopLinkMapName());
	}

	public String getErrors() {
		// An empty string means no errors.
		String errorString = new String();
		// This tests the raw field text, while topLinkMapNameIsValid tests the trimmed text.
		if(StringUtility.isEmptyString(tlMapNameTextField.getText())) {
			errorString = errorString + "You must provide a name for the TopLink Map.";
		}
		return errorString;
	}

   /**
	* Return an <code>ActionListener</code> for the connection panel.
	* 
	* @return the appropriate <code>ActionListener</code>
	*/
	protected abstract ActionListener buildConnectionPanelActionListener();
   
   /**
	* Return an <code>ActionListener</code> for the databasePlatformChooser.
	* 
	* @return the appropriate <code>ActionListener</code>
	*/
	protected abstract ActionListener buildDatabasePlatformChooserActionListener();
   
   /**
	* Return a <code>DocumentListener</code> for the tlMapNameTextField.
	* 
	* @return the appropriate <code>DocumentListener</code>
	*/
	protected abstract DocumentListener buildTlMapNameTextFieldDocumentListener();

}
