/*
 * Finds word boundaries and classifies a caret against words in a content model of elements, text
 * nodes and attributes, for word-wise caret moves. Each public entry takes an EditPosition. When
 * the position sits on a node, the search runs inside the named attribute if it exists, otherwise
 * in the parent at the node's index. When it sits between characters, the offset is used as the
 * gap, moved one right for an after position. Private dispatchers switch on the content type and
 * hand off to scanners that walk characters with isCharWord; when a node is used up they step to
 * ModelUtil's previous or next leaf, so a search can cross node boundaries until it finds a word
 * or returns null. Text scanners may also join words split by inline markup, using _noSpaceBetween
 * and the metadata resolver.
 */
package oracle.jdevimpl.webapp.model.content;

import java.text.BreakIterator;
import java.util.Locale;

import oracle.jdevimpl.webapp.common.WebAppMetadataResolver;
import oracle.jdevimpl.webapp.metadata.MetadataUtils;
import oracle.jdevimpl.webapp.model.content.dom.OAttribute;
import oracle.jdevimpl.webapp.model.content.dom.OContent;
import oracle.jdevimpl.webapp.model.content.dom.OElement;
import oracle.jdevimpl.webapp.model.content.dom.ONode;
import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.content.dom.Properties;
import oracle.jdevimpl.webapp.model.content.dom.util.ModelUtil;

/**
 * Stateless helper: every member is static, and results are either a LOCATION code or a new
 * EditPosition built through the node's document.
 */
public class WordLocator
{
  /**
   * Codes returned by findWordLocation; AT_START and AT_END also mean a caret at a word start or
   * end inside the text, not only at the edges of the value.
   */
  public static final int LOCATION_OUTSIDE      = 0;
  public static final int LOCATION_INSIDE_WORD  = 1;
  public static final int LOCATION_INSIDE_BLANK = 2;
  public static final int LOCATION_AT_START     = 3;
  public static final int LOCATION_AT_END       = 4;

  /**
   * Unlike the search entries, this passes the after flag on instead of folding it into the
   * offset, because the classifiers add one themselves. A missing attribute falls through to the
   * parent case, and a node without a parent gives LOCATION_OUTSIDE.
   */
  public static int findWordLocation(EditPosition pos)
  {
    if (pos.isOn())
    {
      ONode node = pos.getNode();

      if (pos.hasAttributeName())
      {
        String     name = pos.getAttributeName();
        int        offx = pos.getAttributeOffset();
        OAttribute attr = node.getAttribute(name);

        if (attr != null)
        {
          return findWordLocation(attr, offx, false);
        }
      }

      // Use last position of parent node
      ONode parent = node.getParent();

      if (parent != null)
      {
        // The parent is probed at the node's own index with after set; for an element parent the
        // element classifier gives LOCATION_OUTSIDE whatever the offset.
        return findWordLocation(parent, parent.indexOf(node), true);
      }
      else
      {
        return LOCATION_OUTSIDE;
      }
    }
    else
    {
      return findWordLocation(pos.getNode(), pos.getOffset(), pos.isAfter());
    }
  }


  /**
   * Returned position is before word end
   */
  public static EditPosition findWordEnd(EditPosition pos, WebAppMetadataResolver metadataResolver)
  {
    return findNextWordEnd(pos, metadataResolver);
  }

  public static EditPosition findWordStart(EditPosition pos, WebAppMetadataResolver metadataResolver)
  {
    return findPrevWordStart(pos, metadataResolver);
  }


  /**
   * Returns null when the position is on a root node, or when the backward walk runs out of
   * leaves.
   */
  public static EditPosition findPrevWordStart(EditPosition pos, WebAppMetadataResolver metadataResolver)
  {
    if (pos.isOn())
    {
      ONode node = pos.getNode();

      if (pos.hasAttributeName())
      {
        String     name = pos.getAttributeName();
        int        offx = pos.getAttributeOffset();
        OAttribute attr = node.getAttribute(name);

        if (attr != null)
        {
          return findPrevWordStart(attr, offx, metadataResolver);
        }
      }

      // Use last position of parent node
      ONode parent = node.getParent();

      if (parent != null)
      {
        // For an element parent the scanner starts at child indexOf(node) - 1, so the search
        // begins in the sibling before the node, not in the node itself.
        return findPrevWordStart(parent, parent.indexOf(node), metadataResolver);
      }
      else
      {
        return null;
      }
    }
    else
    {
      int offset = pos.getOffset();

      // An after position names the gap right of that character, so offset 5 with after becomes
      // gap 6 before the scanners see it.
      if (pos.isAfter())
      {
        offset++;
      }

      return findPrevWordStart(pos.getNode(), offset, metadataResolver);
    }
  }

