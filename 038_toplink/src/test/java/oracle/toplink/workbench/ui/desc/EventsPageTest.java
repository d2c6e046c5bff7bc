/*
 * Checks that the descriptor events page offers the methods taking a DescriptorEvent and writes a
 * chosen one to the matching event of an MWDescriptorEventsPolicy. The test puts a new events
 * policy on the employee descriptor and adds two such methods, postBuild and audit, to its class.
 * After binding the page, it collects every ListChooser depth first, and a chooser's position in
 * that list decides which event it sets. The first JComboBox switches which event group is shown.
 */
package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;

import oracle.toplink.uitools.ComboBox;
import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.desc.MWDescriptorEventsPolicy;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.model.meta.MWMethod;

import org.junit.jupiter.api.Test;

/** The events page: the methods taking a descriptor event are offered for each event of a group. */
class EventsPageTest {

	@Test
	void pageSetsTheEventMethods() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Events");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWDescriptorEventsPolicy policy = new MWDescriptorEventsPolicy(descriptor);
		descriptor.setEventsPolicy(policy);
		MWClass type = descriptor.getMWClass();
		MWMethod postBuild = type.addMethod("postBuild");
		postBuild.addParameterTypeDeclaration(project.typeNamed("oracle.toplink.publicinterface.DescriptorEvent"));
		MWMethod audit = type.addMethod("audit");
		// Both added methods take a single DescriptorEvent parameter, which is what brings the
		// offered method count to 2.
		audit.addParameterTypeDeclaration(project.typeNamed("oracle.toplink.publicinterface.DescriptorEvent"));

		DescriptorPropertiesEventsPage page = new DescriptorPropertiesEventsPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		List choosers = find(page, ListChooser.class);
		// The first chooser found sets the post-build event.
		ListChooser build = (ListChooser) choosers.get(0);
		// the two event methods (the class's setters and getters are not offered)
		assertEquals(2, itemsOfType(build, MWMethod.class));
		((ComboBox) find(build, ComboBox.class).get(0)).setSelectedItem(postBuild);
		assertSame(postBuild, policy.getPostBuildMethod());

		// the inserting group's "about to" event
		((JComboBox) find(page, JComboBox.class).get(0)).setSelectedItem("insertingMethods");
		ListChooser aboutToInsert = (ListChooser) choosers.get(8);
		((ComboBox) find(aboutToInsert, ComboBox.class).get(0)).setSelectedItem(audit);
		assertSame(audit, policy.getAboutToInsertMethod());
		// Only the about-to-insert event was set, so pre-insert stays null.
		assertNull(policy.getPreInsertMethod());
	}

	/**
	 * Counts the items of the chooser's first inner ComboBox that are instances of the given type,
	 * leaving out any other entries the chooser holds; it returns 0 when none match.
	 */
	private static int itemsOfType(ListChooser chooser, Class type) {
		ComboBox combo = (ComboBox) find(chooser, ComboBox.class).get(0);
		int count = 0;
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (type.isInstance(combo.getItemAt(i))) {
				count++;
			}
		}
		return count;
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
