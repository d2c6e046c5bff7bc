/*
 * Extends the HTML model for JSP pages in four ways. It uses the JSP whitespace handler. It wraps
 * the metadata evaluator so that failed lookups retry with a global f:facet key and then a
 * master-element key. It caches a prefix lookup that prefers tag-library prefixes, then names
 * derived from tag directories, then the inherited lookup. After a node is initialized, it appends
 * any preferred JSF facets that a Faces component does not already have as children.
 */
package oracle.jdevimpl.webapp.jsp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.LayeredMetadataEvaluator;
import oracle.bali.xml.metadata.MetadataEvaluator;
import oracle.bali.xml.metadata.MetadataProvider;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.util.DefaultPrefixLookup;
import oracle.ide.model.Project;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.html.HtmlXmlModel;
import oracle.jdevimpl.webapp.jsp.libraries.TldUtils;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacetUtils;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The model that implements the JSP View of the XML document.
 */

public class JspXmlModel extends HtmlXmlModel {

    public JspXmlModel(MetadataProvider metadata) {
        super(metadata);
    }

    public WhitespaceHandler getWhitespaceHandler() {
        return JspWhitespaceHandler.getJspWhitespaceHandler();
    }

    protected WebAppMetadataResolver createWebAppMetadataResolver(MetadataEvaluator base) {
        // Wrapping the base evaluator before handing it to the resolver means every metadata
        // lookup made through the resolver gets the facet and master-key fallbacks defined below.
        JspMetadataEvaluator jspBase = new JspMetadataEvaluator(base);
        return new JspMetadataResolver(jspBase, this);
    }

    public DefaultPrefixLookup getDefaultPrefixLookup() {
        // Built on first use and then reused. The inherited lookup is captured here as the last
        // fallback, so it is only consulted when the JSP-specific rules find nothing.
        if (prefixLookup == null) {
            prefixLookup = new JspDefaultPrefixLookup(super.getDefaultPrefixLookup());
        }
        return prefixLookup;
    }

    private Project getProject() {
        return ((JDevXmlContext)getContext()).getProject();
    }

    public void fixPrefixes(Node operationNode,
                            Node root,
                            DefaultPrefixLookup lookup) {
        // getJspPrefixFixer builds a new fixer from the current document on each call, so prefix
        // fixing always sees the document as it is now.
        getJspPrefixFixer().fixJspPagePrefixes(operationNode, root, lookup);
    }

    /**
     * Creates a JspPrefixFixer for the current document using the
     * JspPrefixFixerFactory, and returns it.
     * @return JspPrefixFixer
     */
    public JspPrefixFixer getJspPrefixFixer() {
        return JspPrefixFixerFactory.createJspPrefixFixer(getDocument(),
                                                          this);
    }

    protected boolean initializeNewNodeHook(Node modelNode, XmlKey key, boolean userAction) {
        // The superclass initializes the node first, so facets are appended to an already
        // initialized node; its return value is passed through unchanged.
        boolean rtn = super.initializeNewNodeHook(modelNode, key, userAction);
        _addPreferredFacets(modelNode, key);
        return rtn;
    }

    private void _addPreferredFacets(Node modelNode, XmlKey key) {
        // The cast relies on the resolver being the one created by createWebAppMetadataResolver,
        // which is a WebAppMetadataResolver.
        WebAppMetadataResolver resolver = (WebAppMetadataResolver)getXmlMetadataResolver();
        if (resolver.isFacesUIComponent(modelNode)) {
            // Any exception from here on is swallowed, leaving the node with whatever facets were
            // appended before it was thrown.
            try {
                Document doc = getDocument();
                List facets = resolver.getPreferredFacets(modelNode, key);
                if (!facets.isEmpty()) {
                    // check for already existing facets, and only add missing
                    // ones.
                    List fn = _collectExistingFacetNames(modelNode);
                    for (Iterator it = facets.iterator(); it.hasNext(); ) {
                        String fname = (String)it.next();
                        // Names already present as child facets are skipped, so calling this again
                        // on the same node adds no duplicates.
                        if (!fn.contains(fname)) {
                            // Each missing facet becomes an element in the JSF core namespace with
                            // a plain name attribute, appended after the existing children.
                            Element f = doc.createElementNS("http://java.sun.com/jsf/core", "facet");
                            f.setAttributeNS(null, "name", fname);
                            modelNode.appendChild(f);
                        }
                    }
                }
            }
            catch (Exception e) {
            }
        }
    }

    /**
     * Only direct children are examined, not deeper descendants. A node with no children gets the
     * shared empty list, on which only contains is called.
     */
    private List _collectExistingFacetNames(Node modelNode) {
        Node ch = modelNode.getFirstChild();
        if (ch != null) {
            List l = new ArrayList();
            while (ch != null) {
                if (FacetUtils.isFacetNode(ch)) {
                    // Under DOM rules an absent name attribute reads as an empty string, so
                    // unnamed facets contribute an empty name to the list.
                    String av = ((Element)ch).getAttributeNS(null, "name");
                    if (av != null) {
                        l.add(av);
                    }
                }
                ch = ch.getNextSibling();
            }
            return l;
        }
        return Collections.EMPTY_LIST;
    }

    private DefaultPrefixLookup prefixLookup;

    private class JspDefaultPrefixLookup implements DefaultPrefixLookup {
        private DefaultPrefixLookup baseLookup =
            null;

