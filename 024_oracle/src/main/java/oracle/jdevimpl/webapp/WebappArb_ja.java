/*
 * Carries the Japanese translations of the same 52 web application strings, at the same indices as
 * WebappArb, so BROWSE (2) picks "参照..." here and "Browse..." there. The constants and static
 * accessors repeat those of WebappArb. The resources field is loaded with the name and class
 * loader of WebappArb rather than of this class, so the static methods return whatever bundle
 * BundleLoader picks for that base name. The Japanese array reaches a lookup through getContents
 * on an instance of this class.
 */
package oracle.jdevimpl.webapp;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class WebappArb_ja extends ArrayResourceBundle {

    /**
     *  Provides access to the ResourceBundle for this class.
     *  Use this method with getChar, getString, etc.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     *  Equivalent to getInstance().getString(), returns a string resource.
     *  @see ResourceBundle#getString
     */
    public static String getString(int key) {
        // Looks the index up in the bundle loaded for the base name WebappArb, not directly in
        // this class's array.
        return resources.getStringImpl(key);
    }

    /**
     *  Equivalent to getInstance().getChar(), returns a character resource.
     *  @see ArrayResourceBundle#getChar
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     *  Equivalent to getInstance().getInteger(), returns an Integer resource.
     *  @see ArrayResourceBundle#getInteger
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * The base class reads strings from this array by index, so position n must be the translation
     * of entry n in WebappArb.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * The Japanese patterns keep the English placeholders, for example index 22,
     * "{0}でのJSTL使用方法の移行中", so the same argument order works in both languages.
     */
    public static String format(int key, Object[] value) {
        return resources.formatImpl(key, value);
    }
    public static String format(int key, Object value1) {
        return resources.formatImpl(key, value1);
    }
    public static String format(int key, Object value1, Object value2) {
        return resources.formatImpl(key, value1, value2);
    }
    public static String format(int key, Object value1, Object value2, Object value3) {
        return resources.formatImpl(key, value1, value2, value3);
    }

    private static Class webappArbClass;
    /**
     * Uses the WebappArb class name and loader, not WebappArb_ja. The first conditional resolves
     * and stores the class, and the second reuses it.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle(webappArbClass == null ? (webappArbClass = classForName("oracle.jdevimpl.webapp.WebappArb")).getName() : webappArbClass.getName(), (webappArbClass == null ? (webappArbClass = classForName("oracle.jdevimpl.webapp.WebappArb")) : webappArbClass).getClassLoader());
    /**
     * Each value must match both the constant of the same name in WebappArb and the index of its
     * translation in contents below.
     */
    public static final int EDITOR_PANEL_NAME = 0;
    public static final int TAG_COMPLETION = 1;
    public static final int BROWSE = 2;
    public static final int XHTML_LABEL = 3;
    public static final int REORDERABLE_TABLE_UP = 4;
    public static final int REORDERABLE_TABLE_DOWN = 5;
    public static final int REORDERABLE_TABLE_TOP = 6;
    public static final int REORDERABLE_TABLE_BOTTOM = 7;
    public static final int REORDERABLE_TABLE_DELETE = 8;
    public static final int REORDERABLE_TABLE_UP_TOOLTIP = 9;
    public static final int REORDERABLE_TABLE_DOWN_TOOLTIP = 10;
    public static final int REORDERABLE_TABLE_TOP_TOOLTIP = 11;
    public static final int REORDERABLE_TABLE_BOTTOM_TOOLTIP = 12;
    public static final int REORDERABLE_TABLE_DELETE_TOOLTIP = 13;
    public static final int SCRIPTELEMENT_PANEL_SCRIPT_LABEL = 14;
    public static final int SCRIPTELEMENT_PANEL_DECLARATION_TITLE = 15;
    public static final int SCRIPTELEMENT_PANEL_EXPRESSION_TITLE = 16;
    public static final int SCRIPTELEMENT_PANEL_SCRIPTLET_TITLE = 17;
    public static final int MIGRATE_WEBAPP_TO_SERVLET_24_ACTION_LABEL = 18;
    public static final int MIGRATE_WEBAPP_PROMPT_CONVERT_LABEL = 19;
    public static final int MIGRATE_WEBAPP_JSTL_TRANSACTION_NAME = 20;
    public static final int MIGRATE_WEBAPP_FILE_GENERAL_PROGRESS = 21;
    public static final int MIGRATE_WEBAPP_FILE_SPECIFIC_PROGRESS = 22;
    public static final int MIGRATE_WEBAPP_WEB_DOT_XML_PROGRESS = 23;
    public static final int MIGRATE_WEBAPP_REMOVING_OLD_JSTL_PROGRESS = 24;
    public static final int MIGRATE_WEBAPP_ADDING_NEW_JSTL_PROGRESS = 25;
    public static final int PAGE_WIZARD_TITLE = 26;
    public static final int PAGE_WIZARD_SHORT_LABEL = 27;
    public static final int PAGE_WIZARD_WELCOME_TEXT = 28;
    public static final int PAGE_WIZARD_WELCOME_DESCR = 29;
    public static final int PAGE_WIZARD_CHOOSE_TYPE_TITLE = 30;
    public static final int PAGE_WIZARD_FINISH_PANEL_FINISH_TEXT = 31;
    public static final int PAGE_WIZARD_FINISH_PANEL_DESC_TEXT = 32;
    public static final int PAGE_WIZARD_FINISH_PANEL_TITLE = 33;
    public static final int DELEGATING_PANEL_INFO_TEXT_LABEL = 34;
    public static final int DELEGATING_PANEL_NO_CHOICES_LABEL = 35;
    public static final int BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_FIELD_ERROR = 36;
    public static final int BINDING_DOES_NOT_EXIST_EXCEPTION_MISSING_METHOD_ERROR = 37;
    public static final int BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_MESSAGE = 38;
    public static final int BACKING_FILE_SUPPORT_ERRORS_WHILE_AUTO_SYNCHING_ERROR_TITLE = 39;
    public static final int NEW_FACES_CONFIG_PANEL_ADD_REFERENCE_LABEL = 40;
    public static final int BIND_OR_NAVIGATE_MENU_LABEL = 41;
    public static final int BIND_OR_NAVIGATE_NAVIGATE_LABEL = 42;
    public static final int BIND_OR_NAVIGATE_CREATE_BINDING_LABEL = 43;
    public static final int BIND_OR_NAVIGATE_ERROR_MESSAGE = 44;
    public static final int BIND_OR_NAVIGATE_ERROR_TITLE = 45;
    public static final int FILE_WIZARD_PROGRESS_FINISHING = 46;
    public static final int FILE_WIZARD_PROGRESS_CREATING = 47;
    public static final int FILE_WIZARD_PROGRESS_OPENING = 48;
    public static final int FILE_WIZARD_PROGRESS_CONFIGURING = 49;
    public static final int FILE_WIZARD_PROGRESS_ADD_JAVALIBS = 50;
    public static final int FILE_WIZARD_PROGRESS_ADD_TECHSCOPES = 51;
    /**
     * Like the English array, this one has 52 entries at indices 0 to 51. Each ampersand letter is
     * moved into parentheses at the end of the label, as in "下へ(&O)" for "D&own", and "\\" stays a
     * literal backslash.
     */
    private static final Object[] contents = { "JSPおよびHTML", "終了タグの自動補完(&E)", "参照...", "XHTMLソース", "上へ(&U)", "下へ(&O)", "上(&T)", "下(&B)", "削除(&R)", "選択した行を上へ移動", "選択した行を下へ移動", "選択した行を最上位へ移動", "選択した行を最下位へ移動", "選択した行を削除", "スクリプト(&S):", "宣言", "式", "スクリプトレット", "サーブレット2.4へ移行\\JSP 2.0(&M)...", "JSTL 1.0を1.1へ変換(&C)", "JSTL 1.0を1.1へ変換", "ファイル単位にファイル上のJSTLを移行中", "{0}でのJSTL使用方法の移行中", "Web.xmlの移行中", "プロジェクトからJSTL 1.0を削除中", "プロジェクトにJSTL1.1を追加中", "ページの作成", "ページ", "ページ作成ウィザードへようこそ", "このウィザードでは新しいページを作成できます。\n\n「次へ」をクリックして続行します。", "タイプ", "ページ・ウィザードが完了しました。", "「終了」をクリックすると、ページが作成されます。", "終了", "作成するページ・タイプを選択してください。", "選択肢がありません。\nページの選択対象を有効にするには、HTMLまたはJSPのテクノロジ・スコープをプロジェクトに追加します。", "フィールド{0}がありません", "メソッド{0}がありません", "バッキング・ファイルを自動同期する際にエラーが発生しました:\n", "バッキング・ファイル同期時のエラー", "参照をWeb.xmlに追加(&A)", "バインド\\メソッド・バインディングへナビゲート(&B)", "{0}のメソッド・バインディングへナビゲート(&N)", "{0}のメソッド・バインディングを作成(&C)", "メソッド・バインディングの作成もナビゲートもできませんでした。", "メソッド・バインディングへのナビゲートまたは作成のエラー", "終了中", "ファイルの作成中", "エディタで新規ファイルをオープンしています。", "プロジェクトを構成しています。", "必要なJavaライブラリを追加しています。", "必要なテクノロジ・スコープを追加しています。" };

    /**
     * Same lookup as in WebappArb: a missing class becomes NoClassDefFoundError, which makes
     * static initialization of this class fail.
     */
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

}
