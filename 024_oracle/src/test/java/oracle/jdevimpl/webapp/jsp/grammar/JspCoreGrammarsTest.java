/*
 * Checks the core JSP grammars held by the metadata registry and the grammar built for a project's
 * tag directory. The first test asks the singleton registry for the page and tag-file grammar sets
 * with a null context. It checks which JSP elements and attributes each set holds, and that the
 * preferred prefix for the JSP namespace is jsp. The second test writes one tag file and one plain
 * text file under WEB-INF/tags/ui, then reads them through a tag-file provider rooted at the temp
 * directory.
 */
package oracle.jdevimpl.webapp.jsp.grammar;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.jdevimpl.webapp.jsp.tag.TagFileMetadataGrammarProvider;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The JSP core grammars (page, tag file) and the grammar of a project's tag directory. */
public class JspCoreGrammarsTest
{
  @Test
  public void pageAndTagFileGrammarsHoldTheirJspElements()
  {
    String ns = JspGrammarMetadataRegistry.JSP_NAMESPACE;
    JspGrammarMetadataRegistry r = JspGrammarMetadataRegistry.getRegistry();
    Grammar page = r.getJspGrammars(null).getGrammarForNamespace(ns);
    assertNotNull(page);
    ElementDef directive = page.getElementDefByName("directive.page");
    assertNotNull(directive);
    assertNotNull(directive.getAttributeDefByName("contentType"));
    assertNotNull(page.getElementDefByName("useBean").getAttributeDefByName("scope"));
    // directive.tag is absent from the page grammar, and directive.page is absent from the
    // tag-file grammar, as the assertions below check.
    assertNull(page.getElementDefByName("directive.tag"));
    // The page grammar set holds no grammar for the XHTML namespace.
    assertNull(r.getJspGrammars(null).getGrammarForNamespace("http://www.w3.org/1999/xhtml"));

    Grammar tag = r.getTagFileGrammars(null).getGrammarForNamespace(ns);
    assertNotNull(tag.getElementDefByName("directive.attribute").getAttributeDefByName("fragment"));
    assertNotNull(tag.getElementDefByName("doBody"));
    assertNull(tag.getElementDefByName("directive.page"));
    assertEquals("jsp", r.getJspMetadata(null).getMetadataItem(
      oracle.bali.xml.metadata.ImmutableXmlKey.createNamespaceKey(ns), JspGrammarMetadataRegistry.PREFERRED_PREFIX));
  }

  @Test
  public void tagDirectoryGrammarNamesItsTagFilesAndAttributes(@TempDir Path root) throws Exception
  {
    // mkdirs creates the whole WEB-INF/tags/ui path under the root that the provider is given.
    File tags = root.resolve("WEB-INF/tags/ui").toFile();
    tags.mkdirs();
    Files.write(new File(tags, "hello.tag").toPath(),
      "<%@ attribute name=\"who\" required=\"true\" %>\nHello ${who}".getBytes(StandardCharsets.UTF_8));
    Files.write(new File(tags, "notes.txt").toPath(), "x".getBytes(StandardCharsets.UTF_8));

    TagFileMetadataGrammarProvider p = new TagFileMetadataGrammarProvider(root.toFile());
    // The namespace is urn:jsptagdir: followed by the tag directory's path from the web root.
    Grammar g = p.getGrammarForNamespace("urn:jsptagdir:/WEB-INF/tags/ui");
    assertNotNull(g);
    // The attribute directive in hello.tag becomes attribute who of element hello, and the element
    // is named after the file without its .tag suffix.
    assertNotNull(g.getElementDefByName("hello").getAttributeDefByName("who"));
    // notes.txt is not a tag file, so it gives no element.
    assertNull(g.getElementDefByName("notes"));
    assertNull(p.getGrammarForNamespace("urn:jsptagdir:/WEB-INF/other"));
    // Only the one tag directory exists, so the provider holds exactly one grammar.
    assertEquals(1, p.getGrammars().size());
  }
}
