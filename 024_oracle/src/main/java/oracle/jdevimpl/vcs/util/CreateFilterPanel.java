package oracle.jdevimpl.vcs.util;

import java.awt.Component;
import java.beans.PropertyChangeListener;

import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import oracle.ide.net.URLFilter;
import oracle.jdevimpl.vcs.util.res.UtilArb;

/**
 * A page that defines a new URL filter. It fires "isComplete" when its values become (or stop
 * being) enough to make the filter; runDialog shows it in the Create Filter dialog, whose OK
 * button follows that state.
 */
public abstract class CreateFilterPanel extends JPanel
{
  /** Whether the values entered make a filter. */
  public abstract boolean isComplete();

  /** The filter the values entered define. */
  protected abstract URLFilter createFilter();

  /**
   * Shows the page in a modal dialog over parent; the new filter when OK was pressed on complete
   * values, else null (no display: null).
   */
  public URLFilter runDialog(Component parent)
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return null;
    final JButton ok = new JButton("OK");
    final JButton cancel = new JButton("Cancel");
    final JOptionPane pane = new JOptionPane(this, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION,
                                             null, new Object[] { ok, cancel }, ok);
    ok.addActionListener(e -> pane.setValue(ok));
    cancel.addActionListener(e -> pane.setValue(cancel));
    ok.setEnabled(isComplete());
    PropertyChangeListener complete = e -> ok.setEnabled(isComplete());
    addPropertyChangeListener("isComplete", complete);
    javax.swing.JDialog dialog = null;
    try
    {
      dialog = pane.createDialog(parent, UtilArb.getString(UtilArb.CREATE_FILTER_TITLE));
      dialog.setVisible(true);
    }
    finally
    {
      removePropertyChangeListener("isComplete", complete);
      if (dialog != null)
        dialog.dispose();
    }
    return pane.getValue() == ok && isComplete() ? createFilter() : null;
  }
}
