/*
 * Copies the selected resource type from a ResourceRefPanel.Details combo box into that form's
 * resType field whenever the combo box fires an action.
 */
package oracle.jdevimpl.xml.j2ee;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ResourceTypeActionListener implements ActionListener {
    final ResourceRefPanel.Details details;
    
    public void actionPerformed(ActionEvent e) {
        details.resType = (String)details.cmType.getSelectedItem();
      }

    public ResourceTypeActionListener(ResourceRefPanel.Details details) {
        super();
        this.details = details;
    }
}
