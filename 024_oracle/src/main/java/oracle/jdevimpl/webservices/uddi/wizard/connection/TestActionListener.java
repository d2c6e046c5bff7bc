/*
 * Runs a registry connection test when the Test button is pressed. Output is streamed into the
 * Test pane while the button stays disabled. The event thread clears the pane, disables the
 * button, shows a wait cursor and starts a worker thread. The worker writes the test output
 * through an AreaAppenderWriter. Any Throwable is reported in a dialog, and the pane, cursor and
 * button are restored through invokeLater.
 */
package oracle.jdevimpl.webservices.uddi.wizard.connection;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;

import javax.swing.SwingUtilities;

import oracle.ide.controls.WaitCursor;
import oracle.ide.dialogs.DialogUtil;
import oracle.javatools.dialogs.ExceptionDialog;

final class TestActionListener
  implements ActionListener {
  final Test test;

  public void actionPerformed(ActionEvent ae) {
    try {
      Test.getTestPane(test).setFocusable(false);
      final WaitCursor wc = new WaitCursor(Test.getTestButton(test));
      Test.getTestPane(test).setText("");
      final Thread t = new Thread(new Runnable() {
          public void run() {
            try {
              // With no registry, the worker does nothing but run the finally block, which
              // restores the UI.
              if (Test.getRegistry(test) != null) {
                PrintWriter pw =
                  new PrintWriter(test.new AreaAppenderWriter(Test.getTestPane(test)));
                // The same writer is passed as both arguments, so both streams are interleaved in
                // the one pane.
                Test.getRegistry(test).testConnection(pw, pw);
              }
            } catch (final Throwable re) {
              // The worker is not the event thread, so the dialog and the UI restoration are
              // queued onto it.
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    ExceptionDialog.showExceptionDialog(test, re);
                  }
                });
            } finally {
              SwingUtilities.invokeLater(new Runnable() {
                  public void run() {
                    Test.getTestPane(test).setFocusable(true);
                    wc.hide();
                    Test.getTestButton(test).setEnabled(true);
                    Test.getTestButton(test).requestFocus();
                  }
                });
            }
          }
        });
      // The button is disabled before the worker starts, so a second click cannot start another
      // test while one is running.
      Test.getTestButton(test).setEnabled(false);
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
