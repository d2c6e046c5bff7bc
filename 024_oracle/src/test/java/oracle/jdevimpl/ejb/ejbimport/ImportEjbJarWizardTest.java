/*
 * Builds an EJB JAR in a temporary folder, holding an ejb-jar.xml that names the session beans
 * Cart and Order, plus four class entries. It then runs the import wizard taken from the gallery
 * against a project with a source root and an output folder. The dialog runs headless, so a
 * callback set with WizardDialog.setHeadlessUser plays the user: it steps through the pages, fills
 * in the archive path, picks one bean and clicks Finish. The callback is cleared after each test,
 * and the results are read from the project's files and from the IDE's DT cache.
 */
package oracle.jdevimpl.ejb.ejbimport;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Container;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.AbstractButton;

import oracle.bali.ewt.wizard.WizardDialog;
import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.wizard.FSMWizard;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Job: File > Import > EJB JAR, its pages worked as a user does: one of the archive's two beans
 * chosen, it alone goes into the project's ejb-jar.xml, its classes and the archive's other files
 * are unpacked, the other bean's are not, and the archive is remembered for the next import.
 */
class ImportEjbJarWizardTest
{
  @TempDir
  Path dir;

  @AfterEach
  void noUser()
  {
    // Clears the headless user so that a later test opening a wizard does not run this test's
    // callback.
    WizardDialog.setHeadlessUser(null);
  }

  private static String session(String name)
  {
    // Builds one stateless, container-managed session element whose classes derive from the name:
    // for Cart, the home is shop.CartHome, the remote is shop.Cart and the bean class is
    // shop.CartBean.
    return "<session><ejb-name>" + name + "</ejb-name><home>shop." + name + "Home</home><remote>shop." + name
      + "</remote><ejb-class>shop." + name + "Bean</ejb-class><session-type>Stateless</session-type>"
      + "<transaction-type>Container</transaction-type></session>";
  }

  @Test
  void importsTheChosenBeansOfAnEjbJar() throws Exception
  {
    Path jar = dir.resolve("shop-ejb.jar");
    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)))
    {
      out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
      out.write(("<?xml version=\"1.0\"?>\n<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">"
        + "<enterprise-beans>" + session("Cart") + session("Order") + "</enterprise-beans></ejb-jar>\n").getBytes("UTF-8"));
      // CartBean$Line belongs to the chosen bean and Util to no bean, while OrderBean belongs to
      // the bean left out, so together they show which files travel with the selection.
      for (String cls : new String[] { "CartBean", "CartBean$Line", "OrderBean", "Util" })
      {
        out.putNextEntry(new JarEntry("shop/" + cls + ".class"));
        // Each entry holds only four bytes; the test checks that the files exist after the import,
        // not what they contain.
        out.write(new byte[] { (byte) 0xca, (byte) 0xfe, (byte) 0xba, (byte) 0xbe });
      }
    }
    Path src = Files.createDirectories(dir.resolve("shop/src"));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    PathsConfiguration.getInstance(project).getJavaContentSet().addRootDir(URLFactory.newDirURL(src.toFile()));
    JavaProject.getInstance(project).setOutputDirectory(
      URLFactory.newDirURL(Files.createDirectories(dir.resolve("shop/classes")).toFile()));

    // The last ImportEjbJarWizard found in the started IDE's gallery is kept.
    ImportEjbJarWizard wizard = null;
    for (Object w : IdeTestStart.start().getGallery())
      if (w instanceof ImportEjbJarWizard)
        wizard = (ImportEjbJarWizard) w;
    WizardDialog.setHeadlessUser(w -> {
      FSMWizard f = (FSMWizard) w;
      // Pages are selected in order from 0. The archive path goes in on page 1 before page 2 is
      // shown, and page 2's bean list must then hold both beans.
      f.setSelectedIndex(0);
      f.setSelectedIndex(1);
      ((ImportJarPanel) f.getTraversable(1)).jarField.setText(jar.toString());
      f.setSelectedIndex(2);
      ImportBeansPanel beans = (ImportBeansPanel) f.getTraversable(2);
      assertEquals(2, beans.beans.size());
      // The index is looked up by name in beans, so the choice does not depend on the order of
      // beans in the archive.
      beans.beanList.setSelectedIndex(beans.beans.indexOf("Cart"));
      f.setSelectedIndex(3);
      // Finish is found by comparing each button's text, collected through nested containers by
      // buttons, with the wizard's own finish text.
      for (AbstractButton b : buttons(f))
        if (f.getFinishText().equals(b.getText()))
          b.doClick();
    });
    // The import must return true once the callback has run.
    assertTrue(wizard.invokeImportWizard(new Context(null, project), null));

    String ejbJar = Files.readString(src.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>"), ejbJar);
    assertFalse(ejbJar.contains("<ejb-name>Order</ejb-name>"), ejbJar);
    // Classes are expected under imported_classes next to src, not in the classes output directory
    // set above.
    Path classes = dir.resolve("shop/imported_classes/shop");
    assertTrue(Files.exists(classes.resolve("CartBean.class")));
    assertTrue(Files.exists(classes.resolve("CartBean$Line.class")));
    assertTrue(Files.exists(classes.resolve("Util.class")));
    assertFalse(Files.exists(classes.resolve("OrderBean.class")));
    // The archive's URL is expected under LAST_EJB_JAR_FILE_URL_PREF in the DT cache.
    assertEquals(URLFactory.newFileURL(jar.toFile()),
                 Ide.getDTCache().getURL(ImportEjbJarWizard.LAST_EJB_JAR_FILE_URL_PREF));
  }

  /**
   * Collects the AbstractButtons under c depth first; a button is added as it is and its own
   * children are not searched.
   */
  private static java.util.List<AbstractButton> buttons(Container c)
  {
    java.util.List<AbstractButton> found = new java.util.ArrayList<>();
    for (java.awt.Component child : c.getComponents())
    {
      if (child instanceof AbstractButton)
        found.add((AbstractButton) child);
      else if (child instanceof Container)
        found.addAll(buttons((Container) child));
    }
    return found;
  }
}
