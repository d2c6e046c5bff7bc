package oracle.jdevimpl.deploy.tools;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The DTD descriptor metadata main: the metadata files (test resources oracle/jdevimpl/deploy/xml,
 * as the J2EE main writes them) patched for the 1.3 DTDs of a server home made here.
 */
class DTDMetadataFileGeneratorTest
{
  @TempDir
  Path dir;

  @Test
  void flattensTheEntriesTheDtdDefinesAndDescribesThem() throws Exception
  {
    Path lib = Files.createDirectories(dir.resolve("home/j2ee/home/lib"));
    try (JarOutputStream jar = new JarOutputStream(Files.newOutputStream(lib.resolve("oc4j-schemas.jar"))))
    {
      // no display-name in this DTD
      put(jar, "web-app_2_3.dtd", "<!ELEMENT web-app (servlet*)><!ATTLIST web-app id ID #IMPLIED>"
          + "<!ELEMENT servlet (servlet-name, servlet-class)><!ELEMENT servlet-name (#PCDATA)>"
          + "<!ELEMENT servlet-class (#PCDATA)>");
      put(jar, "application_1_3.dtd", "<!ELEMENT application (#PCDATA)>");
      put(jar, "ejb-jar_2_0.dtd", "<!ELEMENT ejb-jar (#PCDATA)>");
      put(jar, "web-jsptaglibrary_1_2.dtd", "<!ELEMENT taglib (#PCDATA)>");
    }
    Path out = Files.createDirectories(dir.resolve("out"));
    DTDMetadataFileGenerator.main(new String[] { dir.resolve("home").toString(), out.toString() });

    String web = Files.readString(out.resolve("WebAppMetadata_dtd.xml"));
    String desc = "<shortDescription>${j2ee:getShortDescription(\"oracle.jdevimpl.deploy.xml.resource.WebAppBundle\", ";
    // nested entries are moved up under the root, each with its path's key
    assertTrue(web.contains("<metadata xmlns=\"http://xmlns.oracle.com/bali/xml/metadata\""), web);
    assertTrue(web.contains("<elementMetadata elementName=\"servlet-class\">\n    " + desc
                            + "\"SHORT_DESC.web-app.servlet.servlet-class\")}"), web);
    assertTrue(web.contains(desc + "\"SHORT_DESC.web-app\")}"), web);
    assertFalse(web.contains("display-name"), web);
    // the functions take the key as a string; no namespace, no shared entries
    assertTrue(web.contains("nameAndSig=\"getShortDescription(java.lang.String, java.lang.String)\""), web);
    assertFalse(web.contains("namespace=") || web.contains("shared"), web);
    // the "id" attribute gets no description
    assertFalse(web.contains("ATTR.id"), web);
    assertTrue(Files.readString(out.resolve("TaglibMetadata_dtd.xml")).contains("\"SHORT_DESC.taglib\""));
  }

  private static void put(JarOutputStream jar, String name, String text) throws Exception
  {
    jar.putNextEntry(new ZipEntry("META-INF/" + name));
    jar.write(text.getBytes("UTF-8"));
    jar.closeEntry();
  }
}
