/*
 * Edits a mapping descriptor's instantiation policy: three radio buttons pick its policy type, and
 * four choosers pick the static method used by the method type or the factory class, factory
 * method and instantiation method of the factory type. populate reads the policy and refills every
 * chooser on each call, enabling only the choosers of the selected type. actionPerformed writes
 * the one change of the widget that fired and then repopulates. The inherited populating flag
 * keeps the two paths apart so chooser refills and the policy's change events don't loop back into
 * writes. With no policy, all buttons and choosers are off.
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
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.utility.ResourceBundle;
import oracle.toplink.workbench.model.MWModelObject;
import oracle.toplink.workbench.model.desc.MWInstantiationPolicy;
import oracle.toplink.workbench.model.desc.MWMappingDescriptor;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;
import oracle.toplink.workbench.ui.labels.DisplayableCellRendererAdapter;

/**
 * The instantiation page of a descriptor: its objects are made by the class's
 * default constructor, by a static method of the class, or by a factory (a
 * class, the static method answering the factory and the factory's method
 * answering a new object).
 */
public class DescriptorPropertiesInstantiationPolicyPage extends DescriptorPropertiesSubpanel implements ActionListener
{
	private MWMappingDescriptor descriptor;
	private JRadioButton defaultConstructorButton;
	private JRadioButton useMethodButton;
	private JRadioButton useFactoryButton;
	/**
	 * Lists the descriptor class's static no-argument methods for the method policy type.
	 */
	private ListChooser useMethodChooser;
	/**
	 * The factory choosers; factoryMethodChooser and instantiationMethodChooser list methods of
	 * the class chosen in factoryClassChooser.
	 */
	private ListChooser factoryClassChooser;
	private ListChooser factoryMethodChooser;
	private ListChooser instantiationMethodChooser;

