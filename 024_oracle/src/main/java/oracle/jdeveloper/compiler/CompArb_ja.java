/*
 * Holds the Japanese texts, mnemonic letters and icon paths for the compiler's build menus, its
 * messages and its options pane, and gives static lookups keyed by int constants. Each constant is
 * a position in the contents array, so constant and array entry must stay in the same order. The
 * static block first resolves the CompArb class, then asks BundleLoader for the bundle of that
 * class's name through its class loader, and stores it in resources. Every static accessor hands
 * its key to that loaded bundle rather than reading contents directly, so they can only run once
 * the static block has finished.
 */
package oracle.jdeveloper.compiler;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final subclass of ArrayResourceBundle whose lookups take an int position instead of a string
 * key.
 */
public final class CompArb_ja extends ArrayResourceBundle {
   /**
    * Set once in the static block to the bundle BundleLoader returns; every static accessor and
    * format overload reads through it.
    */
   private static final ArrayResourceBundle resources;
   /**
    * Keys are plain indexes into contents, from 0 to 90 with no gaps, so inserting a constant
    * means shifting every later constant and array entry to match.
    */
   public static final int BUILD_MENU = 0;
   public static final int SELECTED_STRING = 1;
   public static final int MAKE_SELECTED = 2;
   public static final int COMPILE_SELECTED_STRING = 3;
   public static final int COMPILE_SELECTED = 4;
   public static final int COMPILE_SELECTED_MNEMONIC = 5;
   public static final int COMPILE_SELECTED_ICON = 6;
   public static final int REBUILD_SELECTED_STRING = 7;
   public static final int REBUILD_SELECTED = 8;
   public static final int REBUILD_SELECTED_MNEMONIC = 9;
   public static final int REBUILD_SELECTED_ICON = 10;
   public static final int MAKE_WORKINGSET = 11;
   public static final int MAKE_WORKINGSET_MNEMONIC = 12;
   public static final int MAKE_WORKINGSET_ICON = 13;
   public static final int BUILD_WORKINGSET = 14;
   public static final int BUILD_WORKINGSET_MNEMONIC = 15;
   public static final int BUILD_WORKINGSET_ICON = 16;
   /**
    * Many actions use three keys in a row for label, mnemonic and icon: MAKE_PROJECT at 17 is
    * "プロジェクトのメイク ", 18 is "K" and 19 is "images/make.png".
    */
   public static final int MAKE_PROJECT = 17;
   public static final int MAKE_PROJECT_MNEMONIC = 18;
   public static final int MAKE_PROJECT_ICON = 19;
   public static final int BUILD_PROJECT = 20;
   public static final int BUILD_PROJECT_MNEMONIC = 21;
   public static final int BUILD_PROJECT_ICON = 22;
   public static final int MAKE_WORKSPACE = 23;
   public static final int MAKE_WORKSPACE_MNEMONIC = 24;
   public static final int MAKE_WORKSPACE_ICON = 25;
   public static final int BUILD_WORKSPACE = 26;
   public static final int BUILD_WORKSPACE_MNEMONIC = 27;
   public static final int BUILD_WORKSPACE_ICON = 28;
   public static final int CANCEL_BUILD = 29;
   public static final int CANCEL_BUILD_MNEMONIC = 30;
   public static final int CANCEL_BUILD_ICON = 31;
   public static final int CLEANALL = 32;
   public static final int CLEANALL_MNEMONIC = 33;
   public static final int CLEANALL_ICON = 34;
   public static final int CLEAN_COMPLETED = 35;
   public static final int CLEAN_CANCELLED = 36;
   public static final int ERROR_PREFIX = 37;
   public static final int WARNING_PREFIX = 38;
   public static final int COMPILER_PAGE_NAME = 39;
   public static final int COMPILER_PAGE_TOOLTIP = 40;
   public static final int COMPILE_START = 41;
   public static final int COMPILE_STARTING = 42;
   public static final int COMPILE_SUCCESSFUL = 43;
   public static final int COMPILE_NOTHINGTOBUILD = 44;
   public static final int COMPILE_FATAL_EXCEPTION = 45;
   public static final int OJC_CONFIG_PANE_TAB_NAME = 46;
   public static final int OJC_CONFIG_PANE_DEBUG_INFO = 47;
   public static final int OJC_CONFIG_PANE_SHOW_WARNINGS = 48;
   public static final int OJC_CONFIG_PANE_SHOW_UNUSED_IMPORT_WARNINGS = 49;
   public static final int OJC_CONFIG_PANE_SHOW_PARTIAL_IMPORT_WARNINGS = 50;
   public static final int OJC_CONFIG_PANE_SHOW_DEPRECATED = 51;
   public static final int OJC_CONFIG_PANE_SHOW_SELF_DEPRECATED = 52;
   public static final int OJC_CONFIG_PANE_SHOW_OBJECT_DOT_STATIC = 53;
   public static final int OJC_CONFIG_PANE_ASSERTIONS_ENABLED = 54;
   public static final int OJC_CONFIG_PANE_USE_JAVAC = 55;
   public static final int OJC_CONFIG_PANE_EXCLUDE_CLASS = 56;
   public static final int OJC_CONFIG_PANE_ENCODING = 57;
   public static final int OJC_CONFIG_PANE_USEDEFAULTENCODING = 58;
   public static final int OJC_CONFIG_PANE_MODIFY = 59;
   public static final int OJC_CONFIG_PANE_COPY_RES_TYPES = 60;
   public static final int OJC_CONFIG_PANE_REVERSE_COPY_RES = 61;
   public static final int OJC_CONFIG_PANE_TARGET_PREFIX = 62;
   public static final int OJC_CONFIG_PANE_SOURCE_PREFIX = 63;
   public static final int COPY_READONLY_ERROR = 64;
   public static final int COPY_WRITE_ERROR = 65;
   public static final int COPY_SOURCE_NOT_FOUND_ERROR = 66;
   public static final int COPY_INVALID_NODE_NAME_ERROR = 67;
   public static final int COPY_NO_OUTPUTDIR_ERROR = 68;
   /**
    * Entries from here on contain {0} and {1} slots, such as "コンパイルが完了しました: {0}エラー、{1}警告", and are
    * meant to be read through the format overloads rather than getString.
    */
   public static final int COMPILE_FINISH = 69;
   public static final int MESSAGE_INVALID_ARCHIVE = 70;
   public static final int PROJECT_LABEL = 71;
   public static final int COPY_SHOW_SOURCE_NAME = 72;
   public static final int COPY_IGNORE_SOURCE_NAME = 73;
   public static final int APPLICATION_LABEL = 74;
   public static final int CONVERT_SHOW_SOURCE_NAME = 75;
   public static final int CONVERT_ERROR_CONVERTING = 76;
   public static final int CLEANALL_TITLE = 77;
   public static final int CLEANALL_OUTDIR_UNDEF = 78;
   public static final int CLEANALL_OUTDIR_ROOT = 79;
   public static final int CLEANALL_ASKTO_PROCEED = 80;
   public static final int CLEANALL_OUTDIR_INVALID = 81;
   public static final int JAVAC_SAVEBEFORECOMPILING_DISABLE = 82;
   public static final int JAVAC_COMPILATION_ABORTED_BY_USER = 83;
   public static final int COMPILER_GROUP_NAME = 84;
   public static final int COMPILER_GROUP_DESCRIPTION = 85;
   public static final int COMPILE_FILE_NOT_IN_PROJECT = 86;
   public static final int BUILD_SYSTEM_TITLE = 87;
   public static final int TERMINATE_COMPILATION = 88;
   public static final int COMPILER_RAN_OUT_OF_MEMORY = 89;
   public static final int COMPILE_METHOD_NOWAIT_TRUE_AND_UI_THREAD = 90;
   /**
    * Array of 91 entries that lines up one-for-one with the key constants; it is filled after
    * resources in the static block.
    */
   private static final Object[] contents;
   /**
    * Caches the resolved CompArb class so that the static block resolves it by name only once.
    */
   private static Class compArbClass;

