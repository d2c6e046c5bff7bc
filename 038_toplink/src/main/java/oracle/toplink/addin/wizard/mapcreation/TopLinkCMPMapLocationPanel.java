package oracle.toplink.addin.wizard.mapcreation;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collections;
import java.util.Map;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.jdeveloper.cm.dt.wizard.ConnectionPanelUI;
import oracle.toplink.addin.TopLinkMappingsAddin;
import oracle.toplink.tsceditor.ui.UIDefaults;
import oracle.toplink.uitools.DocumentAdapter;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRendererAdapter;
import oracle.toplink.utility.StringUtility;

/**
 * Single-page panel for a CMP map that collects only a database platform and a connection. It
 * enables the owning dialog's OK button only while allRequiredFieldsHaveInput() is true.
 */
public class TopLinkCMPMapLocationPanel extends JPanel {
	
	// ******************************** Member Variables************************

	/** Maintain a reference to the owning <code>JEWTDialog</code>. */
	private JEWTDialog owningDialog;
	
	/** {@link ListChooser} allowing selection of the database platform. */
	private ListChooser databasePlatformChooser;

	/** The {@link ConnectionPanelUI } for the TopLink map. */
	private ConnectionPanelUI connectionPanel;
	
	// ******************************* Constructor 	***************************
	
	public TopLinkCMPMapLocationPanel() {
		super();
		// Listeners are attached here, before any owning dialog is set, which is why each listener
		// checks for null.
		initializeLayout();
	}
	
	// ******************************** Initialization **************************

