/*
 * Implements the descendant combinator (a space) and the child combinator (>) over the editor's
 * content tree and over plain DOM nodes. The constructor checks the combination and sets two flags
 * that switch matching into special modes. With a pseudo-element child, only the ancestor is
 * tested. With a negated child, the ancestor and the negation are tested on the same node. In the
 * normal mode the descendant is tested on the node first, then the parent, or each ancestor up to
 * the root, is tested against the ancestor selector.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.css.CSSMetadata;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentSelector;

import org.w3c.css.sac.CSSException;
import org.w3c.css.sac.DescendantSelector;
import org.w3c.css.sac.Selector;
import org.w3c.css.sac.SimpleSelector;
import org.w3c.dom.Node;

class SacDescendantSelector
  extends AbstractSacSelector
  implements DescendantSelector
{
  private short                type;
  private AbstractSacSelector  ancestor;
  private SacSimpleSelector    descendant;
  private boolean              pseudoDescendant;
  private boolean              negativeDescendant;

  SacDescendantSelector (short type, AbstractSacSelector ancestor, SacSimpleSelector descendant)
    throws CSSException
  {
    // A pseudo-element is only allowed on the rightmost selector, so an ancestor that already
    // carries one is a syntax error.
    if (ancestor.getPseudoElement() != null)
    {
      throw new CSSException(CSSException.SAC_SYNTAX_ERR,
                             "Pseudo-elements may only appear after the subject of the selector",
                             null);
    }
    //
    // Child selectors with a pseudo or negative descendant
    // are matched in a special way
    //
    if (type == SAC_CHILD_SELECTOR)
    {
      // A pseudo-element is not a separate node, so this flag later makes match test only the
      // ancestor, against the node itself.
      if (descendant.getSelectorType() == SAC_PSEUDO_ELEMENT_SELECTOR)
      {
        pseudoDescendant = true;
      }
      else
      if (descendant.getSelectorType() == SAC_NEGATIVE_SELECTOR)
      {
        // A negated child is tested on the same node as the ancestor, not on a child of it.
        negativeDescendant = true;
      }
    }
    else
    if (type == SAC_DESCENDANT_SELECTOR)
    {
      if (descendant.getSelectorType() == SAC_PSEUDO_ELEMENT_SELECTOR)
      {
        throw new CSSException(CSSException.SAC_SYNTAX_ERR, "Illegal descendant selector type", null);
      }
    }
    else
    {
      // Any combinator other than descendant or child, such as a sibling type, is reported as not
      // supported.
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
    }

    this.type       = type;
    this.descendant = descendant;
    this.ancestor   = ancestor;
  }

  public final Selector getAncestorSelector()
  {
    return ancestor;
  }


  public final SimpleSelector getSimpleSelector()
  {
    return descendant;
  }


  public final short getSelectorType()
  {
    return type;
  }


  public final boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (pseudoDescendant)
    {
      //
      // Only the ancestor is matched here; the descendant is kept
      // so that it adds to the specificity.
      //
      return context.match(content, ancestor, currentlyMatchedValues);
    }
    else if (negativeDescendant)
    {
      // Both selectors are evaluated on the same content and must agree; no parent is looked at in
      // this mode.
      return context.match(content, ancestor, currentlyMatchedValues) &&
             context.match(content, descendant, currentlyMatchedValues);
    }
    else
    {
  	  // The descendant is tested first, so the parent walk only runs for nodes that the rightmost
  	  // part already matched.
  	  if (context.match(content, descendant, currentlyMatchedValues))
  	  {
  	    // Attribute nodes never satisfy a combinator, and this check comes before the cast to
  	    // ONode below.
  	    if (ModelQueryUtils.isAttributeNode(content))
  	    {
  	      return false;
  	    }

        ONode node = (ONode)content;
        if (type == SAC_CHILD_SELECTOR)
        {
          ONode parent = node.getParent();
          if (parent != null)
          {
            // The child form checks only the direct parent; a node without a parent cannot match.
            return context.match(parent, ancestor, currentlyMatchedValues);
          }
          else
          {
            return false;
          }
        }
        else
        {
          // Starts at the parent, not at the node itself, and stops at the first ancestor that
          // matches. Reaching a null parent means no ancestor matched, and false is returned
          // below.
          node = node.getParent();
          while (node != null)
          {
            if (context.match(node, ancestor, currentlyMatchedValues))
            {
              return true;
            }
            node = node.getParent();
          }
        }
      }
  	}

    return false;
  }


  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (pseudoDescendant)
    {
      //
      // Only the ancestor is matched here; the descendant is kept
      // so that it adds to the specificity.
      //
      return context.match(node, ancestor, currentlyMatchedValues);
    }
    else if (negativeDescendant)
    {
      return context.match(node, ancestor, currentlyMatchedValues) &&
             context.match(node, descendant, currentlyMatchedValues);
    }
    else
    {
  	  // In the DOM overload the descendant is asked through its own match method rather than
  	  // through the context.
  	  if (descendant.match(node, currentlyMatchedValues, context))
  	  {
  	    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
        {
          return false;
        }

        if (type == SAC_CHILD_SELECTOR)
        {
          Node parent = node.getParentNode();
          if (parent != null)
          {
            return context.match(parent, ancestor, currentlyMatchedValues);
          }
          else
          {
            return false;
          }
        }
        else
        {
          node = node.getParentNode();
          while (node != null)
          {
            if (context.match(node, ancestor, currentlyMatchedValues))
            {
              return true;
            }
            node = node.getParentNode();
          }
        }
      }
  	}

    return false;
  }

  /**
   * With a pseudo-element descendant only the ancestor is matched, so the ancestor's element id is
   * the one reported.
   */
  public final Object getElementId()
  {
    if (pseudoDescendant)
    {
      return ancestor.getElementId();
    }
    else
    {
      return descendant.getElementId();
    }
  }

  public final CSSMetadata.PseudoElement getPseudoElement()
  {
    // The constructor guarantees that the ancestor has no pseudo-element, so only the descendant
    // can supply one.
    return descendant.getPseudoElement();
  }


  public final String toString()
  {
    if (type == SAC_CHILD_SELECTOR)
    {
      if (pseudoDescendant || negativeDescendant)
      {
        // Pseudo and negated children are written straight after the ancestor without the >
        // separator, matching how they are tested on the same node.
        return new StringBuffer().append(ancestor.toString()).append(descendant.toString()).toString();
      }
      else
      {
        return new StringBuffer().append(ancestor.toString()).append(" > ").append(descendant.toString()).toString();
      }
    }
    else
    {
      return new StringBuffer().append(ancestor.toString()).append(" ").append(descendant.toString()).toString();
    }
  }

  protected int getHashCode()
  {
    return getSimpleSelector().hashCode() + getAncestorSelector().hashCode();
  }

  protected final boolean equalsImpl(ContentSelector selector)
  {
    SacDescendantSelector otherSelector = (SacDescendantSelector)selector;
    return descendant.equals(otherSelector.descendant) && ancestor.equals(otherSelector.ancestor);
  }

  int calculateSpecificity()
  {
    return ancestor.getSpecificity() + descendant.getSpecificity();
  }
}
