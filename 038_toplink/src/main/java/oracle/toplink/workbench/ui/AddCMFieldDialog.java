package oracle.toplink.workbench.ui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.RegexpDocument;
import oracle.toplink.uitools.dialog.OptionPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.SimplePropertyValueModel;
import oracle.toplink.workbench.ui.meta.ClassChooserPanel;

/**
 * A dialog that lets the user name and choose the type for a new CMP field.
 * Used when adding one to an EntityBean descriptor.
 */
public class AddCMFieldDialog extends OptionPane
	implements CaretListener, PropertyChangeListener
{
	/** The EJBClass to which we're adding the new CM field */
	private MWClass ejbClass;

	/** A resource bundle to pull UI constant strings and data from */
	private ResourceBundle resourceBundle;

	/** A text field for entering the name of the new CMP field */
	private OTextField nameTextField;

	/** Holds the type selected for the new CMP field */
	private PropertyValueModel typeHolder;

	/**
	 * Pressing Enter in the name field triggers the "ok" action, the same as clicking the button.
	 */
	protected class KeyHandler extends KeyAdapter{
		public void keyTyped(KeyEvent e) {
			if (e.getKeyChar() == '\n') {
				doClick("ok");
			}
		}
	}

	/**
	 * Standard constructor.
	 */
	public AddCMFieldDialog(MWClass newEjbClass){
		// save our EJBClass
		this.ejbClass = newEjbClass;

		// create and listen to a local type holder that will
		// notify us when to validate the selected type
		this.typeHolder = new SimplePropertyValueModel(null);
		// The holder starts as null, so the type counts as invalid until the chooser sets one. Any
		// change re-runs validateField.
		this.typeHolder.addPropertyChangeListener(this);

		// build the dialog
		this.initializeLayout();
	}

	/**
	 * The field name has changed, so
	 * enable or disable the "ok" button accordingly
	 */
	public void caretUpdate(CaretEvent ce){
		// enable or disable the "ok" button as the text has changed
		this.validateField();
	}

	/**
	 * Return the name entered by the user.
	 */
	public String getCMFieldName(){
		return this.nameTextField.getText();
	}

	/**
	 * Return the selected type.
	 */
	public String getCMFieldTypeName(){
		MWClass selectedClass = (MWClass) this.typeHolder.getValue();
		// Null until the user picks a type in the chooser.
		return (selectedClass == null) ? null : selectedClass.getName();
	}

	/**
	 * Overridden to add our stuff
	 */
	protected void initialize(){
		super.initialize();

		// Grab the resource bundle
		resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.UiBundle");

		// initialize the dialog
		setTitle(resourceBundle.getString("addCMField"));

		// no help button
		setAction("ok space cancel");
		setPreferredSize(400, 200);
		setFocus(nameTextField);
	}

	/**
	 * Add the GUI components needed to show the dialog.
	 */
	private void initializeLayout(){
		// build the message panel, with a name field
		// and a class chooser
		JPanel messagePanel = new JPanel();
		messagePanel.setLayout(new GridBagLayout());
		
		GridBagConstraints constraints = new GridBagConstraints();
		
		// initializeLayout reads resourceBundle, which is only assigned in initialize(), so
		// initialize() must already have run by this point.
		JLabel nameLabel = new JLabel(resourceBundle.getString("cmFieldName"));
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 5);
		messagePanel.add(nameLabel, constraints);
		
		nameTextField = new OTextField();
		nameTextField.setEditable(true);
		nameTextField.setDocument(new RegexpDocument(6));
        // Every edit moves the caret, so the "ok" button is re-validated on each keystroke.
        nameTextField.addCaretListener(this);
        nameTextField.addKeyListener(new KeyHandler());
        
        constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// The field column takes all extra width, and the labels keep their natural size.
		constraints.weightx = 1.0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_END;
		constraints.insets = new Insets(5, 5, 0, 5);
		messagePanel.add(nameTextField, constraints);
		
		JLabel typeLabel = new JLabel(resourceBundle.getString("cmFieldType"));
		constraints.gridx = 0;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(5, 5, 0, 5);
		messagePanel.add(typeLabel, constraints);
		
		// The chooser lists classes from the EJB class's project and writes the choice into
		// typeHolder, which fires propertyChange.
		ClassChooserPanel typeChooser = new ClassChooserPanel(new SimplePropertyValueModel(this.ejbClass.getProject()), this.typeHolder, false);
		
		constraints.gridx = 1;
		constraints.gridy = 1;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1.0;
		// This row takes all extra height, so the name row stays at the top of the dialog.
		constraints.weighty = 1.0;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.FIRST_LINE_END;
		constraints.insets = new Insets(5, 5, 0, 5);
		messagePanel.add(typeChooser, constraints);

		// install the panel as the dialog's message
		this.setMessage(messagePanel);
	}

	/**
	 * The selected type has changed, so
	 * enable or disable the "ok" button accordingly.
	 */
	public void propertyChange(PropertyChangeEvent pce){
		// enable or disable the "ok" button as the selection has changed
		this.validateField();
	}

	/**
	 * Enable or disable the "ok" accordingly.
	 */
	public void validateField(){
		// if field name isn't valid, disable the "ok" button
		String fieldName = this.nameTextField.getText();
		// The checks run in order and stop early, so the attribute lookups only run on a non-empty
		// name. A name already used by either lookup is rejected.
		boolean validFieldName =
			fieldName != null &&
			// must be something
			! fieldName.equals("") &&
			// nothing by this name can exist in the EntityBean class
			this.ejbClass.attributeNamedFromAll(fieldName) == null && 
			this.ejbClass.ejb20AttributeNamedFromAll(fieldName) == null;
		
		// must have a type selected
		String fieldTypeName = this.getCMFieldTypeName();
		boolean validFieldType =
			fieldTypeName != null &&
			// must be something
			! fieldTypeName.equals("");

		// Both conditions must hold. For example, typing "id" enables "ok" only once a type is
		// chosen and neither lookup finds "id".
		getAction("ok").setEnabled(validFieldName && validFieldType);
	}

}