  /**
   * Same dispatch as findPrevWordStart but without a metadata resolver, so its text scanner never
   * looks into an adjacent text node to join a word split by markup.
   */
  public static EditPosition findPrevWordEnd(EditPosition pos)
  {
    if (pos.isOn())
    {
      ONode node = pos.getNode();

      if (pos.hasAttributeName())
      {
        String     name = pos.getAttributeName();
        int        offx = pos.getAttributeOffset();
        OAttribute attr = node.getAttribute(name);

        if (attr != null)
        {
          return findPrevWordEnd(attr, offx);
        }
      }

      // Use last position of parent node
      ONode parent = node.getParent();

      if (parent != null)
      {
        return findPrevWordEnd(parent, parent.indexOf(node));
      }
      else
      {
        return null;
      }
    }
    else
    {
      int offset = pos.getOffset();

      if (pos.isAfter())
      {
        offset++;
      }

      return findPrevWordEnd(pos.getNode(), offset);
    }
  }

  /**
   * Mirrors findPrevWordStart going forward; returns null on a root node or when no later leaf
   * holds a word start.
   */
  public static EditPosition findNextWordStart(EditPosition pos, WebAppMetadataResolver metadataResolver)
  {
    if (pos.isOn())
    {
      ONode node = pos.getNode();

      if (pos.hasAttributeName())
      {
        String     name = pos.getAttributeName();
        int        offx = pos.getAttributeOffset();
        OAttribute attr = node.getAttribute(name);

        if (attr != null)
        {
          return findNextWordStart(attr, offx, metadataResolver);
        }
      }

      // Use last position of parent node
      ONode parent = node.getParent();

      if (parent != null)
      {
        // For an element parent the scanner enters child indexOf(node), which is the node itself,
        // so the search starts at the node rather than after it.
        return findNextWordStart(parent, parent.indexOf(node), metadataResolver);
      }
      else
      {
        return null;
      }
    }
    else
    {
      int offset = pos.getOffset();

      if (pos.isAfter())
      {
        offset++;
      }

      return findNextWordStart(pos.getNode(), offset, metadataResolver);
    }
  }

  /**
   * Entry behind findWordEnd; it uses the same on-node, attribute and parent dispatch as
   * findNextWordStart.
   */
  public static EditPosition findNextWordEnd(EditPosition pos, WebAppMetadataResolver metadataResolver)
  {
    if (pos.isOn())
    {
      ONode node = pos.getNode();

      if (pos.hasAttributeName())
      {
        String     name = pos.getAttributeName();
        int        offx = pos.getAttributeOffset();
        OAttribute attr = node.getAttribute(name);

        if (attr != null)
        {
          return findNextWordEnd(attr, offx, metadataResolver);
        }
      }

      // Use last position of parent node
      ONode parent = node.getParent();

      if (parent != null)
      {
        return findNextWordEnd(parent, parent.indexOf(node), metadataResolver);
      }
      else
      {
        return null;
      }
    }
    else
    {
      int offset = pos.getOffset();

      if (pos.isAfter())
      {
        offset++;
      }

      return findNextWordEnd(pos.getNode(), offset, metadataResolver);
    }
  }


  /**
   * Classifies a whole node at one edge. With end set it probes gap 0. Otherwise it probes the gap
   * after the last character (getLastOffset() - 1 with after), or gap 0 when getLastOffset() is 0.
   * Attributes and other types give LOCATION_OUTSIDE.
   */
  private static int findWordLocation(ONode node, boolean end)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
    case 2: // text node
      if (end)
      {
        return findWordLocation(node, 0, false);
      }
      else
      {
        if (node.getLastOffset() == 0)
        {
          // Empty node
          return findWordLocation(node, node.getLastOffset(), false);
        }
        else
        {
          return findWordLocation(node, node.getLastOffset() - 1, true);
        }
      }

