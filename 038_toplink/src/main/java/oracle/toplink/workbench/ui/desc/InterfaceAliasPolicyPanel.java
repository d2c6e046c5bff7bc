/*
 * Shows and changes the interface alias of a class descriptor. The alias name appears in a
 * read-only field, so the browse button is the only way to change it. The button's action prompts
 * for an interface through UITools and writes the choice into the policy through a property
 * adapter. The policy then fires an "interfaceAlias" change, which this panel receives and answers
 * by repopulating the field. setModelObject must have supplied a policy before the listeners are
 * installed or populate runs.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.UIManager;

import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.OTextField;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWInterfaceAliasPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.tools.app.BasicPropertyAdapter;
import oracle.toplink.workbench.tools.app.PropertyValueModel;
import oracle.toplink.workbench.ui.tools.UITools;

public class InterfaceAliasPolicyPanel extends DescriptorPropertiesSubpanel {
    /**
     * Taken from the class descriptor passed to setModelObject; null when no descriptor is set, in
     * which case the listener and populate methods cannot run.
     */
    private MWInterfaceAliasPolicy interfaceAliasPolicy;
    private OTextField interfaceAliasTextField;
    
    public InterfaceAliasPolicyPanel() {
        super();
    }
    
    /**
     * Helper methods
     */
    private MWInterfaceAliasPolicy getInterfaceAliasPolicy() {
        return this.interfaceAliasPolicy;
    }
    
    public String getTopicID() {
        return "descriptor.interfaceAlias";
    }
    
    protected void initialize() {
        ResourceBundle resourceBundle = Resources.getResourceBundle();
        GridBagConstraints constraints = new GridBagConstraints();
        
        LabelArea explanationArea = new LabelArea();
        explanationArea.setText(resourceBundle.getString("aClassDescriptorMayHaveOne"));
        explanationArea.setPreferredWidth(0);
        
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 0, 0, 0);
        add(explanationArea, constraints);
        
        
        
        // The row holding the label, field and button gets all the vertical weight and is anchored
        // to the top, so spare height falls below it.
        JPanel interfaceAliasPanel = new JPanel(new GridBagLayout());
        
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 1.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.PAGE_START;
        constraints.insets = new Insets(10, 0, 0, 0);
        add(interfaceAliasPanel, constraints);
        
        JLabel interfaceChooserLabel = new JLabel(resourceBundle.getString("interfaceAlias*"));
        interfaceChooserLabel.setDisplayedMnemonic(resourceBundle.getMnemonic("interfaceAlias*"));
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.LINE_START;
        constraints.insets = new Insets(0, 0, 0, 0);
        interfaceAliasPanel.add(interfaceChooserLabel, constraints);
        
        this.interfaceAliasTextField = new OTextField();
        // Read-only so that the alias is set only through the browse prompt; the background is
        // reset to the regular text-field color from the UIManager.
        this.interfaceAliasTextField.setEditable(false);
        this.interfaceAliasTextField.setBackground(UIManager.getColor("TextField.background"));
        constraints.gridx = 1;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 1.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        interfaceAliasPanel.add(this.interfaceAliasTextField, constraints);
        
        JButton interfaceChooserButton = new JButton(resourceBundle.getString("BROWSE"));
        interfaceChooserButton.addActionListener(new SelectInterfaceAliasAction());
        constraints.gridx = 2;
        constraints.gridy = 0;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        constraints.anchor = GridBagConstraints.CENTER;
        constraints.insets = new Insets(0, 5, 0, 0);
        interfaceAliasPanel.add(interfaceChooserButton, constraints);
        
        // The label's mnemonic moves focus to the browse button, since the read-only field takes
        // no input.
        interfaceChooserLabel.setLabelFor(interfaceChooserButton);
    }
    
    public void installListeners() {
        // Subscribes only to the interfaceAlias property. uninstallListeners removes the listener
        // from whatever policy is current, so the policy must not be swapped in between.
        this.interfaceAliasPolicy.addPropertyChangeListener("interfaceAlias", this);
    }
    
    public void populate() {
        this.populating = true;
        
        // A null alias clears the field; otherwise the field shows the aliased class's name.
        if (this.interfaceAliasPolicy.getInterfaceAlias() == null) {
            this.interfaceAliasTextField.setText(null);
        }
        else {
            this.interfaceAliasTextField.setText(this.interfaceAliasPolicy.getInterfaceAlias().getName());
        }
        
        
        this.populating = false;
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        // Events that arrive while populate is running are dropped instead of starting populate
        // again.
        if (this.populating) {
            return;
        }
        
        String propertyName = e.getPropertyName();
        
        // Only interfaceAlias changes matter; an alias chosen through the browse button arrives
        // here and refreshes the field.
        if (propertyName == "interfaceAlias") {
            populate();
        }
    }
    
    public void setModelObject(MWModelObject modelObject) {
        
        if (modelObject != null) {
            // The model object must be a MWClassDescriptor, or the cast throws ClassCastException.
            this.interfaceAliasPolicy = ((MWClassDescriptor) modelObject).getInterfaceAliasPolicy();
        }
        else {
            this.interfaceAliasPolicy = null;
        }
    }
    
    public void uninstallListeners() {
        this.interfaceAliasPolicy.removePropertyChangeListener("interfaceAlias", this);
    }
    
    
    private class SelectInterfaceAliasAction implements ActionListener {
        
        public void actionPerformed(ActionEvent e) {
            
            // The policy is read when the button is pressed, so the prompt targets the descriptor
            // currently shown.
            final MWInterfaceAliasPolicy policy = getInterfaceAliasPolicy();
            
            // The adapter reads and writes the alias directly on the policy, so any value stored
            // through setValue lands in the model. For example, choosing an interface calls
            // setInterfaceAlias with that MWClass.
            PropertyValueModel selectionHolder = new BasicPropertyAdapter(policy, "interfaceAlias") {
                public Object getValueInternal()
                {
                    return ((MWInterfaceAliasPolicy) super.subject).getInterfaceAlias();
                }
                
                public void setValue(Object value)
                {
                    ((MWInterfaceAliasPolicy) super.subject).setInterfaceAlias((MWClass) value);
                }
            };
            
            
            // The prompt receives the policy's project and the selection holder through which its
            // choice is written back.
            UITools.promptForFullyPopulatedInterface(policy.getProject(), selectionHolder);
        }
    }
    
    
    
}
