package oracle.jdevimpl.webapp.html;

import java.io.IOException;
import java.io.Reader;
import java.net.URL;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.bali.xml.model.XmlModelEvent;
import oracle.bali.xml.model.event.XmlModelAdapter;
import oracle.ide.model.Project;
import oracle.jdeveloper.xml.dtd.DtdRegistry;
import oracle.jdevimpl.webapp.common.WebAppXmlContext;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.html.grammar.AugmentedHtmlGrammarFactory;
import oracle.jdevimpl.webapp.metadata.MultiplexMetadataProvider;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * DO NOT REFERENCE THIS CLASS DIRECTLY.
 * <br> reference oracle.bali.xml.model.XmlContext instead.
 */
public class HtmlXmlContext
    extends WebAppXmlContext {

    /**
    * @param xmlNode    xml node that will be managed by this xml context
    * @param project via which different entites can be obtained
    */
    public HtmlXmlContext(XMLSourceNode xmlNode, Project project) {
        super(xmlNode, project);
    }

    /**
     * The URL is made relative using a JDev context created from this context.
     */
    public String getRelativePathForURL(URL absoluteURL) {
        return HtmlUtils.getRelativeString(JDevXmlContext.createContext(this),
                                           absoluteURL);
    }


    /**
     * The grammar is computed once from the current document, and then the listener is added so
     * later DOM replacements recompute it.
     */
    protected void modelAttachmentComplete() {
        super.modelAttachmentComplete();

        // Register a model change listener so we can detect changes
        // to the document doctype.
        m_DocTypeGrammarUpdater = new DocTypeGrammarUpdater();

        XmlModel model = getModel();

        // The read lock is held while the document is read and is released even if documentChanged
        // throws.
        model.acquireReadLock();
        try {
            documentChanged(model.getDocument());
        } finally {
            model.releaseReadLock();
        }

        model.addModelListener(m_DocTypeGrammarUpdater);
    }


    /**
     * Removes the listener added in modelAttachmentComplete.
     */
    protected void disposeImpl() {
        super.disposeImpl();

        // Unregister from changes to the DOCTYPE in the document
        getModel().removeModelListener(m_DocTypeGrammarUpdater);
    }

    /**
        Allows for an external party, or HTML-native DocumentProviderFactory,
        to set the doctype based on the user's intentions. This gives the
        user the ability to ignore the wishes of the system and explicitly
        set the doctype using the IDE.

        @param reader the reader containing the DTD
        @param systemId the system id of the doctype
        @param root the name of the root element
        @param xmlDtdFormat use XML DTD metadata (i.e. ownerDocument=xml)
     */
    public void setDoctype(Reader reader, String systemId, String root, boolean xmlDtdFormat) {
        DocTypeState newDocTypeState = new DocTypeState();
        newDocTypeState.systemId = systemId;
        newDocTypeState.root = root;
        synchronized (this) {
          m_DocTypeState = newDocTypeState;
          m_DocTypeState.namespace = m_PrevHtmlNamespace;
        }
    }


    /**
        Allows for an external party, or HTML-native DocumentProviderFactory,
        to set the doctype based on the user's intentions. This gives the
        user the ability to ignore the wishes of the system and explicitly
        set the doctype using the IDE.
        <br>
        We take into account the public id and the system id given in the
        doctype declaration.

        @param publicId the public id of the doctype
        @param systemId the system id of the doctype
        @param root the name of the root element
        @param xmlDtdFormat use XML DTD metadata
     */
    public void setDoctype(String publicId, String systemId, String root, boolean xmlDtdFormat) {
        // The state is only stored here, and it takes effect on the next documentChanged. Its
        // namespace is the one left by the previous grammar update.
        DocTypeState newDocTypeState = new DocTypeState();
        newDocTypeState.publicId = publicId;
        newDocTypeState.systemId = systemId;
        newDocTypeState.root = root;
        synchronized (this) {
          m_DocTypeState = newDocTypeState;
          m_DocTypeState.namespace = m_PrevHtmlNamespace;
        }
    }
    
    /**
     * deal with current document
     */    
    private void documentChanged(Document document) {
      // Nothing happens until setHtmlGrammarProviderLayer has been called. A null document also
      // leaves the current grammar unchanged.
      if (_htmlGrammarProvider == null)
        return;

      if (document == null) {
        return;
      }

      // Stays null when no doctype is pending or the lookup fails, and null is then passed to the
      // provider.
      Grammar newHtmlGrammar = null;   // may be HTML or XHTML


      // Guards m_DocTypeState and m_PrevHtmlNamespace, which setDoctype writes from other callers.
      synchronized (this) {

        String newHtmlNS = getDefaultHtmlNamespace();

        if (m_DocTypeState != null) {

          // The behavior of grammar precedence is as follows:
          // - inline DTD wins over everything else
          // - otherwise the DTD is looked up by system id

          // Case 1: inline DTD subset
          if (m_DocTypeState.inlineGrammar != null) {
            newHtmlGrammar = m_DocTypeState.inlineGrammar;
          }
          // Case 2: DTD lookup
          else {
            // The namespace is recomputed only on the lookup path. An inline grammar keeps the
            // default namespace.
            newHtmlNS = getHtmlNamespace(m_DocTypeState.root, document);
            try {
                Grammar dtdDef = DtdRegistry.getGrammarDefinition(
                    newHtmlNS, m_DocTypeState.root, m_DocTypeState.systemId);
    
                if (dtdDef != null) {
                  HtmlSourceNode sourceNode = getHtmlSourceNode();
                  boolean allowOtherNS = sourceNode.allowOtherNamespaceInContent();
                  boolean allowEL = sourceNode.allowElAttributeValues();
                  // The DTD grammar is wrapped only if the node allows foreign namespaces or EL
                  // attribute values.
                  boolean augment = allowOtherNS || allowEL;
    
                  if (augment) {
                    dtdDef = AugmentedHtmlGrammarFactory.getAugmentedGrammar(dtdDef,
                                                                             allowOtherNS,
                                                                             allowEL);
                  }
                  newHtmlGrammar = dtdDef;
                }
            } catch (IOException ioExc) {
                // A DTD that cannot be read is logged at INFO, and the grammar stays null.
                Logger.global.logp(Level.INFO, "HtmlContext", "setDoctype",
                                   "Can not load DTD for DOCTYPE " + m_DocTypeState.systemId +
                                   " found in " + getIdeDocument().getURL() + ".\n" +
                                   ioExc.getMessage());
            }
          }
        }
        // Pending doctype state is consumed once, found or not. A later document change without a
        // new setDoctype call yields a null grammar.
        m_DocTypeState = null;
        m_PrevHtmlNamespace = newHtmlNS;
      }

      // The provider is called outside the lock.
      _htmlGrammarProvider.setHtmlGrammar(newHtmlGrammar);
    }


    void setHtmlGrammarProviderLayer(HtmlSourceNode.SimpleHtmlGrammarProvider htmlGrammarProvider) {
      _htmlGrammarProvider = htmlGrammarProvider;
    }

    void setHtmlMetadataProviderLayer(MultiplexMetadataProvider htmlMetadataProvider) {
      _htmlMetadataProvider = htmlMetadataProvider;
    }

    /**
    * @return default html namespace of the source node
    */
    private String getDefaultHtmlNamespace() {
      HtmlSourceNode htmlSourceNode = getHtmlSourceNode();
      String htmlNS = htmlSourceNode.getDefaultContentNamespace();

      return htmlNS;
    }

    /**
     * Uses the document element's namespace if its local name matches. Otherwise it searches
     * nested elements, and otherwise it returns the source node default.
     */
    private String getHtmlNamespace(String rootElementName, Document doc) {
      String htmlNS = getDefaultHtmlNamespace();

      if (doc != null) {
        Element root = doc.getDocumentElement();

        if (root != null) {
          if (root.getNodeType() == Node.ELEMENT_NODE &&
                rootElementName.equals(root.getLocalName())) {
            // May be null when the root has no namespace, per the DOM API.
            return root.getNamespaceURI();
          }

          // search nested elements; otherwise fall back to the default
          String ns = getElementsNS(root, rootElementName, 2);
          if (!_NS_NOT_FOUND.equals(ns)) {
            return ns;
          }
        }
      }
      return htmlNS;
    }


    //----------------------------------------------------------------------
    // local classes
    //----------------------------------------------------------------------


    /**
        Captures the state of a doctype query, whether a query was done or not.
     */
    private static class DocTypeState {
      /**
       * System id
       */
      public String systemId;
      /**
       * Public id
       */
      public String publicId;
      /**
       * Defines the root element declared in the doctype
       */
      public String root;
      /**
       * namespace for this document at the time of setDoctype
       */
      public String namespace;
      /**
       * inline DTD subset
       */
      public Grammar inlineGrammar;
    }

    /**
     * Acts only when the model reports that the DOM document changed.
     */
    private class DocTypeGrammarUpdater
        extends XmlModelAdapter {

      public void modelChanged(XmlModelEvent event) {
        if (event.isDomDocumentChanged()) {
          documentChanged(event.getModel().getDocument());
        }
      }
    }

    //----------------------------------------------------------------------
    // static
    //----------------------------------------------------------------------

    private static String _NS_NOT_FOUND = "some-bogus-string";

    /**
     * levels is decremented before it is tested. A non-element node is searched regardless of the
     * remaining levels.
     */
    private static String getElementsNS(Node root, String elName, int levels) {
      // do depth-first if levels remain
      if (--levels > 0 || root.getNodeType() != Node.ELEMENT_NODE) {
        NodeList children = root.getChildNodes();
        int childCount = children == null ? 0 : children.getLength();

        for (int i = 0; i < childCount; i++) {
          Node child = children.item(i);

          if (child.getNodeType() == Node.ELEMENT_NODE) {
            if (elName.equals(child.getLocalName())) {
              return child.getNamespaceURI();
            }
          }
        }
        for (int i = 0; i < childCount; i++) {
          Node child = children.item(i);
          String ns = getElementsNS(child, elName, levels);
          if (!_NS_NOT_FOUND.equals(ns)) {
            return ns;
          }
        }
      }

      // A sentinel distinct from null, since a matching element may itself have a null namespace.
      return _NS_NOT_FOUND;
    }

    /**
     * Returns null when the IDE document is not an HtmlSourceNode.
     */
    private HtmlSourceNode getHtmlSourceNode() {
      if (getIdeDocument()instanceof HtmlSourceNode) {
        return (HtmlSourceNode)getIdeDocument();
      }
      return null;
    }
   
    private HtmlSourceNode.SimpleHtmlGrammarProvider _htmlGrammarProvider;
    private MultiplexMetadataProvider _htmlMetadataProvider;
    private DocTypeGrammarUpdater m_DocTypeGrammarUpdater;
    /**
     * Set by setDoctype, then consumed and cleared by documentChanged. Accessed under this
     * object's lock.
     */
    private DocTypeState m_DocTypeState;
    /*
     * The namespace used by the previously loaded doctype
     */
    private String m_PrevHtmlNamespace;
}
