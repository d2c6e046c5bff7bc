package oracle.jdeveloper.webservices.model.jms;

import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.xml.namespace.QName;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The java-wsdl-mapping file of a JMS service: a place it cannot be written to is reported.
 */
class JMSMappingFileTest
{
  @TempDir
  Path dir;

  private static JMSMappingFile mapping(Path file) throws Exception
  {
    JMSMappingFile mapping = new JMSMappingFile(file.toUri().toURL());
    mapping.mapSEI("com.example.Orders", new QName("urn:orders", "OrdersPortType"),
                   new QName("urn:orders", "OrdersBinding"));
    mapping.addSEIMethod("send");
    return mapping;
  }

  @Test
  void mappingFileThatCannotBeWrittenIsReported() throws Exception
  {
    // the folder the file should go in is a plain file
    Path notAFolder = Files.writeString(dir.resolve("orders"), "");
    JMSMappingFile mapping = mapping(notAFolder.resolve("orders-java-wsdl-mapping.xml"));
    assertThrows(IOException.class, () -> mapping.getMappingFile());
  }
}
