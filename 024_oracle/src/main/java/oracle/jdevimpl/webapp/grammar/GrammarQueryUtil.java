package oracle.jdevimpl.webapp.grammar;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.grammar.ComplexType;
import oracle.bali.xml.grammar.ContentGroup;
import oracle.bali.xml.grammar.ElementDef;
import oracle.bali.xml.grammar.Grammar;
import oracle.bali.xml.grammar.QualifiedName;
import oracle.bali.xml.grammar.Type;
import oracle.bali.xml.grammar.Wildcard;
import oracle.bali.xml.grammar.automata.AutomataBuilder;
import oracle.bali.xml.grammar.automata.ElementDefTransition;
import oracle.bali.xml.grammar.automata.State;
import oracle.bali.xml.grammar.automata.Transition;
import oracle.bali.xml.grammar.automata.WildcardTransition;
import oracle.bali.xml.grammar.resolver.GrammarResolver;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility for general grammar queries. These methods answer various questions
 * about the nature of a grammar.
 */
public class GrammarQueryUtil {

  /**
   * Can an element contain text?
   *
   * @param parentElement the potential parent of the text
   *
   * @return <CODE>true</CODE> if the element can contain
   *         text, <CODE>false</CODE> otherwise.
   */
  public static boolean canHaveText(ElementDef parentElement) {
    // A null child asks only whether the parent's content allows text; the resolver is never used
    // on that path.
    return _canBeParent(null, null, -1, parentElement, null);
  }

  /**
   * Can an element be a child of a given parent?
   *
   * @param gr the grammar resolver
   * @param parentNode the parent node whose contents are validated, or null
   * @param insertionIndex where to insert the element in the <code>parentNode</code>.
   * @param parentElement the potential parent of the child
   * @param childElement the potential child of the parent
   *
   * @return <CODE>true</CODE> if the parent and child can
   *         be nested, <CODE>false</CODE> otherwise.
   */
  public static boolean canBeParent(GrammarResolver gr,
                                    Element parentNode,
                                    int insertionIndex,
                                    ElementDef parentElement,
                                    ElementDef childElement) {
    return _canBeParent(gr, parentNode, insertionIndex, parentElement, childElement);
  }

  /**
   * Can an element be a child of a given parent? This is a convenience method
   * that does not validate the contents of the <code>parentNode</code>
   * against the grammar.
   *
   * @param gr the grammar resolver
   * @param parentElement the potential parent of the child
   * @param childElement the potential child of the parent
   *
   * @see #canBeParent(GrammarResolver, Element, int, ElementDef, ElementDef)
   *
   * @return <CODE>true</CODE> if the parent and child can
   *         be nested, <CODE>false</CODE> otherwise.
   */
  public static boolean canBeParent(GrammarResolver gr,
                                    ElementDef parentElement,
                                    ElementDef childElement) {
    // A null parent node skips checking existing content, so only the grammar decides.
    return canBeParent(gr, null, -1, parentElement, childElement);
  }

  /**
   * Can an element be a child of a given parent?
   * This is a convenience method for when the parent is not an element (e.g. a
   * fragment).
   *
   * @param gr the grammar resolver
   * @param parentNode the potential parent of the child
   * @param childElement the potential child of the parent
   *
   * @return <CODE>true</CODE> if the parent and child can
   *         be nested, <CODE>false</CODE> otherwise.
   */
  public static boolean canBeParent(GrammarResolver gr,
                                    ONode parentNode,
                                    ElementDef childElement) {
    // Content type 0 is tested as a root and 1 as an element; every other type is refused. An
    // element with no resolvable definition is accepted when it may have children.
    switch (parentNode.getOContentType()) {
      case 0:
        return canBeRoot(gr, childElement);
      case 1:
        ElementDef parent = GrammarUtils.getElementDef(gr, (OElement)parentNode);
        if (parent != null)
          return canBeParent(gr, parent, childElement);
        else
          return parentNode.mayHaveChildren();
      default:
          return false;
    }
  }

  /**
   * Can an element be a root of a nested document?
   *
   * @param gr the grammar resolver
   * @param childElement the potential child of the parent
   *
   * @return <CODE>true</CODE> if the parent and child can
   *         be nested, <CODE>false</CODE> otherwise.
   */
  public static boolean canBeRoot(GrammarResolver gr,
                                  ElementDef childElement) {
    // Without a grammar for the child's namespace there is nothing to check, so any root is
    // allowed. An unknown name is refused, and so is one declared inside other elements.
    Grammar grammar = gr.getGrammarForNamespace(childElement.getTargetNamespace());
    if (grammar == null)
      return true;

    ElementDef decl = grammar.getElementDefByName(childElement.getName());
    if (decl == null)
      return false;

    Collection parents = childElement.getParentElementDefs();
    if (parents != null && !parents.isEmpty())
      return false;

    return true;
  }

