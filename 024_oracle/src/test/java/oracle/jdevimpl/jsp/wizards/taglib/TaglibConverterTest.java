/*
 * Writes a TLD 1.1 descriptor into a temporary directory and registers it as a taglib node. It
 * then checks the model that TaglibConverter.convert returns, and separately the raw XML that the
 * tld11_12 stylesheet yields through transform, where the 1.1 element names must be gone.
 */
package oracle.jdevimpl.jsp.wizards.taglib;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.NodeFactory;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;
import oracle.jdeveloper.xml.j2ee.tld.TaglibNode;
import oracle.xml.parser.v2.XMLDocument;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A TLD 1.1 descriptor converted to 1.2: its elements under their 1.2 names, jsp-version 1.2. */
class TaglibConverterTest
{
  @TempDir
  Path dir;

  @Test
  void convertsTld11To12() throws Exception
  {
    // The descriptor uses the 1.1 element names tagclass, bodycontent, jspversion and shortname,
    // with no whitespace between elements.
    Path tld = Files.writeString(dir.resolve("t.tld"),
      "<?xml version=\"1.0\"?>\n<!DOCTYPE taglib PUBLIC \"-//Sun Microsystems, Inc.//DTD JSP Tag Library 1.1//EN\"" +
      " \"http://java.sun.com/j2ee/dtds/web-jsptaglibrary_1_1.dtd\">\n" +
      "<taglib><tlibversion>1.0</tlibversion><jspversion>1.1</jspversion><shortname>t</shortname>" +
      "<info>my tags</info><tag><name>out</name><tagclass>T</tagclass><bodycontent>empty</bodycontent>" +
      "<attribute><name>value</name><required>true</required></attribute></tag></taglib>");
    URL url = URLFactory.newFileURL(tld.toFile());
    // The descriptor is registered as a taglib node at its URL before convert runs on that same
    // URL.
    NodeFactory.findOrCreate(TaglibNode.class, url);

    Taglib taglib = new TaglibConverter().convert(true, url);
    assertEquals("1.2", taglib.getJspVersion());
    assertEquals("1.0", taglib.getTlibVersion());
    assertEquals("t", taglib.getShortName());
    // The 1.1 info element comes back as the description.
    assertEquals("my tags", taglib.getDescription());

    // The stylesheet is applied directly to get the XML document itself, so element names can be
    // checked; getResource yields null if the stylesheet is not on the classpath.
    XMLDocument doc = TaglibConverter.transform(url, TaglibConverter.class.getResource("/oracle/jdevimpl/jsp/tags/tld11_12.xsl"));
    assertEquals("T", doc.getElementsByTagName("tag-class").item(0).getTextContent());
    assertEquals("empty", doc.getElementsByTagName("body-content").item(0).getTextContent());
    // Because the inline XML has no whitespace, the attribute's first child is its name element.
    assertEquals("value", doc.getElementsByTagName("attribute").item(0).getFirstChild().getTextContent());
    assertEquals(0, doc.getElementsByTagName("tagclass").getLength());
  }
}
