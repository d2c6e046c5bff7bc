/*
 * Edits the container policy of a collection mapping: whether it is a collection or a map, whether
 * the default container class is used, which container class is chosen, and, for maps, which key
 * method is used. setMapping() moves the property-change listener from the old mapping to the new
 * one, then either clears the widgets (for null) or loads them from the mapping. User actions go
 * straight to setters on the mapping. The mapping's change events come back through
 * propertyChange(), which reloads only the widgets affected by the named property. The populating
 * flag keeps those events from being handled while the panel is loading values or setting the key
 * method.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.toplink.uitools.ChooserGroup;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWCollectionMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;
import oracle.toplink.workbench.ui.tools.UITools;

/**
 * Panel with widgets for configuring an MWCollectionMapping's container policy.
 */
public class ContainerPolicyPanel extends JPanel implements PropertyChangeListener {
	// resources
	private ResourceBundle resourceBundle;
	// state variables
	private boolean populating;
	// model variables
	private MWCollectionMapping mapping;
	// GUI widgets
	private JPanel containerTypeRadioButtonPanel;
		/**
		 * Radio buttons for the collection and map container types; they share one ButtonGroup, so
		 * at most one is selected.
		 */
		private JRadioButton useCollectionClassRadioButton;
		private JRadioButton useMapClassRadioButton;
	/**
	 * Label text and mnemonic switch between the collection and map versions depending on the
	 * container type.
	 */
	private JCheckBox useDefaultContainerClassCheckBox;
	private JLabel containerClassLabel;
		/**
		 * Read-only text field for the container class; it is changed only through the browse
		 * button.
		 */
		private JTextField containerClassTextField;
		private JButton containerClassChooserButton;
	/**
	 * Chooser for the key method; it is shown only when the map container type is in use.
	 */
	private ListChooser keyMethodChooser;
	// =========================================================================
	// INNER CLASSES
	// =========================================================================
	private class UseCollectionContainerTypeAction extends AbstractAction {
		/**
		 * Forwards to the mapping without setting the populating flag, so the resulting container
		 * type event reloads the whole panel.
		 */
		public void actionPerformed(ActionEvent ae) {
			useCollectionContainerType();
		}
	}
	private class UseMapContainerTypeAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			useMapContainerType();
		}
	}
	private class UseDefaultContainerClassAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			// Sends the checkbox's new state to the mapping; the refresh comes back through
			// propertyChange().
			setUseDefaultContainerClass();
		}
	}
	private class ContainerClassAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			// Opens the class prompt; the text field is refreshed only when the mapping reports a
			// container class change.
			setContainerClass();
		}
	}
	private class KeyMethodAction extends AbstractAction {
		public void actionPerformed(ActionEvent ae) {
			// Holding populating true while the key method is set makes propertyChange() ignore
			// the resulting event, so the chooser is not reloaded in the middle of its own
			// selection.
			populating = true;
			setKeyMethod();
			populating = false;
		}
	}
	// =========================================================================
	// CONSTRUCTION
	// =========================================================================
	public ContainerPolicyPanel() {
		// The outer grid has rows 0 to 3: container type buttons, default-class checkbox,
		// container class row, and key method row.
		super(new GridBagLayout());		
		this.initialize();
	}	
	// =========================================================================
	// INITIALIZATION
	// =========================================================================
	protected void initialize() {		
		// create resource bundle
		this.resourceBundle = Resources.getResourceBundle();
		
		// create the layout
		this.setBorder(
			BorderFactory.createTitledBorder(this.resourceBundle.getString("CONTAINER_POLICY_PANEL_BORDER_TITLE")));
		// This one constraints object is reused for every add, so each block below sets every
		// field again to avoid carrying values over from the previous widget.
		GridBagConstraints constraints = new GridBagConstraints();
			
		// create container type group box
			this.containerTypeRadioButtonPanel = new JPanel();
				this.containerTypeRadioButtonPanel.setLayout(new GridBagLayout());
			constraints.gridx = 0;
			constraints.gridy = 0;
			// Spans three columns so the radio button panel stretches across the whole width.
			constraints.gridwidth = 3;
			constraints.gridheight = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.PAGE_START;
			constraints.insets = new Insets(0,0,0,0);
		this.add(this.containerTypeRadioButtonPanel, constraints);
	
		ButtonGroup containerTypeButtonGroup = new ButtonGroup();
	
		// create collection class radio button
		this.useCollectionClassRadioButton = new JRadioButton();
		this.useCollectionClassRadioButton.addActionListener(new UseCollectionContainerTypeAction());
		this.useCollectionClassRadioButton.setText(this.resourceBundle.getString("USE_COLLECTION_CLASS_RADIO_BUTTON_LABEL"));																				   
		this.useCollectionClassRadioButton.setMnemonic(this.resourceBundle.getMnemonic("USE_COLLECTION_CLASS_RADIO_BUTTON_LABEL"));
		containerTypeButtonGroup.add(this.useCollectionClassRadioButton);
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// The weights 0.2 and 0.8 split any extra width between the two radio buttons' cells, with
		// most of it going to the map button's cell.
		constraints.weightx = 0.2;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,5,5,0);
		this.containerTypeRadioButtonPanel.add(this.useCollectionClassRadioButton, constraints);
												
		// create map class radio button		
		this.useMapClassRadioButton = new JRadioButton();
		this.useMapClassRadioButton.addActionListener(new UseMapContainerTypeAction());
		this.useMapClassRadioButton.setText(this.resourceBundle.getString("USE_MAP_CLASS_RADIO_BUTTON_LABEL"));
		this.useMapClassRadioButton.setMnemonic(this.resourceBundle.getMnemonic("USE_MAP_CLASS_RADIO_BUTTON_LABEL"));
		containerTypeButtonGroup.add(this.useMapClassRadioButton);
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.8;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,5,5,5);
		this.containerTypeRadioButtonPanel.add(this.useMapClassRadioButton, constraints);
		
		// create the use default container class check box
		this.useDefaultContainerClassCheckBox = new JCheckBox();
		this.useDefaultContainerClassCheckBox.addActionListener(new UseDefaultContainerClassAction());
		this.useDefaultContainerClassCheckBox.setText(this.resourceBundle.getString("USE_DEFAULT_COLLECTION_CLASS_CHECK_BOX_LABEL"));
		this.useDefaultContainerClassCheckBox.setMnemonic(this.resourceBundle.getMnemonic("USE_DEFAULT_COLLECTION_CLASS_CHECK_BOX_LABEL"));
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 3;
		constraints.gridheight = 1;
		constraints.weightx = 0.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		// A 10-pixel left inset lines the checkbox up with the radio buttons below them.
		constraints.insets = new Insets(0,10,0,0);
		this.add(this.useDefaultContainerClassCheckBox, constraints);
					
		// container class group box
		JPanel containerClassPanel = new JPanel(new GridBagLayout());
		constraints.gridx = 0;
		constraints.gridy = 2;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,0,0,0);
		this.add(containerClassPanel, constraints);				
			// container class label
			this.containerClassLabel = new JLabel();
			this.containerClassLabel.setText(this.resourceBundle.getString("COLLECTION_CLASS_LABEL"));
			this.containerClassLabel.setDisplayedMnemonic(this.resourceBundle.getMnemonic("COLLECTION_CLASS_LABEL"));
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.LINE_START;
			constraints.insets = new Insets(2,5,5,0);
			containerClassPanel.add(this.containerClassLabel, constraints);			
			// container class text field
			this.containerClassTextField = new JTextField(); 	
			// Not editable, so the container class can only be changed through the browse button
			// and the mapping.
			this.containerClassTextField.setEditable(false);
			constraints.gridx = 1;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(2,5,5,0);
			containerClassPanel.add(this.containerClassTextField, constraints);
				this.containerClassLabel.setLabelFor(this.containerClassTextField);
			// choose container class button
			this.containerClassChooserButton = new JButton();
				// Calling setLabelFor again replaces the text field target, so the label's
				// mnemonic moves focus to the browse button.
				this.containerClassLabel.setLabelFor(this.containerClassChooserButton);
			this.containerClassChooserButton.setText(this.resourceBundle.getString("BROWSE"));
			this.containerClassChooserButton.addActionListener(new ContainerClassAction());
			constraints.gridx = 2;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 0.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.NONE;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(2,5,5,5);
			containerClassPanel.add(this.containerClassChooserButton, constraints);
				
		// use map class group box
		JPanel useMapClassPanel = new JPanel(new GridBagLayout());
		constraints.gridx = 0;
		constraints.gridy = 3;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		constraints.weighty = 0.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0,0,0,0);
		this.add(useMapClassPanel, constraints);
			// create key method chooser
		this.keyMethodChooser = new ListChooser();
		this.keyMethodChooser.setLabelText(this.resourceBundle.getString("KEY_METHOD_LABEL"));
		this.keyMethodChooser.setLabelMnemonic(this.resourceBundle.getMnemonic("KEY_METHOD_LABEL"));
		// Also configures the chooser's dialog text and rendering; the selection is read in
		// setKeyMethod().
		this.keyMethodChooser.setNonExistingObjectAllowed(true);
		this.keyMethodChooser.setTitle(this.resourceBundle.getTitle("KEY_METHOD_CHOOSER_DIALOG"));
		this.keyMethodChooser.setListLabelText(this.resourceBundle.getString("methods"));
		this.keyMethodChooser.setListLabelMnemonic(this.resourceBundle.getMnemonic("methods"));
		this.keyMethodChooser.setInputLabelText(this.resourceBundle.getString("methodName"));
		this.keyMethodChooser.setInputLabelMnemonic(this.resourceBundle.getMnemonic("methodName"));	
		this.keyMethodChooser.addActionListener(new KeyMethodAction());
		this.keyMethodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
			constraints.gridx = 0;
			constraints.gridy = 0;
			constraints.gridwidth = 1;
			constraints.gridheight = 1;
			constraints.weightx = 1.0;
			constraints.weighty = 0.0;
			constraints.fill = GridBagConstraints.HORIZONTAL;
			constraints.anchor = GridBagConstraints.CENTER;
			constraints.insets = new Insets(0,5,5,5);
		useMapClassPanel.add(this.keyMethodChooser, constraints);
		
		// join the container class label and key method chooser into a ChooserGroup
		ChooserGroup group = new ChooserGroup(true);
		// The container class label and the key method chooser are placed in one ChooserGroup.
		group.addComponent(this.containerClassLabel);
		group.addChooser(this.keyMethodChooser);					
	}
	// =========================================================================
	// SETTING THE MAPPING
	// =========================================================================
	public void setMapping(MWCollectionMapping newCollectionMapping) {
		// Stops listening to the previous mapping before replacing it, so its later changes no
		// longer update this panel.
		if (this.mapping != null) {
			this.mapping.removePropertyChangeListener(this);
		}
		
		this.mapping = newCollectionMapping;				
		
		if (this.mapping == null) {
			// clear the widgets
			this.clear();
		} else {
			// repopulate
			this.mapping.addPropertyChangeListener(this);
			this.populate();
		}
	}
	private void clear() {		
		this.useDefaultContainerClassCheckBox.setSelected(false);
		this.setContainerClassForTextField(null);
		this.keyMethodChooser.clear();
	}
	// =========================================================================
	// POPULATING
	// =========================================================================
	private void populate() {		
		// begin populating mapping state
		this.populating = true;
				
		// populate common elements		
		this.populateContainerTypeRadioButtonPanel();
		this.populateUseDefaultContainerClassCheckBox();
		this.populateContainerClassLabelAndTextField();				
		this.populateKeyMethodPanel();

		// done populating mapping state
		this.populating = false;
	}
	private void populateContainerTypeRadioButtonPanel() {
		// Direct collection mappings get no choice of container type, so the radio buttons are
		// hidden for them.
		this.containerTypeRadioButtonPanel.setVisible(!this.mapping.isDirectCollectionMapping());
		this.useCollectionClassRadioButton.setSelected(this.mapping.usesCollectionContainerType());				
		this.useMapClassRadioButton.setSelected(this.mapping.usesMapContainerType());
	}
	private void populateUseDefaultContainerClassCheckBox() {
		this.useDefaultContainerClassCheckBox.setSelected(this.mapping.usesDefaultContainerClass());
		// Any container type other than collection gets the map label and mnemonic.
		if (this.mapping.usesCollectionContainerType()) {
			this.useDefaultContainerClassCheckBox.setText(this.resourceBundle.getString("USE_DEFAULT_COLLECTION_CLASS_CHECK_BOX_LABEL"));
			this.useDefaultContainerClassCheckBox.setMnemonic(this.resourceBundle.getMnemonic("USE_DEFAULT_COLLECTION_CLASS_CHECK_BOX_LABEL"));
		} else {
			this.useDefaultContainerClassCheckBox.setText(this.resourceBundle.getString("USE_DEFAULT_MAP_CLASS_CHECK_BOX_LABEL"));
			this.useDefaultContainerClassCheckBox.setMnemonic(this.resourceBundle.getMnemonic("USE_DEFAULT_MAP_CLASS_CHECK_BOX_LABEL"));
		}
	}
	private void populateContainerClassLabelAndTextField() {
		if (this.mapping.usesCollectionContainerType()) {
			this.containerClassLabel.setText(this.resourceBundle.getString("COLLECTION_CLASS_LABEL"));
			this.containerClassLabel.setDisplayedMnemonic(this.resourceBundle.getMnemonic("COLLECTION_CLASS_LABEL"));
		} else {
			this.containerClassLabel.setText(this.resourceBundle.getString("MAP_CLASS_LABEL"));
			this.containerClassLabel.setDisplayedMnemonic(this.resourceBundle.getMnemonic("MAP_CLASS_LABEL"));
		}		
		// A null container class shows an empty field; see setContainerClassForTextField().
		this.setContainerClassForTextField(this.mapping.getContainerClass());
		// The browse button works only when the default class is not used; with the default on,
		// the class cannot be picked.
		this.containerClassChooserButton.setEnabled(!this.mapping.usesDefaultContainerClass());
	}
	private void populateKeyMethodPanel() {		
		// Hidden for collection types, but the data is still loaded, so the chooser is up to date
		// if the type changes to map.
		this.keyMethodChooser.setVisible(this.mapping.usesMapContainerType());		
		this.keyMethodChooser.setData(this.mapping.candidateKeyMethods(), this.mapping.getKeyMethod());			
	}
	// =========================================================================
	// USER INPUT
	// =========================================================================
	private void useCollectionContainerType() {
		this.mapping.useCollectionContainerType();
	}
	private void useMapContainerType() {
		this.mapping.useMapContainerType();
	}
	private void setUseDefaultContainerClass() {
		this.mapping.setUseDefaultContainerClass(this.useDefaultContainerClassCheckBox.isSelected());
	}
	private void setContainerClass() {
		PropertyValueModel selectionHolder
			= new BasicPropertyAdapter(this.mapping, "containerClass") {
					public Object getValueInternal() {
						return ((MWCollectionMapping) this.subject).getContainerClass();
					}
					public void setValue(Object value) {
						((MWCollectionMapping) this.subject).setContainerClass((MWClass) value);
					}
				};
			
		// The prompt works within the mapping's project and reads and writes the selection through
		// the adapter above.
		UITools.promptForReferenceType(this.mapping.getProject(), selectionHolder);
	}
	private void setContainerClassForTextField(MWClass containerClass) {
		String displayString;
		if (containerClass == null) {
			// A null class shows an empty field, and the tooltip is empty too.
			displayString = "";
		} else {
			displayString = containerClass.displayStringWithPackage();
		}
		this.containerClassTextField.setText(displayString);
		// Moving the caret to 0 keeps the start of a long package-qualified name in view; the
		// tooltip shows the full name.
		this.containerClassTextField.setCaretPosition(0);
		this.containerClassTextField.setToolTipText(displayString);
		
	}
	private void setKeyMethod() {
		// The chooser's selection, possibly null, is cast to MWMethod and stored as the key
		// method.
		this.mapping.setKeyMethod((MWMethod) this.keyMethodChooser.getSelectedItem());
	}
	// =========================================================================
	// CALLBACKS
	// =========================================================================	
	public void propertyChange(PropertyChangeEvent pce) {
		// Events that arrive while the panel is populating, or setting the key method, are
		// ignored.
		if (this.populating) {
			// do nothing
		} else {
			String property = pce.getPropertyName();
			// Property names are compared with ==, so they must be the same string instances as
			// these literals for a branch to match. A container type change affects every widget,
			// so the whole panel is reloaded.
			if (property == "containerType") {
				// repopulate everything
				this.populate();
			} else if (property == "usesDefaultContainerClass") {
				// Reloads both the checkbox and the container class row, because the default flag
				// controls whether the browse button is enabled.
				this.populateUseDefaultContainerClassCheckBox();
				this.populateContainerClassLabelAndTextField();
			} else if (property == "containerClass") {
				this.populateContainerClassLabelAndTextField();
			} else if (property == "keyMethod") {
				this.populateKeyMethodPanel();
			} else if (property == "usesTransparentIndirection") {
				// Indirection changes reload only the container class label, text field and browse
				// button.
				this.populateContainerClassLabelAndTextField();
			} else if (property == "usesIndirection") {
				this.populateContainerClassLabelAndTextField();
			}
		}
	}
	
}
