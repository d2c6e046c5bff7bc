/*
 * Shows and edits the options of the query held by the query holder, using a grid of labelled
 * combo boxes, one check box and a button that opens a dialog for the remaining options. Each
 * combo box holds Labeled items that pair a model value with its display text. populate selects
 * the item whose value equals the query's current value, and optionChanged writes the chosen
 * item's value back through the matching setter. The populating flag is shared by both directions:
 * it is set while the widgets are filled, so their action events are ignored, and while a setter
 * runs, so the query's property change does not repopulate in the middle of a write. The advanced
 * options are read into a new dialog on each click and written only when it is confirmed.
 */
package oracle.toplink.workbench.ui.query;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import oracle.toplink.uitools.dialog.OptionDialogPane;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.utility.TriStateBoolean;
import oracle.toplink.workbench.model.query.MWQuery;
import oracle.toplink.workbench.tools.CollectionTools;
import oracle.toplink.workbench.tools.Displayable;
import oracle.toplink.workbench.tools.app.ObjectListSelectionModel;
import oracle.toplink.workbench.tools.app.PropertyValueModel;

/**
 * The options of the selected query: cache usage, in-memory query indirection, pessimistic
 * locking, distinct state, statement caching and parameter binding (true, false or the
 * session's default) and refreshing the identity map results; "Advanced..." edits maintaining
 * the cache, the wrapper policy, preparing, caching the results, refreshing remote identity map
 * results, the maximum rows and the timeout.
 */
final class QueryOptionsPanel extends AbstractQueryPanel {

    /**
     * LOCK_MODES and LOCK_MODE_KEYS are parallel arrays that labeled pairs by index, so they must
     * keep the same length and order; DISTINCT_STATES and DISTINCT_STATE_KEYS follow the same
     * rule.
     */
    private static final String[] LOCK_MODES = {MWQuery.NO_LOCK, MWQuery.LOCK, MWQuery.LOCK_NOWAIT};
    private static final String[] LOCK_MODE_KEYS = {"dontAcquireLocks", "acquireLocks", "acquireLocksNOWAIT"};
    private static final String[] DISTINCT_STATES = {MWQuery.UNCOMPUTED_DISTINCT, MWQuery.USE_DISTINCT, MWQuery.DONT_USE_DISTINCT};
    private static final String[] DISTINCT_STATE_KEYS = {"unComputedDistinct", "useDistinct", "doNotUseDistinct"};
    /**
     * Shared by the statement caching and parameter binding boxes; its order must match the
     * triStateKeys array built in initialize, since labeled pairs the two by index.
     */
    private static final TriStateBoolean[] TRI_STATES = {TriStateBoolean.TRUE, TriStateBoolean.FALSE, TriStateBoolean.UNDEFINED};

    private JComboBox cacheUsageComboBox;
    private JComboBox inMemoryQueryIndirectionComboBox;
    private JComboBox lockModeComboBox;
    private JComboBox distinctStateComboBox;
    private JComboBox cacheStatementComboBox;
    private JComboBox bindParametersComboBox;
    private JCheckBox refreshIdentityMapResultsCheckBox;
    private JButton advancedButton;
    /** Set while the panel fills its widgets, so their events do not write back. */
    private boolean populating;

    QueryOptionsPanel(QueryPanel queryPropertiesPanel, ObjectListSelectionModel listSelectionModel, PropertyValueModel queryHolder) {
        super(queryPropertiesPanel, listSelectionModel, queryHolder);
    }

    public String getTopicID() {
        return "descriptor.queryManager.options";
    }

    protected void initializeResourceBundle() {
        // the labels come from Resources
    }

