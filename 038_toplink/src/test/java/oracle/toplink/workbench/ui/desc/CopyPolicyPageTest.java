/*
 * Checks that the copy policy page switches a descriptor between the instantiation and clone
 * policies and picks a clone method. The test installs a new MWCopyPolicy on the sample employee
 * descriptor and looks up its getName method. It then calls setModelObject, populate and
 * installListeners in that order before touching any widget, so that widget changes reach the
 * policy. Widgets come from a local recursive find in depth-first component order, and radio
 * buttons and choosers are picked by position.
 */
package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.JRadioButton;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWCopyPolicy;
import oracle.toplink.workbench.model.meta.MWMethod;

import org.junit.jupiter.api.Test;

/** The copy page: instantiation policy or a clone method of the class. */
class CopyPolicyPageTest {

	@Test
	void pageChoosesACloneMethod() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Copy");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWCopyPolicy policy = new MWCopyPolicy(descriptor);
		descriptor.setCopyPolicy(policy);
		MWMethod getName = null;
		// Every method of the class is scanned, and the last one named getName is kept.
		for (Iterator stream = descriptor.getMWClass().methods(); stream.hasNext(); ) {
			MWMethod method = (MWMethod) stream.next();
			if (method.getName().equals("getName")) {
				getName = method;
			}
		}

		DescriptorPropertiesCopyPolicyPage page = new DescriptorPropertiesCopyPolicyPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		List buttons = find(page, JRadioButton.class);
		ListChooser methods = (ListChooser) find(page, ListChooser.class).get(0);
		// On a new policy the first radio button, instantiation, is selected and the method
		// chooser is disabled.
		assertTrue(((JRadioButton) buttons.get(0)).isSelected());
		assertFalse(methods.isEnabled());

		((JRadioButton) buttons.get(1)).doClick();
		assertEquals(MWCopyPolicy.CLONE, policy.getPolicyType());
		assertTrue(methods.isEnabled());
		// only methods without parameters are offered (the chooser may add its own entries)
		ComboBox combo = (ComboBox) find(methods, ComboBox.class).get(0);
		// Items that are not an MWMethod are skipped, so only method entries must have zero
		// parameters.
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (combo.getItemAt(i) instanceof MWMethod) {
				assertEquals(0, ((MWMethod) combo.getItemAt(i)).parameterTypeDeclarationsSize());
			}
		}
		combo.setSelectedItem(getName);
		assertSame(getName, policy.getMethod());

		// back to the instantiation policy: no clone method
		((JRadioButton) buttons.get(0)).doClick();
		assertEquals(MWCopyPolicy.INSTANTIATION, policy.getPolicyType());
		// Switching back clears the chosen clone method, so getName no longer stays on the policy.
		assertNull(policy.getMethod());
	}

	/**
	 * Each matching child is added before the search descends into it, so a matching container
	 * comes ahead of its own matches; results from each level are merged with addAll.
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
