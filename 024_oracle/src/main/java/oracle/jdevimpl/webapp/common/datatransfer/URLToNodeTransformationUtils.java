/*
 * Turns IDE elements and files into URLs and asks the transformers in URLToNodeTransformerRegistry
 * whether, and how, each URL can become DOM content at a given position. The Element and File
 * overloads convert their input to a URL and hand it to the methods that take a URL; the File path
 * passes no element class. Each method that takes a URL fetches the registry's transformer array
 * on every call and walks it in order. For createNode and createXmlKey, the first accepting
 * transformer that returns a non-null result wins. No state is kept between calls.
 */
package oracle.jdevimpl.webapp.common.datatransfer;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.net.URLFactory;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformerRegistry;

public class URLToNodeTransformationUtils
{
  /**
   * Private so that this class, which has only static methods, cannot be instantiated.
   */
  private URLToNodeTransformationUtils()
  {
  }
  
  public static URL getURL(Element element)
  {
    // Only elements that are oracle.ide.model.Node instances carry a URL. Any other element gives
    // null, which isTransferable turns into false.
    if(element instanceof Node)
    {
      Node selectedNode = (Node)element;
      return selectedNode.getURL();
    }
    return null;
  }

  public static URL getURL(File file)
  {
    if(file == null)
    {
      return null;
    }
    return URLFactory.newFileURL(file);
  }

  public static boolean isTransferable(Element element, 
                                       AbstractModel model, 
                                       DomPosition pos)
                                       
  {
    // The element must not be null, because getClass() is called on it after getURL.
    return isTransferable(getURL(element), element.getClass(), model, pos);
  }

  public static boolean isTransferable(File file, 
                                       AbstractModel model, 
                                       DomPosition pos)
                                       
  {
    // No element class is available for a plain file, so transformers receive null and must decide
    // from the URL alone.
    return isTransferable(getURL(file), null, model, pos);
  }

  public static boolean isTransferable(URL aURL, 
                                       Class elementClass, 
                                       AbstractModel model, 
                                       DomPosition pos)
                                       
  {
    // A null URL is rejected before any transformer is consulted. For example, a non-Node element
    // or a null file ends here with false.
    if(aURL == null)
    {
      return false;
    }
    URLToNodeTransformer[] tranformers = 
      URLToNodeTransformerRegistry.getURLToNodeTransformers();
    if(tranformers != null)
    {
      // Returns true at the first transformer that accepts. A null registry array or no accepting
      // transformer both give false.
      for(int i = 0; i < tranformers.length; i++)
      {
        if(tranformers[i].canTransform(aURL, 
                                       elementClass, 
                                       model, 
                                       pos))
        {
          return true;
        }
      }
      return false;
    }
    return false;
  }


  public static Collection getTransformers(URL aURL,
                                 Class elementClass,
                                 AbstractModel model,
                                 DomPosition pos)
  {
    // Unlike isTransferable, this does not check for a null URL. The result is never null: it is
    // empty when the registry returns null or nothing accepts, and otherwise lists every accepting
    // transformer in registry order.
    ArrayList returnList = new ArrayList();
    URLToNodeTransformer[] tranformers =
      URLToNodeTransformerRegistry.getURLToNodeTransformers();
    if(tranformers != null)
    {
      for(int i = 0; i < tranformers.length; i++)
      {
        if(tranformers[i].canTransform(aURL,
                                       elementClass,
                                       model,
                                       pos))
        {
          returnList.add(tranformers[i]);
        }
      }
      return returnList;
    }
    return returnList;
  }


  public static org.w3c.dom.Node createNode(Element element,
                                AbstractModel model, 
                                DomPosition pos)
  {
    return createNode(getURL(element), element.getClass(), model, pos);
  }
  
  public static XmlKey createXmlKey(Element element,
                                    AbstractModel model,
                                    DomPosition pos)
  {
    return createXmlKey(getURL(element), element.getClass(), model, pos);
  }

  public static org.w3c.dom.Node createNode(URL aURL, 
                                Class elementClass, 
                                AbstractModel model, 
                                DomPosition pos)
  
  {
    URLToNodeTransformer[] tranformers = 
              URLToNodeTransformerRegistry.getURLToNodeTransformers();
    if(tranformers != null)
    {
      org.w3c.dom.Node node = null;
      for(int i = 0; i < tranformers.length; i++)
      {
        if(tranformers[i].canTransform(aURL,
                                       elementClass,
                                       model,
                                       pos))
        {
          node = tranformers[i].transform(aURL, elementClass, model, pos);
          // An accepting transformer that returns null does not end the search. For example, if A
          // and B both accept and A gives null, B's node is returned.
          if(node != null)
          {
            return node;
          }          
        }
      }
      return null;
    }
    else
    {
      return null;
    }
  }

  public static XmlKey createXmlKey(URL aURL,
                                    Class elementClass,
                                    AbstractModel model,
                                    DomPosition pos)
  {
    URLToNodeTransformer[] tranformers =
              URLToNodeTransformerRegistry.getURLToNodeTransformers();
    if(tranformers != null)
    {
      XmlKey potentialKey = null;
      for(int i = 0; i < tranformers.length; i++)
      {
        if(tranformers[i].canTransform(aURL,
                                       elementClass,
                                       model,
                                       pos))
        {
          // Asks only for the key the content would have, without building a node;
          // TransferableContextFragmentProvider uses these keys to test insertion validity and
          // drops elements whose key is null.
          potentialKey = tranformers[i].potentialKey(aURL, 
                                                     elementClass, 
                                                     model, 
                                                     pos);
          if(potentialKey != null)
          {
            return potentialKey;
          }
        }
      }
      return null;
    }
    else
    {
      return null;
    }
  }
}
