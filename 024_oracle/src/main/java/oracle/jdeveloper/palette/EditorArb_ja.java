/*
 * Supplies Japanese display strings for the palette's HTML and JSP editor dialogs as an
 * array-backed resource bundle. Each public int constant is a position in the contents array, and
 * getContents hands that array to the ArrayResourceBundle base for lookups made on an instance of
 * this class. The static accessors do not read contents directly. They forward the same int key to
 * the bundle that BundleLoader returns for EditorArb, so their result depends on what that loader
 * resolves. Callers pass one of these constants either to an instance lookup or to a static
 * getter.
 */
package oracle.jdeveloper.palette;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * ResourceBundle class for oracle.jdeveloper.palette.EditorArb
 */
public final
    class EditorArb_ja extends ArrayResourceBundle
{
    /**
     * Loaded once when the class initializes, using EditorArb's class name and class loader rather
     * than this class's, then cast to ArrayResourceBundle; every static getter below reads from
     * this one shared instance.
     */
    static private final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(EditorArb.class.getName(),EditorArb.class.getClassLoader());
    
    /**
     * Keys are zero-based and consecutive, matching the order of entries in contents: EDITOR_TYPE
     * = 0 selects the first string and EDITOR_URL = 1 the second.
     */
    public static final int EDITOR_TYPE = 0;
    public static final int EDITOR_URL = 1;
    public static final int EDITOR_TEXT = 2;
    public static final int EDITOR_ANCHOR = 3;
    public static final int EDITOR_HYPERLINK = 4;
    public static final int EDITOR_HYPERLINK_INFORMATION = 5;
    public static final int EDITOR_INSERT_LINK = 6;
    public static final int EDITOR_INSERT_EMAIL_LINK = 7;
    public static final int EDITOR_EMAIL_INFORMATION = 8;
    public static final int EDITOR_EMAIL = 9;
    public static final int EDITOR_CHECKBOX_INFORMATION = 10;
    public static final int EDITOR_INSERT_CHECKBOX = 11;
    public static final int EDITOR_NAME = 12;
    public static final int EDITOR_VALUE = 13;
    public static final int EDITOR_CAPTION = 14;
    public static final int EDITOR_CHECKED = 15;
    public static final int EDITOR_CODE_EDITOR_SNIPPET = 16;
    public static final int EDITOR_INSERT_FORM = 17;
    public static final int EDITOR_FORM_INFORMATION = 18;
    public static final int EDITOR_METHOD = 19;
    public static final int EDITOR_ENCTYPE = 20;
    public static final int EDITOR_ACTION = 21;
    public static final int EDITOR_BROWSE = 22;
    public static final int EDITOR_INSERT_TEXTFIELD = 23;
    public static final int EDITOR_INSERT_IMAGE = 24;
    public static final int EDITOR_INSERT_IMAGE_BUTTON = 25;
    public static final int EDITOR_SELECT_IMAGE = 26;
    public static final int EDITOR_IMAGE_URL = 27;
    public static final int EDITOR_ALT_TEXT = 28;
    public static final int EDITOR_WIDTH = 29;
    public static final int EDITOR_HEIGHT = 30;
    public static final int EDITOR_INSERT_PASSWORD_FIELD = 31;
    public static final int EDITOR_SELECT_INFORMATION = 32;
    public static final int EDITOR_INSERT_SELECT_FIELD = 33;
    /**
     * EDITOR_SIZE (34) and EDITOR_SIZE_LABEL (39) are separate keys with separate entries: the
     * string at 34 carries a parenthesised letter and the one at 39 does not, so pick the key by
     * which entry is wanted, not by the meaning of the name.
     */
    public static final int EDITOR_SIZE = 34;
    public static final int EDITOR_ALLOW_MULTIPLE_SELECTIONS = 35;
    public static final int EDITOR_SUBMIT_BUTTON = 36;
    public static final int EDITOR_SUBMIT_INFORMATION = 37;
    public static final int EDITOR_INSERT_TABLE = 38;
    public static final int EDITOR_SIZE_LABEL = 39;
    public static final int EDITOR_LAYOUT_LABEL = 40;
    public static final int EDITOR_ROWS = 41;
    public static final int EDITOR_COLUMNS = 42;
    public static final int EDITOR_BORDER_SIZE = 43;
    public static final int EDITOR_ALIGNMENT = 44;
    public static final int EDITOR_CELL_PADDING = 45;
    public static final int EDITOR_CELL_SPACING = 46;
    public static final int EDITOR_SPECIFY_WIDTH = 47;
    public static final int EDITOR_PIXELS = 48;
    public static final int EDITOR_PERCENT = 49;
    public static final int EDITOR_HEADER = 50;
    public static final int EDITOR_HEADER_LEFT_TOP = 51;
    public static final int EDITOR_HEADER_LEFT = 52;
    public static final int EDITOR_HEADER_TOP = 53;
    public static final int EDITOR_HEADER_NONE = 54;
    public static final int EDITOR_FIELD_INFORMATION = 55;
    public static final int EDITOR_MAX_LENGTH = 56;
    public static final int EDITOR_READ_ONLY = 57;
    public static final int EDITOR_EVENT_INFORMATION = 58;
    public static final int EDITOR_EVENTS = 59;
    public static final int EDITOR_EVENT_COMMAND = 60;
    public static final int EDITOR_IMAGE_PREVIEW = 61;
    public static final int EDITOR_STYLE_SHEET_INFORMATION = 62;
    public static final int EDITOR_CLASS = 63;
    public static final int EDITOR_ID = 64;
    public static final int EDITOR_STYLE = 65;
    public static final int EDITOR_COMPONENT_VIEWER = 66;
    public static final int EDITOR_INSERT_TEXT_AREA = 67;
    public static final int EDITOR_DISABLE = 68;
    public static final int EDITOR_WRAP = 69;
    public static final int EDITOR_SRC = 70;
    public static final int EDITOR_LEGEND = 71;
    public static final int EDITOR_PROPERTY = 72;
    /**
     * The EDIT_ keys (73 to 83 and 85) and the EDITOR_INSERT_ keys are interleaved in the
     * numbering, and EDITOR_EDIT_DROPDOWN at 87 uses yet another prefix, so a key's value follows
     * its array position, never its prefix.
     */
    public static final int EDIT_CHECKBOX = 73;
    public static final int EDIT_FORM = 74;
    public static final int EDIT_IMAGE = 75;
    public static final int EDIT_TABLE = 76;
    public static final int EDIT_TEXTFIELD = 77;
    public static final int EDIT_EMAIL = 78;
    public static final int EDIT_LINK = 79;
    public static final int EDIT_RADIOBUTTON = 80;
    public static final int EDIT_TEXTAREA = 81;
    public static final int EDIT_IMAGE_BUTTON = 82;
    public static final int EDIT_PASSWORD = 83;
    public static final int EDITOR_INSERT_LISTBOX = 84;
    public static final int EDIT_LISTBOX = 85;
    public static final int EDITOR_INSERT_DROPDOWN = 86;
    public static final int EDITOR_EDIT_DROPDOWN = 87;
    /**
     * EDITOR_BROWSE2 at 88 and PD_BROWSE3 at 118 hold the same text, while PD_BROWSE1 to
     * PD_BROWSE3 differ only in the letter in parentheses; separate keys give separate entries
     * even where the text repeats.
     */
    public static final int EDITOR_BROWSE2 = 88;
    public static final int EDITOR_BEANNAME = 89;
    public static final int EDITOR_SCOPE = 90;
    public static final int STRUTS_IMAGE_EDITOR = 91;
    public static final int ANCHOR_TITLE = 92;
    public static final int ANCHOR_LABEL = 93;
    /**
     * GET_PROPERTY_NAME_LABEL (94) and SET_PROPERTY_NAME_LABEL (96) also hold identical strings,
     * as do 95 and 97, so changing one entry does not change its twin.
     */
    public static final int GET_PROPERTY_NAME_LABEL = 94;
    public static final int GET_PROPERTY_PROPERTY_LABEL = 95;
    public static final int SET_PROPERTY_NAME_LABEL = 96;
    public static final int SET_PROPERTY_PROPERTY = 97;
    public static final int SET_PROPERTY_PROPERTIES = 98;
    public static final int SET_PROPERTY_PARAM_LABEL = 99;
    public static final int SET_PROPERTY_VALUE_LABEL = 100;
    public static final int PARAM_PARAM_LABEL = 101;
    public static final int PARAM_VALUE_LABEL = 102;
    public static final int ADD_C_OTHERWISE = 103;
    /**
     * The PD_ keys 104 through 121 form one contiguous run; entries such as autoFlush,
     * isThreadSafe, isErrorPage and isELIgnored keep that word untranslated inside the Japanese
     * string.
     */
    public static final int PD_LANGUAGE = 104;
    public static final int PD_EXTENDS = 105;
    public static final int PD_IMPORT = 106;
    public static final int PD_SESSION = 107;
    public static final int PD_BUFFER = 108;
    public static final int PD_AUTO_FLUSH = 109;
    public static final int PD_ISTHREADSAFE = 110;
    public static final int PD_INFO = 111;
    public static final int PD_ERROR_PAGE = 112;
    public static final int PD_CONTENTTYPE = 113;
    public static final int PD_ISERRORPAGE = 114;
    public static final int PD_PAGE_ENCODING = 115;
    public static final int PD_BROWSE1 = 116;
    public static final int PD_BROWSE2 = 117;
    public static final int PD_BROWSE3 = 118;
    public static final int PD_CHOOSE_CLASS = 119;
    public static final int PD_CHOOSE_CLASS_TO_IMPORT = 120;
    public static final int PD_IS_EL_IGNORED = 121;
    public static final int TAG_HIDE = 122;
    public static final int TAG_SHOW = 123;
    public static final int INSERT_HTML_TAG_COMMAND = 124;
    public static final int INSERT_JSP_TAG_COMMAND = 125;
    public static final int INSERT_HTML_DESCRIPTION = 126;
    public static final int INSERT_HTML_JSP_DESCRIPTION = 127;
    public static final int WEB_APP_CONFIGURATION_IMAGE_FILE_FILTER_DESCRIPTION = 128;
    public static final int WEB_APP_CONFIGURATION_CSS_FILE_FILTER_DESCRIPTION = 129;
    public static final int WEB_APP_CONFIGURATION_WEB_DOCUMENTS_FILE_FILTER_DESCRIPTION = 130;
    /**
     * FORWARD_PANEL_FLUSH is the highest key, 131, so contents must hold 132 entries; a key added
     * after it takes 132 and its string is appended at the end of the array.
     */
    public static final int FORWARD_PANEL_FLUSH = 131;
    
