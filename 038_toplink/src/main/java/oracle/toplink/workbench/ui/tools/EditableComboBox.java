package oracle.toplink.workbench.ui.tools;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.ComboBoxEditor;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListModel;
import oracle.toplink.workbench.tools.Displayable;

/**
 * A <code>ComboBox</code> whose editor shows the display string of
 * displayable items.  The <code>configureEditor()</code> method converts a
 * displayable item to its display string before setting the editor's value.
 *
 */
public class EditableComboBox extends ComboBox
{
public EditableComboBox() {
	super();
}

public EditableComboBox(ListModel listModel) {
	super(listModel);
}

public EditableComboBox(Iterator items) {
	super(items);
}

public EditableComboBox(Object[] items) {
	super(items);
}

public EditableComboBox(Vector items) {
	super(items);
}

public void configureEditor(ComboBoxEditor anEditor, Object anObject) {
	// Displayable items show their display string in the editor. Other objects, and null, pass
	// through unchanged.
	if (anObject instanceof Displayable) {
		Displayable item = (Displayable) anObject;
		anObject = item.displayString();
	}
	super.configureEditor(anEditor, anObject);
}
}