  private static boolean _canBeParent(GrammarResolver gr,
                                      Element parentNode,
                                      int insertionIndex,
                                      ElementDef parentElement,
                                      ElementDef childElement) {
    boolean textAllowed = true;
    boolean elementsAllowed = true;

    // first, check the parent's content kind. 
    Type type = parentElement.getType();
    // Varieties 0 to 2 refuse everything, text included; 3 bars text, 5 bars elements, 6 bars
    // both; any other variety allows both.
    switch (type.getVariety()) {
      case 0:
      case 1:
      case 2:
        return false;
      case 3:
        textAllowed = false;
        break;
      case 5:
        elementsAllowed = false;
        break;
      case 6:
        textAllowed = false;
        elementsAllowed = false;
        break;
      default:
        break;
    }

    // check text
    if (childElement == null)
      return textAllowed;

    // the parent may not contain elements
    if (!elementsAllowed)
      return false;

    // if the parent is a complex type then continue
    if (!(parentElement.getType() instanceof ComplexType))
      return false;

    ComplexType complexType = (ComplexType)parentElement.getType();
    ContentGroup content = complexType.getContentGroup();

    // Text may sit among child elements only when the parent allows both.
    boolean isMixed = textAllowed && elementsAllowed;

    // is the child matched by a <any> or a constrained <elem>?
    QualifiedName childName = childElement.getQualifiedName();
    ElementDef def = parentElement.getElementDefByName(childName);
    if (def != null) {
      // A different instance with the same name may be a reference or a name variation; both are
      // resolved before the identity test decides the match.
      if (def != childElement) {
        if (def.isReference())
          def = def.getReferencedElementDef();

        // for a name variation, compare against the global definition
        QualifiedName defName = childElement.getQualifiedName();
        if (defName != null && defName.isVariation()) {
          Grammar grammar = gr.getGrammarForNamespace(defName.getNamespace());
          if (grammar != null) {
            childElement = grammar.getElementDefByName(defName.getName());
          }
        }
        if (def != childElement)
          return false;
      }
 
      // check that the child is valid in the parent's content grammar
      State ret = checkNodeValidity(gr, parentNode, content, isMixed);
      // Insertion is tested only when the current children already conform; with no node, or with
      // content that does not conform, the child is accepted.
      if (ret != null) {
        return validate(gr, parentNode, insertionIndex, childElement, content, isMixed);
      }
      return true;
    } else {
      // now check if a matching wildcard exists. checking the grammar occurs
      // later, at content tree insertion time
      List wildcards = GrammarUtils.getElementWildcards(complexType);
      String namespace = childElement.getTargetNamespace();
      Wildcard wildcard = GrammarUtils._getMatchingWildcard(wildcards, namespace);
      if (wildcard != null) {
        wildcard.getProcessingRule();
        return true;
      }
    }
    return false;
  }

  private static boolean
  validate(GrammarResolver gr,
         Element node,
         int insertionIndex,
         ElementDef insertedDef,
         ContentGroup contentGrammar,
         boolean mixed
  ) {
    if (node == null) {
      return true;
    }

    // -1 means any position: every gap from 0 to nChildren inclusive is tried, e.g. two children
    // give positions 0, 1 and 2.
    if (insertionIndex == -1) {
      int   nChildren = node.getChildNodes().getLength();
      for (int i = 0; i <= nChildren; i++) {
        if (validate(gr,node,i,insertedDef,contentGrammar, mixed))
          return true;
      }
      return false;
    }

    // A fresh automaton per call; the state advances once per element child.
    State state = AutomataBuilder.buildAutomata(contentGrammar);

    int childNum = 0;
    Node child = node.getFirstChild();
    boolean doneCheck = false;

    // iterate over the node children until after the last node
    // that needs to be validated (null is for between-children checking)
    while (!doneCheck || child != null) {
      short nodeType;
      String uri;
      String localName;

      // At the insertion slot the new definition stands in for a child; the real child at that
      // index is handled next round, since child is not advanced.
      if (childNum == insertionIndex) {
        nodeType = Node.ELEMENT_NODE;
        uri = insertedDef.getTargetNamespace();
        localName = insertedDef.getName();
      } else {
        nodeType  = child.getNodeType();
        uri       = child.getNamespaceURI();
        localName = DomUtils.getLocalName(child);
      }

      if (nodeType == Node.ELEMENT_NODE) {
        ElementDef referencedElement = null;
        QualifiedName qname = QualifiedName.getQualifiedName(uri, localName);

        // are we ok?
        int processingRule = 0;
        // A name with no transition leaves referencedElement null, so the check fails below.
        Transition t = state.getTransitionFromState(gr, qname);
        if (t != null) {
          if (t instanceof ElementDefTransition) {
            ElementDefTransition edt = (ElementDefTransition)t;
            referencedElement = edt.getElementDef(gr, qname);
          } else if (t instanceof WildcardTransition) {
            WildcardTransition wct = (WildcardTransition)t;
            Wildcard w = wct.getWildcard();
            processingRule = w.getProcessingRule();
            // A wildcard match counts only if the namespace's grammar declares the local name.
            Grammar g = gr.getGrammarForNamespace(uri);
            if (g != null) {
              referencedElement = g.getElementDefByName(localName);
            }
          }
          state = t.getToState();
        }
        if (referencedElement == null) return false;
      } else if (nodeType == Node.CDATA_SECTION_NODE ||
                 nodeType == Node.TEXT_NODE) {
        // Text is allowed only in mixed content; other node kinds, such as comments, are skipped.
        if (!mixed) {
          return false;
        }
      }
      if (childNum == insertionIndex) {
        doneCheck = true;
      } else {
        child = child.getNextSibling();
      }
      childNum++;
    }
    return true;
  }

