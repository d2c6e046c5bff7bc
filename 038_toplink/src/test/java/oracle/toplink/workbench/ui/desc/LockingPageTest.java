/*
 * Drives the descriptor locking page against the sample employee descriptor and checks each click
 * against the descriptor's locking policy. The policy is created before the page is populated, and
 * a VERSION field is added to the primary table so the field chooser has that field to select.
 * Check boxes, radio buttons and the chooser are found by type and picked by position, so the test
 * depends on the page's component order. Listeners are installed after populate, and the last step
 * changes the policy directly to see the page follow.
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

import javax.swing.JCheckBox;
import javax.swing.JRadioButton;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;

import org.junit.jupiter.api.Test;

/** The locking page sets optimistic locking, its kind and field, and the version in the cache. */
class LockingPageTest {

	@Test
	void pageSetsOptimisticLocking() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Locking");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWDescriptorLockingPolicy policy = descriptor.getLockingPolicyAddIfAbsent();
		MWDatabaseField version = descriptor.getPrimaryTable().addField("VERSION");

		DescriptorPropertiesLockingPage page = new DescriptorPropertiesLockingPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		// Depth-first order puts the optimistic box first and the store-in-cache box second.
		List checkBoxes = find(page, JCheckBox.class);
		JCheckBox optimistic = (JCheckBox) checkBoxes.get(0);
		JCheckBox storeInCache = (JCheckBox) checkBoxes.get(1);
		List radios = find(page, JRadioButton.class);
		ListChooser fields = (ListChooser) find(page, ListChooser.class).get(0);
		assertFalse(optimistic.isSelected());
		assertFalse(fields.isEnabled());

		// One click turns optimistic locking on with version locking as its kind, selects the
		// first radio button and enables the field chooser.
		optimistic.doClick();
		assertEquals(MWDescriptorLockingPolicy.VERSION_LOCKING, policy.getLockingType());
		assertTrue(((JRadioButton) radios.get(0)).isSelected());
		assertTrue(fields.isEnabled());
		((ComboBox) find(fields, ComboBox.class).get(0)).setSelectedItem(version);
		assertSame(version, policy.getLockField());
		((JRadioButton) radios.get(1)).doClick();
		assertEquals(MWDescriptorLockingPolicy.TIMESTAMP_LOCKING, policy.getLockingType());
		// A single click is expected to leave store-in-cache off.
		storeInCache.doClick();
		assertFalse(policy.isStoreInCache());

		// a change made in the model shows
		policy.setLockingType(MWDescriptorLockingPolicy.NO_LOCKING);
		assertFalse(optimistic.isSelected());
		assertFalse(fields.isEnabled());
	}

	/**
	 * Walks the tree depth-first, a parent before its children and children in index order, and
	 * also searches inside a matching component that is itself a container. The result is empty
	 * when nothing matches, so a get(0) on it then throws.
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
