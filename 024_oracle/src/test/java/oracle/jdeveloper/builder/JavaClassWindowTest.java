package oracle.jdeveloper.builder;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class JavaClassWindowTest
{
  /** File > New > Java Class on the selected project writes the class into the project's first source root, in the package it offers. */
  @Test
  void writesTheClassIntoTheProjectsSourceRoot(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Classes");
    project.select();
    WindowUser.menu("File", "New", "Java Class");
    Window dialog = WindowUser.dialog("Java Class");
    WindowUser.fill(dialog, "Name:", "Greeter");
    WindowUser.press(dialog, "OK");
    WindowUser.closed(dialog);
    String text = project.read("src/classes/Greeter.java");
    assertTrue(text.startsWith("package classes;\n") && text.contains("public class Greeter\n{\n\n  public Greeter() {\n  }\n}"), text);
  }
}
