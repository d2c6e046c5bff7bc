/*
 * Supplies the Japanese strings for the web services gallery items through one static
 * ArrayResourceBundle loaded when the class is initialized. Callers pass one of the int constants
 * to getString, getChar or getInteger, and each delegates to that shared bundle. The constants
 * pair each item's name at an even index with its description at the next odd index, matching the
 * positions in contents.
 */
package oracle.jdevimpl.webservices;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class GalleryArb_ja extends ArrayResourceBundle {
    /**
     * Resolves the GalleryArb class and stores it in galleryArbClass during the first operand, so
     * the second ternary reuses it instead of calling loadClass again. It then asks BundleLoader
     * for the bundle named by that class, using that class's loader. If the class cannot be found,
     * loadClass raises NoClassDefFoundError and initialization of this type fails.
     */
    private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle((galleryArbClass=(GalleryArb_ja.galleryArbClass==null ? loadClass("oracle.jdevimpl.webservices.GalleryArb"):GalleryArb_ja.galleryArbClass)).getName(), (GalleryArb_ja.galleryArbClass==null ? loadClass("oracle.jdevimpl.webservices.GalleryArb"):GalleryArb_ja.galleryArbClass).getClassLoader());

    /**
     * Returns the same bundle on every call; it is fixed once static initialization completes.
     */
    public static final ArrayResourceBundle getInstance() {
        return resources;
    }

    public static String getString(int key) {
        return resources.getStringImpl(key);
    }

    public static char getChar(int key) {
        return resources.getCharImpl(key);
    }

    public static Integer getInteger(int key) {
        return resources.getIntegerImpl(key);
    }

    public static final int JAVA_WEB_SERVICE_ITEM_NAME = 0;

    public static final int JAVA_WEB_SERVICE_ITEM_DESC = 1;

    public static final int MAPPING_FILE_ITEM_NAME = 2;

    public static final int MAPPING_FILE_ITEM_DESC = 3;

    public static final int PLSQL_WEB_SERVICE_ITEM_NAME = 4;

    public static final int PLSQL_WEB_SERVICE_ITEM_DESC = 5;

    public static final int JMS_WEB_SERVICE_ITEM_NAME = 6;

    public static final int JMS_WEB_SERVICE_ITEM_DESC = 7;

    public static final int WEB_SERVICES_PROXY_ITEM_NAME = 8;

    public static final int WEB_SERVICES_PROXY_ITEM_DESC = 9;

    public static final int WSDL_DOCUMENT_ITEM_NAME = 10;

    public static final int WSDL_DOCUMENT_ITEM_DESC = 11;

    public static final int SOAP_SERVER_CONNECTION_ITEM_NAME = 12;

    public static final int SOAP_SERVER_CONNECTION_ITEM_DESC = 13;

    public static final int TD_WEB_SERVICE_ITEM_NAME = 14;

    public static final int TD_WEB_SERVICE_ITEM_DESC = 15;

    public static final int UDDI_REGISTRY_CONNECTION_ITEM_NAME = 16;

    public static final int UDDI_REGISTRY_CONNECTION_ITEM_DESC = 17;

    /**
     * Entry order is lookup order: each string's index must equal its constant's value, so
     * inserting an entry shifts every later key. The descriptions use \n\n to separate the action
     * text from the note on when the item is enabled.
     */
    private static final Object[] contents = new Object[]{
    /* 0 */
    "Java Webサービス",
    /* 1 */
    "Java J2EE Webサービス作成ウィザードを起動します。このウィザードでは、Javaクラスのメソッドを" +
    "Webサービスとして公開できます。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 2 */
    "JAX-RPCマッピング・ファイル",
    /* 3 */
    "「JAX-RPCマッピング・ファイルの作成」ダイアログを開き、マッピング・ファイル" +
    "の名前および場所を指定します。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 4 */
    "PL/SQL Webサービス",
    /* 5 */
    "PL/SQL J2EE Webサービス作成ウィザードを起動し、PL/SQLパッケージに保存されている" +
    "PL/SQLプログラム単位に基づくWebサービスを公開できます。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 6 */
    "JMS Webサービス",
    /* 7 */
    "JMS J2EE Webサービス作成ウィザードを起動します。このウィザードでは、JMS宛先を" +
    "公開できます。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 8 */
    "Webサービス・プロキシ",
    /* 9 */
    "Webサービス・プロキシ作成ウィザードを起動します。このウィザードでは、Webサービス" +
    "を呼び出すためにJavaプロキシを生成します。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 10 */
    "WSDLドキュメント",
    /* 11 */
    "「WSDLドキュメント作成」ダイアログを開き、新規WSDLドキュメントを手動で作成で" +
    "きます。いくつかの有用なXMLネームスペース定義を含む、WSDLドキュメントのアウトラ" +
    "インが作成されます。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 12 */
    "SOAPサーバー接続",
    /* 13 */
    "SOAPサーバー接続の作成ウィザードを起動し、Oracle9iASリリース2のSOAPサーバーま" +
    "たはApache  SOAPサーバー V2.xへの接続を作成します。この接続は、SOAPサーバーの登録" +
    "済サービスの参照、および追加のサービスの登録または登録解除に使用できます。\n\n" +
    "このオプションは常に有効です。",
    /* 14 */
    "WSDLからJava Webサービス",
    /* 15 */
    "WSDLからのJ2EE 1.4 Java Webサービス作成ウィザードを起動します。このウィザードでは、" +
    "WSDLドキュメントからのサービス実装およびデプロイメント・ディスクリプタを" +
    "作成できます。\n\n" +
    "このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまた" +
    "はプロジェクト内のファイルを選択する必要があります。",
    /* 16 */
    "UDDIレジストリ接続",
    /* 17 */
    "UDDIレジストリ接続作成ウィザードを起動し、内部または外部UDDIレジストリへの接続" +
    "を作成します。この接続はWebサービスを参照するために使用できます。\n\n" +
    "このオプションは常に有効です。" };

    /**
     * Has no initializer, so the value stored while resources is initialized is kept, even though
     * this field is declared after it.
     */
    static Class galleryArbClass;

    /**
     * Returns the shared array itself, not a copy.
     */
    protected Object[] getContents() {
        return contents;
    }

    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, an unchecked Error, so the
     * call can appear in a static field initializer, where checked exceptions cannot be thrown.
     * The original message is carried over.
     */
    static Class loadClass(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException exn) {
            throw new NoClassDefFoundError(exn.getMessage());
        }
    }

}
