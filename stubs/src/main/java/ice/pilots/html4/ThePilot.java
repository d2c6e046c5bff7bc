// Stand-in for the browser renderer host (ICEbrowser): the HTML pilot of a viewport, which holds the shown page as a W3C DOM (its elements are DOM event targets; a link the user follows gets a "click" event).
package ice.pilots.html4;

import java.io.IOException;
import java.io.StringReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.List;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.DocumentEvent;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.EventTarget;

public class ThePilot
{
  private Document _document;
  private URL _base;
  private final List<Object[]> _persistentListeners = new ArrayList<Object[]>();

  /** The page shown, as a DOM (an empty document before the first page). */
  public synchronized Document getDocument()
  {
    if (_document == null)
      _document = newDocument();
    return _document;
  }

  /** Listens to events of type on the documents of every page shown from now on. */
  public synchronized void addPersistentDOMEventListener(String type, EventListener listener, boolean useCapture)
  {
    _persistentListeners.add(new Object[] { type, listener, useCapture });
    ((EventTarget) getDocument()).addEventListener(type, listener, useCapture);
  }

  /** The page at url with text is shown now. */
  public synchronized void setPage(URL url, String text)
  {
    _base = url;
    _document = parse(text);
    for (Object[] l : _persistentListeners)
      ((EventTarget) _document).addEventListener((String) l[0], (EventListener) l[1], (Boolean) l[2]);
  }

  /** The user followed the link to url: its anchor gets a "click" event. */
  public void linkActivated(URL url)
  {
    Document document = getDocument();
    NodeList anchors = document.getElementsByTagName("a");
    for (int i = 0; i < anchors.getLength(); i++)
    {
      Element a = (Element) anchors.item(i);
      try
      {
        if (a.hasAttribute("href") && new URL(_base, a.getAttribute("href")).equals(url))
        {
          Event click = ((DocumentEvent) document).createEvent("Events");
          click.initEvent("click", true, true);
          ((EventTarget) a).dispatchEvent(click);
          return;
        }
      }
      catch (MalformedURLException e)
      {
        // an href that is no URL is no link to follow
      }
    }
  }

  /** The URL the page's relative links are resolved against. */
  public URL getBase()
  {
    return _base;
  }

  private static Document newDocument()
  {
    try
    {
      return DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
    }
    catch (ParserConfigurationException e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** The page's elements, attributes and text as a DOM, read by the JDK's lenient HTML parser. */
  private static Document parse(String text)
  {
    final Document document = newDocument();
    final Deque<org.w3c.dom.Node> open = new ArrayDeque<org.w3c.dom.Node>();
    open.push(document);
    HTMLEditorKit.ParserCallback callback = new HTMLEditorKit.ParserCallback()
    {
      public void handleStartTag(HTML.Tag tag, MutableAttributeSet attributes, int pos)
      {
        Element element = element(tag, attributes);
        open.peek().appendChild(element);
        open.push(element);
      }

      public void handleSimpleTag(HTML.Tag tag, MutableAttributeSet attributes, int pos)
      {
        if (open.peek() != document || document.getDocumentElement() == null)
          open.peek().appendChild(element(tag, attributes));
      }

      public void handleEndTag(HTML.Tag tag, int pos)
      {
        for (org.w3c.dom.Node n : open)
          if (n instanceof Element && ((Element) n).getTagName().equals(tag.toString()))
          {
            while (open.pop() != n)
              ;
            return;
          }
      }

      public void handleText(char[] data, int pos)
      {
        if (open.peek() != document)
          open.peek().appendChild(document.createTextNode(new String(data)));
      }

      private Element element(HTML.Tag tag, MutableAttributeSet attributes)
      {
        Element element = document.createElement(tag.toString());
        for (Enumeration<?> names = attributes.getAttributeNames(); names.hasMoreElements(); )
        {
          Object name = names.nextElement();
          if (name instanceof HTML.Attribute)
            element.setAttribute(name.toString(), String.valueOf(attributes.getAttribute(name)));
        }
        return element;
      }
    };
    try
    {
      new ParserDelegator().parse(new StringReader(text), callback, true);
    }
    catch (IOException e)
    {
      // a string is read whole
    }
    return document;
  }
}
