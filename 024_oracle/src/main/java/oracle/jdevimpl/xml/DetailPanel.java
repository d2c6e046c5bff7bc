package oracle.jdevimpl.xml;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JLabel;
import javax.swing.JTextField;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;

/**
 * The detail page of one item of a list (a role, a reference ...), shown beside the list or on
 * its own in a dialog. Subclasses add labelled text fields (addWatchedTextField) and move the
 * item's data in (onEntryImpl) and out (onExitImpl); the data travels in the context under
 * "DetailPanel.detail-data".
 */
public abstract class DetailPanel extends DefaultTraversablePanel
{
  public static final String DETAIL_DATA = "DetailPanel.detail-data";

  private final boolean _forDialog;
  private int _row;

  protected DetailPanel(boolean isForDialog, String helpTopicId)
  {
    super.setLayout(new GridBagLayout());
    _forDialog = isForDialog;
    setHelpID(helpTopicId);
  }

  public boolean isForDialog()
  {
    return _forDialog;
  }

  /** Adds a row: label, then a text field filling the width; returns the field. */
  protected JTextField addWatchedTextField(String label)
  {
    JTextField field = new JTextField(30);
    addRow(new JLabel(label), field);
    return field;
  }

  protected void addRow(Component label, Component field)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = _row++;
    c.anchor = GridBagConstraints.WEST;
    c.insets = new Insets(2, 2, 2, 2);
    add(label, c);
    c.gridx = 1;
    c.weightx = 1;
    c.fill = GridBagConstraints.HORIZONTAL;
    add(field, c);
  }

  protected abstract void onEntryImpl(TraversableContext tc, Object data);

  protected abstract void onExitImpl(TraversableContext tc, Object resultData) throws TraversalException;

  /** The title of the dialog the page is shown in on its own. */
  protected abstract String getDialogTitle();

  public void onEntry(TraversableContext tc)
  {
    onEntryImpl(tc, tc.getDesignTimeObject(DETAIL_DATA));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    onExitImpl(tc, tc.getDesignTimeObject(DETAIL_DATA));
  }

  /** A launcher showing this page in a dialog over parent, its values kept in data. */
  public TDialogLauncher getTDialogLauncher(Component parent, Namespace data)
  {
    return new TDialogLauncher(parent, getDialogTitle(), this, data);
  }

  /** Adds a line of text across the page, wrapped to its width. */
  protected void addWrappedLabel(String text)
  {
    addFullRow(new oracle.ide.controls.JMultiLineLabel(text), 0);
  }

  /** Adds a radio button across the page; returns it (group it with its alternatives). */
  protected javax.swing.JRadioButton addRadioButton(String text)
  {
    javax.swing.JRadioButton button = new javax.swing.JRadioButton(text);
    addFullRow(button, 0);
    return button;
  }

  /** Adds an empty filler taking the rest of the page's height. */
  protected void addFill()
  {
    addFullRow(new javax.swing.JPanel(), 1);
  }

  private void addFullRow(Component component, double weighty)
  {
    GridBagConstraints c = new GridBagConstraints();
    c.gridy = _row++;
    c.gridwidth = 2;
    c.weightx = 1;
    c.weighty = weighty;
    c.fill = weighty > 0 ? GridBagConstraints.BOTH : GridBagConstraints.HORIZONTAL;
    c.anchor = GridBagConstraints.NORTHWEST;
    c.insets = new Insets(2, 2, 2, 2);
    add(component, c);
  }
}
