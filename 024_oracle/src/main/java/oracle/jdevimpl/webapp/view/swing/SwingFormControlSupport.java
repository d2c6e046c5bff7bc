/*
 * Reads HTML form-control attributes from ONode content nodes, applies defaults to them, and walks
 * a select node's children to count options, find the selected one and look one up by position.
 * Option and optgroup children both count toward the select; an option counts as one, and an
 * optgroup counts as the number of its children. Before a select's option or optgroup child is
 * inspected, it is replaced by its source when flag 2 is set. Positions are flat across the whole
 * select: optgroup members follow on directly from the options before them. Boolean attributes
 * count as true when present with no value, or with "true" or the attribute's own name, ignoring
 * case.
 */
package oracle.jdevimpl.webapp.view.swing;

import oracle.jdevimpl.webapp.metadata.HtmlMetadataKeys;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;

public class SwingFormControlSupport
{
  private SwingFormControlSupport()
  {
  }
  
  public static int getTextAreaCols(ONode node ) 
  {

    // A value that is not numeric, or is zero or negative, falls back to 10. For example, "abc"
    // and "0" give 10, while "40" gives 40.
    String attr = node.getAttributeValue("cols");
    
    if(attr != null) 
    {
      try
      {
        int v = Integer.parseInt(attr);
        if(v > 0)
          return v;
      }
      catch(Exception e){}
    }
    
    return 10;     
  }
    
  public static int getTextAreaRows(ONode node )
  {

    // Same rules as getTextAreaCols, but the default is 5.
    String attr = node.getAttributeValue("rows");
    if(attr != null) 
    {
      try
      {
        int v = Integer.parseInt(attr);
        if(v > 0)
          return v;
      }
      catch(Exception e){}
    }
    
    return 5;
  }  
  
  
  public static boolean getFormControlDisabled(ONode node )
  {
    OAttribute attribute = node.getAttribute("disabled");

    if(attribute != null) 
    {
      String attr = attribute.getValue();
      // A value such as "false" or "no" makes the result false. So does a missing attribute.
      if(attr == null || attr.compareToIgnoreCase("true") == 0 ||
                         attr.compareToIgnoreCase("disabled") == 0)
          return true;
    }
    
    return false;
  }
  
  public static boolean getInputChecked(ONode node)
  {
    OAttribute attribute = node.getAttribute("checked");

    if(attribute != null) 
    {
      String attr = attribute.getValue();
      if(attr == null || attr.compareToIgnoreCase("true") == 0 ||
                         attr.compareToIgnoreCase("checked") == 0)
          return true;
    }
    
    return false;
  }
  
  public static String getInputSize(ONode node)
  {
    String size = node.getAttributeValue("size");
    // The value is returned as text and never checked as a number, so "abc" comes back unchanged.
    // Only a missing or empty value becomes "20".
    if((size == null) || (size != null && size.length() == 0)) 
      size = "20";
    
    return size;
  
  }

  public static String getInputType(ONode node)
  {

    String attr = node.getAttributeValue("type");
    
    if(attr != null) 
      {
        // Matching ignores case, but the result uses the spelling in _sTypes. For example,
        // "SUBMIT" returns "Submit". A missing or unknown type returns "text".
        for(int i=0; i<_sTypes.length; i++) 
          {
            if(_sTypes[i].equalsIgnoreCase(attr)) 
              {
                return _sTypes[i];
              }
          }
      }
    
    return _sTypes[0];
    
  }
    
 
  public static boolean isInputTypeImage(String type)
  {
    // Index 9 of _sTypes is "image". The type argument must not be null.
    if(type.equalsIgnoreCase(_sTypes[9])) 
      return true;

    return false;
  }
 
  public static String getFormControlValue(ONode node )
  {
    return node.getAttributeValue("value");
  }
 
  public static String getButtonType(ONode node )
  {
    String attr = node.getAttributeValue("type");
    if(attr != null) 
    {
      // Uses the same lookup as getInputType, but against _sButtonTypes. A missing or unknown type
      // returns "submit".
      for(int i=0; i< _sButtonTypes.length; i++) 
      {
        if(_sButtonTypes[i].equalsIgnoreCase(attr)) 
          return _sButtonTypes[i];
      }
    }
    
    return _sButtonTypes[0];
  }
  
  public static int getSelectSize(ONode node)
  {
    String attr = node.getAttributeValue("size");
    // The result is -1 when the attribute is missing or unparsable. Zero and negative values are
    // returned as parsed.
    int size =  -1;
    if(attr != null) 
      {
        try {
          size  = Integer.parseInt(attr);
        }
        catch (Exception e) {
        }
      }

    return  size;
  }
  
