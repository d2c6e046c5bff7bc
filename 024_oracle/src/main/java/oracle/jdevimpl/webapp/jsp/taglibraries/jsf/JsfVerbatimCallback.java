/*
 * Decides whether HTML template content being inserted under a JSF component must be wrapped in a
 * core-library verbatim element, and does that wrapping. Template content means text nodes, or
 * elements whose namespace the NamespaceManager recognises as HTML. willMakeInsertValid works on
 * XmlKeys before insertion: it collapses each run of template keys into one verbatim key and asks
 * the metadata resolver whether the result still fits the same parent. updateNodes works
 * afterwards on the real inserted nodes, grouping each run of consecutive template nodes under a
 * newly created verbatim element. Both paths rely on the same ancestor walk in requieresVerbatim.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf;

import java.util.ArrayList;
import java.util.List;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.util.ArrayNodeList;
import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlModel;
import oracle.jdevimpl.webapp.common.ImportDataCallback;
import oracle.jdevimpl.webapp.common.WebAppXmlModel;
import oracle.jdevimpl.webapp.model.content.NamespaceManager;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class JsfVerbatimCallback extends ImportDataCallback {
  public boolean willMakeInsertValid(final XmlModel model,
                                     final List insertedNodeKeys,
                                     final Node parentNode) {
    // The verbatim tag itself must be creatable before wrapping is considered.
    final XmlKey verbatimKey =
      ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/core", "verbatim");

    // If the palette cannot create a verbatim element, no wrapping can make the insert valid, so
    // the check fails before any keys are examined.
    if (!model.getXmlMetadataResolver().isXmlKeyCreatableInPalette(verbatimKey)) {
      return false;
    }

    if (needToWrapXmlKey(model, insertedNodeKeys, parentNode)) {
      final WebAppXmlModel webAppModel = (WebAppXmlModel)model;

      // Can we insert the verbatim in the parent?
      final Node newValidParent =
        webAppModel.getMetadataResolver().getValidParent(parentNode,
                                                         getAlternativeKeys(model,
                                                                            insertedNodeKeys));
      // Succeeds only if the resolver keeps the original parent for the rewritten key list; if it
      // offers a different valid ancestor, the wrapped content would land elsewhere and the insert
      // is not counted as made valid.
      return (newValidParent == parentNode);
    }

    // Also false when no wrap is needed, so this callback only claims an insert it would actually
    // change.
    return false;
  }

  public NodeList updateNodes(final XmlModel model,
                              final NodeList insertedNodes,
                              final DomPosition location) {
    // Wrapping happens only when some top-level inserted node is template content and the
    // container at the insert position sits under a component that renders its own children.
    boolean doSurround = needToWrapTopLevelNodes(model, insertedNodes, location);
    if (doSurround) {
      // Wrap the template nodes.
      final ArrayList replacementNodes = new ArrayList();
      Node prevVerbatimNode = null;
      // Trace: inserted [text, html b, h:inputText, text] becomes [verbatim(text, b), inputText,
      // verbatim(text)], with one verbatim per unbroken run.
      for (int i = 0; i < insertedNodes.getLength(); i++) {
        final Node node = insertedNodes.item(i);
        if (isTemplateNode(node, model)) {
          if (prevVerbatimNode != null) {
            // A following template node joins the verbatim opened for the current run; appendChild
            // reparents it into that element.
            prevVerbatimNode.appendChild(node);
          } else {
            prevVerbatimNode =
              model.getDocument().createElementNS("http://java.sun.com/jsf/core", "verbatim");
            prevVerbatimNode.appendChild(node);
            replacementNodes.add(prevVerbatimNode);
          }
        } else {
          // A non-template node ends the run, so the next template node starts a fresh verbatim
          // rather than joining the earlier one.
          prevVerbatimNode = null;
          replacementNodes.add(node);
        }
      }

      final Node[] nodes = new Node[replacementNodes.size()];
      replacementNodes.toArray(nodes);
      final ArrayNodeList replacementList = new ArrayNodeList(nodes);

      return replacementList;
    }

    // Returns null rather than the unchanged list when nothing is wrapped.
    return null;
  }

  // ----------------------------------------------------------------------------
  // Private methods.
  // ----------------------------------------------------------------------------

  private boolean needToWrapXmlKey(XmlModel model, List insertedNodes, Node targetNode) {
    // Key-level counterpart of needToWrapTopLevelNodes; the ancestor walk runs only once a
    // template key is found.
    final boolean hasTemplateNodes = hasTemplateXmlKey(model, insertedNodes);
    boolean requiresVerbatim = false;

    if (hasTemplateNodes) {
      final WebAppXmlModel webAppModel = (WebAppXmlModel)model;
      requiresVerbatim = requieresVerbatim(webAppModel, targetNode);
    }

    return (hasTemplateNodes && requiresVerbatim);
  }

  /**
   * Mirrors the grouping in updateNodes on keys: each run of consecutive template keys becomes a
   * single verbatim key, e.g. [text, html p, h:outputText] gives [verbatim, h:outputText].
   */
  private static List getAlternativeKeys(XmlModel model, List insertedNodeKeys) {
    final XmlKey verbatimKey =
      ImmutableXmlKey.createElementKey("http://java.sun.com/jsf/core", "verbatim");

    final ArrayList alternativeKeys = new ArrayList();

    boolean prevVerbatimKey = false;
    for (int i = 0; i < insertedNodeKeys.size(); i++) {
      final XmlKey key = (XmlKey)insertedNodeKeys.get(i);

      if (isTemplateXmlKey(key, model)) {
        if (!prevVerbatimKey) {
          prevVerbatimKey = true;
          alternativeKeys.add(verbatimKey);
        }
      } else {
        prevVerbatimKey = false;
        alternativeKeys.add(key);
      }
    }

    return alternativeKeys;
  }

  private boolean needToWrapTopLevelNodes(XmlModel model,
                                          NodeList insertedNodes,
                                          DomPosition location) {
    final boolean hasTemplateNodes = hasTopLevelTemplateNode(model, insertedNodes);
    boolean requiresVerbatim = false;

    if (hasTemplateNodes) {
      final WebAppXmlModel webAppModel = (WebAppXmlModel)model;
      requiresVerbatim = requieresVerbatim(webAppModel, location.getContainerNode());
    }

    return (hasTemplateNodes && requiresVerbatim);
  }

  private static boolean hasTemplateXmlKey(XmlModel model, List keys) {
    boolean hasTemplateNodes = false;
    // The loop stops at the first template key, so the |= only ever flips false to true.
    for (int i = 0; !hasTemplateNodes && (i < keys.size()); i++) {
      final XmlKey key = (XmlKey)keys.get(i);
      hasTemplateNodes |= isTemplateXmlKey(key, model);
    }
    return hasTemplateNodes;
  }

  private static boolean hasTopLevelTemplateNode(XmlModel model,
                                                NodeList nodes) {
    boolean hasTemplateNodes = false;
    for (int i = 0; !hasTemplateNodes && (i < nodes.getLength()); i++) {
      final Node node = nodes.item(i);
      hasTemplateNodes |= isTemplateNode(node, model);
    }

    return hasTemplateNodes;
  }

  /**
   * Text nodes always count; elements count only if their namespace is HTML under the model's
   * grammar provider; every other node type, such as comments, does not.
   */
  private static boolean isTemplateNode(Node node, AbstractModel model) {
    switch (node.getNodeType()) {
      case Node.ELEMENT_NODE:
        final String ns = node.getNamespaceURI();
        final GrammarProvider gp = model.getContext().getGrammarProvider();
        return NamespaceManager.getInstance().isHtmlNamespace(ns, gp);
      case Node.TEXT_NODE:
        return true;
    }

    return false;
  }

  private static boolean isTemplateXmlKey(XmlKey key, AbstractModel model) {
    switch (key.getNodeType()) {
      case Node.ELEMENT_NODE:
        final String ns = key.getTargetNamespace();
        final GrammarProvider gp = model.getContext().getGrammarProvider();
        return NamespaceManager.getInstance().isHtmlNamespace(ns, gp);
      case Node.TEXT_NODE:
        return true;
    }

    return false;
  }

  private static boolean requieresVerbatim(WebAppXmlModel webAppModel,
                                           Node targetNode) {
    boolean requiresVerbatim = false;

    // Climbs from the target through element ancestors and returns true at the first one whose
    // metadata says it renders its children. It stops with false at an existing verbatim element
    // (content there is already wrapped), at a non-element such as the document, or at null. The
    // target itself is tested first.
    while (!requiresVerbatim &&
           (targetNode != null) &&
           (targetNode.getNodeType() == Node.ELEMENT_NODE) &&
           !("verbatim".equals(targetNode.getLocalName()) &&
             "http://java.sun.com/jsf/core".equals(targetNode.getNamespaceURI()))) {
      requiresVerbatim =
          webAppModel.getMetadataResolver().getFacesRendersChildren(targetNode);
      targetNode = targetNode.getParentNode();
    }

    return requiresVerbatim;
  }
}
