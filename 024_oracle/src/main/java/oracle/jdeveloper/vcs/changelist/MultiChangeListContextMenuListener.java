/*
 * Context-menu listener for multi change lists: each time the menu is about to show, it adds the
 * copy-file-list, refresh and select-in-navigator items. The compare helper adds the compare
 * submenu only when something is selected and a CompareViewer is available.
 */
package oracle.jdeveloper.vcs.changelist;

import javax.swing.JMenuItem;

import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.IdeAction;
import oracle.jdeveloper.compare.CompareViewer;

public class MultiChangeListContextMenuListener
  extends ChangeListContextMenuListener
{
  public MultiChangeListContextMenuListener(ChangeList changeList)
  {
    super(changeList);
  }

  protected final void addMenuItemCompare(ContextMenu popup)
  {
    if (popup.getContext().getSelection().length > 0)
    {
      CompareViewer cv = CompareViewer.get();

      if (cv != null)
        popup.add(cv.getContextCompareMenu(), 3.0F);
    }
  }

  protected final void addMenuItemRefresh(ContextMenu popup)
  {
    // Command id 51 is the id that MultiChangeListWindow's controller enables only while the list
    // is not busy and handles by refreshing the change list. Weight 9.9 sets where the item
    // appears in the menu.
    IdeAction action = IdeAction.find(51);
    final JMenuItem menuItem = popup.createMenuItem(action);
    popup.add(menuItem, 9.9F);
  }

  protected void menuWillShowImpl(ContextMenu popup)
  {
    addMenuItemCopyFileList(popup);
    addMenuItemRefresh(popup);
    addMenuItemSelectInNavigator(popup);
  }
}
