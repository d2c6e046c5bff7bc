package oracle.wireless.dt;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

import oracle.ide.util.ResourceUtils;
import oracle.wireless.dt.resources.MobileArb;

/**
 * The preferences tab of one device category: the default reference device of the category, and
 * which emulator runs each of its reference devices. The default is stored in the category when
 * it is picked (DeviceCategoryTab$1); the emulator choice goes into the emulators' device lists.
 * Neither is saved before the preferences are applied. The tab declares no anonymous classes,
 * since DeviceCategoryTab$1 is the combo box listener.
 */
public class DeviceCategoryTab extends JPanel {
    private final String dcName_;
    private final String[] devices_;
    private final JComboBox defaultDevice_;
    private final JTable emulatorTable_;

    public DeviceCategoryTab(String dcName) {
        super(new BorderLayout());
        dcName_ = dcName;
        MobileADFManager manager = MobileADFManager.getInstance();
        devices_ = manager.referenceDeviceNamesForCategory(dcName);

        JLabel label = new JLabel(MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_DEFAULT_DEVICE));
        if (devices_.length == 0) {
            defaultDevice_ = new JComboBox(new String[] { MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_NONE) });
            defaultDevice_.setEnabled(false);
        } else {
            defaultDevice_ = new JComboBox(devices_);
            defaultDevice_.setSelectedItem(manager.getDeviceCategory(dcName).getDefaultReferenceDevice());
            defaultDevice_.addActionListener(new DeviceCategoryTab$1(this));
        }
        ResourceUtils.resLabel(label, defaultDevice_, MobileArb.getString(MobileArb.DEVICE_CATEGORY_TAB_DEFAULT_DEVICE));
        JPanel top = new JPanel(new FlowLayout(FlowLayout.LEFT));
        top.add(label);
        top.add(defaultDevice_);

        String[] emulators = EmulatorManager.getInstance().getEmulatorNamesForDC(dcName);
        String[] choices = new String[emulators.length + 1];
        choices[0] = MobileArb.getString(MobileArb.REFERENCE_TABLE_NONE);
        System.arraycopy(emulators, 0, choices, 1, emulators.length);
        emulatorTable_ = new JTable(new DeviceEmulatorModel());
        emulatorTable_.getColumnModel().getColumn(1).setCellRenderer(new EmulatorCellRenderer(choices));
        emulatorTable_.getColumnModel().getColumn(1).setCellEditor(new MobileTableCellEditor(choices));
        emulatorTable_.setRowHeight(defaultDevice_.getPreferredSize().height);

        add(top, BorderLayout.NORTH);
        add(new JScrollPane(emulatorTable_), BorderLayout.CENTER);
    }

    /**
     * The category name of the tab, for the combo box listener DeviceCategoryTab$1.
     */
    static String getDcName(DeviceCategoryTab tab) {
        return tab.dcName_;
    }

    public JComboBox getDefaultDeviceCombo() {
        return defaultDevice_;
    }

    public JTable getEmulatorTable() {
        return emulatorTable_;
    }

    /**
     * One row per reference device of the category: the device and the emulator that runs it
     * (REFERENCE_TABLE_NONE when none does).
     */
    class DeviceEmulatorModel extends AbstractTableModel {
        public int getRowCount() {
            return devices_.length;
        }

        public int getColumnCount() {
            return 2;
        }

        public String getColumnName(int column) {
            return MobileArb.getString(column == 0 ? MobileArb.REFERENCE_TABLE_DEVICE_LABEL
                                                   : MobileArb.REFERENCE_TABLE_EMULATOR_LABEL);
        }

        public boolean isCellEditable(int row, int column) {
            return column == 1;
        }

        public Object getValueAt(int row, int column) {
            if (column == 0)
                return devices_[row];
            DeviceEmulator emulator = EmulatorManager.getInstance().getEmulatorByDevice(devices_[row]);
            return emulator == null ? MobileArb.getString(MobileArb.REFERENCE_TABLE_NONE) : emulator.getName();
        }

        /**
         * Moves the device to the chosen emulator's device list, out of any other's.
         */
        public void setValueAt(Object value, int row, int column) {
            String device = devices_[row];
            EmulatorManager emulators = EmulatorManager.getInstance();
            for (int i = 0; i < emulators.getEmulators().size(); i++) {
                DeviceEmulator emulator = (DeviceEmulator) emulators.getEmulators().get(i);
                String[] names = emulator.getReferenceDevices();
                if (names != null && Arrays.asList(names).contains(device)) {
                    java.util.List kept = new java.util.ArrayList(Arrays.asList(names));
                    kept.remove(device);
                    emulator.setReferenceDevices((String[]) kept.toArray(new String[0]));
                }
            }
            DeviceEmulator chosen = emulators.getEmulatorByName((String) value);
            if (chosen != null)
                chosen.addReferenceDevice(device);
            emulators.rehash();
            fireTableCellUpdated(row, column);
        }
    }
}
