/*
 * Combo box editor whose text field answers neediness queries by deferring to the
 * NeedinessComponent given at construction. Its getItem turns an empty string into null, so an
 * empty edit reads as no value.
 */
package oracle.toplink.tsceditor.ui.utility.widget;

import javax.swing.JComponent;

import oracle.toplink.uitools.OTextField;
import oracle.toplink.uitools.SwingUtility;
import oracle.toplink.uitools.cell.DefaultComboBoxEditor;

public class SEComboBoxEditor extends DefaultComboBoxEditor 
{
    private NeedinessComponent needinessComponent;
    private static Class stringClass;
public SEComboBoxEditor(NeedinessComponent needinessComponent)
{
	this.needinessComponent = needinessComponent;
}
protected OTextField createTextField() 
{
	return new InternalTextField();
}
/**
 * Returns the edited item, or null when it is an empty string.
 */
public Object getItem() 
{
	Object item = super.getItem();

	if (item == null) {
		return null;
	}
	
	Class objectClass = item.getClass();
	
	// The String class is looked up by name once and cached in a static field shared by all
	// editors, so later calls reuse it.
	Class stringType = stringClass;
	if (stringType == null) {
		stringType = loadClass("java.lang.String");
		stringClass = stringType;		
	}
	
	// Only a String item that SwingUtility.isEmptyString accepts becomes null; items of any other
	// type pass through unchanged.
	if ((objectClass == stringType) && SwingUtility.isEmptyString((String) item)) {
		return null;
	}
	else {	
		return item;
	}	
}
//=========================================================================
static Class loadClass(String className) 
{
	try {
		return Class.forName(className);
	} 
	catch (ClassNotFoundException exception) {
		// A missing class is rethrown as an Error, so callers need no checked-exception handling.
		throw new NoClassDefFoundError(exception.getMessage());
	}
}
//=========================================================================
protected class InternalTextField extends BorderlessTextField implements NeedinessComponent
{
	public JComponent getComponent() 
	{
		return needinessComponent.getComponent();
	}
	public String getNeedinessStateKey() 
	{
		return needinessComponent.getNeedinessStateKey();
	}

	public boolean isNeedy() 
	{
		return needinessComponent.isNeedy();
	}
}
}