        public JspDefaultPrefixLookup(DefaultPrefixLookup baseLookup) {
            this.baseLookup = baseLookup;
        }

        /**
         * Prefixes are tried in order: the prefix of a tag library registered for the URI in the
         * project, then a name built from a tag-file directory URI, then the base lookup.
         */
        public String getDefaultPrefix(String namespace) {
            String prefix = null;
            JspLibrary library =
                TldUtils.findLibraryFromURI(namespace,JspXmlModel.this.getProject());
            if (library != null) {
                prefix = library.getPrefix();
            }
            // Check for tag files directory
            if (prefix == null && namespace.startsWith("urn:jsptagdir:/WEB-INF/tags/")) {
                // For example, "urn:jsptagdir:/WEB-INF/tags/util/" gives "tags/util/", then
                // "tags-util-", and the trailing dash removal below yields "tags-util".
                prefix = namespace.substring(("urn:jsptagdir:/WEB-INF/").length()).replace('/', '-');
                if (prefix.endsWith("-")) {
                    // convert "urn:jsptagdir:/WEB-INF/tags/" -> "tags-" -> "tags"
                    prefix = prefix.substring(0, prefix.length()-1);
                }
            }
            // Check the base lookup if prefix has not been found.
            if (prefix == null && baseLookup != null) {
                prefix = baseLookup.getDefaultPrefix(namespace);
            }
            return prefix;
        }
    }

  private static class JspMetadataEvaluator extends LayeredMetadataEvaluator {
    
    public JspMetadataEvaluator(MetadataEvaluator base) {
      super(base);
    }
    
    protected Object getMetadataItemImpl(Object metadataKey,
                                         Object metadataItemKey,
                                         Node context) {
      // Lookup order is the key as given, then the global facet key through the parent evaluator,
      // then the master key.
      Object o = super.getMetadataItemImpl(metadataKey, metadataItemKey, context);
      if (o == null && metadataKey instanceof XmlKey) {
        XmlKey xmlKey = (XmlKey)metadataKey;
        XmlKey test = _getGlobalXmlKey(xmlKey);
        if (test != null) {
          o = super.getMetadataItemImpl(test, metadataItemKey, context);
        }
      }
      if (o == null && metadataKey instanceof XmlKey) {
        XmlKey xmlKey = (XmlKey)metadataKey;
        XmlKey test = _getMasterXmlKey(xmlKey);
        if (test != null) {
          // This calls itself rather than super, so the master key also gets the facet fallback
          // and its own master-key step.
          o = getMetadataItemImpl(test, metadataItemKey, context);
        }
      }
                  
      return o;
    }

    protected MetadataInfo getLayerMetadataInfo(Object key,
                                                Object metadataItemKey,
                                                Node context) {
      // No layer-specific metadata info is reported for any key.
      return null;
    }
    
    private XmlKey _getGlobalXmlKey(XmlKey xmlKey) {
      // replace the element path in the keys with the global f:facet key
      // if the key belongs to a nested f:facet
      XmlKey result = null;
      if (xmlKey.getNodeType() == Node.ATTRIBUTE_NODE ||
          xmlKey.getNodeType() == Node.ELEMENT_NODE) {
        List elementList = xmlKey.getElementQNamePath();
        // A path longer than one element means the facet is nested under another element; a
        // top-level facet key is already the global one and needs no rewrite.
        if (elementList != null && elementList.size() > 1) {
          QualifiedName qName = xmlKey.getElementQName();
          if (FACET_QUALIFIED_NAME.equals(qName)) {
            XmlKey globalFacetKey;
            if (xmlKey.getNodeType() == Node.ATTRIBUTE_NODE) {
              globalFacetKey = ImmutableXmlKey.createAttributeKey(FACET_QUALIFIED_NAME,
                                                                  xmlKey.getAttributeQName());
            } else {
              globalFacetKey = ImmutableXmlKey.createElementKey(FACET_QUALIFIED_NAME);
            }
            result = globalFacetKey;
          }
        }
      }
      return result;
    }

    private XmlKey _getMasterXmlKey(XmlKey variantKey) {
      // replace a variant element name at the end of the path with its
      // master element name
      XmlKey masterKey = null;
      if (variantKey.getNodeType() == Node.ATTRIBUTE_NODE ||
          variantKey.getNodeType() == Node.ELEMENT_NODE) {
        QualifiedName elementName = variantKey.getElementQName();
        if (elementName != null && elementName.isVariation()) {
          QualifiedName masterName =
            QualifiedName.getQualifiedName(elementName.getNamespace(), elementName.getName());
          // The path is copied before editing, leaving the variant key's own path untouched. Only
          // the last entry is swapped, so for a path of [A, B-variant] the result is [A, B],
          // keeping the key's attribute name if it has one.
          List strippedPath = new ArrayList(variantKey.getElementQNamePath());
          strippedPath.set(strippedPath.size()-1, masterName);
          if (variantKey.getNodeType() == Node.ATTRIBUTE_NODE) {
            masterKey =
              ImmutableXmlKey.createAttributeKey(strippedPath, variantKey.getAttributeQName());
          } else {
            masterKey = ImmutableXmlKey.createElementKey(strippedPath);
          }
        }
      }
      return masterKey;
    }

    /**
     * The f:facet name in the JSF core namespace, compared against keys and used to build the
     * global facet keys.
     */
    private static QualifiedName FACET_QUALIFIED_NAME = 
        QualifiedName.getQualifiedName("http://java.sun.com/jsf/core", "facet");
  }
}
