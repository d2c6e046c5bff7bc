// Stand-in for the data-view beans' exception dialog: shows a message and the exception's stack trace.
package oracle.dss.util.gui;

import java.awt.Component;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class BIExceptionDialog
{
  private final Component parent;
  private final Throwable exception;
  private final String title;
  private final String message;

  public BIExceptionDialog(Component parent, Throwable exception, String title, String message, Object details)
  {
    this.parent = parent;
    this.exception = exception;
    this.title = title;
    this.message = message;
  }

  public void display()
  {
    StringWriter trace = new StringWriter();
    if (exception != null)
      exception.printStackTrace(new PrintWriter(trace));
    JTextArea text = new JTextArea((message == null ? "" : message + "\n\n") + trace, 12, 60);
    text.setEditable(false);
    JOptionPane.showMessageDialog(parent, new JScrollPane(text), title, JOptionPane.ERROR_MESSAGE);
  }
}