  public static boolean getSelectMultiple(ONode node)
  {
    OAttribute attribute  = node.getAttribute("multiple");

    if(attribute != null) 
      {
        String attr = attribute.getValue();
        if(attr == null || attr.compareToIgnoreCase("true") == 0 ||
           attr.compareToIgnoreCase("multiple") == 0)
          return true;
      }
    
    return false;
  }

  /**
   * Returns the first Element that is a selected option in a select list.
   */
  public static ONode getSelectSelectedElement(ONode node)
  {
    
    // A node with no document or no parent counts as destroyed, so it yields no selection.
    if(isNodeDestroyed(node))
      return null;

    ONode selected = null;
    int count = 0;
        
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    for(int i=0; i < count; i++) 
    {
      ONode child = node.getChildAt(i);
      
      // The key comes from the child before any source substitution, so an optgroup or option is
      // recognised by the node that sits in the select.
      Object metadataKey = MetadataUtils.getContentId(child);
      if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL) ||
         metadataKey.equals(HtmlMetadataKeys.OPTION_EL)) 
        {
          
          if (child.getFlag((short) 2))
            child = child.getSource();

          if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL))
            selected = getOptionGroupSelectedElement(child);
          else 
            selected = getOptionSelectedElement(child);
          
          // The first selected option in document order wins, whether it sits directly in the
          // select or inside an optgroup.
          if(selected != null)
            return selected;
        }
            
    }
    
    // Reaching this point means no child had a selected option, so the result is null.
    return selected;
  }
 
  /**
   * Returns the first option element that is selected in an optgroup.
   */
  public static ONode getOptionGroupSelectedElement(ONode node)
  {
    if(isNodeDestroyed(node))
      return null;
    
    int count = 0;
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    for(int i=0; i < count; i++) 
      {
        ONode child = node.getChildAt(i);
        // Only direct option children of the optgroup are checked, and they are not replaced by
        // their source.
        if(MetadataUtils.getContentId(child).
                         equals(HtmlMetadataKeys.OPTION_EL)) 
          {
            ONode optNode = getOptionSelectedElement(child);
            if(optNode != null)
              return optNode;
          }
      }
    
    return null;
  }
  
  public static ONode getOptionSelectedElement(ONode node)
  {
    if(getOptionSelected(node))
      return node;
    
    return null;
      
  }  
  
  public static boolean getOptionSelected(ONode node)
  {

    OAttribute attribute  = node.getAttribute("selected");
    if(attribute != null) 
      {
        String attr = attribute.getValue();
        if(attr == null || attr.compareToIgnoreCase("true") == 0 ||
           attr.compareToIgnoreCase("selected") == 0)
          return true;
      }
    
    return false;
  }

  public static String getOptionLabelOrText(ONode node)
  {
    String label = getOptionLabel(node);
    // An empty label is treated like a missing one. For example, label="" falls back to the
    // option's text.
    if(label  != null && label.length() != 0)
      return label;

    return getOptionText(node);
  }
  
  public static String getOptionLabel(ONode node)
  {

    String label = node.getAttributeValue("label"); 
    
    return label;
  }
  
  public static String getOptionText(ONode node) 
  {
    
    ONode firstChild = null;
    int count = 0;
    
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    // Only a text node in first position supplies the text. An option whose first child is an
    // element, or that has no children, yields " ".
    if(count > 0)
      firstChild = node.getChildAt(0);
    // content type 2 is text content
    if( firstChild != null && 
       firstChild.getOContentType() == 2) 
      return ((OTextContent)firstChild).getText();
    
    /*
     * to make sure that if the OTextContent has no text
     * then the widget background for option is drawn consistently.
     */
    
    return " ";
  }
  
  
  public static int getSelectLength(ONode node)
  {
    if(isNodeDestroyed(node))
      return 0;

    int length = 0;
    int count = 0;
        
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    for(int i=0; i < count; i++) 
    {
      ONode child = node.getChildAt(i);
      
      Object metadataKey = MetadataUtils.getContentId(child);
      // Example: [option A, optgroup{B, C}, option D] has length 4. Children that are neither
      // option nor optgroup add nothing.
      if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL) ||
         metadataKey.equals(HtmlMetadataKeys.OPTION_EL)) 
        {
          if (child.getFlag((short) 2))
            child = child.getSource();
          
          if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL))
            length += getOptGroupLength(child);
          else 
            length += getOptionLength(child);
        }
    }    
    return length;

  }

  public static int getOptGroupLength(ONode node) 
  {
    // Every child of the optgroup is counted, even one that is not an option.
    return node.getChildCount();
  }
  public static int getOptionLength(ONode node ) 
  {
    return 1;
  }

  public static ONode getSelectElementAt(ONode node,int index)
  {
    // An out-of-range index is rejected up front using the flat length, so the loop only runs for
    // indexes 0 to length-1.
    if((index < 0) || index >= getSelectLength(node)) 
      return  null;

    ONode optionElement = null;
    int count = 0;
   
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    for(int i=0; i < count; i++) 
    {
      ONode child = node.getChildAt(i);
      Object idMetadataKey = MetadataUtils.getContentId(child);
      if(idMetadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL) ||
         idMetadataKey.equals(HtmlMetadataKeys.OPTION_EL)) 
        {
            
          if (child.getFlag((short) 2))
            child = child.getSource();
            
          int length = 0;
          
          if(idMetadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL))
            {
              // Example with [A, optgroup{B, C}, D]: index 2 misses A and drops to 1, then
              // optgroup position 1 gives C. Index 3 drops to 2 at A and to 0 at the optgroup,
              // then matches D.
              optionElement = getOptGroupElementAt(child,index);
              length = getOptGroupLength(child);
            }
          else 
            {
              optionElement = getOptionElementAt(child,index);
              length = getOptionLength(child);
            }

          if(optionElement != null)
            return optionElement;
          
          // Moves index past the positions this child covers, so it becomes relative to the next
          // child.
          index -= length;

        }
    }
    
    return optionElement;
    
  }

  public static ONode getOptGroupElementAt(ONode node,int index)
  {
    int count = 0;

    if(node.mayHaveChildren())
      count = node.getChildCount();

    // Make sure that object is in the choice range.
    if(index >=0 && index < count)
      {
        ONode child = node.getChildAt(index);
        // A non-option child at the requested position yields null, although it still counts
        // toward the optgroup's length.
        if(!MetadataUtils.getContentId(child).equals(HtmlMetadataKeys.OPTION_EL))
          return null;
        
        return child;

      }
    
    return null;
  }

  public static ONode getOptionElementAt(ONode node,int index)
  {
    // An option covers exactly one position, so it matches only index 0.
    if(index == 0)
      return node;
    
    return null;
  }
  
  
  public static int getSelectSelectedIndex(ONode node)
  {
    int index = -1;
    int count = 0;
        
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    // offset holds the number of flat positions used by earlier option and optgroup children.
    int offset = 0;
    
    for(int i=0; i < count; i++) 
      {
        ONode child = node.getChildAt(i);
        
        Object metadataKey = MetadataUtils.getContentId(child);
        if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL) ||
           metadataKey.equals(HtmlMetadataKeys.OPTION_EL)) 
          {
            
            if (child.getFlag((short) 2))
              child = child.getSource();
            
            int length = 0;

            if(metadataKey.equals(HtmlMetadataKeys.OPTGROUP_EL))
              {
                index = getOptGroupSelectedIndex(child);
                length = getOptGroupLength(child);
              }
            else 
              {
                index = getOptionSelectedIndex(child);
                length = getOptionLength(child);
              }
                
            if(index != -1)
              {
                // Example with [A, optgroup{B, C selected}]: A gives -1 and offset becomes 1, the
                // optgroup gives 1, and the result is 2.
                index += offset;
                return index;
              }
                
            offset += length;
            
          }
      }
    
    // Without a selected option, this is -1: either the initial value or the last child's miss.
    return index;
  }
  
  public static int getOptGroupSelectedIndex(ONode node)
  {
    int count = 0;
    
    if(node.mayHaveChildren())
      count = node.getChildCount();
    
    for(int i=0; i< count; i++)
      {
        ONode child = node.getChildAt(i);
        // This check compares key identity with ==, where the other walkers use equals.
        if(MetadataUtils.getContentId(child) == HtmlMetadataKeys.OPTION_EL)
          {
            int index = getOptionSelectedIndex(child);
            if(index != -1)
              return i+index;
          }
      }
    
    return -1;
  }
  
  public static int getOptionSelectedIndex(ONode node)
  {
    if(getOptionSelected(node))
      return 0;
    
    return -1;
  }
  
  private static boolean isNodeDestroyed(ONode node)
  {
    return( node.getDocument() == null || 
            node.getParent() == null );
  }
  
  
  // Convention is all small letters are used for the inputs
    // and the capital letters are used for buttons.
  final private static String[] _sTypes = 
  {     "text",
            "password",
            "checkbox",
            "radio",
            "Button",
            "Submit",
            "Reset",
            "file",
            "hidden",
            "image"
  };
  
  /**
   * Index 0, "submit", is the default that getButtonType returns. Entries are lowercase, unlike
   * the button entries in _sTypes.
   */
  final private static String[] _sButtonTypes =
  {
    "submit",
      "reset",
      "button"
  };
    
}
