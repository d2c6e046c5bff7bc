/*
 * Checks that the instantiation page moves an MWInstantiationPolicy between the default
 * constructor, a static method of the class and a factory class. A new policy is put on the sample
 * employee descriptor. The page is bound with setModelObject, populate and installListeners in
 * that order. The radio buttons and the two ListChoosers, the method chooser first and the factory
 * class chooser second, are picked by their depth-first position.
 */
package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JRadioButton;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWInstantiationPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;

import org.junit.jupiter.api.Test;

/** The instantiation page: default constructor, a static method of the class, or a factory. */
class InstantiationPolicyPageTest {

	@Test
	void pageSwitchesBetweenConstructorMethodAndFactory() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Instantiation");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWInstantiationPolicy policy = new MWInstantiationPolicy(descriptor);
		descriptor.setInstantiationPolicy(policy);

		DescriptorPropertiesInstantiationPolicyPage page = new DescriptorPropertiesInstantiationPolicyPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		List buttons = find(page, JRadioButton.class);
		List choosers = find(page, ListChooser.class);
		// A new policy starts on the first button, the default constructor.
		assertTrue(((JRadioButton) buttons.get(0)).isSelected());

		((JRadioButton) buttons.get(1)).doClick();
		assertEquals(MWInstantiationPolicy.METHOD, policy.getPolicyType());
		// With the method policy only the method chooser is enabled, and the factory chooser stays
		// disabled.
		assertTrue(((ListChooser) choosers.get(0)).isEnabled());
		assertFalse(((ListChooser) choosers.get(1)).isEnabled());
		// the employee class has no static method: none is offered
		ComboBox methods = (ComboBox) find((Container) choosers.get(0), ComboBox.class).get(0);
		for (int i = 0; i < methods.getItemCount(); i++) {
			// Non-method entries the chooser may hold are allowed; only an MWMethod item fails the
			// check.
			assertFalse(methods.getItemAt(i) instanceof MWMethod);
		}

		((JRadioButton) buttons.get(2)).doClick();
		assertEquals(MWInstantiationPolicy.FACTORY, policy.getPolicyType());
		MWClass address = project.typeNamed(SampleProjects.ADDRESS);
		ComboBox classes = (ComboBox) find((Container) choosers.get(1), ComboBox.class).get(0);
		// Picking the Address class in the factory chooser's inner ComboBox sets it as the factory
		// type at once.
		classes.setSelectedItem(address);
		assertSame(address, policy.getFactoryType());

		((JRadioButton) buttons.get(0)).doClick();
		// Returning to the first button puts the policy back on the default constructor.
		assertTrue(policy.usesDefaultConstructor());
	}

	/**
	 * Returns matches depth first, each container before the matches inside it.
	 */
	private static List find(Container container, Class type) {
		List found = new ArrayList();
		for (int i = 0; i < container.getComponentCount(); i++) {
			Component c = container.getComponent(i);
			if (type.isInstance(c)) {
				found.add(c);
			}
			if (c instanceof Container) {
				found.addAll(find((Container) c, type));
			}
		}
		return found;
	}
}