    /**
     * Order is the only link between a key and its text: inserting or removing an entry in the
     * middle shifts every later constant onto the wrong string, and a key at or past the array
     * length has no entry at all.
     */
    private static final Object[] contents = new Object[] {
        "タイプ(&T):",
        "URL(&U):",
        "テキスト(&X):",
        "アンカー(&A)",
        "ハイパー・リンク(&L):",
        "ハイパーリンク情報",
        "リンクの挿入",
        "電子メール・リンクの挿入",
        "電子メール情報",
        "電子メール(&E):",
        "チェックボックス情報",
        "チェックボックスの挿入",
        "名前(&N):",
        "値(&V):",
        "キャプション(&C):",
        "チェックあり(&E)",
        "コードSnippetエディタ",
        "フォームの挿入",
        "フォーム情報",
        "メソッド(&M):",
        "エンコーディング・タイプ(&E):",
        "アクション(&A):",
        "参照(&B)...",
        "テキスト・フィールドの挿入",
        "イメージの挿入",
        "イメージ・ボタンの挿入",
        "イメージの選択",
        "イメージのURL(&I):",
        "代替テキスト(&A):",
        "幅(&W):",
        "高さ(&G):",
        "パスワード・フィールドの挿入",
        "メニュー情報",
        "選択メニューの挿入",
        "サイズ(&S):",
        "複数選択を許可(&M)",
        "送信ボタンの挿入",
        "送信情報",
        "表の挿入",
        "サイズ:",
        "レイアウト:",
        "行(&R):",
        "列(&C):",
        "枠線のサイズ(ピクセル)(&B):",
        "位置合せ(&A):",
        "セル内の余白(ピクセル)(&P):",
        "セルの間隔(ピクセル)(&S):",
        "幅の指定(&W):",
        "ピクセル(&X)",
        "パーセント(&E)",
        "ヘッダー(&H):",
        "左および最上位(&D)",
        "左(&L)",
        "上(&T)",
        "なし(&N)",
        "フィールド情報",
        "最大長(&M):",
        "読取り専用(&Y)",
        "イベント情報",
        "イベント(&E):",
        "イベント・コマンド(&C):",
        "イメージ・プレビュー",
        "スタイルシート情報",
        "クラス(&C):",
        "ID *(&I):",
        "スタイル(&S):",
        "コンポーネント・ビューア",
        "テキスト・エリアの挿入",
        "無効化(&D)",
        "折返し(&W)",
        "ソース(&S):",
        "凡例(&L):",
        "プロパティ(&P):",
        "チェックボックスの編集",
        "フォームの編集",
        "イメージの編集",
        "表の編集",
        "テキスト・フィールドの編集",
        "電子メールの編集",
        "リンクの編集",
        "ラジオ・ボタンの編集",
        "テキスト・エリアの編集",
        "イメージ・ボタンの編集",
        "パスワード・フィールドの編集",
        "リストボックスの挿入",
        "リストボックスの編集",
        "コンボボックスの挿入",
        "コンボボックスの編集",
        "参照(&W)...",
        "Bean名(&E):",
        "スコープ(&S):",
        "Strutsイメージ・エディタ",
        "名前付きアンカー",
        "アンカー名(&A):",
        "名前 *(&N):",
        "プロパティ *(&P):",
        "名前 *(&N):",
        "プロパティ *(&P):",
        "プロパティ(&R)...",
        "パラメータ",
        "値:",
        "パラメータ *(&P):",
        "値 *(&V):",
        "c:otherwiseの追加(&A)",
        "言語(&L):",
        "拡張(&E):",
        "インポート(&I):",
        "セッション(&N)",
        "バッファ(&B):",
        "autoFlush(&U)",
        "isThreadSafe(&A)",
        "情報(&F):",
        "エラー・ページ(&P):",
        "コンテンツ・タイプ(&C):",
        "isErrorPage(&R)",
        "ページのエンコーディング(&D):",
        "参照(&S)...",
        "参照(&O)...",
        "参照(&W)...",
        "拡張するクラスの選択",
        "インポートするクラスの選択",
        "isELIgnored(&G)",
        "タグを閉じる(&T)",
        "タグを拡張(&D)",
        "HTMLの挿入(&H)...",
        "HTML/JSPの挿入(&H)...",
        "HTMLの挿入:",
        "HTML/JSPの挿入:",
        "イメージ・ファイル",
        "CSSファイル",
        "Webドキュメント",
        "フラッシュ(&F)"
    };
    
