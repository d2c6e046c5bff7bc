package oracle.jdevimpl.webapp.jsp.grammar;

import java.util.Collection;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.ide.model.Project;

/**
 * The grammars of a project's own tag libraries and tag files (JspProjectGrammarRegistry builds
 * one a project from its local TLD and tag-file providers): namespaces are looked up there.
 */
public class JspProjectGrammarProvider implements GrammarProvider
{
  private final GrammarProvider _provider;
  private final Project _project;

  public JspProjectGrammarProvider(GrammarProvider provider, Project project)
  {
    _provider = provider;
    _project = project;
  }

  public Project getProject()
  {
    return _project;
  }

  /** The layered provider this one looks namespaces up in. */
  public GrammarProvider getBase()
  {
    return _provider;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    return _provider.getGrammarForNamespace(namespace);
  }

  public Collection getGrammars()
  {
    return _provider.getGrammars();
  }
}
