/*
 * Turns a dropped .js file URL into an HTML script element for insertion into a markup model.
 * canTransform refuses jar URLs and files without the .js suffix. transform builds a namespaced
 * script element under the model's read lock, then sets its language and a src path relative to
 * the model's context. In a JDevXmlContext, HtmlUtils may first place the file in the project.
 * potentialKey predicts the same script element key without building anything.
 */
package oracle.jdevimpl.webapp.javascript;

import java.net.URL;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.gui.jdev.JDevXmlContext;
import oracle.bali.xml.metadata.XmlKey;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.XmlContext;
import oracle.ide.Context;
import oracle.ide.net.URLFileSystem;
import oracle.jdeveloper.webapp.datatransfer.URLToNodeTransformer;
import oracle.jdevimpl.webapp.common.html.HtmlUtils;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class JavaScriptFileURLToNodeTransformer
    extends URLToNodeTransformer
{

    private static final String SCRIPT_TAG       = "script";
    private static final String LANGUAGE_ATTRIBUTE       = "language";
    private static final String SRC_ATTRIBUTE       = "src";

    public JavaScriptFileURLToNodeTransformer() {}

    @Override
    public Node transform( URL url, final Class cl,
                           final AbstractModel model,
                           final DomPosition insertionPosition )
    {
      // Returning null tells the caller this transformer does not handle the URL.
      if ( !canTransform(url, cl, model, insertionPosition) )
          return null;
      
      Element scriptNode = null;
      // The lock covers only reading the document and creating the element; the attributes are set
      // on the detached element after the lock is released.
      model.acquireReadLock();
      try {
          // With no insertion position the document itself decides the HTML namespace; otherwise
          // the target node does, so the element matches its surroundings.
          final Node contextNode = insertionPosition == null ?
              model.getDocument() : insertionPosition.getTargetNode();

          String nsUri =
              XmlDomUtils.getHtmlNamespace( contextNode, model.getContext() );

          scriptNode = model.getDocument().createElementNS(nsUri, SCRIPT_TAG);
      } finally {
          model.releaseReadLock();
      }

      scriptNode.setAttributeNS(null, LANGUAGE_ATTRIBUTE, "JavaScript");

      XmlContext xmlContext =  model.getContext();
      if( xmlContext instanceof JDevXmlContext ) {
          JDevXmlContext jdevContext = (JDevXmlContext)xmlContext;
          Context context = JDevXmlContext.createContext(jdevContext);
          // addURLToProject may return a different URL, for example the file's new place under the
          // document root, and the src path below is computed from that returned URL.
          url = HtmlUtils.addURLToProject(url, context,
              "This javascript file is not located under the current Document Root.  Would you like to put it there?",
              "JavaScript File Location Problem", "Save javaScript File");
      }
      // The relative path is computed for every context, whether or not it is a JDevXmlContext.
      scriptNode.setAttributeNS(null, SRC_ATTRIBUTE, xmlContext.getRelativePathForURL(url));
      
      return scriptNode;
    }
    
    @Override
    public XmlKey potentialKey(URL url, Class cl, AbstractModel model,
                               DomPosition insertionPosition) {
        // Uses the same namespace lookup as transform, so the predicted key matches the element
        // transform would create.
        model.acquireReadLock();
        try {
            final Node contextNode = insertionPosition == null ?
                model.getDocument() : insertionPosition.getTargetNode();

            String nsUri =
                XmlDomUtils.getHtmlNamespace( contextNode, model.getContext() );

            return MetadataUtils.getElementXmlKey( nsUri, SCRIPT_TAG );
        } finally {
            model.releaseReadLock();
        }
    }
    
    public boolean canTransform(URL url, Class cl, AbstractModel model, DomPosition insertionPosition)
    {
        // Both tests must pass: a .js entry inside a jar is refused, while a local file ending in
        // JavaScriptSourceNode.EXT is accepted.
        String protocol = url.getProtocol();
        return !("jar".equalsIgnoreCase(protocol)) &&
                URLFileSystem.hasSuffix(url,JavaScriptSourceNode.EXT);
    }
}