	public DescriptorPropertiesInstantiationPolicyPage()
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
		defaultConstructorButton = new JRadioButton();
		resourceBundle.updateTextAndMnemonic(defaultConstructorButton, "useDefaultConstructor");
		useMethodButton = new JRadioButton();
		resourceBundle.updateTextAndMnemonic(useMethodButton, "useMethod");
		useFactoryButton = new JRadioButton();
		resourceBundle.updateTextAndMnemonic(useFactoryButton, "useFactory");
		JRadioButton[] buttons = { defaultConstructorButton, useMethodButton, useFactoryButton };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].addActionListener(this);
			group.add(buttons[i]);
		}

		// Row counter: each add takes the next gridy, so inserting a row needs no renumbering.
		int y = 0;
		constraints.gridy = y++;
		this.add(defaultConstructorButton, constraints);
		constraints.gridy = y++;
		this.add(useMethodButton, constraints);
		useMethodChooser = this.buildChooser(resourceBundle);
		constraints.gridy = y++;
		// An indent of 20 puts the chooser under the radio button it belongs to; the inset is
		// reset before the factory button.
		constraints.insets = new Insets(0, 20, 5, 0);
		this.add(useMethodChooser, constraints);
		constraints.gridy = y++;
		constraints.insets = new Insets(0, 0, 5, 0);
		this.add(useFactoryButton, constraints);

		factoryClassChooser = this.buildChooser(resourceBundle);
		factoryMethodChooser = this.buildChooser(resourceBundle);
		instantiationMethodChooser = this.buildChooser(resourceBundle);
		String[] labels = { "factoryClass", "factoryMethod", "instantiationMethod" };
		ListChooser[] choosers = { factoryClassChooser, factoryMethodChooser, instantiationMethodChooser };
		constraints.insets = new Insets(0, 20, 5, 0);
		// Each factory label sits on its own row directly above its chooser, indented like the
		// method chooser.
		for (int i = 0; i < labels.length; i++) {
			JLabel label = new JLabel();
			resourceBundle.updateTextAndMnemonic(label, labels[i]);
			label.setLabelFor(choosers[i]);
			constraints.gridy = y++;
			this.add(label, constraints);
			constraints.gridy = y++;
			this.add(choosers[i], constraints);
		}

		// the rows above stay at the top
		constraints.gridy = y;
		constraints.weighty = 1.0;
		this.add(new JPanel(), constraints);
	}

	/**
	 * All four choosers share this setup: Displayable rendering and this page as action listener,
	 * so every pick lands in actionPerformed.
	 */
	private ListChooser buildChooser(ResourceBundle resourceBundle)
	{
		ListChooser chooser = new ListChooser();
		chooser.setTitle(resourceBundle.getTitle("chooseAMethod"));
		chooser.setCellRendererAdapter(DisplayableCellRendererAdapter.DISPLAYABLE_CELL_RENDERER);
		chooser.addActionListener(this);
		return chooser;
	}

	public String getTopicID()
	{
		return "descriptor.instantiation";
	}

	public void setModelObject(MWModelObject modelObject)
	{
		this.descriptor = (MWMappingDescriptor) modelObject;
	}

	private MWInstantiationPolicy getPolicy()
	{
		return descriptor.getInstantiationPolicy();
	}

	public void installListeners()
	{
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
		if ( ! populating) {
			populate();
		}
	}

	/** The methods of the class (none without a class); with staticOnly, its static ones. */
	private static Collection methodsOf(MWClass type, boolean staticOnly)
	{
		Collection result = new ArrayList();
		if (type != null) {
			for (Iterator stream = type.allMethods(); stream.hasNext(); ) {
				MWMethod method = (MWMethod) stream.next();
				if (method.parameterTypeDeclarationsSize() == 0 && ( ! staticOnly || method.getModifier().isStatic())) {
					result.add(method);
				}
			}
		}
		return result;
	}

	/** The classes a factory may be: those of the project's class repository. */
	private Collection factoryClassChoices()
	{
		// Primitive types of the repository are left out of the factory class choices.
		Collection result = new ArrayList();
		for (Iterator stream = descriptor.getProject().getRepository().types(); stream.hasNext(); ) {
			MWClass type = (MWClass) stream.next();
			if ( ! type.isPrimitive()) {
				result.add(type);
			}
		}
		return result;
	}

	public void populate()
	{
		populating = true;
		MWInstantiationPolicy policy = getPolicy();
		boolean enabled = (policy != null);
		// type is null without a policy, so method and factory are both false and the
		// default-constructor button stays unselected too.
		String type = enabled ? policy.getPolicyType() : null;
		boolean method = MWInstantiationPolicy.METHOD.equals(type);
		boolean factory = MWInstantiationPolicy.FACTORY.equals(type);
		defaultConstructorButton.setEnabled(enabled);
		useMethodButton.setEnabled(enabled);
		useFactoryButton.setEnabled(enabled);
		// Any policy type other than METHOD or FACTORY shows as the default constructor.
		defaultConstructorButton.setSelected(enabled && ! method && ! factory);
		useMethodButton.setSelected(method);
		useFactoryButton.setSelected(factory);
		// Choice lists are refilled even for inactive types, but a current selection is passed
		// only for the active type, so inactive choosers show none.
		useMethodChooser.setData(methodsOf(descriptor.getMWClass(), true), method ? policy.getUseMethod() : null);
		useMethodChooser.setEnabled(method);
		// The factory method lists follow the policy's factory type; without a factory policy they
		// are empty.
		MWClass factoryType = factory ? policy.getFactoryType() : null;
		factoryClassChooser.setData(factoryClassChoices(), factoryType);
		factoryClassChooser.setEnabled(factory);
		factoryMethodChooser.setData(methodsOf(factoryType, true), factory ? policy.getFactoryMethod() : null);
		factoryMethodChooser.setEnabled(factory);
		instantiationMethodChooser.setData(methodsOf(factoryType, false), factory ? policy.getInstantiationMethod() : null);
		instantiationMethodChooser.setEnabled(factory);
		populating = false;
	}

	public void actionPerformed(ActionEvent e)
	{
		if (populating || getPolicy() == null) {
			return;
		}
		populating = true;
		MWInstantiationPolicy policy = getPolicy();
		Object source = e.getSource();
		if (source == defaultConstructorButton) {
			policy.setPolicyType(MWInstantiationPolicy.DEFAULT_CONSTRUCTOR);
		} else if (source == useMethodButton) {
			policy.setPolicyType(MWInstantiationPolicy.METHOD);
		} else if (source == useFactoryButton) {
			policy.setPolicyType(MWInstantiationPolicy.FACTORY);
		} else if (source == useMethodChooser) {
			policy.setUseMethod((MWMethod) useMethodChooser.getSelectedItem());
		} else if (source == factoryClassChooser) {
			// Changing the factory class clears both methods, which were picked from the old
			// class's method lists.
			policy.setFactoryType((MWClass) factoryClassChooser.getSelectedItem());
			policy.setFactoryMethod(null);
			policy.setInstantiationMethod(null);
		} else if (source == factoryMethodChooser) {
			policy.setFactoryMethod((MWMethod) factoryMethodChooser.getSelectedItem());
		} else if (source == instantiationMethodChooser) {
			policy.setInstantiationMethod((MWMethod) instantiationMethodChooser.getSelectedItem());
		}
		populating = false;
		// Repopulating enables the choosers of a newly chosen type and refills the factory method
		// lists after a factory class change.
		populate();
	}
}
