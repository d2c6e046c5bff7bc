/*
 * Configures the shared constraint panel for unique constraints: details are edited in a column
 * selection panel, keyed "UniqueConstraint", with a localized list label.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class UniqueConstraintsPanel extends BaseConstraintPanel {

    protected ConstraintPanel getDetailPanel() {
        return new ConstraintColumnSelectionPanel();
    }

    protected String getConstraintType() {
        return "UniqueConstraint";
    }

    protected String getListLabel() {
        return CmWizardsArb.getString(CmWizardsArb.UNIQUE_PANEL_LIST_LABEL);
    }
}
