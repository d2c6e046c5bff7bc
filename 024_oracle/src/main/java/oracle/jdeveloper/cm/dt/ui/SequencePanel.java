/*
 * Edits the sequence stored under "NewObject" in the page context. onEntry loads it, fills the
 * schema list from the provider when that provider is a Database, copies each setting into its
 * field and enables each field as the verifier allows. onExit writes the fields back into the same
 * sequence and then runs the verifier's checks. onExit uses the _seq that onEntry set, so onEntry
 * must run first.
 */
package oracle.jdeveloper.cm.dt.ui;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.math.BigInteger;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.Database;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Sequence;
import oracle.jdeveloper.cm.dt.verifier.SequenceInfoVerifier;
import oracle.jdevimpl.cm.dt.wizards.CmWizardsArb;

/**
 * The page of a sequence ("NewObject"): its schema and name, start, increment, bounds, cycling
 * and cache size, each editable as the "SequenceInfoVerifier" allows and checked by it on
 * leaving. A blank number leaves the setting to the database.
 */
public class SequencePanel extends BaseInfoPanel {
    private final JComboBox _schema = new JComboBox();
    private final JTextField _name = new JTextField(20);
    private final JTextField _start = new JTextField(10);
    private final JTextField _increment = new JTextField(10);
    private final JTextField _min = new JTextField(10);
    private final JTextField _max = new JTextField(10);
    private final JCheckBox _cycle = new JCheckBox(CmWizardsArb.getString(CmWizardsArb.SEQUENCE_INFO_LABEL_CYCLE).replace("&", ""));
    private final JTextField _cacheSize = new JTextField(10);
    private Sequence _seq;

    public SequencePanel() {
        super.setLayout(new BorderLayout());
        // Eight rows of two columns: seven label and field pairs, then an empty label cell that
        // keeps the cycle box in the field column.
        JPanel grid = new JPanel(new GridLayout(8, 2, 4, 4));
        row(grid, 8, _schema);
        row(grid, 9, _name);
        // The int is a CmWizardsArb resource key for the row's label. onExit passes the same key
        // to number, so a parse error names the same label.
        row(grid, 326, _start);
        row(grid, 327, _increment);
        row(grid, 328, _min);
        row(grid, 329, _max);
        row(grid, 333, _cacheSize);
        grid.add(new JLabel());
        grid.add(_cycle);
        add(grid, BorderLayout.NORTH);
    }

    private static void row(JPanel grid, int label, java.awt.Component c) {
        grid.add(new JLabel(CmWizardsArb.getString(label).replace("&", "")));
        grid.add(c);
    }

    public JTextField getNameField() {
        return _name;
    }

    public JTextField getIncrementField() {
        return _increment;
    }

    public JTextField getStartField() {
        return _start;
    }

    public void onEntry(TraversableContext tc) {
        _seq = (Sequence)tc.find("NewObject");
        SequenceInfoVerifier verifier = (SequenceInfoVerifier)tc.find(SequenceInfoVerifier.KEY);
        DBObjectProvider prov = (DBObjectProvider)tc.find("DBObjectProvider");
        init(prov, verifier);
        _schema.removeAllItems();
        if (prov instanceof Database) {
            try {
                Schema[] schemas = ((Database)prov).listSchemas();
                for (int i = 0; i < schemas.length; i++)
                    _schema.addItem(schemas[i]);
            } catch (DBException e) {
                // only the sequence's own schema is offered
            }
        }
        // getIndexOf compares by equals. A schema missing from the list, because listing failed or
        // the provider is not a Database, is appended so the combo can still select and show it.
        if (_seq.getSchema() != null && ((javax.swing.DefaultComboBoxModel)_schema.getModel()).getIndexOf(_seq.getSchema()) < 0)
            _schema.addItem(_seq.getSchema());
        _schema.setSelectedItem(_seq.getSchema());
        // With no provider the stored name is shown as it is. onExit uses the same test to choose
        // between the raw text and getInternalName.
        _name.setText(prov == null ? _seq.getName() : getExternalName(_seq.getName()));
        _start.setText(text(_seq.getStartWith()));
        _increment.setText(text(_seq.getIncrementBy()));
        _min.setText(text(_seq.getMinValue()));
        _max.setText(text(_seq.getMaxValue()));
        _cacheSize.setText(text(_seq.getCacheSize()));
        _cycle.setSelected(_seq.getCycleFlag());
        // Without a verifier every field keeps the enabled state it was built with.
        if (verifier != null) {
            _schema.setEnabled(verifier.canChangeSchema());
            _name.setEnabled(verifier.canChangeName());
            _start.setEnabled(verifier.canEditStartWith());
            _increment.setEnabled(verifier.canChangeIncrement());
            _min.setEnabled(verifier.canChangeMinValue());
            _max.setEnabled(verifier.canChangeMaxValue());
            _cycle.setEnabled(verifier.canChangeCycle());
            _cacheSize.setEnabled(verifier.canChangeCacheSize());
        }
    }

    private static String text(Object value) {
        // An unset setting shows as a blank field, and number turns a blank back into null.
        return value == null ? "" : value.toString();
    }

    // the number typed in field (null when blank); otherwise a refusal naming the field's label
    private static Long number(JTextField field, int label) throws TraversalException {
        // Surrounding blanks are ignored, so " 42 " gives 42.
        String s = field.getText().trim();
        if (s.length() == 0)
            return null;
        try {
            // BigInteger accepts only an optional sign and digits, so "12.5" and "abc" throw
            // NumberFormatException. longValueExact throws ArithmeticException beyond the long
            // range, for example "99999999999999999999". Both are caught below.
            return Long.valueOf(new BigInteger(s).longValueExact());
        } catch (RuntimeException e) {
            // The label is shown without its '&' and ':' characters, next to the rejected text.
            String name = CmWizardsArb.getString(label).replace("&", "").replace(":", "");
            throw new TraversalException(CmWizardsArb.format(CmWizardsArb.SEQUENCE_ERROR_NOT_A_NUMBER, new Object[] { name, s }),
                                         CmWizardsArb.getString(CmWizardsArb.COLUMN_INFO_LABEL_ERROR_INVALID_VALUE_TITLE), null);
        }
    }

    public void onExit(TraversableContext tc) throws TraversalException {
        _seq.setSchema((Schema)_schema.getSelectedItem());
        _seq.setName(getProvider() == null ? _name.getText().trim() : getInternalName(_name.getText().trim()));
        // The fields are parsed in this order and the first bad one throws. Settings written
        // before it stay on _seq.
        _seq.setStartWith(number(_start, 326));
        _seq.setIncrementBy(number(_increment, 327));
        _seq.setMinValue(number(_min, 328));
        _seq.setMaxValue(number(_max, 329));
        _seq.setCacheSize(number(_cacheSize, 333));
        _seq.setCycleFlag(_cycle.isSelected());
        // The checks run only after every value has been written, so they see the edited sequence.
        SequenceInfoVerifier verifier = (SequenceInfoVerifier)tc.find(SequenceInfoVerifier.KEY);
        if (verifier != null) {
            verifier.verifySequence();
            verifier.verifyMinValue();
            verifier.verifyMaxValue();
        }
    }
}
