package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Constraint;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.verifier.table.ConstraintsInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * A page listing the new table's constraints of one kind (getConstraintType()): add, remove and
 * rename them, and edit the selected one in the subclass's detail panel. Leaving the page checks
 * each through the "ConstraintsInfoVerifier".
 */
public abstract class BaseConstraintPanel extends DefaultTraversablePanel {
    private final DefaultListModel _model = new DefaultListModel();
    private final JList _list = new JList(_model);
    private final JTextField _name = new JTextField(20);
    private final JButton _add = new JButton(CmWizardsArb.getString(CmWizardsArb.CONSTRAINT_BUTTON_ADD).replace("&", ""));
    private final JButton _remove = new JButton(CmWizardsArb.getString(CmWizardsArb.CONSTRAINT_BUTTON_REMOVE).replace("&", ""));
    private final ConstraintPanel _detail;
    private Table _table;
    private Constraint _shown;

    protected BaseConstraintPanel() {
        super.setLayout(new BorderLayout());
        _detail = getDetailPanel();
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel left = new JPanel(new BorderLayout());
        left.add(new JLabel(getListLabel().replace("&", "")), BorderLayout.NORTH);
        left.add(new JScrollPane(_list), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(_add);
        buttons.add(_remove);
        left.add(buttons, BorderLayout.SOUTH);
        JPanel right = new JPanel(new BorderLayout());
        JPanel name = new JPanel(new GridLayout(1, 2));
        name.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.CONSTRAINTS_INFO_HEADER_NAME)));
        name.add(_name);
        right.add(name, BorderLayout.NORTH);
        right.add(_detail, BorderLayout.CENTER);
        JPanel both = new JPanel(new GridLayout(1, 2, 6, 0));
        both.add(left);
        both.add(right);
        add(both, BorderLayout.CENTER);
        _list.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting())
                show((Constraint)_list.getSelectedValue());
        });
        _add.addActionListener(e -> {
            Constraint con = newConstraint(freeName(_table.getName() + "_" + getConstraintType().replace("Constraint", "").toUpperCase()));
            _table.addConstraint(con);
            _model.addElement(con);
            _list.setSelectedValue(con, true);
        });
        _remove.addActionListener(e -> {
            Constraint con = (Constraint)_list.getSelectedValue();
            if (con != null) {
                _shown = null;
                _table.removeConstraint(con);
                _model.removeElement(con);
                show(null);
            }
        });
    }

    /** A new constraint of this page's kind for the table. */
    protected Constraint newConstraint(String name) {
        return new Constraint(getConstraintType(), _table.getSchema(), name);
    }

    /** A default constraint name, prefix and a number, that no constraint in the list has yet. */
    private String freeName(String prefix) {
        int n = _model.size() + 1;
        while (true) {
            String name = prefix + n++;
            boolean taken = false;
            for (int i = 0; i < _model.size() && !taken; i++)
                taken = name.equals(((Constraint)_model.get(i)).getName());
            if (!taken)
                return name;
        }
    }

    protected Table getTable() {
        return _table;
    }

    public JList getConstraintList() {
        return _list;
    }

    public JTextField getNameField() {
        return _name;
    }

    public ConstraintPanel getDetail() {
        return _detail;
    }

    private void show(Constraint con) {
        keepShown();
        _shown = con;
        _name.setText(con == null ? "" : con.getName());
        _name.setEnabled(con != null);
        _detail.setConstraint(con, _table);
    }

    /** The shown constraint takes the name and detail edited. */
    private void keepShown() {
        if (_shown != null) {
            _shown.setName(_name.getText().trim());
            _detail.updateConstraint();
        }
    }

    public void onEntry(TraversableContext tc) {
        _table = (Table)tc.find("NewObject");
        ConstraintsInfoVerifier verifier = (ConstraintsInfoVerifier)tc.find("ConstraintsInfoVerifier");
        _shown = null;
        _model.clear();
        Constraint[] cons = _table.getConstraints();
        for (int i = 0; i < cons.length; i++)
            if (getConstraintType().equals(cons[i].getType()))
                _model.addElement(cons[i]);
        show(null);
        _add.setEnabled(verifier == null || verifier.canAddConstraints());
        _remove.setEnabled(verifier == null || verifier.canRemoveConstraints());
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        keepShown();
        ConstraintsInfoVerifier verifier = (ConstraintsInfoVerifier)tc.find("ConstraintsInfoVerifier");
        if (verifier == null)
            return;
        for (int i = 0; i < _model.size(); i++)
            verifier.verifyConstraint(null, (Constraint)_model.get(i));
        verifier.verifyRelation();
    }

    protected abstract ConstraintPanel getDetailPanel();

    protected abstract String getConstraintType();

    protected abstract String getListLabel();
}
