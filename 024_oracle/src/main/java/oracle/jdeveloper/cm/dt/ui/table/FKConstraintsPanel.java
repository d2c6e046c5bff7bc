/*
 * Specializes the shared constraint panel for foreign-key constraints, supplying an FK detail
 * panel, the "FKConstraint" type key and a localized label for the constraint list.
 */
package oracle.jdeveloper.cm.dt.ui.table;

import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

public class FKConstraintsPanel extends BaseConstraintPanel {

    public FKConstraintsPanel() {
        super();
    }

    protected ConstraintPanel getDetailPanel() {
        return new FKPanel();
    }

    protected String getConstraintType() {
        return "FKConstraint";
    }

    protected String getListLabel() {
        return CmWizardsArb.getString(CmWizardsArb.FK_PANEL_LIST_LABEL);
    }
}
