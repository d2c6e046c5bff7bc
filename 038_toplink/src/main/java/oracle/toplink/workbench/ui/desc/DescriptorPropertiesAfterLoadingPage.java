/*
 * Lets the user choose the static method of the descriptor's class that runs after the descriptor
 * loads, and keeps that choice in step with the descriptor's after-loading policy. The policy's
 * method list flows into the chooser through populate, and the user's pick flows back through
 * actionPerformed. The inherited populating flag guards both paths, so a refresh is never written
 * back as a user choice. setModelObject has to run before installListeners, populate or any
 * chooser event, because each of them reaches the policy through the descriptor.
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

import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWDescriptorAfterLoadingPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The after-load page of a descriptor: the static method of the descriptor's
 * class that is executed after the descriptor is loaded.
 */
public class DescriptorPropertiesAfterLoadingPage extends DescriptorPropertiesSubpanel implements ActionListener
{
	private MWMappingDescriptor descriptor;
	private ListChooser methodChooser;

	public DescriptorPropertiesAfterLoadingPage()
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

		JLabel label = new JLabel();
		resourceBundle.updateTextAndMnemonic(label, "afterLoadingTheDescriptor");
		constraints.gridy = 0;
		this.add(label, constraints);

		methodChooser = new ListChooser();
		methodChooser.setTitle(resourceBundle.getTitle("chooseAnAfterLoadMethod"));
		methodChooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		methodChooser.addActionListener(this);
		label.setLabelFor(methodChooser);
		constraints.gridy = 1;
		// The left inset of 20 indents the chooser under its label.
		constraints.insets = new Insets(0, 20, 5, 0);
		this.add(methodChooser, constraints);

		// the rows above stay at the top
		constraints.gridy = 2;
		// Only this empty filler row has vertical weight, so it takes all the spare height.
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	public String getTopicID()
	{
		return "descriptor.afterLoad";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWMappingDescriptor) modelObject;
	}

	private MWDescriptorAfterLoadingPolicy getPolicy()
	{
		return descriptor.getAfterLoadingPolicy();
	}

	public void installListeners()
	{
		// A descriptor without an after-loading policy gets no listener, and populate then shows
		// the chooser disabled.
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
		// Skips change events that arrive while populate is itself filling the chooser.
		if ( ! populating) {
			populate();
		}
	}

	/** The methods offered: the static methods of the descriptor's class. */
	private Collection methodChoices()
	{
		Collection result = new ArrayList();
		for (Iterator stream = descriptor.getMWClass().allMethods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.getModifier().isStatic()) {
				result.add(method);
			}
		}
		return result;
	}

	public void populate()
	{
		populating = true;
		MWDescriptorAfterLoadingPolicy policy = getPolicy();
		// The chooser always lists the static methods. Its selection is the policy's post-load
		// method, or none when there is no policy.
		methodChooser.setData(methodChoices(), (policy == null) ? null : policy.getPostLoadMethod());
		methodChooser.setEnabled(policy != null);
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		// Ignores selection changes caused by populate, and does nothing when there is no policy
		// to write to.
		if (populating || getPolicy() == null) {
			return;
		}
		MWMethod method = (MWMethod) methodChooser.getSelectedItem();
		getPolicy().setPostLoadMethod(method);
		// Records the type that declares the chosen method, not the descriptor's class, as the
		// post-load class. Clearing the selection sets both the method and the class to null.
		getPolicy().setPostLoadClass((method == null) ? null : method.getDeclaringType());
	}
}