    default:
      ;
    }

    return LOCATION_OUTSIDE;
  }


  /**
   * Types other than 0, 1, 2 and 4 give LOCATION_OUTSIDE here, whereas the search dispatchers
   * below throw IllegalArgumentException for them.
   */
  private static int findWordLocation(OContent node, int offset, boolean after)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findWordLocation((OElement)node, offset, after);
    case 2: // text node
      return _findWordLocation((OTextContent)node, offset, after);
    case 4: // attribute node
      return _findWordLocation((OAttribute)node, offset, after);
    default:
      ;
    }

    return LOCATION_OUTSIDE;
  }

  /**
   * Classifies gap offset by the characters on either side. A null value counts as length 0, so
   * any nonzero offset is LOCATION_AT_END. For "ab cd": gap 1 is INSIDE_WORD, gap 2 is AT_END ('b'
   * then blank) and gap 3 is AT_START (blank then 'c'). In "a  b", gap 2 is INSIDE_BLANK.
   */
  private static int _findWordLocation(OAttribute node, int offset, boolean after)
  {
    // The after flag shifts the gap one right before any test, so offset 1 with after is tested as
    // gap 2.
    if (after)
    {
      offset++;
    }

    if (offset == 0)
    {
      return LOCATION_AT_START;
    }

    String value;

    value = node.getValue();

    int textLength = (value == null)?0:value.length();

    if (offset >= textLength)
    {
      return LOCATION_AT_END;
    }

    if (textLength == 1)
    {
      return LOCATION_AT_START;
    }

    // Both reads are in range, because offset is here at least 1 and below the value length.
    boolean firstBefore = isCharWord(value.charAt(offset - 1));
    boolean firstAfter  = isCharWord(value.charAt(offset));

    if (firstBefore)
    {
      if (firstAfter)
      {
        // Attribute position is in middle of word
        return LOCATION_INSIDE_WORD;
      }
      else
      {
        // Attribute position is at end of word but not at end of attribute value
        return LOCATION_AT_END;
      }
    }
    else
    {
      // First before is blank
      if (firstAfter)
      {
        // Attribute position is at start of word but not at start of attribute value
        return LOCATION_AT_START;
      }
      else
      {
        // (firstBefore == false) && (firstAfter == false)
        // Attribute position is in the middle of a group of spaces
        return LOCATION_INSIDE_BLANK;
      }
    }
  }

  /**
   * Same classification as the attribute variant, except that the end test uses getLastOffset()
   * and the reads go through getCharAt.
   */
  private static int _findWordLocation(OTextContent node, int offset, boolean after)
  {
    if (after)
    {
      offset++;
    }

    if (offset == 0)
    {
      return LOCATION_AT_START;
    }

    if (offset >= node.getLastOffset())
    {
      return LOCATION_AT_END;
    }

    if (node.getTextLength() == 1)
    {
      return LOCATION_AT_START;
    }

    boolean firstBefore = isCharWord(node.getCharAt(offset - 1));
    boolean firstAfter  = isCharWord(node.getCharAt(offset));

    if (firstBefore)
    {
      if (firstAfter)
      {
        // Position is in middle of word
        return LOCATION_INSIDE_WORD;
      }
      else
      {
        // Position is at end of word but not at end of text
        return LOCATION_AT_END;
      }
    }
    else
    {
      // First before is blank
      if (firstAfter)
      {
        // Position is at start of word but not at start of text
        return LOCATION_AT_START;
      }
      else
      {
        // (firstBefore == false) && (firstAfter == false)
        // Position is in the middle of a group of spaces
        return LOCATION_INSIDE_BLANK;
      }
    }
  }


  /**
   * Element positions are not classified; every call yields LOCATION_OUTSIDE.
   */
  private static int _findWordLocation(OElement node, int offx, boolean after)
  {
    return LOCATION_OUTSIDE;
  }

  /**
   * Classifies an empty element from the neighbouring leaves in document order. It is inside a
   * word when the previous leaf touches a word and the next one does too. It is at a start or end
   * when only one side touches a word, and outside otherwise. Elements that cannot have children,
   * and those for which breaksFlow holds, are outside.
   */
  private static int _findWordLocationInEmpty(OElement node)
  {
    if (node.mayHaveChildren())
    {
      if (breaksFlow(node))
      {
        return LOCATION_OUTSIDE;
      }

      ONode prevInLine = ModelUtil.getPrevLeafNode(node);
      ONode nextInLine = ModelUtil.getNextLeafNode(node);

      if (prevInLine == null)
      {
        if (nextInLine == null)
        {
          // No parent context
          return LOCATION_OUTSIDE;
        }
        else
        {
          // With no previous leaf, only the next leaf's start decides, and a word running through
          // it counts as a start.
          switch(findWordLocation(nextInLine, false))
          {
          case LOCATION_INSIDE_WORD :
            return LOCATION_AT_START; // TODO: Check this
          case LOCATION_AT_START    :
            return LOCATION_AT_START;
          default                   :
            return LOCATION_OUTSIDE;
          }
        }
      }
      else
      {
        if (nextInLine == null)
        {
          // With no next leaf, only the previous leaf decides, and INSIDE_WORD there is reported
          // as AT_END.
          switch(findWordLocation(prevInLine, true))
          {
          case LOCATION_INSIDE_WORD :
            return LOCATION_AT_END; // TODO: Check this
          case LOCATION_AT_END      :
            return LOCATION_AT_END;
          default                   :
            return LOCATION_OUTSIDE;
          }
        }
        else
        {
          // See if any of the nodes intersects a word
          switch(findWordLocation(prevInLine, true))
          {
          case LOCATION_INSIDE_WORD :
          case LOCATION_AT_END      :
            // The previous leaf touches a word, so the element is inside a word if the next leaf
            // also starts one, and otherwise at the word's end.
            switch(findWordLocation(nextInLine, false))
            {
            case LOCATION_INSIDE_WORD :
            case LOCATION_AT_START    :
              return LOCATION_INSIDE_WORD;
            default                   :
              return LOCATION_AT_END;
            }
          default :
            // The prev position either uses a trailing space or is outside current context
            switch(findWordLocation(nextInLine, false))
            {
            case LOCATION_INSIDE_WORD :
            case LOCATION_AT_START    :
              return LOCATION_AT_START;
            default                   :
              return LOCATION_OUTSIDE;
            }
          }
        }
      }
    }
    else
    {
      return LOCATION_OUTSIDE;
    }
  }


  /**
   * Dispatcher for a search from a gap inside a node; unknown content types throw
   * IllegalArgumentException.
   */
  private static EditPosition findPrevWordStart(OContent node, int offset, WebAppMetadataResolver metadataResolver)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findPrevWordStart((OElement)node, offset);
    case 2: // text node
      return _findPrevWordStart((OTextContent)node, offset, metadataResolver);
    case 4: // attribute node
      return _findPrevWordStart((OAttribute)node, offset);
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Searches a node entered from its end, as when the scan steps back from a later leaf. Elements
   * start from getLastOffset() and text from its end. The skipped types 3 and 5 are passed over to
   * the previous leaf.
   */
  private static EditPosition findPrevWordStart(ONode node)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findPrevWordStart((OElement)node, node.getLastOffset());
    case 2: // text node
      return _findPrevWordStart((OTextContent)node);
    case 3: // skipped nodes
    case 5:
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordStart(prevNode);
      }
    }
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * For non-empty text, BreakIterator.last() returns the final boundary, the end of the text, so
   * the result is the node's end position. Empty text keeps -1 and hands on to the previous leaf.
   */
  private static EditPosition _findPrevWordStart(OTextContent node)
  {
    int offset = -1;

    if (node.getTextLength() > 0)
    {
      BreakIterator wordIterator = getWordBreakIterator(node);

      wordIterator.setText(node.getText());

      offset = wordIterator.last();
    }

    if (offset == -1)
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordStart(prevNode);
      }
    }
    else
    {
      return node.getDocument().createPosition(offset, node);
    }
  }

  /**
   * Scans left from offx past blanks, then past word characters, and returns the first index of
   * the word found, or 0. Returns null at gap 0, and position 0 for values of length 0 or 1. For
   * "ab cd" from 5: 'd' at 4 is a word character, the run stops at the blank at 2, and the result
   * is 3.
   */
  private static EditPosition _findPrevWordStart(OAttribute node, int offx)
  {
    String value = node.getValue();

    int start = 0;
    int end   = (value == null)?0:value.length();

    int num;
    int firstOffx;

    if (offx <= start)
    {
      return null;
    }

    if (end <= start + 1)
    {
      return node.getDocument().createPosition(start, node);
    }

    firstOffx = offx;

    // The end gap has no character of its own, so the scan starts at the last one.
    if (offx == end)
    {
      offx--;
    }

    while((offx >= start) && !isCharWord(value.charAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }

    num = offx;

    while((offx >= start) && isCharWord(value.charAt(offx)))
    {
      offx--;
    }

    // The caret already sat at a word start: no blanks were skipped and the run was one character
    // long. The scan retries one gap to the left so that the previous word is found; for "ab cd"
    // from 3 it retries from 2 and returns 0.
    if ((num == firstOffx) && (firstOffx - offx == 1))
    {
      // Move below first letter and start after that
      return _findPrevWordStart(node, firstOffx - 1);
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }
    else
    {
      return node.getDocument().createPosition(offx + 1, node);
    }
  }

  /**
   * Text counterpart of the attribute scanner. At gap 0 it moves to the previous leaf instead of
   * returning null. When the word reaches the start of the node, it may go on into the previous
   * text leaf.
   */
  private static EditPosition _findPrevWordStart(OTextContent node, int offx, WebAppMetadataResolver metadataResolver)
  {
    int start = 0;
    int end   = node.getLastOffset();

    int num;
    int firstOffx;

    if (offx <= start)
    {
      // Move to previous (parent) position
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordStart(prevNode);
      }
    }

    if (node.getTextLength() <= 1)
    {
      return node.getDocument().createPosition(start, node);
    }

    firstOffx = offx;

    if (offx == end)
    {
      offx--;
    }

    while((offx >= start) && !isCharWord(node.getCharAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }

    num = offx;

    while((offx >= start) && isCharWord(node.getCharAt(offx)))
    {
      offx--;
    }

    if ((num == firstOffx) && (firstOffx - offx == 1))
    {
      // Move below first letter and start after that
      return findPrevWordStart(node, firstOffx - 1, metadataResolver);
    }

    if (offx < start)
    {
      // Move before this text node, if possible (if separated by markup)
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      // A word continues back only into a previous text leaf whose last character is a word
      // character and which _noSpaceBetween reports as adjacent. The search then restarts at that
      // last character, so a word split by inline markup gives the start of its first part.
      if ((prevNode != null) && (prevNode.getOContentType() == 2))
      {
        OTextContent prevText = (OTextContent)prevNode;
        int          lastOffz = prevText.getTextLength() - 1;

        // TODO: Check whiteSpace for prevText and node as well
        if     (   (lastOffz >= 0)
                && isCharWord(prevText.getCharAt(lastOffz))
                && _noSpaceBetween(prevText, node, metadataResolver)
           )
        {
          return findPrevWordStart(prevText, lastOffz, metadataResolver);
        }
      }

      return node.getDocument().createPosition(start, node);
    }
    else
    {
      // offx is the blank just left of the word; the position is built at that index with flag 8,
      // whereas the attribute scanner returns offx + 1 with no flag.
      return node.getDocument().createPosition(offx, node, 8);
    }
  }

  /**
   * At gap 0, or in a childless element, the search leaves for the previous leaf; otherwise it
   * enters child offx - 1 from its end.
   */
  private static EditPosition _findPrevWordStart(OElement node, int offx)
  {
    if ((node.getChildCount() == 0) || (offx == 0))
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordStart(prevNode);
      }
    }
    else
    {
      ONode child = node.getChildAt(offx - 1);

      return findPrevWordStart(child);
    }
  }


  /**
   * Dispatcher for a backward search for a word end; unknown content types throw
   * IllegalArgumentException.
   */
  private static EditPosition findPrevWordEnd(OContent node, int offset)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findPrevWordEnd((OElement)node, offset);
    case 2: // text node
      return _findPrevWordEnd((OTextContent)node, offset);
    case 4: // attribute node
      return _findPrevWordEnd((OAttribute)node, offset);
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Same node walk as findPrevWordStart(ONode): elements from getLastOffset(), text from its end,
   * skipped types 3 and 5 passed over.
   */
  private static EditPosition findPrevWordEnd(ONode node)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findPrevWordEnd((OElement)node, node.getLastOffset());
    case 2: // text node
      return _findPrevWordEnd((OTextContent)node);
    case 3: // skipped nodes
    case 5:
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordEnd(prevNode);
      }
    }
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * As in _findPrevWordStart(OTextContent), non-empty text resolves to its end boundary, and empty
   * text passes on to the previous leaf.
   */
  private static EditPosition _findPrevWordEnd(OTextContent node)
  {
    int offset = -1;

    if (node.getTextLength() > 0)
    {
      BreakIterator wordIterator = getWordBreakIterator(node);

      wordIterator.setText(node.getText());

      offset = wordIterator.last();
    }

    if (offset == -1)
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordEnd(prevNode);
      }
    }
    else
    {
      return node.getDocument().createPosition(offset, node);
    }
  }

  /**
   * Scans left past the word under the caret, then past blanks, and returns the gap right after
   * the previous word. For "ab cd" from 5: 'd' and 'c' are skipped, then the blank at 2, and 'b'
   * at 1 stops the scan, giving 2. Values of length 0 or 1 give position 0, as does any scan that
   * reaches the start.
   */
  private static EditPosition _findPrevWordEnd(OAttribute node, int offx)
  {
    String value = node.getValue();

    int start = 0;
    int end   = (value == null)?0:value.length();

    if (end <= start + 1)
    {
      return node.getDocument().createPosition(start, node);
    }

    if (offx == end)
    {
      offx--;
    }

    while((offx >= start) && isCharWord(value.charAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }

    while((offx >= start) && !isCharWord(value.charAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }
    else
    {
      // Move after current position
      return node.getDocument().createPosition(offx + 1, node);
    }
  }

  /**
   * Same scan as the attribute variant, but there is no check for gap 0, and a found end is built
   * at the word's last character offx with flag 8 rather than at offx + 1.
   */
  private static EditPosition _findPrevWordEnd(OTextContent node, int offx)
  {
    int start = 0;
    int end   = node.getLastOffset();

    if (node.getTextLength() <= 1)
    {
      return node.getDocument().createPosition(start, node);
    }

    if (offx == end)
    {
      offx--;
    }

    while((offx >= start) && isCharWord(node.getCharAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }

    while((offx >= start) && !isCharWord(node.getCharAt(offx)))
    {
      offx--;
    }

    if (offx < start)
    {
      return node.getDocument().createPosition(start, node);
    }
    else
    {
      return node.getDocument().createPosition(offx, node, 8);
    }
  }

  /**
   * Mirrors _findPrevWordStart(OElement): childless or at gap 0 it goes to the previous leaf,
   * otherwise it enters child offx - 1 from its end.
   */
  private static EditPosition _findPrevWordEnd(OElement node, int offx)
  {
    if ((node.getChildCount() == 0) || (offx == 0))
    {
      ONode prevNode = ModelUtil.getPrevLeafNode(node);

      if (prevNode == null)
      {
        return null;
      }
      else
      {
        return findPrevWordEnd(prevNode);
      }
    }
    else
    {
      ONode child = node.getChildAt(offx - 1);

      return findPrevWordEnd(child);
    }
  }

  /**
   * Dispatcher for a forward search for a word start; unknown content types throw
   * IllegalArgumentException.
   */
  private static EditPosition findNextWordStart(OContent node, int offset, WebAppMetadataResolver metadataResolver)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findNextWordStart((OElement)node, offset, metadataResolver);
    case 2: // text node
      return _findNextWordStart((OTextContent)node, offset, metadataResolver);
    case 4: // attribute node
      return _findNextWordStart((OAttribute)node, offset);
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * Searches a node entered from its start: elements from child 0, text from its first boundary,
   * and skipped types 3 and 5 passed over to the next leaf.
   */
  private static EditPosition findNextWordStart(ONode node, WebAppMetadataResolver metadataResolver)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findNextWordStart((OElement)node, 0, metadataResolver);
    case 2: // text node
      return _findNextWordStart((OTextContent)node, metadataResolver);
    case 3: // skipped nodes
    case 5:
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordStart(nextNode, metadataResolver);
      }
    }
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * BreakIterator.first() returns 0, so non-empty text resolves to its start, and empty text goes
   * on to the next leaf.
   */
  private static EditPosition _findNextWordStart(OTextContent node, WebAppMetadataResolver metadataResolver)
  {
    int offset = -1;

    if (node.getTextLength() > 0)
    {
      BreakIterator wordIterator = getWordBreakIterator(node);

      wordIterator.setText(node.getText());

      offset = wordIterator.first();
    }

    if (offset == -1)
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordStart(nextNode, metadataResolver);
      }
    }
    else
    {
      return node.getDocument().createPosition(offset, node);
    }
  }

  /**
   * Skips the rest of the current word, then blanks, and returns the next word's first index, or
   * the value's end if no word follows. For "ab cd" from 0 the word ends at 2 and the blank at 3,
   * giving 3. Returns null when offx is already at the end; otherwise a value of length 0 or 1
   * gives position 1.
   */
  private static EditPosition _findNextWordStart(OAttribute node, int offx)
  {
    String value = node.getValue();

    int start = 1;
    int end   = (value == null)?0:value.length();

    int firstOffx;

    if (offx == end)
    {
      return null;
    }

    if (end <= start)
    {
      return node.getDocument().createPosition(1, node);
    }

    firstOffx = offx;

    while((offx < end) && isCharWord(value.charAt(offx)))
    {
      offx++;
    }

    firstOffx = offx;

    while((offx < end) && !isCharWord(value.charAt(offx)))
    {
      offx++;
    }

    if (offx >= end)
    {
      return node.getDocument().createPosition(end, node);
    }

    return node.getDocument().createPosition(offx, node);
  }

  /**
   * At the end of the text it moves to the next leaf. Text of length 0 or 1 yields position 0 with
   * flag 8. If the scan runs off the end, it may carry on into the next text leaf.
   */
  private static EditPosition _findNextWordStart(OTextContent node, int offx, WebAppMetadataResolver metadataResolver)
  {
    int start = 0;
    int end   = node.getLastOffset();

    if (offx == node.getTextLength())
    {
      // Move to next (parent) position
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordStart(nextNode, metadataResolver);
      }
    }

    if (node.getTextLength() <= 1)
    {
      return node.getDocument().createPosition(start, node, 8);
    }

    int original = offx;

    while((offx < end) && isCharWord(node.getCharAt(offx)))
    {
      offx++;
    }

    int firstOffx = offx;

    while((offx < end) && !isCharWord(node.getCharAt(offx)))
    {
      offx++;
    }

    if (offx >= end)
    {
      // True when blanks followed the word at the end of this text.
      boolean hasSpaceSuffix = (offx > firstOffx);

      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if ((nextNode != null) && (nextNode.getOContentType() == 2))
      {
        OTextContent nextText     = (OTextContent)nextNode;
        int          nextTextLen  = nextText.getTextLength();
        boolean      hasSpacePrefix;

        // TODO: Check whiteSpace for nextText and node as well
        if     (nextTextLen > 0)
        {
          hasSpacePrefix = !isCharWord(nextText.getCharAt(0));

          // The search continues in the next text leaf only when the two sides agree. If both are
          // blank, the next word lies ahead in that leaf. If neither is, the word runs on across
          // the markup, so the scan from 0 first skips its remainder. Either way, _noSpaceBetween
          // must hold.
          if     (   hasSpaceSuffix
                  && hasSpacePrefix
                  && _noSpaceBetween(node, nextText, metadataResolver)
             )
          {
            return findNextWordStart(nextText, 0, metadataResolver);
          }
          else if    (   !hasSpaceSuffix
                      && !hasSpacePrefix
                      && _noSpaceBetween(node, nextText, metadataResolver)
                 )
          {
            return findNextWordStart(nextText, 0, metadataResolver);
          }
        }
      }

      // Otherwise the result sits at the last index, getLastOffset() - 1, with flag 8.
      return node.getDocument().createPosition(node.getLastOffset() - 1, node, 8);
    }

    return node.getDocument().createPosition(offx, node);
  }

  /**
   * Enters child offx from its start, or leaves for the next leaf when offx equals the child count
   * or there are no children.
   */
  private static EditPosition _findNextWordStart(OElement node, int offx, WebAppMetadataResolver metadataResolver)
  {
    if ((node.getChildCount() == 0) || (offx == node.getChildCount()))
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordStart(nextNode, metadataResolver);
      }
    }
    else
    {
      ONode child = node.getChildAt(offx);

      return findNextWordStart(child, metadataResolver);
    }
  }


  /**
   * Dispatcher for a forward search for a word end; only the element branch takes the metadata
   * resolver.
   */
  private static EditPosition findNextWordEnd(OContent node, int offset, WebAppMetadataResolver metadataResolver)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findNextWordEnd((OElement)node, offset, metadataResolver);
    case 2: // text node
      return _findNextWordEnd((OTextContent)node, offset);
    case 4: // attribute node
      return _findNextWordEnd((OAttribute)node, offset);
    default:
      throw new IllegalArgumentException();
    }
  }

  private static EditPosition findNextWordEnd(ONode node, WebAppMetadataResolver metadataResolver)
  {
    switch(node.getOContentType())
    {
    case 0: // element nodes
    case 1:
      return _findNextWordStart((OElement)node, 0, metadataResolver);
    case 2: // text node
      return _findNextWordEnd((OTextContent)node, metadataResolver);
    // Skipped types pass over to the next leaf, and null results when no leaf follows.
    case 3: // skipped nodes
    case 5:
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordEnd(nextNode, metadataResolver);
      }
    }
    default:
      throw new IllegalArgumentException();
    }
  }

  /**
   * As in _findNextWordStart(OTextContent), first() is 0, so non-empty text gives its start, and
   * empty text goes on to the next leaf.
   */
  private static EditPosition _findNextWordEnd(OTextContent node, WebAppMetadataResolver metadataResolver)
  {
    int offset = -1;

    if (node.getTextLength() > 0)
    {
      BreakIterator wordIterator = getWordBreakIterator(node);

      wordIterator.setText(node.getText());

      offset = wordIterator.first();
    }

    if (offset == -1)
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordEnd(nextNode, metadataResolver);
      }
    }
    else
    {
      return node.getDocument().createPosition(offset, node);
    }
  }

  /**
   * Skips blanks, then the word, and returns the gap after that word. For "ab cd" from 2 the blank
   * is skipped, 'c' and 'd' are consumed, and the result is 5 (num + 1); from 0 it is 2. Values of
   * length 0 or 1, and offx at or past the end, give the end position.
   */
  private static EditPosition _findNextWordEnd(OAttribute node, int offx)
  {
    String value = node.getValue();

    int start = 0;
    int end   = (value == null)?0:value.length();

    int num;

    if ((end <= start + 1) || (offx >= end))
    {
      return node.getDocument().createPosition(end, node);
    }

    num = end - 1;

    while((offx <= num) && !isCharWord(value.charAt(offx)))
    {
      offx++;
    }

    if (offx > num)
    {
      // Move after current position
      return node.getDocument().createPosition(num + 1, node);
    }

    while((offx <= num) && isCharWord(value.charAt(offx)))
    {
      offx++;
    }

    if (offx > num)
    {
      // Move after current position
      return node.getDocument().createPosition(num + 1, node);
    }
    else
    {
      return node.getDocument().createPosition(offx, node);
    }
  }

  /**
   * Same scan as the attribute variant, but the length comes from getTextLength. A word that
   * reaches the end is placed at the last index num with flag 8, so "ab cd" from 2 gives 4 with
   * the flag rather than 5.
   */
  private static EditPosition _findNextWordEnd(OTextContent node, int offx)
  {
    int start = 0;
    int end   = node.getTextLength();

    int num;

    if ((end <= start + 1) || (offx >= end))
    {
      return node.getDocument().createPosition(end, node);
    }

    num = end - 1;

    while((offx <= num) && !isCharWord(node.getCharAt(offx)))
    {
      offx++;
    }

    if (offx > num)
    {
      return node.getDocument().createPosition(num, node, 8);
    }

    while((offx <= num) && isCharWord(node.getCharAt(offx)))
    {
      offx++;
    }

    if (offx > num)
    {
      return node.getDocument().createPosition(num, node, 8);
    }
    else
    {
      return node.getDocument().createPosition(offx, node);
    }
  }

  /**
   * Enters the child at offx, which matches the node's index that findNextWordEnd passes. When
   * offx equals the child count or the element has no children, it moves to the leaf after it.
   */
  private static EditPosition _findNextWordEnd(OElement node, int offx, WebAppMetadataResolver metadataResolver)
  {
    if ((node.getChildCount() == 0) || (offx == node.getChildCount()))
    {
      ONode nextNode = ModelUtil.getNextLeafNode(node);

      if (nextNode == null)
      {
        return null;
      }
      else
      {
        return findNextWordEnd(nextNode, metadataResolver);
      }
    }
    else
    {
      ONode child = node.getChildAt(offx);

      return findNextWordEnd(child, metadataResolver);
    }
  }


  /**
   * A word character is anything Character.isSpaceChar rejects. Punctuation counts as word, and so
   * do tab and newline, which are control characters rather than Unicode space separators.
   */
  private static boolean isCharWord(char c)
  {
    return !Character.isSpaceChar(c);
  }


  /**
   * Decides whether two text nodes touch with no whitespace between them. Both ancestor paths up
   * to the common ancestor, starting with the texts themselves, must be inline and non-foreign.
   * They must also have no ignored whitespace on the side facing the other text. If there is no
   * common ancestor, the result is false.
   */
  private static boolean _noSpaceBetween(OTextContent prevText, OTextContent node, WebAppMetadataResolver metadataResolver)
  {
    ONode commonAncestor = ModelUtil.findCommonAncestor(prevText, node);

    if (commonAncestor == null)
    {
      return false;
    }

    ONode currentNode;

    currentNode = prevText;

    while(currentNode != commonAncestor)
    {
      // On the earlier text's path, whitespace ignored after a node would separate it from the
      // later text.
      if (_hasIgnoredWS(currentNode, false))
      {
        return false;
      }

      // Only inline, non-foreign nodes keep the texts adjacent
      if (!MetadataUtils.isInlineElement(metadataResolver, currentNode) || currentNode.isForeignContent())
      {
        return false;
      }

      currentNode = currentNode.getParent();
    }

    currentNode = node;

    while(currentNode != commonAncestor)
    {
      // On the later text's path, the check is for whitespace ignored before a node.
      if (_hasIgnoredWS(currentNode, true))
      {
        return false;
      }

      // Only inline, non-foreign nodes keep the texts adjacent
      if (!MetadataUtils.isInlineElement(metadataResolver, currentNode) || currentNode.isForeignContent())
      {
        return false;
      }

      currentNode = currentNode.getParent();
    }

    return true;
  }

  /**
   * Only whether the property is present matters, not its value.
   */
  private static boolean _hasIgnoredWS(ONode node, boolean before)
  {
    if (before)
    {
      return node.getProperties().getProperty(Properties.IGNORED_WS_BEFORE) != null;
    }
    else
    {
      return node.getProperties().getProperty(Properties.IGNORED_WS_AFTER) != null;
    }
  }


  /**
   * Returns true for every node.
   */
  public static boolean breaksFlow(ONode node)
  {
    return true;
  }

  /**
   * Each call yields a new word iterator for the locale from getLocale; callers set its text
   * before use.
   */
  public static BreakIterator getWordBreakIterator(ONode node)
  {
    return BreakIterator.getWordInstance(getLocale(node));
  }

  /**
   * The node is not consulted; the JVM default locale is returned.
   */
  public static Locale getLocale(ONode node)
  {
    return Locale.getDefault();
  }
}
