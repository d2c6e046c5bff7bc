package oracle.jdevimpl.cm.dt.runner;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.net.URL;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.dialogs.WizardLauncher;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.jdeveloper.cm.dt.CmUtil;
import oracle.jdeveloper.cm.dt.browser.jdbc.PlSqlBaseNode;

/**
 * The run dialog of a PL/SQL program unit: an anonymous block that calls it, which the user can
 * edit (to give arguments, say) before it runs.
 */
final class PlSqlRunnerPanel extends JPanel
{
  private final JTextArea _block = new JTextArea();

  private PlSqlRunnerPanel(String block)
  {
    super(new BorderLayout());
    _block.setText(block);
    JScrollPane sp = new JScrollPane(_block);
    sp.setPreferredSize(new Dimension(400, 200));
    add(sp, BorderLayout.CENTER);
  }

  /**
   * The block that calls the node's program unit: of a function or procedure of the vendor's
   * database, the one its Procedure makes (its parameters declared and passed by name).
   */
  static String getCallBlock(PlSqlBaseNode target)
  {
    URL url = target.getURL();
    if (!"PACKAGE".equals(target.getObjectType()) && target.getDatabase() instanceof OracleDatabase) {
      try {
        javax.swing.text.Document doc = new Procedure(CmUtil.getSchema(url), CmUtil.getName(url), 0,
          (OracleDatabase)target.getDatabase(), null).getDocument();
        return doc.getText(0, doc.getLength());
      } catch (Exception e) {
        // the unit's parameters can't be read: the plain call below
      }
    }
    String call = CmUtil.getSchema(url) + "." + CmUtil.getName(url);
    if ("FUNCTION".equals(target.getObjectType())) {
      return "DECLARE\n  v_return VARCHAR2(4000);\nBEGIN\n  v_return := " + call +
        ";\n  DBMS_OUTPUT.PUT_LINE('v_return = ' || v_return);\nEND;";
    }
    return "BEGIN\n  " + call + ";\nEND;";
  }

  /**
   * Shows the block that runs target; the block as edited, or null when the dialog was
   * cancelled.
   */
  static TextBuffer runDialog(PlSqlBaseNode target, boolean isDebugging)
  {
    PlSqlRunnerPanel panel = new PlSqlRunnerPanel(getCallBlock(target));
    JEWTDialog dlg = JEWTDialog.createDialog(Ide.getMainWindow(),
      target.getShortLabel(), JEWTDialog.BUTTON_OK | JEWTDialog.BUTTON_CANCEL);
    dlg.setContent(panel);
    if (!WizardLauncher.runDialog(dlg)) {
      return null;
    }
    TextBuffer buf = TextBufferFactory.createTextBuffer();
    buf.insert(0, panel._block.getText().toCharArray());
    return buf;
  }
}
