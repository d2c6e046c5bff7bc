/*
 * Decides whether a URL dropped onto a JSP-style document may become an include element, and if so
 * builds that element. canTransform takes the runtime class of the target model's IDE document and
 * maps it to the one node class that document type may include: tag files and tag X files accept
 * tag fragments, and JSP pages accept JSP fragments. It then checks the dropped node class against
 * that class. transform repeats the check, creates the element under the model's read lock, and
 * then sets its page attribute. The class lookups are loaded by name on first use, cached in
 * static fields, and also used by the directive transformer through the package-level helpers.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.util.Collection;
import java.util.Collections;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An implementation of URLToNodeTransformer that creates a JSP include tag on drop.
 */
public class IncludeActionURLToNodeTransformer extends URLToNodeTransformer
{
  /**
   * Only the local name is fixed; the namespace comes from the target document, so the element
   * matches whatever JSP namespace that document uses.
   */
  private static final String TAG_NAME = "include";

  // node classes, loaded lazily by name
  private static Class jspTagSourceNodeClass;
  /**
   * Each of these fields stays null until getValidIncludeNodeTypes first needs that class, and
   * afterwards holds it for every instance.
   */
  private static Class jspTagFragmentSourceNodeClass;
  private static Class jspTagXSourceNodeClass;
  private static Class jspSourceNodeClass;
  private static Class jspFragmentSourceNodeClass;


  public IncludeActionURLToNodeTransformer()
  {
    super();
  }


  /**
   * @inheritDoc
   */
  public boolean canTransform(
    URL droppedURL,
    Class droppedNodeClass,
    AbstractModel targetModel,
    DomPosition targetPosition)
  {
    // The match below uses equals on the runtime class, so a subclass of an accepted document type
    // is not treated as that type.
    Class targetFileNodeType = getTargetFileNodeType(targetModel);
    Collection validIncludeNodeTypes = getValidIncludeNodeTypes(targetFileNodeType);
    // Example: dropping a JspFragmentSourceNode onto a page whose document class is JspSourceNode
    // gives true; any other pairing gives false because the lookup returns an empty list.
    return validIncludeNodeTypes.contains(droppedNodeClass);
  }


  public XmlKey potentialKey(
    URL url,
    Class nodeClass,
    AbstractModel targetModel,
    DomPosition position)
  {
    XmlKey key = null;
    // The lock is held only while the document is read, and the finally block releases it even if
    // the namespace lookup throws.
    targetModel.acquireReadLock();
    try
    {
      // The standard JSP page namespace URI is passed as the second argument.
      String jspNamespace =
        XmlDomUtils.getJspNamespace(targetModel.getDocument(),
                                    "http://java.sun.com/JSP/Page");
      key = ImmutableXmlKey.createElementKey(jspNamespace, TAG_NAME);
    }
    finally
    {
      targetModel.releaseReadLock();
    }

    return key;
  }


  public Node transform(
    URL url,
    Class nodeClass,
    AbstractModel targetModel,
    DomPosition position)
  {
    // A disallowed drop yields null instead of an exception.
    if (!canTransform(url, nodeClass, targetModel, position))
    {
      return null;
    }

    Element node = null;
    potentialKey(url, nodeClass, targetModel, position);
    String jspNamespace = null;

    targetModel.acquireReadLock();
    try
    {
      jspNamespace =
        XmlDomUtils.getJspNamespace(targetModel.getDocument(),
                                    "http://java.sun.com/JSP/Page");

      // The element is created by the target document but not inserted into it; this method only
      // returns it.
      node = targetModel.getDocument().createElementNS(jspNamespace, TAG_NAME);
    }
    finally
    {
      targetModel.releaseReadLock();
    }

    // The path is resolved after the lock is released, and the page attribute is set with no
    // namespace.
    String path = targetModel.getContext().getRelativePathForURL(url);
    node.setAttributeNS(null, "page", path);
    return node;
  }


  static Class getTargetFileNodeType(AbstractModel targetModel)
  {
    Class targetFileNodeClass = null;

    // The cast requires the model's context to be a JDevXmlContext, or it throws
    // ClassCastException.
    JDevXmlContext context = (JDevXmlContext) targetModel.getContext();
    targetFileNodeClass = context.getIdeDocument().getClass();

    return targetFileNodeClass;
  }


  static Collection getValidIncludeNodeTypes(Class targetFileNodeClass)
  {
    // With no target type, nothing can be included.
    if (targetFileNodeClass == null)
    {
      return Collections.EMPTY_LIST;
    }

    // The conditional assigns the cache field on the first call, so later calls skip
    // Class.forName.
    Class nodeClass =
      ((jspTagSourceNodeClass != null) ? jspTagSourceNodeClass :
       (jspTagSourceNodeClass =
        loadClass("oracle.jdevimpl.webapp.jsp.tag.JspTagSourceNode")));
    // Tag source documents accept only tag fragment nodes.
    if (nodeClass.equals(targetFileNodeClass))
    {
      nodeClass =
        ((jspTagFragmentSourceNodeClass != null) ?
         jspTagFragmentSourceNodeClass :
         (jspTagFragmentSourceNodeClass =
          loadClass("oracle.jdevimpl.webapp.jsp.tag.JspTagFragmentSourceNode")));
      return Collections.singletonList(nodeClass);
    }

    nodeClass =
      ((jspTagXSourceNodeClass != null) ? jspTagXSourceNodeClass :
       (jspTagXSourceNodeClass =
        loadClass("oracle.jdevimpl.webapp.jsp.tag.JspTagXSourceNode")));
    // Tag X source documents get the same tag fragment class as plain tag files.
    if (nodeClass.equals(targetFileNodeClass))
    {
      nodeClass =
        ((jspTagFragmentSourceNodeClass != null) ?
         jspTagFragmentSourceNodeClass :
         (jspTagFragmentSourceNodeClass =
          loadClass("oracle.jdevimpl.webapp.jsp.tag.JspTagFragmentSourceNode")));
      return Collections.singletonList(nodeClass);
    }

    nodeClass =
      ((jspSourceNodeClass != null) ? jspSourceNodeClass :
       (jspSourceNodeClass =
        loadClass("oracle.jdeveloper.model.JspSourceNode")));
    // JSP pages accept only JSP fragment nodes.
    if (nodeClass.equals(targetFileNodeClass))
    {
      nodeClass =
        ((jspFragmentSourceNodeClass != null) ? jspFragmentSourceNodeClass :
         (jspFragmentSourceNodeClass =
          loadClass("oracle.jdevimpl.webapp.jsp.JspFragmentSourceNode")));
      return Collections.singletonList(nodeClass);
    }

    // Any other document type accepts no dropped node.
    return Collections.EMPTY_LIST;
  }


  /**
   * Utility method for dynamically loading a class. A {@link
   * NoClassDefFoundError} will be thrown if the specified class cannot
   * be loaded.
   * @param className the class name
   * @return the Class
   */
  static Class loadClass(String className)
  {
    Class cls = null;
    try
    {
      // Class.forName without a loader argument resolves the name through the class loader of this
      // class.
      cls = Class.forName(className);
    }
    catch (ClassNotFoundException noClass)
    {
      // The checked exception becomes an Error so callers need no throws clause; only the message
      // is kept, not the cause.
      throw new NoClassDefFoundError(noClass.getMessage());
    }

    return cls;
  }
}
