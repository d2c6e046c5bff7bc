/*
 * Builds a style sheet from the text inside a style element, which is either an ONode from the
 * content model or a W3C DOM Element. Each constructor fills one of the two element fields, and
 * the other methods branch on which one is set. Rules are parsed lazily: getRules calls load while
 * the notLoaded flag is set, and invalidate sets the flag again so the next getRules reparses.
 * load joins the element's text and comment children, but only while the element is still attached
 * to its document. It then hands the text to SacDocumentBuilder, which fills this sheet.
 */
package oracle.jdevimpl.webapp.model.css.html;

import java.io.StringReader;
import java.net.URL;
import java.util.Iterator;

import oracle.bali.xml.dom.util.DomUtils;
import oracle.ide.util.FastStringBuffer;
import oracle.jdevimpl.webapp.model.content.dom.OCommentContent;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelQueryUtils;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;
import oracle.jdevimpl.webapp.model.css.SacDocumentBuilder;
import oracle.jdevimpl.webapp.model.css.dom.OCSSStyleSheet;
import oracle.jdevimpl.webapp.model.producer.UrlResourceProducer;
import oracle.jdevimpl.webapp.util.Debug;

import org.w3c.css.sac.InputSource;
import org.w3c.dom.Comment;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class EmbededStyleSheet
  extends OCSSStyleSheet
{
  /**
   * Media and target namespace come from the element's media attribute and content namespace. The
   * resource producer is built from the owning document's URL, not from documentBaseURI.
   */
  public EmbededStyleSheet(ONode styleElt, String documentBaseURI)
  {
    super(styleElt, null, documentBaseURI);
    if ( styleElt == null)
      throw new IllegalArgumentException("Document style sheet can not be created without <style> element.");
    styleElement = styleElt;
    notLoaded = true;
    
    setResourceProducer(new UrlResourceProducer(styleElt.getDocument().getURL()));
    setMedia(styleElt.getAttributeValue("media"));
    setTargetNamespace(styleElt.getContentInfo().getNamespaceUri());
  }

  /**
   * W3C DOM variant. Here the resource producer uses the supplied documentBaseURL, and the media
   * attribute is read with no namespace.
   */
  public EmbededStyleSheet(Element styleElt, URL documentBaseURL, String documentBaseURI)
  {
    super(styleElt, null, documentBaseURI);
    if ( styleElt == null)
      throw new IllegalArgumentException("Document style sheet can not be created without <style> element.");
    this.styleNode = styleElt;
    notLoaded = true;
    
    setResourceProducer(new UrlResourceProducer(documentBaseURL));
    setMedia(styleElt.getAttributeNS(null, "media"));
    setTargetNamespace(styleElt.getNamespaceURI());
  }

  public boolean getDisabled()
  {
    return disabled;
  }

  public void setDisabled(boolean b)
  {
    disabled = b;
  }

  /**
   * Falls back to the empty string once the element is detached from its document hierarchy.
   */
  public String getType()
  {
    if (styleElement != null) {
      if (isInDocumentHierarchy(styleElement)) {
        return styleElement.getAttributeValue("type");
      }
      
    } else if (styleNode != null) {
      if (isInDocumentHierarchy(styleNode)) {
        return styleNode.getAttributeNS(null, "type");
      }
    }
    return "";
  }
  
  public Iterator getRules()
  {
    if (notLoaded) {
      load();
    }
    return super.getRules();
  }

  /**
   * Only marks the sheet for reloading; the reparse happens on the next getRules call.
   */
  public void invalidate()
  {
    notLoaded = true;
    super.invalidate();
  }
  
  protected void load()
  {
    // nc stays 0 for a detached element, so a removed style element yields no rules instead of its
    // old children being parsed.
    int nc = 0;
    if (styleElement != null) {
      if (isInDocumentHierarchy(styleElement)) {
        nc = styleElement.getChildCount();
      }
    } else if (styleNode != null) {
      if (isInDocumentHierarchy(styleNode)) {
        nc = styleNode.getChildNodes().getLength();
      }      
    }

    // With no children the sheet counts as loaded and empty, so later getRules calls do not retry.
    if (nc==0) {
      notLoaded = false;
      return;
    }
    
    FastStringBuffer sb = new FastStringBuffer();

    // Comment content is included in the style text as well.
    if (styleElement != null) {
      for (int i=0; i<nc; i++) {
        ONode n = styleElement.getChildAt(i);
        if (ModelQueryUtils.isTextNode(n)) {
          OTextContent t = (OTextContent)n;
          sb.append(t.getText());
        } else if (ModelQueryUtils.isCommentNode(n)) {
          OCommentContent c = (OCommentContent)n;
          sb.append(c.getText());      
        }
      }
    } else {
      for (Node n=styleNode.getFirstChild(); n!=null; n=n.getNextSibling()) {
        if (n.getNodeType()==Node.TEXT_NODE) {
          Text t = (Text)n;
          sb.append(t.getData());
        } else if (n.getNodeType()==Node.COMMENT_NODE) {
          Comment c = (Comment)n;
          sb.append(c.getData());      
        }
      }
    }            
    // If no child was text or a comment, the buffer is empty. Returning here leaves notLoaded
    // true, so every getRules call walks the children again.
    if (sb.length()==0) return;
    
    try {
      InputSource input = new InputSource();
      input.setCharacterStream(new StringReader(sb.toString()));
      // The builder adds the parsed rules to this sheet; notLoaded is cleared only when it returns
      // normally.
      SacDocumentBuilder.INSTANCE.buildStyleSheet(this, input);
      notLoaded = false;
    } catch (Exception e) {
      if (Debug.DEBUG_CSS) {
      }
      // A parse failure leaves notLoaded set, so the next getRules call parses the current
      // children again.
      notLoaded = true;
    }
  }
  
  private ONode  styleElement;
  private Element styleNode;
  private boolean notLoaded;
  private boolean disabled;
  
  private static boolean isInDocumentHierarchy(ONode n) {
    return ModelUtil.isInDocumentHierarchy(n);
  }
  
  private static boolean isInDocumentHierarchy(Element n) {
    return DomUtils.isInDocumentHierarchy(n);
  }
  
}