    /**
     * 日本語 ResourceBundle for oracle.jdeveloper.palette.EditorArb
     */
    public EditorArb_ja()
    {
    }
    
    /**
     * Returns the shared bundle loaded for EditorArb, not a new EditorArb_ja; because the field is
     * static and final, the same object comes back on every call.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }
    
    /**
     * Looks up key in the shared bundle through getStringImpl; for example getString(EDITOR_URL)
     * asks that bundle for entry 1.
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }
    
    /**
     * Reads the entry at key as a char through the shared bundle's getCharImpl; how a string entry
     * becomes a char is decided by that method.
     */
    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }
    
    /**
     * Same delegation as getString, returning the entry at key as an Integer via getIntegerImpl on
     * the shared bundle.
     */
    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }
    
    /**
     * Supplies the array that the ArrayResourceBundle base indexes for lookups on this instance;
     * it returns the static array itself, so every instance shares one contents list.
     */
    protected Object[] getContents()
    {
        return contents;
    }
    
    /**
     * Forwards to getIconImpl on the shared bundle; contents here holds only strings, so what an
     * icon lookup yields is decided by that method.
     */
    public static Icon getIcon(int key)
    {
        return resources.getIconImpl(key);
    }
    
    /**
     * Forwards to getImageImpl on the shared bundle, the Image counterpart of getIcon with the
     * same key handling.
     */
    public static Image getImage(int key)
    {
        return resources.getImageImpl(key);
    }
    
}
