/*
 * Connects AWT input method events to the HTML editor's XML model, so that text typed through an
 * input method is written into the document while it is still being composed. initExtension
 * registers the controller as the display component's input method handler, and each text-changed
 * event goes to updateComposedText. That method first sends any committed characters through
 * sendText under their own composing token. It then inserts the rest as one DOM text node per
 * attribute run, joined as a sibling chain from m_FirstComposedDomText to m_LastComposedDomText,
 * and flags each node with its run's highlight. Caret events and location queries map offsets
 * within that chain to and from DOM positions. A composing TransactionToken groups all of these
 * model edits until finishComposing dispatches it.
 */
package oracle.jdevimpl.webapp.editor.html;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.InputMethodEvent;
import java.awt.font.TextAttribute;
import java.awt.font.TextHitInfo;
import java.awt.im.InputMethodHighlight;
import java.text.AttributedCharacterIterator;
import java.text.CharacterIterator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.SwingUtilities;

import oracle.bali.xml.dom.position.DomPosition;
import oracle.bali.xml.dom.position.DomPositionFactory;
import oracle.bali.xml.dom.position.DomRange;
import oracle.bali.xml.dom.util.DomUtils;
import oracle.bali.xml.model.AbstractModel;
import oracle.bali.xml.model.Selection;
import oracle.bali.xml.model.XmlCommitException;
import oracle.bali.xml.model.task.NoNameTransactionTask;
import oracle.bali.xml.share.TransactionToken;
import oracle.bali.xml.util.XmlModelUtils;
import oracle.javatools.util.PlatformUtils;
import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.editor.ViewManager;
import oracle.jdevimpl.webapp.editor.WebAppEditor;
import oracle.jdevimpl.webapp.editor.WebAppEditorExtension;
import oracle.jdevimpl.webapp.html.HtmlArb;
import oracle.jdevimpl.webapp.model.content.EditPosition;
import oracle.jdevimpl.webapp.model.content.SelectionModel;
import oracle.jdevimpl.webapp.model.content.dom.InternalNode;
import oracle.jdevimpl.webapp.model.content.dom.ODocument;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelDomUtil;
import oracle.jdevimpl.webapp.model.content.dom.util.XmlDomUtils;
import oracle.jdevimpl.webapp.model.content.dom.xml.XDocumentSupport;
import oracle.jdevimpl.webapp.model.range.Range;
import oracle.jdevimpl.webapp.view.DisplayManager;
import oracle.jdevimpl.webapp.view.InputMethodHandler;
import oracle.jdevimpl.webapp.view.PositionInfo;

