// Stand-in for the IDE host's tabbed page: a page of a navigable dialog whose child pages are shown as tabs.
package oracle.ide.panels;

public class TabbedPanel extends DefaultTraversablePanel
{
  /** A navigable labelled label whose page shows the given navigables' pages as tabs. */
  public static Navigable createNavigable(String label, Navigable[] tabs)
  {
    Navigable navigable = new Navigable(label, TabbedPanel.class);
    for (int i = 0; i < tabs.length; i++)
      navigable.addChildNavigable(tabs[i]);
    return navigable;
  }

  private final java.util.List<Traversable> pages = new java.util.ArrayList<Traversable>();

  /** A page without tabs of its own (its navigable's children are its tabs). */
  public TabbedPanel()
  {
  }

  /** A page showing a tab for each navigable's page; entering and leaving it enters and leaves each tab's page. */
  public TabbedPanel(Navigable[] navigables)
  {
    setLayout(new java.awt.BorderLayout());
    javax.swing.JTabbedPane tabs = new javax.swing.JTabbedPane();
    for (int i = 0; i < navigables.length; i++)
    {
      Traversable page = navigables[i].createTraversable();
      pages.add(page);
      tabs.addTab(navigables[i].getLabel(), (java.awt.Component) page);
    }
    add(tabs, java.awt.BorderLayout.CENTER);
  }

  public void onEntry(TraversableContext tc)
  {
    for (Traversable page : pages)
      page.onEntry(tc);
  }

  public void onExit(TraversableContext tc) throws TraversalException
  {
    for (Traversable page : pages)
      page.onExit(tc);
  }
}
