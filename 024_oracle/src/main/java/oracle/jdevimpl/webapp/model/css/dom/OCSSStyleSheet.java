package oracle.jdevimpl.webapp.model.css.dom;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import oracle.jdevimpl.webapp.model.producer.ResourceProducer;

import org.w3c.dom.DOMException;
import org.w3c.dom.Node;
import org.w3c.dom.css.CSSRule;
import org.w3c.dom.css.CSSRuleList;
import org.w3c.dom.css.CSSStyleSheet;
import org.w3c.dom.stylesheets.MediaList;
import org.w3c.dom.stylesheets.StyleSheet;

/**
 * A style sheet of the CSS model: its rules in source order, the CSS level it is written for and
 * the namespace of the documents it styles.
 */
public class OCSSStyleSheet
  implements CSSStyleSheet
{
  public OCSSStyleSheet(String title, String cssLevel, URL url)
  {
    this.title = title;
    this.cssLevel = cssLevel;
    this.url = url;
    this.producer = null;
  }

  /** A sheet built in memory (no text, no location), rule by rule. */
  public static OCSSStyleSheet createScratchStyleSheet(String title, String cssLevel)
  {
    return new OCSSStyleSheet(title, cssLevel, (URL) null);
  }

  /** A sheet whose text the producer gives (its URL, if any, is the sheet's location). */
  public OCSSStyleSheet(String title, String cssLevel, ResourceProducer producer)
  {
    this.title = title;
    this.cssLevel = cssLevel;
    this.url = producer == null ? null : producer.getResourceURL();
    this.producer = producer;
  }

  /**
   * A sheet held by a node of a document (a style element of the web DOM or of an XML DOM): its
   * text is the node's, href the address of the document.
   */
  protected OCSSStyleSheet(Object ownerNode, StyleSheet parentStyleSheet, String href)
  {
    this.title = null;
    this.cssLevel = null;
    this.url = null;
    this.ownerNode = ownerNode;
    this.parentStyleSheet = parentStyleSheet;
    this.href = href;
  }

  /** What gives the sheet's text, or null for a sheet made from a URL or stream. */
  public ResourceProducer getResourceProducer()
  {
    return producer;
  }

  /** What gives the sheet's text and resolves its relative addresses. */
  public void setResourceProducer(ResourceProducer producer)
  {
    this.producer = producer;
  }

  /** The media the sheet applies to, as a comma-separated list; null or empty for all media. */
  public void setMedia(String media)
  {
    this.media = media;
  }

  /** Drops the rules read, for the sheet's text to be read again. */
  public void invalidate()
  {
    rules.clear();
  }

  public String getTitle()
  {
    return title;
  }

  public String getHref()
  {
    return url == null ? href : url.toExternalForm();
  }

  public String getType()
  {
    return "text/css";
  }

  public boolean getDisabled()
  {
    return disabled;
  }

  public void setDisabled(boolean disabled)
  {
    this.disabled = disabled;
  }

  /** The DOM node holding the sheet; null for a sheet of its own or held by a web DOM node. */
  public Node getOwnerNode()
  {
    return ownerNode instanceof Node ? (Node)ownerNode : null;
  }

  public StyleSheet getParentStyleSheet()
  {
    return parentStyleSheet;
  }

  /** The media set with setMedia, null when none was set. */
  public MediaList getMedia()
  {
    if (media == null)
      return null;
    final List list = new ArrayList();
    String[] names = media.split(",");
    for (int i = 0; i < names.length; i++)
      if (names[i].trim().length() > 0)
        list.add(names[i].trim());
    return new MediaList()
    {
      public String getMediaText()
      {
        return media;
      }

      public void setMediaText(String mediaText)
      {
        throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR, mediaText);
      }

      public int getLength()
      {
        return list.size();
      }

      public String item(int index)
      {
        return index >= 0 && index < list.size() ? (String)list.get(index) : null;
      }

      public void deleteMedium(String oldMedium)
      {
        throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR, oldMedium);
      }

      public void appendMedium(String newMedium)
      {
        throw new DOMException(DOMException.NO_MODIFICATION_ALLOWED_ERR, newMedium);
      }
    };
  }

  public CSSRule getOwnerRule()
  {
    return null;
  }

  /**
   * The identifier of the CSS level the sheet is written for.
   */
  public String getTargetCSSVersion()
  {
    return cssLevel;
  }

  public String getTargetNamespace()
  {
    return targetNamespace;
  }

  public void setTargetNamespace(String ns)
  {
    targetNamespace = ns;
  }

  public void addRule(OCSSRule rule)
  {
    rules.add(rule);
  }

  public Iterator getRules()
  {
    return rules.iterator();
  }

  int indexOf(OCSSRule rule)
  {
    return rules.indexOf(rule);
  }

  public CSSRuleList getCssRules()
  {
    return new CSSRuleList()
    {
      public int getLength()
      {
        return rules.size();
      }

      public CSSRule item(int index)
      {
        return index >= 0 && index < rules.size() ? (CSSRule)rules.get(index) : null;
      }
    };
  }

  public int insertRule(String rule, int index)
  {
    throw new DOMException(DOMException.NOT_SUPPORTED_ERR, rule);
  }

  public void deleteRule(int index)
  {
    if (index < 0 || index >= rules.size())
      throw new DOMException(DOMException.INDEX_SIZE_ERR, String.valueOf(index));
    rules.remove(index);
  }

  public String toString()
  {
    StringWriter sw = new StringWriter();
    PrintWriter w = new PrintWriter(sw);
    try
    {
      for (int i = 0; i < rules.size(); i++)
        ((OCSSRule)rules.get(i)).dump(w);
    }
    catch (IOException e)
    {
    }
    w.flush();
    return sw.toString();
  }

  private final String title;
  private final String cssLevel;
  private final URL url;
  private ResourceProducer producer;
  private Object ownerNode;
  private StyleSheet parentStyleSheet;
  private String href;
  private String media;
  private String targetNamespace;
  private boolean disabled;
  private final List rules = new ArrayList();
}
