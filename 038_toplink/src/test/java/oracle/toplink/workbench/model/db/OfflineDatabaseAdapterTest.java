/*
 * Needs a live PostgreSQL server, which it reaches by connecting and creating the test database if
 * it is absent. It builds a fresh schema with two tables joined by a foreign key, imports them
 * into an IDE project's offline database, and attaches a map to that database through the meta
 * adapter. From there it follows the tables from an unpopulated name list to their fields. It then
 * generates classes, descriptors and mappings from them along the chosen relationships, and writes
 * their source files. Each step uses the objects from the one before, so an early failure stops
 * the rest.
 */
package oracle.toplink.workbench.model.db;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Properties;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.javatools.db.Database;
import oracle.jdeveloper.offlinedb.OfflineDBObjectProvider;
import oracle.jdeveloper.offlinedb.handler.ImportHandler;
import oracle.jdeveloper.offlinedb.handler.SchemaObjectDescriptor;
import oracle.jdeveloper.offlinedb.model.OfflineDBProjectSettings;
import oracle.toplink.workbench.model.MWProject;
import oracle.toplink.workbench.model.desc.MWClassDescriptor;
import oracle.toplink.workbench.model.generation.MWDescriptorGenerator;
import oracle.toplink.workbench.model.generation.MWRelationshipHolder;
import oracle.toplink.workbench.model.mappings.MWDirectToFieldMapping;
import oracle.toplink.workbench.model.mappings.MWOneToManyMapping;
import oracle.toplink.workbench.model.mappings.MWOneToOneMapping;
import oracle.toplink.workbench.model.meta.MWClassAttribute;

/**
 * A map's database in the IDE reads its tables from the IDE project's offline database: two
 * PostgreSQL tables imported there show up in the map, a table's fields are read when it is
 * populated, and classes with their descriptors and mappings are generated from the tables.
 */
class OfflineDatabaseAdapterTest {

	/**
	 * Holds both the IDE project folder and the generated source tree for this test.
	 */
	@TempDir
	Path dir;

	/**
	 * A system property named toplink.test plus the key wins over the file's value; for example,
	 * setting toplink.test.port overrides the port from the file.
	 */
	private static String setting(Properties props, String key) {
		return System.getProperty("toplink.test." + key, props.getProperty(key));
	}

	/**
	 * Reads connection settings from toplink-test.properties on the test class path. It connects
	 * first to the postgres database, since the test database may not exist yet, and creates it if
	 * missing. That connection is closed before a second one, to the test database, is opened and
	 * returned, and the caller must close it.
	 */
	private static Connection connect() throws Exception {
		Properties props = new Properties();
		try (InputStream in = OfflineDatabaseAdapterTest.class.getResourceAsStream("/toplink-test.properties")) {
			props.load(in);
		}
		String server = "jdbc:postgresql://" + setting(props, "host") + ":" + setting(props, "port") + "/";
		String database = setting(props, "database");
		try (Connection c = DriverManager.getConnection(server + "postgres", setting(props, "user"), setting(props, "password"))) {
			boolean exists;
			// The name is bound as a parameter for the lookup; a row means the database exists.
			try (PreparedStatement ps = c.prepareStatement("SELECT 1 FROM pg_database WHERE datname = ?")) {
				ps.setString(1, database);
				try (ResultSet rs = ps.executeQuery()) {
					exists = rs.next();
				}
			}
			if ( ! exists) {
				try (Statement s = c.createStatement()) {
					s.execute("CREATE DATABASE " + database);
				}
			}
		}
		return DriverManager.getConnection(server + database, setting(props, "user"), setting(props, "password"));
	}

