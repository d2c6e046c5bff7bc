package oracle.jdevimpl.webapp.jsp.libraries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.grammar.schema.OracleSchemaFactory;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;
import oracle.jdevimpl.webapp.jsp.libraries.metadata.TldMetadataProvider;
import oracle.jdevimpl.webapp.util.ProjectClosingUtil;

/**
 * The grammars and metadata of the tag libraries added to one project (its
 * {@link LocalJspLibraryManager} libraries): for a namespace, the grammar of the project
 * library with that URI, else of the IDE's library with that URI (a page's taglib directive
 * names one without adding it to the project), read from its TLD; for a key, the metadata of
 * the library of the key's namespace. One provider per project; the libraries are looked up on each request, so
 * libraries added later are seen.
 * (Written from its callers: JspProjectGrammarRegistry, JspProjectMetadataRegistry,
 * WebAppMetadataMethods, TldUtils.)
 */
public class LocalLibraryMetadataGrammarProvider
  implements GrammarProvider
{
  private static final Map<Project, LocalLibraryMetadataGrammarProvider> PROVIDERS =
    new WeakHashMap<Project, LocalLibraryMetadataGrammarProvider>();

  public static synchronized LocalLibraryMetadataGrammarProvider getProvider(Project project)
  {
    LocalLibraryMetadataGrammarProvider provider = PROVIDERS.get(project);
    if (provider == null)
    {
      provider = new LocalLibraryMetadataGrammarProvider(project);
      PROVIDERS.put(project, provider);
      // The provider and its grammars hold the project, so the entry goes when the project closes.
      if (project != null)
      {
        ProjectClosingUtil.addObserver(new ProjectClosingUtil.Observer()
        {
          public void projectClosed(Project closed)
          {
            synchronized (LocalLibraryMetadataGrammarProvider.class)
            {
              PROVIDERS.remove(closed);
            }
          }
        }, project);
      }
    }
    return provider;
  }

  private LocalLibraryMetadataGrammarProvider(Project project)
  {
    _project = project;
  }

  public Project getProject()
  {
    return _project;
  }

  /** The schema factory the project's libraries' schemas are built with. */
  public synchronized OracleSchemaFactory getSchemaFactory()
  {
    if (_schemaFactory == null)
    {
      _schemaFactory = new OracleSchemaFactory();
    }
    return _schemaFactory;
  }

  /** The grammar and metadata of the project library with that URI, else the IDE's, or null. */
  public synchronized TldMetadataGrammar getLibraryGrammar(String namespace)
  {
    JspLibrary library = LocalJspLibraryManager.getManager(_project).getLibraryFromURI(namespace);
    if (library == null)
    {
      library = JspLibraryManager.getInstance().getLibraryFromURI(namespace);
    }
    if (library == null)
    {
      return null;
    }
    String id = library.getTldURL() + "|" + library.getURI();
    TldMetadataGrammar grammar = (TldMetadataGrammar) _byLibrary.get(id);
    if (grammar == null)
    {
      grammar = new TldMetadataGrammar(library, _project, new TldMetadataProvider(library, null));
      _byLibrary.put(id, grammar);
    }
    return grammar;
  }

  public Grammar getGrammarForNamespace(String namespace)
  {
    TldMetadataGrammar grammar = namespace == null ? null : getLibraryGrammar(namespace);
    return grammar == null ? null : grammar.getGrammar();
  }

  public Collection getGrammars()
  {
    List grammars = new ArrayList();
    for (Iterator it = LocalJspLibraryManager.getManager(_project).getAllLibraries().iterator(); it.hasNext();)
    {
      Grammar g = getGrammarForNamespace(((JspLibrary) it.next()).getURI());
      if (g != null)
      {
        grammars.add(g);
      }
    }
    return grammars;
  }

  /** The metadata of the project libraries' tags, by the namespace of the key. */
  public MetadataProvider getMetadataProvider()
  {
    return _metadata;
  }

  private final MetadataProvider _metadata = new MetadataProvider()
  {
    private MetadataProvider forKey(Object key)
    {
      if (!(key instanceof XmlKey))
      {
        return null;
      }
      String ns = ((XmlKey) key).getTargetNamespace();
      return ns == null ? null : getLibraryGrammar(ns);
    }

    public Map getMetadata(Object key)
    {
      MetadataProvider p = forKey(key);
      return p == null ? null : p.getMetadata(key);
    }

    public Object getMetadataItem(Object key, Object itemKey)
    {
      MetadataProvider p = forKey(key);
      return p == null ? null : p.getMetadataItem(key, itemKey);
    }

    public Object getFunction(String namespace, String functionName)
    {
      MetadataProvider p = namespace == null ? null : getLibraryGrammar(namespace);
      return p == null ? null : p.getFunction(namespace, functionName);
    }

    public Collection getPseudoXmlKeys(Object baseKey)
    {
      MetadataProvider p = forKey(baseKey);
      return p == null ? Collections.EMPTY_LIST : p.getPseudoXmlKeys(baseKey);
    }
  };

  private final Project _project;
  private final Map _byLibrary = new HashMap();
  private OracleSchemaFactory _schemaFactory;
}
