package oracle.jdevimpl.audit.core;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.WindowUser;
import oracle.jdevimpl.UserProject;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.extension.ExtendWith;
import org.junit.jupiter.api.io.TempDir;

@ExtendWith(UserProject.class)
class MeasureWindowTest
{
  /**
   * Run > Measure on the selected project lists the statements, complexity and inheritance depth
   * of its classes and methods (a loop, an if and an && are three branches; a class of the sources
   * extending ArrayList is four below java.lang.Object), after the project, package and file holding them.
   */
  @Test
  void listsTheMetricsByClassAndMethod(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Measured",
      "src/demo/Counter.java",
      "package demo;\n\npublic class Counter extends Base\n{\n  int count(int[] values, int limit)\n  {\n    int n = 0;\n"
      + "    for (int v : values)\n      if (v > limit && v != 0)\n        n++;\n    return n;\n  }\n\n  void clearAll()\n"
      + "  {\n    clear();\n  }\n}\n",
      "src/demo/Base.java", "package demo;\n\nclass Base extends java.util.ArrayList\n{\n}\n");
    project.select();
    WindowUser.menu("Run", "Measure Measured.jpr...");
    String log = WindowUser.logTab("Audit Measured.jpr", "Audit of Measured.jpr finished");
    assertTrue(log.contains("Measured.jpr: NOS 6, V(G) 4\n"
                            + "demo: NOS 6, V(G) 4\n"
                            + "Base.java: Base: NOS 0, DIT 5\n"
                            + "Counter.java: NOS 6, V(G) 4\n"
                            + "Counter.java: Counter: NOS 6, V(G) 4, DIT 6\n"
                            + "Counter.java: Counter.count(): NOS 5, V(G) 4\n"
                            + "Counter.java: Counter.clearAll(): NOS 1, V(G) 1\n"), log);
  }

  /** A file that does not parse is reported against itself; the project's other files are measured. */
  @Test
  void measuresTheFilesBesideOneThatDoesNotParse(@TempDir File dir) throws Exception
  {
    UserProject project = UserProject.open(dir, "Halfparsed",
      "src/shop/model/Broken.java", "package shop.model;\n\npublic class Broken\n{\n",
      "src/shop/ui/View.java", "package shop.ui;\n\npublic class View\n{\n  int twice(int n)\n  {\n    return n + n;\n  }\n}\n");
    project.select();
    WindowUser.menu("Run", "Measure Halfparsed.jpr...");
    String log = WindowUser.logTab("Audit Halfparsed.jpr", "Audit of Halfparsed.jpr finished: 1 violation(s)");
    assertTrue(log.contains("Broken.java: error: Exception traversing Broken.java at line 1:"), log);
    assertTrue(log.contains("Halfparsed.jpr: NOS 1, V(G) 1\n"
                            + "shop.ui: NOS 1, V(G) 1\n"
                            + "View.java: NOS 1, V(G) 1\n"
                            + "View.java: View: NOS 1, V(G) 1, DIT 2\n"
                            + "View.java: View.twice(): NOS 1, V(G) 1\n"), log);
  }
}
