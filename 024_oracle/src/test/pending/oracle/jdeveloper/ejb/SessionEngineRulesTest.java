package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.engine.EngineException;
import oracle.jdeveloper.engine.FieldInfo;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** What a session bean's engine refuses: a stateless ejbCreate with parameters, a finder, a field twice. */
class SessionEngineRulesTest
{
  @TempDir
  Path dir;

  @Test
  void refusesWhatASessionBeanCannotHold() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("bank/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("bank/bank.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Teller");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("bank.TellerBean");
    state.setRemote(true);
    state.setRemoteInterface("bank.Teller");
    state.setHomeInterface("bank.TellerHome");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));
    SessionEngine engine = (SessionEngine) EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Teller");

    EjbMethodInfo create = new EjbMethodInfo();
    create.name = "ejbCreate";
    create.type = "void";
    create.addParameter("String", "branch");
    create.setClassMask(EjbConstants.BEAN);
    assertThrows(EngineException.class, () -> engine.addEjbMethod(create));

    EjbMethodInfo finder = new EjbMethodInfo();
    finder.name = "ejbFindByBranch";
    finder.type = "bank.Teller";
    finder.setClassMask(EjbConstants.BEAN);
    assertThrows(EngineException.class, () -> engine.addEjbMethod(finder));

    engine.addField(new EjbFieldInfo(new FieldInfo("int", "count", Modifier.PRIVATE)));
    assertThrows(EngineException.class,
                 () -> engine.addField(new EjbFieldInfo(new FieldInfo("long", "count", Modifier.PRIVATE))));
    engine.getEjbModuleEngine().commitTrans();
    String bean = engine.getBeanEngine().getSourceFile().getText();
    assertTrue(bean.contains("private int count;"), bean);
    assertFalse(bean.contains("ejbFindByBranch") || bean.contains("long count"), bean);
  }
}
