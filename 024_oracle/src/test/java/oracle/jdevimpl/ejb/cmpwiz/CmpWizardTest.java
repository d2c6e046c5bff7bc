/*
 * Checks that the entities-from-tables wizard passes its setup to the CMP generator registered for
 * the default EJB version. RecordingGenerator is registered by class name. It keeps the namespace
 * it is given in the static field given and counts each generateEjbs call in generated. The wizard
 * is invoked twice on the same context. The first time no generator is registered and nothing is
 * handed over. The second time the namespace must carry the project and a RecordingGenerator, yet
 * nothing is generated because the wizard is never finished.
 */
package oracle.jdevimpl.ejb.cmpwiz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collection;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.ejb.cmp.CmpGenerator;
import oracle.jdeveloper.ejb.cmp.CmpProperties;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The entities-from-tables wizard: it hands the project and its EJB version to the persistence
 * manager's CMP generator, and generates nothing unless the wizard is finished.
 */
class CmpWizardTest
{
  @TempDir
  Path dir;

  /**
   * Static so the generator instance, made from its class name, can report back to the test.
   * Neither field is reset between tests.
   */
  static Namespace given;
  static int generated;

  /**
   * Public, static and with a default constructor, so it can be created from the class name
   * registered in the test.
   */
  public static class RecordingGenerator implements CmpGenerator
  {
    public void setNamespace(Namespace namespace) { given = namespace; }
    public void generateEjbStates() { }
    public NewEjbState generateEjbState(String tableName) { return null; }
    /**
     * Both generateEjbs overloads raise the count, so any generation call shows up as a non-zero
     * value.
     */
    public Collection generateEjbs() { generated++; return null; }
    public Collection generateEjbs(boolean genRemote, boolean genLocal) { generated++; return null; }
  }

  @Test
  void handsTheProjectToTheGeneratorAndGeneratesNothingUnfinished() throws Exception
  {
    IdeTestStart.start();
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("hr/hr.jpr").toFile()));
    Context context = new Context(null, project);

    // no persistence manager for the EJB version yet: the wizard does not start
    assertFalse(new CmpWizard().invoke(context));
    // given stays null because no generator received a namespace.
    assertEquals(null, given);

    EjbAppManager.registerCmpGenerator("Recording", "recording", RecordingGenerator.class.getName());
    EjbAppManager.registerCmpGeneratorVersion(EjbAppManager.getDefaultEjbVersion(), "Recording", true);
    // invoke still returns false because the wizard is not finished, but the generator has already
    // received the namespace.
    assertFalse(new CmpWizard().invoke(context));
    assertSame(project, CmpProperties.getProject(given));
    assertTrue(CmpProperties.getCmpGenerator(given) instanceof RecordingGenerator);
    assertEquals(0, generated);
  }
}
