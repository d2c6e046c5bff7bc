/*
 * Checks a project's class locator across three places classes come from: Java files under the
 * source folder, class files under the output folder, and entries of a jar on the added class
 * path. The test builds a workspace and an empty project in a temporary folder, writes files where
 * the project looks for them and adds the jar. Only after that does it ask the factory for the
 * locator, which answers package listings, source and class URLs, prefix searches and resources.
 */
package oracle.jdeveloper.java.locator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;
import oracle.jdeveloper.java.JavaClassLocator;
import oracle.jdevimpl.config.JProjectPaths;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Finding the classes of a project: its sources, its output and its class path. */
class ProjectClassLocatorTest
{
  @Test
  void findsSourcesOutputAndArchiveClasses(@TempDir File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    // The project sits at Model/Model.jpr, and the checks below expect its sources under Model/src
    // and its output under Model/classes.
    Project project = NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
    File src = new File(dir, "Model/src/com/acme/util");
    src.mkdirs();
    // Going up with ../ from the util folder puts Greeter in com/acme, which matches its package.
    Files.writeString(new File(src, "../Greeter.java").toPath(), "package com.acme; class Greeter {}");
    Files.writeString(new File(src, "Strings.java").toPath(), "package com.acme.util; class Strings {}");
    File out = new File(dir, "Model/classes/com/acme");
    out.mkdirs();
    // The class files hold no bytes; the checks below rely only on their names and places.
    Files.write(new File(out, "Greeter.class").toPath(), new byte[0]);
    // Greeter$1 is an inner class file, yet the listing of com.acme expects only com.acme.Greeter.
    Files.write(new File(out, "Greeter$1.class").toPath(), new byte[0]);
    File jar = new File(dir, "lib.jar");
    try (ZipOutputStream z = new ZipOutputStream(new FileOutputStream(jar)))
    {
      // The jar holds one class and one non-class resource.
      z.putNextEntry(new ZipEntry("org/lib/Helper.class"));
      z.closeEntry();
      z.putNextEntry(new ZipEntry("org/lib/help.txt"));
      z.closeEntry();
    }
    JProjectPaths.getInstance(project).setAdditionalClassPath(new URLPath(URLFactory.newFileURL(jar)));

    JavaClassLocator locator = ClassLocatorFactory.getProjectLocator(project);
    // Only Greeter is listed; the classes of the util subpackage do not appear.
    assertEquals(List.of("com.acme.Greeter"), List.copyOf(locator.getClassesInPackage("com.acme")));
    // getPackages gives the direct subpackages of com.acme.
    assertEquals(List.of("com.acme.util"), List.copyOf(locator.getPackages("com.acme")));
    assertEquals(URLFactory.newFileURL(new File(dir, "Model/src/com/acme/Greeter.java")), locator.getSourceURL("com.acme.Greeter"));
    // Greeter has both a source and a class file, and each lookup returns its own kind.
    assertEquals(URLFactory.newFileURL(new File(out, "Greeter.class")), locator.getClassURL("com.acme.Greeter"));
    // Classes inside the jar come back as jar URLs built on the jar's file URL.
    assertEquals(URLFactory.newJarURL(URLFactory.newFileURL(jar), "org/lib/Helper.class"), locator.getClassURL("org.lib.Helper"));
    // The jar has no source, so the source URL is null.
    assertNull(locator.getSourceURL("org.lib.Helper"));
    // With true as the second argument the prefix is matched with case: Str finds Strings, while
    // str finds nothing.
    assertTrue(locator.getClassesByPrefix("Str", true).contains("com.acme.util.Strings"));
    assertTrue(locator.getClassesByPrefix("str", true).isEmpty());
    // Non-class entries are found as resources through the concrete locator class.
    assertEquals(URLFactory.newJarURL(URLFactory.newFileURL(jar), "org/lib/help.txt"),
                 ((ProjectClassLocator) locator).getResourceURL("org/lib/help.txt"));
  }
}
