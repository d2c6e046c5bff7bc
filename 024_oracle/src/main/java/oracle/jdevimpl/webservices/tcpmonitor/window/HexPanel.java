package oracle.jdevimpl.webservices.tcpmonitor.window;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.text.DefaultCaret;

import oracle.ide.controls.NonNullableComboBoxModel;
import oracle.ide.util.Encodings;
import oracle.ide.util.ResourceUtils;
import oracle.javatools.editor.EditorProperties;

/**
 * The <code>HexPanel</code> holds a bunch of bytes and displays the
 * hex and character representations of the data, decoded with the
 * selected encoding.
 * Each HexPanel has a label with the type and name of the data.
 */
public class HexPanel extends JPanel implements CaretListener,
                                                ActionListener,
                                                ItemListener {
  private Object memo;

  /**
   * Picks hex or decimal row indexes. setup and appendIndexRange both read it, so index widths
   * always match the digits written.
   */
  private static boolean   HEX_INDEXES = false;
                                                  
  private MakeString       makeString;

  /**
   * May be null, e.g. from the no-arg constructor. The text area then shows an empty string.
   */
  private byte[]           m_data;

  private JLabel           encodingsLabel;
    
  private JComboBox        encodingsComboBox;
    
  private JTextArea        textArea;
    
  private JButton          modifyButton;
  
  /** Font of the text area, taken from the editor base font. */
  private Font             font;
  
  /** Create a new HexPanel label, with no data. */
  public HexPanel() {
    // Null data renders as empty text, because makeString catches the failure.
    this("byte[]", "Packet Content", null);
  }
    
  /**
   * Create a new HexPanel with a label, with some data.
   * @param type the name of the type of data to label the value
   * @param name the name of the data to label the value
   * @param data the data to be displayed in the HexPanel
   */
  public HexPanel(String type, String name, byte[] data) {
    super(new GridBagLayout());
    m_data = data;
    makeString = new MakeString();
        
    String title = type + " " + name;
    JLabel titleLabel = new JLabel(title);
        
    JPanel encodingsPanel = null;
    encodingsLabel = new JLabel();

    encodingsComboBox = new JComboBox();

    String[] encodings = new String[] {
      "UTF-8",
      "cp1252"
    };

    String defaultEncoding = Encodings.getDefaultEncoding();

    NonNullableComboBoxModel cbModel =
      new NonNullableComboBoxModel(encodings);

    encodingsComboBox.setModel(cbModel);
    // Sets the encoding before the listener is attached below, so this selection does not trigger
    // a render on its own.
    encodingsComboBox.setSelectedItem(defaultEncoding);

    if (encodingsPanel == null) {
      encodingsPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 5));
    }

    encodingsPanel.add(encodingsLabel);
    encodingsPanel.add(encodingsComboBox);

    textArea = new JTextArea();

    font = EditorProperties.getProperties().getBaseFont();

    // Keep the caret visible when the text area loses focus.
    textArea.setCaret(new DefaultCaret() {
        public void focusLost(FocusEvent e) { }
    });

    textArea.setFont(font);
    textArea.setEditable(false);
    textArea.setLineWrap(false);

    JScrollPane pane = new JScrollPane(textArea);

    int y = 0;

    // Add the title label, the encodings panel and the text area.
    add(titleLabel,
        new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1,
                               0.0, 0.0,
                               GridBagConstraints.WEST,
                               GridBagConstraints.NONE,
                               new Insets(0, 5, 0, 5), 0, 0));


    if (encodingsPanel != null) {
      add(encodingsPanel,
          new GridBagConstraints(0, y++, GridBagConstraints.REMAINDER, 1,
                                 0.0, 0.0,
                                 GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 new Insets(5, 5, 0, 5), 0, 0));
    }

    add(pane,
        new GridBagConstraints(0, y, 1, 1,
                               1.0, 1.0, GridBagConstraints.WEST,
                               GridBagConstraints.BOTH,
                               new Insets(10, 5, 0, 5), 0, 0));

    if (modifyButton != null) {
      add(modifyButton,
          new GridBagConstraints(1, y, 1, 1,
                                 0.0, 0.0, GridBagConstraints.WEST,
                                 GridBagConstraints.NONE,
                                 new Insets(10, 5, 0, 5), 0, 0));
    }

    // Set the preferred size.
    setPreferredSize(new Dimension(762, 306));

    if (encodingsLabel != null) {
      // Each encoding change re-renders the dump through itemStateChanged.
      encodingsComboBox.addItemListener(this);
    }

    if (modifyButton != null) {
      textArea.addCaretListener(this);
      modifyButton.addActionListener(this);
    }
    
    // Builds the initial text. Null data leaves the area empty.
    updateTextArea();
  }

  /**
   * Sets the encoding label text for the data.
   * @param labelText the desired encodings label.
   */
  public void setEncodingsLabel(String labelText) {
    // Sets the label text and mnemonic with proper handling for accelerators.
    ResourceUtils.resLabel(encodingsLabel, encodingsComboBox, labelText);
  }

  public void itemStateChanged(final ItemEvent e) {
    //refresh the textArea based on the selected encoding

    updateTextArea();
  }

  public void caretUpdate(final CaretEvent e) {
    // Determine if the modify button should be disabled or enabled.
    modifyButton.setEnabled(canModify());
  }

  /**
   *  Handle any actions for this instance. These actions come from the
   * modify button.
   */
  public void actionPerformed(final ActionEvent e) {
    Object source = e.getSource();

    if (source == modifyButton) {
      modify();
    }
  }

  /**
   * Updates the text area based on the selected encoding.
   */
  private void updateTextArea() {
    makeString.makeString();
    textArea.setText(makeString.getResult());
    // Put the caret back at the top. Old selection offsets may not map onto the new text.
    textArea.setSelectionStart(0);
    textArea.setSelectionEnd(0);
  }

  private boolean canModify() {

    return true;
  }

  private void modify() {

  }

    
  public void setData(byte[] data) {
    m_data = data;
    updateTextArea();
  }

  class MakeString {
    private boolean viewAsString;
    private String  encoding;

    private int     count;

    /**
     * Digits for each item.  2 for bytes, 4 for words, 8 for ints
     * (longwords) and 16 for longs (doublelongwords).
     */
    private int     hexLength;

    /** Number of items per row.  16 for bytes, 8 for words, 4 for ints
     * and 2 for longs.
     */
    private int     itemsPerRow;

    /** Number of digits needed for the index number (hex or dec) */
    private int     indexLength;

    private int     indexRangeLength;

    private int     itemLength;

    /** Total number of rows */
    private int     rowCount;

    /**
     * At what column do the hex values begin?
     * Used for marking/jumping to the correct offset.
     */
    private int     beforeFirstHex;

    /**
     * At what column do the chars begin?
     * Used for marking/jumping to the correct offset.
     * Only set for the char view. 0 means no chars
     * exist in this string.
     */
    private int     beforeFirstChar;

    /**
     * Characters per row, including the line break.
     */
    private int     perRow;

    private String  result;

    MakeString() {
      initHexStuff();
      initDecStuff();
    }

    boolean isModifyableNow() {
      return false;
    }

    void makeString() {
      try {
        // Copied into the field before makeBytes, which reads this.encoding when it decodes each
        // row.
        String encoding =
          (String)encodingsComboBox.getSelectedItem();

        this.encoding = encoding;

        makeBytes(m_data);
      } catch (Exception e) {
        // For example, null m_data throws here. getResult then returns "" instead of stale text.
        result = null;
      }

    }

    String getResult() {
      if (result == null)
        return "";

      return result;
    }

    /**
     * Returns the array index that the given string offsets indicate.
     *
     * @return -1 for not found, or 0+ for the index in m_data.
     * @param p1 rowcol of either the hex startPos or the char startPos.
     * @param p2 rowcol of either the hex endPos   or the char endPos.
     */
    int getArrayIndexFromStringOffsets(int p1, int p2) {
      int p;

      // The selection may have been made backwards, so order the ends before mapping them.
      if (p1 > p2) {
        // Swap them.
        p = p1;
        p1 = p2;
        p2 = p;
      }

      // Converting from string position to array index requires the
      // perRow setting we computed earlier.
      int row = p1 / perRow;
      // Worked example for 20 bytes: perRow is 77 and beforeFirstHex is 9. Selecting offsets
      // 86..88 gives row 1, column 9, index 16.
      int index = row * itemsPerRow; // offset from base of array

      // Find out what column we are positioned in.
      int col = p1 % perRow;

      if (beforeFirstHex <= col && col < beforeFirstHex + itemsPerRow * itemLength) {
        // We started the selection in the hex values.
        // See if we are on item boundaries within the hex values.
        col -= beforeFirstHex;

        // Only a selection starting on the first digit of an item maps. Starting mid-item returns
        // -1.
        if (col % itemLength == 0) {
          index += col / itemLength;

          // The selection must cover exactly the hex digits of one item.
          if (p2 == p1 + hexLength) {
            return index;
          }
        }
      } else if (beforeFirstChar != 0 &&
                 beforeFirstChar <= col && col < beforeFirstChar + itemsPerRow) {
        // We started the selection in the chars position
        index += col - beforeFirstChar;

        if (p2 == p1 + 1) {
          return index;
        }
      }

      return -1;
    }

    /**
     * Must run before each render. beforeFirstHex, beforeFirstChar and perRow are captured only
     * while they are still 0.
     */
    void clear() {
      count      = 0;
      hexLength  = 0;
      itemsPerRow   = 0;
      indexLength       = 0;
      indexRangeLength  = 0;
      itemLength        = 0;
      rowCount          = 0;
      beforeFirstHex    = 0;
      beforeFirstChar   = 0;
      perRow            = 0;
      result            = null;
    }

    private void setup(int arrayLength,
                       int hexLength) {
      count = arrayLength;
      this.hexLength = hexLength;
      // Each row holds 32 hex digits. Byte width 2 gives 16 items, 4 gives 8, 8 gives 4 and 16
      // gives 2.
      itemsPerRow = 32 / hexLength;

      if (HEX_INDEXES) {
        // Sized for the largest index. For 100 items, 99 gives 2 digits. For empty data, "-1" also
        // gives 2, but no row is written.
        indexLength = Integer.toHexString(count - 1).length();
      } else {
        indexLength = Integer.toString(count - 1).length();
      }

      // For example, with 2 digits "[00..15] " is 1+2+2+2+2 = 9 characters.
      indexRangeLength = 2 * indexLength + 5; // Digits/row-lead + brackets + space

      itemLength       = hexLength + 1; // extra space after hex
      // Used only for the buffer's starting size. For 32 bytes it gives 3, although 2 rows are
      // produced.
      rowCount = count / itemsPerRow + 1;
    }

    private void makeBytes(byte[] data) {
      clear();

      setup(data.length, 2);

      // The character column is not counted, so the buffer may grow while rows are appended.
      StringBuffer tmp = new StringBuffer(rowCount * indexRangeLength
                                          + count * itemLength);
      int offset, nitems;
      for (int i = 0; i < count;) {
        // Offset range has variable width
        appendIndexRange(i, itemsPerRow, count, indexLength, tmp);

        // Every row uses the same index width, so the first row's offset is valid for all rows.
        if (beforeFirstHex == 0) beforeFirstHex = tmp.length();

        offset = i;

        // Add the hex byte columns for each item
        for (int j = 0; j < itemsPerRow; j++) {
          if (i < count) {
            // The byte is sign-extended to int. appendHex keeps only the low 2 digits, so
            // (byte)0xFF prints "FF".
            appendHex(data[i++], hexLength, tmp);
            tmp.append(' ');
          } else {
            // Indent to match rows with full items
            tmp.append("   ");
          }
        }

        // Creative indent for white space before chars
        tmp.append("   ");

        StringBuffer schar = new StringBuffer();

        try {
          // Each row is decoded on its own. If the encoding is unsupported, the exception is
          // swallowed and the row shows only padding.
          String charRow = new String(data, offset, i - offset, encoding);
          // -1 means the font can show every character. Otherwise each glyph it lacks becomes a
          // space, so the columns stay aligned.
          if (font.canDisplayUpTo(charRow) != -1) {
            // Mask out the characters that can't be displayed
            // as defined by this font.
            int end = charRow.length();
            for (int l = 0; l < end; l++) {
              char c = charRow.charAt(l);
              if (font.canDisplay(c)) {
                schar.append(c);
              } else {
                schar.append(' ');
              }
            }
          } else {
            // Append the string which we just successfully created
            schar.append(charRow);
          }
        } catch(Exception e) {
        
        }
        
        // Pad the chars so that the rows line up.
        nitems = itemsPerRow;
        // Rows whose decoded text is shorter than itemsPerRow are padded, so the first row's
        // perRow also fits later rows.
        while (schar.length() < nitems) {
          schar.append(' ');
        }

        tmp.append(schar.toString());
        tmp.append('\n');
        // Captured from the first row and includes the trailing newline.
        // getArrayIndexFromStringOffsets divides by it.
        if (perRow == 0) perRow = tmp.length();
      }

      result = tmp.toString();
    }

    private void makeChars(char[] data) {
      clear();

      setup(data.length, 4);

      StringBuffer tmp = new StringBuffer(rowCount * indexRangeLength
                                          + count * itemLength);

      int offset, nitems;

      for (int i = 0; i < count;) {
        // offset range has variable width 
        appendIndexRange(i, itemsPerRow, count, indexLength, tmp);

        if (beforeFirstHex == 0) beforeFirstHex = tmp.length();

        offset = i;
        // Add the hex  columns for each item
        for (int j = 0; j < itemsPerRow; j++) {
          if (i < count) {
            // Padding here is five spaces: 4 hex digits plus the separator.
            appendHex(data[i++], hexLength, tmp);
            tmp.append(' ');
          } else {
            // Indent to match rows with full items
            tmp.append("     ");
          }
        }

        // Creative indent for white space before chars
        tmp.append("   ");

        // Only the char view records this, which enables the char branch of
        // getArrayIndexFromStringOffsets.
        if (beforeFirstChar == 0) beforeFirstChar = tmp.length();

        StringBuffer schar = new StringBuffer();

        try {
          // Chars need no decoding, so the encoding selection does not affect this view.
          String charRow = new String(data, offset, i - offset);
          if (font.canDisplayUpTo(charRow) != -1) {
            // Mask out the characters that can't be displayed
            // as defined by this font.
            int end = charRow.length();
            for (int l = 0; l < end; l++) {
              char c = charRow.charAt(l);
              if (font.canDisplay(c)) {
                schar.append(c);
              } else {
                schar.append(' ');
              }
            }
          } else {
            // Append the string which we just successfully created
            schar.append(charRow);
          }
        } catch(Exception e) {
        
        }
        
        // Pad the chars so that the rows line up.
        nitems = itemsPerRow;
        while (schar.length() < nitems) {
          schar.append(' ');
        }

        tmp.append(schar.toString());
        tmp.append('\n');
        if (perRow == 0) perRow = tmp.length();
      }

      result = tmp.toString();
    }

    private void makeShorts(short[] data) {
      clear();

      setup(data.length, 4);

      StringBuffer tmp =
        new StringBuffer(rowCount * indexRangeLength + count * itemLength);

      for (int i = 0; i < count;) {
        appendIndexRange(i, itemsPerRow, count, indexLength, tmp);

        if (beforeFirstHex == 0) beforeFirstHex = tmp.length();

        for (int j = 0; j < itemsPerRow; j++) {
          if (i < count) {
            // Shorts are sign-extended. Keeping the low 4 digits prints (short)-1 as "FFFF".
            appendHex(data[i++], hexLength, tmp);
            tmp.append(' ');
          } else {
            // Indent to match rows with full items
            tmp.append("     ");
          }
        }

        tmp.append('\n');
        if (perRow == 0) perRow = tmp.length();
      }

      result = tmp.toString();
    }

    private void makeInts(int[] data) {
      clear();

      setup(data.length, 8);

      StringBuffer tmp = new StringBuffer(rowCount * indexRangeLength
                                          + count * itemLength);

      for (int i = 0; i < count;) {
        appendIndexRange(i, itemsPerRow, count, indexLength, tmp);
        if (beforeFirstHex == 0) beforeFirstHex = tmp.length();

        for (int j = 0; j < itemsPerRow; j++) {
          if (i < count) {
            appendHex(data[i++], hexLength, tmp);
            tmp.append(' ');
          } else {
            // Indent to match rows with full items
            tmp.append("         ");
          }
        }

        tmp.append('\n');
        if (perRow == 0) perRow = tmp.length();
      }

      result = tmp.toString();
    }

    private void makeLongs(long[] data) {
      clear();

      setup(data.length, 16);

      StringBuffer tmp = new StringBuffer(rowCount * indexRangeLength
                                          + count * itemLength);

      for (int i = 0; i < count;) {
        appendIndexRange(i, itemsPerRow, count, indexLength, tmp);
        if (beforeFirstHex == 0) beforeFirstHex = tmp.length();

        for (int j = 0; j < itemsPerRow; j++) {
          if (i < count) {
            appendHex(data[i++], hexLength, tmp);
            tmp.append(' ');
          } else {
            // Indent to match rows with full items
            tmp.append("                 ");
          }
        }

        tmp.append('\n');
        if (perRow == 0) perRow = tmp.length();
      }

      result = tmp.toString();
    }


  }

  /**
   *                         HEXADECIMAL
   *                                                                   */

  // Number to hex string fast converter.
  private static char[] hexDigits = null;
  private static char[] hexBuf    = null;

  /**
   * The tables are static and shared, filled once by the first MakeString.
   */
  private static void initHexStuff() {
    if (hexDigits == null) {
      hexDigits = new char[16];
      hexDigits[0] = '0';
      hexDigits[1] = '1';
      hexDigits[2] = '2';
      hexDigits[3] = '3';
      hexDigits[4] = '4';
      hexDigits[5] = '5';
      hexDigits[6] = '6';
      hexDigits[7] = '7';
      hexDigits[8] = '8';
      hexDigits[9] = '9';
      hexDigits[10] = 'A';
      hexDigits[11] = 'B';
      hexDigits[12] = 'C';
      hexDigits[13] = 'D';
      hexDigits[14] = 'E';
      hexDigits[15] = 'F';
    }

    if (hexBuf == null) {
      String tmp    = Long.toHexString(Long.MAX_VALUE);
      // Holds up to 16 digits, the length of Long.MAX_VALUE in hex. hexLength must never exceed
      // that.
      hexBuf        = new char[tmp.length()];
    }
  }

  // Number to hex string fast converter.
  private static void appendHex(int number, int hexLength, StringBuffer sb) {
    // Writes the low hexLength nibbles right to left. Higher bits are dropped, e.g. 0x1AB with
    // length 2 gives "AB".
    int nl = hexLength;
    while (--nl >= 0) {
      hexBuf[nl] = hexDigits[number & 0xF];
      number >>= 4;
    }
    sb.append(hexBuf, 0, hexLength);
  }

  // Number to hex string fast converter.
  private static void appendHex(long number, int hexLength, StringBuffer sb) {
    int  nl = hexLength;

    while (--nl >= 0) {
      // Masks after the cast. The low nibble is the same either way, because the cast keeps the
      // low 32 bits.
      hexBuf[nl] = hexDigits[(int)number & 0xF];
      number >>= 4;
    }

    sb.append(hexBuf, 0, hexLength);
  }


  /**
   *
   *                         DECIMAL
   *                                                                   */

  // Number to decimal string fast converter.
  private static char[] decDigits = null;
  /**
   * Sized to 19 digits, the length of Long.MAX_VALUE in decimal.
   */
  private static char[] decBuf    = null;

  private static void initDecStuff() {
    if (decDigits == null) {
      decDigits    = new char[10];
      decDigits[0] = '0';
      decDigits[1] = '1';
      decDigits[2] = '2';
      decDigits[3] = '3';
      decDigits[4] = '4';
      decDigits[5] = '5';
      decDigits[6] = '6';
      decDigits[7] = '7';
      decDigits[8] = '8';
      decDigits[9] = '9';
    }

    if (decBuf == null) {
      String tmp = Long.toString(Long.MAX_VALUE);
      decBuf     = new char[tmp.length()];
    }
  }

  // Number to decimal string fast converter.
  private static void appendDec(int number, int decLength, StringBuffer sb) {
    // Left-pads with zeros, e.g. 7 with length 3 gives "007". Zero or negative values print as all
    // zeros.
    int nl = decLength;
    while (--nl >= 0) {
      if (number > 0) {
        decBuf[nl] = decDigits[number % 10];
        number /= 10;
      } else {
        decBuf[nl] = '0';
      }

    }
    sb.append(decBuf, 0, decLength);
  }

  // Number to decimal string fast converter.
  private static void appendDec(long number, int decLength, StringBuffer sb) {
    int nl = decLength;
    while (--nl >= 0) {
      if (number > 0) {
        decBuf[nl] = decDigits[(int)number % 10];
        number /= 10;
      } else {
        decBuf[nl] = '0';
      }
    }

    sb.append(decBuf, 0, decLength);
  }

  // Helper
  private static void appendIndexRange(int offsetBegin,
                                       int items,
                                       int itemCount,
                                       int indexLength,
                                       StringBuffer sb) {
    sb.append('[');

    int firstIndex = offsetBegin;

    if (HEX_INDEXES) {
      appendHex(firstIndex, indexLength, sb);
    } else {
      appendDec(firstIndex, indexLength, sb);
    }

    sb.append("..");

    int lastIndex = offsetBegin + items - 1;

    // Clamps the final partial row, e.g. 20 items with 16 per row gives "[16..19]".
    if (lastIndex > itemCount - 1) {
      lastIndex = itemCount - 1;
    }

    if (HEX_INDEXES) {
      appendHex(lastIndex, indexLength, sb);
    } else {
      appendDec(lastIndex, indexLength, sb);
    }

    sb.append("] ");
  }
}
