/*
 * Reads and writes the DOM of a DescriptorNode's XML text. create() uses the node's XmlModel
 * document when it has content, and otherwise falls back to the base class. For non-jar URLs,
 * load() returns a private BufferDomModel built on a copy of the node's text buffer, and stores
 * the copied model, the buffer copy and a list of recorded undoable edits as user data on the
 * returned XMLDocument. save() reads that user data back: it commits the private model, then
 * either replays the edits onto the node's XmlModel or writes the edited buffer copy into the
 * node, and otherwise serializes the document over the whole buffer. Jar descriptors skip the copy
 * and work on the text directly, while indentation follows the IDE coding style, which a static
 * initializer also installs as the binding runtime's default.
 */
package oracle.jdevimpl.xml;

import java.io.CharArrayWriter;
import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.event.UndoableEditEvent;
import javax.swing.event.UndoableEditListener;
import javax.swing.undo.UndoableEdit;

import oracle.bali.xml.dom.DomModelContext;
import oracle.bali.xml.dom.buffer.BufferDomModel;
import oracle.bali.xml.dom.changes.DomChangeUtils;
import oracle.bali.xml.dom.whitespace.WhitespaceUtils;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.XmlModel;
import oracle.ide.Ide;
import oracle.ide.cmd.buffer.EditProcessor;
import oracle.javatools.buffer.TextBuffer;
import oracle.javatools.buffer.TextBufferFactory;
import oracle.javatools.util.SwingClosure;
import oracle.javatools.xml.bind.DOMBindingRuntime;
import oracle.javatools.xml.bind.IndentPrefs;
import oracle.jdeveloper.style.CodingStyleManager;
import oracle.jdeveloper.style.CodingStyleOptions;
import oracle.jdeveloper.xml.DomIO;
import oracle.jdeveloper.xml.TextBufferDomIO;
import oracle.jdevimpl.deploy.res.DtArb;
import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Document;
import org.w3c.dom.Node;


// This class offers specific functionality for the DescriptorNode
// class. Descriptors inside jar files have their DOM I/O happen
// directly on the node's underlying TextBuffer.
final class DescriptorNodeDomIO extends DomIO
{
  DescriptorNodeDomIO(DescriptorNode node)
  {
    _node = node;
  }

  /**
   * Returns the model's document only when it has at least one child node; a null model, a null
   * document or a childless document leads to the base class's create(), after the read lock has
   * been released.
   */
  public Document create() throws IOException
  {
    XmlModel xmlModel = getModel();
    if (xmlModel == null)
    {
      return super.create();
    }
    // The lock is taken before the try, so the finally block only releases a lock that was
    // actually acquired.
    xmlModel.acquireReadLock();
    try
    {
      Document result = getDocument(xmlModel);
      if ((result != null) &&
          (result.getChildNodes().getLength() > 0))
      {
        return result;
      }
    }
    finally
    {
      xmlModel.releaseReadLock();
    }

    return super.create();
  }

  public Document load() throws IOException
  {
    // For non-jar URLs the copied, edit-recording DOM is tried first; any exception there is
    // printed and control continues to the plain text-buffer load below.
    if (!"jar".equals(_node.getURL().getProtocol()))
    {
      try
      {
        XMLDocument doc = getXMLDocument();
        return doc;
      }
      catch (Exception e)
      {
        e.printStackTrace();
        // Fall through to reading the text buffer directly
      }
    }

    // Not going to use the DomListener etc. code
    TextBuffer textBuffer = _node.acquireTextBuffer();
    try
    {
      URL url = (_node != null) ? _node.getURL() : null;
      // TextBufferDomIO parses the acquired buffer directly, and the finally block releases the
      // buffer whether or not parsing succeeds.
      TextBufferDomIO dbxio = new TextBufferDomIO(textBuffer, url);
      Document doc = dbxio.load();

      // Apply the node's whitespace rules
      WhitespaceUtils.applyWhitespaceRulesToSubtree(_node.getWhitespaceHandler(),
                                                         null, doc);
      return doc;
    }
    finally
    {
      _node.releaseTextBuffer();
    }
  }

