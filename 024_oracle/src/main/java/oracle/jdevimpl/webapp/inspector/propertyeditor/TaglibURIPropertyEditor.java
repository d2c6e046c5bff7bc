/*
 * Suggests tag library URIs for an element from its prefix attribute. Each library that
 * JspLibraryManager returns for that prefix adds its URI as one item, in iteration order. Custom
 * rendering is turned off.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * PropertyEditor which supports taglib URIs
 */
public class TaglibURIPropertyEditor 
  extends StringPropertyEditor 
  implements AttributeValueItemProvider 
{
  public List getAttributeValueItems() {  
    Node owner = getOwnerNode();
    
    if (owner.getNodeType() == Node.ELEMENT_NODE) {
      Element element = (Element)owner;

      String prefix = element.getAttributeNS(null, "prefix"); //NOI18N
      
      // Under DOM rules a missing prefix attribute reads as an empty string, which gives the
      // shared empty list.
      if (prefix.length() != 0) {       
        ArrayList items = new ArrayList();
        
        JspLibraryManager libraryManager = JspLibraryManager.getInstance();
        
        for (Iterator iterator = libraryManager.getLibrariesFromPrefix(prefix).iterator(); 
             iterator.hasNext(); ) 
        {
          JspLibrary jspLibrary = (JspLibrary)iterator.next();
          
          String URI = jspLibrary.getURI();
          
          // Libraries without a URI are skipped, and equal URIs are not merged, so two libraries
          // with the same URI give two items.
          if (URI != null)
            items.add(new DefaultAttributeValueItem(URI, null, URI));
        }
        
        // This may be empty when no library matches the prefix, but it is then a new list, not
        // Collections.EMPTY_LIST.
        return items;      
      }
    }
    
    return Collections.EMPTY_LIST;
  }

  public ListCellRenderer getCustomListCellRenderer(AttributeValueItem item) {
    return null;
  }

  public boolean hasCustomRenderer() {
    return false;
  }

}
