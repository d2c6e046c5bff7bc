// Stand-in for the IDE's descriptor editor detail-page framework (its package holds no file of the code base): a page of fields shown in an OK/Cancel dialog, with a watched name field that enables OK, and the added controls enabled or disabled together.
package oracle.jdevimpl.deploy.j2ee.dd;

import java.awt.Component;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.TraversalException;

public abstract class DetailPanel extends JPanel
{
  /** The controls added to the page (enabled or disabled together). */
  protected final List _components = new ArrayList();
  private final boolean _isForDialog;
  private final String _helpID;
  private final JTextField _watchedTextField = new JTextField(30);
  private JEWTDialog _dialog;

  protected DetailPanel(boolean isForDialog, String helpID)
  {
    super(new GridBagLayout());
    _isForDialog = isForDialog;
    _helpID = helpID;
    _watchedTextField.getDocument().addDocumentListener(new DocumentListener()
    {
      public void insertUpdate(DocumentEvent e)
      {
        updateOK();
      }

      public void removeUpdate(DocumentEvent e)
      {
        updateOK();
      }

      public void changedUpdate(DocumentEvent e)
      {
        updateOK();
      }
    });
  }

  public boolean isForDialog()
  {
    return _isForDialog;
  }

  protected Insets getDefaultInsets()
  {
    return new Insets(0, 0, 0, 0);
  }

  /** The page's name field: OK is enabled as shouldEnableOK says while it is edited. */
  protected JTextField getWatchedTextField()
  {
    return _watchedTextField;
  }

  protected void addImpl(Component comp, Object constraints, int index)
  {
    super.addImpl(comp, constraints, index);
    addEnableableComponent(comp);
  }

  protected void addEnableableComponent(Component component)
  {
    if (!_components.contains(component))
      _components.add(component);
  }

  protected void enableComponents(boolean enabled)
  {
    for (Iterator it = _components.iterator(); it.hasNext(); )
      ((Component) it.next()).setEnabled(enabled);
  }

  /** Shows data (null: a new item). */
  public void load(Object data)
  {
  }

  /** Takes the page's values into data (null: a new item); returns the item. */
  public Object commit(Object data) throws TraversalException
  {
    return data;
  }

  protected abstract String getDialogTitle();

  protected boolean shouldEnableOK()
  {
    return true;
  }

  protected Component getInitialFocus()
  {
    return null;
  }

  /** The OK/Cancel dialog showing the page over parent's window. */
  public JEWTDialog getDialog(Component parent)
  {
    java.awt.Frame owner = parent instanceof java.awt.Frame ? (java.awt.Frame) parent
      : (java.awt.Frame) javax.swing.SwingUtilities.getAncestorOfClass(java.awt.Frame.class, parent);
    _dialog = new JEWTDialog(owner, this, getDialogTitle());
    _dialog.setInitialFocus(getInitialFocus());
    updateOK();
    return _dialog;
  }

  private void updateOK()
  {
    if (_dialog != null)
      _dialog.setOKButtonEnabled(shouldEnableOK());
  }
}
