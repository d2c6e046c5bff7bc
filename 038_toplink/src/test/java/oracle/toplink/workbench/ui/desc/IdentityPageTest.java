/*
 * Checks that the identity page edits an MWIdentityPolicy's map class, map size and existence
 * checking, and reflects changes made in the model. getIdentityPolicyAddIfAbsent gives the
 * descriptor a policy before the page is bound. The widgets used are the first JComboBox, the
 * first JTextField and the radio buttons, in depth-first order.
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

import javax.swing.JComboBox;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWIdentityPolicy;

import org.junit.jupiter.api.Test;

/** The identity page edits the descriptor's identity map and existence checking. */
class IdentityPageTest {

	@Test
	void pageEditsTheIdentityPolicy() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Identity");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWIdentityPolicy policy = descriptor.getIdentityPolicyAddIfAbsent();

		DescriptorPropertiesIdentityPage page = new DescriptorPropertiesIdentityPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		JComboBox type = (JComboBox) find(page, JComboBox.class).get(0);
		JTextField size = (JTextField) find(page, JTextField.class).get(0);
		List existence = find(page, JRadioButton.class);
		assertSame(policy.getIdentityMapClass(), type.getSelectedItem());
		// The size field shows the policy's integer size as its decimal string.
		assertEquals(String.valueOf(policy.getIdentityMapSize()), size.getText());

		type.setSelectedItem(MWIdentityPolicy.FULL_IDENTITY_MAP);
		assertSame(MWIdentityPolicy.FULL_IDENTITY_MAP, policy.getIdentityMapClass());
		size.setText("250");
		// A well-formed "250" is parsed and stored as 250.
		assertEquals(250, policy.getIdentityMapSize());
		size.setText("25x");
		// "25x" is not a number, so the size keeps its last valid value, 250, rather than being
		// reset.
		assertEquals(250, policy.getIdentityMapSize());
		((JRadioButton) existence.get(3)).doClick();
		assertEquals(MWIdentityPolicy.ASSUME_NON_EXISTENCE, policy.getExistenceChecking());

		// no identity map: no size; a change made in the model shows
		policy.setIdentityMapClass(MWIdentityPolicy.NO_IDENTITY_MAP);
		assertSame(MWIdentityPolicy.NO_IDENTITY_MAP, type.getSelectedItem());
		// With no identity map the size field is disabled.
		assertFalse(size.isEnabled());
		policy.setExistenceChecking(MWIdentityPolicy.CHECK_DATABASE);
		// Setting check-database in the model selects the second radio button.
		assertTrue(((JRadioButton) existence.get(1)).isSelected());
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
