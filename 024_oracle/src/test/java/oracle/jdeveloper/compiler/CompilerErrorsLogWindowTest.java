package oracle.jdeveloper.compiler;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class CompilerErrorsLogWindowTest
{
  /** Run > Run on a class that does not compile: the Log window's Compiler tab shows the error's file and line. */
  @Test
  void theLogWindowShowsTheFileAndLineOfAnError(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Miscompiled", "src/com/acme/Broken.java",
      "package com.acme;\n\npublic class Broken\n{\n  public static void main(String[] args)\n  {\n    int n = \"not a number\";\n  }\n}\n");
    WindowUser.select(project.row("Broken.java"));
    WindowUser.menu("Run", "Run");
    String log = WindowUser.logTab("Compiler", "Broken.java(7,");
    assertTrue(log.contains("Error: "), log);
  }
}
