package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import oracle.javatools.db.Constraint;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * Edits a check constraint's condition.
 */
public class CheckPanel extends ConstraintPanel {
    private final JTextArea _condition = new JTextArea(4, 30);

    public CheckPanel() {
        super.setLayout(new BorderLayout());
        add(new JLabel(CmWizardsArb.getString(CmWizardsArb.CHECK_LABEL_CONDITION).replace("&", "")), BorderLayout.NORTH);
        add(new JScrollPane(_condition), BorderLayout.CENTER);
    }

    public JTextArea getConditionArea() {
        return _condition;
    }

    protected void showConstraint() {
        Constraint con = getConstraint();
        _condition.setText(con == null || con.getCheckCondition() == null ? "" : con.getCheckCondition());
    }

    public void updateConstraint() {
        if (getConstraint() != null)
            getConstraint().setCheckCondition(_condition.getText().trim());
    }
}
