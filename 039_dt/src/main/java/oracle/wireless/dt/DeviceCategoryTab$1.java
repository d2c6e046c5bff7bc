package oracle.wireless.dt;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Stores the reference device picked in the combo box as the default for the tab's category, read
 * through getDcName.
 */
public final class DeviceCategoryTab$1 implements ActionListener {
    final DeviceCategoryTab tab;
    
    public DeviceCategoryTab$1(DeviceCategoryTab tab) {
        super();
	this.tab = tab;
    }
    
    public void actionPerformed(ActionEvent e) {
        String rdName = (String) ((JComboBox) e.getSource()).getSelectedItem();
        MobileADFManager.getInstance().getDeviceCategory(DeviceCategoryTab.getDcName(this.tab)).setDefaultReferenceDevice(rdName);
    }
}
