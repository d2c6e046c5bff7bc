/*
 * application-client.xml through ApplicationClientIO: adding a resource-env-ref raises the minimum
 * required version number from 1 to 2. The descriptor is then saved, and a second reader loads it
 * back and finds the same ref and the 1.3 public doctype.
 */
package oracle.jdeveloper.xml.j2ee.car;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.file.Path;

import oracle.jdeveloper.xml.j2ee.ResourceEnvRef;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * application-client.xml through its model: a resource-env-ref needs a 1.3 descriptor, and what is
 * written is read back.
 */
class ApplicationClientIOTest
{
  @TempDir
  Path dir;

  @Test
  void resourceEnvRefNeedsVersion13AndIsReadBack() throws Exception
  {
    ApplicationClientIO io = new ApplicationClientIO();
    ApplicationClient client = (ApplicationClient) io.create(ApplicationClientIO.SYSTEM_ID_1_3);
    // With no refs yet the minimum version number is 1.
    assertEquals(1, io.getMinimumRequiredVersionAsInt());

    // createElement only makes the ref; it counts once add is called.
    ResourceEnvRef ref = (ResourceEnvRef) client.getResourceEnvRefs().createElement();
    ref.setResourceEnvRefName("jms/orders");
    ref.setResourceEnvRefType("javax.jms.Queue");
    client.getResourceEnvRefs().add(ref);
    assertEquals(2, io.getMinimumRequiredVersionAsInt());

    File file = dir.resolve("application-client.xml").toFile();
    io.save(file.toURI().toURL());
    // A new IO object, so the values come from the file and not from memory.
    ApplicationClientIO reader = new ApplicationClientIO();
    reader.load(file.toURI().toURL());
    ResourceEnvRef back = (ResourceEnvRef) reader.getApplicationClient().getResourceEnvRefs().get(0);
    assertEquals("jms/orders", back.getResourceEnvRefName());
    assertEquals("javax.jms.Queue", back.getResourceEnvRefType());
    assertEquals(ApplicationClientIO.PUBLIC_ID_1_3, reader.getDocument().getDoctype().getPublicId());
  }
}
