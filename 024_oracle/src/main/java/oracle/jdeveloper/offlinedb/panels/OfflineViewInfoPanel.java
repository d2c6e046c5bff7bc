package oracle.jdeveloper.offlinedb.panels;

import oracle.jdeveloper.cm.dt.ui.view.ViewInfoPanel;
import oracle.jdeveloper.offlinedb.OfflineDBArb;

/**
 * View Info panel for offline views; sets its own top label.
 */
public class OfflineViewInfoPanel extends ViewInfoPanel {
    public OfflineViewInfoPanel() {
        super();
        // Set after the parent constructor, replacing any top label the parent set.
        setTopLabel(OfflineDBArb.getString(OfflineDBArb.VIEW_INFO_TOP_LABEL));
    }
}