   /**
    * Returns the bundle loaded in the static block, which need not be this class's own instance.
    */
   public static final ArrayResourceBundle getInstance() {
      return resources;
   }

   /**
    * Delegates to the loaded bundle, so the string returned for a key comes from whatever bundle
    * BundleLoader chose for the base name.
    */
   public static String getString(int key) {
      return resources.getStringImpl(key);
   }

   public static char getChar(int key) {
      return resources.getCharImpl(key);
   }

   /**
    * Same delegation as getString, for entries the bundle reads as Integer values.
    */
   public static Integer getInteger(int key) {
      return resources.getIntegerImpl(key);
   }

   /**
    * Gives the base class the array that the key constants index into; the order of this array
    * defines what each constant means.
    */
   protected Object[] getContents() {
      return contents;
   }

   /**
    * Takes any number of arguments as an array; the one-, two- and three-argument overloads below
    * pass theirs through the same way, e.g. format(COMPILE_FINISH, 3, 0) for entry 69.
    */
   public static String format(int index, Object[] params) {
      return resources.formatImpl(index, params);
   }

   public static String format(int index, Object param1) {
      return resources.formatImpl(index, param1);
   }

   public static String format(int index, Object param1, Object param2) {
      return resources.formatImpl(index, param1, param2);
   }

   public static String format(int index, Object param1, Object param2, Object param3) {
      return resources.formatImpl(index, param1, param2, param3);
   }

   /**
    * For MAKE_PROJECT_ICON the entry is the path "images/make.png"; the loaded bundle turns that
    * entry into an Icon.
    */
   public static Icon getIcon(int key) {
      return resources.getIconImpl(key);
   }

   public static Image getImage(int key) {
      return resources.getImageImpl(key);
   }

   /**
    * Mnemonic entries are one-letter strings such as "B" at BUILD_PROJECT_MNEMONIC 21; the loaded
    * bundle reads the char from that entry.
    */
   public static char getMnemonic(int key) {
      return resources.getMnemonicImpl(key);
   }

