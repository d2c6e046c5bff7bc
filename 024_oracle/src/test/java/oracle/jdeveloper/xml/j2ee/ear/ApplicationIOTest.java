/*
 * application.xml through ApplicationIO: web and EJB modules are added once each, and the display
 * name is written ahead of the modules. The descriptor is saved and loaded again, and the context
 * root is read back with a leading slash. A 1.3 descriptor has no namespace and carries the 1.3
 * public doctype.
 */
package oracle.jdeveloper.xml.j2ee.ear;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Creating and editing application.xml through its descriptor model. */
class ApplicationIOTest
{
  @TempDir
  Path dir;

  @Test
  void modulesAreAddedOnceAndReadBack() throws Exception
  {
    ApplicationIO io = new ApplicationIO();
    Application app = (Application) io.create();
    app.addWebModule("web/hr.war", "hr");
    app.addEjbModule("hr-ejb.jar");
    app.setDisplayName("hr");
    // the same URI is not added twice
    assertSame(null, app.addEjbModule(null));
    // Adding a URI already present returns the existing module, so the count stays at 2: one web
    // module and one EJB module.
    assertEquals("hr-ejb.jar", app.addEjbModule("hr-ejb.jar").getEjb());
    assertEquals(2, app.getModules().size());

    File file = dir.resolve("application.xml").toFile();
    io.save(file.toURI().toURL());
    String xml = Files.readString(file.toPath());
    // display-name was set after the modules but is still written before the first one.
    assertTrue(xml.indexOf("display-name") < xml.indexOf("<module>"), xml);

    ApplicationIO reader = new ApplicationIO();
    reader.load(file.toURI().toURL());
    Application back = reader.getApplication();
    assertEquals("hr", back.getDisplayName());
    Module web = (Module) back.getModules().get(0);
    assertEquals("web/hr.war", web.getWeb().getWebUri());
    // The stored context root "hr" comes back as "/hr".
    assertEquals("/hr", ApplicationUtil.getContextRoot(web.getWeb(), true));
    // the module element hands the call to the same rule (as the remote deployer calls it)
    assertEquals("/hr", web.getWeb().getContextRoot(true));
    assertNull(web.getEjb());
  }

  @Test
  void j2ee13DescriptorIsUnqualified() throws Exception
  {
    ApplicationIO io = new ApplicationIO();
    Application app = (Application) io.create(ApplicationIO.SYSTEM_ID_1_3);
    app.addJavaModule("client.jar");
    // The 1.3 root element is written without a namespace.
    assertNull(io.getDocument().getDocumentElement().getNamespaceURI());
    assertEquals(ApplicationIO.PUBLIC_ID_1_3, io.getDocument().getDoctype().getPublicId());
    // addJavaModule stores the URI in the module's java entry.
    assertEquals("client.jar", ((Module) app.getModules().get(0)).getJava());
  }
}
