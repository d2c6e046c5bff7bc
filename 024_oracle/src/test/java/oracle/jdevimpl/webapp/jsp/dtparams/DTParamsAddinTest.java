/*
 * Starts the IDE's addins and finds the page properties tab that DTParamsPagePropertiesContributor
 * makes for a JSPX page. The test then follows the tab's request parameters all the way through.
 * Duplicate names fail validation, distinct pairs are committed into the page file, and an
 * embedded-server extension that overrides the target URL gives the pairs back as the run's query.
 * Run is a minimal EmbeddedServerAdmin that hands the page's context and node to each extension's
 * callback.
 */
package oracle.jdevimpl.webapp.jsp.dtparams;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Iterator;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.ide.AddinManager;
import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.ideimpl.AddinLoader;
import oracle.jdevimpl.IdeTestStart;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdeveloper.runner.EmbeddedServerAdmin;
import oracle.jdeveloper.runner.EmbeddedServerCallback;
import oracle.jdeveloper.runner.EmbeddedServerExtension;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesAddin;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContribution;
import oracle.jdevimpl.webapp.common.pageproperties.PagePropertiesContributor;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A JSP page's request parameters, set on its page properties tab, are the query it runs with. */
public class DTParamsAddinTest
{
  @Test
  public void requestParametersOfAPageAreTheQueryItRunsWith(@TempDir Path dir) throws Exception
  {
    // The returned loader is not used further; starting the IDE is what registers the page
    // properties addin looked up next.
    AddinLoader loader = IdeTestStart.start();
    PagePropertiesAddin pageProperties =
      (PagePropertiesAddin) AddinManager.getAddinManager().getAddin(PagePropertiesAddin.class);
    assertNotNull(pageProperties);

    Path file = dir.resolve("page.jspx");
    Files.write(file, "<jsp:root xmlns:jsp=\"http://java.sun.com/JSP/Page\" version=\"2.0\"><html><body/></html></jsp:root>"
                        .getBytes(StandardCharsets.UTF_8));
    final JspSourceNode page = new JspSourceNode();
    page.setURL(URLFactory.newFileURL(file.toFile()));
    Project project = new Project(URLFactory.newFileURL(dir.resolve("web.jpr").toFile()));
    // The context is made from the page's XML context and then given the page and project, so a
    // contribution created from it refers to this page and project.
    final Context context = JDevXmlContext.createContext(page.getXmlContext(project));
    context.setNode(page);
    context.setProject(project);

    PagePropertiesContribution tab = null;
    // Every listed contributor is checked, but only the DTParams one makes the tab; if several
    // such contributors were listed, the last one's tab would be kept.
    for (PagePropertiesContributor contributor : pageProperties.getPagePropertiesContributor())
      if (contributor instanceof DTParamsPagePropertiesContributor)
        tab = contributor.createContextContribution(context);
    assertNotNull(tab);
    assertEquals("Request Parameters", tab.getGuiTitle(true));
    DTParamsPanel panel = (DTParamsPanel) tab.getGui();
    // A page with no stored parameters starts with an empty list.
    assertTrue(panel.getParamValuePairs().isEmpty());

    // a param given twice is refused; distinct ones are written to the page
    panel.setParamValuePairs(Arrays.asList(new ParamValuePair("id", "7"), new ParamValuePair("id", "8")));
    // Two pairs named id count as duplicates even with different values; validate throws, carrying
    // this message.
    assertEquals("Parameter is already defined.", assertThrows(Exception.class, tab::validate).getMessage());
    panel.setParamValuePairs(Arrays.asList(new ParamValuePair("id", "7"), new ParamValuePair("mode", "edit")));
    tab.validate();
    tab.commitChanges();
    // The pairs are joined in the given order with '&', as a query string, and written into the
    // page file itself.
    assertTrue(new String(Files.readAllBytes(file), StandardCharsets.UTF_8).contains("id=7&mode=edit"));

    EmbeddedServerAdmin run = new Run(context, page);
    String query = null;
    // The loop stops at the first extension whose callback overrides the target URL; callbacks
    // that are null or do not override are passed over.
    for (Iterator i = EmbeddedServerAdmin.findExtensions(page).iterator(); i.hasNext() && query == null;)
    {
      EmbeddedServerCallback callback = ((EmbeddedServerExtension) i.next()).createEmbeddedServerCallback(run);
      if (callback != null && callback.isOverridingTargetURL())
        query = callback.getTargetURLQuery();
    }
    // The query the run would use is the same string that was committed to the page.
    assertEquals("id=7&mode=edit", query);
  }

  /** A run of the page, as the runner's admin gives it to the extensions. */
  private static final class Run extends EmbeddedServerAdmin
  {
    /**
     * Both fields are set once at construction and only read back through the getters the
     * extensions call.
     */
    private final Context context;
    private final Node node;

    Run(Context context, Node node)
    {
      super(new EmbeddedServerKey());
      this.context = context;
      this.node = node;
    }

    public Context getTargetContext()
    {
      return context;
    }

    public Node getTargetNode()
    {
      return node;
    }

    public PrintWriter getPrintWriter()
    {
      // Each call wraps standard output in a new writer, so anything the run prints goes to the
      // console.
      return new PrintWriter(System.out);
    }
  }
}
