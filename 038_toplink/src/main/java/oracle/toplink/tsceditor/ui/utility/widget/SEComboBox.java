package oracle.toplink.tsceditor.ui.utility.widget;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxEditor;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

import oracle.toplink.tsceditor.ui.event.ActionHandler;
import oracle.toplink.tsceditor.ui.event.DocumentHandler;
import oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage;
import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.DefaultListModel;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.CellRenderer;
import oracle.toplink.utility.Utility;

/**
 * Wraps a ComboBox whose selection and typed text are both written to the model object as
 * classType.
 */
public class SEComboBox extends AbstractComponent {
    private ComboBoxActionHandler actionListener;
    private Class classType;
    private ComboBox comboBox;
    private DocumentListener documentHandler;
/**
 * SEComboBox constructor.
 * @param page oracle.toplink.tsceditor.ui.view.AbstractPropertiesPage
 */
public SEComboBox(AbstractPropertiesPage page) 
{
	super(page);
}
/**
 * SEComboBox addActionListener method.
 * @param actionHandler oracle.toplink.tsceditor.ui.event.ActionHandler
 */
public void addActionListener(ActionHandler actionHandler) 
{
	getComboBox().addActionListener(actionHandler);
}
/**
 * SEComboBox createActionListener method.
 */
protected ComboBoxActionHandler createActionListener() 
{
	return new ComboBoxActionHandler();
}
/**
 * SEComboBox getAccessibleContext method.
 * @return javax.accessibility.AccessibleContext
 */
public AccessibleContext getAccessibleContext() 
{
	if (accessibleContext == null) {
		accessibleContext = new AccessibleSEComboBox();
	}
	
	return accessibleContext;
}
/**
 * SEComboBox getClassType method.
 * @return classType Class
 */
public Class getClassType() 
{
	return classType;
}
/**
 * SEComboBox getComboBox method.
 * @return oracle.toplink.uitools.ComboBox
 */
protected ComboBox getComboBox() 
{
	return comboBox;
}
/**
 * SEComboBox getDocumentListener method.
 * @return javax.swing.event.DocumentListener
 */
protected DocumentListener getDocumentListener() 
{
	// Created once so that setEditor removes the same listener instance it added.
	if (documentHandler == null) {
		documentHandler = new TextFieldDocumentHandler();
	}
	
	return documentHandler;
}
/**
 * SEComboBox getModel method.
 * @return oracle.toplink.uitools.DefaultListModel
 */
public DefaultListModel getModel()	
{
	return (DefaultListModel) getComboBox().getModel();
}
/**
 * SEComboBox getName method.
 * @return java.lang.String
 */
public String getName()	
{
	return getComboBox().getName();
}
/**
 * SEComboBox getSelectedItem method.
 * @return java.lang.Object
 */
public Object getSelectedItem()	
{
	return getComboBox().getSelectedItem();
}
/**
 * SEComboBox initialize method.
 */
protected void initialize() 
{
	super.initialize();

	// Initialize combo box
	
	comboBox = new InternalComboBox();	
	comboBox.putClientProperty("labeledBy", this);
	add(comboBox, BorderLayout.CENTER);

	actionListener = createActionListener();
	comboBox.addActionListener(actionListener);

	ComboBoxEditor editor = comboBox.getEditor();

	// The cast relies on InternalComboBox creating a SEComboBoxEditor, whose text field is an
	// OTextField.
	OTextField textField = (OTextField) editor.getEditorComponent();	
	textField.addDocumentListener(getDocumentListener());
}
/**
 * Reads the selected item from the model object.
 */
public void populate() 
{
	Object value = Utility.invokeMethod(getModelObject(), getGetMethodName());
	getComboBox().setSelectedItem(value);	
}
/**
 * SEComboBox setClassType method.
 * @param newClassType Class
 */
public void setClassType(Class newClassType)
{
	classType = newClassType;
}
/**
 * SEComboBox setEditor method.
 * @param newEditor javax.swing.ComboBoxEditor
 */
public void setEditor(ComboBoxEditor newEditor) 
{		
	// Moves the document listener from the old editor's text field to the new one. Typing in a
	// replacement editor still reaches the model, and the old field stops writing to it. Editors
	// whose component is not a JTextField get no listener.
	ComboBox comboBox = getComboBox();
	
	// Remove the old TextField listener
	ComboBoxEditor oldEditor = comboBox.getEditor();
	if (oldEditor != null) {
		Component editorComponent = oldEditor.getEditorComponent();
		if (editorComponent instanceof JTextField) {
			JTextField textField = (JTextField) editorComponent;
			textField.getDocument().removeDocumentListener(getDocumentListener());
		}
	}
	
	if (newEditor != null) {
		Component editorComponent = newEditor.getEditorComponent();
		if (editorComponent instanceof JTextField) {
			JTextField textField = (JTextField) newEditor.getEditorComponent();
			textField.getDocument().addDocumentListener(getDocumentListener());
		}
	}
	
	comboBox.setEditor(newEditor);		
}
/**
 * SEComboBox setEditable method.
 * @param editable boolean
 */
public void setEditable(boolean editable)
{
	getComboBox().setEditable(editable);
}
/**
 * SEComboBox setEnabled method.
 * @param enabled boolean
 */
public void setEnabled(boolean enabled) 
{
	super.setEnabled(enabled);
	getIconCanvas().setEnabled(enabled);
	getComboBox().setEnabled(enabled);
}
/**
 * SEComboBox setName method.
 * @param name java.lang.String
 */
public void setName(String name) 
{
	getComboBox().setName(name);
}
/**
 * SEComboBox setRegularExpression method.
 * @param filter int
 */
public void setRegularExpression(int filter) 
{
	getComboBox().setRegularExpression(filter);	
}
/**
 * SEComboBox setRenderer method.
 * @param renderer CellRenderer
 */
public void setRenderer(CellRenderer renderer) 
{
	getComboBox().setRenderer(renderer);	
}
/**
 * SEComboBox setSelectedIndex method.
 * @param index int
 */
public void setSelectedIndex(int index) 
{
	getComboBox().setSelectedIndex(index);
	// Neediness is refreshed only outside populating, so a programmatic selection made during load
	// does not post messages.
	if (!getPage().isPopulating()) {
		updateNeedinessMessage();	
	}
}
/**
 * SEComboBox setSelectedItem method.
 * @param anItem java.lang.Object
 */
public void setSelectedItem(Object anItem)
{
	getComboBox().setSelectedItem(anItem);
	if (!getPage().isPopulating()) {
		updateNeedinessMessage();
	}
}
/**
 * SEComboBox unpopulate method.
 */
public void unpopulate() 
{
	// Clears the selection when the page releases its model object.
	getComboBox().setSelectedItem(null);
}
//========================================================
/**
 * The AccessibleSEComboBox class implements accessibility 
 * support for the SEComboBox component. 
 */
protected class AccessibleSEComboBox extends AbstractComponent.AccessibleAbstractComponent 
{
/**
 * AccessibleSEComboBox constructor.
 */
protected AccessibleSEComboBox() 
{
	super();
}
}
//========================================================
/**
 * Posts the selected item to the model object.
 */
protected class ComboBoxActionHandler extends ActionHandler 
{
	/**
	 * The control processing logic.
	 */
	public void execute() 
	{
		// Ignored while populating, so values loaded by populate are not written back to the
		// model.
		if (getPage().isPopulating()) {
			return;
		}

		getPage().setPopulating(true);
		
		// Get the value from the component.
		Object selected = getComboBox().getSelectedItem();
				
		// Post value to the model object.
		updateModelObject(getClassType(), selected);

		// Post warning message if data is invalid.
		updateNeedinessMessage();

		getPage().setPopulating(false);
	};
};
//========================================================
protected class InternalComboBox extends ComboBox implements NeedinessComponent
{
	/**
	 * Creates the editor that reports the neediness of its owner.
	 */
	protected ComboBoxEditor createEditor() 
	{
		return new SEComboBoxEditor(this);
	}

	public JComponent getComponent() 
	{
		return SEComboBox.this;
	}
	public String getNeedinessStateKey() 
	{
		return SEComboBox.this.getNeedinessStateKey();
	}

	public boolean isNeedy() 
	{
		return SEComboBox.this.isNeedy();
	}
}
//========================================================
public class TextFieldDocumentHandler extends DocumentHandler 
{
	public void execute() 
	{				
		AbstractPropertiesPage page = getPage();
		if (page.isPopulating()) {
			return;
		}

		page.setPopulating(true);
		
		ComboBox comboBox = getComboBox();
		// The editor item must be a String or null.
		String text = (String) comboBox.getEditor().getItem(); 
		// Empty text is posted as null, so the model never receives "".
		if (SwingUtility.isEmptyString(text)) {
			text = null;
		}
		
		updateModelObject(getClassType(), text);		
		updateNeedinessMessage();
		
		page.setPopulating(false);
	}
}
}
