package oracle.jdevimpl.webservices.uddi.wizard.connection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.javatools.dialogs.ExceptionDialog;

/**
 * Runs the registry connection test on a background thread so the UI stays responsive, streaming
 * output into the test pane.
 */
final class TestActionListener
  implements ActionListener {
  final Test test;

  public void actionPerformed(ActionEvent ae) {
    try {
      Test.ra$m_testPane(test).setFocusable(false);
      final WaitCursor wc = new WaitCursor(Test.ra$m_testButton(test));
      Test.ra$m_testPane(test).setText("");
      final Thread t = new Thread(new Runnable() {
          public void run() {
            try {
              if (Test.ra$m_registry(test) != null) {
                PrintWriter pw =
                  new PrintWriter(test.new AreaAppenderWriter(Test.ra$m_testPane(test)));
                // The same writer gets both output and error text, so they interleave in the pane
                // in order.
                Test.ra$m_registry(test).testConnection(pw, pw);
              }
            } catch (final Throwable re) {
              // Catching Throwable means even Errors are shown to the user instead of ending the
              // thread silently.
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    ExceptionDialog.showExceptionDialog(test, re);
                  }
                });
            } finally {
              // Cursor, button and focus are restored on the event thread, whatever the test's
              // outcome.
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    Test.ra$m_testPane(test).setFocusable(true);
                    wc.hide();
                    Test.ra$m_testButton(test).setEnabled(true);
                    Test.ra$m_testButton(test).requestFocus();
                  }
                });
            }
          }
        });
      // Disabled before the thread starts so a second click cannot start a concurrent test. It is
      // re-enabled only in the finally block.
      Test.ra$m_testButton(test).setEnabled(false);
      wc.show();
      t.start();
    } catch (RuntimeException re) {
      ExceptionDialog.showExceptionDialog(DialogUtil.getAncestorFrame(test), re);
    }
  }

  public TestActionListener(Test owner) {
    super();
    test = owner;
  }
}
