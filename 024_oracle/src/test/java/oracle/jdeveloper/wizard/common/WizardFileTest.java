package oracle.jdeveloper.wizard.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JavaSourceNode;

import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The Java file a wizard creates: its names checked, a free default name, and its node in the project made once. */
class WizardFileTest
{
  @BeforeAll
  static void startIde() throws Exception
  {
    IdeTestStart.start();
  }

  @Test
  void namesAreCheckedAndTheNodeIsMadeOnceInTheProject(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "P.jpr")));
    WizardFile file = new WizardFile(null, "com.acme", dir.getPath());
    assertFalse(WizardFile.isPackageNameValid("com..acme"));
    assertFalse(WizardFile.isClassNameValid("a.B"));
    assertTrue(WizardFile.isClassNameValid("a.B", true));

    new File(dir, "com/acme").mkdirs();
    new File(dir, "com/acme/Servlet1.java").createNewFile();
    file.setDefaultClassName(project, "Servlet");
    assertEquals("Servlet2", file.getClassName());
    assertTrue(file.isValid());

    JavaSourceNode node = file.getSourceNode(project);
    assertEquals(new File(dir, "com/acme/Servlet2.java").getPath(), node.getURL().getPath());
    assertSame(node, file.getSourceNode(project));
    // now the project holds a node there, so the next default name skips it too
    file.setDefaultClassName(project, "Servlet");
    assertEquals("Servlet3", file.getClassName());
  }
}
