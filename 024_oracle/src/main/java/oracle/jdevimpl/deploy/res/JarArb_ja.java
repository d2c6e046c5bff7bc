/*
 * Holds the Japanese text for deployment-profile dialogs, menus and log messages, keyed by int
 * constants 0 to 92 that must each equal the position of their entry in contents. Every static
 * accessor reads through one shared bundle, fetched at class load from BundleLoader under the
 * JarArb base name. Callers therefore fetch text by key and never index the array themselves.
 * getContents is the instance hook that hands the array to the ArrayResourceBundle base. To add a
 * string, append a constant with the next free number, here 93, and add an entry at that same
 * index at the end of contents.
 */
package oracle.jdevimpl.deploy.res;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Object containing the japanese localized resources for this package.
 */
public final class JarArb_ja extends ArrayResourceBundle
{
  /**
   * The bundle is looked up by JarArb's class name and class loader, not this class's, so the
   * static methods below return whatever bundle BundleLoader resolves for that base name. The cast
   * requires that result to be an ArrayResourceBundle; any other type throws ClassCastException
   * inside static initialization and leaves the class unusable. This field is textually before
   * contents, so it is assigned first.
   */
  private static final ArrayResourceBundle resources =
    (ArrayResourceBundle)BundleLoader.getBundle(JarArb.class.getName(), JarArb.class.getClassLoader());

/**
 * Each constant is an index into contents and must equal the entry's position. For example,
 * APP_CLIENT_DEFAULT_DISPLAY_NAME is 0 and picks the first entry, "Application Client".
 * Renumbering or reordering without moving the matching entry makes every later key return the
 * wrong text.
 */
public static final int APP_CLIENT_DEFAULT_DISPLAY_NAME = 0;
public static final int INTERNAL_NULL_APPLICATIONCLIENT = 1;
public static final int INTERNAL_NULL_APPLICATIONCLIENT_DISPLAY_NAME = 2;
public static final int APPCL_NAV_ENV_ENTRIES = 3;
public static final int APPCL_NAV_EJB_REFS = 4;
public static final int APPCL_NAV_RESOURCE_REFS = 5;
public static final int APPCL_NAV_PREVIEW = 6;
public static final int APPCL_NAV_DEPLOYMENT_DESCRIPTOR = 7;
public static final int APPCL_DIALOG_TITLE = 8;
public static final int APPCL_PANEL_DISPLAY_NAME_LABEL = 9;
public static final int APPCL_PANEL_DESCRIPTION_LABEL = 10;
public static final int APPCL_PREVIEW_PANEL_TITLE = 11;
/**
 * The entry for this key starts with a run of # characters before the message; keep that prefix as
 * part of the text when editing it.
 */
public static final int DEPLOYER_ERROR_NO_OUTPUT_JAR_SPECIFIED = 12;
public static final int INTERNAL_NULL_TARGET_URL = 13;
public static final int ARCHIVES_URLCHOOSER_FILTER_NAME = 14;
public static final int MSG_BEGINNING_ARCHIVE_DEPLOYMENT = 15;
/**
 * Entries with a {0} slot, such as this one's "JARファイルを{0}へ出力しました。", are the ones meant for the
 * format overloads, which pass the argument on to formatImpl to fill the slot.
 */
public static final int MSG_WROTE_JAR_FILE = 16;
public static final int SAVE_JAR_FILE_DIALOG_TITLE = 17;
public static final int SAVE_JAR_FILE_DIALOG_PROMPT = 18;
public static final int JAR_FILE_ALREADY_UP_TO_DATE = 19;
public static final int ARCHIVE_PROFILE_DISPLAY_NAME = 20;
public static final int ARCHIVE_PROFILE_DEFAULT_PROFILE_NAME = 21;
public static final int ARCHIVE_PROFILE_DIALOG_TITLE = 22;
public static final int BEGINNING_TO_DEPLOY_CLIENT_JAR = 23;
public static final int BEGINNING_TO_DEPLOY_CLIENT_EAR = 24;
public static final int BEGINNING_TO_DEPLOY_CLIENT_TO_9IAS = 25;
public static final int WROTE_CLIENT_JAR_TO_URL = 26;
public static final int WROTE_TEMPORARY_CLIENT_EAR_TO_URL = 27;
public static final int WROTE_CLIENT_EAR_TO_URL = 28;
public static final int CLIENT_PROFILE_TYPE_DISPLAY_NAME = 29;
/**
 * Some entries stay in plain ASCII, such as "archive", "appcl", "connector", "taglib" and
 * "loadjava" for the default profile names, while their neighbours are translated.
 */
public static final int DEFAULT_APPLICATION_CLIENT_PROFILE_FILE_NAME = 30;
public static final int CLIENT_PROFILE_DEPLOY_TO_JAR_FILE_MENU_ITEM = 31;
public static final int CLIENT_PROFILE_DEPLOY_TO_EAR_FILE_MENU_ITEM = 32;
public static final int CONNECTOR_PROFILE_TYPE_DISPLAY_NAME = 33;
public static final int DEFAULT_CONNECTOR_PROFILE_FILE_NAME = 34;
public static final int CONNECTOR_PROFILE_DEPLOY_TO_RAR_FILE_MENU_ITEM = 35;
public static final int MSG_WROTE_RAR_FILE = 36;
public static final int RAR_FILE_ALREADY_UP_TO_DATE = 37;
public static final int LOADJAVA_PROFILE_DISPLAY_NAME = 38;
public static final int LOADJAVA_PROFILE_DEFAULT_PROFILE_NAME = 39;
public static final int TAGLIB11_PROFILE_TYPE_DIALOG_TITLE = 40;
public static final int TAGLIB11_PROFILE_TYPE_DISPLAY_NAME = 41;
public static final int DEFAULT_TAGLIB11_PROFILE_FILE_NAME = 42;
public static final int TLD11_TAG_PANEL_TITLE = 43;
public static final int TLD11_TAG_PANEL_NAME_LABEL = 44;
public static final int TLD11_TAG_PANEL_DETAILS_BUTTON = 45;
public static final int TLD11_TAG_PANEL_TAG_CLASS_LABEL = 46;
/**
 * Keys 47 and 49 (TLD11_TAG_PANEL_BROWSE_BUTTON_1 and _2) share the visible text 参照 and differ
 * only in the letter after &, (&B) versus (&R). Keys 73 and 74 repeat that same pair, so keep the
 * letters distinct when editing.
 */
public static final int TLD11_TAG_PANEL_BROWSE_BUTTON_1 = 47;
public static final int TLD11_TAG_PANEL_TEI_CLASS_LABEL = 48;
public static final int TLD11_TAG_PANEL_BROWSE_BUTTON_2 = 49;
public static final int TLD11_TAG_PANEL_NO_TAG_NAME_ERROR = 50;
public static final int TLD11_TAG_PANEL_NO_TAG_CLASS_ERROR = 51;
public static final int TLD11_TAG_PANEL_VALIDATION_TITLE = 52;
public static final int CREATE_TLD11_TAG_TITLE = 53;
public static final int TAGLIB11_NAV_TAGS = 54;
public static final int TAGLIB11_NAV_TAGLIB_DESCRIPTOR = 55;
public static final int TAGLIB11_DIALOG_TITLE = 56;
public static final int TAGLIB11_PANEL_TAGLIB_VERSION_LABEL = 57;
public static final int TAGLIB11_PANEL_JSP_VERSION_LABEL = 58;
public static final int TAGLIB11_PANEL_SHORT_NAME_LABEL = 59;
public static final int TAGLIB11_PANEL_PUBLIC_URI_LABEL = 60;
public static final int TAGLIB11_PANEL_INFO_LABEL = 61;
public static final int ARCHIVE_PROFILE_NAV_JAR_OPTIONS = 62;
public static final int ARCHIVE_PROFILE_NAV_PROFILE_DEPS = 63;
public static final int ARCHIVE_DEPS_PANEL_PROMPT = 64;
public static final int ARCHIVE_OPTIONS_MAIN_CLASS_LABEL = 65;
public static final int ARCHIVE_OPTIONS_COMPRESS_ARCHIVE_CHECKBOX = 66;
public static final int ARCHIVE_OPTIONS_INCLUDE_MANIFEST_FILE_CHECKBOX = 67;
public static final int ARCHIVE_OPTIONS_ADDITIONAL_MANIFEST_FILES_LABEL = 68;
public static final int ARCHIVE_OPTIONS_ADD_MANIFEST_FILE_BUTTON = 69;
public static final int ARCHIVE_OPTIONS_DELETE_MANIFEST_FILE_BUTTON = 70;
public static final int ARCHIVE_OPTIONS_MANIFEST_FILE_URLCHOOSER_TITLE = 71;
public static final int ARCHIVE_OPTIONS_JAR_FILE_LABEL = 72;
public static final int ARCHIVE_OPTIONS_BROWSE_BUTTON_1 = 73;
public static final int ARCHIVE_OPTIONS_BROWSE_BUTTON_2 = 74;
public static final int ARCHIVE_CONTENTS_COMBOBOX_ITEM = 75;
public static final int MANIFEST_FILE_COMBOBOX_ITEM = 76;
public static final int MSG_IO_EXCEPTION_LOADING_MANIFEST = 77;
public static final int MSG_NO_MANIFEST_FILE = 78;
public static final int PREVIEW_ARCHIVE_DIALOG_TITLE = 79;
public static final int OK_BUTTON_TEXT = 80;
public static final int CLIENT_EDITOR_NAV_JAR_OPTIONS = 81;
public static final int CLIENT_EDITOR_DIALOG_TITLE = 82;
public static final int CONNECTOR_EDITOR_NAV_RAR_OPTIONS = 83;
public static final int CONNECTOR_EDITOR_DIALOG_TITLE = 84;
public static final int CONNECTOR_OPTIONS_RAR_FILE_LABEL = 85;
public static final int LOADJAVA_EDITOR_NAV_FILES = 86;
public static final int LOADJAVA_EDITOR_DIALOG_TITLE = 87;
public static final int CONNECT_STRING_ARGUMENT_PLACE_HOLDER = 88;
public static final int FILES_TO_UPLOAD_COMBOBOX_ITEM = 89;
public static final int LOADJAVA_OPTIONS_COMBOBOX_ITEM = 90;
public static final int PREVIEW_LOADJAVA_DEPLOYMENT_DIALOG_TITLE = 91;
/**
 * This is the last key, 92, so contents must hold exactly 93 entries for every constant to resolve
 * to its own string.
 */
public static final int DEPLOYMENT_EXPLORER_CONNECTION = 92;  

