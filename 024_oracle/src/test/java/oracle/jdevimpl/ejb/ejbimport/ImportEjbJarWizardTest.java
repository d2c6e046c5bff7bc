package oracle.jdevimpl.ejb.ejbimport;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashSet;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.util.Namespace;
import oracle.jdeveloper.ejb.EjbImporter;
import oracle.jdeveloper.model.JavaProject;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The EJB JAR import wizard's finish: the chosen source folder goes first on the project's source
 * path, the EJB JAR is remembered for the next import, and its descriptor is imported there.
 */
class ImportEjbJarWizardTest
{
  @TempDir
  Path dir;

  @Test
  void finishImportsTheJarIntoTheChosenSourceFolder() throws Exception
  {
    IdeTestStart.start();
    Path jar = dir.resolve("cart-ejb.jar");
    try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar)))
    {
      out.putNextEntry(new JarEntry("META-INF/ejb-jar.xml"));
      out.write(("<?xml version=\"1.0\"?>\n<ejb-jar xmlns=\"http://java.sun.com/xml/ns/j2ee\" version=\"2.1\">"
        + "<enterprise-beans><session><ejb-name>Cart</ejb-name><home>shop.CartHome</home>"
        + "<remote>shop.Cart</remote><ejb-class>shop.CartBean</ejb-class>"
        + "<session-type>Stateless</session-type><transaction-type>Container</transaction-type>"
        + "</session></enterprise-beans></ejb-jar>\n").getBytes("UTF-8"));
    }
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop/shop.jpr").toFile()));
    JavaProject.getInstance(project).setOutputDirectory(
      URLFactory.newDirURL(Files.createDirectories(dir.resolve("shop/classes")).toFile()));
    Path imported = Files.createDirectories(dir.resolve("shop/imported"));

    Namespace namespace = new Namespace();
    namespace.put(EjbImporter.PROJECT, project);
    namespace.put(EjbImporter.PROJECT_SOURCEDIR, URLFactory.newDirURL(imported.toFile()));
    namespace.put(EjbImporter.EJB_DESCRIPTOR_URL, URLFactory.newJarURL(jar.toFile(), "META-INF/ejb-jar.xml"));
    namespace.put(EjbImporter.INCLUDE_EJB_CLASSES_SET, new HashSet(Collections.emptySet()));
    new ImportEjbJarWizard().doFinish(namespace);

    assertEquals(URLFactory.newDirURL(imported.toFile()),
                 PathsConfiguration.getInstance(project).getProjectSourcePath().getFirstEntry());
    assertEquals(URLFactory.newFileURL(jar.toFile()),
                 Ide.getDTCache().getURL(ImportEjbJarWizard.LAST_EJB_JAR_FILE_URL_PREF));
    String ejbJar = Files.readString(imported.resolve("META-INF/ejb-jar.xml"));
    assertTrue(ejbJar.contains("<ejb-name>Cart</ejb-name>"), ejbJar);
  }
}