  public void save(final Document doc) throws IOException
  {
    if (USE_FREAKY2)
    {
      // Jar documents come from the plain text-buffer load and carry none of the copy user data,
      // so they go straight to serializing over the whole buffer.
      if ("jar".equals(_node.getURL().getProtocol()))
      {
        CharArrayWriter writer = getCharArrayWriter(doc);
        replaceEntireBuffer(writer.toCharArray());
        return;
      }

      try
      {
        // The keys read here must match those set in getXMLDocument(); the cast expects the
        // XMLDocument that load() and create() hand out.
        XMLDocument xmldoc = (XMLDocument) doc;
        BufferDomModel model = (BufferDomModel) xmldoc.getUserData("dom-model-copy");
        if (model != null)
        {
          try
          {
            // Committing ends the "internal" transaction opened in getXMLDocument(); a failure is
            // printed and the later steps still run.
            model.commitTransaction();
          }
          catch (Exception e)
          {
            e.printStackTrace();
          }
        }

        ArrayList<UndoableEdit> editList = (ArrayList<UndoableEdit>) xmldoc.getUserData("undoable-edit-list");
        // First choice: the recorded edits are replayed onto the node's live XmlModel document, so
        // the change lands as a model edit rather than a text replacement. The flag makes the
        // transaction roll back if applyChanges or the commit throws, and the exception still
        // propagates.
        if ((editList != null) && DomChangeUtils.canApplyChanges(editList))
        {
          XmlModel xmlModel = getModel();
          boolean commitSucceded = false;
          xmlModel.startTransaction("XML Edit");
          try
          {
            DomChangeUtils.applyChanges(editList, xmlModel.getDocument());
            xmlModel.commitTransaction(false);
            commitSucceded = true;
          }
          finally
          {
            if (!commitSucceded)
            {
              xmlModel.rollbackTransaction();
            }
          }

          return;
        }

        // Second choice: when the edits cannot be replayed, the whole text of the buffer copy
        // edited through the private model is written into the node, read under the copy's read
        // lock for a consistent snapshot.
        final TextBuffer textBufferCopy = (TextBuffer) xmldoc.getUserData("text-buffer-copy");
        if (textBufferCopy != null)
        {
          char[] chars = null;
          textBufferCopy.readLock();
          try
          {
            chars = textBufferCopy.getChars(0, textBufferCopy.getLength());
          }
          finally
          {
            textBufferCopy.readUnlock();
          }

          if (chars != null)
          {
            replaceEntireBuffer(chars);
            return;
          }
        }
      }
      catch (IllegalStateException ex)
      {
        // An IllegalStateException from any step above drops through to full serialization below,
        // whereas an XmlCommitException is rethrown as an IOException with the original as its
        // cause.
        System.err.println("**** Warning: DescriptorNodeDomIO could not commit the XmlModel transaction.  Falling back on replacing the entire buffer.");
      }
      catch (XmlCommitException ex)
      {
        IOException ioe = new IOException();
        ioe.initCause(ex);
        throw ioe;
      }
    }

    // Reached when the fast paths are off, when an IllegalStateException was caught, or when
    // neither the edit list nor the buffer copy could be used.
    CharArrayWriter writer = getCharArrayWriter(doc);
    replaceEntireBuffer(writer.toCharArray());
  }

  private void replaceEntireBuffer(final char[] output) throws IOException
  {
    // With a UI, doReplaceAll runs inside a SwingClosure handed to runSwingClosure; without one,
    // it runs on the calling thread. Either way the node's full text is replaced under the
    // modify-XML action label.
    if (Ide.getIdeArgs().getCreateUI())
    {
      runSwingClosure(new SwingClosure(false)
                      {
                        @Override
                        protected void runImpl() throws Exception
                        {
                          EditProcessor.doReplaceAll(output, _node, true,
                                                     DtArb.getString(DtArb.MODIFY_XML_ACTION_LABEL),
                                                     _node);
                        }
                      });
    }
    else
    {
      EditProcessor.doReplaceAll(output, _node, true,
                                 DtArb.getString(DtArb.MODIFY_XML_ACTION_LABEL),
                                 _node);
    }
  }

  /**
   * The IDE-wide coding style is read on every call, so the indent settings follow later option
   * changes.
   */
  private static CodingStyleOptions getStyleOptions()
  {
    CodingStyleManager csm = CodingStyleManager.getCodingStyleManager();
    return csm.getCodingStyleOptions();
  }

