/*
 * Specializes the shared constraint panel for check constraints by supplying a check detail panel,
 * the "CheckConstraint" type key and a localized list label.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class CheckConstraintsPanel extends BaseConstraintPanel {

    public CheckConstraintsPanel() {
        super();
    }

    protected ConstraintPanel getDetailPanel() {
        return new CheckPanel();
    }

    protected String getConstraintType() {
        return "CheckConstraint";
    }

    protected String getListLabel() {
        return CmWizardsArb.getString(CmWizardsArb.CHECK_PANEL_LIST_LABEL);
    }

}
