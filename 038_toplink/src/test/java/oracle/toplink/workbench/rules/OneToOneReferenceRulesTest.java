package oracle.toplink.workbench.rules;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;

/**
 * A one-to-one's table reference is valid when it joins its descriptor's table and the
 * reference descriptor's, the foreign key in either; a reference between other tables is not.
 */
class OneToOneReferenceRulesTest {

	@Test
	void referencesBetweenTheTwoDescriptorsTablesAreValid() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("OneToOne");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWOneToOneMapping mapping = (MWOneToOneMapping) employee.getMappingNamed("address");
		MWTable employeeTable = project.getDatabase().getTableNamed("EMPLOYEE");
		MWTable addressTable = project.getDatabase().getTableNamed("ADDRESS");

		// the sample's reference: EMPLOYEE.ADDR_ID -> ADDRESS.ID (foreign key in the source table)
		assertTrue(mapping.candidateReferences().contains(mapping.getReference()));
		assertFalse(RuleSuite.getRulesFor(mapping).hasErrorNamed("TableRefMapRule.referenceValid"));

		// foreign key in the target table: ADDRESS.ID -> EMPLOYEE.ID
		MWReference backwards = addressTable.addReference("ADDRESS_EMPLOYEE", employeeTable);
		backwards.addFieldAssociation(addressTable.getFieldNamed("ID"), employeeTable.getFieldNamed("ID"));
		assertTrue(mapping.candidateReferences().contains(backwards));

		// a reference between other tables
		MWTable other = project.getDatabase().addTable(new MWTable(project.getDatabase(), "OTHER"));
		MWReference unrelated = other.addReference("OTHER_ADDRESS", addressTable);
		unrelated.addFieldAssociation(other.addField("ADDR_ID"), addressTable.getFieldNamed("ID"));
		mapping.setReference(unrelated);
		assertFalse(mapping.candidateReferences().contains(unrelated));
		assertTrue(RuleSuite.getRulesFor(mapping).hasErrorNamed("TableRefMapRule.referenceValid"));
	}
}