  /**
   * Returns the automaton state after all current children, or null when there is no node or a
   * child does not fit.
   */
  private static State checkNodeValidity(GrammarResolver gr, Element node, ContentGroup contentGrammar, boolean isMixed) {
    if (node == null) {
      return null;
    }

    State state = AutomataBuilder.buildAutomata(contentGrammar);

    Node child = node.getFirstChild();

    while (child != null) {
      short nodeType = child.getNodeType();
      String uri;
      String localName;

      if (nodeType == Node.ELEMENT_NODE) {
        Element el = (Element)child;
        uri       = el.getNamespaceURI();
        localName = DomUtils.getLocalName(el);

        ElementDef referencedElement = null;
        QualifiedName qname = QualifiedName.getQualifiedName(uri, localName);

        // are we ok?
        int processingRule = 0;
        Transition t = state.getTransitionFromState(gr, qname);
        if (t != null) {
          if (t instanceof ElementDefTransition) {
            ElementDefTransition edt = (ElementDefTransition)t;
            referencedElement = edt.getElementDef(gr, qname);
          } else if (t instanceof WildcardTransition) {
            WildcardTransition wct = (WildcardTransition)t;
            Wildcard w = wct.getWildcard();
            processingRule = w.getProcessingRule();
            Grammar g = gr.getGrammarForNamespace(uri);
            if (g != null) {
              referencedElement = g.getElementDefByName(localName);
            }
          }
          state = t.getToState();
        }
        if (referencedElement == null) return null;
      } else if (nodeType == Node.CDATA_SECTION_NODE ||
                 nodeType == Node.TEXT_NODE) {
        if (!isMixed) {
          return null;
        }
      }

      child = child.getNextSibling();
    }
    return state;
  }

  /**
   * Can an element exist as a hierarchical descendant of another?
   *
   * @param ancestorElement the potential ancestor of the child
   * @param childElement the potential child of the ancestor
   *
   * @return <CODE>true</CODE> if the ancestor and child can
   *         be related, <CODE>false</CODE> otherwise.
   */
  public static boolean canBeAncestor(GrammarResolver gr,
                                      ElementDef ancestorElement,
                                      ElementDef childElement) {
    // The set records visited names so recursive grammars end.
    return _ancestorCheck(gr, ancestorElement, childElement, new HashSet());
  }

  private static boolean _ancestorCheck(GrammarResolver gr,
                                        ElementDef ancestorElement,
                                        ElementDef childElement,
                                        Set checkedElements) {
    // Tests the direct relation first, then descends into each child definition.
    if (childElement == null) {
      if (canHaveText(ancestorElement))
        return true;
    } else if (canBeParent(gr, ancestorElement, childElement))
      return true;

    Collection childDefs = ancestorElement.getElementDefs();
    if (childDefs != null) {
      Iterator elementDefIter = childDefs.iterator();

      while (elementDefIter.hasNext()) {
        ElementDef ancestorChild = (ElementDef)elementDefIter.next();
        // Names already visited in any branch are skipped, so each name is explored once per
        // query.
        if (!checkedElements.add(ancestorChild.getQualifiedName()))
          continue;

        if (_ancestorCheck(gr, ancestorChild, childElement, checkedElements))
          return true;
      }
    } else {
      return false;
    }
    return false;
  }

  public static boolean isEmpty(ElementDef element) {
    // Null is not empty; a type that is not complex counts as empty, and a complex type only with
    // variety 6.
    if (element == null) return false;
    ComplexType type = null;
    if (element.getType() instanceof ComplexType)
      type = (ComplexType)element.getType();
    // a type that is not complex is treated as empty
    if (type == null)
      return true;

    if (type.getVariety() == 6) {
      return true;
    }

    return false;
  }

  /**
   * Can an element include nested text? For example, a parent may not
   * contain text, but when text is inserted into a child, the text should
   * go inside the parent element.
   */
  public static boolean canHaveNestedText(ElementDef ancestorElement) {
    // The text search never uses the resolver, so null is passed.
    return _ancestorCheck(null, ancestorElement, null, new HashSet());
  }

  /**
   * Can an element include nested text? For example, a parent may not
   * contain text, but when text is inserted into a child, the text should
   * go inside the parent element.
   */
  public static boolean canHaveNestedText(GrammarResolver gr, ONode ancestor) {
    // Content type 0 always accepts text, as does an element with no resolvable definition; every
    // other type refuses.
    switch (ancestor.getOContentType()) {
      case 0:
        return true;
      case 1:
        ElementDef ancestorDef = GrammarUtils.getElementDef(gr, (OElement)ancestor);
        if (ancestorDef != null)
          return canHaveNestedText(ancestorDef);
        else
          return true;
      default:
          return false;
    }
  }
}
