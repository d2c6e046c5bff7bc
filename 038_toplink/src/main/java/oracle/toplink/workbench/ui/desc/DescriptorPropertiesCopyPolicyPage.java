/*
 * Edits how the descriptor's objects are copied. The choice is either its instantiation policy or
 * a clone method picked from the class's parameterless instance methods. Two radio buttons in one
 * group choose the copy policy's type, and a chooser below them picks the method. populate copies
 * the policy into these controls. actionPerformed writes a control's change into the policy and
 * then calls populate again, so the button states and the chooser's enablement always follow the
 * stored policy. The inherited populating flag keeps both paths from triggering each other.
 */
package oracle.toplink.workbench.ui.desc;

import java.awt.GridBagConstraints;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.LabelArea;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWCopyPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The copy page of a descriptor: its objects are copied through the instantiation policy or
 * by a clone method of the class (non-static, without parameters).
 */
public class DescriptorPropertiesCopyPolicyPage extends DescriptorPropertiesSubpanel implements ActionListener
{
	private MWMappingDescriptor descriptor;
	private JRadioButton useInstantiationPolicyButton;
	private JRadioButton useCloneMethodButton;
	/**
	 * Enabled only while the policy's type is clone.
	 */
	private ListChooser cloneMethodChooser;

	public DescriptorPropertiesCopyPolicyPage()
	{
		super();
	}

	protected void initialize()
	{
		ResourceBundle resourceBundle = Resources.getResourceBundle();
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.anchor = GridBagConstraints.LINE_START;
		constraints.fill = GridBagConstraints.HORIZONTAL;
		constraints.weightx = 1.0;
		constraints.insets = new Insets(0, 0, 5, 0);

		ButtonGroup group = new ButtonGroup();
		useInstantiationPolicyButton = new JRadioButton(resourceBundle.getString("useInstantiationPolicy"));
		useInstantiationPolicyButton.setMnemonic(resourceBundle.getMnemonic("useInstantiationPolicy"));
		useInstantiationPolicyButton.addActionListener(this);
		group.add(useInstantiationPolicyButton);
		constraints.gridy = 0;
		this.add(useInstantiationPolicyButton, constraints);

		useCloneMethodButton = new JRadioButton(resourceBundle.getString("useCloneMethod"));
		useCloneMethodButton.setMnemonic(resourceBundle.getMnemonic("useCloneMethod"));
		useCloneMethodButton.addActionListener(this);
		group.add(useCloneMethodButton);
		constraints.gridy = 1;
		this.add(useCloneMethodButton, constraints);

		cloneMethodChooser = new ListChooser();
		cloneMethodChooser.setTitle(resourceBundle.getTitle("chooseACloneMethod"));
		cloneMethodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		cloneMethodChooser.addActionListener(this);
		constraints.gridy = 2;
		// The left inset of 20 indents the chooser and the note under the clone button.
		constraints.insets = new Insets(0, 20, 5, 0);
		this.add(cloneMethodChooser, constraints);

		LabelArea note = new LabelArea(resourceBundle.getString("theCloneMethodMustBeNonStatic"));
		constraints.gridy = 3;
		this.add(note, constraints);

		// the rows above stay at the top
		constraints.gridy = 4;
		// Only this empty filler row has vertical weight, so it takes all the spare height.
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	public String getTopicID()
	{
		return "descriptor.copying";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWMappingDescriptor) modelObject;
	}

	private MWCopyPolicy getPolicy()
	{
		return descriptor.getCopyPolicy();
	}

	public void installListeners()
	{
		// A descriptor without a copy policy gets no listener, and populate then disables every
		// control.
		if (getPolicy() != null) {
			getPolicy().addPropertyChangeListener(this);
		}
	}

	public void uninstallListeners()
	{
		if (getPolicy() != null) {
			getPolicy().removePropertyChangeListener(this);
		}
	}

	public void propertyChange(PropertyChangeEvent e)
	{
		// Skips change events raised by populate or by actionPerformed while they hold the
		// populating flag.
		if ( ! populating) {
			populate();
		}
	}

	/** The clone methods offered: the class's instance methods without parameters. */
	private Collection cloneMethodChoices()
	{
		Collection result = new ArrayList();
		for (Iterator stream = descriptor.getMWClass().allInstanceMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			// A method qualifies only with zero parameter declarations, so a clone(Object) method
			// is not offered.
			if (method.parameterTypeDeclarationsSize() == 0) {
				result.add(method);
			}
		}
		return result;
	}

	public void populate()
	{
		populating = true;
		MWCopyPolicy policy = getPolicy();
		// With no copy policy, both buttons are disabled and the chooser stays disabled with no
		// selection.
		boolean enabled = (policy != null);
		useInstantiationPolicyButton.setEnabled(enabled);
		useCloneMethodButton.setEnabled(enabled);
		// The enabled check comes first so that policy is never dereferenced when it is null.
		boolean clone = enabled && MWCopyPolicy.CLONE.equals(policy.getPolicyType());
		useCloneMethodButton.setSelected(clone);
		useInstantiationPolicyButton.setSelected(enabled && ! clone);
		// The chooser shows the stored method only in clone mode. Under the instantiation policy
		// it lists the choices with nothing selected.
		cloneMethodChooser.setData(cloneMethodChoices(), clone ? policy.getMethod() : null);
		cloneMethodChooser.setEnabled(clone);
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Ignores events raised while populate refills the buttons and the chooser.
		if (populating || getPolicy() == null) {
			return;
		}
		// Holds the flag during the writes so that property changes fired by the policy do not
		// re-populate halfway through.
		populating = true;
		if (e.getSource() == useInstantiationPolicyButton) {
			getPolicy().setPolicyType(MWCopyPolicy.INSTANTIATION);
			// Switching to the instantiation policy also drops any clone method, so switching back
			// to clone starts with no method chosen.
			getPolicy().setMethod(null);
		} else if (e.getSource() == useCloneMethodButton) {
			// Only the type changes here. The method is set later through the chooser, once
			// populate has enabled it.
			getPolicy().setPolicyType(MWCopyPolicy.CLONE);
		} else if (e.getSource() == cloneMethodChooser) {
			getPolicy().setMethod((MWMethod) cloneMethodChooser.getSelectedItem());
		}
		populating = false;
		// Refreshes once after all writes, so the chooser becomes enabled or disabled to match the
		// new type.
		populate();
	}
}
