package oracle.jdevimpl.webapp.jsp.libraries;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;

import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.model.JspSourceNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A taglib uri of a page: an absolute URI is kept, a path to a TLD is made relative to the web root. */
class TagLibraryNamespaceResolverFactoryTest
{
  @Test
  void tldPathsResolveAgainstTheWebRoot(@TempDir Path dir) throws Exception
  {
    Path page = Files.createDirectories(dir.resolve("public_html/pages")).resolve("page.jsp");
    Files.writeString(page, "<html/>");
    JspSourceNode node = new JspSourceNode();
    node.setURL(URLFactory.newFileURL(page.toString()));
    Project project = new Project(URLFactory.newFileURL(dir.resolve("p.jpr").toString()));
    TagLibraryNamespaceResolver resolver = TagLibraryNamespaceResolverFactory.getResolver(node.getXmlContext(project));
    assertEquals("/WEB-INF/a.tld", resolver.resolveAttrNamespace("uri", "../WEB-INF/a.tld"));
    assertEquals("http://example.org/a", resolver.resolveAttrNamespace("uri", "http://example.org/a"));
  }
}
