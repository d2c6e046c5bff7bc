/*
 * Suggests a tag library prefix for an element from its uri attribute by asking JspLibraryManager
 * for the prefix that goes with that URI; no custom rendering is used.
 */
package oracle.jdevimpl.webapp.inspector.propertyeditor;

import java.util.Collections;
import java.util.List;

import javax.swing.ListCellRenderer;

import oracle.bali.xml.util.AttributeValueItem;
import oracle.bali.xml.util.AttributeValueItemProvider;
import oracle.bali.xml.util.DefaultAttributeValueItem;
import oracle.jdeveloper.jsp.libraries.JspLibraryManager;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * PropertyEditor which supports taglib prefixes
 */
public class TaglibPrefixPropertyEditor 
  extends StringPropertyEditor 
  implements AttributeValueItemProvider 
{

  public List getAttributeValueItems() {
    Node owner = getOwnerNode();
    
    // The owner node is dereferenced, so a context must be set; owners that are not elements get
    // no suggestions.
    if (owner.getNodeType() == Node.ELEMENT_NODE) {
      Element element = (Element)owner;
            
      String uri = element.getAttributeNS(null, "uri"); //NOI18N
      
      // DOM returns an empty string for a missing attribute, so an absent or empty uri gives the
      // empty list.
      if (uri.length() != 0) {     
        String prefix = JspLibraryManager.getInstance().getPrefixFromURI(uri);
        
        if (prefix != null) {
          return Collections.singletonList(new DefaultAttributeValueItem(prefix, null, prefix));
        }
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