	@Test
	void importedTablesShowUpInTheMapWithTheirFields() throws Exception {
		try (Connection conn = connect()) {
			try (Statement s = conn.createStatement()) {
				// Dropping with CASCADE first lets a rerun start from an empty schema whatever a
				// previous run left.
				s.execute("DROP SCHEMA IF EXISTS h67src CASCADE");
				s.execute("CREATE SCHEMA h67src");
				s.execute("CREATE TABLE h67src.dept (id integer PRIMARY KEY, name varchar(30) NOT NULL)");
				// dept.name is NOT NULL, emp.salary is nullable and emp.dept_id references
				// dept.id; the nullability is checked after population and the key link is
				// mirrored in the map below.
				s.execute("CREATE TABLE h67src.emp (id integer PRIMARY KEY, salary numeric(10,2), dept_id integer REFERENCES h67src.dept(id))");
			}
			Path projectDir = Files.createDirectories(dir.resolve("map"));
			// Finds or creates the IDE project node for map.jpr in the temporary folder. Its
			// offline database settings are created before the provider is looked up.
			Project project = (Project) NodeFactory.findOrCreate(Project.class,
				URLFactory.newFileURL(projectDir.resolve("map.jpr").toFile()));
			OfflineDBProjectSettings.createDatabaseSettings(project);
			OfflineDBObjectProvider provider = OfflineDBObjectProvider.getDBObjectProvider(project);
			// Imports both tables from the live connection into the project's offline database,
			// which the map reads from from here on.
			new ImportHandler().handleImport(new SchemaObjectDescriptor[] {
				new SchemaObjectDescriptor("dept", "TABLE", "h67src"), new SchemaObjectDescriptor("emp", "TABLE", "h67src") },
				new Database("h67", conn), provider, null, 10);

			MWProject map = new MWProject("Offline");
			// The adapter reads tables from the offline provider, not the live connection. It is
			// set on the map's database before initializing, and initializing loads the table
			// names only.
			MWJDeveloperDatabaseMetaAdapter adapter = new MWJDeveloperDatabaseMetaAdapter(map.getDatabase(), provider);
			map.getDatabase().setDatabaseMetaAdapter(adapter);
			adapter.initializeDatabaseWithUnpopulatedTableList();

			MWTable dept = map.getDatabase().getTableNamedAndIgnoreCase("h67src", "dept");
			MWTable emp = map.getDatabase().getTableNamedAndIgnoreCase("h67src", "emp");
			assertNotNull(dept);
			assertNotNull(emp);
			// Only the names are loaded at this point, so the table is not yet fully populated.
			assertFalse(dept.isFullyPopulated());

			// Populating reads the columns from the offline copy: name comes back as not allowing
			// null, and salary, populated next, as allowing it.
			dept.fullyPopulateTableIfNecessary();
			assertTrue(dept.isFullyPopulated());
			MWDatabaseField name = dept.getFieldNamed("name");
			assertNotNull(name);
			assertFalse(name.allowsNull());
			emp.fullyPopulateTableIfNecessary();
			assertNotNull(emp.getFieldNamed("salary"));
			assertTrue(emp.getFieldNamed("salary").allowsNull());

			// tables to classes: a class and descriptor per table, a field an attribute mapped to it,
			// and the relationships chosen along the tables' reference
			dept.getFieldNamed("id").setPrimaryKey(true);
			// The reference EMP_DEPT pairs emp.dept_id with dept.id, and both relationships below
			// are built on it.
			MWReference reference = emp.addReference("EMP_DEPT", dept);
			reference.addFieldAssociation(emp.getFieldNamed("dept_id"), dept.getFieldNamed("id"));
			// Two holders share the one reference: one set one-to-many and one set one-to-one.
			// They yield Dept.emps and Emp.dept.
			MWRelationshipHolder oneToMany = new MWRelationshipHolder(reference, true);
			oneToMany.setOneToMany();
			MWRelationshipHolder oneToOne = new MWRelationshipHolder(reference, false);
			oneToOne.setOneToOne();
			// Package h67.model and the table names dept and emp give the classes h67.model.Dept
			// and h67.model.Emp. Method accessors produce getName, which is checked below.
			MWDescriptorGenerator generator = new MWDescriptorGenerator();
			generator.setProject(map);
			generator.setPackageName("h67.model");
			generator.setTables(java.util.Arrays.asList(new MWTable[] { dept, emp }));
			generator.setGenerateMethodAccessors(true);
			generator.setRelationshipsToCreate(java.util.Arrays.asList(new MWRelationshipHolder[] { oneToMany, oneToOne }));
			// One descriptor per table comes back, so two in all.
			java.util.List descriptors = generator.generateClassesAndDescriptors();
			assertEquals(2, descriptors.size());
			MWClassDescriptor deptDescriptor = (MWClassDescriptor) map.getDescriptorForClassNamed("h67.model.Dept");
			MWClassDescriptor empDescriptor = (MWClassDescriptor) map.getDescriptorForClassNamed("h67.model.Emp");
			assertSame(dept, deptDescriptor.getPrimaryTable());
			MWClassAttribute deptName = deptDescriptor.getMWClass().attributeNamed("name");
			assertEquals("java.lang.String", deptName.getType().getName());
			// The generated mapping uses the table's own field object, not a copy.
			assertSame(dept.getFieldNamed("name"), ((MWDirectToFieldMapping) deptDescriptor.mappingFor(deptName)).getField());
			assertNotNull(deptDescriptor.getMWClass().methodNamedWithParameters("getName", new String[0]));
			assertTrue(deptDescriptor.getPrimaryKeyFieldsCopy().contains(dept.getFieldNamed("id")));
			MWOneToOneMapping toDept = (MWOneToOneMapping) empDescriptor.mappingFor(empDescriptor.getMWClass().attributeNamed("dept"));
			assertSame(deptDescriptor, toDept.getReferenceDescriptor());
			assertSame(reference, toDept.getReference());
			MWOneToManyMapping emps = (MWOneToManyMapping) deptDescriptor.mappingFor(deptDescriptor.getMWClass().attributeNamed("emps"));
			assertSame(empDescriptor, emps.getReferenceDescriptor());

			// and the classes' source, a file per class below the source folder
			java.io.File src = dir.resolve("src").toFile();
			// Writes one file per descriptor under src along its package path, such as
			// h67/model/Dept.java. The delegate decides how each file is opened, here as a UTF-8
			// writer.
			new oracle.toplink.workbench.model.generation.MWSourceCodeGenerator().generateSourceCode(map, new java.util.Vector(descriptors), src,
				new oracle.toplink.workbench.model.generation.MWSourceCodeGenerator.OutputStreamDelegate() {
					public java.io.OutputStreamWriter buildOutputStreamWriter(java.io.File file) throws Exception {
						return new java.io.OutputStreamWriter(new java.io.FileOutputStream(file), "UTF-8");
					}
				});
			// Read back as UTF-8 to match the writer above.
			String deptSource = new String(Files.readAllBytes(src.toPath().resolve("h67/model/Dept.java")), "UTF-8");
			assertTrue(deptSource.contains("class Dept"));
			assertTrue(deptSource.contains("getName"));
			assertTrue(src.toPath().resolve("h67/model/Emp.java").toFile().isFile());
		}
	}
}
