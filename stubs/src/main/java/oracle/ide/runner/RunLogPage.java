// Stand-in for the IDE host's run log page: the log tab a run process writes its command line, output and exit code to (kept as text here).
package oracle.ide.runner;

import java.awt.event.MouseListener;

import javax.swing.Icon;

import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.view.View;

public class RunLogPage implements LogPage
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
  }

  public void clearAll()
  {
    synchronized (text)
    {
      text.setLength(0);
    }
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
    return null;
  }
}
