/*
 * Builds a JSP include directive element from a URL dropped onto a JSP-style document. The
 * decision on which drops are allowed is delegated to the static helpers of the include action
 * transformer, so both transformers accept the same node classes. transform first runs that check
 * and returns null on a mismatch. Under the model's read lock it creates a "directive.include"
 * element in the document's JSP namespace, then sets the element's file attribute to the URL's
 * context-relative path.
 */
package oracle.jdevimpl.webapp.jsp;

import java.net.URL;
import java.util.Collection;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * An implementation of URLToNodeTransformer that creates a JSP directive.include tag on drop.
 */
public class IncludeDirectiveURLToNodeTransformer extends URLToNodeTransformer
{
  /**
   * The namespace is taken from the target document, so only this local name distinguishes the
   * directive from the include action.
   */
  private static final String TAG_NAME = "directive.include";


  public IncludeDirectiveURLToNodeTransformer()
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
    //delegate to the include action URL to node transformer.
    Class targetFileNodeType =
      IncludeActionURLToNodeTransformer.getTargetFileNodeType(targetModel);
    Collection validIncludeNodeTypes =
      IncludeActionURLToNodeTransformer.getValidIncludeNodeTypes(targetFileNodeType);
    // Because the action transformer's lookup is reused, a change to the accepted types there
    // changes this transformer too.
    return validIncludeNodeTypes.contains(droppedNodeClass);
  }


  public XmlKey potentialKey(
    URL url,
    Class nodeClass,
    AbstractModel targetModel,
    DomPosition position)
  {
    XmlKey key = null;
    // The read lock covers only the namespace lookup; finally guarantees its release.
    targetModel.acquireReadLock();
    try
    {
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
    // A disallowed drop yields null.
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

      // The element is created by the document but not attached to it.
      node = targetModel.getDocument().createElementNS(jspNamespace, TAG_NAME);
    }
    finally
    {
      targetModel.releaseReadLock();
    }

    String path = targetModel.getContext().getRelativePathForURL(url);
    // The directive carries its target in a no-namespace file attribute, whereas the action uses
    // page.
    node.setAttributeNS(null, "file", path);
    return node;
  }
}
