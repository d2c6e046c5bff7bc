/*
 * Generates build files with AntGenerator and loads them with Ant's ProjectHelper. The empty
 * generation yields only an init target. The second test generates from a project with one Java
 * source, one resource, a source root and an output directory. It writes build.xml and
 * build.properties and runs the all target through AntProcess. It then checks for the compiled
 * class and the copied resource, and that the project's Ant configuration now names the file, its
 * make target and its targets.
 */
package oracle.jdevimpl.ant.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.ant.AntNode;
import oracle.jdeveloper.ant.AntRunConfiguration;
import oracle.jdeveloper.compiler.ant.AntConfiguration;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.ant.runner.AntProcess;

import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** New build files: an empty one, and one generated from a project that Ant then runs. */
class AntGeneratorTest
{
  @Test
  void newBuildfileHasOnlyAnInitTarget(@TempDir File dir) throws Exception
  {
    File file = new File(dir, "build.xml");
    new AntGenerator(URLFactory.newFileURL(file)).generate(new AntNode(URLFactory.newFileURL(file)));

    org.apache.tools.ant.Project ant = load(file);
    assertEquals("init", ant.getDefaultTarget());
    // The key set must equal these two names exactly, so any further target fails the check.
    assertEquals(java.util.Set.of("", "init"), ant.getTargets().keySet()); // "" holds the top-level tasks
  }

  @Test
  void buildfileGeneratedFromProjectRunsAndIsTheProjectsBuildfile(@TempDir File dir) throws Exception
  {
    File src = new File(dir, "P/src/com/acme");
    src.mkdirs();
    Files.writeString(new File(src, "Hello.java").toPath(), "package com.acme; public class Hello {}");
    // A non-Java file under the source root. Its copy in classes shows the copy target ran.
    Files.writeString(new File(src, "hello.properties").toPath(), "a=b");
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    // the compiler settings' default source/target assume a "1.x" JDK version; name one
    oracle.jdeveloper.compiler.OjcConfiguration.getInstance(project).setSource("1.8");
    oracle.jdeveloper.compiler.OjcConfiguration.getInstance(project).setTarget("1.8");
    // P/src becomes the Java source root, so com/acme/Hello.java lies in package com.acme and
    // compiles to com/acme/Hello.class.
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "P/src").getPath()));
    JavaProject.getInstance(project).setOutputDirectory(URLFactory.newDirURL(new File(dir, "P/classes").getPath()));
    File file = new File(dir, "P/build.xml");
    File props = new File(dir, "P/build.properties");
    // The generator receives the project, the flags false and true, and the URLs of build.xml and
    // build.properties in P.
    new AntGenerator(project, false, true, URLFactory.newFileURL(file), URLFactory.newFileURL(props))
      .generate(new AntNode(URLFactory.newFileURL(file)));

    Properties p = new Properties();
    p.load(Files.newBufferedReader(props.toPath()));
    // output.dir is written relative to the project's directory, so P/classes becomes classes.
    assertEquals("classes", p.getProperty("output.dir"));

    assertEquals("all", load(file).getDefaultTarget());
    // run through the IDE's Ant process
    AntRunConfiguration rc = new AntRunConfiguration();
    rc.setBuildfile(URLFactory.newFileURL(file));
    rc.setAntHome(URLFactory.newDirURL(dir.getPath()));
    rc.getTargetList().add("all");
    AntProcess run = new AntProcess(rc, new Context());
    run.setListeners(java.util.List.of());
    // Ant takes a system property "basedir" (the test runner sets one) over the file's own
    String basedir = System.clearProperty("basedir");
    try
    {
      run.execAndWait();
    }
    finally
    {
      // clearProperty returned null when no basedir was set, and then there is nothing to restore.
      if (basedir != null)
        System.setProperty("basedir", basedir);
    }
    // Both the compiled class and the copied resource end up under the output directory set on the
    // project.
    assertTrue(new File(dir, "P/classes/com/acme/Hello.class").isFile());
    assertTrue(new File(dir, "P/classes/com/acme/hello.properties").isFile());

    AntConfiguration config = AntConfiguration.getAntConfiguration(project);
    assertEquals(URLFactory.newFileURL(file), config.getProjectBuildfile());
    assertEquals("all", config.getMakeTarget());
    // The generated targets all, clean, compile and copy, in exactly this order.
    assertEquals(java.util.List.of("all", "clean", "compile", "copy"), config.getTargetList());
    // Recording the buildfile and its targets changed the project's configuration, which leaves
    // the project unsaved.
    assertTrue(project.isDirty());
  }

  /**
   * Parses the file into a fresh Ant project without running any of its targets.
   */
  private static org.apache.tools.ant.Project load(File file)
  {
    org.apache.tools.ant.Project ant = new org.apache.tools.ant.Project();
    ProjectHelper.configureProject(ant, file);
    return ant;
  }
}
