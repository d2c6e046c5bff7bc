/*
 * Supplies the profiler's visible text, help-topic names, image paths and mnemonic letters from
 * one positional table, addressed by the int constants declared here. Each constant is the
 * position of its value in the contents array. Callers pass a constant to a static accessor, which
 * forwards it to a single bundle instance loaded once when the class initializes. The accessors
 * differ only in the form the entry is returned in: text, a character, an integer, a message with
 * its placeholders filled, an icon, an image or a mnemonic. The constants and the array must stay
 * in the same order.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final subclass of ArrayResourceBundle whose values sit in a plain Object array instead of a
 * keyed map, so a key is an array position and the constants below are the only way callers name
 * an entry.
 */
public final class ProfArb extends ArrayResourceBundle {
  /**
   * Positions 0 to 7 hold help-topic names. Each constant is a compile-time constant, so the Java
   * compiler copies the number into every class that uses it. Renumbering therefore needs those
   * callers recompiled as well, not just this class.
   */
  public static final int F1_PROFILER_SETTINGS = 0;
  public static final int F1_PROFILER_SETTINGS_EVENTS = 1;
  public static final int F1_PROFILER_SETTINGS_SAMPLE = 2;
  public static final int F1_PROFILER_SETTINGS_MEMORY = 3;
  public static final int F1_PROFILER_MEMORY = 4;
  public static final int F1_PROFILER_EVENTS = 5;
  public static final int F1_PROFILER_SAMPLE = 6;
  public static final int F1_PROFILER_CONNECT = 7;
  /**
   * Positions 8 to 24 hold menu labels, their mnemonic letters and image paths, which are not
   * always adjacent. PROFILE_START_MEMORY_MENUITEM is 19, but its mnemonic is 22 and its icon 23,
   * because the load-from-file label (20) and its mnemonic (21) sit between them. So 22 resolves
   * to "O" and 21 to "P".
   */
  public static final int PROFILE_MENU = 8;
  public static final int PROFILE_MENU_MNEMONIC = 9;
  public static final int PROFILE_START_MENUITEM = 10;
  public static final int PROFILE_START_MENUITEM_MNEMONIC = 11;
  public static final int PROFILE_START_MENUITEM_ICON = 12;
  public static final int PROFILE_START_SAMPLE_MENUITEM = 13;
  public static final int PROFILE_START_SAMPLE_MENUITEM_MNEMONIC = 14;
  public static final int PROFILE_START_SAMPLE_MENUITEM_ICON = 15;
  public static final int PROFILE_START_EVENT_MENUITEM = 16;
  public static final int PROFILE_START_EVENT_MENUITEM_MNEMONIC = 17;
  public static final int PROFILE_START_EVENT_MENUITEM_ICON = 18;
  public static final int PROFILE_START_MEMORY_MENUITEM = 19;
  public static final int PROFILE_START_FROMFILE_MENUITEM = 20;
  public static final int PROFILE_START_FROMFILE_MENUITEM_MNEMONIC = 21;
  public static final int PROFILE_START_MEMORY_MENUITEM_MNEMONIC = 22;
  public static final int PROFILE_START_MEMORY_MENUITEM_ICON = 23;
  public static final int PROFILE_SMALL_MAGNIFIER_ICON = 24;
  /**
   * Tooltips 25 to 30 each embed a key combination in their text, such as "Restart (CTRL + N)".
   * The mnemonic letters at 31 to 36 repeat those letters in the same button order, so a shortcut
   * changed in one run must also be changed in the other.
   */
  public static final int PROFILE_RESTART_BUTTON_TOOLTIP = 25;
  public static final int PROFILE_SNAPSHOT_BUTTON_TOOLTIP = 26;
  public static final int PROFILE_TERMINATE_BUTTON_TOOLTIP = 27;
  public static final int PROFILE_RUN_BUTTON_TOOLTIP = 28;
  public static final int PROFILE_PAUSE_BUTTON_TOOLTIP = 29;
  public static final int PROFILE_CLEAR_BUTTON_TOOLTIP = 30;
  /**
   * Positions 31 to 36 resolve to N, A, T, R, S and X, matching the tooltips at 25 to 30 one for
   * one.
   */
  public static final int PROFILE_RESTART_BUTTON_MNEMONIC = 31;
  public static final int PROFILE_SNAPSHOT_BUTTON_MNEMONIC = 32;
  public static final int PROFILE_TERMINATE_BUTTON_MNEMONIC = 33;
  public static final int PROFILE_RUN_BUTTON_MNEMONIC = 34;
  public static final int PROFILE_PAUSE_BUTTON_MNEMONIC = 35;
  public static final int PROFILE_CLEAR_BUTTON_MNEMONIC = 36;
  /**
   * Positions 37 and 38 are image paths for the previous and next sample buttons. Their tooltips
   * at 39 and 40 name CTRL + P and CTRL + E, and 41 and 42 hold the matching letters P and E.
   */
  public static final int PROFILE_LEFT_BUTTON = 37;
  public static final int PROFILE_RIGHT_BUTTON = 38;
  public static final int PROFILE_LEFT_BUTTON_TOOLTIP = 39;
  public static final int PROFILE_RIGHT_BUTTON_TOOLTIP = 40;
  public static final int PROFILE_LEFT_BUTTON_MNEMONIC = 41;
  public static final int PROFILE_RIGHT_BUTTON_MNEMONIC = 42;
  /**
   * Positions 43 to 65 describe six edit actions (cut, copy, paste, add event, add group, choose
   * color) as parallel runs: images 43 to 48, labels 49 to 53, tooltips 54 to 59, mnemonics 60 to
   * 65. Choose color has no label entry, so the label run is one shorter. For example, copy is
   * image 44, label 50, tooltip 55 and mnemonic 61.
   */
  public static final int PROFILE_CUT = 43;
  public static final int PROFILE_COPY = 44;
  public static final int PROFILE_PASTE = 45;
  public static final int PROFILE_ADDEVENT = 46;
  public static final int PROFILE_ADDGROUP = 47;
  public static final int PROFILE_CHOOSECOLOR = 48;
  public static final int PROFILE_CUT_LABEL = 49;
  public static final int PROFILE_COPY_LABEL = 50;
  public static final int PROFILE_PASTE_LABEL = 51;
  public static final int PROFILE_ADDEVENT_LABEL = 52;
  public static final int PROFILE_ADDGROUP_LABEL = 53;
  public static final int PROFILE_CUT_TOOLTIP = 54;
  public static final int PROFILE_COPY_TOOLTIP = 55;
  public static final int PROFILE_PASTE_TOOLTIP = 56;
  public static final int PROFILE_ADDEVENT_TOOLTIP = 57;
  public static final int PROFILE_ADDGROUP_TOOLTIP = 58;
  public static final int PROFILE_CHOOSECOLOR_TOOLTIP = 59;
  public static final int PROFILE_CUT_MNEMONIC = 60;
  public static final int PROFILE_COPY_MNEMONIC = 61;
  public static final int PROFILE_PASTE_MNEMONIC = 62;
  public static final int PROFILE_ADDEVENT_MNEMONIC = 63;
  public static final int PROFILE_ADDGROUP_MNEMONIC = 64;
  public static final int PROFILE_CHOOSECOLOR_MNEMONIC = 65;
  /**
   * Unlike the menu entries above, which keep their mnemonic letter in a separate entry, entries
   * 67 to 73 carry an ampersand before one letter, as in "N&ame:" at 68.
   */
  public static final int CONFIGURATION_EVENT_TABLE_LABEL = 66;
  public static final int CONFIGURATION_EVENT_ID_LABEL = 67;
  public static final int CONFIGURATION_EVENT_NAME_LABEL = 68;
  public static final int CONFIGURATION_EVENT_DMS_LABEL = 69;
  /**
   * Positions 70 to 72 are the three choice texts Off, Strict and Auto, stored contiguously in
   * that order.
   */
  public static final int CONFIGURATION_EVENT_DMS_OFF = 70;
  public static final int CONFIGURATION_EVENT_DMS_STRICT = 71;
  public static final int CONFIGURATION_EVENT_DMS_AUTO = 72;
  public static final int CONFIGURATION_EVENT_DMSSTARTID_LABEL = 73;
  public static final int PROFILE_SLIDER_TOOLTIP = 74;
  public static final int PROFILE_PROCESS_LABEL_PREFIX = 75;
  /**
   * Position 76 holds the same image path as position 12, but as a separate entry, so editing one
   * leaves the other unchanged.
   */
  public static final int PROFILE_PROCESS_ICON = 76;
  public static final int PROFILER_PAGE_NAME = 77;
  public static final int PROFILER_SAMPLE_PAGE_NAME = 78;
  public static final int PROFILER_EVENT_PAGE_NAME = 79;
  public static final int PROFILER_MEMORY_PAGE_NAME = 80;
  public static final int PROFILER_PAGE_TOOLTIP = 81;
  public static final int PROFILER_TITLE = 82;
  /**
   * Position 83 is "Profiling: Run {0} {1}". Its two placeholders pair it with the two-argument
   * format overload.
   */
  public static final int PROFILER_RUN_TITLE = 83;
  public static final int CONFIGURATION_PROFILE_TAB = 84;
  public static final int CONFIGURATION_SAMPLE_MANUAL_LABEL = 85;
  public static final int CONFIGURATION_SAMPLE_INTERVAL_LABEL = 86;
  /**
   * Positions 87 to 89 are validation messages that state the accepted ranges in their wording: a
   * sample interval above 0, an update interval of at least 5 or exactly 0, and a slider depth
   * above 0. This class only holds the wording and checks no value, so the text must be kept in
   * step with whichever code enforces those limits.
   */
  public static final int CONFIGURATION_SAMPLE_INTERVAL_ERROR = 87;
  public static final int CONFIGURATION_MEMORY_INTERVAL_ERROR = 88;
  public static final int CONFIGURATION_SLIDER_ERROR = 89;
  public static final int CONFIGURATION_UPDATE_INTERVAL_LABEL = 90;
  /**
   * Positions 91 to 96 form two triples of label, edit button and dialog title, one for included
   * and one for excluded classes. The two button entries mark different letters ("&Edit..." and
   * "Ed&it...") so the marked letters do not collide.
   */
  public static final int CONFIGURATION_SAMPLE_INCLUDED_CLASSES_LABEL = 91;
  public static final int CONFIGURATION_SAMPLE_INCLUDED_CLASSES_BUTTON = 92;
  public static final int CONFIGURATION_SAMPLE_INCLUDED_CLASSES_TITLE = 93;
  public static final int CONFIGURATION_SAMPLE_IGNORED_CLASSES_LABEL = 94;
  public static final int CONFIGURATION_SAMPLE_IGNORED_CLASSES_BUTTON = 95;
  public static final int CONFIGURATION_SAMPLE_IGNORED_CLASSES_TITLE = 96;
  public static final int CONFIGURATION_SAMPLE_USE_API_LABEL = 97;
  public static final int CONFIGURATION_SAMPLE_IGNORED_INSTANCES_LABEL = 98;
  public static final int CONFIGURATION_SAMPLE_INCLUDED_INSTANCES_LABEL = 99;
  public static final int CONFIGURATION_SLIDER_DEPTH_LABEL = 100;
  /**
   * Positions 101 to 106 belong to the memory monitor. Entries 105 and 106 begin with "K" and a
   * space, so they read as a unit after a number placed in front of them.
   */
  public static final int MEMORY_MONITOR_WINDOW_TITLE = 101;
  public static final int MEMORY_MONITOR_SELECT_UPDATE_TIME = 102;
  public static final int MEMORY_MONITOR_SELECT_MONITOR_TIME = 103;
  public static final int MEMORY_MONITOR_FORCE_GC = 104;
  public static final int MEMORY_MONITOR_K_AVAILABLE = 105;
  public static final int MEMORY_MONITOR_K_USED = 106;
  public static final int CALL_TREE_WINDOW_SHORT_TITLE = 107;
  public static final int METHOD_TRACK_WINDOW_TITLE = 108;
  /**
   * Entries 109 and 110, "Elapsed time " and ", execution time ", are fragments with leading or
   * trailing spaces and a comma. They only read as a sentence when joined in this order with
   * values between them.
   */
  public static final int METHOD_TRACK_WINDOW_MSG_ELAPSED_TIME = 109;
  public static final int METHOD_TRACK_WINDOW_MSG_EXECUTION_TIME = 110;
  public static final int LOG_MSG_PERFORMING_GC = 111;
  public static final int LOG_MSG_PROCESS_NORMAL_END = 112;
  public static final int PROFILER_TABLE_TITLE = 113;
  public static final int PROFILER_TABLE_CLASS_COLUMN_TITLE = 114;
  public static final int PROFILER_TABLE_NAME_COLUMN_TITLE = 115;
  public static final int PROFILER_TABLE_CALLCOUNT_COLUMN_TITLE = 116;
  public static final int PROFILER_TABLE_CUMULATIVE_COLUMN_TITLE = 117;
  public static final int PROFILER_TABLE_ELAPSED_COLUMN_TITLE = 118;
  /**
   * Positions 119 to 122 are column titles for the memory use table. Position 123 is a title
   * prefix that ends in ": ".
   */
  public static final int PROFILERMEMORY_USE_TABLE_PACKAGE_COLUMN = 119;
  public static final int PROFILERMEMORY_USE_TABLE_NAME_COLUMN = 120;
  public static final int PROFILERMEMORY_USE_TABLE_INSTANCES_COLUMN = 121;
  public static final int PROFILERMEMORY_USE_TABLE_SIZE_COLUMN = 122;
  public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TITLE = 123;
  public static final int GENERATE_SNAPSHOT_BUTTON = 124;
  public static final int GENERATE_DIFF_BUTTON = 125;
  public static final int CLASS_FILTER_LABEL = 126;
  public static final int GENERATE_DIFF_TITLE = 127;
  public static final int PROFILER_MEMORY_USE_TABLE_TITLE = 128;
  /**
   * Positions 129 to 134 alternate between a tab title and its hint: main at 129/130, snapshot at
   * 131/132 and difference at 133/134.
   */
  public static final int PROFILERMEMORY_USE_TABLE_MAIN_TAB = 129;
  public static final int PROFILERMEMORY_USE_TABLE_MAIN_TAB_HINT = 130;
  public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB = 131;
  public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB_HINT = 132;
  public static final int PROFILERMEMORY_USE_TABLE_DIFF_TAB = 133;
  public static final int PROFILERMEMORY_USE_TABLE_DIFF_TAB_HINT = 134;
  public static final int SELECT_DIFF_SOURCE = 135;
  /**
   * Positions 136 to 139 are the window tracker's title and its three close choices, which widen
   * in scope from this window, to this process's windows, to all profiler windows.
   */
  public static final int PROFILER_WINDOW_TRACKER_TITLE = 136;
  public static final int PROFILERWINDOWTRACKER_CLOSE_THIS_WINDOW = 137;
  public static final int PROFILERWINDOWTRACKER_CLOSE_PROCESS_WINDOWS = 138;
  public static final int PROFILERWINDOWTRACKER_CLOSE_PROFILER_WINDOWS = 139;
  public static final int PROFILER_METHOD_MEMORY_USE_TABLE_TITLE = 140;
  public static final int PROFILER_METHOD_MEMORY_USE_TABLE_CLASS_COLUMN = 141;
  public static final int PROFILER_METHOD_MEMORY_USE_TABLE_METHOD_COLUMN = 142;
  public static final int PROFILER_METHOD_MEMORY_USE_TABLE_MEMORY_COLUMN = 143;
  /**
   * Positions 144 to 165 label a generated HTML report. The entries at 151 and 152 resolve to
   * "Time" and "Stack Time", not percentages, despite sharing a prefix with the percentage titles
   * at 149 and 150.
   */
  public static final int PROFILER_HTML_JDEV_PROFILER = 144;
  public static final int PROFILER_HTML_RESULT_TITLE = 145;
  public static final int PROFILER_HTML_FILE_TYPE_LABEL = 146;
  public static final int PROFILER_HTML_MAIN_CLASS_COLUMN_TITLE = 147;
  public static final int PROFILER_HTML_MAIN_METHOD_COLUMN_TITLE = 148;
  public static final int PROFILER_HTML_MAIN_HITS_COLUMN_TITLE = 149;
  public static final int PROFILER_HTML_MAIN_ONSTACK_COLUMN_TITLE = 150;
  public static final int PROFILER_HTML_MAIN_HITST_COLUMN_TITLE = 151;
  public static final int PROFILER_HTML_MAIN_ONSTACKT_COLUMN_TITLE = 152;
  public static final int PROFILER_HTML_METHOD_LABEL = 153;
  public static final int PROFILER_HTML_TOPSTACK_LABEL = 154;
  public static final int PROFILER_HTML_ONSTACK_LABEL = 155;
  public static final int PROFILER_HTML_CALL_FROM_LABEL = 156;
  public static final int PROFILER_HTML_CALLS_LABEL = 157;
  public static final int PROFILER_HTML_CALL_INSIDE_LABEL = 158;
  public static final int PROFILER_HTML_SAMPLES = 159;
  public static final int PROFILER_HTML_CALLER_CLASS_COLUMN_TITLE = 160;
  public static final int PROFILER_HTML_CALLER_METHOD_COLUMN_TITLE = 161;
  public static final int PROFILER_HTML_CALLER_HITS_COLUMN_TITLE = 162;
  public static final int PROFILER_HTML_CALLED_CLASS_COLUMN_TITLE = 163;
  public static final int PROFILER_HTML_CALLED_METHOD_COLUMN_TITLE = 164;
  public static final int PROFILER_HTML_CALLED_HITS_COLUMN_TITLE = 165;
  /**
   * Positions 166 to 171 are action labels with an ampersand-marked letter, such as "G&o To
   * Source" at 168.
   */
  public static final int PROFILER_CALLSAMPLE_HTML_SAVE_ACTION = 166;
  public static final int PROFILER_CALLSAMPLE_FILE_SAVE_ACTION = 167;
  public static final int PROFILER_CALLSAMPLE_FIND_SRC_ACTION = 168;
  public static final int PROFILER_MEMORY_HTML_SAVE_ALL_ACTION = 169;
  public static final int PROFILER_MEMORY_GET_DETAILS_ACTION = 170;
  public static final int PROFILER_MEMORY_SET_SETTINGS_ACTION = 171;
  /**
   * Position 172 resolves to "NS", the same text as position 309, but as a separate entry.
   */
  public static final int PROFILER_CALLSAMPLE_NO_RESULT = 172;
  public static final int PROFILER_CALLSAMPLE_TABLE_TITLE = 173;
  public static final int PROFILER_MEMORY_TABLE_TITLE = 174;
  public static final int PROFILER_MEMORY_DETAIL_TABLE_TITLE = 175;
  /**
   * Call-sample table columns keep one order across three runs. Column k has its title at 176+k,
   * its tooltip at 183+k and its settings entry at 201+k. For the signature column (k = 2) that
   * gives 178 "Signature", 185 "Method Signature" and 203 "Si&gnature". The caller runs (190 to
   * 194) and called runs (195 to 199) have only the first five columns.
   */
  public static final int PROFILER_CALLSAMPLE_TABLE_CLASS_COLUMN_TITLE = 176;
  public static final int PROFILER_CALLSAMPLE_TABLE_METHOD_COLUMN_TITLE = 177;
  public static final int PROFILER_CALLSAMPLE_TABLE_SIGN_COLUMN_TITLE = 178;
  public static final int PROFILER_CALLSAMPLE_TABLE_HITP_COLUMN_TITLE = 179;
  public static final int PROFILER_CALLSAMPLE_TABLE_HITT_COLUMN_TITLE = 180;
  public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKP_COLUMN_TITLE = 181;
  public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKT_COLUMN_TITLE = 182;
  public static final int PROFILER_CALLSAMPLE_TABLE_CLASS_COLUMN_TOOLTIP = 183;
  public static final int PROFILER_CALLSAMPLE_TABLE_METHOD_COLUMN_TOOLTIP = 184;
  public static final int PROFILER_CALLSAMPLE_TABLE_SIGN_COLUMN_TOOLTIP = 185;
  public static final int PROFILER_CALLSAMPLE_TABLE_HITP_COLUMN_TOOLTIP = 186;
  public static final int PROFILER_CALLSAMPLE_TABLE_HITT_COLUMN_TOOLTIP = 187;
  public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKP_COLUMN_TOOLTIP = 188;
  public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKT_COLUMN_TOOLTIP = 189;
  public static final int PROFILER_CALLSAMPLE_CALLER_TABLE_CLASS_COLUMN_TOOLTIP = 190;
  public static final int PROFILER_CALLSAMPLE_CALLER_TABLE_METHOD_COLUMN_TOOLTIP = 191;
  public static final int PROFILER_CALLSAMPLE_CALLER_TABLE_SIGN_COLUMN_TOOLTIP = 192;
  public static final int PROFILER_CALLSAMPLE_CALLER_TABLE_HITP_COLUMN_TOOLTIP = 193;
  public static final int PROFILER_CALLSAMPLE_CALLER_TABLE_HITT_COLUMN_TOOLTIP = 194;
  public static final int PROFILER_CALLSAMPLE_CALLED_TABLE_CLASS_COLUMN_TOOLTIP = 195;
  public static final int PROFILER_CALLSAMPLE_CALLED_TABLE_METHOD_COLUMN_TOOLTIP = 196;
  public static final int PROFILER_CALLSAMPLE_CALLED_TABLE_SIGN_COLUMN_TOOLTIP = 197;
  public static final int PROFILER_CALLSAMPLE_CALLED_TABLE_HITP_COLUMN_TOOLTIP = 198;
  public static final int PROFILER_CALLSAMPLE_CALLED_TABLE_HITT_COLUMN_TOOLTIP = 199;
  /**
   * Position 200 is the heading of the column-settings list whose items follow at 201 to 207.
   */
  public static final int PROFILER_CALLSAMPLE_SETTINGS_COLUMNS = 200;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_CLASS_COLUMN_TITLE = 201;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_METHOD_COLUMN_TITLE = 202;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_SIGN_COLUMN_TITLE = 203;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_HITP_COLUMN_TITLE = 204;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_HITT_COLUMN_TITLE = 205;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_ONSTACKP_COLUMN_TITLE = 206;
  public static final int PROFILER_CALLSAMPLE_SETTINGS_ONSTACKT_COLUMN_TITLE = 207;
  /**
   * Positions 208 to 215 are detail-panel labels ending in a colon. 214 reads "Called from code:",
   * while 212 reads "Called from:".
   */
  public static final int PROFILER_CALLSAMPLE_METHOD_LABEL = 208;
  public static final int PROFILER_CALLSAMPLE_SIGNATURE_LABEL = 209;
  public static final int PROFILER_CALLSAMPLE_TOPSTACK_LABEL = 210;
  public static final int PROFILER_CALLSAMPLE_ONSTACK_LABEL = 211;
  public static final int PROFILER_CALLSAMPLE_CALL_FROM_LABEL = 212;
  public static final int PROFILER_CALLSAMPLE_CALLS_LABEL = 213;
  public static final int PROFILER_CALLSAMPLE_CALL_INSIDE_LABEL = 214;
  public static final int PROFILER_CALLSAMPLE_COUNT_LABEL = 215;
  /**
   * Heap table columns keep one order across three runs. Column k has its title at 216+k, its
   * tooltip at 226+k and its settings entry at 237+k. For instances allocated (k = 4) that gives
   * 220 "No. Alloc", 230 "Number of Instances Allocated Since Last Sample" and 241 "Number
   * &Allocated".
   */
  public static final int PROFILER_HEAPTABLE_CLASS_COLUMN_TITLE = 216;
  public static final int PROFILER_HEAPTABLE_NB_COLUMN_TITLE = 217;
  public static final int PROFILER_HEAPTABLE_LOC_COLUMN_TITLE = 218;
  public static final int PROFILER_HEAPTABLE_SIZE_COLUMN_TITLE = 219;
  public static final int PROFILER_HEAPTABLE_NB_ALLOC_COLUMN_TITLE = 220;
  public static final int PROFILER_HEAPTABLE_SIZE_ALLOC_COLUMN_TITLE = 221;
  public static final int PROFILER_HEAPTABLE_NB_FREED_COLUMN_TITLE = 222;
  public static final int PROFILER_HEAPTABLE_SIZE_FREED_COLUMN_TITLE = 223;
  public static final int PROFILER_HEAPTABLE_NB_DIFF_COLUMN_TITLE = 224;
  public static final int PROFILER_HEAPTABLE_SIZE_DIFF_COLUMN_TITLE = 225;
  public static final int PROFILER_HEAPTABLE_CLASS_COLUMN_TOOLTIP = 226;
  public static final int PROFILER_HEAPTABLE_NB_COLUMN_TOOLTIP = 227;
  public static final int PROFILER_HEAPTABLE_LOC_COLUMN_TOOLTIP = 228;
  public static final int PROFILER_HEAPTABLE_SIZE_COLUMN_TOOLTIP = 229;
  public static final int PROFILER_HEAPTABLE_NB_ALLOC_COLUMN_TOOLTIP = 230;
  public static final int PROFILER_HEAPTABLE_SIZE_ALLOC_COLUMN_TOOLTIP = 231;
  public static final int PROFILER_HEAPTABLE_NB_FREED_COLUMN_TOOLTIP = 232;
  public static final int PROFILER_HEAPTABLE_SIZE_FREED_COLUMN_TOOLTIP = 233;
  public static final int PROFILER_HEAPTABLE_NB_DIFF_COLUMN_TOOLTIP = 234;
  public static final int PROFILER_HEAPTABLE_SIZE_DIFF_COLUMN_TOOLTIP = 235;
  /**
   * Position 236 heads the heap column-settings list, which sits between the tooltip run and the
   * settings titles.
   */
  public static final int PROFILER_HEAPTABLE_SETTINGS_COLUMNS = 236;
  public static final int PROFILER_HEAPTABLE_SETTINGS_CLASS_COLUMN_TITLE = 237;
  public static final int PROFILER_HEAPTABLE_SETTINGS_NB_COLUMN_TITLE = 238;
  public static final int PROFILER_HEAPTABLE_SETTINGS_LOC_COLUMN_TITLE = 239;
  public static final int PROFILER_HEAPTABLE_SETTINGS_SIZE_COLUMN_TITLE = 240;
  public static final int PROFILER_HEAPTABLE_SETTINGS_NB_ALLOC_COLUMN_TITLE = 241;
  public static final int PROFILER_HEAPTABLE_SETTINGS_SIZE_ALLOC_COLUMN_TITLE = 242;
  public static final int PROFILER_HEAPTABLE_SETTINGS_NB_FREED_COLUMN_TITLE = 243;
  public static final int PROFILER_HEAPTABLE_SETTINGS_SIZE_FREED_COLUMN_TITLE = 244;
  public static final int PROFILER_HEAPTABLE_SETTINGS_NB_DIFF_COLUMN_TITLE = 245;
  public static final int PROFILER_HEAPTABLE_SETTINGS_SIZE_DIFF_COLUMN_TITLE = 246;
  /**
   * Position 247 is "Totals:" without a space before the colon, while position 318 is "Totals :".
   * They are different entries.
   */
  public static final int PROFILER_HEAPTABLE_TOTAL_LINE_TITLE = 247;
  public static final int PROFILER_HEAPTABLE_CLASS_DETAIL_TITLE = 248;
  /**
   * Event table columns follow the same scheme. Position 249 is the table heading, and column k
   * has its title at 250+k, its tooltip at 256+k and its settings entry at 263+k. For the end
   * column (k = 4) that gives 254 "End", 260 "Time At the End of the Event" and 267 "&End".
   */
  public static final int PROFILER_EVENT_TABLE_TITLE = 249;
  public static final int PROFILER_EVENT_ID_COLUMN_TITLE = 250;
  public static final int PROFILER_EVENT_LOC_COLUMN_TITLE = 251;
  public static final int PROFILER_EVENT_START_COLUMN_TITLE = 252;
  public static final int PROFILER_EVENT_COMMENT_COLUMN_TITLE = 253;
  public static final int PROFILER_EVENT_END_COLUMN_TITLE = 254;
  public static final int PROFILER_EVENT_DUR_COLUMN_TITLE = 255;
  public static final int PROFILER_EVENT_ID_COLUMN_TOOLTIP = 256;
  public static final int PROFILER_EVENT_LOC_COLUMN_TOOLTIP = 257;
  public static final int PROFILER_EVENT_START_COLUMN_TOOLTIP = 258;
  public static final int PROFILER_EVENT_COMMENT_COLUMN_TOOLTIP = 259;
  public static final int PROFILER_EVENT_END_COLUMN_TOOLTIP = 260;
  public static final int PROFILER_EVENT_DUR_COLUMN_TOOLTIP = 261;
  /**
   * Position 262 heads the event column-settings list at 263 to 268.
   */
  public static final int PROFILER_EVENT_SETTINGS_COLUMNS = 262;
  public static final int PROFILER_EVENT_SETTINGS_ID_COLUMN_TITLE = 263;
  public static final int PROFILER_EVENT_SETTINGS_LOC_COLUMN_TITLE = 264;
  public static final int PROFILER_EVENT_SETTINGS_START_COLUMN_TITLE = 265;
  public static final int PROFILER_EVENT_SETTINGS_COMMENT_COLUMN_TITLE = 266;
  public static final int PROFILER_EVENT_SETTINGS_END_COLUMN_TITLE = 267;
  public static final int PROFILER_EVENT_SETTINGS_DUR_COLUMN_TITLE = 268;
  public static final int PROFILER_EVENT_LOC_LABEL = 269;
  public static final int PROFILER_EVENT_DEFAULT_TEST_BUTTON = 270;
  public static final int PROFILER_EVENT_COMMENT_LABEL = 271;
  public static final int PROFILER_EVENT_STIME_LABEL = 272;
  public static final int PROFILER_EVENT_ETIME_LABEL = 273;
  public static final int PROFILER_EVENT_DTIME_LABEL = 274;
  /**
   * Positions 275 to 282 label the event statistics: count, sum, average, median, minimum,
   * maximum, standard deviation and unique time.
   */
  public static final int PROFILER_EVENT_NUMBER_LABEL = 275;
  public static final int PROFILER_EVENT_DUR_LABEL = 276;
  public static final int PROFILER_EVENT_AVGDUR_LABEL = 277;
  public static final int PROFILER_EVENT_MEDIANDUR_LABEL = 278;
  public static final int PROFILER_EVENT_MINDUR_LABEL = 279;
  public static final int PROFILER_EVENT_MAXDUR_LABEL = 280;
  public static final int PROFILER_EVENT_STDDEVDUR_LABEL = 281;
  public static final int PROFILER_EVENT_UNIQUETIME_LABEL = 282;
  /**
   * Positions 283 to 288 are the remote-connection dialog. Position 288 is the message for an
   * invalid port number.
   */
  public static final int PROFILER_REMOTE_WINDOW_TITLE = 283;
  public static final int CONFIGURATION_REMOTE_INFO_LABEL = 284;
  public static final int CONFIGURATION_REMOTE_HOST_LABEL = 285;
  public static final int CONFIGURATION_REMOTE_PORT_LABEL = 286;
  public static final int CONFIGURATION_REMOTE_PROMPT_CHECKBOX = 287;
  public static final int CONFIGURATION_REMOTE_PORT_INVALID = 288;
  /**
   * Positions 289 to 292 each contain one placeholder {0}, so they pair with the single-argument
   * format overload.
   */
  public static final int PROF_ERROR_DATABASE = 289;
  public static final int PROF_ERROR_XSLT = 290;
  public static final int PROF_ERROR_XQUERY = 291;
  public static final int PROF_ERROR_VM = 292;
  public static final int PROFILER_SHOW_HOST_LABEL = 293;
  public static final int PROFILER_SHOW_PORT_LABEL = 294;
  /**
   * Positions 295 and 296 take two placeholders, {0} and {1}. Position 297 ends in a line break,
   * so text appended after it starts on a new line.
   */
  public static final int PROFILER_REMOTE_CONNECT_TRY = 295;
  public static final int PROFILER_REMOTE_CONNECT_SAVED_TRY = 296;
  public static final int PROFILER_REMOTE_FAILED_LOG = 297;
  public static final int PROFILER_ATTEMPT_CONNECT_RETRY_STATUS = 298;
  /**
   * Position 299 is a group name with a trailing space, and 300 is its longer description.
   */
  public static final int PERFORMANCE_GROUP_NAME = 299;
  public static final int PERFORMANCE_GROUP_DESCRIPTION = 300;
  public static final int PROFILE_PENDING = 301;
  public static final int NEW_GROUP = 302;
  public static final int NEW_EVENT = 303;
  /**
   * Position 304, "{0} Unknown event", puts the placeholder first, so the filled value leads the
   * message.
   */
  public static final int UNKNOWN_EVENT = 304;
  public static final int UNKNOWN_EVENT_GROUP = 305;
  public static final int PROFILE_RESULT_FILE = 306;
  public static final int SAVE_PROFILE_RESULTS_TITLE = 307;
  public static final int LOAD_PROFILE_RESULTS_TITLE = 308;
  public static final int PROFILE_NS = 309;
  public static final int PROFILE_NO_DATA = 310;
  public static final int PROFILE_OTHER_INSTANCES = 311;
  /**
   * Position 312, "{0} ms", takes one argument, and position 314, "{0} : line {1}", takes two.
   */
  public static final int PROFILE_MILLISECONDS = 312;
  public static final int PROFILE_ROOT = 313;
  public static final int PROFILE_METHOD_LINE = 314;
  public static final int PROFILE_UNKNOWN = 315;
  public static final int PROFILE_SAVE_TITLE = 316;
  /**
   * Positions 317 and 319 both contain "{0} / {1}" and need two arguments. Position 319 begins
   * with a space.
   */
  public static final int PROFILE_ALLOCATION_TABLE_FOR_SAMPLE = 317;
  public static final int PROFILE_TOTALS = 318;
  public static final int PROFILE_SAMPLE_DETAILS = 319;
  public static final int PROFILE_LOCATION = 320;
  public static final int PROFILE_BACK_TO_LIST = 321;
  /**
   * Loaded once, during class initialization, by asking BundleLoader for a bundle named after this
   * class through this class's own loader. The result is cast, so if anything other than an
   * ArrayResourceBundle comes back, class initialization fails and every later use of ProfArb
   * fails with it. Every static accessor below reads through this one field.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(ProfArb.class.getName(),ProfArb.class.getClassLoader());
  /**
   * Positional table: the entry at index i belongs to the constant whose value is i. Entries can
   * only be added, removed or reordered together with renumbering the constants. It mixes plain
   * text, text with {n} placeholders, paths beginning with images/, help-topic names and single
   * letters, so the accessor used for a key must suit that entry's kind.
   */
  private static final Object[] contents = {
    "f1_prfdprojsetprofiler_html",
    "f1_prfdprojsetevents_html",
    "f1_prfdprojsetexecution_html",
    "f1_prfdprojsetmemory_html",
    "f1_prfmemory_html",
    "f1_prfevent_html",
    "f1_prfexecution_html",
    "f1_prfdconnecttoprofilee_html",
    "Profile ",
    "P",
    "Profile ",
    "P",
    "images/Prfl_prj.gif",
    "Execution Profile ",
    "X",
    "images/ePrfl_prj.png",
    "Event Profile ",
    "V",
    "images/evPrflr.png",
    "Memory Profile ",
    "Load Profile Results...",
    "P",
    "O",
    "images/mPrfl_prj.png",
    "images/smallmag.gif",
    "Restart (CTRL + N)",
    "Snapshot (CTRL + A)",
    "Terminate (CTRL + T)",
    "Resume (CTRL + R)",
    "Pause (CTRL + S)",
    "Clear (CTRL + X)",
    "N",
    "A",
    "T",
    "R",
    "S",
    "X",
    "images/shuttleLeft.png",
    "images/shuttleRight.png",
    "Previous Sample (CTRL + P)",
    "Next Sample (CTRL + E)",
    "P",
    "E",
    "images/cut.gif",
    "images/copy.gif",
    "images/paste.gif",
    "images/addevent.gif",
    "images/addgroup.gif",
    "images/colorpic.gif",
    "Cut",
    "Copy",
    "Paste",
    "New Event",
    "New Group",
    "Cut Selected Line (ALT + T)",
    "Copy Selected Line (ALT + C)",
    "Paste Line (ALT + P)",
    "Insert New Event (ALT + N)",
    "Insert New Group (ALT + G)",
    "Choose Event Color (ALT + L)",
    "T",
    "C",
    "P",
    "N",
    "G",
    "L",
    "Events to Profile:",
    "&ID: ",
    "N&ame:",
    "&DMS:",
    "Off",
    "Strict",
    "Auto",
    "Sta&rt ID:",
    "Select from Sample History",
    "Profiling: ",
    "images/Prfl_prj.gif",
    "Profiler",
    "Execution",
    "Events",
    "Memory",
    "Displays Profiler Messages",
    "Profiler",
    "Profiling: Run {0} {1}",
    "Profile",
    "&Manual Sampling",
    "&Sample Interval (ms):",
    "Invalid sample interval. Must be > 0.",
    "Invalid update interval. Must be >= 5 or 0.",
    "Invalid slider depth. Must be > 0.",
    "&Update Interval (s):",
    "Include &Classes and Packages:",
    "&Edit...",
    "Include Classes and Packages",
    "Exclude Classes and &Packages:",
    "Ed&it...",
    "Exclude Classes and Packages",
    "Use &API ",
    "&Excluded Instances:",
    "&Included Instances:",
    "Slider Dep&th:",
    "Memory Monitor ",
    "Select update time in seconds",
    "Select monitor time in minutes",
    "Force GC",
    "K available",
    "K used",
    "Method Execution History",
    "Method Trace Window",
    "Elapsed time ",
    ", execution time ",
    "Performing garbage collection",
    "Process ended normally",
    "Profiler Table: ",
    "Class",
    "Name",
    "Call Count",
    "Cumulative",
    "Elapsed",
    "Package",
    "Name",
    "Instances",
    "Size",
    "Snapshot: ",
    "Generate Snapshot",
    "Generate diff table",
    "Classes to display: ",
    "Generate Difference Table",
    "Memory Allocation Monitor",
    "Memory Use",
    "Dynamic memory allocation",
    "Snapshot ",
    "Snapshot memory allocation",
    "Difference table ",
    "Memory allocation differences table",
    "Select a snapshot to compare against",
    "Profiler Windows",
    "Close this window",
    "Close all windows belonging to this process",
    "Close all profiler windows",
    "Method Memory Use: ",
    "Class",
    "Method",
    "Memory",
    "JDeveloper profiler",
    "Profiler results",
    "HTML Files",
    "Class",
    "Method",
    "Hit%",
    "On Stack%",
    "Time",
    "Stack Time",
    "Method",
    "Top of the stack",
    "On stack",
    "Called from :",
    "Calls :",
    "Inside method",
    "Samples :",
    "Class",
    "Method",
    "Hit%",
    "Class",
    "Method",
    "Hit%",
    "&Save to HTML...",
    "Save to &File...",
    "G&o To Source",
    "Save &All to HTML...",
    "&Get Allocation Details",
    "&Preferences...",
    "NS",
    "Call Sample Table: ",
    "Memory Sample Table: ",
    "Allocation detail: ",
    "Class",
    "Method",
    "Signature",
    "Hit%",
    "Time",
    "On Stack%",
    "Stack time",
    "Class Name",
    "Method Name",
    "Method Signature",
    "Percentage of Execution Time Spent Directly in the Method",
    "Time Spent Directly in the Method",
    "Percentage of Execution Time Spent in the Method Including Calls",
    "Time Spent in the Method Including Calls",
    "Class Name",
    "Method Name",
    "Method Signature",
    "Percentage of Execution Time Spent While Called by this Method",
    "Time Spent While Called by this Method",
    "Class Name",
    "Method Name",
    "Method Signature",
    "Percentage of Execution Time Spent While Calling this Method",
    "Time Spent While Calling this Method",
    "Execution Profiler Columns",
    "&Class",
    "&Method",
    "Si&gnature",
    "H&it Percentage",
    "&Time",
    "&On-Stack Percentage",
    "St&ack Time",
    "Method:",
    "Signature:",
    "Global stats, in method:",
    "On stack:",
    "Called from:",
    "Calls:",
    "Called from code:",
    "Execution time:",
    "Class",
    "Count",
    "Code Position",
    "Size",
    "No. Alloc",
    "Sz Alloc",
    "No. Freed",
    "Sz Freed",
    "Diff Alloc",
    "Diff Sz",
    "Class Name",
    "Number of Instances in Heap",
    "Code position when allocation occurs",
    "Current Size in Heap",
    "Number of Instances Allocated Since Last Sample",
    "Size of Instances Allocated Since Last Sample",
    "Number of Instances Garbage Collected Since Last Sample",
    "Size of Instances Garbage Collected Since Last Sample",
    "Difference in Number of Instances Since Last Sample",
    "Difference in Size of Instances Since Last Sample",
    "Memory Profiler Columns",
    "&Class",
    "C&ount",
    "Code &Position",
    "&Size",
    "Number &Allocated",
    "Size A&llocated",
    "Number &Freed",
    "Size F&reed",
    "&Difference in Allocation",
    "Difference in Si&ze",
    "Totals:",
    "Detail for class:",
    "Events Table: ",
    "Event",
    "Position",
    "Start",
    "Comment",
    "End",
    "Dur.",
    "Name of the Event",
    "Code Position When the Event Occurs",
    "Time At the Start of the Event",
    "Comment of the Event",
    "Time At the End of the Event",
    "Duration of the Event",
    "Event Profiler Columns",
    "E&vent",
    "P&osition",
    "&Start",
    "Co&mment",
    "&End",
    "D&uration",
    "Code Position: ",
    "Default test",
    "Comment",
    "Start Time:",
    "End Time:",
    "Elapsed Time:",
    "Number of events:",
    "Sum of Durations:",
    "Average Duration:",
    "Median Duration:",
    "Minimal Duration:",
    "Maximal Duration:",
    "Standard Deviation:",
    "Unique Time:",
    "Connect to Profilee",
    "Remote Profiling Parameters:",
    "H&ost:",
    "Po&rt:",
    "&Show Dialog box before Connecting Profiler",
    "The port number is invalid.",
    "The target {0} could not be started because the database does not support profiling.",
    "The target {0} could not be started because JDeveloper does not support XSLT profiling.",
    "The target {0} could not be started because JDeveloper does not support XQuery profiling.",
    "The target {0} could not be started because the virtual machine does not support profiling.",
    "Host",
    "Port",
    "Profiler attempting to connect to remote process at {0} port {1}.",
    "Profiler attempting to connect to remote process using saved parameters at {0} port {1}.",
    "Profiler unable to connect to remote process.\n",
    "Profiler connection attempt not successful. Profiler will retry.",
    "Performance Tuning ",
    "Enable the features in the Oracle Java Virtual Machine that allow you to find programming inefficiencies, performance problems, and memory leaks in your application code. Performance tuning is available only on Windows platforms. ",
    "Pending",
    "New group",
    "New event",
    "{0} Unknown event",
    "Discovered Events",
    "Profiler Result File",
    "Save Profile Results",
    "Load Profile Results",
    "NS",
    "NO DATA",
    "Other Instances",
    "{0} ms",
    "[Root]",
    "{0} : line {1}",
    "Unknown",
    "Save",
    "Allocation table for sample {0} / {1}",
    "Totals :",
    " Sample {0} / {1} Details for class",
    "Location",
    "back to list",
  };

