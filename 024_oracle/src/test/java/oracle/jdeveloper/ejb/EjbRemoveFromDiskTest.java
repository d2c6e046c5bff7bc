/*
 * Generates a session bean with home and remote interfaces, selects the bean in the EJB module and
 * runs EjbRemoveFromDiskCommand on it, then checks that the three source files are gone and that
 * the module and ejb-jar.xml no longer hold the bean.
 */
package oracle.jdeveloper.ejb;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.model.Element;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Erasing a bean from disk (the EJB controller's command on a selected bean): its bean class and
 * interfaces are deleted, and the bean leaves the module and ejb-jar.xml.
 */
class EjbRemoveFromDiskTest
{
  @TempDir
  Path dir;

  @Test
  void erasesTheBeansFilesAndTheBean() throws Exception
  {
    IdeTestStart.start();
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet()
      .addRootDir(URLFactory.newDirURL(src.toFile()));
    Context context = new Context(null, project);
    NewEjbState state = EjbAppManager.createNewEjbState(context);
    state.setEjbName("Cart");
    state.setEjbVersion(EjbUtils.getEjbVersion(3));
    state.setBeanClass("shop.CartBean");
    state.setRemote(true);
    state.setRemoteInterface("shop.Cart");
    state.setHomeInterface("shop.CartHome");
    assertTrue(new EjbGenerator(context, state).saveToParent(null));
    assertTrue(Files.exists(src.resolve("shop/CartBean.java")));

    EjbModuleContainer module = EjbAppManager.getEjbModuleContainer(project);
    // The module holds only the bean just generated, so its first child is Cart.
    EjbContainer bean = (EjbContainer) module.getChildren().next();
    Context selected = new Context(null, project);
    // The bean is passed as the selection of the context the command is given.
    selected.setSelection(new Element[] { bean });
    EjbRemoveFromDiskCommand command = new EjbRemoveFromDiskCommand();
    command.setContext(selected);
    assertEquals(0, command.doit(true, selected));
    // An empty task run with invokeAndWait returns only after events queued before it on the event
    // thread, so work the command left there is done before the checks.
    SwingUtilities.invokeAndWait(() -> { });

    assertFalse(Files.exists(src.resolve("shop/CartBean.java")));
    assertFalse(Files.exists(src.resolve("shop/Cart.java")));
    assertFalse(Files.exists(src.resolve("shop/CartHome.java")));
    assertFalse(module.getChildren().hasNext());
    // The ejb-jar.xml text is read from the module's node, not from disk.
    assertFalse(module.getEjbJarNode().getText().contains("<ejb-name>Cart</ejb-name>"),
                module.getEjbJarNode().getText());
  }
}