  /**
   * Returns the shared bundle from the resources field rather than a new JarArb_ja, so every
   * caller gets the same object.
   */
  public static final ArrayResourceBundle getInstance()
  {
    return resources;
  }
  
  /**
   * Looks up the text for key by passing it to getStringImpl on the shared bundle. The key should
   * be one of the constants above, 0 to 92.
   */
  public static String getString(int key)
  {
    return resources.getStringImpl(key);
  }
  
  /**
   * Passes key to getCharImpl on the shared bundle, using the same int keys as getString.
   */
  public static char getChar(int key)
  {
    return resources.getCharImpl(key);
  }
  
  /**
   * Passes key to getIntegerImpl on the shared bundle and returns its result as given.
   */
  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }
  
  /**
   * This instance method returns the static contents array, the table this class gives to its
   * ArrayResourceBundle base. The static accessors do not read it directly; they go through the
   * bundle held in resources.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  
  /**
   * Fills the placeholders in the entry for key from an argument array by handing both to
   * formatImpl on the shared bundle. The one-, two- and three-argument overloads below do the same
   * for a fixed number of arguments.
   */
  public static String format(int key, Object[] args)
  {
    return resources.formatImpl(key, args);
  }

  /**
   * Handles the single-placeholder case, such as MSG_WROTE_JAR_FILE, whose entry has only {0},
   * with arg1 as the value for that slot.
   */
  public static String format(int key, Object arg1)
  {
    return resources.formatImpl(key, arg1);
  }

  /**
   * Two-argument form; none of the current entries uses more than {0}, so the arguments after the
   * first have no slot to fill in this table.
   */
  public static String format(int key, Object arg1, Object arg2)
  {
    return resources.formatImpl(key, arg1, arg2);
  }

  /**
   * Three-argument form, passed on to formatImpl unchanged like the others.
   */
  public static String format(int key, Object arg1, Object arg2, Object arg3)
  {
    return resources.formatImpl(key, arg1, arg2, arg3);
  }
  
  private static final Object[] contents = {
    /*  APP_CLIENT_DEFAULT_DISPLAY_NAME */ "Application Client",
    /*  INTERNAL_NULL_APPLICATIONCLIENT */ "NULLのApplicationClientは許可されません。",
    /*  INTERNAL_NULL_APPLICATIONCLIENT_DISPLAY_NAME */ "表示名にNULLは指定できません。",
    /*  APPCL_NAV_ENV_ENTRIES */ "環境エントリ",
    /*  APPCL_NAV_EJB_REFS */ "EJB参照",
    /*  APPCL_NAV_RESOURCE_REFS */ "リソース参照",
    /*  APPCL_NAV_PREVIEW */ "プレビュー",
    /*  APPCL_NAV_DEPLOYMENT_DESCRIPTOR */ "デプロイメント・ディスクリプタ",
    /*  APPCL_DIALOG_TITLE */ "アプリケーション・クライアント・デプロイメント・ディスクリプタ",
    /*  APPCL_PANEL_DISPLAY_NAME_LABEL */ "表示名(&N):",
    /*  APPCL_PANEL_DESCRIPTION_LABEL */ "説明(&E):",
    /*  APPCL_PREVIEW_PANEL_TITLE */ "アプリケーション・クライアント・デプロイメント・ディスクリプタのプレビュー(&P):",
    /*  DEPLOYER_ERROR_NO_OUTPUT_JAR_SPECIFIED */ "####  出力JARファイルが指定されていません。",
    /*  INTERNAL_NULL_TARGET_URL */ "ターゲットURLが使用できません。",
    /*  ARCHIVES_URLCHOOSER_FILTER_NAME */ "アーカイブ",
    /*  MSG_BEGINNING_ARCHIVE_DEPLOYMENT */ "--- アーカイブのデプロイ開始 ---",
    /*  MSG_WROTE_JAR_FILE */ "JARファイルを{0}へ出力しました。",
    /*  SAVE_JAR_FILE_DIALOG_TITLE */ "Javaアーカイブ(JAR)ファイルにデプロイ",
    /*  SAVE_JAR_FILE_DIALOG_PROMPT */ "JARファイルの保存場所を指定してください。",
    /*  JAR_FILE_ALREADY_UP_TO_DATE */ "JARファイルはすでに最新の状態です: {0}",
    /*  ARCHIVE_PROFILE_DISPLAY_NAME */ "JARファイル",
    /*  ARCHIVE_PROFILE_DEFAULT_PROFILE_NAME */ "archive",
    /*  ARCHIVE_PROFILE_DIALOG_TITLE */ "JARデプロイメント・プロファイルのプロパティ",
    /*  BEGINNING_TO_DEPLOY_CLIENT_JAR */ "クライアントJARファイルへのデプロイを開始します...",
    /*  BEGINNING_TO_DEPLOY_CLIENT_EAR */ "EARファイルへのデプロイを開始します...",
    /*  BEGINNING_TO_DEPLOY_CLIENT_TO_9IAS */ "OC4Jへのデプロイメントを開始します...",
    /*  WROTE_CLIENT_JAR_TO_URL */ "クライアントJARファイルを{0}に作成しました。",
    /*  WROTE_TEMPORARY_CLIENT_EAR_TO_URL */ "一時的なクライアントEARファイルを{0}に作成しました。",
    /*  WROTE_CLIENT_EAR_TO_URL */ "クライアント.earファイルを{0}に作成しました。",
    /*  CLIENT_PROFILE_TYPE_DISPLAY_NAME */ "クライアントJARファイル",
    /*  DEFAULT_APPLICATION_CLIENT_PROFILE_FILE_NAME */ "appcl",
    /*  CLIENT_PROFILE_DEPLOY_TO_JAR_FILE_MENU_ITEM */ "JARファイルにデプロイ(&J)",
    /*  CLIENT_PROFILE_DEPLOY_TO_EAR_FILE_MENU_ITEM */ "EARファイルにデプロイ(&E)",
    /*  CONNECTOR_PROFILE_TYPE_DISPLAY_NAME */ "RARファイル",
    /*  DEFAULT_CONNECTOR_PROFILE_FILE_NAME */ "connector",
    /*  CONNECTOR_PROFILE_DEPLOY_TO_RAR_FILE_MENU_ITEM */ "RARファイルにデプロイ(&R)",
    /*  MSG_WROTE_RAR_FILE */ "RARファイルを{0}へ出力しました。",
    /*  RAR_FILE_ALREADY_UP_TO_DATE */ "RARファイルはすでに最新の状態です: {0}",
    /*  LOADJAVA_PROFILE_DISPLAY_NAME */ "Loadjava",
    /*  LOADJAVA_PROFILE_DEFAULT_PROFILE_NAME */ "loadjava",
    /*  TAGLIB11_PROFILE_TYPE_DIALOG_TITLE */ "Taglib JARデプロイメント・プロファイルのプロパティ",
    /*  TAGLIB11_PROFILE_TYPE_DISPLAY_NAME */ "Taglib JARファイル",
    /*  DEFAULT_TAGLIB11_PROFILE_FILE_NAME */ "taglib",
    /*  TLD11_TAG_PANEL_TITLE */ "タグ(&T)",
    /*  TLD11_TAG_PANEL_NAME_LABEL */ "名前(&N):",
    /*  TLD11_TAG_PANEL_DETAILS_BUTTON */ "詳細(&D)...",
    /*  TLD11_TAG_PANEL_TAG_CLASS_LABEL */ "タグ・クラス名(&C):",
    /*  TLD11_TAG_PANEL_BROWSE_BUTTON_1 */ "参照(&B)...",
    /*  TLD11_TAG_PANEL_TEI_CLASS_LABEL */ "TEIクラス(&E):",
    /*  TLD11_TAG_PANEL_BROWSE_BUTTON_2 */ "参照(&R)...",
    /*  TLD11_TAG_PANEL_NO_TAG_NAME_ERROR */ "タグ名が指定されていません。",
    /*  TLD11_TAG_PANEL_NO_TAG_CLASS_ERROR */ "タグ・クラスが指定されていません。",
    /*  TLD11_TAG_PANEL_VALIDATION_TITLE */ "タグの検証",
    /*  CREATE_TLD11_TAG_TITLE */ "新規タグの定義",
    /*  TAGLIB11_NAV_TAGS */ "タグ",
    /*  TAGLIB11_NAV_TAGLIB_DESCRIPTOR */ "Taglibディスクリプタ",
    /*  TAGLIB11_DIALOG_TITLE */ "タグ・ライブラリ・ディスクリプタ",
    /*  TAGLIB11_PANEL_TAGLIB_VERSION_LABEL */ "Taglibバージョン(&T):",
    /*  TAGLIB11_PANEL_JSP_VERSION_LABEL */ "JSPバージョン(&J):",
    /*  TAGLIB11_PANEL_SHORT_NAME_LABEL */ "短縮名(&S):",
    /*  TAGLIB11_PANEL_PUBLIC_URI_LABEL */ "公開URI(&U):",
    /*  TAGLIB11_PANEL_INFO_LABEL */ "情報(&I):",
    /*  ARCHIVE_PROFILE_NAV_JAR_OPTIONS */ "JARオプション",
    /*  ARCHIVE_PROFILE_NAV_PROFILE_DEPS */ "プロファイルの依存性",
    /*  ARCHIVE_DEPS_PANEL_PROMPT */ "その他のJARデプロイメント・プロファイルの依存性を指定します。",
    /*  ARCHIVE_OPTIONS_MAIN_CLASS_LABEL */ "メイン・クラス(&M):",
    /*  ARCHIVE_OPTIONS_COMPRESS_ARCHIVE_CHECKBOX */ "アーカイブの圧縮(&C)",
    /*  ARCHIVE_OPTIONS_INCLUDE_MANIFEST_FILE_CHECKBOX */ "manifestファイルを含める(META-INF/MANIFEST.MF)(&I)",
    /*  ARCHIVE_OPTIONS_ADDITIONAL_MANIFEST_FILES_LABEL */ "追加のmanifestファイルをMANIFEST.MFにマージ(&F)",
    /*  ARCHIVE_OPTIONS_ADD_MANIFEST_FILE_BUTTON */ "追加(&A)...",
    /*  ARCHIVE_OPTIONS_DELETE_MANIFEST_FILE_BUTTON */ "削除(&D)",
    /*  ARCHIVE_OPTIONS_MANIFEST_FILE_URLCHOOSER_TITLE */ "manifestファイルの選択",
    /*  ARCHIVE_OPTIONS_JAR_FILE_LABEL */ "JARファイル(&J):",
    /*  ARCHIVE_OPTIONS_BROWSE_BUTTON_1 */ "参照(&B)...",
    /*  ARCHIVE_OPTIONS_BROWSE_BUTTON_2 */ "参照(&R)...",
    /*  ARCHIVE_CONTENTS_COMBOBOX_ITEM */ "アーカイブ・コンテンツ",
    /*  MANIFEST_FILE_COMBOBOX_ITEM */ "manifestファイル",
    /*  MSG_IO_EXCEPTION_LOADING_MANIFEST */ "*** IOException: manifestファイルのデータをロードできません ***",
    /*  MSG_NO_MANIFEST_FILE */ "--- アーカイブにmanifestファイルがありません ---",
    /*  PREVIEW_ARCHIVE_DIALOG_TITLE */ "アーカイブ配布のプレビュー",
    /*  OK_BUTTON_TEXT */ "閉じる(&C)",
    /*  CLIENT_EDITOR_NAV_JAR_OPTIONS */ "JARオプション",
    /*  CLIENT_EDITOR_DIALOG_TITLE */ "クライアントJARデプロイメント・プロファイルのプロパティ",
    /*  CONNECTOR_EDITOR_NAV_RAR_OPTIONS */ "RARオプション",
    /*  CONNECTOR_EDITOR_DIALOG_TITLE */ "RARデプロイメント・プロファイルのプロパティ",
    /*  CONNECTOR_OPTIONS_RAR_FILE_LABEL */ "RARファイル",
    /*  LOADJAVA_EDITOR_NAV_FILES */ "ファイル",
    /*  LOADJAVA_EDITOR_DIALOG_TITLE */ "Loadjavaデプロイメント・プロファイルのプロパティ",
    /*  CONNECT_STRING_ARGUMENT_PLACE_HOLDER */ "<接続文字列>",
    /*  FILES_TO_UPLOAD_COMBOBOX_ITEM */ "アップロードするファイル",
    /*  LOADJAVA_OPTIONS_COMBOBOX_ITEM */ "Loadjavaオプション",
    /*  PREVIEW_LOADJAVA_DEPLOYMENT_DIALOG_TITLE */ "Loadjava配布のプレビュー",
    /*  DEPLOYMENT_EXPLORER_CONNECTION */ "データベース接続: {0}"
  };
}
