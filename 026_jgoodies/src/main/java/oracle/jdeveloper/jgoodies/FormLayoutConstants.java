/*
 * Holds, as fields of one interface, the localized labels, mnemonics, command IDs and icon numbers
 * for form-layout editing commands and property labels, so callers read them by name or by
 * implementing the interface. Each labelled entry reads FormLayoutArb through getString, and takes
 * its mnemonic either from a separate getInteger key or from StringUtils; each command entry also
 * gets an int from Ide.findOrCreateCmdID. All of this runs once, in textual order, when the
 * interface is initialized, so an exception from any one lookup stops the whole interface from
 * initializing and later reads of its fields fail.
 */
package oracle.jdeveloper.jgoodies;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

/**
 * Interface fields are implicitly public, static and final, so the repeated modifiers change
 * nothing. Only the literal ICON ints are compile-time constants; every other field runs a call
 * when the interface is initialized.
 */
public interface FormLayoutConstants
{
    
  /**
   * Bundle instance exposed for callers; the initializers below do not go through it and call the
   * static FormLayoutArb methods instead.
   */
  public static final ArrayResourceBundle  ARB       = FormLayoutArb.getInstance();

  /**
   * Every CMD_ID key has the form FormLayoutConstants.<field name>, and no two fields here pass
   * the same key.
   */
  public static final int COLUMN_PROPERTIES_CMD_ID =  Ide.findOrCreateCmdID("FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID");
  /**
   * Command labels are taken from the bundle unchanged, without the stripMnemonic step applied to
   * the alignment and sizing labels further down.
   */
  public static final String COLUMN_PROPERTIES = FormLayoutArb.getString(FormLayoutArb.COLUMN_PROPERTIES);
  /**
   * Command mnemonics come from a bundle key of their own through getInteger, as a boxed Integer,
   * rather than from the label text.
   */
  public static final Integer COLUMN_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.COLUMN_PROPERTIES_MNEMONIC);
  /**
   * ICON fields are literal ints and so compile-time constants: Java copies the value into each
   * class that reads it, so a change here needs those classes recompiled, and reading one does not
   * initialize this interface.
   */
  public static final int COLUMN_PROPERTIES_ICON = 2;
  
  public static final int ROW_PROPERTIES_CMD_ID =  Ide.findOrCreateCmdID("FormLayoutConstants.ROW_PROPERTIES_CMD_ID");
  public static final String ROW_PROPERTIES = FormLayoutArb.getString(FormLayoutArb.ROW_PROPERTIES);
  public static final Integer ROW_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.ROW_PROPERTIES_MNEMONIC);
  /**
   * Each icon number in this interface is used by one field only; none is shared between entries.
   */
  public static final int ROW_PROPERTIES_ICON = 5;
  
  /**
   * INSERT has label, mnemonic and icon but no CMD_ID, unlike the four row and column insert
   * entries that follow, which each have all four parts.
   */
  public static final String INSERT = FormLayoutArb.getString(FormLayoutArb.INSERT);
  public static final Integer INSERT_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_MNEMONIC);
  public static final int INSERT_ICON = 8;
    
  public static final int INSERT_ROW_AFTER_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID");
  public static final String INSERT_ROW_AFTER = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_AFTER);
  public static final Integer INSERT_ROW_AFTER_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_AFTER_MNEMONIC);
  public static final int INSERT_ROW_AFTER_ICON = 11;

  public static final int INSERT_ROW_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID");
  public static final String INSERT_ROW_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_BEFORE);
  public static final Integer INSERT_ROW_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_BEFORE_MNEMONIC);
  public static final int INSERT_ROW_BEFORE_ICON = 14;

  public static final int INSERT_COLUMN_AFTER_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID");
  public static final String INSERT_COLUMN_AFTER = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_AFTER);
  public static final Integer INSERT_COLUMN_AFTER_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_AFTER_MNEMONIC);
  public static final int INSERT_COLUMN_AFTER_ICON = 17;

  public static final int INSERT_COLUMN_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID");
  public static final String INSERT_COLUMN_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_BEFORE);
  public static final Integer INSERT_COLUMN_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_BEFORE_MNEMONIC);
  public static final int INSERT_COLUMN_BEFORE_ICON = 20;
  
  
   
  /**
   * Show and hide are two independent entries, each with its own command ID, label, mnemonic and
   * icon.
   */
  public static final int SHOW_LAYOUT_GRID_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID");
  public static final String SHOW_LAYOUT_GRID = FormLayoutArb.getString(FormLayoutArb.SHOW_LAYOUT_GRID);
  public static final Integer SHOW_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.SHOW_LAYOUT_GRID_MNEMONIC);
  public static final int SHOW_LAYOUT_GRID_ICON = 23;
  
  public static final int HIDE_LAYOUT_GRID_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID");
  public static final String HIDE_LAYOUT_GRID = FormLayoutArb.getString(FormLayoutArb.HIDE_LAYOUT_GRID);
  public static final Integer HIDE_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.HIDE_LAYOUT_GRID_MNEMONIC);
  public static final int HIDE_LAYOUT_GRID_ICON = 26;


  /**
   * INSERT_SPACE, like INSERT, has no CMD_ID; the row and column space entries below do.
   */
  public static final String INSERT_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_SPACE);
  public static final Integer INSERT_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_SPACE_MNEMONIC);
  public static final int INSERT_SPACE_ICON = 29;

  /**
   * The row and column space entries each own a command ID, and their labels and mnemonics come
   * from keys distinct from the SPACE_BEFORE variants.
   */
  public static final int INSERT_ROW_SPACE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID");
  public static final String INSERT_ROW_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_SPACE);
  public static final Integer INSERT_ROW_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_SPACE_MNEMONIC);
  public static final int INSERT_ROW_SPACE_ICON = 32;

  public static final int INSERT_COLUMN_SPACE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID");
  public static final String INSERT_COLUMN_SPACE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_SPACE);
  public static final Integer INSERT_COLUMN_SPACE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_SPACE_MNEMONIC);
  public static final int INSERT_COLUMN_SPACE_ICON = 35;  


  /**
   * The two SPACE_BEFORE entries consist of command ID, label and mnemonic only, with no ICON
   * field paired with them.
   */
  public static final int INSERT_ROW_SPACE_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID");
  public static final String INSERT_ROW_SPACE_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_ROW_SPACE_BEFORE);
  public static final Integer INSERT_ROW_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_ROW_SPACE_BEFORE_MNEMONIC);

  public static final int INSERT_COLUMN_SPACE_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID");
  public static final String INSERT_COLUMN_SPACE_BEFORE = FormLayoutArb.getString(FormLayoutArb.INSERT_COLUMN_SPACE_BEFORE);
  public static final Integer INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.INSERT_COLUMN_SPACE_BEFORE_MNEMONIC);




  
  
  /**
   * DELETE_ROW_COLUMN has no CMD_ID; the column and row delete entries below each have one.
   */
  public static final String DELETE_ROW_COLUMN = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_COLUMN);
  public static final Integer DELETE_ROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_ROW_COLUMN_MNEMONIC);
  public static final int DELETE_ROW_COLUMN_ICON = 44;


  /**
   * Column and row deletion are separate commands, each with its own ID, label, mnemonic and icon.
   */
  public static final int DELETE_COLUMN_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_COLUMN_CMD_ID");
  public static final String DELETE_COLUMN = FormLayoutArb.getString(FormLayoutArb.DELETE_COLUMN);
  public static final Integer DELETE_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_COLUMN_MNEMONIC);
  public static final int DELETE_COLUMN_ICON = 47;

  public static final int DELETE_ROW_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_ROW_CMD_ID");
  public static final String DELETE_ROW = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW);
  public static final Integer DELETE_ROW_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.DELETE_ROW_MNEMONIC);
  public static final int DELETE_ROW_ICON = 50;




  /**
   * Unit names are plain bundle strings: there is no stripMnemonic step and there are no matching
   * mnemonic fields.
   */
  public static final String UNIT_PIXEL = FormLayoutArb.getString(FormLayoutArb.UNIT_PIXEL);
  public static final String UNIT_DIALOG = FormLayoutArb.getString(FormLayoutArb.UNIT_DIALOG);
  public static final String UNIT_POINT = FormLayoutArb.getString(FormLayoutArb.UNIT_POINT);
  public static final String UNIT_MILIMETER = FormLayoutArb.getString(FormLayoutArb.UNIT_MILIMETER);
  public static final String UNIT_CENTIMETER = FormLayoutArb.getString(FormLayoutArb.UNIT_CENTIMETER);
  public static final String UNIT_INCH = FormLayoutArb.getString(FormLayoutArb.UNIT_INCH);
  
  
  /**
   * Row and column count labels are likewise used exactly as stored in the bundle.
   */
  public static final String NUMBER_OF_ROWS = FormLayoutArb.getString(FormLayoutArb.NUMBER_OF_ROWS);
  public static final String NUMBER_OF_COLS = FormLayoutArb.getString(FormLayoutArb.NUMBER_OF_COLS);
   
  public static final String INSERT_GAPS = FormLayoutArb.getString(FormLayoutArb.INSERT_GAPS);  
  
  /**
   * These labels read the same bundle key twice: here through stripMnemonic for the shown text,
   * and again in the matching _MNEMONIC field through getMnemonicKeyCode, so one bundle string
   * controls both.
   */
  public static final String FILL = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.FILL));
  public static final String LEFT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.LEFT));
  public static final String RIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RIGHT));
  public static final String CENTER = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.CENTER));
  public static final String TOP = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.TOP));
  public static final String BOTTOM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.BOTTOM));
  
  public static final String MINIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.MINIMUM));
  public static final String MAXIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.MAXIMUM));
  public static final String NONE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.NONE));
  public static final String DEFAULT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.DEFAULT));
  public static final String PREFERRED = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.PREFERRED));
  public static final String CONSTANT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.CONSTANT));
  public static final String GROW = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.GROW));

  public static final String ALIGNMENT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.ALIGNMENT));
  public static final String RESIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RESIZE));
  public static final String SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.SIZE));

  public static final String VERTICAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.VERTICAL_ALIGN));
  public static final String HORIZONTAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.HORIZONTAL_ALIGN));  
  public static final String COMPONENT_SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.COMPONENT_SIZE));  
  public static final String HEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.HEIGHT));
  public static final String WIDTH = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.WIDTH));
  public static final String COLUMN = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.COLUMN));
  public static final String ROW = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.ROW));  
  public static final String RESIZE_WEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(FormLayoutArb.RESIZE_WEIGHT));


  /**
   * Title and message strings for deleting a row and a column, each from its own bundle key and
   * used unchanged.
   */
  public static final String DELETE_ROW_TITLE = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_TITLE);
  public static final String DELETE_ROW_MSG = FormLayoutArb.getString(FormLayoutArb.DELETE_ROW_MSG);

  public static final String DELETE_COL_TITLE = FormLayoutArb.getString(FormLayoutArb.DELETE_COL_TITLE);
  public static final String DELETE_COL_MSG = FormLayoutArb.getString(FormLayoutArb.DELETE_COL_MSG);

  
    
  /**
   * These mnemonics are primitive ints computed from the label text itself, whereas the command
   * mnemonics above are Integer objects read from keys of their own.
   */
  public static final int FILL_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.FILL));

  public static final int LEFT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.LEFT));
  public static final int RIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RIGHT));
  public static final int CENTER_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.CENTER));
  public static final int TOP_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.TOP));
  public static final int BOTTOM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.BOTTOM));
   
  public static final int MINIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.MINIMUM));
  public static final int MAXIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.MAXIMUM));
  public static final int NONE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.NONE));
  public static final int DEFAULT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.DEFAULT));
  public static final int PREFERRED_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.PREFERRED));
  public static final int CONSTANT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.CONSTANT));
  public static final int GROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.GROW));
  
  /**
   * Each int mnemonic pairs with the label field of the same name above, and both read one bundle
   * key, which keeps the text and its key in step.
   */
  public static final int ALIGNMENT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.ALIGNMENT));
  public static final int RESIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RESIZE));
  public static final int SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.SIZE));

  public static final int VERTICAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.VERTICAL_ALIGN));
  public static final int HORIZONTAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.HORIZONTAL_ALIGN));
  public static final int COMPONENT_SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.COMPONENT_SIZE));
  public static final int HEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.HEIGHT));
  public static final int WIDTH_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.WIDTH));
  public static final int COLUMN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.COLUMN));
  public static final int ROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.ROW));
  public static final int RESIZE_WEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(FormLayoutArb.RESIZE_WEIGHT));

    
  /**
   * COMPONENT_SIZE_STRING reads bundle key COMPONENT, not COMPONENT_SIZE, so it is a different
   * string from the COMPONENT_SIZE label above and is not mnemonic-stripped.
   */
  public static final String COMPONENT_SIZE_STRING = FormLayoutArb.getString(FormLayoutArb.COMPONENT);

  /**
   * BOUNDED_SIZE reads bundle key BOUNDED; the field name and the key differ.
   */
  public static final String BOUNDED_SIZE = FormLayoutArb.getString(FormLayoutArb.BOUNDED);


  /**
   * GROW_COLUMN and GROW_ROW are command entries with their own bundle keys, separate from the
   * GROW sizing label and GROW_MNEMONIC above.
   */
  public static final int GROW_COLUMN_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.GROW_COLUMN_CMD_ID");
  public static final String GROW_COLUMN = FormLayoutArb.getString(FormLayoutArb.GROW_COLUMN);
  public static final Integer GROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.GROW_COLUMN_MNEMONIC);
  public static final int GROW_COLUMN_ICON = 95;

  public static final int GROW_ROW_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.GROW_ROW_CMD_ID");
  public static final String GROW_ROW = FormLayoutArb.getString(FormLayoutArb.GROW_ROW);
  public static final Integer GROW_ROW_MNEMONIC = FormLayoutArb.getInteger(FormLayoutArb.GROW_ROW_MNEMONIC);
  public static final int GROW_ROW_ICON = 98;
}
