/*
 * Drives the project defaults page against a new project's defaults policy, clicking its check
 * boxes and reading the policy back, then sets a value on the policy to see the page follow. Boxes
 * are picked by position in a depth-first search, so the first three stand for method accessing,
 * bind all parameters and cache all statements, and the descriptor policy boxes follow from index
 * 3.
 */
package oracle.toplink.workbench.ui.project;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JCheckBox;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWProjectDefaultsPolicy;
import oracle.toplink.workbench.model.desc.MWDescriptorLockingPolicy;

import org.junit.jupiter.api.Test;

/** The project defaults page sets what new descriptors take, their policies included. */
class DefaultsPageTest {

	@Test
	void pageSetsTheProjectDefaults() throws Exception {
		MWProject project = new MWProject("Defaults");
		MWProjectDefaultsPolicy defaults = project.getDefaultsPolicy();

		ProjectPropertiesDefaultsPage page = new ProjectPropertiesDefaultsPage();
		page.setProjectDefaultsPolicy(defaults);
		page.populate();
		page.installListeners();
		List boxes = find(page, JCheckBox.class);

		((JCheckBox) boxes.get(0)).doClick();
		assertTrue(defaults.isUseMethodAccessing());
		((JCheckBox) boxes.get(2)).doClick();
		assertTrue(defaults.isCacheAllStatements());
		// the eighth policy box is locking
		((JCheckBox) boxes.get(3 + 7)).doClick();
		// A first click adds the locking policy class to the default policy classes and a second
		// click removes it again.
		assertTrue(defaults.getDefaultDescriptorPolicyClasses().contains(MWDescriptorLockingPolicy.class));
		((JCheckBox) boxes.get(3 + 7)).doClick();
		assertFalse(defaults.getDefaultDescriptorPolicyClasses().contains(MWDescriptorLockingPolicy.class));

		// a change made in the model shows
		defaults.setBindAllParameters(true);
		// Box 1 is bind all parameters, so the model change shows up as its selection.
		assertTrue(((JCheckBox) boxes.get(1)).isSelected());
	}

	/**
	 * Depth-first, parents before children, and it also searches inside a matching container; the
	 * result is empty when nothing matches.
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
