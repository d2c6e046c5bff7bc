// Stand-in for the IDE host's flat tabbed window: pages of components, each known by the data it was added with; listeners learn which page becomes active.
package oracle.ideimpl.controls;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import oracle.ide.controls.TabbedWindowEvent;
import oracle.ide.controls.TabbedWindowListener;

public class FlatTabbedWindow extends JPanel
{
  private final JTabbedPane tabs = new JTabbedPane();
  private final CustomTab customTab = new CustomTab(tabs);
  private final List<Object> data = new ArrayList<Object>();
  private final List<TabbedWindowListener> listeners = new ArrayList<TabbedWindowListener>();

  public FlatTabbedWindow(boolean closeable)
  {
    super(new BorderLayout());
    add(tabs, BorderLayout.CENTER);
    tabs.addChangeListener(e -> fireActiveChanged());
  }

  public CustomTab getCustomTab()
  {
    return customTab;
  }

  /** Whether arrows to step through the tabs are shown (the stand-in's tabs scroll by themselves). */
  public void setDisplayTabNavigators(boolean display)
  {
  }

  /** Adds a page: its name, icon, component, tooltip, and the data its events carry. */
  public void add(String name, Icon icon, Component component, String tooltip, Object tabData, boolean removable)
  {
    data.add(tabData);
    tabs.addTab(name, icon, component, tooltip);
  }

  public synchronized void addTabbedWindowListener(TabbedWindowListener l)
  {
    listeners.add(l);
  }

  public void setTabName(Object tabData, String name)
  {
    int i = data.indexOf(tabData);
    if (i >= 0)
      tabs.setTitleAt(i, name);
  }

  public void setTabTooltip(Object tabData, String tooltip)
  {
    int i = data.indexOf(tabData);
    if (i >= 0)
      tabs.setToolTipTextAt(i, tooltip);
  }

  /** Marks a page that changed while another is shown (its title in bold). */
  public void highlightPage(Object tabData)
  {
    int i = data.indexOf(tabData);
    if (i >= 0 && i != tabs.getSelectedIndex() && !tabs.getTitleAt(i).startsWith("<html>"))
      tabs.setTitleAt(i, "<html><b>" + tabs.getTitleAt(i) + "</b></html>");
  }

  /** Makes the page of tabData the active one (its listeners are told even when it already was). */
  public void setActive(Object tabData)
  {
    int i = data.indexOf(tabData);
    if (i < 0)
      return;
    if (tabs.getSelectedIndex() == i)
      fireActiveChanged();
    else
      tabs.setSelectedIndex(i);
  }

  public void navigateLeft()
  {
    if (tabs.getSelectedIndex() > 0)
      tabs.setSelectedIndex(tabs.getSelectedIndex() - 1);
  }

  public void navigateRight()
  {
    if (tabs.getSelectedIndex() < tabs.getTabCount() - 1)
      tabs.setSelectedIndex(tabs.getSelectedIndex() + 1);
  }

  /** A menu of the pages, to pick one. */
  public void displayDropdownMenu()
  {
    JPopupMenu menu = new JPopupMenu();
    for (int i = 0; i < tabs.getTabCount(); i++)
    {
      final int index = i;
      JMenuItem item = new JMenuItem(tabs.getTitleAt(i));
      item.addActionListener(e -> tabs.setSelectedIndex(index));
      menu.add(item);
    }
    if (isShowing())
      menu.show(this, 0, 0);
  }

  private void fireActiveChanged()
  {
    int i = tabs.getSelectedIndex();
    if (i < 0)
      return;
    TabbedWindowEvent event = new TabbedWindowEvent(this, data.get(i));
    List<TabbedWindowListener> l;
    synchronized (this)
    {
      l = new ArrayList<TabbedWindowListener>(listeners);
    }
    for (TabbedWindowListener listener : l)
      listener.activeChanged(event);
  }
}
