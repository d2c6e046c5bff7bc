/*
 * Runs the two command-line generators end to end, checking their output by substring. Each test
 * builds the sample employee project and saves it as a project folder in a JUnit temporary
 * directory. It then calls the generator's main with the project file and an output path, and
 * sometimes a log path, and reads the output back as UTF-8 text. The checks cover the deployment
 * XML's classes, tables, mappings and foreign key, the platform class picked from the platform
 * name, a password written only in encrypted form, and the generated Java source. Two failure
 * paths are also checked, and neither leaves an output file.
 */
package oracle.toplink.workbench.external.api;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.toplink.internal.security.JCEEncryptor;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.SampleProjects;
import oracle.toplink.workbench.model.db.MWLoginInfo;

class GeneratorsTest {

	/**
	 * Reads the whole file as UTF-8 so the assertions can search it as one string; each assertTrue
	 * also passes this text as its message, so a failure shows what was generated.
	 */
	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	void deploymentXmlNamesTheClassTableAndMappings(@TempDir Path dir) throws Exception {
		// Saving creates a project folder under "project" and answers the .mwp file inside it,
		// named after the project, here DeployEmployees.mwp.
		File projectFile = SampleProjects.save(SampleProjects.buildEmployeeProject("DeployEmployees"), dir.resolve("project").toFile());
		File output = dir.resolve("deployment.xml").toFile();

		DeploymentXMLGenerator.main(new String[] {projectFile.getPath(), output.getPath()});

		String xml = read(output);
		assertTrue(xml.contains("<object-persistence"), xml);
		assertTrue(xml.contains(SampleProjects.EMPLOYEE), xml);
		assertTrue(xml.contains("<table>EMPLOYEE</table>"), xml);
		assertTrue(xml.contains("<attribute-name>name</attribute-name>"), xml);
		assertTrue(xml.contains("<field>EMPLOYEE.NAME</field>"), xml);
		assertTrue(xml.contains("<attribute-name>address</attribute-name>"), xml);
		// The type attribute marks the address mapping as a one-to-one; the name mapping only
		// needs its field checked.
		assertTrue(xml.contains("type=\"OneToOneMapping\""), xml);
		// the one-to-one's foreign key, from the table reference kept with the project
		assertTrue(xml.contains("<source-field>EMPLOYEE.ADDR_ID</source-field>"), xml);
		assertTrue(xml.contains("<target-field>ADDRESS.ID</target-field>"), xml);
	}

	@Test
	void deploymentXmlNamesTheMapsPlatformClassAndEncryptsThePassword(@TempDir Path dir) throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("MySqlEmployees");
		// The platform name set here is what the generator turns into the platform class checked
		// below.
		project.getDatabase().setPlatformName("MySQL");
		MWLoginInfo login = project.getDatabase().addLoginInfo("mysql");
		login.setUserName("app");
		login.setPassword("secret");
		// Marks the password as saved; the assertions below then expect it in the output, but only
		// in encrypted form.
		login.setSavePassword(true);
		// Makes the new login the one the database uses, so its user and password reach the
		// generated XML.
		project.getDatabase().setLoginInfo(login);
		File projectFile = SampleProjects.save(project, dir.resolve("project").toFile());
		File output = dir.resolve("deployment.xml").toFile();

		DeploymentXMLGenerator.main(new String[] {projectFile.getPath(), output.getPath()});

		String xml = read(output);
		assertTrue(xml.contains("<platform-class>oracle.toplink.platform.database.MySQL4Platform</platform-class>"), xml);
		// The plain password must appear nowhere in the file, not just outside the
		// encrypted-password element.
		assertFalse(xml.contains("secret"), xml);
		// The expected text comes from a fresh JCEEncryptor, so the assertion holds only if
		// encrypting the same password gives the same text both times.
		assertTrue(xml.contains("<encrypted-password>" + new JCEEncryptor().encryptPassword("secret") + "</encrypted-password>"), xml);
	}

	@Test
	void javaSourceHoldsTheClasses(@TempDir Path dir) throws Exception {
		File projectFile = SampleProjects.save(SampleProjects.buildEmployeeProject("SourceEmployees"), dir.resolve("project").toFile());
		File output = dir.resolve("Source.java").toFile();

		JavaSourceGenerator.main(new String[] {projectFile.getPath(), output.getPath()});

		String source = read(output);
		assertTrue(source.contains("public class Employee"), source);
		// Field types are written fully qualified, here the Address class of the sample package.
		assertTrue(source.contains("private oracle.toplink.workbench.model.sample.Address address;"), source);
		assertTrue(source.contains("public java.lang.String getName()"), source);
		assertTrue(source.contains("public class Address"), source);
	}

	@Test
	void aMissingProjectFileEndsInANullPointerException(@TempDir Path dir) {
		// This file is never created, so there is no project for the generator to read.
		File missing = dir.resolve("Nothing.mwp").toFile();
		File output = dir.resolve("deployment.xml").toFile();

		assertThrows(NullPointerException.class,
				() -> DeploymentXMLGenerator.main(new String[] {missing.getPath(), output.getPath()}));
		// The exception comes before anything is written, so no partial deployment file is left
		// behind.
		assertFalse(output.exists());
	}

	@Test
	void classesNotOnTheClassPathAreLoggedAndNothingIsGenerated(@TempDir Path dir) throws Exception {
		MWProject project = SampleProjects.buildEmployeeProject("Missing");
		// a class defined in the workbench only: it has members but no class file
		oracle.toplink.workbench.model.meta.MWClass notThere = project.newTypeNamed("com.example.NotThere");
		notThere.addAttribute("code", project.typeNamed("java.lang.String"));
		// Giving the class a descriptor puts it among the classes the generator must load.
		project.addDescriptorForType(notThere);
		File projectFile = SampleProjects.save(project, dir.resolve("project").toFile());
		File output = dir.resolve("deployment.xml").toFile();
		File log = dir.resolve("log.txt").toFile();

		// The third argument names a log file; here the generator reports the failure there
		// instead of throwing.
		DeploymentXMLGenerator.main(new String[] {projectFile.getPath(), output.getPath(), log.getPath()});

		// No deployment XML is written when a descriptor's class cannot be loaded; the log names
		// that class and points to the class path.
		assertFalse(output.exists());
		String logText = read(log);
		assertTrue(logText.contains("com.example.NotThere"), logText);
		assertTrue(logText.contains("Check the class path"), logText);
	}
}
