package oracle.jdevimpl.webapp.model.content;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.jdevimpl.webapp.util.NamespaceConstants;

/**
 * Knows the namespaces of web-page content: which are HTML (the default, null namespace HTML is
 * registered under, and XHTML's), which are the JSP core syntax (the JSP page, tag and document
 * namespaces), and the number each namespace was registered under.
 */
public class NamespaceManager
{
  private static final String XHTML_NAMESPACE = "http://www.w3.org/1999/xhtml"; //$NON-NLS-1$

  private static final Collection JSP_CORE_NAMESPACES = Collections.unmodifiableList(Arrays.asList(new String[] {
    NamespaceConstants.NAMESPACE_JSP1_0_URI,
    NamespaceConstants.NAMESPACE_JSP2_0_PAGE_URI,
    NamespaceConstants.NAMESPACE_JSP2_0_TAG_URI,
    NamespaceConstants.NAMESPACE_JSP2_0_DOCUMENT_URI
  }));

  private static NamespaceManager _instance;

  /**
   * Registered namespaces; a namespace's id is its index here.
   */
  private final List _mNamespaces = new ArrayList();

  /**
   * Public ids of the document types known to be HTML.
   */
  private final Set _mHtmlPublicIDs = new HashSet();

  private NamespaceManager()
  {
    registerNamespace(NamespaceConstants.DEFAULT_HTML_NAMESPACE);
  }

  public static synchronized NamespaceManager getInstance()
  {
    if (_instance == null)
      _instance = new NamespaceManager();
    return _instance;
  }

  /**
   * Registers the namespace once; returns its id.
   */
  public synchronized int registerNamespace(String namespaceURI)
  {
    int id = _mNamespaces.indexOf(namespaceURI);
    if (id == -1)
    {
      _mNamespaces.add(namespaceURI);
      id = _mNamespaces.size() - 1;
    }
    return id;
  }

  /**
   * Records publicID as the public id of an HTML document type.
   */
  public synchronized void registerHtmlPublicID(String publicID)
  {
    _mHtmlPublicIDs.add(publicID);
  }

  /**
   * The id the namespace was registered under, or -1 when it never was.
   */
  public synchronized int getNamespaceId(String namespaceURI)
  {
    return _mNamespaces.indexOf(namespaceURI);
  }

  /**
   * The default namespace (null or empty) and the XHTML namespace are HTML.
   */
  public boolean isHtmlNamespace(String namespaceURI)
  {
    return namespaceURI == null || namespaceURI.length() == 0 || XHTML_NAMESPACE.equals(namespaceURI);
  }

  /**
   * As isHtmlNamespace(String), or when the provider's grammar of that namespace is an HTML grammar.
   */
  public boolean isHtmlNamespace(String namespaceURI, GrammarProvider grammarProvider)
  {
    if (isHtmlNamespace(namespaceURI))
      return true;
    return grammarProvider != null && isHtmlNamespace(grammarProvider.getGrammarForNamespace(namespaceURI));
  }

  /**
   * A grammar is an HTML grammar when its target namespace is an HTML namespace; no grammar is not.
   */
  public boolean isHtmlNamespace(Grammar grammar)
  {
    return grammar != null && isHtmlNamespace(grammar.getTargetNamespace());
  }

  public boolean isJspCoreSyntax(String namespaceURI)
  {
    return JSP_CORE_NAMESPACES.contains(namespaceURI);
  }

  /**
   * The namespaces of the JSP core syntax (page, tag file and XML document forms), without repeats.
   */
  public Collection getJspCoreSyntax()
  {
    return JSP_CORE_NAMESPACES;
  }

  /**
   * The namespace registered under id, or null when none was.
   */
  public synchronized String getNamespaceURI(int id)
  {
    return (id >= 0 && id < _mNamespaces.size()) ? (String)_mNamespaces.get(id) : null;
  }
}
