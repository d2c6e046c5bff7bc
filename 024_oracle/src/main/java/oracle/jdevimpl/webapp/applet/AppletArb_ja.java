/*
 * Supplies the Japanese text for the applet HTML wizard and the HTML converter, stored as one
 * array whose positions are named by the int constants below. Static accessors forward to a shared
 * bundle that is loaded once, when the class is initialized, under the name and class loader of
 * the AppletArb class. That bundle, not this instance, answers the getString, format, getIcon and
 * similar calls. Callers pass one of the constants as the key.
 */
package oracle.jdevimpl.webapp.applet;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class AppletArb_ja extends ArrayResourceBundle {
    /**
     * Caches the AppletArb Class so that both arguments of the getBundle call reuse one lookup. It
     * is null until the initializer of resources fills it on first use.
     */
    private static Class appletArbClass;
    /**
     * Static initializers run in textual order, so appletArbClass is still null here. The first
     * ternary calls classForName and stores the result, and the second ternary then finds it set
     * and reuses it. The bundle is requested by AppletArb's name and loader rather than this
     * class's, so which localized variant comes back is decided by BundleLoader. If the class
     * cannot be found, class initialization fails through classForName's error.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle)
        BundleLoader.getBundle(((appletArbClass == null ? (appletArbClass =
                                                           classForName("oracle.jdevimpl.webapp.applet.AppletArb")) :
                                 appletArbClass)).getName(),
                               (appletArbClass == null ? (appletArbClass =
                                                          classForName("oracle.jdevimpl.webapp.applet.AppletArb")) :
                                appletArbClass).getClassLoader());
    /**
     * Each constant is a zero-based index into contents, so the array's order must match these
     * values exactly. For example, MSG_CONFIRM_OVERWRITE = 19 selects the twentieth string.
     * Inserting an entry without renumbering every later constant would shift each lookup after
     * it.
     */
    public static final int HTML_CONVERTER_NAME = 0;
    public static final int HTML_CONVERTER_MISSING_MSG_TITLE = 1;
    public static final int HTML_CONVERTER_MISSING_MSG = 2;
    public static final int HTML_CONVERTER_FAILED_MSG_TITLE = 3;
    public static final int HTML_CONVERTER_FAILED_MSG = 4;
    public static final int HTML_CONVERTER_NO_HTML_ROOT_TITLE = 5;
    public static final int HTML_CONVERTER_HTML_ROOT_CREATE_FAILED = 6;
    public static final int HTML_CONVERTER_NO_HTML_ROOT = 7;
    public static final int HTML_CONVERTER_ERROR_TITLE = 8;
    public static final int TITLE_APPLET_HTML_WIZARD = 9;
    public static final int TITLE_HTML_LOCATION = 10;
    public static final int LABEL_HTML_LOCATION_TOP = 11;
    public static final int LABEL_DIRECTORY = 12;
    public static final int LABEL_FILENAME = 13;
    public static final int RADIO_DEFAULT_TEMPLATE = 14;
    public static final int RADIO_CUSTOM_TEMPLATE = 15;
    public static final int BUTTON_BROWSE_DIRECTORY = 16;
    public static final int BUTTON_BROWSE_TEMPLATE = 17;
    public static final int MSG_READ_ONLY = 18;
    public static final int MSG_CONFIRM_OVERWRITE = 19;
    public static final int MSG_TITLE_CONFIRM = 20;
    public static final int MSG_DIRECTORY_READ_ONLY = 21;
    public static final int MSG_CANT_CREATE_DIRECTORY = 22;
    public static final int MSG_CANT_CREATE_FILE = 23;
    public static final int MSG_MISSING_FILE_NAME = 24;
    public static final int MSG_BAD_DIRECTORY = 25;
    public static final int MSG_NO_APPLET_TAG = 26;
    public static final int MSG_TEMPLATE_NOT_EXIST = 27;
    public static final int MSG_BAD_TEMPALTE = 28;
    public static final int MSG_TITLE_FILE_ERROR = 29;
    public static final int MSG_TITLE_DIR_ERROR = 30;
    public static final int MSG_TITLE_CONFIRM_OVERWRITE = 31;
    public static final int MSG_TITLE_TEMPLATE_ERROR = 32;
    public static final int TITLE_HTML_CODE_ATTRIBUTES = 33;
    public static final int LABEL_HTML_CODE_TOP = 34;
    public static final int LABEL_CODE = 35;
    public static final int LABEL_CODEBASE = 36;
    public static final int LABEL_CODEBASE_HINT = 37;
    public static final int LABEL_ARCHIVE = 38;
    public static final int RAD_DEPLOYED_TOGETHER = 39;
    public static final int RAD_DEPLOYED_SEPARATELY = 40;
    public static final int LABEL_LIBRARY_ROOT = 41;
    public static final int MSG_MISSING_APPLET_TITLE = 42;
    public static final int MSG_MISSING_APPLET = 43;
    public static final int MSG_NOT_AN_APPLET = 44;
    public static final int TITLE_HTML_ATTRIBUTES = 45;
    public static final int LABEL_HTML_ATTRIBUTES_TOP = 46;
    public static final int LABEL_HEIGHT = 47;
    public static final int LABEL_WIDTH = 48;
    public static final int LABEL_VSPACE = 49;
    public static final int LABEL_HSPACE = 50;
    public static final int LABEL_ALIGN = 51;
    public static final int MSG_HSPACE_NOT_NEGATIVE_TITLE = 52;
    public static final int MSG_HSPACE_NOT_NEGATIVE = 53;
    public static final int MSG_VSPACE_NOT_NEGATIVE_TITLE = 54;
    public static final int MSG_VSPACE_NOT_NEGATIVE = 55;
    public static final int MSG_HEIGHT_MUST_BE_POSITIVE_TITLE = 56;
    public static final int MSG_HEIGHT_MUST_BE_POSITIVE = 57;
    public static final int MSG_WIDTH_MUST_BE_POSITIVE_TITLE = 58;
    public static final int MSG_WIDTH_MUST_BE_POSITIVE = 59;
    public static final int MSG_INVALID_VALUE_TITLE = 60;
    public static final int MSG_INVALID_VALUE = 61;
    public static final int TITLE_HTML_PARAMS = 62;
    public static final int LABEL_HTML_PARAMS_TOP = 63;
    public static final int LABEL_PARAMETERS = 64;
    public static final int LABEL_NAME = 65;
    public static final int LABEL_VALUE = 66;
    public static final int BUTTON_ADD = 67;
    public static final int BUTTON_REMOVE = 68;
    public static final int TITLE_FINISH_PAGE = 69;
    public static final int LABEL_FINISH_TOP = 70;
    public static final int CHECK_CREATE_PROFILE = 71;
    public static final int LABEL_PROFILE_LOCATION = 72;
    public static final int LABEL_PROFILE_BROWSE = 73;
    public static final int LABEL_PROFILE_NAME = 74;
    public static final int MSG_UNABLE_TO_GENERATE_HTML_TITLE = 75;
    public static final int MSG_UNABLE_TO_GENERATE_HTML = 76;
    public static final int MSG_UNABLE_TO_CREATE_NODE_TITLE = 77;
    public static final int MSG_UNABLE_TO_CREATE_NODE = 78;
    public static final int MSG_LAUNCHER_EXCEPTION = 79;
    public static final int MSG_TITLE = 80;
    public static final int APPLET_HTML_WIZARD_ICON = 81;
    public static final int APPLET_HTML_WIZARD_WELCOME = 82;
    public static final int APPLET_HTML_WIZARD_WELCOME_DESC = 83;
    public static final int APPLET_GROUP_NAME = 84;
    public static final int APPLET_GROUP_DESCRIPTION = 85;
    /**
     * Holds 86 entries, indices 0 through 85, one for each constant. Entries containing {0} are
     * meant for the format methods, which supply the argument. The entry at
     * APPLET_HTML_WIZARD_ICON is a file name rather than display text, and the "\n" sequences
     * embed line breaks in the longer descriptions.
     */
    private static final Object[] contents = {
        "プラグインHTML Converter(&H)",
        "HTMLを変換できません",
        "ファイル{0}が見つかりませんでした。HTMLをコンバートするSun社のHTML Converterをインストールする必要があります。",
        "HTML Converterを実行できません",
        "HTML Converterを実行できませんでした。",
        "無効なHTMLルート・ディレクトリ",
        "HTMLルート・ディレクトリ{0}を作成できません。HTMLルート・ディレクトリは、「プロジェクト・プロパティ」で変更できます。入力パス・ノードをクリックしてください。",
        "HTMLルート・ディレクトリ{0}は存在しません。",
        "HTML Converterエラー",
        "アプレットHTMLファイル作成",
        "HTMLファイルの場所",
        "指定した位置およびファイル名は新規HTMLファイルを作成するのに使用されます。\nオプションで、新規ファイルを作成するためのテンプレートとして使用するために、Appletタグを持つ既存のHTMLファイルを指定することもできます。",
        "ディレクトリ(&D):",
        "ファイル名(&F):",
        "デフォルト・テンプレートを使用(&T)",
        "カスタム・テンプレートを使用(&C)",
        "参照(&R)...",
        "参照(&W)...",
        "ファイル{0}は読取り専用です。",
        "ファイル{0}はすでに存在しています。上書きしますか。",
        "上書きの確認",
        "ディレクトリ{0}は読取り専用です。",
        "ディレクトリ{0}が作成できませんでした。",
        "ファイル\n{0}\nが無効です。パスに無効な文字が含まれているか、パスが長すぎるか、パスがアクセス不可の可能性があります。",
        "新規ファイル用にファイル名を指定する必要があります。",
        "ディレクトリ{0}が正しく表示されません。",
        "テンプレート・ファイル{0}にAPPLETタグが含まれていません。",
        "テンプレート・ファイル{0}が存在しません。",
        "テンプレート・ファイル{0}が正しく表示されません。",
        "ファイル・エラー",
        "ディレクトリ・エラー",
        "ファイルの上書きの確認",
        "テンプレート・エラー",
        "CODE属性",
        "CODE属性は呼び出すアプレットを指定します。オプションのCODEBASEおよびARCHIVE属性は、アプレットで必要なクラスとリソースを検索するために使用されます。",
        "コード(&C):",
        "コードベース(&O):",
        "(ブランクの場合、デフォルトの場所を使用します)",
        "アーカイブ(&A):",
        "アプレットとともにライブラリをデプロイ(&D)",
        "ライブラリを個別にデプロイ(&L)",
        "ライブラリ・ルート(&I):",
        "アプレット・クラスは必須です",
        "アプレット・クラスを指定する必要があります。",
        "クラス{0}がアプレットではありません。",
        "位置属性",
        "標準のHTMLタグ属性はアプレットのページ上での表示方法を制御します。必須指定値は、高さ、幅、位置合せです。左右のスペース(HSpace)と上下のスペース(VSpace)は省略可能です。",
        "高さ(&E):",
        "幅(&W):",
        "VSpace(&V):",
        "HSpace(&S)",
        "位置合せ(&A):",
        "無効なHSpace",
        "HSpaceは0以上でなければなりません。",
        "無効なVSpace",
        "VSpaceは0以上でなければなりません。",
        "無効な高さ",
        "高さは1以上でなければなりません。",
        "無効な幅",
        "幅は1以上でなければなりません。",
        "無効な値",
        "\"{0}\"は有効な整数値ではありません。",
        "アプレット・パラメータ",
        "PARAMタグはアプレットにパラメータを渡すために使用されます。各パラメータは名前と文字列値で構成されています。",
        "パラメータ(&P):",
        "名前",
        "値",
        "追加(&A)",
        "削除(&R)",
        "終了",
        "アプレットHTMLファイル作成ウィザードを完了しました。オプションのデプロイメント・プロファイルを作成することもできます。このデプロイメント・プロファイルには、新規HTMLファイルで記述されたアプレットをWebアプリケーションとしてデプロイするために必要な情報が含まれます。\n\nウィザードを終了するには「終了」をクリックします。",
        "アプレットのデプロイメント・プロファイルを作成(&C)",
        "プロファイルの場所(&L):",
        "参照(&W)...",
        "プロファイル名(&P):",
        "ファイルを生成できません",
        "ファイル{0}が生成できません。",
        "ファイルを作成できません",
        "ファイル{0}が作成できません。",
        "ファイル{0}を生成中に例外が発生しました。",
        "エラー",
        "appletHtml.png",
        "アプレットHTMLファイル作成ウィザードへようこそ",
        "このウィザードでは、アプレット・タグを使用して新規HTMLファイルを作成します。",
        "アプレット",
        "Javaアプレットを開発およびデプロイします。"
    };

    /**
     * Returns the bundle loaded by the static initializer, which is the same object for every
     * caller.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    /**
     * Delegates to the shared bundle's getStringImpl with the index. The key should be one of the
     * constants above, within 0 to 85.
     */
    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    /**
     * Forwards to getCharImpl on the shared bundle. Many labels here carry an &-marked letter such
     * as (&H), but how the character is derived is left to that method.
     */
    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    /**
     * Forwards to getIntegerImpl. None of the entries shown is a number, so what this returns for
     * a text entry depends on that method.
     */
    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    /**
     * Supplies the array itself as the superclass's content source. It is the same object on every
     * call, so changing it would change what every lookup sees.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Passes the index and an argument array to formatImpl. For MSG_CONFIRM_OVERWRITE with args
     * {"a.html"}, the {0} in that entry is the slot the first argument is meant to fill.
     */
    public static String format(int index, Object[] args) {
        return resources.formatImpl(index, args);
    }

    /**
     * Single-argument form for entries with only {0}, such as MSG_TEMPLATE_NOT_EXIST or
     * MSG_INVALID_VALUE.
     */
    public static String format(int index, Object arg0) {
        return resources.formatImpl(index, arg0);
    }

    /**
     * Two-argument form. No entry shown uses a {1} slot, so the second argument has no placeholder
     * here.
     */
    public static String format(int index, Object arg0, Object arg1) {
        return resources.formatImpl(index, arg0, arg1);
    }

    /**
     * Three-argument form, forwarded as is to formatImpl.
     */
    public static String format(int index, Object arg0, Object arg1,
                                Object arg2) {
        return resources.formatImpl(index, arg0, arg1, arg2);
    }

    /**
     * Forwards to getIconImpl. APPLET_HTML_WIZARD_ICON is the one entry that names an image file.
     */
    public static Icon getIcon(int key) {
        return resources.getIconImpl(key);
    }

    /**
     * Same key handling as getIcon, but returns an AWT Image through getImageImpl.
     */
    public static Image getImage(int key) {
        return resources.getImageImpl(key);
    }

    /**
     * Converts the checked ClassNotFoundException into NoClassDefFoundError, an unchecked Error,
     * so it can be called from the static field initializer above without a try block. Only the
     * message is carried over; the original exception is not attached as a cause.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException ex) {
            throw new NoClassDefFoundError(ex.getMessage());
        }
    }
}
