/*
 * Checks the run configuration's launch page and the default-run-target panel against one
 * RunConfiguration. The page is entered with a context holding the configuration, shows its target
 * in its first URL field, and writes an edited path back on exit. The panel then loads the
 * configuration and accepts the JAR target once a JRunProcess finds JarStarterFactory as its
 * starter.
 */
package oracle.jdevimpl.runner;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLTextField;
import oracle.ide.panels.TraversableContext;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.runner.JRunProcess;
import oracle.jdeveloper.runner.RunConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DefaultRunnablePanelTest
{
  @TempDir
  Path dir;

  /**
   * Depth-first search for the first URLTextField in c's component tree; returns null if there is
   * none.
   */
  private static URLTextField field(Container c)
  {
    for (Component child : c.getComponents())
    {
      if (child instanceof URLTextField)
        return (URLTextField) child;
      if (child instanceof Container && field((Container) child) != null)
        return field((Container) child);
    }
    return null;
  }

  /**
   * The launch page shows the run configuration's default run target, writes a new one back, and a
   * runnable JAR passes the check that some starter can run it.
   */
  @Test
  void launchPageEditsAndChecksTheDefaultRunTarget() throws Exception
  {
    IdeTestStart.start();
    File jar = dir.resolve("app.jar").toFile();
    Manifest mf = new Manifest();
    mf.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
    mf.getMainAttributes().put(Attributes.Name.MAIN_CLASS, "Hello");
    // A JAR holding only a manifest that names Hello as its main class.
    new JarOutputStream(Files.newOutputStream(jar.toPath()), mf).close();

    RunConfiguration rc = new RunConfiguration();
    rc.setTargetURL(URLFactory.newFileURL(dir.resolve("Old.java").toString()));
    Namespace ns = new Namespace();
    // The launch page gets the configuration from this key of the traversable context's namespace.
    ns.put("run-configuration", rc);
    TraversableContext tc = new TraversableContext(ns);

    RunConfigurationLaunchPanel page = new RunConfigurationLaunchPanel();
    page.onEntry(tc);
    URLTextField target = field(page);
    assertEquals(dir.resolve("Old.java").toString(), target.getText());

    target.setText(jar.getPath());
    page.onExit(tc);
    assertEquals(URLFactory.newFileURL(jar.getPath()), rc.getTargetURL());

    DefaultRunnablePanel panel = new DefaultRunnablePanel();
    // canOk is false until a configuration has been loaded.
    assertFalse(panel.canOk());
    panel.loadFrom(rc, null);
    assertTrue(panel.canOk());
    Project project = new Project(URLFactory.newFileURL(dir.resolve("p.jpr").toString()));
    // An empty anonymous subclass, built on a context that holds only the project.
    JRunProcess process = new JRunProcess(new Context(null, project, null)) { };
    // Names the starter factory chosen for the JAR's node, given no view context and an empty
    // error list.
    assertEquals(JarStarterFactory.class.getName(),
                 process.canGetStarterForTarget(DefaultRunnablePanel.getNode(rc.getTargetURL()), null,
                                                new java.util.ArrayList()));
    assertTrue(panel.validateDefaultRunTarget(process));
  }
}
