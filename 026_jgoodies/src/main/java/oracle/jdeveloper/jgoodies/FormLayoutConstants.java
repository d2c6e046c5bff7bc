package oracle.jdeveloper.jgoodies;

import oracle.bali.share.nls.StringUtils;
import oracle.ide.Ide;
import oracle.ide.util.ArrayResourceBundle;

/**
 * Every constant here is read from the bundle once, when the interface is initialized. A later
 * change to the bundle's contents does not reach these fields.
 */
public interface FormLayoutConstants
{
    
  public static final ArrayResourceBundle  ARB       = FormLayoutArb.getInstance();

  /**
   * Each command ID is keyed by the string "FormLayoutConstants." plus the field name. Keep the
   * keys distinct, or two commands will share an ID.
   */
  public static final int COLUMN_PROPERTIES_CMD_ID =  Ide.findOrCreateCmdID("FormLayoutConstants.COLUMN_PROPERTIES_CMD_ID");
  /**
   * Each command block reads its label and its mnemonic from consecutive bundle indices. The
   * following ICON value continues the same numbering. Inserting or reordering bundle entries
   * shifts every later index in this file.
   */
  public static final String COLUMN_PROPERTIES = FormLayoutArb.getString(0);
  /**
   * The mnemonics of command blocks come from their own bundle entry as an Integer. The labels
   * below instead embed their mnemonic in the label text itself.
   */
  public static final Integer COLUMN_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(1);
  public static final int COLUMN_PROPERTIES_ICON = 2;
  
  public static final int ROW_PROPERTIES_CMD_ID =  Ide.findOrCreateCmdID("FormLayoutConstants.ROW_PROPERTIES_CMD_ID");
  public static final String ROW_PROPERTIES = FormLayoutArb.getString(3);
  public static final Integer ROW_PROPERTIES_MNEMONIC = FormLayoutArb.getInteger(4);
  public static final int ROW_PROPERTIES_ICON = 5;
  
  /**
   * This entry has a label, a mnemonic and an icon but no command ID. INSERT_SPACE and
   * DELETE_ROW_COLUMN follow the same pattern.
   */
  public static final String INSERT = FormLayoutArb.getString(6);
  public static final Integer INSERT_MNEMONIC = FormLayoutArb.getInteger(7);
  public static final int INSERT_ICON = 8;
    
  public static final int INSERT_ROW_AFTER_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_AFTER_CMD_ID");
  public static final String INSERT_ROW_AFTER = FormLayoutArb.getString(9);
  public static final Integer INSERT_ROW_AFTER_MNEMONIC = FormLayoutArb.getInteger(10);
  public static final int INSERT_ROW_AFTER_ICON = 11;

  public static final int INSERT_ROW_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_BEFORE_CMD_ID");
  public static final String INSERT_ROW_BEFORE = FormLayoutArb.getString(12);
  public static final Integer INSERT_ROW_BEFORE_MNEMONIC = FormLayoutArb.getInteger(13);
  public static final int INSERT_ROW_BEFORE_ICON = 14;

  public static final int INSERT_COLUMN_AFTER_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_AFTER_CMD_ID");
  public static final String INSERT_COLUMN_AFTER = FormLayoutArb.getString(15);
  public static final Integer INSERT_COLUMN_AFTER_MNEMONIC = FormLayoutArb.getInteger(16);
  public static final int INSERT_COLUMN_AFTER_ICON = 17;

  public static final int INSERT_COLUMN_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_BEFORE_CMD_ID");
  public static final String INSERT_COLUMN_BEFORE = FormLayoutArb.getString(18);
  public static final Integer INSERT_COLUMN_BEFORE_MNEMONIC = FormLayoutArb.getInteger(19);
  public static final int INSERT_COLUMN_BEFORE_ICON = 20;
  
  
   
  public static final int SHOW_LAYOUT_GRID_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.SHOW_LAYOUT_GRID_CMD_ID");
  public static final String SHOW_LAYOUT_GRID = FormLayoutArb.getString(21);
  public static final Integer SHOW_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(22);
  public static final int SHOW_LAYOUT_GRID_ICON = 23;
  
  public static final int HIDE_LAYOUT_GRID_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.HIDE_LAYOUT_GRID_CMD_ID");
  public static final String HIDE_LAYOUT_GRID = FormLayoutArb.getString(24);
  public static final Integer HIDE_LAYOUT_GRID_MNEMONIC = FormLayoutArb.getInteger(25);
  public static final int HIDE_LAYOUT_GRID_ICON = 26;


