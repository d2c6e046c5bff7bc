package oracle.jdeveloper.webapp.datatransfer;

import java.net.URL;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;

import org.w3c.dom.Node;

/**
 * Base transformer that converts nothing. By default canTransform is false, and transform and
 * potentialKey return null. Subclasses override the three-argument forms. The four-argument forms
 * drop the node type and forward to them.
 */
public abstract class URLToNodeTransformer 
{ 
  /**
   * The standard rank of JDeveloper transformers.
   */
  public static float STANDARD_TRANSFORMATION_RANK = 0.9f;
  
  /**
   * Method to transform a URL to an XML node.
   */
  public Node transform(URL url, AbstractModel model, DomPosition position)
  {
    return null;
  }
  
  /**
   * Method to transform a URL to an XML node of the given node type.
   * The default implementation ignores the node type.
   */
  public Node transform(URL url, Class nodeType, AbstractModel model, DomPosition position) 
  {
    return transform(url, model, position);
  }  
  
  /**
   Returns the key of the node the URL may be transformed to. The default implementation returns null.
   */
  public XmlKey potentialKey(URL url, AbstractModel model, DomPosition position)
  {
    return null;
  }
  
  /**
   Returns the key of the node of the given node type the URL may be transformed to.
   The default implementation ignores the node type.
   */
  public XmlKey potentialKey(URL url, Class nodeType, AbstractModel model, DomPosition position)
  {
    return potentialKey(url, model, position);
  }   
  
  /**
     Whether the URL can be transformed to a node. The default implementation returns false.
   */
  public boolean canTransform(URL url, AbstractModel model, DomPosition position)
  {
    return false;
  }
  
  /**
    Whether the URL can be transformed to a node of the given node type.
    The default implementation ignores the node type.
  */
  public boolean canTransform(URL url, Class nodeType, AbstractModel model, DomPosition position) 
  {
    return canTransform(url, model, position);
  }  
  
  /**
   * The registry sorts by this value, highest first. Returning a higher rank places a transformer
   * earlier in the registry's array.
   */
  public float getSuitabilityRank() 
  {
    return STANDARD_TRANSFORMATION_RANK;
  }
}
