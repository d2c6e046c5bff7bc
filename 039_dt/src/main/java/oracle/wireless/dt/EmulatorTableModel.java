package oracle.wireless.dt;

import java.util.Iterator;

import javax.swing.table.AbstractTableModel;

import oracle.wireless.dt.resources.MobileArb;

/**
 * The emulator list of the Emulators preference page: row i is emulator i of EmulatorManager,
 * with its name, executable, parameters and supported device categories (as "telnet, pda", the
 * form DeviceCategoryCellRenderer reads). The page edits the emulators through its detail fields,
 * so the cells are read-only.
 */
public class EmulatorTableModel extends AbstractTableModel {
    private static final int[] COLUMN_NAMES = {
        MobileArb.EMULATOR_PANEL_NAME, MobileArb.EMULATOR_PANEL_EXECUTABLE,
        MobileArb.EMULATOR_PANEL_PARAMS, MobileArb.EMULATOR_TABLE_DEVICE_CATEGORIES };

    public int getRowCount() {
        return EmulatorManager.getInstance().getEmulators().size();
    }

    public int getColumnCount() {
        return COLUMN_NAMES.length;
    }

    public String getColumnName(int column) {
        return MobileArb.getString(COLUMN_NAMES[column]);
    }

    public Object getValueAt(int row, int column) {
        DeviceEmulator emulator = (DeviceEmulator) EmulatorManager.getInstance().getEmulators().get(row);
        switch (column) {
            case 0:
                return emulator.getName();
            case 1:
                return emulator.getExecutable();
            case 2:
                return emulator.getParameters();
            default:
                StringBuffer categories = new StringBuffer();
                for (Iterator it = emulator.getSupportedDeviceCategories().iterator(); it.hasNext();) {
                    if (categories.length() > 0)
                        categories.append(", ");
                    categories.append(it.next());
                }
                return categories.toString();
        }
    }
}
