/*
 * Builds a remote session bean Cart in a fresh project with EjbGenerator, then drives
 * ComponentMethodDetailPanel directly, without a window, by setting its fields and calling commit.
 * Data passes from load, through the edited fields and the shouldEnableOK check, to commit. The
 * EJB module engine's commitTrans must follow commit before the bean source, the remote interface
 * source and the ejb-jar.xml text are read back.
 */
package oracle.jdevimpl.ejb.editor;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.model.TechnologyRegistry;
import oracle.ide.net.URLFactory;
import oracle.ide.panels.TraversalException;
import oracle.jdeveloper.ejb.EjbAppManager;
import oracle.jdeveloper.ejb.EjbEngine;
import oracle.jdeveloper.ejb.EjbGenerator;
import oracle.jdeveloper.ejb.EjbMethodInfo;
import oracle.jdeveloper.ejb.EjbUtils;
import oracle.jdeveloper.ejb.NewEjbState;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EJB add-in from the IDE start, and the page its controller opens for a new business method
 * of a session bean: on OK the method goes into the bean class and its remote interface, and its
 * transaction attribute into ejb-jar.xml; a page without a name cannot be confirmed.
 */
class MethodPageTest
{
  @TempDir
  Path dir;

  @Test
  void newBusinessMethodGoesIntoTheBeanTheInterfaceAndTheDescriptor() throws Exception
  {
    IdeTestStart.start();
    // Fails early if the start left the EJB technology unregistered.
    assertNotNull(TechnologyRegistry.getInstance().getTechId("EJB"));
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
    // The generator must report true before the module engine is asked for the bean named Cart.
    assertTrue(new EjbGenerator(context, state).saveToParent(null));
    EjbEngine engine = EjbAppManager.getEjbModuleEngine(project).getEjbEngine("Cart");

    EjbMethodInfo emi = new EjbMethodInfo();
    // The method type is set before load hands emi to the page.
    emi.setEjbMethodType(EjbMethodInfo.COMPONENT);
    ComponentMethodDetailPanel page = new ComponentMethodDetailPanel(engine, true);
    page.load(emi);
    // A freshly loaded page has no name yet, so OK must still be disabled here.
    assertFalse(page.shouldEnableOK());
    page.tfName.setText("price");
    page.tfParams.setText("int quantity");
    page.setReturnType("double");
    // doClick toggles the Remote check box as a user's click would, and the expected signature
    // below reflects it with its throws RemoteException clause.
    page.chRemote.doClick();
    page.cmbRemoteTransAttr.setSelectedItem("Required");
    assertTrue(page.shouldEnableOK());
    // The spec label is built from the fields: return type double, name price and parameters int
    // quantity, plus the RemoteException clause from the remote choice.
    assertEquals("double price(int quantity) throws RemoteException", page.lblSpec.getText());
    page.commit(null);
    // commit(null) records the method on the page's engine, and commitTrans on the module engine
    // follows so that the texts read below include it.
    engine.getEjbModuleEngine().commitTrans();

    // The failure message is the whole source text, so a mismatch shows what was actually written.
    assertTrue(engine.getBeanEngine().getSourceFile().getText().contains("double price(int quantity)"),
               engine.getBeanEngine().getSourceFile().getText());
    assertTrue(engine.getRemoteEngine().getSourceFile().getText().contains("double price(int quantity)"),
               engine.getRemoteEngine().getSourceFile().getText());
    String ejbJar = engine.getEjbJarNode().getText();
    assertTrue(ejbJar.contains("<trans-attribute>Required</trans-attribute>")
               && ejbJar.contains("<method-name>price</method-name>"), ejbJar);
  }
}
