/*
 * A single check box shows and sets whether a mapping uses indirection. setMapping moves this
 * panel's property-change listener from the old mapping to the new one, then repopulates. Ticking
 * the box writes the flag to the mapping, and a "usesIndirection" event from the mapping writes it
 * back to the box. One-to-one mappings get value-holder wording on the label.
 */
package oracle.toplink.workbench.ui.mappings;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.mappings.MWIndirectableMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;

public class IndirectionPanel extends JPanel implements PropertyChangeListener, ActionListener 
{
	private ResourceBundle resourceBundle;
	private MWIndirectableMapping mapping;
	private JCheckBox useIndirectionCheckBox;

	public IndirectionPanel() {
		super();
		this.initialize();
	}

	public void actionPerformed(ActionEvent e) {
		// The panel is registered as a listener only on the check box, but the source is still
		// checked before the mapping is updated.
		if (e.getSource().equals(this.useIndirectionCheckBox))
			this.mapping.setUsesIndirection(this.useIndirectionCheckBox.isSelected());
	}

	protected void initialize() 
	{
		this.setLayout(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		this.resourceBundle = Resources.getResourceBundle();

		// start check box
		this.useIndirectionCheckBox = new JCheckBox(this.resourceBundle.getString("useIndirection"));
		this.useIndirectionCheckBox.addActionListener(this);
		this.useIndirectionCheckBox.setMnemonic(this.resourceBundle.getMnemonic("useIndirection"));
		
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.gridwidth = 1;
		constraints.gridheight = 1;
		constraints.weightx = 1;
		constraints.weighty = 0;
		constraints.fill = GridBagConstraints.NONE;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.insets = new Insets(0, 0, 0, 0);
		
		this.add(this.useIndirectionCheckBox, constraints);
	}

	public void propertyChange(PropertyChangeEvent evt) 
	{
		String attribute = evt.getPropertyName();
		// Other property names are ignored. The mapping is non-null here, because the listener is
		// only ever added to a non-null mapping.
		if ("usesIndirection".equals(attribute)) 
			this.useIndirectionCheckBox.setSelected(this.mapping.usesIndirection());
	}

	public void setMapping(MWIndirectableMapping mapping) 
	{
		// Detaching first stops the previous mapping's events from changing this panel's check
		// box.
		if (this.mapping != null)
			this.mapping.removePropertyChangeListener(this);
		
		this.mapping = mapping;
		
		if (this.mapping != null)
			this.mapping.addPropertyChangeListener(this);
		
		this.populate();
	}

	private void populate() 
	{
		// With no mapping, the box shows unchecked.
		this.useIndirectionCheckBox.setSelected(this.mapping != null && this.mapping.usesIndirection());
		
		// A null mapping fails instanceof and gets the generic label. Both branches reset the text
		// and mnemonic, so the label always matches the current mapping.
		if (this.mapping instanceof MWOneToOneMapping) 
		{
			this.useIndirectionCheckBox.setText(this.resourceBundle.getString(
				"useValueHolderIndirection"
			));
			this.useIndirectionCheckBox.setMnemonic(this.resourceBundle.getMnemonic(
				"useValueHolderIndirection"
			));
			this.useIndirectionCheckBox.repaint();
		}
		else 
		{
			this.useIndirectionCheckBox.setText(this.resourceBundle.getString("useIndirection"));
			this.useIndirectionCheckBox.setMnemonic(this.resourceBundle.getMnemonic("useIndirection"));
			this.useIndirectionCheckBox.repaint();
		}
	}
}
