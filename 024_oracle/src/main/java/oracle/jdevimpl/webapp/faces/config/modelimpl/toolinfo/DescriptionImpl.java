/*
 * Wraps a description element whose content is either text or child nodes; getDescription prefers
 * the text value and otherwise falls back to the string form of getDescriptionObject's result.
 */
package oracle.jdevimpl.webapp.faces.config.modelimpl.toolinfo;

import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.XmlModel;
import oracle.jdeveloper.faces.model.toolinfo.Description;
import oracle.jdevimpl.webapp.faces.config.modelimpl.types.LanguageImpl;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class DescriptionImpl extends LanguageImpl
  implements Description 
{
  public DescriptionImpl(final XmlModel model,
                          final Node node,
                          final XmlKey key) {
       super(model,node,key);
  }

  public boolean isString()
  {
    return ( getTextNodeValue() != null );
  }

  public String getDescription()
  {
     if ( isString() ) {
        return getTextNodeValue();  
     }
     // Reached only when the text value is null.
     Object o = getDescriptionObject();
     return (o != null ? o.toString():null);
  }

  public void setDescription(String name) {
    setTextNodeValue(name);
  }
  
  public Object getDescriptionObject()
  {  
    NodeList l = getNode().getChildNodes();
    for(int i = 0 ; i < l.getLength() ; i++) {      
      Node n = l.item(i);
      if (n.getNodeType() == Node.ELEMENT_NODE) {
        return n;
      }
    }
    // With no element child, the first child of any type is returned, so a lone text or comment
    // node still counts.
    return l.getLength() < 1? null: l.item(0);
  };
  
  public void setDescriptionObject(Object o)
  {
    if ( o instanceof Node  ) {
      NodeList l = getNode().getChildNodes();
      // A null reference makes insertBefore append, so an empty element just gets the node as its
      // only child; arguments that are not a Node are ignored.
      Node before = l.getLength() < 1? null: l.item(0);
      getNode().insertBefore((Node)o,before);
    }
  }

  
  public static final XmlKey XML_KEY = createKey("description");
  @Override
  public String toString() { return "description: "+getDescription(); }
}