    protected void initialize() {
        super.initialize();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        // One listener serves all six combo boxes and the check box; optionChanged tells them
        // apart by the event source.
        ActionListener listener = new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                optionChanged(e.getSource());
            }
        };

        // The two model-driven boxes start with no items and are filled from the option iterators
        // below; their text comes from each option's own display string, not from a bundle key.
        this.cacheUsageComboBox = this.addComboBox(resourceBundle, "cacheUsage",
            new Labeled[0], listener, 0);
        this.inMemoryQueryIndirectionComboBox = this.addComboBox(resourceBundle, "inMemoryQueryIndirection",
            new Labeled[0], listener, 1);
        // Every option must be a Displayable, or the cast throws ClassCastException while the
        // panel is being built.
        for (java.util.Iterator stream = MWQuery.cacheUsageOptions(); stream.hasNext(); ) {
            Object option = stream.next();
            this.cacheUsageComboBox.addItem(new Labeled(option, ((Displayable) option).displayString()));
        }
        for (java.util.Iterator stream = MWQuery.inMemoryQueryIndirectionPolicyOptions(); stream.hasNext(); ) {
            Object option = stream.next();
            this.inMemoryQueryIndirectionComboBox.addItem(new Labeled(option, ((Displayable) option).displayString()));
        }
        // The six combo boxes take rows 0 to 5 in the order they are built, and the check box and
        // button take rows 6 and 7 below.
        this.lockModeComboBox = this.addComboBox(resourceBundle, "PESSIMISTIC_LOCKING_CHECK_BOX_LABEL",
            labeled(resourceBundle, LOCK_MODES, LOCK_MODE_KEYS), listener, 2);
        this.distinctStateComboBox = this.addComboBox(resourceBundle, "DISTINCT_STATE_CHECK_BOX_LABEL",
            labeled(resourceBundle, DISTINCT_STATES, DISTINCT_STATE_KEYS), listener, 3);
        // These keys are in the same order as TRI_STATES, so TRUE, FALSE and UNDEFINED each get
        // their own label.
        String[] triStateKeys = {"TRUE", "FALSE", "UNDEFINED"};
        this.cacheStatementComboBox = this.addComboBox(resourceBundle, "cacheStatement",
            labeled(resourceBundle, TRI_STATES, triStateKeys), listener, 4);
        this.bindParametersComboBox = this.addComboBox(resourceBundle, "bindParameters",
            labeled(resourceBundle, TRI_STATES, triStateKeys), listener, 5);

        // The check box spans both columns, so it lines up under the labels and reaches across
        // under the combo boxes.
        GridBagConstraints constraints = new GridBagConstraints();
        this.refreshIdentityMapResultsCheckBox = new JCheckBox();
        resourceBundle.updateTextAndMnemonic(this.refreshIdentityMapResultsCheckBox, "refreshIdentityMapResults");
        this.refreshIdentityMapResultsCheckBox.addActionListener(listener);
        constraints.gridx = 0;
        constraints.gridy = 6;
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 5, 0, 5);
        this.add(this.refreshIdentityMapResultsCheckBox, constraints);

        this.advancedButton = new JButton();
        resourceBundle.updateTextAndMnemonic(this.advancedButton, "advanced...");
        this.advancedButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                editAdvancedOptions();
            }
        });
        // The check box's constraints are reused, so the button keeps gridx 0, a width of two and
        // the same insets. weighty 1.0 gives it all the leftover height, and FIRST_LINE_END pins
        // it to the top right of that space, so the rows above stay packed at the top.
        constraints.gridy = 7;
        constraints.weighty = 1.0;
        constraints.anchor = GridBagConstraints.FIRST_LINE_END;
        this.add(this.advancedButton, constraints);
    }

    /**
     * Builds one item per value, labelled with the bundle text of the key at the same index; a
     * keys array shorter than values throws ArrayIndexOutOfBoundsException.
     */
    private static Labeled[] labeled(ResourceBundle resourceBundle, Object[] values, String[] keys) {
        Labeled[] result = new Labeled[values.length];
        for (int i = 0; i < values.length; i++) {
            result[i] = new Labeled(values[i], resourceBundle.getString(keys[i]));
        }
        return result;
    }

    /**
     * Puts the label in column 0 and the combo box in column 1 of the given row. Only the box gets
     * horizontal weight and fill, so it stretches with the panel while the label keeps its width.
     * setLabelFor lets the label's mnemonic move focus to the box.
     */
    private JComboBox addComboBox(ResourceBundle resourceBundle, String labelKey, Labeled[] items, ActionListener listener, int row) {
        JLabel label = new JLabel();
        resourceBundle.updateTextAndMnemonic(label, labelKey);
        JComboBox comboBox = new JComboBox(items);
        label.setLabelFor(comboBox);
        comboBox.addActionListener(listener);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 5, 0, 0);
        this.add(label, constraints);
        constraints.gridx = 1;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 0, 5);
        this.add(comboBox, constraints);
        return comboBox;
    }

    // ********** populating **********

    protected void populate() {
        // Set first because setEnabled, setSelectedIndex and setSelected below can fire action
        // events, which would otherwise reach optionChanged and write the shown values back into
        // the query.
        this.populating = true;
        MWQuery query = this.getQuery();
        // With no query, every control is disabled and keeps what it last showed. The disabled
        // button also means editAdvancedOptions cannot be reached from the button without a query.
        boolean enabled = query != null;
        JComboBox[] comboBoxes = {this.cacheUsageComboBox, this.inMemoryQueryIndirectionComboBox, this.lockModeComboBox,
            this.distinctStateComboBox, this.cacheStatementComboBox, this.bindParametersComboBox};
        for (int i = 0; i < comboBoxes.length; i++) {
            comboBoxes[i].setEnabled(enabled);
        }
        this.refreshIdentityMapResultsCheckBox.setEnabled(enabled);
        this.advancedButton.setEnabled(enabled);
        if (enabled) {
            // Each getter's result is matched by equals against the item values, so a value of
            // another type or null finds no item and leaves its box empty.
            select(this.cacheUsageComboBox, query.getCacheUsage());
            select(this.inMemoryQueryIndirectionComboBox, query.getInMemoryQueryIndirectionPolicy());
            select(this.lockModeComboBox, query.getLockMode());
            select(this.distinctStateComboBox, query.getDistinctState());
            select(this.cacheStatementComboBox, query.isCacheStatement());
            select(this.bindParametersComboBox, query.isBindAllParameters());
            this.refreshIdentityMapResultsCheckBox.setSelected(query.isRefreshIdentityMapResult());
        }
        this.populating = false;
    }

    /**
     * Clears the selection first, so a value with no matching item leaves the box empty. The loop
     * does not stop at a match, so if two items had equal values the last one would be selected.
     * Example: for the lock box and MWQuery.LOCK, index 1 ends up selected.
     */
    private static void select(JComboBox comboBox, Object value) {
        comboBox.setSelectedIndex(-1);
        for (int i = 0; i < comboBox.getItemCount(); i++) {
            if (((Labeled) comboBox.getItemAt(i)).value.equals(value)) {
                comboBox.setSelectedIndex(i);
            }
        }
    }

    /**
     * Answers null when the box has no selection, and optionChanged then passes that null to the
     * setter.
     */
    private static Object selectedValue(JComboBox comboBox) {
        Labeled selected = (Labeled) comboBox.getSelectedItem();
        return (selected == null) ? null : selected.value;
    }

    public void propertyChange(PropertyChangeEvent e) {
        // Skipped while this panel is filling its widgets or writing to the query, so a setter's
        // own change event does not refill the boxes in the middle of optionChanged.
        if ( ! this.populating) {
            this.populate();
        }
    }

    // ********** behavior **********

    private void optionChanged(Object source) {
        // Ignores the events that populate raises and any event that arrives while no query is
        // held.
        if (this.populating || this.getQuery() == null) {
            return;
        }
        // Held set around the setter, so the property change the query fires in response is not
        // turned into a repopulate by propertyChange.
        this.populating = true;
        MWQuery query = this.getQuery();
        if (source == this.cacheUsageComboBox) {
            // Each cast must match the value type stored in that box's items: option models for
            // the first two boxes, Strings for lock and distinct, and TriStateBoolean for the last
            // two.
            query.setCacheUsage((MWQuery.CacheUsageModel) selectedValue(this.cacheUsageComboBox));
        } else if (source == this.inMemoryQueryIndirectionComboBox) {
            query.setInMemoryQueryIndirectionPolicy((MWQuery.InMemoryQueryIndirectionPolicyModel) selectedValue(this.inMemoryQueryIndirectionComboBox));
        } else if (source == this.lockModeComboBox) {
            query.setLockMode((String) selectedValue(this.lockModeComboBox));
        } else if (source == this.distinctStateComboBox) {
            query.setDistinctState((String) selectedValue(this.distinctStateComboBox));
        } else if (source == this.cacheStatementComboBox) {
            query.setCacheStatement((TriStateBoolean) selectedValue(this.cacheStatementComboBox));
        } else if (source == this.bindParametersComboBox) {
            query.setBindAllParameters((TriStateBoolean) selectedValue(this.bindParametersComboBox));
        } else if (source == this.refreshIdentityMapResultsCheckBox) {
            query.setRefreshIdentityMapResult(this.refreshIdentityMapResultsCheckBox.isSelected());
        }
        this.populating = false;
    }

    /**
     * The advanced options in a dialog; they are written to the query when it is confirmed. A
     * maximum of rows or a timeout of 0 means none.
     */
    private void editAdvancedOptions() {
        // The check boxes and spinners start from the query's current values, and the panel is
        // rebuilt on each call, so nothing from an earlier cancelled edit carries over.
        MWQuery query = this.getQuery();
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        JPanel panel = new JPanel(new GridBagLayout());
        JCheckBox maintainCache = this.addCheckBox(panel, resourceBundle, "MAINTAIN_CACHE_CHECK_BOX", query.isMaintainCache(), 0);
        JCheckBox useWrapperPolicy = this.addCheckBox(panel, resourceBundle, "USE_WRAPPER_POLICY_CHECK_BOX", query.isUseWrapperPolicy(), 1);
        JCheckBox prepare = this.addCheckBox(panel, resourceBundle, "PREPARE_CHECK_BOX", query.isPrepare(), 2);
        JCheckBox cacheQueryResults = this.addCheckBox(panel, resourceBundle, "CACHE_QUERY_RESULTS_CHECK_BOX", query.isCacheQueryResults(), 3);
        JCheckBox refreshRemote = this.addCheckBox(panel, resourceBundle, "REFRESH_REMOTE_IDENTITY_MAP_RESULTS_CHECK_BOX", query.isRefreshRemoteIdentityMapResult(), 4);
        // A stored value below 0 is shown as 0; addSpinner clamps it.
        JSpinner maximumRows = this.addSpinner(panel, resourceBundle, "MAXIMUM_ROWS_PANEL.title", query.getMaximumRows(), 5);
        JSpinner queryTimeout = this.addSpinner(panel, resourceBundle, "QUERY_TIMEOUT_PANEL.title", query.getQueryTimeout(), 6);

        OptionDialogPane dialog = new OptionDialogPane(resourceBundle.getTitle("ADVANCED_QUERY_OPTIONS_DIALOG"));
        dialog.setAction("ok space cancel", 4);
        dialog.setOptionPanel(panel);
        dialog.showDialog();
        // On confirmation all seven values are written, whether changed or not; on cancel the
        // query is left as it was.
        if (dialog.isConfirmed()) {
            query.setMaintainCache(maintainCache.isSelected());
            query.setUseWrapperPolicy(useWrapperPolicy.isSelected());
            query.setPrepare(prepare.isSelected());
            query.setCacheQueryResults(cacheQueryResults.isSelected());
            query.setRefreshRemoteIdentityMapResult(refreshRemote.isSelected());
            // The spinners' models were built with an int start value, so their values are Numbers
            // between 0 and Integer.MAX_VALUE.
            query.setMaximumRows(((Number) maximumRows.getValue()).intValue());
            query.setQueryTimeout(((Number) queryTimeout.getValue()).intValue());
        }
    }

    /**
     * Each check box spans both columns with no insets, so the boxes stack tightly above the two
     * spinner rows.
     */
    private JCheckBox addCheckBox(JPanel panel, ResourceBundle resourceBundle, String key, boolean selected, int row) {
        JCheckBox checkBox = new JCheckBox();
        resourceBundle.updateTextAndMnemonic(checkBox, key);
        checkBox.setSelected(selected);
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.gridwidth = 2;
        constraints.anchor = GridBagConstraints.LINE_START;
        panel.add(checkBox, constraints);
        return checkBox;
    }

    private JSpinner addSpinner(JPanel panel, ResourceBundle resourceBundle, String key, int value, int row) {
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.gridx = 0;
        constraints.gridy = row;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(5, 0, 0, 0);
        panel.add(new JLabel(resourceBundle.getString(key)), constraints);
        // A negative stored value is raised to 0, because the minimum is 0 and SpinnerNumberModel
        // rejects a start value outside its bounds with IllegalArgumentException. Example: a
        // stored -1 opens as 0, and confirming the dialog writes 0 back.
        JSpinner spinner = new JSpinner(new SpinnerNumberModel(Math.max(value, 0), 0, Integer.MAX_VALUE, 1));
        constraints.gridx = 1;
        constraints.weightx = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.insets = new Insets(5, 5, 0, 0);
        panel.add(spinner, constraints);
        return spinner;
    }

    /** An option value shown with its label. */
    private static final class Labeled {
        /**
         * Read directly by select and selectedValue; the label is reached only through toString.
         */
        final Object value;
        private final String label;

        Labeled(Object value, String label) {
            this.value = value;
            this.label = label;
        }

        /**
         * The combo box's default renderer shows toString, so this is the text the user sees for
         * each item.
         */
        public String toString() {
            return this.label;
        }
    }
}
