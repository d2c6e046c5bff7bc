/*
 * Evaluates structural pseudo-classes: an element's position among its siblings counted from
 * either end, plus the :root, :empty and :no-body tests selected by a type code. The type field
 * picks the branch in both match overloads and in toString. The content-tree overload never
 * matches :root, and the DOM overload never matches :no-body. Repeat and of-same-type forms are
 * refused at construction, so matching only compares one fixed position. Every form counts 10
 * toward specificity and reports no dynamic pseudo-classes.
 */
package oracle.jdevimpl.webapp.model.css.sacimpl;

import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.css.CSSValues;
import oracle.jdevimpl.webapp.model.css.CascadingContext;
import oracle.jdevimpl.webapp.model.css.ContentCondition;
import oracle.jdevimpl.webapp.model.css.sacext.StructuralCondition;

import org.w3c.css.sac.CSSException;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

class SacPositionalCondition
  extends ContentCondition
  implements StructuralCondition
{
  private final short   type;
  private final int     position;
  private final int     repeat;
  private final boolean fromStart;
  private final boolean ofSameType;

  SacPositionalCondition (int position, boolean fromBegining)
  {
    // Plain positional form: repeat is 0 and it is not of the same type, so the shared
    // constructor's check passes.
    this(SAC_POSITIONAL_CONDITION, position, /*repeat */ 0,
         fromBegining, /*ofSameType */ false);
  }

  SacPositionalCondition (short type)
  {
    this(type, /*position */ 0, /*repeat */ 0,
         /*fromBegining */ true, /*ofSameType */ false);

    // only :empty (2) and :no-body (4) are created this way
    if (type != 2 && type != 4)
    {
      // The type is tested after the shared constructor has run, but the exception still aborts
      // construction for any other code.
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
    }
  }

  SacPositionalCondition (int position, int repeat,
                                   boolean fromBegining, boolean ofSameType)
  {
    this(SAC_POSITIONAL_CONDITION, position, repeat, fromBegining, ofSameType);
  }


  SacPositionalCondition (short type, int position, int repeat,
                           boolean fromBegining, boolean ofSameType)
  {
    // Only repeat 0 with ofSameType false is accepted, so getRepeat returns 0 on every instance
    // that was built.
    if (repeat != 0 || ofSameType)
    {
      throw new CSSException(CSSException.SAC_NOT_SUPPORTED_ERR);
    }

    this.type       = type;
    this.position   = position;
    this.repeat     = repeat;
    this.fromStart  = fromBegining;
    this.ofSameType = ofSameType;
  }

  /**
   * The SAC condition type is the positional code for every instance, including :empty and
   * :no-body; the internal type field is what tells them apart.
   */
  public final short getConditionType()
  {
    return SAC_POSITIONAL_CONDITION;
  }

  public final boolean getTypeNode()
  {
    return false;
  }

  public final boolean getType()
  {
    return false;
  }

  public final int getPosition()
  {
    return position;
  }

  public final int getRepeat()
  {
    return repeat;
  }

  public final boolean fromStart()
  {
    return fromStart;
  }

  public final boolean match(OContent content, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    // Content of type 4 never matches any branch, and this check comes before the cast to ONode.
    if (content.getOContentType() == 4)
    {
      return false;
    }

    ONode node = (ONode)content;
    OElement parent = node.getParent();

    switch (type)
  	{
  	  case SAC_POSITIONAL_CONDITION:
      {
        if (parent == null)
        {
          return false;
        }
        // The index starts at -1 so that the first counted child gets index 0. When counting from
        // the start, a position of 0 therefore matches the first counted child.
        int index = -1;
        //parent children includes non-element children (like comments and text),
        //but the index should count only element children.
        for(int i = 0; i < parent.getChildCount(); i++)
        {
          ONode child = parent.getChildAt(i);
          // Only children of content type 1 advance the index. The loop stops on the node itself,
          // leaving the node's index among those children.
          if(child.getOContentType() == 1)
          {
            index++;
            if (child == node)
            {
              break;
            }
          }
        }

        if(fromStart())
        {
          return index == getPosition();
        }
        else
        {
          // Counting from the end subtracts position from the number of element children.
          // With three element children and position 1, the last one (index 2) matches.
          return index == (countElementChildren(parent) - getPosition());
        }
      }
      case 1:
  	  {
        // :root
        return false;
      }
      case 2:
      {
        // :empty
        if (content.getOContentType() != 1 && content.getOContentType() != 0)
        {
          return false;
        }
  	    // Any child, counted or not, makes the node non-empty, since getChildCount includes every
  	    // child.
  	    return node.getChildCount() == 0;
      }
      case 4:
      {
        // :no-body matches nodes that cannot have children
        return (!node.mayHaveChildren());
      }
      default:
      {
        return false;
      }
    }
  }


  public final boolean match(Node node, CSSValues currentlyMatchedValues, CascadingContext context)
  {
    if (node.getNodeType() == Node.ATTRIBUTE_NODE)
    {
      return false;
    }

    Node parent = node.getParentNode();

    switch (type)
  	{
  	  case SAC_POSITIONAL_CONDITION:
      {
        if (parent == null)
        {
          return false;
        }
        int index = -1;
        // Same counting as the content-tree branch, over the DOM child list; the length is read
        // once before the loop.
        NodeList children = parent.getChildNodes();
        //parent children includes non-element children (like comments and text),
        //but the index should count only element children.
        int childLength = children.getLength();
        for(int i = 0; i < childLength; i++)
        {
          Node child = children.item(i);
          if(child.getNodeType() == Node.ELEMENT_NODE)
          {
            index++;
            if (child == node)
            {
              break;
            }
          }
        }

        if(fromStart())
        {
          return index == getPosition();
        }
        else
        {
          // Only element children are counted from the end.
          return index == (countElementChildren(children) - getPosition());
        }
      }
      // :root requires an owner document whose document element is this node; a document node has
      // no owner document and fails.
      case 1:
  	  {
        // :root
        return ((node.getOwnerDocument() != null) && node.getOwnerDocument().getDocumentElement() == node);
      }
      case 2:
      {
        // :empty
        if (node.getNodeType() != Node.ELEMENT_NODE && node.getNodeType() != Node.DOCUMENT_NODE)
        {
          return false;
        }
  	    // Text and comment children also count, so an element that holds only whitespace text is
  	    // not empty.
  	    return node.getChildNodes().getLength() == 0;
      }
      case 4:
      {
        // :no-body never matches DOM nodes
        return false;
      }
      default:
      {
        return false;
      }
    }
  }


  /**
   * Counts the same children that the positional loop counts, so counting from the end compares
   * against the same numbering.
   */
  private static int countElementChildren(OElement parent)
  {
    int count = 0;
    for (int i = 0; i < parent.getChildCount(); i++)
    {
      if (parent.getChildAt(i).getOContentType() == 1)
      {
        count++;
      }
    }
    return count;
  }

  private static int countElementChildren(NodeList children)
  {
    int count = 0;
    for (int i = 0; i < children.getLength(); i++)
    {
      if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
      {
        count++;
      }
    }
    return count;
  }

  public final int getConditionSpecificity()
  {
    return 10;
  }

  public final int getDynamicPseudoClasses()
  {
    return 0;
  }

  public final String toString()
  {
    switch (type)
    {
      case SAC_POSITIONAL_CONDITION:
      {
        if (ofSameType)
        {
          if (fromStart)
          {
            return new StringBuffer().append(":nth-of-type(").append(position).append(")").toString();
          }
          else
          {
            return new StringBuffer().append(":nth-last-of-type(").append(position).append(")").toString();
          }
        }
        else
        {
          if (fromStart)
          {
            return new StringBuffer().append(":nth-child(").append(position).append(")").toString();
          }
          else
          {
            return new StringBuffer().append(":nth-last-child(").append(position).append(")").toString();
          }
        }
      }
      case 1:
      {
        return ":root";
      }
      case 2:
      {
        return ":empty";
      }
      case 4:
      {
        return ":no-body";
      }
    }
    return "";
  }

  protected int getHashCode()
  {
    // Hashing on position alone stays consistent with equalsImpl, since equal conditions always
    // share a position.
    return position;
  }

  protected final boolean equalsImpl(ContentCondition condition)
  {
    // Compared through StructuralCondition, so any implementation with the same position, repeat,
    // direction and type flags can be equal. The internal type code is only compared when the
    // other side is also this class.
    StructuralCondition otherCond = (StructuralCondition)condition;
    return getPosition() == otherCond.getPosition() &&
           getRepeat()   == otherCond.getRepeat() &&
           fromStart()   == otherCond.fromStart() &&
           getType()     == otherCond.getType() &&
           getTypeNode() == otherCond.getTypeNode() &&
           (!(condition instanceof SacPositionalCondition) ||
            type == ((SacPositionalCondition)condition).type);
  }
}
