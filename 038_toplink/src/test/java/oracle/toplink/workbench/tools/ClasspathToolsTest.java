/*
 * Writes class files, a text file and a jar under a temporary directory. It then builds a class
 * path that also names a jar that does not exist, and checks that exactly the three class names
 * come back from ClasspathTools.
 */
package oracle.toplink.workbench.tools;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The class choosers list the classes of the project's class path: the class files of its
 * directories and jars; missing entries and non-class files are passed over.
 */
class ClasspathToolsTest {

	@TempDir
	Path dir;

	@Test
	void classNamesComeFromDirectoriesAndJars() throws Exception {
		Path classes = dir.resolve("classes");
		Files.createDirectories(classes.resolve("acme/model"));
		// Empty files are enough because only the names are read. The nested class keeps its $ in
		// the result, and notes.txt is left out.
		Files.write(classes.resolve("acme/model/Employee.class"), new byte[0]);
		Files.write(classes.resolve("acme/model/Employee$Phone.class"), new byte[0]);
		Files.write(classes.resolve("acme/model/notes.txt"), new byte[0]);
		File jar = dir.resolve("lib.jar").toFile();
		// The jar holds one class entry and a manifest, and only the class entry becomes a name.
		try (JarOutputStream out = new JarOutputStream(new FileOutputStream(jar))) {
			out.putNextEntry(new ZipEntry("acme/util/Dates.class"));
			out.closeEntry();
			out.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
			out.closeEntry();
		}
		// The entries are joined with the platform's path separator. The third entry points at a
		// file that does not exist.
		String classpath = classes + File.pathSeparator + jar + File.pathSeparator + dir.resolve("missing.jar");

		// The names are copied into a set so that the equality check does not depend on the order
		// they come back in.
		Set names = new TreeSet(CollectionTools.list(ClasspathTools.classNamesForClasspath(classpath)));
		assertEquals(Set.of("acme.model.Employee", "acme.model.Employee$Phone", "acme.util.Dates"), names);
	}
}
