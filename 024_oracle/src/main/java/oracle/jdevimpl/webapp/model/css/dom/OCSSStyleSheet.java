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

  /** A sheet whose text the producer gives (its URL, if any, is the sheet's location). */
  public OCSSStyleSheet(String title, String cssLevel, ResourceProducer producer)
  {
    this.title = title;
    this.cssLevel = cssLevel;
    this.url = producer == null ? null : producer.getResourceURL();
    this.producer = producer;
  }

  /** What gives the sheet's text, or null for a sheet made from a URL or stream. */
  public ResourceProducer getResourceProducer()
  {
    return producer;
  }

  public String getTitle()
  {
    return title;
  }

  public String getHref()
  {
    return url == null ? null : url.toExternalForm();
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

  public Node getOwnerNode()
  {
    return null;
  }

  public StyleSheet getParentStyleSheet()
  {
    return null;
  }

  public MediaList getMedia()
  {
    return null;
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
  private final ResourceProducer producer;
  private String targetNamespace;
  private boolean disabled;
  private final List rules = new ArrayList();
}