import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class InputMethodController implements InputMethodHandler,WebAppEditorExtension
{
  /**
   * Read once from the system property "ve.im.dbg"; when true, each event is dumped and token open
   * and close messages are printed to the console.
   */
  private static final boolean DEBUG_INPUT_METHODS = 
    Boolean.getBoolean("ve.im.dbg");
  /**
   * The editor must be stored before the handler is registered, because getViewManager reads
   * m_WebAppEditor; the view manager must be a DisplayManager or the cast fails.
   */
  public void initExtension(WebAppEditor editor)
  {
    m_WebAppEditor = editor;

    ((DisplayManager)getViewManager()).getComponentHandle().setInputMethodHandler(this);
  }

  /**
   * Only detaches the handler; the editor reference is kept.
   */
  public void releaseExtension(WebAppEditor editor)
  {
    ((DisplayManager)getViewManager()).getComponentHandle().setInputMethodHandler(null);
  }

  /**
   * Gives the screen bounds of the end of the last selection range, moved down by OFFSET. For
   * example, a caret box at (100,40) in a render component whose origin is at screen (200,300)
   * becomes (300,345). An empty Rectangle is returned when there is no selection, range, position
   * info or bounds.
   */
  public Rectangle getTextLocation(TextHitInfo offset)
  {
    SelectionModel model = m_WebAppEditor.getSelectionModel();
    if (!model.isEmpty())
    {
      Range range = model.getLastRange();
      if (range != null)
      {
        EditPosition end = range.getEndPosition();
        PositionInfo viewInfo = 
          getViewManager().getPositionManager().createDocumentPositionInfo(end);
        if (viewInfo != null)
        {
          Rectangle bounds = 
            getViewManager().getPositionManager().getPositionBounds(viewInfo);
          // The bounds are read before the position info is destroyed, and it is destroyed on
          // every path past this point.
          viewInfo.destroy();
          if (bounds != null)
          {
            Point pos = bounds.getLocation();
            // convert to screen coordinates
            SwingUtilities.convertPointToScreen(pos,
                                                getViewManager().getRenderComponent());
            bounds.setLocation(pos);
            // shift down by OFFSET
            bounds.y += OFFSET;
            return bounds;  
          }
        }
      }
    }
    return new Rectangle();  
  }

  /**
   * Converts the screen point to render component coordinates and hit-tests it. Null comes back on
   * a miss, or when convertToTextHit finds the position outside the composed text.
   */
  public TextHitInfo getLocationOffset(int x, int y)
  {
    Point pt = new Point(x, y);
    SwingUtilities.convertPointFromScreen(pt,
                                          getViewManager().getRenderComponent());
    PositionInfo viewInfo = getViewManager().getPositionManager().hitTest(pt.x, pt.y);
    if (viewInfo == null) {
      return null;
    }
    EditPosition pos = viewInfo.getDocumentPosition();
    TextHitInfo hit = convertToTextHit(pos);
    // The hit is computed first because the document position comes from viewInfo.
    viewInfo.destroy();
    return hit;
  }

  /**
   * This method and the four after it report no committed or selected text: they return 0 or null.
   */
  public int getInsertPositionOffset()
  {
    return 0;
  }

  public AttributedCharacterIterator getCommittedText(int beginIndex, 
                                                      int endIndex,
                                                      AttributedCharacterIterator.Attribute[] attributes)
  {
    return null;
  }

  public int getCommittedTextLength()
  {
    return 0;
  }

  public AttributedCharacterIterator cancelLatestCommittedText(AttributedCharacterIterator.Attribute[] attributes)
  {
    return null;
  }

  public AttributedCharacterIterator getSelectedText(AttributedCharacterIterator.Attribute[] attributes)
  {
    return null;
  }

  /**
   * While m_CompositionCanceled is set, exactly one event is swallowed and the flag is cleared.
   */
  public void inputMethodTextChanged(InputMethodEvent event)
  {
    if (m_CompositionCanceled) 
    {
      m_CompositionCanceled = false;
      return;
    }
    updateComposedText(event);
  }

  public void caretPositionChanged(InputMethodEvent event)
  {
    updateCaretPosition(event.getCaret());
  }

  /**
   * Turns a document position into an offset within the composed string. Only positions that are
   * not "on" a node, and whose node's parent is the proxy of the composed parent, qualify. Sibling
   * lengths are added from the first composed node until the position's node or the last node is
   * reached. Example: runs "ab" and "cde" with the position at offset 1 of "cde" give 2+1=3, which
   * is trailing(3) when isAfter and leading(3) otherwise.
   */
  private TextHitInfo convertToTextHit(EditPosition pos)
  {
    if ((pos == null) ||
        (m_FirstComposedDomText == null) ||
        (pos.getNode().getParent() != 
         getProxyNode(m_FirstComposedDomText.getParentNode())) || 
        pos.isOn())
      return null;
    int offset = pos.getOffset();
    Node textNode = m_FirstComposedDomText;
    // find node - this text must be contained in composited text, 
    // start with m_FirstComposedDomText
    // and ends with m_LastComposedDomText
    while ((textNode != null) && 
           (textNode != m_LastComposedDomText) &&
           (getProxyNode(textNode) != pos.getNode()))
    {
      offset += ((Text)textNode).getLength();
      textNode = textNode.getNextSibling();
    }

    return (pos.isAfter()) ? TextHitInfo.trailing(offset) : TextHitInfo.leading(offset);
  }

  /**
   * Reverses convertToTextHit. A node's length is subtracted while the offset still exceeds it, so
   * an offset equal to a node's length stays at the end of that node. With "ab","cde", index 2
   * gives offset 2 in "ab" and index 4 gives offset 2 in "cde". The walk stops at the last node
   * even if the offset is larger.
   */
  private DomPosition convertToDomPosition(TextHitInfo hit)
  {
    if ((hit == null) ||
        (m_FirstComposedDomText == null) ||
        !DomUtils.isInDocumentHierarchy(m_FirstComposedDomText))
      return null;
    int offset = hit.getInsertionIndex();
    Text textNode = m_FirstComposedDomText;
    // find node - this text must be contained in composited text, 
    // start with m_FirstComposedDomText
    // and ends with m_LastComposedDomText
    while ((textNode != null) && 
           (textNode != m_LastComposedDomText) &&
            (offset > textNode.getLength()))
    {
      offset -= textNode.getLength();
      textNode = (Text)textNode.getNextSibling();
    }
    // This happens when the sibling chain ends before the last composed node is reached.
    if (textNode == null) // Composed text is probably deleted.
      return null;
    // the insertion index already places a trailing edge one character further
    return DomPositionFactory.createTextPosition(textNode, offset);

  }

  /**
   * Does nothing when the caret cannot be mapped, e.g. when no composed text exists; otherwise the
   * cursor is moved in a transaction on the current model.
   */
  private void updateCaretPosition(TextHitInfo caret)
  {
    final DomPosition caretPos = convertToDomPosition(caret);
    if (caretPos != null)
    {
      new NoNameTransactionTask()
      {
        protected void performTask(AbstractModel model) throws XmlCommitException
        {
          _updateCursorTask(model, caretPos);
        }
      }.run(getModel());
    }
  }

  /**
   * While composing, the move joins the composing token so it is grouped with the composition's
   * edits; the range selection and the cursor are collapsed to the same position.
   */
  private void _updateCursorTask(AbstractModel model, DomPosition caretPos)
  {
    if (m_ComposingToken != null)
      model.getContext().setTransactionToken(m_ComposingToken);
    DomRange range = DomRange.create(caretPos, caretPos, model.getTreeTraversal());
    model.getSelection().setRangeSelection(range);
    model.getSelection().setCursorLocation(caretPos);
  }
  
  /**
   * Returns true when committed text was sent, a composed node was inserted, or the composition
   * was canceled.
   */
  private boolean updateComposedText(InputMethodEvent e)
  {
    if (DEBUG_INPUT_METHODS)
      dumpText(e);  

    AttributedCharacterIterator text = e.getText();
    // A null text means the composition was canceled; the token is dispatched with whatever
    // m_TextWasCommited holds.
    if (text == null)
    {
      // Composition was canceled.
      clearComposedText();
      finishComposing(false);
      updateCaretPosition(e.getCaret());
      return true;
    }

    int commitedLength = e.getCommittedCharacterCount();
    boolean changed = false;

    // Only forgets the previous composed nodes; the new runs start a fresh chain.
    clearComposedText();

    // finishComposing resets the flag after dispatching. Clearing it first dispatches the old
    // token as not committed, and restoring it afterwards keeps its value for later.
    boolean textWasCommited = m_TextWasCommited;
    m_TextWasCommited = false;

    // Abandom old composed text.
    finishComposing(false);

    m_TextWasCommited = textWasCommited;

    // Committed characters come first in an InputMethodEvent's text, so reading starts at the
    // beginning.
    text.first();

    // Exactly commitedLength characters are read, which leaves the iterator on the first composed
    // character. Example: "ABcd" with a count of 2 sends "AB", and the index ends at 2. sendText
    // marks non-empty text as committed, so finishComposing dispatches the token that way.
    if (commitedLength > 0)
    {
      startComposing();

      StringBuffer strBuf = new StringBuffer();
      char c = text.current();
      while (commitedLength > 0)
      {
        strBuf.append(c);
        c = text.next();
        commitedLength--;
      }
      sendText(strBuf.toString());

      finishComposing(false);

      changed = true;
    }

    // text that still is being composed
    int composedTextIndex = text.getIndex();
    // Example: "ABcd" with end index 4 and index 2 has composed text "cd".
    boolean hasComposedText = composedTextIndex < text.getEndIndex();

    // insert the text still being composed into the document
    if (hasComposedText)
    {
      startComposing();

      createComposedString(composedTextIndex, text);

      // createComposedString left the iterator at its end, so it is moved back to the first
      // composed character.
      text.setIndex(composedTextIndex);

      boolean compositionSucceded = false;

      // create placeholders in document
      ArrayList highlightArray = new ArrayList();

      final AbstractModel model = getModel();
      try
      {
        try 
        {
          model.startTransaction(HtmlArb.getString(HtmlArb.COMPOSITION));
          model.getContext().setTransactionToken(m_ComposingToken);

	  // A runStart of -1 marks the start of a new attribute run, whose bounds are read on its
	  // first character. A text node is created on the run's last character (index+1 == runLimit).
	  // So composed "xyz", with "xy" and "z" highlighted differently, yields nodes "xy" and "z"
	  // and two highlights.
	  int runLimit = 0;
	  int runStart = -1;
          StringBuffer strBuf = new StringBuffer();
	  char ch = text.current();
          while (ch != CharacterIterator.DONE)
	  {
	    if (runStart == -1) 
	    {
	      runLimit = text.getRunLimit();
	      runStart = text.getRunStart();
	    }

            strBuf.append(ch);
	    if (text.getIndex() + 1 == runLimit)
	    {
	      runStart = -1;
	      Text newText = model.getDocument().createTextNode(strBuf.toString());
	      strBuf.setLength(0);
              // store highlight of this run
              InputMethodHighlight highlight = (InputMethodHighlight)text.getAttribute(TextAttribute.INPUT_METHOD_HIGHLIGHT);
              highlightArray.add(highlight);
              
              // The first run replaces any non-empty selection, where a collapsed range counts as
              // empty, and is inserted at the cursor or at the collapsed range's start. If neither
              // exists, nothing is inserted and m_FirstComposedDomText stays null, so the next run
              // tries again.
              if (m_FirstComposedDomText == null)
              {
                // store first inserted composed text
                boolean hasSelection = getSelection().isEmpty() == false;

                if (getSelection().hasRangeSelection())
                {
                  DomRange rangeSel = getSelection().getRangeSelection();
                  if (rangeSel.getStart().equals(rangeSel.getEnd()))
                    hasSelection = false;
                }

                if (hasSelection == true)
                {
                  XmlModelUtils.deleteSelection(model, 
                                                "NORES",
                                                true);
                }
                
                DomPosition cursorLocation = getSelection().getCursorLocation();
                if ((cursorLocation == null) && 
                    getSelection().hasRangeSelection())
                {
                  DomRange rangeSel = getSelection().getRangeSelection();
                  if (rangeSel.getStart().equals(rangeSel.getEnd()))
                    cursorLocation = rangeSel.getStart();
                }
  
                if (cursorLocation != null)
                {
                  ModelDomUtil.doSimpleInsertNode(getResolver(), newText, cursorLocation);
                  changed = true;

                  // The parent and child index are kept so that sendText can later put the cursor
                  // where the composition began.
                  m_FirstComposedDomText = newText;
                  m_ComposedTextParent   = m_FirstComposedDomText.getParentNode();
                  m_ComposedTextIndex    = DomUtils.getChildIndex(m_FirstComposedDomText);
                }

              }
              else
              {
                // Later runs follow the previous node, so the chain stays contiguous from first to
                // last.
                DomUtils.insertAfter(newText, m_LastComposedDomText);
              }
              // store last inserted composed text
              m_LastComposedDomText = newText;
	    }
            ch = text.next();
          }

	  // An XmlCommitException or any other exception leaves compositionSucceded false, so the
	  // finally block rolls back; styles are applied only after a successful commit.
	  model.commitTransaction();

          compositionSucceded = true;
	}
	catch (XmlCommitException xce)
        {
	  compositionSucceded = false;
	}
      }
      finally
      {
        if (compositionSucceded == false)
        {
	  model.rollbackTransaction();
        }
        else
        {
          // apply styles to new nodes.
          updateComposedTextStyles(highlightArray);
        }
      }
    }
    
    // The event's caret is mapped into the newly inserted composed nodes.
    updateCaretPosition(e.getCaret());

    return changed;
  }

  private void sendText(String composedText)
  {
    getViewManager().getRenderComponent();
    // Inserts committed text in a transaction joined to the composing token, then decides whether
    // to keep the new cursor or bring back the old one. The selection is taken as a snapshot under
    // a read lock before anything changes.
    AbstractModel model = getModel();

    boolean oK = false;
    try
    {
      DomPosition prevCursorLocation;
      boolean selectionWasEmpty;
      boolean wasRange;
      DomRange prevRangeSelection;
      Collection prevSelection;
      try
      {
        model.acquireReadLock();
        prevCursorLocation = model.getSelection().getCursorLocation();
        selectionWasEmpty =  model.getSelection().isEmpty();
        wasRange = model.getSelection().hasRangeSelection();
        prevRangeSelection = model.getSelection().getRangeSelection();
        prevSelection =  model.getSelection().getSelectedNodesList();
      }
      finally
      {
        model.releaseReadLock();
      }
      
      // When a composition position was recorded, the cursor is first moved there in its own task,
      // so the committed text lands where the composed text began.
      if (m_ComposedTextParent != null)
      {
        final DomPosition cursor = XmlDomUtils.createDomPosition(m_ComposedTextParent, 
                                                                 m_ComposedTextIndex);
        new NoNameTransactionTask()
        {
          protected void performTask(AbstractModel model) throws XmlCommitException
          {
            _updateCursorTask(model, cursor);
          }
        }.run(getModel());
      }

      model.startTransaction(null);
      
      model.getContext().setTransactionToken(m_ComposingToken);
      
      TextEditController.insertText(composedText, model, model.getSelection(), getResolver());
      
      DomPosition cursorLocation =  model.getSelection().getCursorLocation();
      // The new cursor after the inserted text is kept when isNodeOrDescendant holds for the
      // previous cursor target and the new target's parent, or when that previous target has left
      // the document. Otherwise the previous cursor and selection are restored.
      boolean resetCursor = true;
      if (cursorLocation != null)
      {
        Node parentNode = cursorLocation.getTargetNode().getParentNode();
        if (prevCursorLocation != null)
          if (DomUtils.isNodeOrDescendant(prevCursorLocation.getTargetNode(), parentNode) ||
              !DomUtils.isInDocumentHierarchy(prevCursorLocation.getTargetNode()) )
            resetCursor = false;

        // Normalize is required to do not have two or more consecutive text nodes
        normalize(parentNode);
      }
      if (resetCursor)
      {
        // Restore cursor position.
        model.getSelection().setCursorLocation(prevCursorLocation);
      }

      // An empty selection before the insert is cleared again. A non-empty one is restored as a
      // range or as a node list, but only when the cursor was reset.
      if (selectionWasEmpty)
      {
        model.getSelection().clear();
      }
      else
      {
        // restore selection
        if (resetCursor)
        {
          if (wasRange)
            model.getSelection().setRangeSelection(prevRangeSelection);
          else
            model.getSelection().set(prevSelection);
        }
      }
      model.commitTransaction();
      oK = true;
    }
    catch (XmlCommitException xce)
    {
      oK = false;
    }
    finally
    {
      if (!oK)
        model.rollbackTransaction();
    }
    // Any non-empty text marks the composition as committed for the next dispatch by
    // finishComposing.
    m_TextWasCommited = composedText.length() > 0;
  }

  private void removeComposedText()
  {
    if (m_FirstComposedDomText != null)
    {
      if (DomUtils.isInDocumentHierarchy(m_FirstComposedDomText)) 
      {
  
        final Node firstNode = m_FirstComposedDomText;
        final Node lastNode = m_LastComposedDomText;
        
        new NoNameTransactionTask()
        {
          protected void performTask(AbstractModel model) throws XmlCommitException
          {
            _removeComposedText(model,  firstNode, lastNode);
          }
        }.run(getModel());
      }
      m_FirstComposedDomText = null;
      m_LastComposedDomText  = null;
    }
  }

  private void _removeComposedText(AbstractModel model, 
                                   Node firstNode, 
                                   Node lastNode)
  {
    if (m_ComposingToken != null)
      model.getContext().setTransactionToken(m_ComposingToken);

    Node node = firstNode;
    while (node != null)
    {
      // cache for next iteration
      Node nextNode = node.getNextSibling();
      node.getParentNode().removeChild(node);
      if (node == lastNode)
        break;
      node = nextNode;
    }
  }
  
  // update composed text styles during input method text editing
  private void updateComposedTextStyles(ArrayList highlightArray)
  {
    ODocument document = m_WebAppEditor.getEditor().getSourceDocument();
    boolean ok = false;
    try
    {
      document.beginEdit("Update composed text higlight styles");
      Node currentNode = m_FirstComposedDomText;
      Iterator styles = highlightArray.iterator();
      while (currentNode != null)
      {
        InputMethodHighlight highlight = (InputMethodHighlight)styles.next();
        InternalNode currentONode = (InternalNode)getProxyNode(currentNode);
        boolean converted = false;
        Object underlineAttrValue = null;
        if (highlight != null)
        {
          converted = (highlight.getState() == InputMethodHighlight.CONVERTED_TEXT);
          // The toolkit maps the highlight to text attributes. Only the underline attribute is
          // used, and a value missing from s_UnderlineValues adds no underline flag.
          Map styleMap = Toolkit.getDefaultToolkit().mapInputMethodHighlight(highlight);

          if (styleMap != null)
          {
            Object underlineValue = styleMap.get(TextAttribute.INPUT_METHOD_UNDERLINE);
            if (underlineValue != null)
              underlineAttrValue = s_UnderlineValues.get(underlineValue);
          }
        }
          
        currentONode.setFlag((short) 16);
        if (underlineAttrValue != null)
          currentONode.setFlag((Short)underlineAttrValue);
        if (converted)
          currentONode.setFlag((short) 17);

        if (currentNode == m_LastComposedDomText)
          currentNode = null;
        else
          currentNode = currentNode.getNextSibling();
      }
      ok = true;
    }
    finally
    {
      if (ok)
        document.endEdit();
      else
        document.cancelEdit();
    }
  }
  
  /**
   * Forgets the composed nodes without removing them from the document.
   */
  private void clearComposedText()
  {
    m_FirstComposedDomText = null;
    m_LastComposedDomText  = null;
    m_ComposedTextContent = null;
  }

  /**
   * Leaves the iterator at its end, with the whole composed tail captured.
   */
  private void createComposedString(int composedIndex, 
                                    AttributedCharacterIterator text)
  {
    m_ComposedTextContent = null;
    
    StringBuffer strBuf = new StringBuffer();
    char ch = text.setIndex(composedIndex);
    while (ch != CharacterIterator.DONE)
    {
      strBuf.append(ch);
      ch = text.next();
    }
    m_ComposedTextContent = new String(strBuf);
  }

  /**
   * Calling this again while a token exists changes nothing. A new token is named after the
   * composition, owned by this controller, and starts out not committed.
   */
  private void startComposing()
  {
    if (isComposing())
      return;
    
    m_ComposingToken = m_WebAppEditor.getXmlContext().createTransactionToken();
    m_ComposingToken.setNameIfUnset(HtmlArb.getString(HtmlArb.COMPOSITION));
    m_ComposingToken.setOwnerIfUnset(this);

    if (DEBUG_INPUT_METHODS)
      System.out.println("Input method transaction opened.");
    m_TextWasCommited = false;
  }

  private boolean isComposing()
  {
    return m_ComposingToken != null;
  }

  /**
   * With false, this does nothing unless a token exists; otherwise the token is dispatched with
   * the commit flag. With true, state is reset with no token needed or dispatched.
   */
  private void finishComposing(boolean justClearState)
  {
    if (justClearState == false)
    {
      if (!isComposing())
        return;
    }

    m_ComposedTextParent = null;
    m_ComposedTextIndex = -1;

    if (justClearState == false)
    {
      m_ComposingToken.dispatch(this, m_TextWasCommited);
      if (DEBUG_INPUT_METHODS)
        System.out.println("Input method transaction " +(m_TextWasCommited ? "commited" : "canceled") + ".");
    }
    
    m_ComposingToken = null;
    m_TextWasCommited = false;
  }

  /**
   * Returns null unless the source document is an XDocumentSupport.
   */
  private ONode getProxyNode(Node domNode)
  {
    ODocument document = m_WebAppEditor.getEditor().getSourceDocument();
    if (document instanceof XDocumentSupport)
    {
      return ((XDocumentSupport)document).getONodeForDomNode(domNode);
    }
    return null;
  }

  private ViewManager getViewManager()
  {
    return m_WebAppEditor.getEditor().getViewManager();
  }

  /**
   * The current XML view is looked up on each call.
   */
  private AbstractModel getModel()
  {
    return m_WebAppEditor.getCurrentXmlGui().getView();
  }

  private Selection getSelection()
  {
    return getModel().getSelection();
  }
  
  /**
   * Uses the view's resolver when it is a WebAppMetadataResolver, otherwise the base model's
   * resolver, which is cast without a check.
   */
  private WebAppMetadataResolver getResolver()
  {
    if (getModel().getXmlMetadataResolver() instanceof WebAppMetadataResolver)
      return (WebAppMetadataResolver)getModel().getXmlMetadataResolver(); 
    return (WebAppMetadataResolver)getModel().getBaseModel().getXmlMetadataResolver();
  }
  
  private void normalize(Node node)
  {
    ModelDomUtil.normalize(getModel() , node);
  }
  
  /**
   * Prints each character code, with each attribute run in brackets; for example, a single run
   * "ab" prints [<97><98>]. The iterator is reset to its first character afterwards.
   */
  private static void dumpText(InputMethodEvent e)
  {
    AttributedCharacterIterator text = e.getText();
    if (text != null) 
    {
      int runLimit = 0;
      int runStart = -1;
      char ch = text.first();
      while (ch != CharacterIterator.DONE) 
      {
	if (runStart == -1) 
	{
	  runLimit = text.getRunLimit();
	  runStart = text.getRunStart();
	}

	if (text.getIndex() == runStart)
        {
	  System.out.print("[");
        }
	System.out.print("<" + (int)ch + ">");

	if (text.getIndex() + 1 == runLimit) 
	{
	  System.out.print("]");
	  runStart = -1;
	}
        ch = text.next();
      }
      System.out.println("");
      text.first();
    }
    System.out.println("Comitted chars count: " + e.getCommittedCharacterCount());
  }

  protected static boolean isUnix() 
  {
    // Every platform other than Windows counts as Unix.
    return !PlatformUtils.isWindows();
  } 

  private WebAppEditor      m_WebAppEditor;
  
  private boolean           m_CompositionCanceled;

  // store text nodes which are part of composed string
  private Text              m_FirstComposedDomText;
  private Text              m_LastComposedDomText;
  // parent and index of text nodes, which are part of composed string
  private Node              m_ComposedTextParent;
  /**
   * Set to -1 whenever finishComposing resets the composition state.
   */
  private int               m_ComposedTextIndex;
  
  private boolean           m_TextWasCommited;
  /**
   * Non-null exactly while a composition is open; isComposing tests this field.
   */
  private TransactionToken  m_ComposingToken;
  private String            m_ComposedTextContent;

  /**
   * Number of pixels by which getTextLocation moves the caret bounds down.
   */
  private static final int OFFSET = 5;

  /**
   * Maps AWT underline attribute values to the node flag values set in updateComposedTextStyles.
   */
  private static Map s_UnderlineValues = new HashMap();
  
  static {
    s_UnderlineValues.put(TextAttribute.UNDERLINE_LOW_DASHED, new Short((short) 21));
    s_UnderlineValues.put(TextAttribute.UNDERLINE_LOW_DOTTED, new Short((short) 20));
    s_UnderlineValues.put(TextAttribute.UNDERLINE_LOW_GRAY, new Short((short) 22));
    s_UnderlineValues.put(TextAttribute.UNDERLINE_LOW_ONE_PIXEL, new Short((short) 18));
    s_UnderlineValues.put(TextAttribute.UNDERLINE_LOW_TWO_PIXEL, new Short((short) 19));
  }
}
