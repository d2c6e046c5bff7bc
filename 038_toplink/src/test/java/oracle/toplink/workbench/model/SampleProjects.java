/*
 * Provides the shared fixture for the workbench model tests: it builds the employee project in
 * memory and saves a project through the workbench session. Building goes in a fixed order of
 * classes, tables and fields, the reference, then descriptors and mappings. Each step uses objects
 * made by the one before.
 */
package oracle.toplink.workbench.model;

import java.io.File;

import oracle.toplink.workbench.model.db.MWDatabaseField;
import oracle.toplink.workbench.model.db.MWReference;
import oracle.toplink.workbench.model.db.MWTable;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClass;
import oracle.toplink.workbench.ui.WorkbenchSession;

/**
 * Builds the project the tests use: Employee (EMPLOYEE: ID, NAME, ADDR_ID)
 * with a direct-to-field mapping of its name and a one-to-one mapping of its
 * address to Address (ADDRESS: ID, CITY).
 */
public final class SampleProjects {

	/**
	 * Fully qualified names of the sample classes; tests also use them to look descriptors up.
	 */
	public static final String EMPLOYEE = "oracle.toplink.workbench.model.sample.Employee";
	public static final String ADDRESS = "oracle.toplink.workbench.model.sample.Address";

	private SampleProjects() {
	}

	public static MWProject buildEmployeeProject(String name) throws Exception {
		MWProject project = new MWProject(name);
		// The class is refreshed before its attributes "name" and "address" are looked up for the
		// mappings below.
		MWClass employee = project.typeNamed(EMPLOYEE);
		employee.refresh();
		MWClass address = project.typeNamed(ADDRESS);
		address.refresh();

		MWTable employeeTable = project.getDatabase().addTable(new MWTable(project.getDatabase(), "EMPLOYEE"));
		MWDatabaseField employeeId = employeeTable.addField("ID");
		employeeId.setPrimaryKey(true);
		MWDatabaseField employeeName = employeeTable.addField("NAME");
		MWDatabaseField addressId = employeeTable.addField("ADDR_ID");
		MWTable addressTable = project.getDatabase().addTable(new MWTable(project.getDatabase(), "ADDRESS"));
		MWDatabaseField addressKey = addressTable.addField("ID");
		addressKey.setPrimaryKey(true);
		addressTable.addField("CITY");
		// The reference EMPLOYEE_ADDRESS pairs EMPLOYEE.ADDR_ID with ADDRESS.ID. The one-to-one
		// mapping uses it as its foreign key, which the deployment XML writes as source and target
		// field.
		MWReference reference = employeeTable.addReference("EMPLOYEE_ADDRESS", addressTable);
		reference.addFieldAssociation(addressId, addressKey);

		// The Address descriptor is made first because the employee's one-to-one mapping needs it
		// as its reference descriptor.
		MWClassDescriptor addressDescriptor = (MWClassDescriptor) project.addDescriptorForType(address);
		addressDescriptor.setPrimaryTable(addressTable);
		addressDescriptor.addPrimaryKeyField(addressKey);

		MWClassDescriptor employeeDescriptor = (MWClassDescriptor) project.addDescriptorForType(employee);
		employeeDescriptor.setPrimaryTable(employeeTable);
		employeeDescriptor.addPrimaryKeyField(employeeId);
		// Maps the name attribute straight to EMPLOYEE.NAME and the address attribute, through the
		// reference, to the Address descriptor.
		MWDirectToFieldMapping nameMapping = employeeDescriptor.addDirectToFieldMapping(employee.attributeNamed("name"));
		nameMapping.setField(employeeName);
		MWOneToOneMapping addressMapping = employeeDescriptor.addOneToOneMapping(employee.attributeNamed("address"));
		addressMapping.setReferenceDescriptor(addressDescriptor);
		addressMapping.setReference(reference);
		return project;
	}

	/** Save the project as a project folder; answer its project file. */
	public static File save(MWProject project, File directory) {
		// Adds the project to the shared session together with its folder. The answered file is
		// the folder plus the project name and ".mwp", for example Employees.mwp, and its
		// existence is not checked here.
		WorkbenchSession.instance().addNewProject(project, directory);
		return new File(directory, project.getName() + ".mwp");
	}
}
