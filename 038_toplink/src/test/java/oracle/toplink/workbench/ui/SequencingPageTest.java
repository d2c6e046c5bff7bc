package oracle.toplink.workbench.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import javax.swing.JRadioButton;

import oracle.toplink.uitools.ListChooser;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.MWSequencingPolicy;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.ui.project.ProjectPropertiesSequencingPage;

import org.junit.jupiter.api.Test;

/** The sequencing page lists the fields of the sequence table the policy uses. */
class SequencingPageTest {

	@Test
	void choosingTheSequenceTableListsItsFields() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Sequencing");
		MWSequencingPolicy policy = project.getSequencingPolicy();
		MWTable employee = project.getDatabase().getTableNamed("EMPLOYEE");
		MWTable address = project.getDatabase().getTableNamed("ADDRESS");
		policy.setTable(employee);

		ProjectPropertiesSequencingPage page = new ProjectPropertiesSequencingPage();
		page.setSequencingPolicy(policy);
		page.populate();
		page.installListeners();
		List radios = PanelTestSupport.find(page, JRadioButton.class);
		List choosers = PanelTestSupport.find(page, ListChooser.class);
		ListChooser nameField = (ListChooser) choosers.get(1);

		// the table was chosen before the type: its fields show once the type is the sequence table
		((JRadioButton) radios.get(2)).doClick();
		assertEquals(3, nameField.getModel().getSize());

		// after another table is chosen, a field added to it shows
		((ListChooser) choosers.get(0)).setSelectedItem(address);
		assertEquals(2, nameField.getModel().getSize());
		address.addField("NEXT");
		assertEquals(3, nameField.getModel().getSize());
	}
}