  public static final String INSERT_SPACE = FormLayoutArb.getString(27);
  public static final Integer INSERT_SPACE_MNEMONIC = FormLayoutArb.getInteger(28);
  public static final int INSERT_SPACE_ICON = 29;

  public static final int INSERT_ROW_SPACE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_CMD_ID");
  public static final String INSERT_ROW_SPACE = FormLayoutArb.getString(30);
  public static final Integer INSERT_ROW_SPACE_MNEMONIC = FormLayoutArb.getInteger(31);
  public static final int INSERT_ROW_SPACE_ICON = 32;

  public static final int INSERT_COLUMN_SPACE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_CMD_ID");
  public static final String INSERT_COLUMN_SPACE = FormLayoutArb.getString(33);
  public static final Integer INSERT_COLUMN_SPACE_MNEMONIC = FormLayoutArb.getInteger(34);
  public static final int INSERT_COLUMN_SPACE_ICON = 35;  


  /**
   * This pair and the column pair below define no ICON constant. Their indices run 36, 37 and then
   * 39, 40.
   */
  public static final int INSERT_ROW_SPACE_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_ROW_SPACE_BEFORE_CMD_ID");
  public static final String INSERT_ROW_SPACE_BEFORE = FormLayoutArb.getString(36);
  public static final Integer INSERT_ROW_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(37);

  public static final int INSERT_COLUMN_SPACE_BEFORE_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.INSERT_COLUMN_SPACE_BEFORE_CMD_ID");
  public static final String INSERT_COLUMN_SPACE_BEFORE = FormLayoutArb.getString(39);
  public static final Integer INSERT_COLUMN_SPACE_BEFORE_MNEMONIC = FormLayoutArb.getInteger(40);




  
  
  public static final String DELETE_ROW_COLUMN = FormLayoutArb.getString(42);
  public static final Integer DELETE_ROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(43);
  public static final int DELETE_ROW_COLUMN_ICON = 44;


  public static final int DELETE_COLUMN_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_COLUMN_CMD_ID");
  public static final String DELETE_COLUMN = FormLayoutArb.getString(45);
  public static final Integer DELETE_COLUMN_MNEMONIC = FormLayoutArb.getInteger(46);
  public static final int DELETE_COLUMN_ICON = 47;

  public static final int DELETE_ROW_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.DELETE_ROW_CMD_ID");
  public static final String DELETE_ROW = FormLayoutArb.getString(48);
  public static final Integer DELETE_ROW_MNEMONIC = FormLayoutArb.getInteger(49);
  public static final int DELETE_ROW_ICON = 50;




  /**
   * These are plain labels for the size units, used without any mnemonic processing.
   */
  public static final String UNIT_PIXEL = FormLayoutArb.getString(51);
  public static final String UNIT_DIALOG = FormLayoutArb.getString(52);
  public static final String UNIT_POINT = FormLayoutArb.getString(53);
  public static final String UNIT_MILIMETER = FormLayoutArb.getString(54);
  public static final String UNIT_CENTIMETER = FormLayoutArb.getString(55);
  public static final String UNIT_INCH = FormLayoutArb.getString(56);
  
  
  public static final String NUMBER_OF_ROWS = FormLayoutArb.getString(57);
  public static final String NUMBER_OF_COLS = FormLayoutArb.getString(58);
   
  public static final String INSERT_GAPS = FormLayoutArb.getString(59);  
  
