package oracle.toplink.uitools;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A document listener that reports every kind of change of the document to
 * {@link #documentChanged(DocumentEvent)}.
 */
public abstract class DocumentAdapter implements DocumentListener
{
public void changedUpdate(DocumentEvent e)
{
	documentChanged(e);
}

public abstract void documentChanged(DocumentEvent e);

public void insertUpdate(DocumentEvent e)
{
	documentChanged(e);
}

public void removeUpdate(DocumentEvent e)
{
	documentChanged(e);
}
}
