/*
 * A navigator-init factory that records two display flags. For each navigator window it returns a
 * NavigatorInit whose copyPreferencesTo writes those flags into the given context under fixed
 * keys.
 */
package oracle.jdevimpl.navigator;

import oracle.ide.Context;
import oracle.ide.navigator.NavigatorInit;
import oracle.ide.navigator.NavigatorInitFactory;
import oracle.ide.navigator.NavigatorWindow;

public final class SystemNavigatorAddin$1
  extends NavigatorInitFactory {
  private final boolean showContentSetNames;
  private final boolean enableContentLevelFilters;

  public NavigatorInit newNavigatorInit(NavigatorWindow navWin,
                                        Context context) {
    // The anonymous init reads the factory's final fields, so every init it makes copies the same
    // two values.
    return new NavigatorInit(navWin, context) {
        public void copyPreferencesTo(Context context) {
          context.setBoolean("show-content-set-names",
                             showContentSetNames);
          context.setBoolean("enable-content-level-filters",
                             enableContentLevelFilters);
        }
      };
  }

  public SystemNavigatorAddin$1(boolean showContentSetNames,
                                boolean enableContentLevelFilters) {
    this.enableContentLevelFilters = enableContentLevelFilters;
    this.showContentSetNames = showContentSetNames;
  }
}
