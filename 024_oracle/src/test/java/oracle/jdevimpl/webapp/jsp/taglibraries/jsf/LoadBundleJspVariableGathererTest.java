/*
 * Builds a project whose source path holds shop/messages.properties, then a detached f:loadBundle
 * element that names that bundle by its dotted basename. It checks that
 * LoadBundleJspVariableGatherer turns the var into exactly one unscoped variable, one child per
 * key in the file. The Context carries the project, and that project is where the bundle's source
 * root is configured. Removing the var attribute from the same element leaves the result empty.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import static org.junit.jupiter.api.Assertions.*;

import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Context;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLPath;
import oracle.jdeveloper.model.PathsConfiguration;
import oracle.jdeveloper.webapp.metadata.types.DefaultJspVariable;
import oracle.jdeveloper.webapp.metadata.types.JspVariable;
import oracle.jdevimpl.IdeTestStart;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A faces loadBundle tag declares its var as a page variable whose children are the keys of the
 * bundle found in the project's sources; a tag without a var declares nothing.
 */
class LoadBundleJspVariableGathererTest
{
  @TempDir
  Path dir;

  @Test
  void bundleKeysBecomeTheVariablesChildren() throws Exception
  {
    IdeTestStart.start();
    // The basename shop.messages has to resolve to src/shop/messages.properties, so the file goes
    // in a package directory below the source root.
    Path src = Files.createDirectories(dir.resolve("src/shop"));
    Files.writeString(src.resolve("messages.properties"), "greeting=Hello\nfarewell=Bye\n");
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    // The source root is src, not src/shop, so the dotted basename is resolved relative to it.
    PathsConfiguration.getInstance(project).setProjectSourcePath(
      new URLPath(new URL[] { URLFactory.newDirURL(dir.resolve("src").toFile()) }));

    Document page = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element tag = page.createElementNS("http://java.sun.com/jsf/core", "f:loadBundle");
    tag.setAttributeNS(null, "basename", "shop.messages");
    tag.setAttributeNS(null, "var", "msg");
    page.appendChild(tag);

    LoadBundleJspVariableGatherer gatherer = new LoadBundleJspVariableGatherer();
    // The variable is gathered as unscoped, the opposite of a dataTable's var. The context holds
    // the project and no node.
    List variables = gatherer.gatherUnscopedVariables(new Context(null, project), tag);
    assertEquals(1, variables.size());
    DefaultJspVariable msg = (DefaultJspVariable) variables.get(0);
    assertEquals("msg", msg.getProperty().getShortLabel());
    // The keys are compared as a set, because the test does not fix the order of the children.
    Set<String> keys = new HashSet<String>();
    for (Object child : msg.getChildrenVariables())
      keys.add(((JspVariable) child).getProperty().getShortLabel());
    assertEquals(Set.of("greeting", "farewell"), keys);

    // The context and basename are the same as before; only the var is missing.
    tag.removeAttributeNS(null, "var");
    assertTrue(gatherer.gatherUnscopedVariables(new Context(null, project), tag).isEmpty());
  }
}