  /**
   * Returns the shared bundle held in resources rather than a new object, so every call returns
   * the same instance.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  /**
   * Forwards the key to getStringImpl on the shared bundle. Pass one of the constants above, such
   * as PROFILE_CUT_LABEL (49), which resolves to "Cut".
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards the key to getCharImpl on the shared bundle. Single-letter entries such as position
   * 14, "X", are the ones shaped for a character result.
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards the key to getIntegerImpl on the shared bundle and returns whatever that call
   * produces.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Returns the shared static array itself, not a copy, so a caller that writes into it changes
   * what this class's instances report.
   */
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Array form for messages whose argument count is not covered by the fixed overloads below. The
   * array's elements fill the placeholders {0}, {1} and so on, in order.
   */
  public static String format(int key, Object[] params) {
    return resources.formatImpl(key,params);
  }

  /**
   * One-argument form. It suits the entries at 289 to 292, where the single {0} names the target.
   */
  public static String format(int key, Object param1) {
    return resources.formatImpl(key,param1);
  }

  /**
   * Two-argument form. It suits entries such as 314, "{0} : line {1}", where the first value fills
   * {0} and the second fills {1}.
   */
  public static String format(int key, Object param1, Object param2) {
    return resources.formatImpl(key,param1,param2);
  }

  /**
   * Three-argument form, forwarding the three values in order to the shared bundle's formatImpl.
   */
  public static String format(int key, Object param1, Object param2,
                              Object param3) {
    return resources.formatImpl(key,param1,param2,param3);
  }

  /**
   * Forwards to getIconImpl with the key. It is meant for the image-path entries such as 12 or 43,
   * not for text entries.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Forwards to getImageImpl with the key. It uses the same image-path entries as getIcon but
   * returns an AWT Image instead of a Swing Icon.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Forwards the key to the shared bundle's mnemonic lookup. The table holds both standalone
   * letters such as "P" at 9 and ampersand-marked labels such as "&ID: " at 67, and this method
   * only passes the key along.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }
}
