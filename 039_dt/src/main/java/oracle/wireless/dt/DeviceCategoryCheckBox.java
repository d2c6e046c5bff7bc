/*
 * Puts a check box and a label with the category's icon and displayable name side by side in a
 * panel. Enabled and selected state are forwarded to those parts, and the check box's component
 * name is set to the category's name string.
 */
package oracle.wireless.dt;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.wireless.dt.utils.IconManager;

public class DeviceCategoryCheckBox extends JPanel {
    private JCheckBox cbox_;
    private JLabel label_;

    public DeviceCategoryCheckBox(DeviceCategory deviceCategory) {
        Icon icon = IconManager.getInstance().loadSmallIcon(deviceCategory.getName(), 0.75f);

        cbox_ = new JCheckBox();
        cbox_.setName(deviceCategory.getName().getName());
        label_ = new JLabel(deviceCategory.getDisplayableName(), icon, JLabel.CENTER);
        add(cbox_);
        add(label_);

    }

    public JCheckBox getCbox() {
        return cbox_;
    }

    public JLabel getLabel() {
        return label_;
    }

    /**
     * Overrides the panel's setEnabled without calling super. Only the check box and label change,
     * and the panel keeps its own enabled state.
     */
    public void setEnabled(boolean isEnabled) {
        cbox_.setEnabled(isEnabled);
        label_.setEnabled(isEnabled);

    }

    /**
     * Selection lives only in the check box, so isSelected reads back exactly what this sets.
     */
    public void setSelected(boolean isSelected) {
        cbox_.setSelected(isSelected);
    }

    public boolean isSelected() {
        return cbox_.isSelected();
    }
}
