/*
 * Tests the two EL variable providers of JSF pages. The managed-bean provider reads the beans of
 * the project's faces config through the page's context. The var provider returns the var names of
 * every dataTable that encloses a DOM node. The first test fills the config inside a committed
 * transaction before it queries the provider; the second builds a detached DOM and passes no
 * context.
 */
package oracle.jdevimpl.webapp.faces.el;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.Context;
import oracle.ide.model.Project;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.el.ELType;
import oracle.jdeveloper.el.VariableProvider;
import oracle.jdeveloper.faces.model.FacesConfig;
import oracle.jdeveloper.model.JspSourceNode;
import oracle.jdevimpl.webapp.faces.config.FacesConfigNode;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** A JSF page's EL offers the managed beans of the project's faces-config.xml, and their scopes. */
class ManagedBeanVariableProviderTest
{
  @Test
  void managedBeansAreTheVariablesOfAJsfPage(@TempDir File dir) throws Exception
  {
    Project project = new Project(URLFactory.newFileURL(new File(dir, "web/web.jpr")));
    FacesConfig config = FacesConfigNode.findFacesConfig(project);
    // The beans are added inside a transaction that is committed before the provider reads the
    // config.
    config.startTransaction("beans");
    config.getManagedBeans().add(config.createManagedBean("user", "demo.User", "session"));
    // The scope none adds no scope variable, so only sessionScope joins the two bean names.
    config.getManagedBeans().add(config.createManagedBean("cart", "demo.Cart", "none"));
    config.commitTransaction();

    JspSourceNode page = new JspSourceNode();
    page.setURL(URLFactory.newFileURL(new File(dir, "web/public_html/page.jsp")));
    // The context carries both the page node and the project whose config the provider reads.
    Context context = new Context(page);
    context.setProject(project);

    VariableProvider provider = ManagedBeanVariableProvider.getVariableProvider();
    // The variables are objects, so their toString values are gathered into a set and compared
    // without regard to order.
    Set<String> names = new TreeSet<String>();
    for (Object variable : provider.getVariables(context, null, ELType.JSF))
      names.add(variable.toString());
    // the beans by name, and the scope of the one that has one
    assertEquals(Set.of("cart", "sessionScope", "user"), names);
    // not in other EL than JSF's
    assertTrue(provider.getVariables(context, null, ELType.JSP).isEmpty());
  }

  @Test
  void theVarsOfAllEnclosingTablesAreVariables() throws Exception
  {
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    Element outer = doc.createElement("dataTable");
    outer.setAttribute("var", "row");
    outer.setAttribute("value", "#{bean.rows}");
    Element inner = doc.createElement("dataTable");
    inner.setAttribute("var", "cell");
    inner.setAttribute("value", "#{row.cells}");
    Element text = doc.createElement("outputText");
    // appendChild returns the appended node, so the chain nests text in inner, inner in outer, and
    // makes outer the document element.
    doc.appendChild(outer).appendChild(inner).appendChild(text);

    VariableProvider provider = VarVariableProvider.getVariableProvider();
    // Both the nearest table's var and the outer one's are expected; the context is null, so the
    // result can come only from the node's ancestors.
    assertEquals(Set.of("cell", "row"), new TreeSet<Object>(provider.getVariables(null, text, ELType.JSF)));
  }
}
