// Stand-in for the dialog library's progress details: a text area a running task logs its steps to.
package oracle.javatools.dialogs.progress;

import java.awt.Component;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

public class ProgressDetailsArea
{
  private final StringBuffer text = new StringBuffer();
  private JTextArea area;

  public synchronized Component getComponent()
  {
    if (area == null)
    {
      area = new JTextArea(text.toString());
      area.setEditable(false);
    }
    return new JScrollPane(area);
  }

  public synchronized void log(String s)
  {
    text.append(s);
    if (area != null)
      area.append(s);
  }

  public void logNewLine()
  {
    log("\n");
  }

  public String getText()
  {
    return text.toString();
  }
}
