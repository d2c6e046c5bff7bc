/*
 * Builds JbPackages for a project and checks that it returns that project and resolves class and
 * primitive names to model classes with matching qualified names. It also checks that it loads
 * real classes and relays an update message to an attached observer.
 */
package oracle.jdevimpl.cmtimpl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import oracle.ide.model.Project;
import oracle.ide.model.UpdateMessage;
import oracle.jdeveloper.cmt.CmtPackages;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A project's classes for the component model: read through the Java model, loaded through the project's loader. */
class JbPackagesTest
{
  @Test
  void classesAreReadAndLoadedForTheProject(@TempDir Path dir) throws Exception
  {
    // Only the URL of a .jpr file in the temp directory names the project; nothing is written at
    // that path.
    Project project = new Project(new File(dir.toFile(), "P.jpr").toURI().toURL());
    JbPackages pkgs = new JbPackages(project);
    assertSame(project, pkgs.getProject());
    assertEquals("javax.swing.JButton", pkgs.getClass("javax.swing.JButton").getQualifiedName());
    assertEquals("int", pkgs.getClass("int").getQualifiedName());
    assertNull(pkgs.getClass(null));
    // assertSame: the class loaded through the project must be the very JButton class the test
    // itself sees.
    assertSame(JButton.class, pkgs.loadClass("javax.swing.JButton", false));
    assertThrows(ClassNotFoundException.class, () -> pkgs.loadClass("no.such.Bean", false));

    List<Integer> heard = new ArrayList<Integer>();
    // Records each message ID; the single CLASSPATH_CHANGED sent next must appear in the list
    // exactly once.
    pkgs.attach((observed, change) -> heard.add(change.getMessageID()));
    pkgs.notifyObservers(pkgs, new UpdateMessage(CmtPackages.CLASSPATH_CHANGED, pkgs));
    assertEquals(List.of(CmtPackages.CLASSPATH_CHANGED), heard);
  }
}
