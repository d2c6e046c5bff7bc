/*
 * Checks descriptor validation on the sample employee project: a missing primary key, a key field
 * left unmapped, a repeated query signature and a descriptor without a class. It also checks that
 * two descriptors, each set as the other's inheritance parent, can still be automapped and can
 * answer inherited query keys and fields. Errors are found by rule name with hasErrorNamed and by
 * text with messages().
 */
package oracle.toplink.workbench.rules;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Iterator;

import org.junit.jupiter.api.Test;

import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;

class DescriptorRulesTest {

	/**
	 * Joins the message of each error, one per line, in the order allErrors gives them. The result
	 * is both the text searched and the failure message, so a failed check prints every error.
	 */
	private static String messages(MWClassDescriptor descriptor) {
		StringBuffer sb = new StringBuffer();
		for (Iterator errors = descriptor.allErrors(); errors.hasNext(); ) {
			sb.append(((Rule) errors.next()).message()).append('\n');
		}
		return sb.toString();
	}

	@Test
	void aDescriptorWithoutPrimaryKeyAndAnUnmappedKeyAttributeAreReported() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Rules");
		MWClassDescriptor address = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		// Removes the first primary key field Address has, so that the missing-key rule fires for
		// Address below.
		address.removePrimaryKeyField((MWDatabaseField) address.primaryKeyFields().next());
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);

		assertTrue(project.recalculateNeediness());

		assertTrue(address.hasErrorNamed("ClassDescRule.primaryKeysSpecifiedTest"));
		assertTrue(messages(address).contains("ADDRESS"), messages(address));
		// Employee's key field ID has no mapping: its "id" attribute is left unmapped
		assertTrue(employee.hasErrorNamed("ClassDescRule.primaryKeysMappedTest"));
		assertTrue(messages(employee).contains("ID"), messages(employee));
		// Employee still has its key field, so it reports only the unmapped-key rule and not the
		// missing-key rule.
		assertFalse(employee.hasErrorNamed("ClassDescRule.primaryKeysSpecifiedTest"));
	}

	@Test
	void mappingTheKeyAttributeClearsTheUnmappedKeyError() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Mapped");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		// A direct-to-field mapping from the id attribute to the ID field is what satisfies the
		// unmapped-key rule.
		employee.addDirectToFieldMapping(employee.getMWClass().attributeNamed("id"))
			.setField(employee.getPrimaryTable().getFieldNamed("ID"));

		assertFalse(employee.hasErrorNamed("ClassDescRule.primaryKeysMappedTest"));
	}

	/** Employee and Address, each named as the other's parent (the inheritance page allows it). */
	private static MWClassDescriptor[] parentsOfEachOther(MWProject project) {
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		MWClassDescriptor address = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.ADDRESS);
		// Each call adds an inheritance policy if none exists. Each descriptor names the other as
		// parent, which forms a two-member cycle.
		employee.getInheritancePolicyAddIfAbsent().setParentDescriptor(address);
		address.getInheritancePolicyAddIfAbsent().setParentDescriptor(employee);
		return new MWClassDescriptor[] {employee, address};
	}

	@Test
	void descriptorsNamingEachOtherAsParentAreAutomapped() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Loop");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		employee.addDirectToFieldMapping(employee.getMWClass().attributeNamed("id"))
			.setField(employee.getPrimaryTable().getFieldNamed("ID"));
		MWClassDescriptor address = parentsOfEachOther(project)[1];

		// Automap must finish despite the cycle. Afterwards Address, which names Employee as its
		// parent, is among Employee's descendants.
		employee.automap();
		assertTrue(employee.getInheritancePolicy().getDescendantDescriptors().contains(address));
	}

	@Test
	void descriptorsNamingEachOtherAsParentAnswerTheirInheritedQueryKeysAndFields() throws Exception {
		MWClassDescriptor[] loop = parentsOfEachOther(SampleProjects.buildEmployeeProject("Loop"));

		// Address inherits Employee's name query key through the cycle, and the lookup returns a
		// result.
		assertTrue(loop[1].getAllQueryKeyNamesIncludingInherited().contains("name"));
		// Employee's parent is Address, yet looking up CITY on Employee gives null.
		assertNull(loop[0].getFieldNamed("CITY"));
	}

	@Test
	void aQuerySignatureRepeatedAfterAnotherQueryIsReported() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Queries");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		employee.getQueryManager().addQuery("findAll");
		employee.getQueryManager().addQuery("findByName");
		// Two different query names give no uniqueness error.
		assertFalse(employee.hasErrorNamed("ClassDescRule.verifyQueriesAreUnique"));

		employee.getQueryManager().addQuery("findAll");
		// Repeating findAll is reported even though findByName sits between the two copies. The
		// message names the repeated signature in parentheses.
		assertTrue(employee.hasErrorNamed("ClassDescRule.verifyQueriesAreUnique"));
		assertTrue(messages(employee).contains("(findAll)"), messages(employee));
	}

	@Test
	void aDescriptorWhoseClassIsNotSetPassesTheRootIndicatorRule() throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("NoClass");
		MWClassDescriptor employee = (MWClassDescriptor) project.getDescriptorForClassNamed(SampleProjects.EMPLOYEE);
		// the copy shares the descriptor's class handle, so this leaves the descriptor without a class
		employee.cloneFor(null);

		assertNull(employee.getMWClass());
		// With a null class the root-indicator rule must report nothing rather than fail.
		assertFalse(employee.hasErrorNamed("ClassDescRule.rootIncludesMappingForMeTest"));
	}
}
