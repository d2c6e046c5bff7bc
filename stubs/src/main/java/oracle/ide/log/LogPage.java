// Stand-in for the IDE host's log page: a tab of the log window that messages are written to.
package oracle.ide.log;

import java.awt.event.MouseListener;

import javax.swing.Icon;

import oracle.ide.view.View;

public interface LogPage
{
  void log(Object message);

  void clearAll();

  /** Clears the page for the given owner (a page shared by several owners clears all). */
  default void clearAll(Object owner)
  {
    clearAll();
  }

  String getTitleName();

  String getTabName();

  Icon getTabIcon();

  String getToolTip();

  void setOwner(LogOwner owner);

  void addMouseListener(MouseListener listener);

  void removeMouseListener(MouseListener listener);

  View getLogPageView();

  /** The component the page's tab in the log window shows; null for a page with none of its own. */
  default java.awt.Component getGUI()
  {
    return null;
  }
}
