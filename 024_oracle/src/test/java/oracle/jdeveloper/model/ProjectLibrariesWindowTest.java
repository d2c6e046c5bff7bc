package oracle.jdeveloper.model;

import static oracle.ide.WindowUser.*;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

/** Tools > Project Properties > Libraries: libraries of the IDE added to the project and one taken off again, kept in the project file by File > Save. */
@ExtendWith(UserProject.class)
class ProjectLibrariesWindowTest
{
  @Test
  void addedLibrariesAreKeptInTheProjectFile(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Stacks");
    menu("Tools", "Project Properties...");
    Window properties = dialog("Project Properties");
    select(properties, "Libraries");
    choose(properties, "J2EE");
    press(properties, ">");
    choose(properties, "TopLink");
    press(properties, ">");
    choose(properties, "TopLink");
    press(properties, "<");
    press(properties, "OK");
    closed(properties);
    project.select();
    menu("File", "Save");
    String jpr = project.read("Stacks.jpr");
    assertTrue(jpr.contains("v=\"J2EE\"") && !jpr.contains("TopLink"), jpr);
  }
}
