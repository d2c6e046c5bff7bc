package oracle.jdeveloper.cm.dt.ui.table;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Column;
import oracle.javatools.db.Index;
import oracle.javatools.db.Table;
import oracle.jdeveloper.cm.dt.verifier.table.IndexInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The indexes page: the new table's indexes, each with a name, whether it is unique and its
 * columns. Leaving the page checks each through the "IndexVerifier".
 */
public class IndexPanel extends DefaultTraversablePanel {
    private final DefaultListModel _model = new DefaultListModel();
    private final JList _list = new JList(_model);
    private final JTextField _name = new JTextField(20);
    private final JCheckBox _unique = new JCheckBox("Unique");
    private final DefaultListModel _columnModel = new DefaultListModel();
    private final JList _columns = new JList(_columnModel);
    private final JButton _add = new JButton(CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TOOLTIP_ADD));
    private final JButton _remove = new JButton(CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_TOOLTIP_REMOVE));
    private Table _table;
    private Index _shown;

    public IndexPanel() {
        super.setLayout(new BorderLayout());
        _list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JPanel left = new JPanel(new BorderLayout());
        left.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.INDEX_PANEL_LABEL_INDEXES).replace("&", "")), BorderLayout.NORTH);
        left.add(new JScrollPane(_list), BorderLayout.CENTER);
        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.LEFT));
        buttons.add(_add);
        buttons.add(_remove);
        left.add(buttons, BorderLayout.SOUTH);
        JPanel props = new JPanel(new GridLayout(2, 2));
        props.add(new JLabel(CmWizardsArb.getString(CmWizardsArb.CONSTRAINTS_INFO_HEADER_NAME)));
        props.add(_name);
        props.add(new JLabel());
        props.add(_unique);
        JPanel right = new JPanel(new BorderLayout());
        right.add(props, BorderLayout.NORTH);
        right.add(new JScrollPane(_columns), BorderLayout.CENTER);
        JPanel both = new JPanel(new GridLayout(1, 2, 6, 0));
        both.add(left);
        both.add(right);
        add(both, BorderLayout.CENTER);
        _list.addListSelectionListener(e -> {
            if (!e.getValueIsAdjusting())
                show((Index)_list.getSelectedValue());
        });
        _add.addActionListener(e -> {
            keepShown();
            _shown = null;
            Index index = new Index(_table.getSchema(), freeName(), false);
            _model.addElement(index);
            _list.setSelectedValue(index, true);
        });
        _remove.addActionListener(e -> {
            Index index = (Index)_list.getSelectedValue();
            if (index != null) {
                _shown = null;
                _model.removeElement(index);
                show(null);
            }
        });
    }

    public JList getIndexList() {
        return _list;
    }

    public JTextField getNameField() {
        return _name;
    }

    public JCheckBox getUniqueBox() {
        return _unique;
    }

    public JList getColumnList() {
        return _columns;
    }

    public JButton getAddButton() {
        return _add;
    }

    private void show(Index index) {
        keepShown();
        _shown = index;
        _name.setText(index == null ? "" : index.getName());
        _unique.setSelected(index != null && index.isUnique());
        _columns.clearSelection();
        if (index == null)
            return;
        List cols = java.util.Arrays.asList(index.getColumnNames());
        for (int i = 0; i < _columnModel.size(); i++)
            if (cols.contains(_columnModel.get(i)))
                _columns.addSelectionInterval(i, i);
    }

    /** A default index name that no index in the list has yet. */
    private String freeName() {
        int n = _model.size() + 1;
        while (true) {
            String name = _table.getName() + "_IDX" + n++;
            boolean taken = false;
            for (int i = 0; i < _model.size() && !taken; i++)
                taken = name.equals(((Index)_model.get(i)).getName());
            if (!taken)
                return name;
        }
    }

    /** The shown index is replaced by one with the name, uniqueness and columns edited. */
    private void keepShown() {
        if (_shown == null)
            return;
        int at = _model.indexOf(_shown);
        Index edited = new Index(_table.getSchema(), _name.getText().trim(), _unique.isSelected());
        List sel = _columns.getSelectedValuesList();
        for (int i = 0; i < sel.size(); i++)
            edited.addColumnName((String)sel.get(i));
        if (at >= 0)
            _model.set(at, edited);
        _shown = edited;
    }

    public void onEntry(TraversableContext tc) {
        _table = (Table)tc.find("NewObject");
        IndexInfoVerifier verifier = (IndexInfoVerifier)tc.find("IndexVerifier");
        _shown = null;
        _columnModel.clear();
        Column[] cols = _table.getColumns();
        for (int i = 0; i < cols.length; i++)
            _columnModel.addElement(cols[i].getName());
        _model.clear();
        Index[] indexes = _table.getIndexes();
        for (int i = 0; i < indexes.length; i++)
            _model.addElement(indexes[i]);
        show(null);
        _add.setEnabled(verifier == null || verifier.canAddIndexes());
        _remove.setEnabled(verifier == null || verifier.canRemoveIndexes());
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        keepShown();
        Index[] old = _table.getIndexes();
        for (int i = 0; i < old.length; i++)
            _table.removeIndex(old[i]);
        for (int i = 0; i < _model.size(); i++)
            _table.addIndex((Index)_model.get(i));
        IndexInfoVerifier verifier = (IndexInfoVerifier)tc.find("IndexVerifier");
        if (verifier == null)
            return;
        for (int i = 0; i < _model.size(); i++)
            verifier.verifyIndex(null, (Index)_model.get(i));
        verifier.verifyRelation();
    }
}
