package oracle.toplink.uitools;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.JList;
import javax.swing.ListModel;

/**
 * Lets the user move the selection of a list by typing: a typed character
 * selects the next item, after the selected one, whose text starts with it.
 */
public class ListKeyAccessible extends KeyAdapter
{
	private final JList list;

public ListKeyAccessible(JList list)
{
	super();
	this.list = list;
}

public void keyTyped(KeyEvent event)
{
	char c = event.getKeyChar();
	if ((c == KeyEvent.CHAR_UNDEFINED) || Character.isISOControl(c) || event.isAltDown() || event.isControlDown())
		return;
	String prefix = String.valueOf(c).toLowerCase();
	ListModel model = list.getModel();
	int size = model.getSize();
	int start = list.getSelectedIndex();
	for (int count = 1; count <= size; count++)
	{
		int index = (start + count) % size;
		Object item = model.getElementAt(index);
		if ((item != null) && item.toString().toLowerCase().startsWith(prefix))
		{
			list.setSelectedIndex(index);
			list.ensureIndexIsVisible(index);
			event.consume();
			return;
		}
	}
}
}
