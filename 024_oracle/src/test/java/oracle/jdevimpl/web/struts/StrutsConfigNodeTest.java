/*
 * Starts the IDE through IdeTestStart, makes a project active and writes a struts-config.xml under
 * its public_html/WEB-INF, then asks NodeFactory for the node at that file. The node must be a
 * StrutsConfigNode whose children are ActionNodes in document order. An action edited in the
 * StrutsConfig model is handed back with save(StrutsConfig) and written with save(), after which
 * the file keeps the untouched type attribute and carries the StrutsConfigIO system id.
 */
package oracle.jdevimpl.web.struts;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Ide;
import oracle.ide.model.NodeFactory;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdeveloper.web.struts.model.Action;
import oracle.jdeveloper.web.struts.model.StrutsConfig;
import oracle.jdeveloper.web.struts.model.StrutsConfigIO;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdevimpl.jsp.tags.insight.JspInsightAddin;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A project's struts-config.xml from the IDE start: the JSP insight add-in's Struts menu listener
 * registers the recognizer, so the file opens as the Struts config node, which lists its actions
 * and writes an edited action back into the file.
 */
class StrutsConfigNodeTest
{
  @TempDir
  Path dir;

  @Test
  void strutsConfigOpensAsItsNodeListsActionsAndSavesAnEdit() throws Exception
  {
    AddinLoader loader = IdeTestStart.start();
    // Checked first, so that a node of the wrong type further down can be traced to a start
    // failure; the failure map is printed as the message.
    assertFalse(loader.getFailures().containsKey(JspInsightAddin.class.getName()),
                String.valueOf(loader.getFailures()));
    Project project = (Project) NodeFactory.findOrCreate(Project.class,
      URLFactory.newFileURL(dir.resolve("shop.jpr").toFile()));
    Ide.setActiveProject(project);
    Path file = Files.createDirectories(dir.resolve("public_html/WEB-INF")).resolve("struts-config.xml");
    Files.writeString(file,
      "<?xml version=\"1.0\"?>\n<struts-config><action-mappings>"
      + "<action path=\"/home\" forward=\"/home.jsp\"/>"
      + "<action path=\"/buy\" type=\"shop.BuyAction\"/>"
      + "</action-mappings></struts-config>\n");

    // The one-argument findOrCreate leaves the choice of node class to whatever recognizer matches
    // the URL.
    Object node = NodeFactory.findOrCreate(URLFactory.newFileURL(file.toFile()));
    assertTrue(node instanceof StrutsConfigNode, String.valueOf(node));
    StrutsConfigNode config = (StrutsConfigNode) node;

    List<String> labels = new ArrayList<String>();
    for (Iterator it = config.getChildren(); it.hasNext();)
      labels.add(((ActionNode) it.next()).getShortLabel());
    assertEquals(List.of("/home", "/buy"), labels);

    StrutsConfig strutsConfig = config.getStrutsConfig();
    // Index 1 is the second action, '/buy'; only its path changes.
    Action buy = strutsConfig.getActionMappings().getAction()[1];
    buy.setPath("/checkout");
    // save(strutsConfig) hands the edited model to the node and save() writes the node to its
    // file; the file is read only after both.
    config.save(strutsConfig);
    config.save();
    String saved = Files.readString(file);
    // type must survive the rewrite, and the saved text must contain SYSTEM_ID although the source
    // had no DOCTYPE.
    assertTrue(saved.contains("path=\"/checkout\"") && saved.contains("type=\"shop.BuyAction\"")
               && saved.contains(StrutsConfigIO.SYSTEM_ID), saved);
  }
}
