/*
 * Keeps a lazily created list of toolbar item providers with no duplicates, and hands them to a
 * ToolbarItemManager in bulk: init registers every stored provider and release unregisters them,
 * both in the order they were added. The list is null until the first add and again after dispose,
 * and in that state init, release and remove do nothing.
 */
package oracle.jdevimpl.webapp.editor;

import java.util.ArrayList;
import java.util.List;

public class ToolbarItemsProvider {
  private List _providerList;

  /*=======================================================================
   * Public methods
   *=======================================================================*/

  /**
   * Adds the toolbar extension provider
   **/
  public void addToolbarItemProvider(ToolbarItemProvider p) {
    if (_providerList == null) {
      _providerList = new ArrayList();
    }
    // contains uses equals, so adding a provider that is already stored changes nothing.
    if (!_providerList.contains(p)) {
      _providerList.add(p);
    }
  }

  /**
   * Removes the toolbar extension provider
   **/
  public void removeToolbarItemProvider(ToolbarItemProvider p) {
    if (_providerList != null) {
      _providerList.remove(p);
    }
  }

  /**
   * Initializes the toolbar extension providers
   **/
  public void init(ToolbarItemManager manager) {
    if (_providerList == null) {
      return;
    }
    for (int i = 0; i < _providerList.size(); i++) {
      manager.registerToolbarItemProvider((ToolbarItemProvider)_providerList.get(i));
    }
  }

  /**
   * Releases the toolbar extension providers
   **/
  public void release(ToolbarItemManager manager) {
    if (_providerList == null) {
      return;
    }
    for (int i = 0; i < _providerList.size(); i++) {
      manager.unregisterToolbarItemProvider((ToolbarItemProvider)_providerList.get(i));
    }
  }

  /**
   * Disposes items
   **/
  public void dispose() {
    if (_providerList != null) {
      _providerList.clear();
    }
    // After dispose, the next add builds a fresh list.
    _providerList = null;
  }
}
