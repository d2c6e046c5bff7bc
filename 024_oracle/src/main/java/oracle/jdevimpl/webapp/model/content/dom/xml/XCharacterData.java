/*
 * Presents DOM character data as text content. Reads and edits are delegated to the wrapped
 * CharacterData, while a char array copy and the line-break offsets are cached and built lazily on
 * first demand. In preformatted mode a break follows each newline; otherwise a shared line
 * BreakIterator supplies wrap points. _clearData drops the cache and is called by setInPre and by
 * the *Internal methods, which also shift the tracked position chain and fire a text event on the
 * owning XDocument when one is set.
 */
package oracle.jdevimpl.webapp.model.content.dom.xml;

import java.text.BreakIterator;
import java.util.Iterator;

import javax.swing.text.Segment;

import oracle.jdevimpl.webapp.model.content.dom.OTextContent;
import oracle.jdevimpl.webapp.model.events.TextEvent;
import oracle.jdevimpl.webapp.model.range.PositionImpl;

import org.w3c.dom.CharacterData;

/**
 * Default content for character data
 *
 */
public abstract class XCharacterData
        extends XNode
        implements OTextContent {

  /**
   * Starting dirty makes the first break query compute breaks.
   */
  public XCharacterData(CharacterData characterData) {
    super(characterData);
    _mCharacterData = characterData;

    // mark this node as dirty
    _mDirty = true;
  }

  public String getName() {
    return getDomNode().getNodeName();
  }

  public String getQualifiedName() {
    return getName();
  }

  /**
   * Keeps the previous flag so text events can report both the old and the new preformatting
   * state. The break data is marked dirty here.
   */
  public void setInPre(boolean inPre) {
    _mOldInPre = _mInPre;
    _mInPre = inPre;
    _clearData();
  }

  public boolean getOldPre() {
    return _mOldInPre;
  }

  public boolean getPre() {
    return _mInPre;
  }

  /**
   * The segment is backed by the cached array; its count is the current DOM length.
   */
  public Segment getCharSegment() {
    _updateCharData();
    return new Segment(_mCharData, 0, _mCharacterData.getLength());
  }

  /**
   * Empty data yields char 0 without building the cache; other offsets index the cached array
   * directly.
   */
  public char getCharAt(int offset) {
    if (_mCharacterData.getLength() == 0){
    return ((char) 0);
    }
    _updateCharData();
    return _mCharData[offset];
  }

  /**
   * Breaks are recomputed first if the cache is dirty; the cached array itself is returned.
   */
  public int[] getBreaks() {
    _checkInit();
    return _mBreaks;
  }

  public int getBreakCount() {
    _checkInit();
    return _mBreakCount;
  }

  public boolean containForcedBreak() {
    _checkInit();
    return _mForcedBreak;
  }

  public String getText() {
    if (_mCharacterData.getLength() == 0) {
      return "";
    }
    return _mCharacterData.getData();
  }

  public int getTextLength() {
    return _mCharacterData.getLength();
  }

  /**
   * Records the old and new preformatting flags and replaces the DOM data; the cached breaks are
   * not cleared here but in setTextInternal.
   */
  public void setText(String text, boolean inPre) {
    _mOldInPre = _mInPre;
    _mInPre = inPre;
    _mCharacterData.setData(text);
  }

  public String substringText(int offset, int count) {
    return _mCharacterData.substringData(offset, count);
  }

  public void appendText(String text) {
    _mCharacterData.appendData(text);
  }

  public void insertText(int offset, String text) {
    _mCharacterData.insertData(offset, text);
  }

  public void deleteText(int offset, int count) {
    _mCharacterData.deleteData(offset, count);
  }

  public OTextContent splitText(int offset) {
    throw new UnsupportedOperationException();
  }

  /**
   * The char array is built before the break builders run because both of them read _mCharData.
   */
  private void _checkInit() {
    if (_mDirty) {
      _updateCharData();
      _init();
    }
  }

  private void _init() {
    if (_mInPre) {
      _initBreaksInPre();
    } else {
      _initBreaksNonPre();
    }
    _mDirty = false;
  }

  /**
   * Counts newlines first, then records the offset just after each one; e.g. "ab\ncd\n" gives two
   * breaks [3, 6] and sets the forced-break flag. With no newline the count stays 0 and the flag
   * stays false.
   */
  private void _initBreaksInPre() {
    _mBreakCount = 0;
    int endOffset = _mCharacterData.getLength();
    for (int i=0; i<endOffset; i++) {
      if (_mCharData[i] == '\n') {
        _mBreakCount++;
      }
    }
    if (_mBreakCount > 0) {
      _mForcedBreak = true;
      _mBreaks = new int[_mBreakCount];
      int breakIndex = 0;
      for (int i=0; i<endOffset; i++) {
        if (_mCharData[i] == '\n') {
          _mBreaks[breakIndex++] = i + 1;
        }
      }
    }
  }

  /**
   * Two passes over the same text: the first counts boundaries so the array can be sized, and the
   * second fills it. The end-of-text boundary is excluded; e.g. "hello world" (length 11) yields
   * boundaries 6 and 11, so the breaks are [6].
   */
  private void _initBreaksNonPre() {
    // create line breaker
    if (_sLineBreaker == null) {
      _sLineBreaker = BreakIterator.getLineInstance();
    }

    // init breaker with character data
    Segment text = getCharSegment();
    _sLineBreaker.setText(text);

    // allocate break array
    _mBreakCount = 0;
    int length = text.count;
    for (int aBreak = _sLineBreaker.next(); aBreak != -1 && aBreak != length;
         aBreak = _sLineBreaker.next()) {
      _mBreakCount++;
    }
    _mBreaks = new int[_mBreakCount];

    // set break offsets
    _sLineBreaker.setText(text);
    int index = 0;
    for (int aBreak = _sLineBreaker.next(); aBreak != -1 && aBreak != length;
         aBreak = _sLineBreaker.next()) {
      // Segment indices start at its begin index, which is subtracted to get offsets into this
      // text.
      _mBreaks[index++] = aBreak - text.getBeginIndex();
    }
  }

  /**
   * Copies the DOM data only when no copy is cached; _clearData nulls the copy to force a refresh.
   */
  private void _updateCharData() {
    if (_mCharData == null) {
      _mCharData = _mCharacterData.getData().toCharArray();
    }
  }

  private void _clearData() {
    _mDirty = true;
    _mForcedBreak = false;
    _mBreaks = null;
    _mBreakCount = 0;
    _mCharData = null;
  }

  /**
   * Walks the position chain, skipping positions before offset, then shifts every later position
   * by length; e.g. positions 2, 5, 8 and 3 chars inserted at 5 become 2, 8, 11.
   */
  protected void insertedText(int offset, int length) {
    // find position range
    PositionImpl curr = _mFirstPosition;
    while (curr != null && curr.getOffset() < offset) {
      curr = curr.getNext();
    }

    // move all positions forward
    while (curr != null) {
      curr.updatePosition(this, curr.getIndex() + length, false);
      curr = curr.getNext();
    }
  }

  /**
   * Positions inside the deleted span collapse to offset and later ones move back by length; e.g.
   * deleting 3 chars at 4 (end 7) turns 2, 5, 7, 10 into 2, 4, 4, 7.
   */
  protected void deletedText(int offset, int length) {
    // find position range
    PositionImpl curr = _mFirstPosition;
    while (curr != null && curr.getOffset() < offset) {
      curr = curr.getNext();
    }

    // adjust position in this range
    int end = offset + length;
    while (curr != null && curr.getIndex() <= end) {
      curr.updatePosition(this, offset, false);
      curr = curr.getNext();
    }

    // move all positions backward
    while (curr != null) {
      curr.updatePosition(this, curr.getIndex() - length, false);
      curr = curr.getNext();
    }
  }

  /**
   * Treats the replacement as deleting the whole old text, so every tracked position collapses to
   * 0. Positions and the cache are updated even when no document is set; only the event is
   * skipped.
   */
  public void setTextInternal(String newText, String oldText) {
    // position adjustment and fire events
    deletedText(0, oldText.length());
    _clearData();
    XDocument xDoc = (XDocument) getDocument();
    if (xDoc != null) {
      xDoc.getDocumentSupport()
              .fireTextEvent(new TextEvent((short) 1, xDoc, this,
              0, oldText, _mOldInPre, oldText, newText, newText, _mInPre));
    }

  }

  /**
   * The event carries the text as it is after the insertion, read through getText.
   */
  public void insertTextInternal(int offset, String insertedText,
          String oldText) {
    // position adjustment and fire events
    insertedText(offset, insertedText.length());
    _clearData();
    XDocument xDoc = (XDocument) getDocument();
    if (xDoc != null) {
      xDoc.getDocumentSupport().fireTextEvent(
              new TextEvent((short) 0, xDoc, this, offset,
              oldText, _mOldInPre, insertedText, getText(), _mInPre));
    }
  }

  /**
   * Positions are adjusted with the deleted text's length, and the event reports the remaining
   * text.
   */
  public void deleteTextInternal(int offset, String deletedText,
          String oldText) {
    // position adjustment and fire events
    deletedText(offset, deletedText.length());
    _clearData();
    XDocument xDoc = (XDocument) getDocument();
    if (xDoc != null) {
      xDoc.getDocumentSupport().fireTextEvent(
              new TextEvent((short) 2, xDoc, this, offset,
              oldText, _mOldInPre, deletedText, getText(), _mInPre));
    }
  }

  public boolean isPreformatted() {
    return _mInPre;
  }

  public int getLastOffset() {
    return _mCharacterData.getLength();
  }

  //
  // a character data node does not have sub nodes
  //

  public boolean mayHaveChildren() {
    return false;
  }

  public Iterator getChildren() {
    return null;
  }

  public int getChildCount() {
    return 0;
  }

  private CharacterData _mCharacterData;
  private char[] _mCharData;
  private boolean _mInPre;
  private boolean _mOldInPre;
  private boolean _mDirty;
  private int[] _mBreaks;
  private int _mBreakCount;
  private boolean _mForcedBreak;
  /**
   * One line breaker is shared by every instance and created on first use.
   */
  private static BreakIterator _sLineBreaker;
}