  /**
   * These labels have their mnemonic marker removed. The matching *_MNEMONIC fields further down
   * read the same bundle index to get the key code. If you change an index here, change its
   * partner there as well.
   */
  public static final String FILL = StringUtils.stripMnemonic(FormLayoutArb.getString(60));
  public static final String LEFT = StringUtils.stripMnemonic(FormLayoutArb.getString(61));
  public static final String RIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(62));
  public static final String CENTER = StringUtils.stripMnemonic(FormLayoutArb.getString(63));
  public static final String TOP = StringUtils.stripMnemonic(FormLayoutArb.getString(64));
  public static final String BOTTOM = StringUtils.stripMnemonic(FormLayoutArb.getString(65));
  
  public static final String MINIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(66));
  public static final String MAXIMUM = StringUtils.stripMnemonic(FormLayoutArb.getString(67));
  public static final String NONE = StringUtils.stripMnemonic(FormLayoutArb.getString(68));
  public static final String DEFAULT = StringUtils.stripMnemonic(FormLayoutArb.getString(69));
  public static final String PREFERRED = StringUtils.stripMnemonic(FormLayoutArb.getString(70));
  public static final String CONSTANT = StringUtils.stripMnemonic(FormLayoutArb.getString(71));
  /**
   * From here on, the bundle indices are not in field order, for example GROW 74, RESIZE 75,
   * ALIGNMENT 76. Each field is tied to its partner by index, not by position in the file.
   */
  public static final String GROW = StringUtils.stripMnemonic(FormLayoutArb.getString(74));

  public static final String ALIGNMENT = StringUtils.stripMnemonic(FormLayoutArb.getString(76));
  public static final String RESIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(75));
  public static final String SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(77));

  public static final String VERTICAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(83));
  public static final String HORIZONTAL_ALIGN = StringUtils.stripMnemonic(FormLayoutArb.getString(84));  
  public static final String COMPONENT_SIZE = StringUtils.stripMnemonic(FormLayoutArb.getString(89));  
  public static final String HEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(85));
  public static final String WIDTH = StringUtils.stripMnemonic(FormLayoutArb.getString(86));
  public static final String COLUMN = StringUtils.stripMnemonic(FormLayoutArb.getString(87));
  public static final String ROW = StringUtils.stripMnemonic(FormLayoutArb.getString(88));  
  public static final String RESIZE_WEIGHT = StringUtils.stripMnemonic(FormLayoutArb.getString(82));


  /**
   * These are the title and message text for the delete-row and delete-column prompts.
   */
  public static final String DELETE_ROW_TITLE = FormLayoutArb.getString(90);
  public static final String DELETE_ROW_MSG = FormLayoutArb.getString(91);

  public static final String DELETE_COL_TITLE = FormLayoutArb.getString(92);
  public static final String DELETE_COL_MSG = FormLayoutArb.getString(93);

  
    
  /**
   * This mnemonic reads the same bundle entry as FILL, but keeps the marker so getMnemonicKeyCode
   * can find the key. Each field in this group mirrors one stripped label above.
   */
  public static final int FILL_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(60));

  public static final int LEFT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(61));
  public static final int RIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(62));
  public static final int CENTER_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(63));
  public static final int TOP_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(64));
  public static final int BOTTOM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(65));
   
  public static final int MINIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(66));
  public static final int MAXIMUM_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(67));
  public static final int NONE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(68));
  public static final int DEFAULT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(69));
  public static final int PREFERRED_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(70));
  public static final int CONSTANT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(71));
  public static final int GROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(74));
  
  public static final int ALIGNMENT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(76));
  public static final int RESIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(75));
  public static final int SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(77));

  public static final int VERTICAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(83));
  public static final int HORIZONTAL_ALIGN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(84));
  public static final int COMPONENT_SIZE_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(89));
  public static final int HEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(85));
  public static final int WIDTH_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(86));
  public static final int COLUMN_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(87));
  public static final int ROW_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(88));
  public static final int RESIZE_WEIGHT_MNEMONIC = StringUtils.getMnemonicKeyCode(FormLayoutArb.getString(82));

    
  /**
   * These two entries, 73 and 72, are used raw, with no mnemonic stripped.
   */
  public static final String COMPONENT_SIZE_STRING = FormLayoutArb.getString(73);

  public static final String BOUNDED_SIZE = FormLayoutArb.getString(72);


  /**
   * This block follows the same pattern as the command blocks above. However, its ICON values (95,
   * 98) do not continue the label and mnemonic numbering.
   */
  public static final int GROW_COLUMN_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.GROW_COLUMN_CMD_ID");
  public static final String GROW_COLUMN = FormLayoutArb.getString(96);
  public static final Integer GROW_COLUMN_MNEMONIC = FormLayoutArb.getInteger(97);
  public static final int GROW_COLUMN_ICON = 95;

  public static final int GROW_ROW_CMD_ID = Ide.findOrCreateCmdID("FormLayoutConstants.GROW_ROW_CMD_ID");
  public static final String GROW_ROW = FormLayoutArb.getString(98);
  public static final Integer GROW_ROW_MNEMONIC = FormLayoutArb.getInteger(99);
  public static final int GROW_ROW_ICON = 98;
}