  protected int getIndentSize()
  {
    return getStyleOptions().getIndentSize();
  }

  protected boolean getIndentReplaceWithTabs()
  {
    return getStyleOptions().getIndentReplaceWithTabs();
  }

  protected int getTabSize()
  {
    return getStyleOptions().getTabSize();
  }

  /**
   * Does nothing; there is no state to roll back here.
   */
  void rollback()
  {
  }

  private XmlModel getModel()
  {
    return _node.getModel(null);
  }

  // Builds a private DOM model on a copy of the node's text buffer and
  // records the edits made to it, so that save() can apply them later.
  private XMLDocument getXMLDocument()
  {
    // delegates to the node's XmlContext
    DomModelContext context = new DomModelContext()
    {
      public String getTranslatedString(String string)
      {
        return _real().getTranslatedString(string);
      }

      public Locale getLocale()
      {
        return _real().getLocale();
      }

      public Node remapNode(Document document, Node node)
      {
        return _real().remapNode(document, node);
      }

      private XmlContext _real()
      {
        return _node.getXmlContext(null);
      }
    };

    TextBuffer textBufferOrig;
    TextBuffer textBufferCopy = TextBufferFactory.createGapTextBuffer();
    try
    {
      textBufferOrig = _node.acquireTextBuffer();
      textBufferCopy.append(textBufferOrig.getChars(0, textBufferOrig.getLength()));
    }
    finally
    {
      _node.releaseTextBuffer();
    }

    BufferDomModel model =
      new BufferDomModel(context, textBufferCopy, _node.getDOMImplementation(),
                         _node.createDomModelCopyParserConfiguration(),
                         _node.getModel(null).getWhitespaceHandler());
    // The write lock and the "internal" transaction stay open on return; save() ends the
    // transaction by committing the model stored under the "dom-model-copy" key.
    model.acquireWriteLock();
    Document doc = model.getDocument();
    initDocument(doc);
    final XMLDocument xmldoc = (XMLDocument) doc;

    // Every undoable edit the copied model reports while its transaction is open is appended here,
    // and save() replays this list onto the node's XmlModel.
    final ArrayList<UndoableEdit> undoableEditList = new ArrayList<UndoableEdit>();
    xmldoc.setUserData("undoable-edit-list", undoableEditList, null);

    xmldoc.setUserData("text-buffer-copy", textBufferCopy, null);
    xmldoc.setUserData("dom-model-copy", model, null);

    model.startTransaction("internal");
    model.addUndoableEditListener(
      new UndoableEditListener()
      {
        public void undoableEditHappened(UndoableEditEvent e)
        {
          UndoableEdit edit = e.getEdit();
          undoableEditList.add(edit);
        }
      }
    );

    return xmldoc;
  }

  private static Document getDocument(XmlModel model)
  {
    Document result = model.getDocument();
    initDocument(result);
    return result;
  }

  /**
   * Sets "disable-whitespace-handling" to true on the document's user data; a null document is
   * ignored.
   */
  private static void initDocument(Document doc)
  {
    if (doc != null)
    {
      ((XMLDocument) doc).setUserData("disable-whitespace-handling",
                                      Boolean.TRUE, null);
    }
  }


  private final DescriptorNode _node;

  // Use the copied DOM model and recorded edits for non-jar descriptors.
  private static final boolean USE_FREAKY2        = true;
  // Use the XmlModel of the node when creating documents.
  private static final boolean USE_BALI_XML_MODEL = true;


  /**
   * Runs once, when the class loads, and installs IndentPrefs that query the coding style on each
   * call: indent width, spaces unless tabs are chosen, and tab size. Any exception during setup is
   * printed and the class still loads.
   */
  static
  {
    try
    {
      DOMBindingRuntime.setDefaultIndentPrefs(
        new IndentPrefs()
        {
          public int getWidth()
          {
            return DescriptorNodeDomIO.getStyleOptions().getIndentSize();
          }

          public boolean getUseSpaces()
          {
            return !DescriptorNodeDomIO.getStyleOptions().getIndentReplaceWithTabs();
          }

          public int getTabSize()
          {
            return DescriptorNodeDomIO.getStyleOptions().getTabSize();
          }
        }
      );
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
