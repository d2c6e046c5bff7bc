/*
 * Registers anonymous ConfigurationTask steps for a namespace URI with NamespaceTaskManager and
 * runs them through NamespaceConfigurationTaskUtil. Each step adds its name to the options map and
 * logs its name with the key count, so the log shows both the run order and whether the map is
 * shared. The first test shows that a failing step does not stop the next one and that an
 * unregistered URI runs nothing. The second test runs asynchronously and polls the log. Each test
 * uses its own URI, so the steps registered in one test do not run in the other.
 */
package oracle.jdevimpl.webapp.xeditor.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import oracle.bali.xml.addin.config.ConfigurationTask;
import oracle.bali.xml.addin.config.NamespaceTaskManager;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;

/** A project is set up for a tag namespace by the steps add-ins registered for it. */
class NamespaceConfigurationTaskUtilTest
{
  /**
   * Builds a step that puts name→project into the options, logs name:keyCount after the put, and
   * throws IllegalStateException when fail is set. For example, b logs b:2 because a's key is
   * already in the map.
   */
  private static ConfigurationTask step(String name, List<String> log, boolean fail)
  {
    return new ConfigurationTask()
    {
      public String getTaskDescription()
      {
        return name;
      }

      protected void configureProjectImpl(Project project, Map options) throws Exception
      {
        options.put(name, project);
        log.add(name + ":" + options.keySet().size());
        if (fail)
          throw new IllegalStateException(name);
      }
    };
  }

  @Test
  void stepsRunInOrderSharingOptionsAndAFailingStepDoesNotStopTheOthers() throws Exception
  {
    // The list is synchronized because the asynchronous run can add to it from another thread
    // while the test reads it.
    List<String> log = Collections.synchronizedList(new ArrayList<String>());
    NamespaceTaskManager.registerConfigurationTaskForNamespace("urn:sync", step("a", log, true));
    NamespaceTaskManager.registerConfigurationTaskForNamespace("urn:sync", step("b", log, false));
    // A relative p.jpr is made absolute; the file itself is never created.
    Project project = new Project(URLFactory.newFileURL(new File("p.jpr").getAbsoluteFile()));

    NamespaceConfigurationTaskUtil.runConfigurationTask("urn:sync", project);
    // a:1 then b:2 shows order and one shared map, and b ran even though a threw.
    assertEquals(List.of("a:1", "b:2"), log);

    // Nothing is registered for urn:none, so the log stays at its two entries.
    NamespaceConfigurationTaskUtil.runConfigurationTask("urn:none", project);
    assertEquals(2, log.size());
  }

  @Test
  void asynchronousRunHappensInTheProgressTracker() throws Exception
  {
    List<String> log = Collections.synchronizedList(new ArrayList<String>());
    NamespaceTaskManager.registerConfigurationTaskForNamespace("urn:async", step("c", log, false));
    Project project = new Project(URLFactory.newFileURL(new File("p.jpr").getAbsoluteFile()));

    // With false the run is asynchronous; the loop polls up to 100 times at 20 ms, about 2
    // seconds, until something is logged.
    NamespaceConfigurationTaskUtil.runConfigurationTask("urn:async", project, false);
    for (int i = 0; i < 100 && log.isEmpty(); i++)
      Thread.sleep(20);
    assertEquals(List.of("c:1"), log);
  }
}
