package oracle.jdevimpl.xml;

import java.awt.Component;

import javax.swing.JTextField;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.panels.TDialogLauncher;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.ide.util.Namespace;

/**
 * The detail page of one item of a list (a role, a reference ...), shown beside the list or on
 * its own in a dialog. Subclasses add labelled text fields (addWatchedTextField) and move the
 * item's data in (onEntryImpl) and out (onExitImpl); the data travels in the context under the
 * key the design-time object "DetailPanel.detail-data" names.
 */
public abstract class DetailPanel extends TwoColumnPanel
{
  public static final String DETAIL_DATA = "DetailPanel.detail-data";

  private final boolean _forDialog;
  private MasterPanel _master;
  private final java.util.Map _ties = new java.util.HashMap();
  /** The first watched field: the item's name. */
  private JTextField _watched;

  protected DetailPanel(boolean isForDialog, String helpTopicId)
  {
    _forDialog = isForDialog;
    setHelpID(helpTopicId);
  }

  public boolean isForDialog()
  {
    return _forDialog;
  }

  /**
   * Adds a row: label, then a text field filling the width; returns the field. On a page shown on
   * its own in a dialog, OK stays disabled while the first watched field (the item's name) is blank.
   */
  protected JTextField addWatchedTextField(String label)
  {
    JTextField field = addLabeledTextField(label);
    if (_watched != null)
      return field;
    _watched = field;
    field.getDocument().addDocumentListener(new javax.swing.event.DocumentListener()
    {
      public void insertUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOK();
      }

      public void removeUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOK();
      }

      public void changedUpdate(javax.swing.event.DocumentEvent e)
      {
        updateOK();
      }
    });
    return field;
  }

  public void addNotify()
  {
    super.addNotify();
    updateOK();
  }

  /** Enables the dialog's OK while the name field has text. */
  private void updateOK()
  {
    java.awt.Container dialog = javax.swing.SwingUtilities.getAncestorOfClass(JEWTDialog.class, this);
    if (_forDialog && _watched != null && dialog != null)
      ((JEWTDialog) dialog).setOKButtonEnabled(_watched.getText().trim().length() > 0);
  }

  protected abstract void onEntryImpl(TraversableContext tc, Object data);

  protected abstract void onExitImpl(TraversableContext tc, Object resultData) throws TraversalException;

  /** The title of the dialog the page is shown in on its own. */
  protected abstract String getDialogTitle();

  public void onEntry(TraversableContext tc)
  {
    Object master = tc.getDesignTimeObject(MasterPanel.MASTER_PANEL);
    _master = master instanceof MasterPanel ? (MasterPanel) master : null;
    onEntryImpl(tc, getData(tc));
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    onExitImpl(tc, getData(tc));
  }

  /** The item the page shows: the value under the key the context's DETAIL_DATA names. */
  private static Object getData(TraversableContext tc)
  {
    Object key = tc.getDesignTimeObject(DETAIL_DATA);
    return key instanceof String ? tc.find((String) key) : null;
  }

  /** Throws the messages (one a line) as the page's error, titled title; nothing when there are none. */
  protected void maybeThrowTraversalException(java.util.List errorMessages, String title)
    throws TraversalException
  {
    if (errorMessages == null || errorMessages.isEmpty())
      return;
    StringBuffer text = new StringBuffer();
    for (java.util.Iterator it = errorMessages.iterator(); it.hasNext(); )
    {
      if (text.length() > 0)
        text.append('\n');
      text.append(it.next());
    }
    throw new TraversalException(text.toString(), title);
  }

  /**
   * Shows what is typed into the field (the item's name) in the master list at once: each edit
   * is flushed into the item (flushPrimaryTextComponent) and the list redrawn.
   */
  protected void tieTextComponentToMasterList(JTextField field, TraversableContext tc)
  {
    untieTextComponentFromMasterList(field);
    javax.swing.event.DocumentListener listener = new javax.swing.event.DocumentListener()
    {
      public void insertUpdate(javax.swing.event.DocumentEvent e)
      {
        changed();
      }

      public void removeUpdate(javax.swing.event.DocumentEvent e)
      {
        changed();
      }

      public void changedUpdate(javax.swing.event.DocumentEvent e)
      {
        changed();
      }
    };
    field.getDocument().addDocumentListener(listener);
    _ties.put(field, listener);
  }

  protected void untieTextComponentFromMasterList(JTextField field)
  {
    Object listener = _ties.remove(field);
    if (listener != null)
      field.getDocument().removeDocumentListener((javax.swing.event.DocumentListener) listener);
  }

  /** Puts the text of the tied field into the item (its subclass knows which property). */
  protected void flushPrimaryTextComponent()
  {
  }

  private void changed()
  {
    flushPrimaryTextComponent();
    if (_master != null)
      _master.repaintList();
  }

  /** A launcher showing this page in a dialog over parent, its values kept in data. */
  public TDialogLauncher getTDialogLauncher(Component parent, Namespace data)
  {
    return new TDialogLauncher(parent, getDialogTitle(), this, data);
  }

  /** Adds a radio button across the page; returns it (group it with its alternatives). */
  protected javax.swing.JRadioButton addRadioButton(String text)
  {
    javax.swing.JRadioButton button = new javax.swing.JRadioButton();
    oracle.ide.util.ResourceUtils.resButton(button, text);
    addFullRow(button, 0);
    return button;
  }
}
