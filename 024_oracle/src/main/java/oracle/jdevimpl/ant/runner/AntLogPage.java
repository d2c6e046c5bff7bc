package oracle.jdevimpl.ant.runner;

import java.awt.event.MouseListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.log.LogManager;
import oracle.ide.log.LogOwner;
import oracle.ide.log.LogPage;
import oracle.ide.view.View;
import oracle.jdevimpl.ant.AntArb;

/**
 * Log page of Ant builds. The in-process logger finds its log methods by reflection:
 * log(priority, message) and log(priority, message, task, file, line). Each line is kept on the
 * page and copied to the IDE's message log.
 */
public class AntLogPage implements LogPage
{
  private static final Map s_pages = new HashMap();

  private final StringBuffer m_text = new StringBuffer();
  private LogOwner m_owner;

  /** One page per project of the context (or one shared page with no project). */
  public static synchronized AntLogPage getAntLogPage(Context context)
  {
    Object key = context == null ? null : context.getProject();
    AntLogPage page = (AntLogPage) s_pages.get(key);
    if (page == null)
    {
      page = new AntLogPage();
      s_pages.put(key, page);
    }
    return page;
  }

  public void log(int priority, String message)
  {
    log(message + System.getProperty("line.separator"));
  }

  public void log(int priority, String message, String task, String file, int line)
  {
    log(priority, "[" + task + "] " + message);
  }

  public synchronized void log(Object message)
  {
    // a build in the IDE's process takes System.out, where the message page writes, back into its log
    if (m_copying)
      return;
    m_text.append(message);
    String shown = String.valueOf(message);
    javax.swing.SwingUtilities.invokeLater(() -> m_area.append(shown));
    m_copying = true;
    try
    {
      LogManager.getLogManager().getMsgPage().log(message);
    }
    finally
    {
      m_copying = false;
    }
  }

  private boolean m_copying;

  public void buildStarted()
  {
  }

  public void buildFinished()
  {
  }

  /** Everything logged since the page was last cleared. */
  public synchronized String getText()
  {
    return m_text.toString();
  }

  public synchronized void clearAll()
  {
    m_text.setLength(0);
    javax.swing.SwingUtilities.invokeLater(() -> m_area.setText(""));
  }

  private final javax.swing.JTextArea m_area = new javax.swing.JTextArea();
  private final javax.swing.JScrollPane m_gui = new javax.swing.JScrollPane(m_area);

  /** The page's text, as its tab in the log window shows it. */
  public java.awt.Component getGUI()
  {
    return m_gui;
  }

  public String getTitleName()
  {
    return AntArb.getString(AntArb.ANT_PROCESS_LABEL);
  }

  public String getTabName()
  {
    return AntArb.getString(AntArb.ANT_PROCESS_LABEL);
  }

  public Icon getTabIcon()
  {
    return AntArb.getIcon(AntArb.ANT_ICON);
  }

  public String getToolTip()
  {
    return AntArb.getString(AntArb.ANT_PROCESS_LABEL);
  }

  public void setOwner(LogOwner owner)
  {
    m_owner = owner;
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
