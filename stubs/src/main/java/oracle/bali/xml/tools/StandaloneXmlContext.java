// Stand-in for the XML toolkit's standalone context: one XML document read from a URL into memory (no IDE), changed in transactions and saved to a stream.
package oracle.bali.xml.tools;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.grammar.GrammarProvider;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

public class StandaloneXmlContext extends XmlContext
{
  private GrammarProvider grammarProvider;

  /** The document at url (a file: or jar: URL); a commit keeps the changes in memory, a rollback reads the document again. */
  public StandaloneXmlContext(final URL url) throws IOException
  {
    super(new XmlModel((URL) null)
    {
      public void commitTransaction()
      {
      }

      public void rollbackTransaction()
      {
        try
        {
          setDocument(read(url));
        }
        catch (IOException e)
        {
          throw new IllegalStateException(e);
        }
      }
    });
    getModel().setDocument(read(url));
  }

  private static Document read(URL url) throws IOException
  {
    try (InputStream in = url.openStream())
    {
      DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
      f.setNamespaceAware(true);
      return f.newDocumentBuilder().parse(in, url.toString());
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException("cannot read " + url + ": " + e.getMessage(), e);
    }
  }

  /** The grammars the document's schema locations name; subclasses add their own. */
  protected GrammarProvider createGrammarProvider()
  {
    return getGrammarResolver();
  }

  public synchronized GrammarProvider getGrammarProvider()
  {
    if (grammarProvider == null)
      grammarProvider = createGrammarProvider();
    return grammarProvider;
  }

  /** Writes the document, indented anew, to out and closes it. */
  public void save(OutputStream out) throws IOException
  {
    try (OutputStream o = out)
    {
      Node copy = getModel().getDocument().cloneNode(true);
      dropBlankText(copy);
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      t.transform(new DOMSource(copy), new StreamResult(o));
    }
    catch (IOException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw new IOException(e.getMessage(), e);
    }
  }

  private static void dropBlankText(Node node)
  {
    for (Node child = node.getFirstChild(); child != null;)
    {
      Node next = child.getNextSibling();
      if (child.getNodeType() == Node.TEXT_NODE && child.getNodeValue().trim().length() == 0)
        node.removeChild(child);
      else
        dropBlankText(child);
      child = next;
    }
  }
}
