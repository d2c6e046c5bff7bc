package oracle.jdevimpl.refactoring.oprs.metsig;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableCellEditor;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

import oracle.javatools.parser.java.v2.CallerContext;
import oracle.javatools.parser.java.v2.JavaProvider;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.javatools.parser.java.v2.model.SourceMethod;

/**
 * Checks the text of a parameter table cell while it is edited: the editor's text turns red as
 * long as the subclass finds it not valid. Attached to the cell editor of its column.
 */
abstract class CellDocumentListener
  implements DocumentListener
{
  private final SourceMethod _method;
  private JTextComponent _field;

  protected CellDocumentListener(SourceMethod method)
  {
    _method = method;
  }

  /** Whether text is acceptable in the cell. */
  protected abstract boolean isValid(String text);

  /** The file of the method whose parameters are edited. */
  protected SourceFile getOwningFile()
  {
    return _method.getOwningSourceFile();
  }

  protected JavaProvider getProvider()
  {
    return getOwningFile().getProvider();
  }

  /** The place names are resolved from: the method. */
  protected CallerContext getCallerContext()
  {
    return CallerContext.createContext(_method);
  }

  /** Starts checking the text field of editor (a text cell editor; others are left alone). */
  public void attachToEditor(TableCellEditor editor)
  {
    JTextComponent field = fieldOf(editor);
    if (field != null && field != _field)
    {
      detach();
      _field = field;
      field.getDocument().addDocumentListener(this);
      check(field.getDocument());
    }
  }

  /** Stops checking the text field of editor, when it is the one checked. */
  public void detachFromEditor(TableCellEditor editor)
  {
    if (fieldOf(editor) == _field)
      detach();
  }

  private void detach()
  {
    if (_field != null)
    {
      _field.getDocument().removeDocumentListener(this);
      _field.setForeground(UIManager.getColor("TextField.foreground"));
      _field = null;
    }
  }

  private static JTextComponent fieldOf(TableCellEditor editor)
  {
    Component c = editor instanceof DefaultCellEditor ? ((DefaultCellEditor) editor).getComponent() : null;
    return c instanceof JTextComponent ? (JTextComponent) c : null;
  }

  private void check(Document document)
  {
    if (_field == null)
      return;
    try
    {
      boolean valid = isValid(document.getText(0, document.getLength()).trim());
      _field.setForeground(valid ? UIManager.getColor("TextField.foreground") : Color.RED);
    }
    catch (BadLocationException e)
    {
      // the whole document is read: cannot happen
    }
  }

  public void insertUpdate(DocumentEvent e)
  {
    check(e.getDocument());
  }

  public void removeUpdate(DocumentEvent e)
  {
    check(e.getDocument());
  }

  public void changedUpdate(DocumentEvent e)
  {
    check(e.getDocument());
  }
}