	/**
	 * Initializes the layout for the panel.
	 */
	private void initializeLayout() {
		this.setLayout(new GridBagLayout());
		GridBagConstraints gbc = new GridBagConstraints();

		// construct databasePlatformChooser
		databasePlatformChooser = buildDatabasePlatformListChooser();
		// Any platform change re-evaluates whether OK may be enabled.
		databasePlatformChooser.addActionListener(buildDatabasePlatformChooserActionListener());
		gbc.gridx = 0;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth = 2;		;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.insets = new Insets(5, 10, 0, 0);
		gbc.ipadx = 0;
		gbc.ipady = 0;
		gbc.weightx = 1;
		gbc.weighty = 0;
		this.add(databasePlatformChooser, gbc);

		// construct connectionPanel
		connectionPanel = new ConnectionPanelUI("CLASS_DATABASE");
		connectionPanel.setConnectionPrompt(null);  // eliminate default string.
		connectionPanel.getConnCombo().insertItemAt("", 0); //$NON-NLS-1$ 
		// Every connection selection change, including setSelectedIndex in populate, fires this
		// listener.
		connectionPanel.getConnCombo().addActionListener(buildConnectionPanelActionListener());		
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.PAGE_START;
		gbc.gridheight = 1;
		gbc.gridwidth = 3 ;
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
				if ("Access".equals(value)) {
					format.text = "Microsoft Access";
				} else {
					format.text = (String) value;				
				}
			}
		};

	}

	private ListChooser buildDatabasePlatformListChooser() {
		ListChooser chooser = new ListChooser();
		chooser.setMaxComboBoxCount(Integer.MAX_VALUE);
		chooser.setNoneSelectionString(Resources.getResourceBundle().getString("default"));			
		chooser.setNonExistingObjectAllowed(true);
		SwingUtility.updateTextAndMnemonic(
			Resources.getResourceBundle(),
			chooser, "topLinkMapWizard.location.dbPlatformLabel");
		chooser.setCellRendererAdapter(createDatabasePlatformCellRendererAdapter());

		// populate model
        TopLinkMappingsAddin.loadPlugins();
		
		Map databasePlatforms = (Map) UIDefaults.getUIDefaults().get("database-platform");

		Vector databasePlatformNames = new Vector(databasePlatforms.values());
		databasePlatformNames.remove("<default>");
		Collections.sort(databasePlatformNames, StringUtility.getStringComparator());

		ListModel model = chooser.getModel();
		model.addAll(databasePlatformNames);

		return chooser;
	}

	// **************************** Getters ***********************************

	private boolean allRequiredFieldsHaveInput() {
		JComboBox combo = connectionPanel.getConnCombo();
		// The blank entry is inserted at construction, so a count of 0 only happens if the combo
		// is emptied later.
		if(combo.getItemCount() == 0) {
		    // no connections to choose from
		    return false;  
		}
		// This is an identity check; it matches the "" literal inserted at index 0 because string
		// literals are interned.
		if(combo.getSelectedItem() == "") {   //$NON-NLS-1$
		    // the blank entry is selected
			return false;		
		}
		// No platform selected keeps OK disabled.
		if(databasePlatformChooser.getSelectedItem() == null) {
			return false;	
		}
		return true;
		
	}

	/**
	 * Fill in reasonable default values for controls.
	 * 
	 * @param dataContext the context from which to retrieve the defaults
	 */
	public void populate(Context dataContext) {
		
		// Index 0 is the blank entry, so more than one item means a real connection exists and the
		// first one is chosen. Otherwise the blank stays selected.
		if (connectionPanel.getConnCombo().getItemCount() > 1) {
			connectionPanel.getConnCombo().setSelectedIndex(1);
		} else {
			connectionPanel.getConnCombo().setSelectedIndex(0);
		}
		
		// just default this to Oracle10g.
		databasePlatformChooser.setSelectedItem("Oracle10g");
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
		return (String) databasePlatformChooser.getSelectedItem();
	}

   
   // ******************************* Other Methods **************************
  
	/**
	 * Return an <code>ActionListener</code> for the connection panel.
	 * 
	 * @return the appropriate <code>ActionListener</code>
	 */
	private ActionListener buildConnectionPanelActionListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// check with owner if save is to be enabled or disabled
				if (getOwningDialog() != null) {
					// This is skipped while no dialog is set, for example during populate().
					getOwningDialog().setOKButtonEnabled(allRequiredFieldsHaveInput());
				}
			}
		};
	}


		
	/**
	 * Returns the owningDialog.
	 * 
	 * @return JEWTDialog The Dialog in which this panel is contained
	 */
	public JEWTDialog getOwningDialog() {
		return owningDialog;
	}

	/**
	 * Sets the owningDialog.
	 * 
	 * @param dlg The JDeveloper Dialog containing this Panel
	 */
	public void setOwningDialog(JEWTDialog dlg) {
		owningDialog = dlg;
	}	
	
	/**
	 * Get the default focus component.
	 * 
	 * @return Component The component to the default focus should be placed on when the dialog
	 * is shown.
	 */
	protected Component getDefaultFocusComponent() {
		 // Receives initial focus when the one-page dialog opens.
		 return databasePlatformChooser;
	 }

	public String getHelpId() {
		 // The wizard registers this topic id with the help system for this panel.
		 return "toplinkmap.location.dialog"; //$NON-NLS-1$
	 }
	
	/**
	* Return an <code>ActionListener</code> for the databasePlatformChooser.
	 * 
	 * @return the appropriate <code>ActionListener</code>
	 */
	private ActionListener buildDatabasePlatformChooserActionListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// check with owner if save is to be enabled or disabled
				if (getOwningDialog() != null) {
					getOwningDialog().setOKButtonEnabled(allRequiredFieldsHaveInput());
				}
			}
		};
	}

	/**
	* Return a <code>DocumentListener</code> for the tlMapNameTextField.
	 * 
	 * @return the appropriate <code>DocumentListener</code>
	 */
	private DocumentListener buildTlMapNameTextFieldDocumentListener() {
		return new DocumentAdapter() {
			public void documentChanged(DocumentEvent e) {
				// check with owner if save is to be enabled or disabled
				if (getOwningDialog() != null) {
					getOwningDialog().setOKButtonEnabled(allRequiredFieldsHaveInput());
				}
			}
		};
	}



}
