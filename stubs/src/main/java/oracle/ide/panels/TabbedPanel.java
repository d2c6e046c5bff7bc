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
}
