/*
 * Supplies a fixed table of Japanese UI text for library lists, classpath, source path and doc
 * path editing, J2SE definitions and OJVM installation prompts, with integer keys that index into
 * it. A single ArrayResourceBundle is loaded once in the static initializer through BundleLoader,
 * using the name and class loader of oracle.jdeveloper.resource.ControlsArb rather than of this
 * class. Every static getter and format overload delegates to that shared bundle, while
 * getContents exposes this class's own array as bundle data. Keys and array positions must stay
 * aligned one to one, or every lookup past a mismatch returns the wrong text.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * The class is final and relies on the implicit no-argument constructor; public access goes
 * through static methods that read the shared resources field, not through any instance's state.
 */
public final class ControlsArb_ja
  extends ArrayResourceBundle
{
    /**
     * Caches the ControlsArb Class object. It starts null and is filled by the first conditional
     * in the resources initializer, so the second conditional reuses it.
     */
    private static Class controlsArbClass;

    /**
     * Built once during class initialization. Trace: controlsArbClass is null, so the first
     * argument's conditional calls classForName, stores the result and takes getName; by the time
     * the second argument is evaluated the field is set, so getClassLoader is read from the cached
     * Class and Class.forName runs only once. If the lookup fails, classForName throws
     * NoClassDefFoundError, class initialization fails, and none of the static getters can be used
     * afterwards.
     */
    private static final ArrayResourceBundle resources =
        (ArrayResourceBundle) BundleLoader.getBundle(
          (controlsArbClass == null)
            ? (controlsArbClass = classForName(
              "oracle.jdeveloper.resource.ControlsArb")).getName()
            : controlsArbClass.getName(),
          (controlsArbClass == null)
            ? (controlsArbClass = classForName(
              "oracle.jdeveloper.resource.ControlsArb")).getClassLoader()
            : controlsArbClass.getClassLoader()
        );

    /**
     * Returns the same bundle object on every call, the one BundleLoader produced for the
     * ControlsArb name; all static getters and format overloads here read from this object.
     */
    public static final ArrayResourceBundle getInstance()
    {
        return resources;
    }

    /**
     * Each key equals the position of its text in contents, from 0 to 83. A new key must take the
     * next free number and its string must be appended at that same position, otherwise every
     * later lookup reads a neighbouring entry.
     */
    public static final int LIBRARY_LIST_HEADER = 0;
    public static final int BUTTON_ADD_JAR = 1;
    public static final int BUTTON_ADD_DIRECTORY = 2;
    public static final int BUTTON_ADD_LIBRARY = 3;
    public static final int BUTTON_EDIT_LIBRARY = 4;
    public static final int BUTTON_REMOVE = 5;
    public static final int BUTTON_SHARE_AS = 6;
    public static final int BUTTON_MOVE_UP = 7;
    public static final int BUTTON_MOVE_DOWN = 8;
    public static final int BUTTON_ADD = 9;
    public static final int BUTTON_CHANGE = 10;
    public static final int DESCRIPTION_HEADER = 11;
    public static final int EXPORT_HEADER = 12;
    public static final int JAR_FILTER = 13;
    public static final int ADD_LIBRARY_DIALOG_TITLE = 14;
    public static final int ADD_JAR_DIALOG_TITLE = 15;
    public static final int ADD_DIRECTORY_DIALOG_TITLE = 16;
    public static final int SHARE_LIBRARY_DIALOG_TITLE = 17;
    public static final int LIBRARY_LIST_PANEL_FROM_HEADER = 18;
    public static final int LIBRARY_LIST_PANEL_TO_HEADER = 19;
    public static final int LIBRARY_LIST_PANEL_BUTTON_NEW = 20;
    public static final int LIBRARY_LIST_PANEL_BUTTON_EDIT = 21;
    public static final int LIBRARY_LIST_PANEL_BUTTON_DELETE = 22;
    public static final int LIBRARY_LIST_PANEL_LABEL_CLSPATH = 23;
    public static final int EDIT_LIBRARY_PANEL_EDIT_DIALOG_TITLE = 24;
    public static final int EDIT_LIBRARY_PANEL_NEW_DIALOG_TITLE = 25;
    public static final int EDIT_LIBRARY_PANEL_PATH_EDIT_DIALOG_TITLE = 26;
    /**
     * This entry's text has two placeholders: {0} stands where the kind of item goes and {1} where
     * its name goes. It therefore needs the two-argument format overload, and MSG_PARAM_LIBRARY or
     * MSG_PARAM_JDK supplies a fitting first argument.
     */
    public static final int EDIT_LIBRARY_PANEL_LIBRARY_NAME = 27;
    public static final int EDIT_LIBRARY_PANEL_CLASSPATH = 28;
    public static final int EDIT_LIBRARY_PANEL_SOURCEPATH = 29;
    public static final int EDIT_LIBRARY_PANEL_DOCPATH = 30;
    public static final int EDIT_LIBRARY_PANEL_EDIT_BUTTON_LABEL = 31;
    public static final int EDIT_LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL = 32;
    public static final int EDIT_LIBRARY_PANEL_SRCPATH_BUTTON_LABEL = 33;
    public static final int EDIT_LIBRARY_PANEL_DOCPATH_BUTTON_LABEL = 34;
    public static final int EDIT_LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL = 35;
    public static final int EDIT_LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL = 36;
    public static final int EDIT_LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL = 37;
    public static final int EDIT_LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX = 38;
    public static final int EDIT_LIBRARY_PANEL_LOCATION = 39;
    public static final int EDIT_LIBRARY_PANEL_TOP_LABEL = 40;
    public static final int EDIT_LIBRARY_PANEL_BOTTOM_LABEL = 41;
    public static final int EDIT_CLASSPATH_TITLE = 42;
    public static final int EDIT_SOURCEPATH_TITLE = 43;
    /**
     * Entries 73 and 74 put the JDK in {0}. Entries 76 and 80 contain \n, so their text breaks
     * onto a second line wherever the display honours line breaks.
     */
    public static final int EDIT_DOCPATH_TITLE = 44;
    public static final int EDIT_JDK_PANEL_EDIT_DIALOG_TITLE = 45;
    public static final int EDIT_JDK_PANEL_NEW_DIALOG_TITLE = 46;
    public static final int EDIT_JDK_PANEL_JDK_NAME = 47;
    public static final int EDIT_JDK_PANEL_EXEC = 48;
    public static final int EDIT_JDK_PANEL_EXEC_BROWSE = 49;
    public static final int EDIT_JDK_PANEL_LOCATION = 50;
    public static final int EDIT_JDK_PANEL_TOP_LABEL = 51;
    public static final int EDIT_JDK_PANEL_BOTTOM_LABEL = 52;
    public static final int JDK_EXE_FILTER = 53;
    public static final int TITLE_BROWSE_EXEC = 54;
    public static final int MSG_BAD_ENTRY = 55;
    public static final int MSG_DUPLICATE_NAME = 56;
    public static final int MSG_INVALID_NAME = 57;
    public static final int MSG_PARAM_LIBRARY = 58;
    public static final int MSG_PARAM_JDK = 59;
    public static final int MSG_BAD_EXE = 60;
    public static final int MSG_INVALID_EXE_TITLE = 61;
    public static final int MSG_INVALID_EXE = 62;
    public static final int MSG_CONFIRM_LIBRARY_REMOVAL = 63;
    public static final int MSG_CONFIRM_LIBRARIES_REMOVAL = 64;
    public static final int MSG_CONFIRM_TITLE = 65;
    public static final int MSG_UNKNOWN_LOCATION = 66;
    public static final int INVALID_PACKAGE_ERROR_TITLE = 67;
    public static final int MSG_DUPLICATE_NAME_TITLE = 68;
    public static final int MSG_BAD_ENTRY_TITLE = 69;
    public static final int MSG_UNKNOWN_LOCATION_TITLE = 70;
    public static final int MSG_INVALID_NAME_TITLE = 71;
    public static final int MSG_BAD_EXE_TITLE = 72;
    public static final int MSG_CONFIRM_OJVM_INSTALLATION = 73;
    public static final int MSG_CONFIRM_OJVM_UPDATE = 74;
    public static final int MSG_OJVM_INSTALLATION = 75;
    public static final int MSG_UNABLE_TO_INSTALL_OJVM = 76;
    public static final int LBL_OJVM_INSTALLATION = 77;
    public static final int BTN_OJVM_INSTALLATION = 78;
    public static final int LBL_OJVM_SUCCESSFULLY_INSTALLED = 79;
    public static final int MSG_OJVM_FILE_READONLY = 80;
    public static final int BUTTON_ADD_PATH = 81;
    public static final int ADD_PATH_TITLE = 82;
    public static final int BUTTON_VIEW_LIBRARY = 83;

    private static final Object [] contents = new Object[] {
            /* 000 LIBRARY_LIST_HEADER              */ "ライブラリ(&L)",
            /* 001 BUTTON_ADD_JAR                   */ "Jarの追加(&A)...",
            /* 002 BUTTON_ADD_DIRECTORY             */ "ディレクトリの追加(&D)...",
            /* 003 BUTTON_ADD_LIBRARY               */ "ライブラリの追加(&B)...",
            /* 004 BUTTON_EDIT_LIBRARY              */ "編集(&E)...",
            /* 005 BUTTON_REMOVE                    */ "削除(&R)",
            /* 006 BUTTON_SHARE_AS                  */ "共有(&S)...",
            /* 007 BUTTON_MOVE_UP                   */ "上へ移動(&P)",
            /* 008 BUTTON_MOVE_DOWN                 */ "下へ移動(&W)",
            /* 009 BUTTON_ADD                       */ "追加(&A)",
            /* 010 BUTTON_CHANGE                    */ "変更(&N)...",
            /* 011 DESCRIPTION_HEADER               */ "説明",
            /* 012 EXPORT_HEADER                    */ "エクスポート",
            /* 013 JAR_FILTER                       */ "Javaアーカイブ・ファイル(*.jar)",
            /* 014 ADD_LIBRARY_DIALOG_TITLE         */ "ライブラリの追加",
            /* 015 ADD_JAR_DIALOG_TITLE             */ "アーカイブまたはディレクトリの追加",
            /* 016 ADD_DIRECTORY_DIALOG_TITLE       */ "ディレクトリの追加",
            /* 017 SHARE_LIBRARY_DIALOG_TITLE       */ "共有",
            /* 018 LIBRARY_LIST_PANEL_FROM_HEADER   */ "使用可能なライブラリ(&V):",
            /* 019 LIBRARY_LIST_PANEL_TO_HEADER     */ "選択済のライブラリ(&S):",
            /* 020 LIBRARY_LIST_PANEL_BUTTON_NEW    */ "新規(&W)...",
            /* 021 LIBRARY_LIST_PANEL_BUTTON_EDIT   */ "編集(&I)...",
            /* 022 LIBRARY_LIST_PANEL_BUTTON_DELETE */ "削除(&L)",
            /* 023 LIBRARY_LIST_PANEL_LABEL_CLSPATH */ "クラスパス:",
            /* 024 EDIT_LIBRARY_PANEL_EDIT_DIALOG_TITLE */ "ライブラリ定義の編集",
            /* 025 EDIT_LIBRARY_PANEL_NEW_DIALOG_TITLE */ "ライブラリの作成",
            /* 026 EDIT_LIBRARY_PANEL_PATH_EDIT_DIALOG_TITLE */ "パスの編集",
            /* 027 EDIT_LIBRARY_PANEL_LIBRARY_NAME  */ "ライブラリ名(&L):",
            /* 028 EDIT_LIBRARY_PANEL_CLASSPATH     */ "クラスパス(&C):",
            /* 029 EDIT_LIBRARY_PANEL_SOURCEPATH    */ "ソースパス(&S):",
            /* 030 EDIT_LIBRARY_PANEL_DOCPATH       */ "ドキュメント・パス(&D):",
            /* 031 EDIT_LIBRARY_PANEL_EDIT_BUTTON_LABEL */ "編集...",
            /* 032 EDIT_LIBRARY_PANEL_CLASSPATH_BUTTON_LABEL */ "編集(&E)...",
            /* 033 EDIT_LIBRARY_PANEL_SRCPATH_BUTTON_LABEL */ "編集(&I)...",
            /* 034 EDIT_LIBRARY_PANEL_DOCPATH_BUTTON_LABEL */ "編集(&T)...",
            /* 035 EDIT_LIBRARY_PANEL_VIEW_CLASSPATH_BUTTON_LABEL */ "表示(&E)...",
            /* 036 EDIT_LIBRARY_PANEL_VIEW_SRCPATH_BUTTON_LABEL */ "表示(&I)...",
            /* 037 EDIT_LIBRARY_PANEL_VIEW_DOCPATH_BUTTON_LABEL */ "表示(&V)...",
            /* 038 EDIT_LIBRARY_PANEL_DEPLOYED_BY_DEFAULT_CHECKBOX */ "デフォルトでデプロイ済(&P)",
            /* 039 EDIT_LIBRARY_PANEL_LOCATION      */ "場所(&O):",
            /* 040 EDIT_LIBRARY_PANEL_TOP_LABEL     */ "このライブラリの名前と場所を入力してください。",
            /* 041 EDIT_LIBRARY_PANEL_BOTTOM_LABEL  */ "このライブラリに対応するパスを入力してください。",
            /* 042 EDIT_CLASSPATH_TITLE             */ "クラスパス",
            /* 043 EDIT_SOURCEPATH_TITLE            */ "ソースパス",
            /* 044 EDIT_DOCPATH_TITLE               */ "ドキュメント・パス",
            /* 045 EDIT_JDK_PANEL_EDIT_DIALOG_TITLE */ "J2SE定義の編集",
            /* 046 EDIT_JDK_PANEL_NEW_DIALOG_TITLE  */ "J2SE定義の作成",
            /* 047 EDIT_JDK_PANEL_JDK_NAME          */ "J2SE名(&N):",
            /* 048 EDIT_JDK_PANEL_EXEC              */ "J2SE実行可能プログラム(&J)",
            /* 049 EDIT_JDK_PANEL_EXEC_BROWSE       */ "参照(&B)...",
            /* 050 EDIT_JDK_PANEL_LOCATION          */ "場所(&L):",
            /* 051 EDIT_JDK_PANEL_TOP_LABEL         */ "このJ2SE定義の名前と場所を入力してください。",
            /* 052 EDIT_JDK_PANEL_BOTTOM_LABEL      */ "このJ2SE定義に対応するパスを入力してください。",
            /* 053 JDK_EXE_FILTER                   */ "Java実行可能プログラム",
            /* 054 TITLE_BROWSE_EXEC                */ "Java実行可能プログラムの選択",
            /* 055 MSG_BAD_ENTRY                    */ "パス・エントリ\"{0}\"を処理できません。",
            /* 056 MSG_DUPLICATE_NAME               */ "{1}という名前の{0}はすでに存在します。別の名前を指定してください。",
            /* 057 MSG_INVALID_NAME                 */ "有効な名前を指定してください。",
            /* 058 MSG_PARAM_LIBRARY                */ "ライブラリ",
            /* 059 MSG_PARAM_JDK                    */ "J2SE",
            /* 060 MSG_BAD_EXE                      */ "実行可能プログラム\"{0}\"が見つかりません。",
            /* 061 MSG_INVALID_EXE_TITLE            */ "Java実行可能プログラムが無効です",
            /* 062 MSG_INVALID_EXE                  */ "\"{0}\"は有効なJava2実行可能プログラムではありません。",
            /* 063 MSG_CONFIRM_LIBRARY_REMOVAL      */ "ライブラリを削除してもよろしいですか。",
            /* 064 MSG_CONFIRM_LIBRARIES_REMOVAL    */ "ライブラリを削除してもよろしいですか。",
            /* 065 MSG_CONFIRM_TITLE                */ "ライブラリ削除の確認",
            /* 066 MSG_UNKNOWN_LOCATION             */ "選択した場所が無効です。",
            /* 067 INVALID_PACKAGE_ERROR_TITLE      */ "無効なパッケージ名",
            /* 068 MSG_DUPLICATE_NAME_TITLE         */ "重複した名前",
            /* 069 MSG_BAD_ENTRY_TITLE              */ "無効なパス・エントリ",
            /* 070 MSG_UNKNOWN_LOCATION_TITLE       */ "無効な位置",
            /* 071 MSG_INVALID_NAME_TITLE           */ "無効な名前",
            /* 072 MSG_BAD_EXE_TITLE                */ "無効な実行可能プログラム",
            /* 073 MSG_CONFIRM_OJVM_INSTALLATION    */ "プロファイラ、CodeCoachおよび拡張デバッグ機能を利用するために、JDK({0})のOJVMをインストールしますか。",
            /* 074 MSG_CONFIRM_OJVM_UPDATE          */ "JDK({0})のOJVMのバージョンを更新しますか。",
            /* 075 MSG_OJVM_INSTALLATION            */ "OJVMインストール",
            /* 076 MSG_UNABLE_TO_INSTALL_OJVM       */ "OJVMは、ターゲットJDKで正しく更新/インストールできません。\nJDKターゲット・ディレクトリは読取り専用またはすでに他のプロセスで使用中です",
            /* 077 LBL_OJVM_INSTALLATION            */ "ターゲットJ2SEでのOJVMインストール/更新:",
            /* 078 BTN_OJVM_INSTALLATION            */ "インストール(&I)",
            /* 079 LBL_OJVM_SUCCESSFULLY_INSTALLED  */ "OJVMは正常にインストール/更新されました",
            /* 080 MSG_OJVM_FILE_READONLY           */ "OJVMは更新できません\n{0}は読取り専用です",
            /* 081 BUTTON_ADD_PATH                  */ "Jar/ディレクトリの追加(&A)...",
            /* 082 ADD_PATH_TITLE                   */ "アーカイブまたはディレクトリの追加",
            /* 083 BUTTON_VIEW_LIBRARY              */ "表示(&E)",
    };

    /**
     * Reads the entry at key from the shared bundle loaded for ControlsArb, not from contents
     * directly. What happens for a key outside 0..83 is decided by getStringImpl.
     */
    public static String getString(int key)
    {
        return resources.getStringImpl(key);
    }

    /**
     * Uses the same shared bundle. Every entry in contents is a String, so the char returned
     * depends on how getCharImpl treats a String entry.
     */
    public static char getChar(int key)
    {
        return resources.getCharImpl(key);
    }

    /**
     * Delegates to getIntegerImpl on the shared bundle. No entry in contents is an Integer.
     */
    public static Integer getInteger(int key)
    {
        return resources.getIntegerImpl(key);
    }

    /**
     * Returns the contents field itself, the 84-entry table for this class. The static getters
     * never call it; they use the bundle held in resources.
     */
    protected Object[] getContents()
    {
        return contents;
    }

    /**
     * Passes the key and the whole argument array to formatImpl. Use this form when a message
     * needs more than three arguments or the count is only known at run time.
     */
    public static String format(int i, Object[] objects)
    {
        return resources.formatImpl(i, objects);
    }

    /**
     * One-argument form, for messages with a single {0} such as MSG_BAD_ENTRY, MSG_BAD_EXE,
     * MSG_INVALID_EXE or MSG_OJVM_FILE_READONLY.
     */
    public static String format(int i, Object p1)
    {
        return resources.formatImpl(i, p1);
    }

    /**
     * Two-argument form. MSG_DUPLICATE_NAME is the entry in this table that holds both {0} and
     * {1}.
     */
    public static String format(int i, Object p1, Object p2)
    {
        return resources.formatImpl(i, p1, p2);
    }

    /**
     * Three-argument form. No entry in contents contains {2}, so with this table the third
     * argument has no slot.
     */
    public static String format(int i, Object p1, Object p2, Object p3)
    {
        return resources.formatImpl(i, p1, p2, p3);
    }


    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, which is an Error, so
     * the method can be called from the static field initializer, where checked exceptions cannot
     * be thrown. An Error leaves class initialization unwrapped, so callers see
     * NoClassDefFoundError carrying the original message.
     */
    static Class classForName(String name)
    {
        try
        {
            return Class.forName(name);
        }
        catch (ClassNotFoundException cNFE)
        {
            throw new NoClassDefFoundError(cNFE.getMessage());
        }
    }
}
