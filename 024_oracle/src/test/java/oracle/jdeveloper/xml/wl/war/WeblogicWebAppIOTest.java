/*
 * Round-trip test of the web-module descriptor. An EJB reference is made through the ElementList
 * of the reference descriptor and saved to weblogic.xml. The file is read back with a fresh
 * WeblogicWebAppIO and searched with WeblogicWebAppUtil by reference name.
 */
package oracle.jdeveloper.xml.wl.war;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.javatools.xml.bind.ElementList;
import oracle.jdeveloper.xml.wl.EjbReferenceDescription;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The other vendor's web-module descriptor (weblogic.xml): EJB references mapped to JNDI names. */
class WeblogicWebAppIOTest
{
  @TempDir
  Path dir;

  @Test
  void ejbReferencesAreWrittenAndFoundByName() throws Exception
  {
    WeblogicWebAppIO io = new WeblogicWebAppIO();
    WeblogicWebApp webApp = (WeblogicWebApp) io.create(null);
    // The reference descriptor is created on first use here, so the loaded copy can be read with
    // the plain getter.
    ElementList refs = webApp.getOrCreateReferenceDescriptor().getEjbReferenceDescriptions();
    EjbReferenceDescription ref = (EjbReferenceDescription) refs.createElement();
    ref.setEjbRefName("ejb/Hello");
    ref.setJndiName("HelloBean");
    refs.add(ref);

    File file = dir.resolve("weblogic.xml").toFile();
    io.save(file.toURI().toURL());
    // The saved text must carry PUBLIC_ID, the doctype written for create(null).
    assertTrue(Files.readString(file.toPath()).contains(WeblogicWebAppIO.PUBLIC_ID));

    WeblogicWebApp back = (WeblogicWebApp) new WeblogicWebAppIO().load(file.toURI().toURL());
    ElementList read = back.getReferenceDescriptor().getEjbReferenceDescriptions();
    assertEquals("HelloBean", WeblogicWebAppUtil.findEjbReferenceDescription(read, "ejb/Hello").getJndiName());
    // A reference name not in the list gives null.
    assertNull(WeblogicWebAppUtil.findEjbReferenceDescription(read, "ejb/Other"));
  }
}
