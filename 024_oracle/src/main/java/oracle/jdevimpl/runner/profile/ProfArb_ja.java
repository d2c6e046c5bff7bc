/*
 * Holds the profiler UI's Japanese text, one-letter mnemonics, help-topic ids and image paths as
 * one positional Object array, with an int constant naming each position. The static initializer
 * first resolves the ProfArb class by name. It then asks BundleLoader for the bundle registered
 * under that class name, using ProfArb's class loader, stores the result in resources, and only
 * then builds the contents array. Every public static accessor forwards its key to that loaded
 * bundle, while getContents hands the local array out from an instance. Because the constants are
 * bare positions, constants and array entries must keep the same order and count, or every later
 * key reads its neighbour's entry.
 */
package oracle.jdevimpl.runner.profile;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ProfArb_ja extends ArrayResourceBundle {
    /**
     * Bundle obtained from BundleLoader in the static initializer. Every public static accessor
     * below reads from this object, not from contents, so the text a caller gets depends on which
     * bundle BundleLoader returns for the ProfArb name. Static initialization completes before any
     * static method of the class can run, so callers never see this field unset; if initialization
     * throws, the class is unusable instead.
     */
    private static final ArrayResourceBundle resources;
    /**
     * Positions 0 to 7 hold help-topic ids rather than display text: F1_PROFILER_SETTINGS (0) maps
     * to the first entry, f1_prfdprojsetprofiler_html, and F1_PROFILER_CONNECT (7) to the eighth.
     * Every constant in this list is a zero-based position into contents, numbered without gaps
     * from 0 to 321.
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
     * Menu entries come as label, one-letter mnemonic and icon path. For example,
     * PROFILE_START_SAMPLE_MENUITEM (13) is the label, 14 holds the single letter X, and 15 holds
     * images/ePrfl_prj.png. Mnemonic slots are one-character strings for getChar or getMnemonic,
     * and icon slots are relative paths for getIcon or getImage.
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
    /**
     * PROFILE_START_FROMFILE_MENUITEM (20) sits between the memory menu label (19) and the memory
     * mnemonic (22), so the groups interleave. Entry 20 is the load-results label, 21 is its
     * mnemonic P, 22 is the memory mnemonic O and 23 is the memory icon. Moving a constant or an
     * array entry here swaps these letters between the two menu items.
     */
    public static final int PROFILE_START_FROMFILE_MENUITEM = 20;
    public static final int PROFILE_START_FROMFILE_MENUITEM_MNEMONIC = 21;
    public static final int PROFILE_START_MEMORY_MENUITEM_MNEMONIC = 22;
    public static final int PROFILE_START_MEMORY_MENUITEM_ICON = 23;
    public static final int PROFILE_SMALL_MAGNIFIER_ICON = 24;
    /**
     * Tooltips and mnemonics run in parallel blocks of six. Tooltip 25 (restart, whose text names
     * CTRL + N) pairs with mnemonic 31 holding N, and so on through clear at 30 and 36. The letter
     * in each mnemonic slot matches the key named in its tooltip text, so editing only one side
     * leaves them disagreeing.
     */
    public static final int PROFILE_RESTART_BUTTON_TOOLTIP = 25;
    public static final int PROFILE_SNAPSHOT_BUTTON_TOOLTIP = 26;
    public static final int PROFILE_TERMINATE_BUTTON_TOOLTIP = 27;
    public static final int PROFILE_RUN_BUTTON_TOOLTIP = 28;
    public static final int PROFILE_PAUSE_BUTTON_TOOLTIP = 29;
    public static final int PROFILE_CLEAR_BUTTON_TOOLTIP = 30;
    public static final int PROFILE_RESTART_BUTTON_MNEMONIC = 31;
    public static final int PROFILE_SNAPSHOT_BUTTON_MNEMONIC = 32;
    public static final int PROFILE_TERMINATE_BUTTON_MNEMONIC = 33;
    public static final int PROFILE_RUN_BUTTON_MNEMONIC = 34;
    public static final int PROFILE_PAUSE_BUTTON_MNEMONIC = 35;
    public static final int PROFILE_CLEAR_BUTTON_MNEMONIC = 36;
    /**
     * The left and right shuttle buttons use the same layout in a smaller block: icon paths at 37
     * and 38, tooltips at 39 and 40 naming CTRL + P and CTRL + E, and mnemonics P and E at 41 and
     * 42.
     */
    public static final int PROFILE_LEFT_BUTTON = 37;
    public static final int PROFILE_RIGHT_BUTTON = 38;
    public static final int PROFILE_LEFT_BUTTON_TOOLTIP = 39;
    public static final int PROFILE_RIGHT_BUTTON_TOOLTIP = 40;
    public static final int PROFILE_LEFT_BUTTON_MNEMONIC = 41;
    public static final int PROFILE_RIGHT_BUTTON_MNEMONIC = 42;
    /**
     * Cut, copy, paste, add event, add group and choose color are split into four parallel runs:
     * icon paths 43 to 48, labels 49 to 53, tooltips 54 to 59 and mnemonics 60 to 65. The label
     * run has five slots, one fewer than the others, because PROFILE_CHOOSECOLOR has no _LABEL
     * constant. The ALT letters in the tooltips (T, C, P, N, G, L) match the mnemonic run in the
     * same order.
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
     * Unlike the menu entries, these dialog labels carry an inline (&X) marker, as in ID(&I) at
     * 67, which names the mnemonic letter inside the text itself instead of in a separate slot.
     * The DMS modes off, strict and auto sit at 70 to 72 with no marker.
     */
    public static final int CONFIGURATION_EVENT_TABLE_LABEL = 66;
    public static final int CONFIGURATION_EVENT_ID_LABEL = 67;
    public static final int CONFIGURATION_EVENT_NAME_LABEL = 68;
    public static final int CONFIGURATION_EVENT_DMS_LABEL = 69;
    public static final int CONFIGURATION_EVENT_DMS_OFF = 70;
    public static final int CONFIGURATION_EVENT_DMS_STRICT = 71;
    public static final int CONFIGURATION_EVENT_DMS_AUTO = 72;
    public static final int CONFIGURATION_EVENT_DMSSTARTID_LABEL = 73;
    public static final int PROFILE_SLIDER_TOOLTIP = 74;
    public static final int PROFILE_PROCESS_LABEL_PREFIX = 75;
    public static final int PROFILE_PROCESS_ICON = 76;
    public static final int PROFILER_PAGE_NAME = 77;
    public static final int PROFILER_SAMPLE_PAGE_NAME = 78;
    public static final int PROFILER_EVENT_PAGE_NAME = 79;
    public static final int PROFILER_MEMORY_PAGE_NAME = 80;
    public static final int PROFILER_PAGE_TOOLTIP = 81;
    public static final int PROFILER_TITLE = 82;
    /**
     * PROFILER_RUN_TITLE (83) is a pattern with two numbered placeholders, {0} and {1}, so it
     * matches the two-argument format overload rather than getString.
     */
    public static final int PROFILER_RUN_TITLE = 83;
    public static final int CONFIGURATION_PROFILE_TAB = 84;
    public static final int CONFIGURATION_SAMPLE_MANUAL_LABEL = 85;
    public static final int CONFIGURATION_SAMPLE_INTERVAL_LABEL = 86;
    /**
     * The three error texts state the accepted ranges. The sampling interval must be greater than
     * 0, and the slider depth must be greater than 0. The update interval, held under
     * CONFIGURATION_MEMORY_INTERVAL_ERROR at 88, must be 0 or at least 5. No value is checked in
     * this class; it only supplies the messages.
     */
    public static final int CONFIGURATION_SAMPLE_INTERVAL_ERROR = 87;
    public static final int CONFIGURATION_MEMORY_INTERVAL_ERROR = 88;
    public static final int CONFIGURATION_SLIDER_ERROR = 89;
    public static final int CONFIGURATION_UPDATE_INTERVAL_LABEL = 90;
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
     * Memory-monitor captions 101 to 106 are plain text with no placeholders or mnemonic markers,
     * so getString returns them for direct display.
     */
    public static final int MEMORY_MONITOR_WINDOW_TITLE = 101;
    public static final int MEMORY_MONITOR_SELECT_UPDATE_TIME = 102;
    public static final int MEMORY_MONITOR_SELECT_MONITOR_TIME = 103;
    public static final int MEMORY_MONITOR_FORCE_GC = 104;
    public static final int MEMORY_MONITOR_K_AVAILABLE = 105;
    public static final int MEMORY_MONITOR_K_USED = 106;
    public static final int CALL_TREE_WINDOW_SHORT_TITLE = 107;
    public static final int METHOD_TRACK_WINDOW_TITLE = 108;
    public static final int METHOD_TRACK_WINDOW_MSG_ELAPSED_TIME = 109;
    public static final int METHOD_TRACK_WINDOW_MSG_EXECUTION_TIME = 110;
    public static final int LOG_MSG_PERFORMING_GC = 111;
    public static final int LOG_MSG_PROCESS_NORMAL_END = 112;
    /**
     * Method-profile table caption 113 is followed by its five column titles, class through
     * elapsed time, at 114 to 118 in column order.
     */
    public static final int PROFILER_TABLE_TITLE = 113;
    public static final int PROFILER_TABLE_CLASS_COLUMN_TITLE = 114;
    public static final int PROFILER_TABLE_NAME_COLUMN_TITLE = 115;
    public static final int PROFILER_TABLE_CALLCOUNT_COLUMN_TITLE = 116;
    public static final int PROFILER_TABLE_CUMULATIVE_COLUMN_TITLE = 117;
    public static final int PROFILER_TABLE_ELAPSED_COLUMN_TITLE = 118;
    public static final int PROFILERMEMORY_USE_TABLE_PACKAGE_COLUMN = 119;
    public static final int PROFILERMEMORY_USE_TABLE_NAME_COLUMN = 120;
    public static final int PROFILERMEMORY_USE_TABLE_INSTANCES_COLUMN = 121;
    public static final int PROFILERMEMORY_USE_TABLE_SIZE_COLUMN = 122;
    public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TITLE = 123;
    public static final int GENERATE_SNAPSHOT_BUTTON = 124;
    public static final int GENERATE_DIFF_BUTTON = 125;
    public static final int CLASS_FILTER_LABEL = 126;
    public static final int GENERATE_DIFF_TITLE = 127;
    /**
     * The memory-use tabs come as three title and hint pairs: 129 with 130, 131 with 132, and 133
     * with 134, each title directly followed by its hint.
     */
    public static final int PROFILER_MEMORY_USE_TABLE_TITLE = 128;
    public static final int PROFILERMEMORY_USE_TABLE_MAIN_TAB = 129;
    public static final int PROFILERMEMORY_USE_TABLE_MAIN_TAB_HINT = 130;
    public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB = 131;
    public static final int PROFILERMEMORY_USE_TABLE_SNAPSHOT_TAB_HINT = 132;
    public static final int PROFILERMEMORY_USE_TABLE_DIFF_TAB = 133;
    public static final int PROFILERMEMORY_USE_TABLE_DIFF_TAB_HINT = 134;
    public static final int SELECT_DIFF_SOURCE = 135;
    public static final int PROFILER_WINDOW_TRACKER_TITLE = 136;
    public static final int PROFILERWINDOWTRACKER_CLOSE_THIS_WINDOW = 137;
    public static final int PROFILERWINDOWTRACKER_CLOSE_PROCESS_WINDOWS = 138;
    public static final int PROFILERWINDOWTRACKER_CLOSE_PROFILER_WINDOWS = 139;
    public static final int PROFILER_METHOD_MEMORY_USE_TABLE_TITLE = 140;
    public static final int PROFILER_METHOD_MEMORY_USE_TABLE_CLASS_COLUMN = 141;
    public static final int PROFILER_METHOD_MEMORY_USE_TABLE_METHOD_COLUMN = 142;
    public static final int PROFILER_METHOD_MEMORY_USE_TABLE_MEMORY_COLUMN = 143;
    /**
     * Entries 144 to 165 are headings and column titles for the HTML export. Class, method and
     * hit-rate titles appear again for callers (160 to 162) and callees (163 to 165), each under
     * its own constant.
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
     * Action labels 166 to 171 embed their mnemonic as (&S), (&F), (&O), (&A), (&G) and (&P), and
     * those ending in ... open a further dialog.
     */
    public static final int PROFILER_CALLSAMPLE_HTML_SAVE_ACTION = 166;
    public static final int PROFILER_CALLSAMPLE_FILE_SAVE_ACTION = 167;
    public static final int PROFILER_CALLSAMPLE_FIND_SRC_ACTION = 168;
    public static final int PROFILER_MEMORY_HTML_SAVE_ALL_ACTION = 169;
    public static final int PROFILER_MEMORY_GET_DETAILS_ACTION = 170;
    public static final int PROFILER_MEMORY_SET_SETTINGS_ACTION = 171;
    /**
     * PROFILER_CALLSAMPLE_NO_RESULT holds the same two-letter text as PROFILE_NS at 309. Changing
     * one does not change the other.
     */
    public static final int PROFILER_CALLSAMPLE_NO_RESULT = 172;
    public static final int PROFILER_CALLSAMPLE_TABLE_TITLE = 173;
    public static final int PROFILER_MEMORY_TABLE_TITLE = 174;
    public static final int PROFILER_MEMORY_DETAIL_TABLE_TITLE = 175;
    public static final int PROFILER_CALLSAMPLE_TABLE_CLASS_COLUMN_TITLE = 176;
    public static final int PROFILER_CALLSAMPLE_TABLE_METHOD_COLUMN_TITLE = 177;
    public static final int PROFILER_CALLSAMPLE_TABLE_SIGN_COLUMN_TITLE = 178;
    public static final int PROFILER_CALLSAMPLE_TABLE_HITP_COLUMN_TITLE = 179;
    public static final int PROFILER_CALLSAMPLE_TABLE_HITT_COLUMN_TITLE = 180;
    public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKP_COLUMN_TITLE = 181;
    public static final int PROFILER_CALLSAMPLE_TABLE_ONSTACKT_COLUMN_TITLE = 182;
    /**
     * Call-sample tooltips 183 to 189 line up one-for-one with the column titles at 176 to 182.
     * The caller block (190 to 194) and the called block (195 to 199) cover only the first five of
     * those columns.
     */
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
     * PROFILER_CALLSAMPLE_SETTINGS_COLUMNS (200) is a heading followed by seven column names, 201
     * to 207, one per call-sample column at 176 to 182 and in the same order. The heap table
     * (heading 236, then 237 to 246 against 216 to 225) and the event table (heading 262, then 263
     * to 268 against 250 to 255) use the same heading-plus-columns layout.
     */
    public static final int PROFILER_CALLSAMPLE_SETTINGS_COLUMNS = 200;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_CLASS_COLUMN_TITLE = 201;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_METHOD_COLUMN_TITLE = 202;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_SIGN_COLUMN_TITLE = 203;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_HITP_COLUMN_TITLE = 204;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_HITT_COLUMN_TITLE = 205;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_ONSTACKP_COLUMN_TITLE = 206;
    public static final int PROFILER_CALLSAMPLE_SETTINGS_ONSTACKT_COLUMN_TITLE = 207;
    public static final int PROFILER_CALLSAMPLE_METHOD_LABEL = 208;
    public static final int PROFILER_CALLSAMPLE_SIGNATURE_LABEL = 209;
    public static final int PROFILER_CALLSAMPLE_TOPSTACK_LABEL = 210;
    public static final int PROFILER_CALLSAMPLE_ONSTACK_LABEL = 211;
    public static final int PROFILER_CALLSAMPLE_CALL_FROM_LABEL = 212;
    public static final int PROFILER_CALLSAMPLE_CALLS_LABEL = 213;
    public static final int PROFILER_CALLSAMPLE_CALL_INSIDE_LABEL = 214;
    public static final int PROFILER_CALLSAMPLE_COUNT_LABEL = 215;
    /**
     * Heap-table columns 216 to 225 have tooltips at 226 to 235 in the same order, so a column at
     * position p has its tooltip at p + 10. For example, class at 216 has its tooltip at 226.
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
    public static final int PROFILER_HEAPTABLE_TOTAL_LINE_TITLE = 247;
    public static final int PROFILER_HEAPTABLE_CLASS_DETAIL_TITLE = 248;
    /**
     * Event-table columns 250 to 255 have tooltips at 256 to 261, so a column at position p has
     * its tooltip at p + 6. For example, duration at 255 has its tooltip at 261.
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
     * Event statistics labels run from count (275) through total, average, median, minimum,
     * maximum and standard deviation to unique time (282), each ending in a colon for a value
     * placed after it.
     */
    public static final int PROFILER_EVENT_NUMBER_LABEL = 275;
    public static final int PROFILER_EVENT_DUR_LABEL = 276;
    public static final int PROFILER_EVENT_AVGDUR_LABEL = 277;
    public static final int PROFILER_EVENT_MEDIANDUR_LABEL = 278;
    public static final int PROFILER_EVENT_MINDUR_LABEL = 279;
    public static final int PROFILER_EVENT_MAXDUR_LABEL = 280;
    public static final int PROFILER_EVENT_STDDEVDUR_LABEL = 281;
    public static final int PROFILER_EVENT_UNIQUETIME_LABEL = 282;
    public static final int PROFILER_REMOTE_WINDOW_TITLE = 283;
    public static final int CONFIGURATION_REMOTE_INFO_LABEL = 284;
    public static final int CONFIGURATION_REMOTE_HOST_LABEL = 285;
    public static final int CONFIGURATION_REMOTE_PORT_LABEL = 286;
    public static final int CONFIGURATION_REMOTE_PROMPT_CHECKBOX = 287;
    public static final int CONFIGURATION_REMOTE_PORT_INVALID = 288;
    /**
     * The four PROF_ERROR_* patterns (289 to 292) each contain one placeholder, {0}, standing for
     * the target that could not be started, and fit the one-argument format overload.
     */
    public static final int PROF_ERROR_DATABASE = 289;
    public static final int PROF_ERROR_XSLT = 290;
    public static final int PROF_ERROR_XQUERY = 291;
    public static final int PROF_ERROR_VM = 292;
    public static final int PROFILER_SHOW_HOST_LABEL = 293;
    public static final int PROFILER_SHOW_PORT_LABEL = 294;
    /**
     * PROFILER_REMOTE_CONNECT_TRY and its saved-parameter variant each take two placeholders: {0}
     * comes before the word for port and {1} after it, so the host is passed first and the port
     * second. PROFILER_REMOTE_FAILED_LOG ends with a newline character.
     */
    public static final int PROFILER_REMOTE_CONNECT_TRY = 295;
    public static final int PROFILER_REMOTE_CONNECT_SAVED_TRY = 296;
    public static final int PROFILER_REMOTE_FAILED_LOG = 297;
    public static final int PROFILER_ATTEMPT_CONNECT_RETRY_STATUS = 298;
    public static final int PERFORMANCE_GROUP_NAME = 299;
    public static final int PERFORMANCE_GROUP_DESCRIPTION = 300;
    public static final int PROFILE_PENDING = 301;
    public static final int NEW_GROUP = 302;
    public static final int NEW_EVENT = 303;
    /**
     * UNKNOWN_EVENT (304) has one placeholder, placed before the text.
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
     * PROFILE_MILLISECONDS has one placeholder for the number before the unit. PROFILE_METHOD_LINE
     * takes two, the method first and the line number second.
     */
    public static final int PROFILE_MILLISECONDS = 312;
    public static final int PROFILE_ROOT = 313;
    public static final int PROFILE_METHOD_LINE = 314;
    public static final int PROFILE_UNKNOWN = 315;
    public static final int PROFILE_SAVE_TITLE = 316;
    /**
     * PROFILE_ALLOCATION_TABLE_FOR_SAMPLE and PROFILE_SAMPLE_DETAILS both render sample {0} of
     * {1}. The detail pattern starts with a single backslash followed by a space, since \\ in the
     * literal is one character.
     */
    public static final int PROFILE_ALLOCATION_TABLE_FOR_SAMPLE = 317;
    public static final int PROFILE_TOTALS = 318;
    public static final int PROFILE_SAMPLE_DETAILS = 319;
    public static final int PROFILE_LOCATION = 320;
    public static final int PROFILE_BACK_TO_LIST = 321;
    /**
     * Positional table that getContents returns: entry i is the value for the constant whose value
     * is i. It must keep one entry per constant, in constant order, or every key after the first
     * mismatch reads the wrong entry.
     */
    private static final Object[] contents;
    /**
     * Cached Class object for ProfArb, written only by the static initializer, so repeated lookups
     * in that block reuse it instead of calling Class.forName again.
     */
    private static Class profArbClass;

    static {
        // The static accessors read from the base ProfArb bundle, resolved through BundleLoader.
        Class c = profArbClass;
        // First lookup: the field is still null here, so loadClassByName resolves ProfArb and
        // caches it.
        if (c == null) {
            c = loadClassByName("oracle.jdevimpl.runner.profile.ProfArb");
            profArbClass = c;
        }
        // Class.getName returns the fully qualified name that was loaded, so the bundle is
        // requested under the ProfArb base name, not under ProfArb_ja.
        String name = c.getName();
        // This second check finds the field already set by the step above. c1 is therefore the
        // same Class as c, and Class.forName is not called twice.
        Class c1 = profArbClass;
        if (c1 == null) {
            c1 = loadClassByName("oracle.jdevimpl.runner.profile.ProfArb");
            profArbClass = c1;
        }
        // ProfArb's own class loader is passed so the lookup goes through the loader that defined
        // the base bundle class. If BundleLoader returns an object that is not an
        // ArrayResourceBundle, this cast throws and class initialization fails.
        resources = (ArrayResourceBundle)BundleLoader.getBundle(name, c1.getClassLoader());

        // Built after resources is assigned. The literal's order is the only link between each
        // constant and its entry, so an insertion here must be matched by renumbering every later
        // constant.
        contents = new Object[] {
                "f1_prfdprojsetprofiler_html",
                "f1_prfdprojsetevents_html",
                "f1_prfdprojsetexecution_html",
                "f1_prfdprojsetmemory_html",
                "f1_prfmemory_html",
                "f1_prfevent_html",
                "f1_prfexecution_html",
                "f1_prfdconnecttoprofilee_html",
                "プロファイル ",
                "P",
                "プロファイル ",
                "P",
                "images/Prfl_prj.gif",
                "実行プロファイル ",
                "X",
                "images/ePrfl_prj.png",
                "イベント・プロファイル ",
                "V",
                "images/evPrflr.png",
                "メモリー・プロファイル ",
                "プロファイルの結果をロード...",
                "P",
                "O",
                "images/mPrfl_prj.png",
                "images/smallmag.gif",
                "再起動(CTRL + N)",
                "スナップショット(CTRL + A)",
                "終了(CTRL + T)",
                "再開(CTRL + R)",
                "一時停止(CTRL + S)",
                "消去(CTRL + X)",
                "N",
                "A",
                "T",
                "R",
                "S",
                "X",
                "images/shuttleLeft.png",
                "images/shuttleRight.png",
                "前のサンプル(CTRL + P)",
                "次のサンプル(CTRL + E)",
                "P",
                "E",
                "images/cut.gif",
                "images/copy.gif",
                "images/paste.gif",
                "images/addevent.gif",
                "images/addgroup.gif",
                "images/colorpic.gif",
                "切取り",
                "コピー",
                "貼付け",
                "新規イベント",
                "新規グループ",
                "選択行を切取り(ALT + T)",
                "選択行をコピー(ALT + C)",
                "行を貼付け(ALT + P)",
                "新しいイベントを挿入(ALT + N)",
                "新しいグループを挿入(ALT + G)",
                "イベントの色を選択(ALT + L)",
                "T",
                "C",
                "P",
                "N",
                "G",
                "L",
                "プロファイルを作成するイベント:",
                "ID(&I): ",
                "名前(&A):",
                "DMS(&D):",
                "オフ",
                "厳密",
                "自動",
                "開始ID(&R):",
                "サンプルの履歴から選択",
                "プロファイリング: ",
                "images/Prfl_prj.gif",
                "プロファイラ",
                "実行",
                "イベント",
                "メモリー",
                "プロファイラ・メッセージの表示",
                "プロファイラ",
                "実行{0} {1}",
                "プロファイル",
                "手動サンプリング(&M)",
                "サンプリングの間隔[単位:ミリ秒](&S):",
                "無効なサンプリング間隔です。0より大きい値にする必要があります。",
                "無効な更新間隔です。0または5以上にする必要があります。",
                "無効なスライダの深さです。0より大きい値にする必要があります。",
                "更新間隔(&U):",
                "クラス/パッケージを含める(&C):",
                "編集(&E)...",
                "対象のクラス/パッケージ",
                "対象外のクラス/パッケージ(&P):",
                "編集(&I)...",
                "対象外のクラス/パッケージ",
                "プロファイラAPIを利用(&A) ",
                "対象外インスタンス(&E):",
                "対象インスタンス(&I):",
                "スライダの深さ(&T):",
                "メモリー・モニター ",
                "更新時間(秒)の選択",
                "モニター時間(分)の選択",
                "GCの強制実行",
                "使用可能なK",
                "Kが使用されました。",
                "メソッド実行履歴",
                "メソッド・トレース・ウィンドウ",
                "経過時間 ",
                "、 実行時間 ",
                "ガベージ・コレクションを実行中",
                "プロセスは正常に終了しました。",
                "プロファイラの表: ",
                "クラス",
                "名前",
                "呼出し回数",
                "累積",
                "経過時間",
                "パッケージ",
                "名前",
                "インスタンス",
                "サイズ",
                "スナップショット: ",
                "スナップショットの生成",
                "差分表の生成",
                "表示するクラス: ",
                "差分表の生成",
                "メモリー割当てモニター",
                "メモリー使用",
                "動的メモリー割当て",
                "スナップショット",
                "メモリー割当てのスナップショット",
                "差分表",
                "メモリー割当て差分表",
                "比較するスナップショットの選択",
                "プロファイラ・ウィンドウ",
                "このウィンドウを閉じる",
                "このプロセスに属しているすべてのウィンドウを閉じる",
                "すべてのプロファイラ・ウィンドウを閉じる",
                "メソッドのメモリー使用: ",
                "クラス",
                "メソッド",
                "メモリー",
                "JDeveloperプロファイラ",
                "プロファイラの結果",
                "HTMLファイル",
                "クラス",
                "メソッド",
                "ヒット率",
                "スタック率",
                "時間",
                "スタック時間",
                "メソッド",
                "スタックの最上部",
                "スタック上",
                "呼出し元 :",
                "呼出し :",
                "メソッド内",
                "サンプル :",
                "クラス",
                "メソッド",
                "ヒット率",
                "クラス",
                "メソッド",
                "ヒット率",
                "HTMLで保存(&S)...",
                "ファイルに保存(&F)...",
                "ソースへ移動(&O)",
                "すべてHTMLで保存(&A)...",
                "割当ての詳細の取得(&G)",
                "設定(&P)...",
                "NS",
                "実行プロファイラ: ",
                "メモリー・プロファイラ: ",
                "割当ての詳細: ",
                "クラス",
                "メソッド",
                "シグネチャ",
                "ヒット率",
                "時間",
                "スタック率",
                "スタック時間",
                "クラス名",
                "メソッド名",
                "メソッド・シグネチャ",
                "メソッドのみにかかった実行時間の割合",
                "メソッドのみにかかった実行時間",
                "呼出しを含めてメソッドにかかった実行時間の割合",
                "呼出しを含めてメソッドにかかった実行時間",
                "クラス名",
                "メソッド名",
                "メソッド・シグネチャ",
                "このメソッドによって呼出される際にかかった実行時間の割合",
                "このメソッドによって呼出される際にかかった時間",
                "クラス名",
                "メソッド名",
                "メソッド・シグネチャ",
                "このメソッドの呼出しにかかった実行時間の割合",
                "このメソッドの呼出しにかかった時間",
                "実行プロファイラ列",
                "クラス(&C)",
                "メソッド(&M)",
                "シグネチャ(&I)",
                "ヒット率(&I)",
                "時間(&T)",
                "スタック上の割合(&O)",
                "スタック時間(&A)",
                "メソッド:",
                "シグネチャ: ",
                "メソッドのファイル全体の統計値:",
                "スタック上:",
                "呼出し元:",
                "呼出し:",
                "コードからの呼出し:",
                "実行時間:",
                "クラス",
                "カウント",
                "コード位置",
                "サイズ",
                "割当て数",
                "割当てサイズ",
                "解放数",
                "解放サイズ",
                "割当て差分",
                "サイズの差分",
                "クラス名",
                "ヒープにあるインスタンス数",
                "割当てが発生した際のコード位置",
                "ヒープ内での現在のサイズ",
                "最後にサンプリングした後で割り当てられたインスタンスの数",
                "最後にサンプリングした後で割り当てられたインスタンスのサイズ",
                "最後にサンプリングした後でガベージ・コレクションに入ったインスタンスの数",
                "最後にサンプリングした後のガベージ・コレクションのインスタンスのサイズ",
                "最後にサンプリングしてからのインスタンス数の差分",
                "最後にサンプリングしてからのインスタンス・サイズの差分",
                "メモリー・プロファイラ列",
                "クラス(&C)",
                "カウント(&O)",
                "コード位置(&P)",
                "サイズ(&S)",
                "割当数(&A)",
                "割当サイズ(&L)",
                "解放数(&F)",
                "解放サイズ(&R)",
                "割当差分(&D)",
                "サイズ差分(&I)",
                "合計:",
                "クラスの詳細:",
                "イベント・プロファイラ: ",
                "イベント",
                "位置",
                "開始",
                "コメント",
                "終了",
                "継続時間",
                "イベントの名前",
                "イベントが発生したコード位置",
                "イベントの起動時間",
                "イベントのコメント",
                "イベントの終了時間",
                "イベントの継続時間",
                "イベント・プロファイラ列",
                "イベント(&V)",
                "コード位置(&O)",
                "開始時間(&S)",
                "コメント(&M)",
                "終了時間(&E)",
                "継続時間(&U)",
                "コード位置: ",
                "デフォルト・テスト",
                "コメント",
                "開始時間:",
                "終了時間:",
                "経過時間:",
                "イベント数:",
                "合計継続時間:",
                "平均継続時間:",
                "中央継続時間:",
                "最小継続時間:",
                "最大継続時間:",
                "標準偏差:",
                "一意の時間:",
                "プロファイルに接続",
                "リモート・プロファイル・パラメータ:",
                "ホスト(&O):",
                "ポート(&R):",
                "プロファイラ接続の前にダイアログ・ボックスを表示(&S)",
                "ポート番号は無効です。",
                "データベースがプロファイリングをサポートしていないため、ターゲット{0}を起動できませんでした。",
                "JDeveloperがXSLTプロファイリングをサポートしていないため、ターゲット{0}を起動できませんでした。",
                "JDeveloperがXQueryプロファイリングをサポートしていないため、ターゲット{0}を起動できませんでした。",
                "仮想マシンがプロファイリングをサポートしていないため、ターゲット{0}を起動できませんでした。",
                "ホスト",
                "ポート",
                "プロファイラは{0}ポート{1}でリモート・プロセスに接続しようとしています。",
                "プロファイラは、{0}ポート{1}で保存済パラメータを使用してリモート・プロセスに接続しようとしています。",
                "プロファイラはリモート・プロセスに接続できません。\n",
                "プロファイラは接続に失敗しました。再試行します。",
                "パフォーマンス・チューニング",
                "アプリケーション・コードのプログラミングで非効率的な箇所、パフォーマンスの問題、メモリー・リークを検出できるようにするOracle Java Virtual Machineの機能を有効にします。パフォーマンス・チューニングはWindowsプラットフォームでのみ使用可能です。",
                "ペンディング",
                "新規グループ",
                "新規イベント",
                "{0}不明なイベント",
                "検出されたイベント",
                "プロファイラの結果ファイル",
                "プロファイルの結果を保存",
                "プロファイルの結果をロード",
                "NS",
                "NO DATA",
                "その他のインスタンス",
                "{0}ミリ秒",
                "[Root]",
                "{0} : 行{1}",
                "不明",
                "保存",
                "サンプル{0} / {1}の割当て表",
                "合計:",
                "\\ クラスのサンプル{0} / {1}詳細",
                "場所",
                "リストに戻る",
        };
    }




      /**
        * Returns the bundle loaded for ProfArb.
        */
      public static final ArrayResourceBundle getInstance() {
        // Returns the same object on every call: the bundle BundleLoader produced, not an instance
        // of this class.
        return resources;
      }

      /**
       * Looks up key in the loaded bundle. The key is one of the position constants above, for
       * example PROFILE_CUT_LABEL (49).
       */
      public static String getString( int key )
      {
          return resources.getStringImpl( key );
      }

      /**
       * Forwards to getCharImpl on the loaded bundle. The entries suited to it are the one-letter
       * mnemonic slots, such as PROFILE_COPY_MNEMONIC (61) holding C.
       */
      public static char   getChar  ( int key )
      {
          return resources.getCharImpl( key );
      }

      /**
       * Forwards to getIntegerImpl on the loaded bundle. Every entry in contents is written as a
       * string literal.
       */
      public static Integer getInteger( int key )
      {
          return resources.getIntegerImpl( key );
      }

      /**
       * Returns the shared static array rather than a copy, so all instances expose the same
       * entries. The static accessors do not go through this method; they read resources.
       */
      protected Object[] getContents() {
        return contents;
      }

      /**
       * General form for patterns with any number of placeholders. args[0] fills {0}, args[1]
       * fills {1}, and so on, as the numbered-placeholder patterns above expect.
       */
      public static String format(int id, Object[] args) {
          return resources.formatImpl(id, args);
      }



      /**
       * One-argument form for patterns with only {0}, such as PROFILE_MILLISECONDS or the
       * PROF_ERROR_* messages.
       */
      public static String format(int id, Object obj0) {
          return resources.formatImpl(id, obj0);
      }



      /**
       * Two-argument form for patterns with {0} and {1}, such as PROFILER_RUN_TITLE,
       * PROFILE_METHOD_LINE or PROFILER_REMOTE_CONNECT_TRY, where obj0 is the host and obj1 the
       * port.
       */
      public static String format(int id, Object obj0, Object obj1) {
          return resources.formatImpl(id, obj0, obj1);
      }



      /**
       * Three-argument form. None of the patterns in contents uses a {2} placeholder.
       */
      public static String format(int id, Object obj0, Object obj1,
                                  Object obj2) {
          return resources.formatImpl(id, obj0, obj1, obj2);
      }




    
      /**
       * Forwards the key to getIconImpl. The matching entries hold relative paths such as
       * images/cut.gif at PROFILE_CUT (43); turning a path into an Icon is left to the bundle.
       */
      public static Icon getIcon(int key) {
          return resources.getIconImpl(key);
      }


      /**
       * Same icon-path keys as getIcon, but resolved through getImageImpl to an AWT Image instead
       * of a Swing Icon.
       */
      public static Image getImage(int key) {
          return resources.getImageImpl(key);
      }


      /**
       * Reads a mnemonic slot through getMnemonicImpl. Each such slot holds one letter, for
       * example N at PROFILE_RESTART_BUTTON_MNEMONIC (31).
       */
      public static char getMnemonic(int key) {
          return resources.getMnemonicImpl(key);
      }


  
      /**
       * Lets the static initializer, which cannot throw a checked exception, resolve a class by
       * name and get an unchecked error on failure.
       */
      static Class
      loadClassByName( String name ) {
        try {
            // Class.forName also initializes the named class.
            return Class.forName( name );
        }
        catch ( ClassNotFoundException e ) {
            // Rethrows as NoClassDefFoundError, keeping only the message. Thrown during static
            // initialization, this Error leaves ProfArb_ja unusable, and later uses of it fail as
            // well.
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }
  }
