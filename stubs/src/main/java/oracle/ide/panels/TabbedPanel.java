// Stand-in for the IDE host's tabbed page: a page of a navigable dialog whose child pages are shown as tabs.
package oracle.ide.panels;

public class TabbedPanel extends DefaultTraversablePanel
{
  /** A navigable labelled label whose page shows the given navigables' pages as tabs. */
  public static Navigable createNavigable(String label, Navigable[] tabs)
  {
    return new Navigable(label, TabbedPanel.class, new Class[] { Navigable[].class }, new Object[] { tabs }, null);
  }

  private final java.util.List<Traversable> pages = new java.util.ArrayList<Traversable>();

  /** A page without tabs of its own (its navigable's children are its tabs). */
  public TabbedPanel()
  {
  }

  private final javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
  private TraversableContext entered; // while the page is entered
  private int shown = -1; // the tab whose page was entered last

  /**
   * A page showing a tab for each navigable's page; entering and leaving it enters and leaves each
   * tab's page, the tab shown's last. Tabs may edit the same data: a tab chosen leaves the page of
   * the tab shown before and enters its own again.
   */
  public TabbedPanel(Navigable[] navigables)
  {
    setLayout(new java.awt.BorderLayout());
    for (int i = 0; i < navigables.length; i++)
    {
      Traversable page = navigables[i].createTraversable();
      pages.add(page);
      tabs.addTab(navigables[i].getLabel(), (java.awt.Component) page);
    }
    add(tabs, java.awt.BorderLayout.CENTER);
    tabs.addChangeListener(e -> {
      int chosen = tabs.getSelectedIndex();
      if (entered == null || chosen == shown || chosen < 0)
        return;
      try
      {
        if (shown >= 0)
          pages.get(shown).onExit(entered);
      }
      catch (TraversalException ex)
      {
        tabs.setSelectedIndex(shown);
        ex.showMessageDialog(this);
        return;
      }
      shown = chosen;
      pages.get(shown).onEntry(entered);
    });
  }

  public void onEntry(TraversableContext tc)
  {
    entered = tc;
    shown = tabs.getSelectedIndex();
    for (Traversable page : pages)
      page.onEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    for (int i = 0; i < pages.size(); i++)
      if (i != shown)
        pages.get(i).onExit(tc);
    if (shown >= 0)
      pages.get(shown).onExit(tc);
    entered = null;
  }
}