   static {
      // On the first pass compArbClass is still null because the field has no initializer, so the
      // class is loaded by name and cached.
      Class bundleClass = compArbClass;
      if(bundleClass == null) {
         bundleClass = loadClass("oracle.jdeveloper.compiler.CompArb");
         compArbClass = bundleClass;
      }

      String bundleName = bundleClass.getName();
      // Repeats the cached lookup; since the first step has already stored the class, this check
      // finds it set and loads nothing.
      bundleClass = compArbClass;
      if(bundleClass == null) {
         bundleClass = loadClass("oracle.jdeveloper.compiler.CompArb");
         compArbClass = bundleClass;
      }

      // The bundle is looked up by the name of the CompArb class and through that class's loader,
      // so the result depends on what BundleLoader resolves for that name.
      resources = (ArrayResourceBundle)BundleLoader.getBundle(bundleName, bundleClass.getClassLoader());
      // Entries must stay in key order; for example CLEANALL at 32 is "Clean ", followed by its
      // mnemonic "L" at 33 and its icon entry at 34.
      contents = new Object[]{"再ビルド", "- 選択されたもの", "メイク ", "選択されたものをメイク", "メイク ", "M", "", "選択されたものを再ビルド", "再ビルド  ", "R", "", "ワーキング・セットのメイク", "G", "", "ワーキング・セットの再ビルド", "W", "", "プロジェクトのメイク ", "K", "images/make.png", "プロジェクトの再ビルド ", "B", "images/build.png", "ワークスペースのメイク", "E", "", "ワークスペースの再ビルド", "I", "", "ビルドの取消", "N", "images/cancel_build.png", "Clean ", "L", "", "Cleanが完了しました。", "Cleanが取り消されました。", "エラー", "警告", "コンパイラ", "コンパイラ・メッセージを表示", "コンパイル中: ", "コンパイル中... ", "コンパイルが成功しました:  0件のエラー、0件の警告", "ビルドするものがありません。", "内部コンパイル・エラー。致命的な例外のため終了しました。", "コンパイラ", "デバッグ情報を含める(&I)", "警告を表示(&G)", "未使用のインポートの警告(&N)", "部分使用のインポートを指摘(&P)", "非推奨を指摘(&D)", "非推奨の定義を指摘(&W)", "オブジェクト・インスタンスによるstaticへのアクセスを指摘(&E)", "J2SE 1.4 Assertionを使用(&J)", "Javacの使用(&S)", "クラスの除外(&X):", "文字コード(&A):", "デフォルト・エンコーディング(Cp1252)を使用(&F)", "変更", "ファイル・タイプの出力ディレクトリへのコピー(&R):", "リバース・フィルタ(&V) (タイプを除外)", "ターゲット(&T):", "ソース(&O):", "出力ディレクトリにコピーできません。出力先が読取り専用になっています。", "出力ディレクトリにコピーできません。ディスクがいっぱいです。", "出力ディレクトリ{0}が見つかりません。コピーできません。", "無効なノード名{0}", "続行できません。出力ディレクトリが未定義です", "コンパイルが完了しました: {0}エラー、{1}警告", "警告: 無効なアーカイブ{0}が見つかりました。", "プロジェクト: {0}", "{0}を出力ディレクトリにコピーしています。", "{0}を無視します。ソース・パスにありません", "アプリケーション: {0}", "native2asciiを使用して{0}を出力ディレクトリに変換しています", "native2asciiを使用して{0}を変換中にエラーが発生しました: {1}", "{0}をClean中", "出力ディレクトリが未定義です", "出力ディレクトリはパーティション/ドライブのルート・ディレクトリです。続行して、パーティション/ドライブの内容全体を再帰的削除しますか。", "出力ディレクトリ{0}の内容を再帰的削除しますか。", "出力ディレクトリが有効なディレクトリを指していません", "Javacでコンパイルするときは、ツール/設定の「コンパイルの前に保存」オプションを有効にする必要があります。", "ユーザーによってコンパイルが中止されました", "コンパイラ", "Oracle Java Compiler (OJC)を使用してプロジェクトをビルドします。OJCはJava言語を完全にサポートしています。", "ファイル{0}はアクティブなプロジェクト{1}の一部ではありません。コンパイル済のクラスは、{1}出力ディレクトリに書き込まれます", "ビルド・システム", "ビルドを取り消しますか。", "OJCはメモリー不足です。プロセス外コンパイラで再ビルドします。", "**** 警告: Compiler.compile()メソッドは、wait==trueを使用してSwing AWTイベント・スレッド上でコールしないでください。UIデッドロックが発生する可能性があります"};
   }

   /**
    * Helper for the static block that resolves a class by its fully qualified name through
    * Class.forName.
    */
   static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         // Rethrows as an Error, so a missing class escapes the static block unwrapped, and the
         // class fails to initialise instead of the caller handling a checked exception.
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
