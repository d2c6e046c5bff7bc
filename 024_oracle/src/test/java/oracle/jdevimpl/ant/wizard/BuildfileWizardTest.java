/*
 * Checks that the two wizard models write an Ant build file into the project's directory, then
 * parses that file with Ant to check its targets. Each test makes a Project whose URL lies in a
 * JUnit temporary directory and wraps it in a Context. It then builds a model from that context,
 * commits it and loads the resulting build.xml through load. The IDE is started once, before any
 * test, so every model is built against a started IDE.
 */
package oracle.jdevimpl.ant.wizard;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.apache.tools.ant.ProjectHelper;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The two buildfile wizards' models write build.xml beside the project and add it to the project. */
class BuildfileWizardTest
{
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  /**
   * Parses an Ant build file into a fresh Ant project. init comes before configureProject so the
   * project's core tasks and properties exist when the file is read.
   */
  private static org.apache.tools.ant.Project load(File file)
  {
    org.apache.tools.ant.Project ant = new org.apache.tools.ant.Project();
    ant.init();
    ProjectHelper.configureProject(ant, file);
    return ant;
  }

  @Test
  void newBuildfileIsNamedBuildXmlThenNumbered(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    // The directory is made after the Project object but before the commit, so the model has
    // somewhere to write build.xml.
    new File(dir, "P").mkdirs();
    NewBuildfileModel model = new NewBuildfileModel(new Context(null, project));
    assertTrue(model.commitWizardState());
    File file = new File(dir, "P/build.xml");
    // Parsing the written file proves it is valid Ant; init must be its default target.
    assertEquals("init", load(file).getDefaultTarget());

    // a second one does not overwrite the first
    NewBuildfileModel second = new NewBuildfileModel(new Context(null, project));
    // build.xml now exists, so a second model on the same project proposes build1 as its file
    // name.
    assertEquals("build1", second.getSourceModel().getFileName());
  }

  @Test
  void buildfileGeneratedFromTheProjectHasItsTargets(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P/P.jpr")));
    // The project gets compiler levels and a Java source root before the model is built from its
    // context.
    oracle.jdeveloper.compiler.OjcConfiguration.getInstance(project).setSource("1.8");
    oracle.jdeveloper.compiler.OjcConfiguration.getInstance(project).setTarget("1.8");
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(new File(dir, "P/src").getPath()));
    new File(dir, "P/src").mkdirs();
    GenerateBuildfileModel model = new GenerateBuildfileModel(new Context(null, project));
    // The property file goes beside the build file, in P.
    model.setPropertyFileURL(URLFactory.newFileURL(new File(dir, "P/build.properties")));
    assertTrue(model.commitWizardState());
    org.apache.tools.ant.Project ant = load(new File(dir, "P/build.xml"));
    // On failure, the message lists the target names that were found.
    assertEquals("all", ant.getDefaultTarget());
    assertTrue(ant.getTargets().containsKey("compile"), ant.getTargets().keySet().toString());
  }
}
