/*
 * Checks that the custom SQL page shows and edits the SQL strings of the employee descriptor's
 * query manager, in both directions. After setModelObject, populate and installListeners, the text
 * areas are found depth first and picked by index. The test relies on index 0 holding insert, 2
 * delete and 3 read-object SQL.
 */
package oracle.toplink.workbench.ui.desc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTextArea;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

import org.junit.jupiter.api.Test;

/** The custom SQL page edits the SQL strings of the descriptor's query manager. */
class CustomSQLPageTest {

	@Test
	void pageEditsTheCustomSql() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("SQL");
		MWClassDescriptor descriptor = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		descriptor.getQueryManager().setDeleteSQLString("DELETE FROM EMPLOYEE WHERE ID = #ID");

		DescriptorPropertiesCustomSQLPage page = new DescriptorPropertiesCustomSQLPage();
		page.setModelObject(descriptor);
		page.populate();
		page.installListeners();
		List areas = find(page, JTextArea.class);
		// The delete SQL set before populate appears in the third area.
		assertEquals("DELETE FROM EMPLOYEE WHERE ID = #ID", ((JTextArea) areas.get(2)).getText());

		((JTextArea) areas.get(3)).setText("SELECT * FROM EMPLOYEE WHERE ID = #ID");
		// Typing in the fourth area writes the read-object SQL straight into the query manager,
		// with no commit step.
		assertEquals("SELECT * FROM EMPLOYEE WHERE ID = #ID", descriptor.getQueryManager().getReadObjectSQLString());

		descriptor.getQueryManager().setInsertSQLString("INSERT INTO EMPLOYEE (ID) VALUES (#ID)");
		// A model change made after the listeners are installed shows in the first area.
		assertEquals("INSERT INTO EMPLOYEE (ID) VALUES (#ID)", ((JTextArea) areas.get(0)).getText());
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
