/*
 * Starts the IDE once for the class, creates an empty project in a fresh workspace, writes sources
 * under it and makes it through the registered compiler. One test checks that classes and a
 * resource arrive in Model/classes, that the built code runs, and that a second make rewrites
 * nothing; the other checks that a type error fails the make, is counted in the log and leaves no
 * class file.
 */
package oracle.jdeveloper.compiler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.compiler.Compiler;
import oracle.ide.model.Project;
import oracle.ide.model.Workspace;
import oracle.ide.net.URLFactory;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.cmd.NewEmptyProjectCommand;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Making a project with the compiler add-in the IDE start loads. */
class JCompilerTest
{
  @BeforeAll
  static void loadAddins() throws Exception
  {
    // Runs before any test, since Compiler.getCompiler below is expected to return the JCompiler
    // the started IDE registers.
    IdeTestStart.start();
  }

  private static Project newProject(File dir) throws Exception
  {
    Workspace ws = new Workspace(URLFactory.newFileURL(new File(dir, "app.jws")));
    // The tests expect this project's sources under Model/src and its output in Model/classes.
    return NewEmptyProjectCommand.createProjectInWorkspace(
      URLFactory.newFileURL(new File(dir, "Model/Model.jpr")), ws, "com.acme");
  }

  @Test
  void makeCompilesSourcesAndCopiesResourcesOnce(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    File src = new File(dir, "Model/src/com/acme");
    src.mkdirs();
    Files.writeString(new File(src, "Greeter.java").toPath(),
      "package com.acme; public class Greeter { public String toString() { return new Names().first(); } }");
    Files.writeString(new File(src, "Names.java").toPath(),
      "package com.acme; class Names { String first() { return \"hello\"; } }");
    Files.writeString(new File(src, "names.properties").toPath(), "first=hello");
    Compiler compiler = Compiler.getCompiler();
    assertTrue(compiler instanceof JCompiler);

    assertTrue(compiler.compile(new Context(null, project), false, true));
    File classes = new File(dir, "Model/classes");
    assertTrue(new File(classes, "com/acme/Names.class").isFile());
    assertTrue(new File(classes, "com/acme/names.properties").isFile());
    try (URLClassLoader l = new URLClassLoader(new URL[] { classes.toURI().toURL() }))
    {
      assertEquals("hello", l.loadClass("com.acme.Greeter").getDeclaredConstructor().newInstance().toString());
    }

    // nothing changed: the next make leaves the class files alone
    long stamp = new File(classes, "com/acme/Greeter.class").lastModified();
    // The short pause means a rewritten class file would carry a later time stamp than the one
    // recorded.
    Thread.sleep(20);
    assertTrue(compiler.compile(new Context(null, project), false, true));
    assertEquals(stamp, new File(classes, "com/acme/Greeter.class").lastModified());
  }

  @Test
  void errorsFailTheMakeAndGoToTheLog(@TempDir File dir) throws Exception
  {
    Project project = newProject(dir);
    File src = new File(dir, "Model/src/com/acme");
    src.mkdirs();
    Files.writeString(new File(src, "Broken.java").toPath(), "package com.acme; class Broken { int x = \"no\"; }");

    assertFalse(JCompiler.getInstance().compile(new Context(null, project), true, true));
    // Broken holds one type error, so exactly one error is counted.
    assertEquals(1, UnifiedBuildSystem.ideLog.nerrors());
    assertFalse(new File(dir, "Model/classes/com/acme/Broken.class").exists());
  }
}
