/*
 * Drives Tools > Project Properties through WindowUser on a fresh project that is made active for
 * the test. It toggles the run configuration's compile-before-run setting in Edit Run
 * Configuration, and checks that the project holds the new value only after the properties
 * dialog's OK. The previously active project is restored in a finally block even if the dialog
 * steps fail.
 */
package oracle.jdevimpl.runner;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Window;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.panels.ProjectPropertiesDialog;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.Navigable;
import oracle.jdeveloper.runner.RunConfigurations;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Tools > Project Properties opens the project's pages (each entered in turn); on Run/Debug, Edit...
 * opens the run configuration, and its change is in the project after OK.
 */
class ProjectPropertiesWindowTest
{
  @TempDir
  Path dir;

  @Test
  void runConfigurationChangeIsKeptInTheProject() throws Exception
  {
    start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(Files.createDirectories(dir.resolve("app")).resolve("app.jpr").toFile()));
    // Gives the new project its run configurations, so an active one exists to read.
    RunConfigurations.projectCreated(project);
    boolean before = RunConfigurations.getActiveRunConfiguration(project).isCompileBeforeRun();
    Project active = Ide.getActiveProject();
    // Set on the event thread; the menu command acts on the active project.
    onEdt(() -> {
      Ide.setActiveProject(project);
      return null;
    });
    try
    {
      changeIn(project);
    }
    finally
    {
      onEdt(() -> {
        Ide.setActiveProject(active);
        return null;
      });
    }
    assertEquals(!before, RunConfigurations.getActiveRunConfiguration(project).isCompileBeforeRun());
  }

  /** Project Properties > Run/Debug > Edit... > Tool Settings: Make Project toggled, OK, OK. */
  private static void changeIn(Project project) throws Exception
  {
    boolean before = RunConfigurations.getActiveRunConfiguration(project).isCompileBeforeRun();
    menu("Tools", "Project Properties...");
    Window properties = dialog("Project Properties");
    // Each labelled page is selected in turn, so every page is entered before Run/Debug.
    for (Navigable page : ProjectPropertiesDialog.getPanels())
      if (page.getShortLabel() != null)
        select(properties, page.getShortLabel());
    select(properties, RunMgrArb.getString(RunMgrArb.PROJECT_PROPERTIES_RUN_DEBUG));
    // Labels come from the run manager's resources; removing '&' drops the mnemonic marker so they
    // match the text shown.
    press(properties, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATIONS_EDIT_BUTTON).replace("&", ""));
    Window edit = dialog(RunMgrArb.getString(RunMgrArb.EDIT_RUN_CONFIGURATION_TITLE_EDIT));
    select(edit, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_SETTINGS));
    press(edit, RunMgrArb.getString(RunMgrArb.RUN_CONFIGURATION_TOOL_COMPILE_BEFORE_RUN_CHECKBOX).replace("&", ""));
    press(edit, "OK");
    closed(edit);
    assertEquals(before, RunConfigurations.getActiveRunConfiguration(project).isCompileBeforeRun(),
                 "the project keeps its settings until the properties' OK");
    press(properties, "OK");
    closed(properties);
  }
}
