/*
 * Adds the versioning submenu and installs a context menu listener that builds items for the
 * current selection from the extension's URL-filtered locatables. When exactly one item is
 * selected, its cached status decides whether getDynamicMenuCommandId adds a status-dependent
 * command. Then the subclass adds its own items through addItems. If nothing was added, the
 * listener returns null and no items appear.
 */
package oracle.jdeveloper.vcs.base.feature;

import java.awt.Component;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.model.Locatable;
import oracle.jdeveloper.vcs.base.BaseVCSExtension;
import oracle.jdeveloper.vcs.spi.VCSContextMenuListener;
import oracle.jdeveloper.vcs.spi.VCSStatus;
import oracle.jdeveloper.vcs.util.VCSContextUtils;
import oracle.jdeveloper.vcs.util.VCSMenuUtils;
import oracle.jdeveloper.vcs.util.VCSWindowUtils;

/**
 * This class provides the following:
 * 
 * <ul>
 *   <li>adds the Versioning submenu and installs the associated
 *       ContextMenuListener</li>
 *   <li>collects the context menu items from subclasses via
 *       <code>addItems</code> and an optional status dependent
 *       command</li>
 * </ul>
 */
public abstract class BaseContextMenuFeature
  extends BaseFeature {
  
  private static final String ID = "BaseContextMenuFeature";
  private ContextMenuListener m_contextMenuListener;
  
  final String getID() {
    return BaseContextMenuFeature.ID;
  }
  
  final void initialize(final BaseVCSExtension extension) {
    VCSMenuUtils.createVersioningSubmenu();
    // The listener is reused across repeated initialize calls and dropped on deinitialize, so the
    // next initialize builds a new one.
    if (m_contextMenuListener == null) {
      m_contextMenuListener = new VCSContextMenuListener() {
        protected Component[] getContextMenuItems(Context context) {
          Collection items = new ArrayList();
          Locatable[] locatables = VCSContextUtils.getContextLocatables(
                                     context,
                                     extension.getURLFilter());
          // Nothing in the context passes the URL filter, so no items are offered.
          if (locatables.length == 0) {
            return null;
          }
          // A status-dependent command is offered only for a single selection, since only one
          // status is looked up.
          if (locatables.length == 1) {
            try {
              URL url = locatables[0].getURL();
              VCSStatus status = extension.getStatusCache().get(url);
              int cmdId = getDynamicMenuCommandId(context, status);
              // Only positive IDs add an item; the default -1 adds nothing.
              if (cmdId > 0) {
                items.add(VCSMenuUtils.createMenuItem(cmdId, (float)0.01));
              }
            } catch (Exception e) {
              // A failed status lookup is reported against the current window, but the subclass
              // items below are still collected.
              extension.getExceptionHandler().handleException(
                e, 
                VCSWindowUtils.getCurrentWindow());
            }
          }
          addItems(context, locatables, items);
          // Returns null rather than an empty array when neither step added an item.
          if (items.isEmpty()) {
            return null;
          }
          return (Component[])items.toArray(new Component[] {});
        }
      };
    }
    VCSMenuUtils.installContextMenuListener(m_contextMenuListener);
  }
  
  final void deinitialize(BaseVCSExtension extension) {
    VCSMenuUtils.uninstallContextMenuListener(m_contextMenuListener);
    m_contextMenuListener = null;
  }
  
  protected abstract void addItems(
    Context context,
    Locatable[] locatables,
    Collection items);
  
  protected int getDynamicMenuCommandId(
    Context context,
    VCSStatus status) {
    return -1;
  }
}
