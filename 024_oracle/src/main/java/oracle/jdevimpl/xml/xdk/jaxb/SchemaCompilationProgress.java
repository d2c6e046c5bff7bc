/*
 * Runs a compilation task on its own thread, shows any exception's message in an error dialog, and
 * then marks the supplied progress bar as done.
 */
package oracle.jdevimpl.xml.xdk.jaxb;

import javax.swing.JOptionPane;

import oracle.ide.dialogs.ProgressBar;
import oracle.jdevimpl.xml.xdk.XdkExtensionsArb;

public class SchemaCompilationProgress extends Thread {
  ProgressBar pb;
  Runnable compilation;

  public SchemaCompilationProgress(Runnable sp) {
    this.compilation = sp;
  }

  /**
   * Call this before start, because run uses the bar in its finally block whether or not the task
   * fails.
   */
  public void setProgressBar(ProgressBar progressBar) {
    this.pb = progressBar;
  }

  @Override
  public void run() {
    try {
      this.compilation.run();
    } catch (Exception e) {
      // Display error message
      JOptionPane.showMessageDialog(null, e.getMessage(), XdkExtensionsArb
          .getString(3), JOptionPane.ERROR_MESSAGE);
    } finally {
      this.pb.setDoneStatus();
    }
  }
}
