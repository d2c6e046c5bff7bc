/*
 * Builds the checkboxes for a debugger data panel's settings page, groups them into titled
 * sub-panels, and copies values between those boxes and a DataPanelSettings object. The
 * constructor creates the boxes and labels them from DbgArb resource strings, and the make*Panel
 * methods then place the shared boxes into their layouts. Because a Swing component can sit in
 * only one parent, each builder is meant to be called once per instance. onEntry loads the
 * settings into the boxes and onExit writes the selections back. Column slots 0 to 6 of the
 * visibility array map to name, value, actual type, declared type, hex value, address and ID, and
 * the name column is always kept visible.
 */
package oracle.jdevimpl.runner.debug;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.Border;

import oracle.ide.panels.TraversalException;
import oracle.ide.util.ResourceUtils;
import oracle.jdevimpl.runner.RunMgrArb;

final class DataPanelSettingsPanel {
    private JCheckBox showColumnNameCheckBox;
    private JCheckBox showColumnValueCheckBox;
    private JCheckBox showColumnActualTypeCheckBox;
    private JCheckBox showColumnDeclaredTypeCheckBox;
    private JCheckBox showColumnHexValueCheckBox;
    private JCheckBox showColumnAddressCheckBox;
    private JCheckBox showColumnIDCheckBox;
    private JCheckBox sortFieldsByNameCheckBox;
    private JCheckBox showPackagesCheckBox;
    private JCheckBox hideStaticFieldsCheckBox;
    private JCheckBox hideFinalFieldsCheckBox;
    private JCheckBox hideNullArrayElementsCheckBox;

    /**
     * Creates the boxes without text; it must run before the constructor labels them, or those
     * calls would hit null fields.
     */
    void initCheckBoxes() {
        showColumnNameCheckBox = new JCheckBox();
        showColumnValueCheckBox = new JCheckBox();
        showColumnActualTypeCheckBox = new JCheckBox();
        showColumnDeclaredTypeCheckBox = new JCheckBox();
        showColumnHexValueCheckBox = new JCheckBox();
        showColumnAddressCheckBox = new JCheckBox();
        showColumnIDCheckBox = new JCheckBox();
        sortFieldsByNameCheckBox = new JCheckBox();
        showPackagesCheckBox = new JCheckBox();
        hideStaticFieldsCheckBox = new JCheckBox();
        hideFinalFieldsCheckBox = new JCheckBox();
        hideNullArrayElementsCheckBox = new JCheckBox();
    }

    public DataPanelSettingsPanel() {
        initCheckBoxes();

        // Each box gets its text from a DbgArb string looked up by number; the numbers need not
        // follow the order of the fields.
        ResourceUtils.resButton(showColumnNameCheckBox, DbgArb.getString(748));
        ResourceUtils.resButton(showColumnValueCheckBox, DbgArb.getString(751));
        ResourceUtils.resButton(showColumnActualTypeCheckBox, DbgArb.getString(749));
        ResourceUtils.resButton(showColumnDeclaredTypeCheckBox, DbgArb.getString(750));
        ResourceUtils.resButton(showColumnHexValueCheckBox, DbgArb.getString(752));
        ResourceUtils.resButton(showColumnAddressCheckBox, DbgArb.getString(753));
        ResourceUtils.resButton(showColumnIDCheckBox, DbgArb.getString(754));
        ResourceUtils.resButton(sortFieldsByNameCheckBox, DbgArb.getString(758));
        ResourceUtils.resButton(showPackagesCheckBox, DbgArb.getString(764));
        ResourceUtils.resButton(hideStaticFieldsCheckBox, DbgArb.getString(760));
        ResourceUtils.resButton(hideFinalFieldsCheckBox, DbgArb.getString(761));
        ResourceUtils.resButton(hideNullArrayElementsCheckBox, DbgArb.getString(762));

    }

    /**
     * borderInsets is an output parameter: when non-null, the titled border's insets are copied
     * into it so the caller can line other content up with this panel; a null argument just skips
     * the copy.
     */
    JPanel makeChooseColumnsPanel(Insets borderInsets) {

        // Zero rows with two columns means rows are added as needed, filled left to right. The
        // eight adds give four rows: name and blank, value and hex, actual and declared type,
        // address and ID.
        JPanel panel = new JPanel(new GridLayout(0, 2, 0, 0));
        Border border = BorderFactory.createTitledBorder(RunMgrArb.getString(RunMgrArb.COMMON_SETTINGS_COLUMNS));

        panel.setBorder(border);
        if (borderInsets != null) {
            Insets temp = border.getBorderInsets(panel);
            borderInsets.top = temp.top;
            borderInsets.left = temp.left;
            borderInsets.bottom = temp.bottom;
            borderInsets.right = temp.right;
        }

        panel.add(showColumnNameCheckBox);
        // The empty label fills the second cell of the first row, so the name box stands alone on
        // that row.
        panel.add(new JLabel()); //make 2 columns
        panel.add(showColumnValueCheckBox);
        panel.add(showColumnHexValueCheckBox);
        panel.add(showColumnActualTypeCheckBox);
        panel.add(showColumnDeclaredTypeCheckBox);
        panel.add(showColumnAddressCheckBox);
        panel.add(showColumnIDCheckBox);
        return panel;
    }

