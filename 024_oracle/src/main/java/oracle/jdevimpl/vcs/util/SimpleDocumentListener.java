package oracle.jdevimpl.vcs.util;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * A document listener that handles every kind of change (insert, remove, attributes) in one
 * update method.
 */
public abstract class SimpleDocumentListener implements DocumentListener
{
  protected abstract void update(DocumentEvent de);

  public void insertUpdate(DocumentEvent de)
  {
    update(de);
  }

  public void removeUpdate(DocumentEvent de)
  {
    update(de);
  }

  public void changedUpdate(DocumentEvent de)
  {
    update(de);
  }
}
