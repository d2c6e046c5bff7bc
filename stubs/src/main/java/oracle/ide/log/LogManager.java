// Stand-in for the IDE host's log manager: the log pages' context menu and the IDE log window (showing the message page).
package oracle.ide.log;

import oracle.ide.controller.ContextMenu;

public class LogManager
{
  private static final LogManager instance = new LogManager();

  private final ContextMenu contextMenu = new ContextMenu();

  public static LogManager getLogManager()
  {
    return instance;
  }

  private static LogWindow ideLogWindow;

  /** The IDE log window: its page is the message page. */
  public static synchronized LogWindow getIdeLogWindow()
  {
    if (ideLogWindow == null)
      ideLogWindow = new LogWindow()
      {
        public LogPage getPage()
        {
          return getLogManager().getMsgPage();
        }

        public java.awt.Component getGUI()
        {
          return null;
        }
      };
    return ideLogWindow;
  }

  /** The context menu of the log pages. */
  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  private LogPage msgPage;

  /** The page general messages go to: standard output in this stand-in. */
  public synchronized LogPage getMsgPage()
  {
    if (msgPage == null)
      msgPage = new LogPage()
      {
        public void log(Object message)
        {
          System.out.print(message);
        }

        public void clearAll()
        {
        }

        public String getTitleName()
        {
          return "Messages";
        }

        public String getTabName()
        {
          return "Messages";
        }

        public javax.swing.Icon getTabIcon()
        {
          return null;
        }

        public String getToolTip()
        {
          return null;
        }

        public void setOwner(LogOwner owner)
        {
        }

        public void addMouseListener(java.awt.event.MouseListener listener)
        {
        }

        public void removeMouseListener(java.awt.event.MouseListener listener)
        {
        }

        public oracle.ide.view.View getLogPageView()
        {
          return null;
        }
      };
    return msgPage;
  }

  /** Shows the log window: the stand-in's log is standard output, always visible. */
  public void showLog()
  {
  }

  private final java.util.List<LogPage> pages = new java.util.concurrent.CopyOnWriteArrayList<LogPage>();

  /** Adds a page to the log window. */
  public void addPage(LogPage page)
  {
    pages.add(page);
  }

  /** The IDE's log window. */
  public LogWindow getLogWindow()
  {
    return getIdeLogWindow();
  }

  /** Takes a page out of the log window. */
  public void removePage(LogPage page)
  {
    pages.remove(page);
  }

  /** The pages of the log window, in the order they were added. */
  public java.util.List<LogPage> getPages()
  {
    return java.util.Collections.unmodifiableList(pages);
  }
}
