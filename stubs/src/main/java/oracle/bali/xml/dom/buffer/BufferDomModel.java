// Stand-in for the IDE's buffer DOM model: the DOM of an XML text buffer; committing a transaction writes the DOM back into the buffer.
package oracle.bali.xml.dom.buffer;

import java.io.CharArrayReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.swing.event.UndoableEditListener;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.bali.xml.dom.DomModelContext;
import oracle.bali.xml.dom.whitespace.WhitespaceHandler;
import oracle.javatools.buffer.TextBuffer;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class BufferDomModel
  extends oracle.bali.xml.dom.DomModel
{
  private final TextBuffer textBuffer;
  private Document document;
  private final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
  private final List<UndoableEditListener> listeners = new ArrayList<UndoableEditListener>();

  /** The DOM of textBuffer's XML (an empty document for an empty buffer); the context, parser configuration and whitespace handler are unused here. */
  public BufferDomModel(DomModelContext context, TextBuffer textBuffer, DOMImplementation domImplementation,
                        Object parserConfiguration, WhitespaceHandler whitespaceHandler)
  {
    this.textBuffer = textBuffer;
    char[] chars = textBuffer.getChars(0, textBuffer.getLength());
    if (new String(chars).trim().length() == 0)
    {
      document = new XMLDocument();
    }
    else
    {
      try
      {
        DOMParser parser = new DOMParser();
        parser.setPreserveWhitespace(true);
        parser.setEntityResolver(oracle.jdeveloper.xml.dtd.DtdRegistry.getEntityResolver());
        parser.parse(new InputSource(new CharArrayReader(chars)));
        document = parser.getDocument();
      }
      catch (Exception e)
      {
        throw new IllegalStateException(e);
      }
    }
  }

  public Document getDocument()
  {
    return document;
  }

  public void acquireWriteLock()
  {
    lock.writeLock().lock();
  }

  public void startTransaction(String description)
  {
  }

  /** Writes the document into the text buffer, replacing its text. */
  public void commitTransaction()
  {
    try
    {
      Transformer t = TransformerFactory.newInstance().newTransformer();
      t.setOutputProperty(OutputKeys.INDENT, "yes");
      t.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
      if (document.getDoctype() != null)
      {
        if (document.getDoctype().getSystemId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_SYSTEM, document.getDoctype().getSystemId());
        if (document.getDoctype().getPublicId() != null)
          t.setOutputProperty(OutputKeys.DOCTYPE_PUBLIC, document.getDoctype().getPublicId());
      }
      StringWriter out = new StringWriter();
      t.transform(new DOMSource(document), new StreamResult(out));
      char[] chars = out.toString().toCharArray();
      textBuffer.writeLock();
      try
      {
        textBuffer.remove(0, textBuffer.getLength());
        textBuffer.insert(0, chars);
      }
      finally
      {
        textBuffer.writeUnlock();
      }
    }
    catch (Exception e)
    {
      throw new IllegalStateException(e);
    }
  }

  /** Listens for the model's undoable edits (this stand-in records none: commits write the whole document). */
  public void addUndoableEditListener(UndoableEditListener listener)
  {
    listeners.add(listener);
  }

  // the text of the buffer
  public String getText()
  {
    return new String(textBuffer.getChars(0, textBuffer.getLength()));
  }

  // the DOM model of an XML model's file (the XML model hands it the document it read);
  // the document's DOCTYPE removed (a web.xml migrated to the 2.4 schema)
  public BufferDomModel()
  {
    textBuffer = null;
  }

  public void setDocument(Document document)
  {
    super.setDocument(document);
    this.document = document;
  }

  /** Removes the document's DOCTYPE; it is left out of the text written next. */
  public void removeDocType()
  {
    if (document != null && document.getDoctype() != null)
      document.removeChild(document.getDoctype());
  }
}
