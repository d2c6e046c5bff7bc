package oracle.jdevimpl.cm.dt.wizards.trigger;

import java.awt.BorderLayout;
import java.awt.Dimension;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.dialogs.ExceptionDialog;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.db.DBException;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.ide.resource.GalleryArb;

/**
 * The create-trigger dialog: the trigger's definition (what follows CREATE TRIGGER: its name,
 * timing, event, table and body), which is created in the database on OK. OK is enabled once
 * there is a definition.
 */
public class TriggerPanel extends JPanel
{
  private final JTextArea _definition = new JTextArea();
  private JEWTDialog _dialog;

  TriggerPanel()
  {
    super(new BorderLayout());
    add(new JLabel("CREATE TRIGGER"), BorderLayout.NORTH);
    JScrollPane sp = new JScrollPane(_definition);
    sp.setPreferredSize(new Dimension(450, 250));
    add(sp, BorderLayout.CENTER);
    _definition.getDocument().addDocumentListener(new DocumentListener() {
      public void insertUpdate(DocumentEvent e) { updateOK(); }
      public void removeUpdate(DocumentEvent e) { updateOK(); }
      public void changedUpdate(DocumentEvent e) { updateOK(); }
    });
  }

  /** Enables OK when there is a definition. */
  void updateOK()
  {
    if (_dialog != null) {
      _dialog.setOKButtonEnabled(_definition.getText().trim().length() > 0);
    }
  }

  /** Shows the dialog and creates the trigger on OK; false when cancelled or refused. */
  public static boolean createTrigger(Context context, OracleDatabase database)
  {
    TriggerPanel panel = new TriggerPanel();
    panel._dialog = JEWTDialog.createDialog(Ide.getMainWindow(), GalleryArb.getString(182),
      JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    panel._dialog.setContent(panel);
    panel.updateOK();
    if (!WizardLauncher.runDialog(panel._dialog)) {
      return false;
    }
    try {
      database.executeStatements(new String[] { "CREATE TRIGGER " + panel._definition.getText().trim() });
      return true;
    } catch (DBException ex) {
      ExceptionDialog.showExceptionDialog(Ide.getMainWindow(), ex);
      return false;
    }
  }
}
