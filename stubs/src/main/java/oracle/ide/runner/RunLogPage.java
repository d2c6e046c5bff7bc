// Stand-in for the IDE host's run log page: the log tab a run process writes its command line, output and exit code to (kept as text here).
package oracle.ide.runner;

import java.awt.event.MouseListener;

import javax.swing.Icon;

import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.view.View;

public class RunLogPage extends View implements LogPage
{
  private final String name;
  private final StringBuffer text = new StringBuffer();

  public RunLogPage(String name)
  {
    this.name = name;
  }

  public void log(Object message)
  {
    synchronized (text)
    {
      text.append(message);
    }
    System.out.print(message);
    String shown = String.valueOf(message);
    javax.swing.SwingUtilities.invokeLater(() -> textArea.append(shown));
  }

  private final javax.swing.JTextArea textArea = new javax.swing.JTextArea();
  private javax.swing.JPanel gui;

  /** The page's toolbar above its text, as its tab in the log window shows them. */
  public synchronized java.awt.Component getGUI()
  {
    if (gui == null)
    {
      textArea.setEditable(false);
      gui = new javax.swing.JPanel(new java.awt.BorderLayout());
      gui.add(getToolbar(), java.awt.BorderLayout.NORTH);
      gui.add(new javax.swing.JScrollPane(textArea), java.awt.BorderLayout.CENTER);
    }
    return gui;
  }

  public void clearAll()
  {
    synchronized (text)
    {
      text.setLength(0);
    }
    javax.swing.SwingUtilities.invokeLater(() -> textArea.setText(""));
  }

  /** What the page shows. */
  public String getText()
  {
    synchronized (text)
    {
      return text.toString();
    }
  }

  public String getTitleName()
  {
    return name;
  }

  public String getTabName()
  {
    return name;
  }

  public Icon getTabIcon()
  {
    return null;
  }

  public String getToolTip()
  {
    return name;
  }

  public void setOwner(LogOwner owner)
  {
  }

  public void addMouseListener(MouseListener listener)
  {
  }

  public void removeMouseListener(MouseListener listener)
  {
  }

  public View getLogPageView()
  {
    return this;
  }

  /** The page as a view of the IDE's log window. */
  public oracle.ide.Context getContext()
  {
    oracle.ide.Context context = new oracle.ide.Context((oracle.ide.model.Node) null);
    context.setView(this);
    return context;
  }

  private oracle.ide.controls.Toolbar toolbar;

  /** The toolbar above the page's text (made on first use), for the actions of the page's process. */
  public synchronized oracle.ide.controls.Toolbar getToolbar()
  {
    if (toolbar == null)
      toolbar = new oracle.ide.controls.Toolbar();
    return toolbar;
  }

  /** Takes every item off the toolbar. */
  public synchronized void clearToolbar()
  {
    if (toolbar != null)
      toolbar.removeAll();
  }
}
