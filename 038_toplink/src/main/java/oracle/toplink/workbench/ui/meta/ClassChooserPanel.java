package oracle.toplink.workbench.ui.meta;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.ResourceBundleManager;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.tools.app.ValueModel;
import oracle.toplink.workbench.ui.tools.UITools;

/**
 * Shows the selected class's name in a read-only text field beside a Browse button. The field
 * is filled from selectionHolder when built and then follows its "value" events.
 */
public class ClassChooserPanel extends JPanel {

	/** Holds the project the classes are chosen from. */
	private ValueModel projectHolder;

	/** Holds the currently selected class. */
	private PropertyValueModel selectionHolder;
	private boolean allowsPrimitives;

	/** A mutable name for the current class selection. */
	private Document selectionDocument;

	/** The panel's resource bundle. */
	private ResourceBundle resourceBundle;

	/**
	 * Constructor of a panel that lets the user choose a class.
	 */
	public ClassChooserPanel(ValueModel projectHolder, PropertyValueModel selectionHolder) {
		// Primitive types are offered by default.
		this(projectHolder, selectionHolder, true);
	}

	public ClassChooserPanel(ValueModel projectHolder, PropertyValueModel selectionHolder, boolean allowPrimitives) {
		super();

		this.initialize(projectHolder, selectionHolder, allowPrimitives);
	}

	private void initialize(ValueModel projectHolder, PropertyValueModel selectionHolder, boolean allowPrimitives) {

		// Loaded before the layout is built, because the layout reads the button label from it.
		this.initializeResourceBundle();

		// Created before the listener is registered, so a change event never finds it null.
		this.selectionDocument = new PlainDocument();

		// set up the user stuff first
		this.projectHolder = projectHolder;

		// set up the model that represents the current class selection
		this.selectionHolder = selectionHolder;
		// The text is written from the current selection now and again on every change event.
		this.selectionHolder.addPropertyChangeListener("value", this.buildSelectionListener());
		this.selectionChanged((MWClass) this.selectionHolder.getValue());

		this.allowsPrimitives = allowPrimitives;

		this.initializeLayout();
	}

	private void initializeResourceBundle() {
		this.resourceBundle = ResourceBundleManager.getManager().load("oracle.toplink.workbench.ui.tools.UiToolsBundle");
	}

	private void initializeLayout() {

		this.setLayout(new GridBagLayout());

		GridBagConstraints constraints = new GridBagConstraints();
		// The field shares selectionDocument, so edits to the document show up without touching
		// the field. Zero columns leaves the width to the layout.
		JTextField textField = new JTextField(this.selectionDocument, null, 0);
		textField.setEditable(false);		
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		// The field takes all extra width, and the button below keeps its preferred size. There is
		// a 5-pixel gap between them.
		constraints.weightx = 1.0f;
		constraints.weighty = 0.0f;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 5);
		this.add(textField, constraints);
		
		JButton button = new JButton(this.resourceBundle.getString("BROWSE"));
		button.addActionListener(this.buildActionListener());
		constraints.gridx = 1;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 0.0f;
		constraints.weighty = 0.0f;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_END;
		constraints.insets = new Insets(0, 0, 0, 0);
		this.add(button, constraints);
	}

	private PropertyChangeListener buildSelectionListener() {
		return new PropertyChangeListener() {
			public void propertyChange(PropertyChangeEvent e) {
				selectionChanged((MWClass) e.getNewValue());
			}
		};
	}

	private ActionListener buildActionListener() {
		return new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				promptToSelectClass();
			}
		};
	}

	private MWProject getProject() {
		// Read on every prompt rather than cached, so a new project in the holder is picked up.
		return (MWProject) this.projectHolder.getValue();
	}

	private boolean allowsPrimitives() {
		return this.allowsPrimitives;
	}

	/**
	 * The class selection has changed - update the selection document.
	 */
	private void selectionChanged(MWClass newSelection) {

		// the selection is what is being shown:
		String newSelectionName = null;

		// A null selection leaves the name null. insertString ignores a null string, so the field
		// is simply cleared.
		if (newSelection != null) {
			newSelectionName = newSelection.getName();
		}

		try {
			// Removing 0..length is always in range, so BadLocationException is not expected here
			// and is rethrown unchecked.
			this.selectionDocument.remove(0, this.selectionDocument.getLength());
			this.selectionDocument.insertString(0, newSelectionName, null);
		} catch (BadLocationException ex) {
			throw new IllegalStateException(ex.getMessage());
		}
	}

	/**
	 * prompt the user to select a class
	 */
	private void promptToSelectClass() {

		// Both prompts are handed the selection holder. The chosen class reaches the text field
		// only through the holder's change event.
		if (this.allowsPrimitives())
			UITools.promptForType(this.getProject(), this.selectionHolder);
		else
			UITools.promptForReferenceType(this.getProject(), this.selectionHolder);

	}
}
