/*
 * Sets URLs on a JnlpSourceNode against a project whose HTML root is not set, so the project's
 * default under p/ is the folder paths are measured from; the package is the folder path below it,
 * turned into a Java name.
 */
package oracle.jdevimpl.web.webstart;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import oracle.ide.model.ElementAttributes;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JNLP file's package comes from its folder under the project's HTML root. */
class JnlpSourceNodeTest
{
  @Test
  void packageIsTheFolderUnderTheHtmlRootAsAJavaName(@TempDir File dir)
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "p/p.jpr")));
    JnlpSourceNode node = new JnlpSourceNode();
    node.setURL(URLFactory.newFileURL(new File(dir, "p/public_html/App/1st-Web/main.jnlp")));
    // App/1st-Web gives app._1st_web: lower-cased, a leading digit prefixed with an underscore,
    // the hyphen turned into an underscore, folders joined by dots.
    assertEquals("app._1st_web", node.getPackage(project));
    assertEquals("main.jnlp", node.getSourceFile());
    assertTrue(node.getAttributes().isSet(ElementAttributes.BUILDABLE));

    node.setURL(URLFactory.newFileURL(new File(dir, "p/public_html/main.jnlp")));
    // A file directly in the HTML root and a file outside it both give an empty package.
    assertEquals("", node.getPackage(project));
    node.setURL(URLFactory.newFileURL(new File(dir, "elsewhere/main.jnlp")));
    assertEquals("", node.getPackage(project));
  }
}