    /**
     * The optional extra box, supplied by the caller, lands in the second column next to
     * sort-by-name; with null the panel holds one box.
     */
    JPanel makeSortPanel(JCheckBox otherCheckBox) {
        JPanel panel = new JPanel(new GridLayout(0, 2, 0, 0));
        panel.setBorder(BorderFactory.createTitledBorder(DbgArb.getString(755)));

        panel.add(sortFieldsByNameCheckBox);
        if (otherCheckBox != null) panel.add(otherCheckBox);
        return panel;
    }

    /**
     * Same shape as makeSortPanel: show-packages first, then the caller's optional box in the
     * second column.
     */
    JPanel makeShowPanel(JCheckBox otherCheckBox) {
        JPanel panel = new JPanel(new GridLayout(0, 2, 0, 0));
        panel.setBorder(BorderFactory.createTitledBorder(DbgArb.getString(756)));

        panel.add(showPackagesCheckBox);
        if (otherCheckBox != null) panel.add(otherCheckBox);
        return panel;
    }

    /**
     * Uses GridBagLayout instead of GridLayout so the optional box can span both columns. The 0.5
     * weights split the width evenly between the two columns.
     */
    JPanel makeHidePanel(JCheckBox otherCheckBox) {
        JPanel panel = new JPanel(new GridBagLayout());
        int y = 0;
        panel.setBorder(BorderFactory.createTitledBorder(DbgArb.getString(757)));

        // A preferred width of zero keeps long labels from widening a column, so the weights alone
        // set the widths. Every box borrows hide-static's preferred height so the rows line up.
        hideStaticFieldsCheckBox.setPreferredSize(new Dimension(0, hideStaticFieldsCheckBox.getPreferredSize().height));
        panel.add(hideStaticFieldsCheckBox,
                new GridBagConstraints(0, y, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
        hideFinalFieldsCheckBox.setPreferredSize(new Dimension(0, hideStaticFieldsCheckBox.getPreferredSize().height));
        // The post-increment places hide-final at column 1, row 0, and then moves y to 1, so the
        // null-array box goes to column 0, row 1.
        panel.add(hideFinalFieldsCheckBox,
                new GridBagConstraints(1, y++, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));
        hideNullArrayElementsCheckBox.setPreferredSize(
                new Dimension(0, hideStaticFieldsCheckBox.getPreferredSize().height));
        panel.add(hideNullArrayElementsCheckBox,
                new GridBagConstraints(0, y, 1, 1, 0.5, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                        new Insets(0, 0, 0, 0), 0, 0));

        // The caller's box gets row 2, spans both columns with weight 1.0, and is resized the same
        // way as the others.
        if (otherCheckBox != null) {
            ++y;
            otherCheckBox.setPreferredSize(new Dimension(0, hideStaticFieldsCheckBox.getPreferredSize().height));
            panel.add(otherCheckBox,
                    new GridBagConstraints(0, y, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL,
                            new Insets(0, 0, 0, 0), 0, 0));
        }
        return panel;
    }

    /**
     * Assumes getColumnVisible returns at least seven entries. Slot 0 is not read; the name box is
     * forced on and disabled because that column cannot be hidden.
     */
    void onEntry(DataPanelSettings dataPanelSettings) {

        boolean[] visible = dataPanelSettings.getColumnVisible();

        showColumnNameCheckBox.setSelected(true);
        showColumnNameCheckBox.setEnabled(false);
        showColumnValueCheckBox.setSelected(visible[1]);
        showColumnActualTypeCheckBox.setSelected(visible[2]);
        showColumnDeclaredTypeCheckBox.setSelected(visible[3]);
        showColumnHexValueCheckBox.setSelected(visible[4]);
        showColumnAddressCheckBox.setSelected(visible[5]);
        showColumnIDCheckBox.setSelected(visible[6]);
        sortFieldsByNameCheckBox.setSelected(dataPanelSettings.isSortFieldsByName());
        showPackagesCheckBox.setSelected(dataPanelSettings.isShowPackages());
        hideStaticFieldsCheckBox.setSelected(dataPanelSettings.isHideStaticFields());
        hideFinalFieldsCheckBox.setSelected(dataPanelSettings.isHideFinalFields());
        hideNullArrayElementsCheckBox.setSelected(dataPanelSettings.isHideNullArrayElements());
    }

    /**
     * Selections go into the array returned by getColumnVisible rather than through a setter. Slot
     * 0 is set true to match the locked name box. Nothing here throws the declared
     * TraversalException.
     */
    void onExit(DataPanelSettings dataPanelSettings) throws TraversalException {
        boolean[] visible = dataPanelSettings.getColumnVisible();

        visible[0] = true;
        visible[1] = showColumnValueCheckBox.isSelected();
        visible[2] = showColumnActualTypeCheckBox.isSelected();
        visible[3] = showColumnDeclaredTypeCheckBox.isSelected();
        visible[4] = showColumnHexValueCheckBox.isSelected();
        visible[5] = showColumnAddressCheckBox.isSelected();
        visible[6] = showColumnIDCheckBox.isSelected();
        dataPanelSettings.setSortFieldsByName(sortFieldsByNameCheckBox.isSelected());
        dataPanelSettings.setShowPackages(showPackagesCheckBox.isSelected());
        dataPanelSettings.setHideStaticFields(hideStaticFieldsCheckBox.isSelected());
        dataPanelSettings.setHideFinalFields(hideFinalFieldsCheckBox.isSelected());
        dataPanelSettings.setHideNullArrayElements(hideNullArrayElementsCheckBox.isSelected());
    }
}
