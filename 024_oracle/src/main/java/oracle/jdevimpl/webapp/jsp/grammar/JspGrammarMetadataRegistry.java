package oracle.jdevimpl.webapp.jsp.grammar;

import java.io.IOException;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.SimpleXmlMetadataProvider;

/**
 * The JSP core grammars and metadata: the jsp: directive and action elements of a page
 * (jsp_page.xsd) and of a tag file (jsp_tagfile.xsd, which adds the tag-file directives and
 * actions and leaves out directive.page). The grammars are read once and shared by all contexts.
 */
public final class JspGrammarMetadataRegistry
{
  /** The JSP namespace of the jsp: elements. */
  public static final String JSP_NAMESPACE = "http://java.sun.com/JSP/Page";

  /** The metadata item naming the prefix a namespace is usually bound to. */
  public static final String PREFERRED_PREFIX = "preferredPrefix";

  private static final JspGrammarMetadataRegistry s_registry = new JspGrammarMetadataRegistry();

  private final GrammarProvider _pageGrammars = new CoreGrammarProvider("jsp_page.xsd");
  private final GrammarProvider _tagFileGrammars = new CoreGrammarProvider("jsp_tagfile.xsd");
  private final MetadataProvider _metadata = _createMetadata();

  private JspGrammarMetadataRegistry()
  {
  }

  public static JspGrammarMetadataRegistry getRegistry()
  {
    return s_registry;
  }

  /** The grammars of a JSP page's jsp: elements. */
  public GrammarProvider getJspGrammars(JDevXmlContext context)
  {
    return _pageGrammars;
  }

  /** The grammars of a tag file's jsp: elements. */
  public GrammarProvider getTagFileGrammars(JDevXmlContext context)
  {
    return _tagFileGrammars;
  }

  /** The metadata of a JSP page's jsp: elements. */
  public MetadataProvider getJspMetadata(JDevXmlContext context)
  {
    return _metadata;
  }

  /** The metadata of a tag file's jsp: elements (the same items as a page's). */
  public MetadataProvider getTagFileMetadata(JDevXmlContext context)
  {
    return _metadata;
  }

  private static MetadataProvider _createMetadata()
  {
    SimpleXmlMetadataProvider provider = new SimpleXmlMetadataProvider(null);
    provider.setNamespaceMetadataItem(JSP_NAMESPACE, PREFERRED_PREFIX, "jsp");
    return provider;
  }

  /** Gives the grammar read from one schema resource for the JSP namespace, else null. */
  private static final class CoreGrammarProvider implements GrammarProvider
  {
    private final String _schema;
    private Grammar _grammar;
    private boolean _read;

    CoreGrammarProvider(String schema)
    {
      _schema = schema;
    }

    public Grammar getGrammarForNamespace(String namespace)
    {
      return JSP_NAMESPACE.equals(namespace) ? _getGrammar() : null;
    }

    public Collection getGrammars()
    {
      Grammar g = _getGrammar();
      return g == null ? Collections.EMPTY_LIST : Collections.singletonList(g);
    }

    private synchronized Grammar _getGrammar()
    {
      if (!_read)
      {
        _read = true;
        try
        {
          _grammar = JspSchemaFactory.getInstance().getJspGrammar(JSP_NAMESPACE, _schema);
        }
        catch (IOException e)
        {
          _grammar = null;
        }
      }
      return _grammar;
    }
  }
}
