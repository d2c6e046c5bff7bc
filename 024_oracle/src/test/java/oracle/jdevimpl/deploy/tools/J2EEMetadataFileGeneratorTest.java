package oracle.jdevimpl.deploy.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The J2EE descriptor metadata main on a small schema (test resource META-INF/j2ee_1_4_all.xsd): a metadata file and a bundle for each descriptor root. */
class J2EEMetadataFileGeneratorTest
{
  @TempDir
  Path dir;

  @Test
  void writesMetadataAndBundleForEachRoot() throws Exception
  {
    Path out = dir.resolve("oracle/demo");
    Files.createDirectories(out.resolve("resource"));
    J2EEMetadataFileGenerator.main(new String[] { out.toString() });

    String web = Files.readString(out.resolve("WebAppMetadata.xml"));
    // the bundle's name from the output path, in the shared short description
    assertTrue(web.contains("getShortDescription(key, \"oracle.demo.resource.WebAppBundle\")"), web);
    // the one required attribute, and of two required elements the one named "name"
    assertTrue(web.contains("<favoriteProperty>version</favoriteProperty>"), web);
    assertTrue(web.contains("<favoriteProperty>servlet-name</favoriteProperty>"), web);
    // a class-typed element gets the class name editor; "id" is hidden
    assertTrue(web.matches("(?s).*elementName=\"servlet-class\">.*JAVACLASSNAME.*"), web);
    assertTrue(web.matches("(?s).*attributeName=\"id\">\\s*<expert>true</expert>\\s*<hidden>true</hidden>.*"), web);
    // the clean-up leaves out the attribute entry that carries nothing
    assertFalse(web.contains("attributeName=\"version\""), web);
    assertEquals("SHORT_DESC.web-app = The web application\n",
                 Files.readString(out.resolve("resource/WebAppBundle.rts")));
    assertTrue(Files.exists(out.resolve("JavaWsdlMappingMetadata.xml")));
  }
}
