/*
 * Hosts the implementors panel alone in the centre of a border layout and forwards descriptor and
 * listener calls to it. setDescriptor must come before installListeners and uninstallListeners,
 * because those register on the descriptor stored by the implementors panel.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import oracle.toplink.workbench.model.desc.MWDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceDescriptor;

public class InterfaceDescriptorPropertiesPanel 
 	extends JPanel
{
    private InterfaceDescriptorImplementorsPanel implementorsPanel;
    
    public InterfaceDescriptorPropertiesPanel() {
        super(new BorderLayout());
        this.initialize();
    }

    private void initialize() {
        this.implementorsPanel = new InterfaceDescriptorImplementorsPanel();
        
        this.add(this.implementorsPanel, BorderLayout.CENTER);
    }

    public void installListeners() {
        this.implementorsPanel.installListeners();
    }

	public void populate() {
	}

    public void setDescriptor(MWDescriptor descriptor) {
        // A non-interface descriptor throws ClassCastException here; null passes the cast and
        // empties the implementors panel.
        MWInterfaceDescriptor interfaceDescriptor = (MWInterfaceDescriptor)descriptor;
        
        this.implementorsPanel.setInterfaceDescriptor(interfaceDescriptor);
    }

    public void uninstallListeners() {
        this.implementorsPanel.uninstallListeners();
    }

}
