// Stand-in for the IDE host's tab strip of a flat tabbed window: its pages and the one selected.
package oracle.ideimpl.controls;

import javax.swing.JTabbedPane;

public class CustomTab
{
  private final JTabbedPane tabs;

  CustomTab(JTabbedPane tabs)
  {
    this.tabs = tabs;
  }

  /** The space before the first tab (the stand-in's tabs keep the look's own). */
  public void setGapBeforeTabs(int gap)
  {
  }

  public int getSelectedPage()
  {
    return tabs.getSelectedIndex();
  }

  public int getPageCount()
  {
    return tabs.getTabCount();
  }
}
