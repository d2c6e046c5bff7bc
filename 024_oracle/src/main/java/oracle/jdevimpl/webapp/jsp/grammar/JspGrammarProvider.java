/*
 * Each query rebuilds an ordered list of the non-null layers. getGrammarForNamespace returns the
 * first layer's match, so an earlier layer shadows a later one for the same namespace. getGrammars
 * instead concatenates all layers' grammars in layer order, duplicates included.
 */
package oracle.jdevimpl.webapp.jsp.grammar;

import java.util.ArrayList;
import java.util.Collection;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.ide.model.Project;

/**
 * The grammars of a JSP page, in three layers asked in turn: the page's HTML (template) grammars,
 * the JSP core grammars, then the tag libraries and tag files of the page's project.
 */
public class JspGrammarProvider implements GrammarProvider
{
  private final GrammarProvider _template;
  private final GrammarProvider _jspCore;
  private final Project _project;
  private final XMLSourceNode _node;

  public JspGrammarProvider(GrammarProvider templateGrammarProvider,
                            GrammarProvider jspCoreGrammarProvider, Project project,
                            XMLSourceNode node)
  {
    _template = templateGrammarProvider;
    _jspCore = jspCoreGrammarProvider;
    _project = project;
    _node = node;
  }

  /**
   * If both the template and core layers know namespace X, the template's grammar is returned.
   * Null means no layer has one.
   */
  public Grammar getGrammarForNamespace(String namespace)
  {
    for (GrammarProvider provider : _layers())
    {
      Grammar grammar = provider.getGrammarForNamespace(namespace);
      if (grammar != null)
        return grammar;
    }
    return null;
  }

  public Collection getGrammars()
  {
    Collection grammars = new ArrayList();
    for (GrammarProvider provider : _layers())
      grammars.addAll(provider.getGrammars());
    return grammars;
  }

  /**
   * Null providers are skipped. The project layer is fetched from JspProjectGrammarRegistry on
   * every call rather than held, so each query uses whatever provider the registry gives for this
   * project and node at that moment.
   */
  private Collection<GrammarProvider> _layers()
  {
    Collection<GrammarProvider> layers = new ArrayList<GrammarProvider>();
    if (_template != null)
      layers.add(_template);
    if (_jspCore != null)
      layers.add(_jspCore);
    if (_project != null)
      layers.add(JspProjectGrammarRegistry.getRegistry().getGrammarProvider(_project, _node));
    return layers;
  }
}
