// Stand-in for the IDE host's log manager: the log pages' context menu and the IDE log window, docked in the main window with a tab per page (the message page first).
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

  /** The IDE log window: its page is the page of the tab shown; a tab per page, each showing the page's own component. */
  public static synchronized LogWindow getIdeLogWindow()
  {
    if (ideLogWindow == null)
      ideLogWindow = new IdeLogWindow();
    return ideLogWindow;
  }

  /** The log window docked in the main window: its tabs are the message page and the pages added. */
  private static class IdeLogWindow extends oracle.ide.docking.DockableWindow implements LogWindow
  {
    private final javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane(javax.swing.JTabbedPane.BOTTOM);
    private final java.util.Map<LogPage, java.awt.Component> shown = new java.util.IdentityHashMap<LogPage, java.awt.Component>();

    IdeLogWindow()
    {
      super("LogWindow.Log");
    }

    /** The page of the tab shown (the message page while none is). */
    public LogPage getPage()
    {
      java.awt.Component c = tabs.getSelectedComponent();
      for (java.util.Map.Entry<LogPage, java.awt.Component> e : shown.entrySet())
        if (e.getValue() == c)
          return e.getKey();
      return getLogManager().getMsgPage();
    }

    public java.awt.Component getGUI()
    {
      return tabs;
    }

    public void setDockableVisible(boolean visible)
    {
      if (visible)
        getLogManager().showLog();
      else
        oracle.ide.docking.DockStation.getDockStation().setDockableVisible(this, false);
    }

    /** Docks the window in the main window (once there is one). */
    void dock()
    {
      if (oracle.ide.Ide.getMainWindow() != null && !oracle.ide.docking.DockStation.getDockStation().isDocked(this))
        oracle.ide.docking.DockStation.getDockStation().dock(this, new oracle.ide.docking.DockingParam());
    }

    /** Brings the window's tab in the main window to the front. */
    void toFront()
    {
      dock();
      setVisible(true);
      if (oracle.ide.Ide.getMainWindow() != null)
        oracle.ide.Ide.getMainWindow().selectDockable(this);
    }

    /** The page's tab (added when missing, its title renewed), brought to the front within the window when select. */
    void tab(LogPage page, boolean select)
    {
      dock();
      if (page != getLogManager().getMsgPage() && !shown.containsKey(getLogManager().getMsgPage()))
        tab(getLogManager().getMsgPage(), false);
      java.awt.Component c = shown.get(page);
      if (c == null)
      {
        c = page.getGUI() != null ? page.getGUI() : new javax.swing.JPanel();
        shown.put(page, c);
        tabs.addTab(null, page.getTabIcon(), c, page.getToolTip());
      }
      int i = tabs.indexOfComponent(c);
      String title = page.getTabName() != null ? page.getTabName() : page.getTitleName();
      tabs.setTitleAt(i, title != null ? title : "Log");
      if (select)
        tabs.setSelectedIndex(i);
    }

    void untab(LogPage page)
    {
      java.awt.Component c = shown.remove(page);
      if (c != null)
        tabs.remove(c);
    }
  }

  /** Runs r on the event thread after what is queued there (so changes to the window keep the order asked). */
  static void later(Runnable r)
  {
    javax.swing.SwingUtilities.invokeLater(r);
  }

  /** A page was written to: the message page's tab is the log window's first, another page gets its tab when it has none. */
  void written(LogPage page)
  {
    if (page == getMsgPage())
      later(() -> ((IdeLogWindow) getIdeLogWindow()).tab(page, false));
    else if (!pages.contains(page))
      addPage(page);
  }

  /** Shows the page: its tab brought to the front, the log window too. */
  public void showPage(LogPage page)
  {
    if (page != getMsgPage() && !pages.contains(page))
      pages.add(page);
    later(() -> {
      ((IdeLogWindow) getIdeLogWindow()).tab(page, true);
      ((IdeLogWindow) getIdeLogWindow()).toFront();
    });
  }

  /** The context menu of the log pages. */
  public ContextMenu getContextMenu()
  {
    return contextMenu;
  }

  private LogPage msgPage;

  /** The page general messages go to: the log window's Messages tab (and standard output). */
  public synchronized LogPage getMsgPage()
  {
    if (msgPage == null)
      msgPage = new MessagePage(new oracle.ide.layout.ViewId("Messages"));
    return msgPage;
  }

  /** Shows the log window: docked in the main window (its Messages tab first) and brought to the front. */
  public void showLog()
  {
    later(() -> {
      ((IdeLogWindow) getIdeLogWindow()).tab(getMsgPage(), false);
      ((IdeLogWindow) getIdeLogWindow()).toFront();
    });
  }

  private final java.util.List<LogPage> pages = new java.util.concurrent.CopyOnWriteArrayList<LogPage>();

  /** Adds a page to the log window: a tab showing its component, brought to the front within the window. */
  public void addPage(LogPage page)
  {
    if (!pages.contains(page))
      pages.add(page);
    later(() -> ((IdeLogWindow) getIdeLogWindow()).tab(page, true));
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
    later(() -> ((IdeLogWindow) getIdeLogWindow()).untab(page));
  }

  /** The pages of the log window, in the order they were added. */
  public java.util.List<LogPage> getPages()
  {
    return java.util.Collections.unmodifiableList(pages);
  }
}
