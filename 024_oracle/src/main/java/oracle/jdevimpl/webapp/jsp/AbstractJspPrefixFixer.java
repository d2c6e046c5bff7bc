package oracle.jdevimpl.webapp.jsp;

import java.util.HashMap;
import java.util.HashSet;

import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.ide.model.Project;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.utils.JSPTagUtils;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolver;
import oracle.jdevimpl.webapp.jsp.libraries.TagLibraryNamespaceResolverFactory;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * A strategy for adding namespaces to DOM trees to reflect the template
 * directive or taglib directive.
 *
 * The input is a DOM tree that uses namespaces, and the effect of the
 * method is first to gather existing prefix/namespace data, and
 * then to add any new namespaces that are needed.
 */
abstract class AbstractJspPrefixFixer
  implements JspPrefixFixer
{
  /**
   * Fix the prefixes of the given subtree against the prefix/namespace
   * bindings already present in its owner document.
   */
  public final void fixJspPagePrefixes( final Node jspDestinationDocument,
                               final Node nodeSubtree,
                               final DefaultPrefixLookup defaultPrefixLookup )
  {
    // A null lookup falls back to the model's default prefix lookup.
    final DefaultPrefixLookup defaultPrefixLookupToUse =
       defaultPrefixLookup != null ?
         defaultPrefixLookup :
         m_JspXmlModel.getDefaultPrefixLookup();

    // Existing bindings are read from the subtree's owner document, starting at its root element.
    final Document document = nodeSubtree.getOwnerDocument();

    // Maps from a URI namespace to prefix mapping found in JSP file.
    // Used to keep the mapping stable across a drag/transform/drop operation.
    final HashMap namespaceToPrefixMap = new HashMap();

    // HashSet of prefixes found in JSP page directive, or taglib JSP directives;
    // initially set from current JSP page, then augmented as namespaces
    // added.
    final HashSet usedPrefixSet = new HashSet();

    // Gather prefix/namespace mappings from current page so that
    // the fixup will be stable.
    gatherPrefixData( document.getDocumentElement(),
                      namespaceToPrefixMap,
                      usedPrefixSet );

    // The maps are filled before the walk, so existing prefixes are reused and bindings added for
    // one node are seen by later nodes.
    fixJspPagePrefixesImpl( nodeSubtree,
                            document,
                            defaultPrefixLookupToUse,
                            namespaceToPrefixMap,
                            usedPrefixSet );

  }

  /**
   * Add a namespace binding for the given namespace, picking a prefix
   * that is not yet in use.
   *
   * @return the prefix used for the given namespace, or null if the
   * namespace is not a tag library.
   */
  public final String addNamespace( final String namespace,
                              final Document document, /* where namespace will be added */
                              final DefaultPrefixLookup defaultPrefixLookup,
                              final HashMap namespaceToPrefixMap,
                              final HashSet usedPrefixSet )
  {
    final DefaultPrefixLookup defaultPrefixLookupToUse =
       defaultPrefixLookup != null ?
         defaultPrefixLookup :
         getJspXmlModel().getDefaultPrefixLookup();

    // The model's context must be a JDevXmlContext or this cast fails.
    final JDevXmlContext context =  (JDevXmlContext)getJspXmlModel().getContext();
    final Project project = context.getProject();
    final JspLibrary jspLibrary = TldUtils.findLibraryFromURI( namespace, project);

    // (1) If namespace is not a tag library, return null.
    if (jspLibrary == null)
    {
       return null;
    }

    // (2) Is the namespace a tag file?
    final boolean isTagFile = namespace.startsWith("urn:jsptagdir:");
    // For example, "urn:jsptagdir:/WEB-INF/tags" gives the directory "/WEB-INF/tags" once its
    // 14-character prefix is removed.
    final String tagDirectory = isTagFile ?
       namespace.substring( "urn:jsptagdir:".length(),
                            namespace.length() ) : null;

    // (3) Start from the default prefix for the namespace.
    String prefix = defaultPrefixLookupToUse.getDefaultPrefix( namespace );

    // (4) Should we pick a new prefic?
    if (usedPrefixSet.contains(prefix))
    {
      // Numbering starts at 2: if "c" is taken, "c2", then "c3" and so on are tried until one is
      // free. The set is finite, so the loop ends.
      for ( int index = 2; true; index++ )
      {
        // Pick another prefix.
        String newPrefix = prefix + Integer.toString(index);
        if (!usedPrefixSet.contains(newPrefix))
        {
          prefix = newPrefix;
          break;
        }
      }
    }

    // (6) Add namespace binding.
    addNamespaceImpl( namespace, document, defaultPrefixLookupToUse, prefix, isTagFile, tagDirectory);

    // For a tag library that is not a tag file, make sure that the
    // library is registered with the current project.
    if ( !isTagFile )
    {
      // Only real tag libraries are registered with the project; tag directories are not.
      JSPTagUtils.updateProjectWithTagLibrary(jspLibrary, project);
    }

    // Recording the prefix lets later nodes in this namespace reuse it without adding a second
    // binding.
    namespaceToPrefixMap.put( namespace, prefix );
    usedPrefixSet.add(prefix);

    return prefix;
  }

  /**
   * Implementation hook.  Gathers the namespace to prefix bindings and the
   * used prefixes declared by the page.
   */
  public abstract void gatherPrefixData( final Element pageElement,
                                         final HashMap namespaceToPrefixMap,
                                         final HashSet usedPrefixSet );

  /**
   * Implementation hook.  Adds the namespace binding to the document; if the
   * namespace is a tag file, the tag directory argument is filled in.
   */
  protected abstract void addNamespaceImpl( final String namespace,
                                            final Document nodeDocument,
                                            final DefaultPrefixLookup defaultPrefixLookup,
                                            final String prefix,
                                            final boolean isTagDirectory,
                                            final String tagDirectory );

  protected AbstractJspPrefixFixer( final JspXmlModel jspXmlModel )
  {
    m_JspXmlModel = jspXmlModel;
  }

  /**
   * Get the JspXmlModel related to this JspPrefixFixer.
   */
  protected final JspXmlModel getJspXmlModel()
  {
    return m_JspXmlModel;
  }

  /**
   * Created on first call and reused afterwards.
   */
  protected final TagLibraryNamespaceResolver getTagLibraryNamespaceResolver()
  {
    if (m_TagLibraryNamespaceResolver == null)
    {
      m_TagLibraryNamespaceResolver =
         TagLibraryNamespaceResolverFactory.getResolver((JDevXmlContext)m_JspXmlModel.getContext());
    }
    return m_TagLibraryNamespaceResolver;
  }

  /**
   * Implementation of fixJspPagePrefixes.  Fixes element and attribute
   * nodes and recurses through their children.
   */
  private void fixJspPagePrefixesImpl( final Node node,
                               final Document nodeDocument,
                               final DefaultPrefixLookup defaultPrefixLookup,
                               final HashMap namespaceToPrefixMap,
                               final HashSet usedPrefixSet )
  {
    final short nodeType = node.getNodeType();
    // Only element and attribute nodes are fixed; any other node and its descendants are left as
    // they are.
    if ( nodeType != Node.ELEMENT_NODE &&
         nodeType != Node.ATTRIBUTE_NODE )
    {
      return;
    }

    fixJspPagePrefixesWorker(node, nodeDocument, defaultPrefixLookup,
                             namespaceToPrefixMap, usedPrefixSet);

    // Recurse through children.
    for ( Node child = node.getFirstChild();
          child != null;
          child = child.getNextSibling()  )
    {
      fixJspPagePrefixesImpl( child,
                              nodeDocument,
                              defaultPrefixLookup,
                              namespaceToPrefixMap,
                              usedPrefixSet );
    }
  }

  /**
   * "Fix" a given node so that its prefix matches the prefix bound to its
   * namespace, adding the namespace binding if needed.
   */
  private void fixJspPagePrefixesWorker( final Node node,
                               final Document nodeDocument,
                               final DefaultPrefixLookup defaultPrefixLookup,
                               final HashMap namespaceToPrefixMap,
                               final HashSet usedPrefixSet )
  {
    final String keyNamespace = node.getNamespaceURI();

    // The value found is the prefix already bound to the node's namespace URI.
    String namespace =
      (String)namespaceToPrefixMap.get( keyNamespace );

    // A null result from addNamespace is not cached, so each later node in that namespace calls it
    // again, and those nodes keep their prefix.
    if ( namespace == null )
    {
      namespace = addNamespace( keyNamespace,
                                nodeDocument,
                                defaultPrefixLookup,
                                namespaceToPrefixMap,
                                usedPrefixSet );
    }

    // If the prefix of the element is different than the prefix
    // already present, used the prefix in the JSP file.
    if (namespace != null)
    {
      final String prefix = node.getPrefix();
      // The prefix is set only when it differs, so nodes that already match are not touched.
      if ( !ModelUtil.areEqual(prefix, namespace) )
        node.setPrefix(namespace);
    }
  }

  private final JspXmlModel m_JspXmlModel;

  /** Lazily initialized. */
  private TagLibraryNamespaceResolver m_TagLibraryNamespaceResolver;
}
