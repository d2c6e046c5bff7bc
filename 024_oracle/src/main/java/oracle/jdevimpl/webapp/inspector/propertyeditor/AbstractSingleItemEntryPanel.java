package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Frame;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.help.HelpUtils;

/**
 * A dialog panel that asks for one name (of a new method, property, ...): a label and a text
 * field. Closing the dialog with OK runs validate, which vetoes (keeps the dialog open) on a bad
 * entry.
 */
abstract class AbstractSingleItemEntryPanel extends JPanel
{
  protected AbstractSingleItemEntryPanel()
  {
    super(new BorderLayout(0, 4));
    m_EntryTextField = new JTextField(30);
    JLabel label = new JLabel(getEntryLabel());
    label.setLabelFor(m_EntryTextField);
    add(label, BorderLayout.NORTH);
    add(m_EntryTextField, BorderLayout.CENTER);
    HelpUtils.setHelpID(this, getHelpID());
  }

  /** The dialog's title. */
  protected abstract String getDialogTitle();

  /** The text of the label above the field. */
  protected abstract String getEntryLabel();

  /** Vetoes event (a throw) when the entry is not acceptable. */
  protected abstract void validate(PropertyChangeEvent event) throws PropertyVetoException;

  /** The help topic of the dialog, or null. */
  protected String getHelpID()
  {
    return null;
  }

  public JTextField getEntryTextField()
  {
    return m_EntryTextField;
  }

  /**
   * Shows the panel in a modal dialog over parent; true when it was closed with OK (and the entry
   * passed validate). With no display there is no dialog: false.
   */
  public boolean runDialog(Component parent)
  {
    if (java.awt.GraphicsEnvironment.isHeadless())
      return false;
    Frame owner = parent == null ? null
      : (Frame) SwingUtilities.getAncestorOfClass(Frame.class, parent);
    JEWTDialog dialog = new JEWTDialog(owner, this, getDialogTitle());
    dialog.setInitialFocus(m_EntryTextField);
    dialog.addVetoableChangeListener(new VetoableChangeListener()
    {
      public void vetoableChange(PropertyChangeEvent event) throws PropertyVetoException
      {
        if (JEWTDialog.isDialogClosingEvent(event))
          validate(event);
      }
    });
    return dialog.runDialog();
  }

  private final JTextField m_EntryTextField;
}
