/*
 * Supplies the Japanese wording, image paths and one-letter strings for a web-service data-control
 * wizard, its security wizard and their error messages, each addressed by an int constant equal to
 * its position in one array. The static accessors never read that array: every one forwards to a
 * single bundle object that class initialization obtains from BundleLoader using the name and
 * class loader of WSDataControlArb. The array leaves this class only through getContents. Because
 * the first static call triggers class initialization, a failed class or bundle lookup shows up as
 * an error on that first call.
 */
package oracle.adfdtinternal.model.adapter.webservice.wizard.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final class whose only constructor is the implicit public no-argument one, and which declares no
 * instance fields. An instance therefore gets its behavior from ArrayResourceBundle plus the array
 * that getContents returns. The static members work against the shared resources field rather than
 * against any instance of this class. As a result, getString and the other static accessors give
 * the same answer no matter which instance of this class, if any, has been created.
 */
public final class WSDataControlArb_ja extends ArrayResourceBundle
{
  /**
   * Cache for the Class object of WSDataControlArb, filled on first use inside the initializer of
   * resources. It has no initializer of its own, and static fields are initialized in textual
   * order, so it is still null when that initializer runs. That is why each use is wrapped in a
   * null check that loads and stores the class on the first pass. Nothing else in this class
   * assigns it, and nothing reads it after class initialization.
   */
  private static Class wsDataControlArbClass;

  /**
   * Shared bundle behind every static accessor, fetched once during class initialization. The
   * first ternary finds the cache null, calls classForName, stores the Class and takes its
   * getName. The second finds the cache set and takes getClassLoader from the same Class, so the
   * class lookup happens once. The name passed is the base WSDataControlArb, not this class's own
   * name. If the returned bundle is not an ArrayResourceBundle, the cast throws
   * ClassCastException, which the JVM reports as ExceptionInInitializerError, after which every
   * later use of this class fails with NoClassDefFoundError.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle) BundleLoader.getBundle((wsDataControlArbClass != null ? wsDataControlArbClass : (wsDataControlArbClass = classForName("oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb"))).getName(), (wsDataControlArbClass != null ? wsDataControlArbClass : (wsDataControlArbClass = classForName("oracle.adfdtinternal.model.adapter.webservice.wizard.resource.WSDataControlArb"))).getClassLoader());

  /**
   * Index 0 of contents, whose entry is the relative path of a GIF image rather than display text.
   * Like every int key here it is a compile-time constant, so classes compiled against it hold the
   * literal 0 itself instead of reading this field. If the array order ever changes, those classes
   * must be recompiled as well, or they keep asking for the old position.
   */
  public static final int WIZARD_ICON = 0x0;

  /**
   * Index 1, the second GIF path in contents. From 0x0 up to 0xb9 each key is one higher than the
   * one before, with no gaps, so every constant's value is exactly the position of its entry. The
   * last key, 0xb9, is 185, which means the array must hold 186 entries for every key to reach a
   * value.
   */
  public static final int SEC_WIZARD_ICON = 0x1;

  
  /**
   * Webサービス定義から新規データ・コントロールを作成します。
   * 
   */
  public static final int ADDIN_DESC_TEXT = 0x2;

  
  /**
   * Webサービス・データ・コントロール
   * 
   */
  public static final int DATA_CONTROL_NAME = 0x3;

  
  /**
   * Webサービス・データ・コントロールの作成
   * 
   */
  public static final int WIZARD_TITLE = 0x4;

  
  /**
   * 
   * このウィザードでは、Webサービスの説明からデータ・コントロールを作成できます。また、このウィザードで、UDDIレジストリを参照してWebサービスの説明を選択することもできます。
   * 
   *  次の構成を行えます 
   *   - データ・コントロールの操作。 
   *   - SOAPレスポンスのフォーマット詳細。 
   *   - エンドポイントURLのHTTP基本認証詳細。
   * 
   * 
   *  続行するには、「次へ」をクリックしてください。
   * 
   */
  public static final int WIZARD_WELCOME_DESC = 0x5;

  
  /**
   * Webサービス・データ・コントロール・ウィザードへようこそ
   * 
   */
  public static final int WELCOME_PAGE_TITLE = 0x6;

  
  /**
   * ようこそ
   * 
   */
  public static final int WELCOME_PAGE_LABEL = 0x7;

  
  /**
   * データ・ソース
   * 
   */
  public static final int WSDL_PAGE_TITLE = 0x8;

  
  /**
   * データ・コントロール操作
   * 
   */
  public static final int OPERATIONS_PAGE_TITLE = 0x9;

  
  /**
   * レスポンス・フォーマット 
   * 
   */
  public static final int FORMAT_PAGE_TITLE = 0xa;

  
  /**
   * エンドポイント認証
   * 
   */
  public static final int SECURITY_PAGE_TITLE = 0xb;

  
  /**
   * 終了
   * 
   */
  public static final int FINISH_PAGE_TITLE = 0xc;

  
  /**
   * URL(&U):
   * 
   */
  public static final int URL_LABEL = 0xd;

  
  /**
   * フォーマット詳細
   * 
   */
  public static final int DATAFORMAT_TITLE = 0xe;

  
  /**
   * フォーマット・プロパティ
   * 
   */
  public static final int DATAFORMAT_DLG_TITLE = 0xf;

  
  /**
   * SOAPレスポンスのフォーマットを指定してください。
   * 
   */
  public static final int DATAFORMAT_DESC_LABEL = 0x10;

  
  /**
   * フォーマット(&R): 
   * 
   */
  public static final int DATAFORMAT_LABEL = 0x11;

  
  /**
   * プロパティ(&P)
   * 
   */
  public static final int DATAFORMAT_PROPERTIESBN_LABEL = 0x12;

  
  /**
   * フォーマット・プロパティを指定してください(&S)
   * 
   */
  public static final int DATAFORMAT_PROPERTIESCB_LABEL = 0x13;

  
  /**
   * 詳細(&T):
   * 
   */
  public static final int DETAILS_LABEL = 0x14;

  
  /**
   * XSL URL(&S):
   * 
   */
  public static final int XSLURL_LABEL = 0x15;

  
  /**
   * XSD URL(&X):
   * 
   */
  public static final int XSDURL_LABEL = 0x16;

  
  /**
   * データ区切り文字(&D):
   * 
   */
  public static final int DELIMITER_LABEL = 0x17;

  
  /**
   * テキスト修飾子(&Q):
   * 
   */
  public static final int QUALIFIER_LABEL = 0x18;

  
  /**
   * エンコーディング(&E):
   * 
   */
  public static final int ENCODING_LABEL = 0x19;

  
  /**
   * データ・コントロールの名前とサービスの説明の詳細を指定してください。
   * 
   */
  public static final int DCNAME_DESC_LABEL = 0x1a;

  
  /**
   * 名前(&A):
   * 
   */
  public static final int NAME_LABEL = 0x1b;

  
  /**
   * ローカル・ファイル・システムのURLを参照するか、UDDIレジストリで検索してください
   * 
   */
  public static final int BROWSE_DESC_LABEL = 0x1c;

  
  /**
   * UDDI(&D)...
   * 
   */
  public static final int UDDIBN_LABEL = 0x1d;

  
  /**
   * 参照(&R)...
   * 
   */
  public static final int BROWSEBN_LABEL = 0x1e;

  
  /**
   * サービス(&V)
   * 
   */
  public static final int SERVICESBN_LABEL = 0x1f;

  
  /**
   * WSDL URL:
   * 
   */
  public static final int WSDLURL_LABEL = 0x20;

  
  /**
   * サービスを記述するWSDL URLを選択してください
   * 
   */
  public static final int SELECT_WSDL_TITLE = 0x21;

  
  /**
   * サービスを記述するWSDL URLを指定してください。ローカル・ファイル・システムまたはUDDIレジストリでWSDL URLを検索することもできます。WSDLに記述されたサービスを表示するには、「サービス」ボタンをクリックしてください。
   * 
   */
  public static final int SELECT_WSDL_DESC = 0x22;

  
  /**
   * データ・コントロールを作成するサービスを選択してください
   * 
   */
  public static final int SERVICE_DESC = 0x23;

  
  /**
   * サービス(&S):
   * 
   */
  public static final int SERVICE_LABEL = 0x24;

  
  /**
   * 使用可能な操作(&V):
   * 
   */
  public static final int AVAILABLE_METHODS = 0x25;

  
  /**
   * データ・コントロールでサポートする操作を選択してください。
   * 
   */
  public static final int DCOPERATIONS_DESC = 0x26;

  
  /**
   * データ・コントロール操作:
   * 
   */
  public static final int DCOPERATIONS_LABEL = 0x27;

  
  /**
   * 認証
   * 
   */
  public static final int AUTHENTICATION_TITLE = 0x28;

  
  /**
   * エンドポイントURLのHTTP基本認証詳細を指定してください。
   * 
   */
  public static final int SEC_DESC = 0x29;

  
  /**
   * データ・コントロール・ポート(&D):
   * 
   */
  public static final int AVAILABLE_PORTS_LABEL = 0x2a;

  
  /**
   * エンドポイントURL(&E):
   * 
   */
  public static final int ENDPOINT_URL_LABEL = 0x2b;

  
  /**
   * ユーザー名(&U):
   * 
   */
  public static final int USERNAME = 0x2c;

  
  /**
   * パスワード(&P): 
   * 
   */
  public static final int PASSWORD = 0x2d;

  
  /**
   * 適用(&A)
   * 
   */
  public static final int APPLY_BN = 0x2e;

  
  /**
   * タイプ(&T):
   * 
   */
  public static final int AUTH_TYPE = 0x2f;

  
  /**
   * 基本
   * 
   */
  public static final int AUTH_TYPE_BASIC = 0x30;

  
  /**
   * ダイジェスト
   * 
   */
  public static final int AUTH_TYPE_DIGEST = 0x31;

  
  /**
   * データ・コントロールの記述が正常に終了しました。
   * 「終了」ボタンをクリックすると、データ・コントロール・パレットでデータ・コントロールが作成されます。
   * 
   */
  public static final int FINISH_DESC = 0x32;

  
  /**
   * このサービスの選択済ポート
   * 
   */
  public static final int SELECTED_PORTS = 0x33;

  
  /**
   * このポートの操作が選択されました
   * 
   */
  public static final int SELECTED_OPERATIONS = 0x34;

  
  /**
   * データ・コントロールのセキュリティ
   * 
   */
  public static final int SEC_WIZ_TITLE = 0x35;

  
  /**
   * 認証
   * 
   */
  public static final int WIZ_AUTH_PANEL_TITLE = 0x36;

  
  /**
   * キー・ストアの構成
   * 
   */
  public static final int WIZ_KEYSTORE_PANEL_TITLE = 0x37;

  
  /**
   * メッセージ整合性
   * 
   */
  public static final int WIZ_SIG_PANEL_TITLE = 0x38;

  
  /**
   * メッセージの機密保持
   * 
   */
  public static final int WIZ_ENC_PANEL_TITLE = 0x39;

  
  /**
   * Webサービス・データ・コントロール・セキュリティ・ウィザードへようこそ
   * 
   */
  public static final int SEC_WELCOME_PAGE_TITLE = 0x3a;

  
  /**
   * 
   * セキュリティ・ウィザードでは、データ・コントロールで送受信されたSOAPリクエストおよびレスポンス・メッセージについてメッセージ・レベルのセキュリティの詳細を構成できます。 
   * 
   *  次の項目を構成できます
   *   - サービス・レベルの認証
   *   - 送信メッセージの暗号化によるメッセージの機密保持。
   *   - 受信メッセージの復号化。 
   *   - デジタル署名メッセージによるメッセージの整合性。
   *   - 受信メッセージのデジタル署名の検証。
   * 
   * 
   *  続行するには、「次へ」をクリックしてください。
   * 
   */
  public static final int SEC_WIZ_WELCOME_DESC = 0x3b;

  
  /**
   * メッセージの機密保持
   * 
   */
  public static final int MESSAGE_CONFIDENTIALITY = 0x3c;

  
  /**
   * メッセージ整合性
   * 
   */
  public static final int MESSAGE_INTEGRITY = 0x3d;

  
  /**
   * Webサービス・セキュリティの定義(&S)...
   * 
   */
  public static final int DC_SECURITY_MENU = 0x3e;

  
  /**
   * 認証詳細を入力してください。ユーザー名トークン、X509トークン、またはSAMLトークンから構成できます。
   * 
   */
  public static final int AUTH_PANEL_DESC = 0x3f;

  
  /**
   * X509 token can be configured only at the port level. 
   * 
   */
  public static final int The = 0x40;

  
  /**
   * ユーザー名トークン
   * 
   */
  public static final int USERNAME_AUTH = 0x41;

  
  /**
   * X509トークン
   * 
   */
  public static final int X509_AUTH = 0x42;

  
  /**
   * SAMLトークン
   * 
   */
  public static final int SAML_AUTH = 0x43;

  
  /**
   * なし
   * 
   */
  public static final int NONE_AUTH = 0x44;

  
  /**
   * パスワード・タイプ(&Y):
   * 
   */
  public static final int PASSWORD_TYPE = 0x45;

  
  /**
   * トークンに作成時間を追加(&R)
   * 
   */
  public static final int CREATION_TIME_TOKEN = 0x46;

  
  /**
   * トークンにNonceを追加(&O)
   * 
   */
  public static final int NONCE_TOKEN = 0x47;

  
  /**
   * PLAINTEXT
   * 
   */
  public static final int PW_PLAINTEXT = 0x48;

  
  /**
   * DIGEST
   * 
   */
  public static final int PW_DIGEST = 0x49;

  
  /**
   * 件名(&S):
   * 
   */
  public static final int SUBJECT_NAME = 0x4a;

  
  /**
   * 発行者名(&I):
   * 
   */
  public static final int ISSUER_NAME = 0x4b;

  
  /**
   * 名前フォーマット(&A):
   * 
   */
  public static final int NAME_FORMAT = 0x4c;

  
  /**
   * 確認(&C):
   * 
   */
  public static final int CONFIRMATION_METHOD = 0x4d;

  
  /**
   * SAML権限詳細を構成してください(&A)
   * 
   */
  public static final int SAML_AUTHORITY_DESC = 0x4e;

  
  /**
   * エンドポイント・アドレス(&E):
   * 
   */
  public static final int ENDPOINT_ADDRESS = 0x4f;

  
  /**
   * 署名が必要(&R)
   * 
   */
  public static final int REQUIRE_SIGNATURE = 0x50;

  
  /**
   * SENDER-VOUCHES
   * 
   */
  public static final int SUBJ_CONF_SENDER_VOUCHES = 0x51;

  
  /**
   * SENDER-VOUCHES-UNSIGNED
   * 
   */
  public static final int SUBJ_CONF_SENDER_VOUCHES_UNSIGNED = 0x52;

  
  /**
   * HOLDER-OF-KEY
   * 
   */
  public static final int SUBJ_CONF_HOLDER_OF_KEY = 0x53;

  
  /**
   * UNSPECIFIED
   * 
   */
  public static final int NAME_FMT_UNSPECIFIED = 0x54;

  
  /**
   * EMAIL
   * 
   */
  public static final int NAME_FMT_EMAIL = 0x55;

  
  /**
   * X509-SUBJECT-NAME
   * 
   */
  public static final int NAME_FMT_X509_SUBJ_NAME = 0x56;

  
  /**
   * WINDOWS-DOMAIN-NAME
   * 
   */
  public static final int NAME_FMT_WINDOWS_DOMAIN = 0x57;

  
  /**
   * X509証明書ベース認証の暗号化キーを構成する必要があります。使用されるX509証明書チェインは暗号化キーに関連付けられている必要があります。
   * キーストア・パネルで、X509証明書ベース認証に必要なキーストアと暗号化キーを構成できます。
   * 
   */
  public static final int MESG_X509_HINT = 0x58;

  
  /**
   * SOAPメッセージの本文の署名の詳細を指定してください
   * 
   */
  public static final int SIGN_PANEL_DESC = 0x59;

  
  /**
   * 署名
   * 
   */
  public static final int SIGN_PANEL_TITLE = 0x5a;

  
  /**
   * SOAPリクエストの署名(&S)
   * 
   */
  public static final int SIGN_SOAP_REQUEST = 0x5b;

  
  /**
   * タイム・スタンプの追加(&T)
   * 
   */
  public static final int TIME_STAMP_LABEL = 0x5c;

  
  /**
   * タイム・スタンプに必要な作成時間(&C)
   * 
   */
  public static final int CREATION_TIME_LABEL = 0x5d;

  
  /**
   * R
   * 
   */
  public static final int MNEMONIC_CREATION_TIME = 0x5e;

  
  /**
   * 有効期限(秒)(&E):
   * 
   */
  public static final int EXPIRATION_TIME = 0x5f;

  
  /**
   * アルゴリズム(&A):
   * 
   */
  public static final int ALOGRITHM = 0x60;

  
  /**
   * タイム・スタンプの検証(&E)
   * 
   */
  public static final int VERIFY_TIMESTAMP = 0x61;

  
  /**
   * SOAPレスポンスの署名を検証してください(&V)
   * 
   */
  public static final int VERIFY_SIGNATURE = 0x62;

  
  /**
   * RSA-SHA1
   * 
   */
  public static final int SIG_ALG_RSA_SHA1 = 0x63;

  
  /**
   * DSA-SHA1
   * 
   */
  public static final int SIG_ALG_DSA_SHA1 = 0x64;

  
  /**
   * HMAC-SHA1
   * 
   */
  public static final int SIG_ALG_HMAC_SHA1 = 0x65;

  
  /**
   * RSA-MD5
   * 
   */
  public static final int SIG_ALG_RSA_MD5 = 0x66;

  
  /**
   * 暗号化
   * 
   */
  public static final int ENCRYPT_PANEL_TITLE = 0x67;

  
  /**
   * SOAPメッセージの本文の暗号化の詳細を指定してください。
   * 
   */
  public static final int ENCRYPT_PANEL_DESC = 0x68;

  
  /**
   * SOAPリクエストを暗号化してください(&E)
   * 
   */
  public static final int ENCRYPT_SOAP_MESSAGE = 0x69;

  
  /**
   * 暗号化キーの別名(&K): 
   * 
   */
  public static final int RECIPIENT_ENC_KEY = 0x6a;

  
  /**
   * 受信SOAPレスポンスの復号化(&D)
   * 
   */
  public static final int DECRYPT_SOAP_MESSAGE = 0x6b;

  
  /**
   * 3DES
   * 
   */
  public static final int ENC_ALG_3DES = 0x6c;

  
  /**
   * AES-128
   * 
   */
  public static final int ENC_ALG_AES_128 = 0x6d;

  
  /**
   * AES-256
   * 
   */
  public static final int ENC_ALG_AES_256 = 0x6e;

  
  /**
   * 暗号化と署名に必要なキー・ストアの場所とキーを構成してください。
   * Java Key Store (JKS)またはOracle Walletを指定できます。 
   * 
   */
  public static final int KEYSTORE_PANEL_DESC = 0x6f;

  
  /**
   * ストア・パス(&S):
   * 
   */
  public static final int KEYSTORE_PATH = 0x70;

  
  /**
   * パスワードの保存(&P):
   * 
   */
  public static final int STORE_PASSWORD = 0x71;

  
  /**
   * タイプの保存(&T):
   * 
   */
  public static final int KEYSTORE_TYPE = 0x72;

  
  /**
   * 署名キーの別名(&K):
   * 
   */
  public static final int SIGNATURE_KEY_ALIAS = 0x73;

  
  /**
   * 署名キーのパスワード(&W):
   * 
   */
  public static final int SIGNATURE_KEY_PASSWORD = 0x74;

  
  /**
   * 暗号化キーの別名(&E):
   * 
   */
  public static final int ENCRYPTION_KEY_ALIAS = 0x75;

  
  /**
   * 暗号化キーのパスワード(&A):
   * 
   */
  public static final int ENCRYPTION_KEY_PASSWORD = 0x76;

  
  /**
   * l
   * 
   */
  public static final int ALIAS_MNEMONIC = 0x77;

  
  /**
   * s
   * 
   */
  public static final int PASSWORD_MNEMONIC = 0x78;

  
  /**
   * キー・ストアの構成
   * 
   */
  public static final int KEYSTORE_PANEL_TITLE = 0x79;

  
  /**
   * キー・ストアの選択
   * 
   */
  public static final int KEYSTORE_BROWSE_TITLE = 0x7a;

  
  /**
   * <なし>
   * 
   */
  public static final int KEY_NONE = 0x7b;

  
  /**
   * データ・コントロールのセキュリティ詳細の構成が正常に終了しました。
   * 「終了」ボタンをクリックすると、メッセージ・レベルのセキュリティが有効になります。
   * 
   */
  public static final int WSSEC_FINISH_DESC = 0x7c;

  
  /**
   * データ・コントロールの作成に失敗しました
   * 
   */
  public static final int ERR_FAILED_TITLE = 0x7d;

  
  /**
   * セキュリティの構成中にエラーが発生しました
   * 
   */
  public static final int ERR_SEC_CONFIG_TITLE = 0x7e;

  
  /**
   * 内部例外が発生しました。パネルで指定されたデータに問題がある可能性があります。
   * 
   */
  public static final int ERR_FAILED_DESC = 0x7f;

  
  /**
   * データ・コントロール名が指定されていません
   * 
   */
  public static final int ERR_NO_DCNAME_TITLE = 0x80;

  
  /**
   * 有効なデータ・コントロール名を入力してください。
   * 
   */
  public static final int ERR_NO_DCNAME_DESC = 0x81;

  
  /**
   * 無効なデータ・コントロール名
   * 
   */
  public static final int ERR_INVALID_DCNAME_TITLE = 0x82;

  
  /**
   * 有効なデータ・コントロール名を入力してください。
   * データ・コントロール名には、英数字とアンダースコアのみを使用し、英字で開始し、英数字で終了するようにしてください。
   * 
   */
  public static final int ERR_INVALID_DCNAME_DESC = 0x83;

  
  /**
   * WSDL URLなし
   * 
   */
  public static final int ERR_NO_WSDL_TITLE = 0x84;

  
  /**
   * Webサービスを記述するWSDL URLを入力してください。
   * 
   */
  public static final int ERR_NO_WSDL_DESC = 0x85;

  
  /**
   * 無効なWSDL URL
   * 
   */
  public static final int ERR_INVALID_WSDL_TITLE = 0x86;

  
  /**
   * WSDLドキュメントがサポートされていません
   * 
   */
  public static final int ERR_UNSUPPORTED_WSDL_TITLE = 0x87;

  
  /**
   * データ・コントロールはすでに存在します 
   * 
   */
  public static final int ERR_DC_EXISTS_TITLE = 0x88;

  
  /**
   * データ・コントロール"{0}"はすでに存在します。一意の名前を指定してください。
   * 
   */
  public static final int ERR_DC_EXISTS_MESSAGE = 0x89;

  
  /**
   * サービスがサポートされていません
   * 
   */
  public static final int ERR_UNSUPPORTED_SERVICE_TITLE = 0x8a;

  
  /**
   * SOAPバインディングのあるポートが含まれていないため、このサービスはデータ・コントロールの作成に使用できません。 
   * SOAPバインディングのあるポートが1つ以上含まれているサービスを選択してください。
   * 
   */
  public static final int ERR_UNSUPPORTED_SERVICE_DESC = 0x8b;

  
  /**
   * データ・コントロールを作成するには、少なくとも1つの操作を選択してください
   * 
   */
  public static final int ERR_NO_OPERATION_DESC = 0x8c;

  
  /**
   * 操作が選択されていません
   * 
   */
  public static final int ERR_NO_OPERATION_TITLE = 0x8d;

  
  /**
   * 無効なデータ・フォーマット詳細
   * 
   */
  public static final int ERR_INVALID_FORMAT_TITLE = 0x8e;

  
  /**
   * CSVフォーマットのXSD変換URLを指定する必要があります。
   * 
   */
  public static final int ERR_NO_XSD = 0x8f;

  
  /**
   * 無効な認証詳細
   * 
   */
  public static final int ERR_INVALID_AUTH_TITLE = 0x90;

  
  /**
   * 有効なパスワードを指定する必要があります。
   * 
   */
  public static final int ERR_NO_PASSWORD = 0x91;

  
  /**
   * 無効なX509構成
   * 
   */
  public static final int ERR_X509_TITLE = 0x92;

  
  /**
   * X509トークンは操作レベルで構成できません。
   *  対応するポートでX509トークンを構成してください。
   * 
   */
  public static final int ERR_X509_DESC = 0x93;

  
  /**
   * 有効なユーザー名を指定する必要があります。
   * 
   */
  public static final int ERR_NO_USERNAME = 0x94;

  
  /**
   * 有効なサブジェクト名を指定する必要があります。
   * 
   */
  public static final int ERR_NO_SUBJECTNAME = 0x95;

  
  /**
   * 有効なSAMLトークン発行者名を指定する必要があります。
   * 
   */
  public static final int ERR_NO_ISSUERNAME = 0x96;

  
  /**
   * メッセージ整合性詳細の構成中にエラーが発生しました
   * 
   */
  public static final int ERR_SIGN_CONFIG_TITLE = 0x97;

  
  /**
   * 無効な署名構成
   * 
   */
  public static final int ERR_INVALID_SIGN_CONFIG = 0x98;

  
  /**
   * タイム・スタンプで追加される失効時刻を指定する必要があります。
   * 
   */
  public static final int ERR_NO_EXPIRATION_DESC = 0x99;

  
  /**
   * 機密保持詳細の構成中にエラーが発生しました
   * 
   */
  public static final int ERR_ENC_CONFIG_TITLE = 0x9a;

  
  /**
   * キー・ストアを読み取れません
   * 
   */
  public static final int ERR_READING_KEYSTORE_TITLE = 0x9b;

  
  /**
   * キー・ストアの構成中にエラーが発生しました
   * 
   */
  public static final int ERR_CONFIGURE_KEYSTORE_TITLE = 0x9c;

  
  /**
   * 暗号化キーのパスワードが指定されていません。
   * 
   */
  public static final int ERR_NO_ENC_KEY_PASSWORD = 0x9d;

  
  /**
   * 署名キーのパスワードが指定されていません。
   * 
   */
  public static final int ERR_NO_SIGN_KEY_PASSWORD = 0x9e;

  
  /**
   * .
   * ストア・パス、ストア・パスワードおよびストア・タイプが正しく指定されていることを確認してください。
   * 
   */
  public static final int ERR_READING_KEYSTORE_DESC = 0x9f;

  
  /**
   * 署名キーのパスワードを指定する必要があります。
   * 
   */
  public static final int ERR_NO_SIGN_KEY_PASSWD = 0xa0;

  
  /**
   * 暗号化キーのパスワードを指定する必要があります。
   * 
   */
  public static final int ERR_NO_ENC_KEY_PASSWD = 0xa1;

  
  /**
   * キーストアを構成してください
   * 
   */
  public static final int ERR_NEED_KEYSTORE_TITLE = 0xa2;

  
  /**
   * 暗号化キーを構成してください
   * 
   */
  public static final int ERR_NEED_ENCRYPTION_KEY = 0xa3;

  
  /**
   * 署名キーを構成してください
   * 
   */
  public static final int ERR_NEED_SIGNATURE_KEY = 0xa4;

  
  /**
   * ポート"{0}"はメッセージの機密保持用に構成されました。使用されるキーストアと暗号化キーを構成する必要があります。
   * 
   */
  public static final int ERR_KEYSTORE_FOR_PORT_ENC = 0xa5;

  
  /**
   * 操作"{0}"はメッセージの機密保持用に構成されました。操作が属するポートを選択し、使用されるキーストアと暗号化キーを構成してください。
   * 
   */
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_ENC = 0xa6;

  
  /**
   * ポート"{0}"はメッセージ整合性用に構成されました。使用されるキーストアと署名キーを構成する必要があります。
   * 
   */
  public static final int ERR_KEYSTORE_FOR_PORT_SIGN = 0xa7;

  
  /**
   * 操作"{0}"はメッセージの整合性用に構成されました。操作が属するポートを選択し、使用されるキーストアと署名キーを構成してください。
   * 
   */
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN = 0xa8;

  
  /**
   * ポート"{0}"はSAMLトークン・ベース認証用に構成されました。SAMLアサーション・トークンの署名に使用されるキーストアと署名キーを構成する必要があります。
   * 
   */
  public static final int ERR_NEED_KEYSTORE_FOR_PORT_SAML = 0xa9;

  
  /**
   * 操作"{0}"はSAMLトークン・ベース認証用に構成されました。操作が属するポートを選択し、SAMLアサーション・トークンの署名に使用されるキーストアと署名キーを構成してください。
   * 
   */
  public static final int ERR_NEED_KEYSTORE_FOR_OPERATION_SAML = 0xaa;

  
  /**
   * ポート"{0}"はX509証明書ベース認証用に構成されました。関連付けられたX509証明書チェインを使用して暗号化キーを構成する必要があります。
   * 
   */
  public static final int ERR_ENC_KEY_FOR_X509 = 0xab;

  
  /**
   * Webサービス接続の編集...
   * 
   */
  public static final int EDIT_TITLE = 0xac;

  
  /**
   * 設定を変更するポートを選択します。SOAPエンドポイントURLおよびHTTP基本認証詳細を変更できます。
   * 
   */
  public static final int EDIT_HINT = 0xad;

  
  /**
   * ポート名(&P):
   * 
   */
  public static final int PORT_NAME = 0xae;

  
  /**
   * 接続名(&C):
   * 
   */
  public static final int CONNECTION_NAME = 0xaf;

  
  /**
   * UIの初期化中にエラーが発生しました
   * 
   */
  public static final int ERR_INIT_UI_TITLE = 0xb0;

  
  /**
   * 次の原因でダイアログの初期化に失敗しました : {0}。
   * 
   */
  public static final int ERR_INIT_UI_DESC = 0xb1;

  
  /**
   * 接続の更新に失敗しました
   * 
   */
  public static final int ERR_UPDATE_FAIL = 0xb2;

  
  /**
   * 次の原因で接続詳細の更新に失敗しました : {0}。
   * 
   */
  public static final int ERR_UPDATE_FAIL_DESC = 0xb3;

  
  /**
   * 無効なエンドポイントURL 
   * 
   */
  public static final int ERR_INVALID_ENDPOINT_URL_TITLE = 0xb4;

  
  /**
   * SOAPエンドポイントに指定できるのは、HTTPまたはHTTPS URLのみです。
   * 
   */
  public static final int ERR_INVALID_ENDPOINT_URL_DESC = 0xb5;

  
  /**
   * UIの初期化中にエラーが発生しました
   * 
   */
  public static final int ERR_UI_FAIL_TITLE = 0xb6;

  
  /**
   * 次の原因でダイアログの初期化に失敗しました : {0}。
   * 
   */
  public static final int ERR_UI_FAIL_DESC = 0xb7;

  /**
   * Index 0xb8, which is 184, the second-to-last slot, holding a PNG path. Because keys are
   * positions, an entry inserted anywhere before it would make this key, and every key between the
   * insertion point and here, address the wrong slot unless all of them are renumbered.
   */
  public static final int WSDC_NEW_GALLERY_ICON = 0xb8;

  /**
   * Index 0xb9, which is 185, the last slot of contents, holding the second PNG path. The array
   * literal ends with this entry and no trailing comma, so an entry appended after it needs a
   * comma added here and a new key 0xba declared to reach it.
   */
  public static final int WSDC_SECURITY_ICON = 0xb9;

  /**
   * Table of every value: the entry at position n belongs to the key whose value is n, and the
   * comment before each entry names that key and number. Example: MNEMONIC_CREATION_TIME is 0x5e,
   * which is 94, so it reads the one-letter string at position 94. Multi-line messages are joined
   * with + from literals only, which the compiler folds into one constant string; some keep a
   * leading newline, trailing newline or trailing space as part of the value. Keys with identical
   * text, such as 0xb0 and 0xb6, are still separate slots, so editing one leaves the other as it
   * was.
   */
  private static final Object[] contents =
  {
    /* WIZARD_ICON 0x0 */ "images/wsdc_wizard.gif", 
    /* SEC_WIZARD_ICON 0x1 */ "images/wsdcsec_wizard.gif", 
    /* ADDIN_DESC_TEXT 0x2 */ "Web\u30b5\u30fc\u30d3\u30b9\u5b9a\u7fa9\u304b\u3089\u65b0\u898f\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u4f5c\u6210\u3057\u307e\u3059\u3002", 
    /* DATA_CONTROL_NAME 0x3 */ "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb", 
    /* WIZARD_TITLE 0x4 */ "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u4f5c\u6210", 
    /* WIZARD_WELCOME_DESC 0x5 */ 
    "\n" +
      "\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001Web\u30b5\u30fc\u30d3\u30b9\u306e\u8aac\u660e\u304b\u3089\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u4f5c\u6210\u3067\u304d\u307e\u3059\u3002\u307e\u305f\u3001\u3053\u306e\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u3001UDDI\u30ec\u30b8\u30b9\u30c8\u30ea\u3092\u53c2\u7167\u3057\u3066Web\u30b5\u30fc\u30d3\u30b9\u306e\u8aac\u660e\u3092\u9078\u629e\u3059\u308b\u3053\u3068\u3082\u3067\u304d\u307e\u3059\u3002\n" +
      "\n" +
      " \u6b21\u306e\u69cb\u6210\u3092\u884c\u3048\u307e\u3059 \n" +
      "  - \u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u64cd\u4f5c\u3002 \n" +
      "  - SOAP\u30ec\u30b9\u30dd\u30f3\u30b9\u306e\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u8a73\u7d30\u3002 \n" +
      "  - \u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8URL\u306eHTTP\u57fa\u672c\u8a8d\u8a3c\u8a73\u7d30\u3002\n" +
      "\n" +
      "\n" +
      " \u7d9a\u884c\u3059\u308b\u306b\u306f\u3001\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* WELCOME_PAGE_TITLE 0x6 */ "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", 
    /* WELCOME_PAGE_LABEL 0x7 */ "\u3088\u3046\u3053\u305d", 
    /* WSDL_PAGE_TITLE 0x8 */ "\u30c7\u30fc\u30bf\u30fb\u30bd\u30fc\u30b9", 
    /* OPERATIONS_PAGE_TITLE 0x9 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u64cd\u4f5c", 
    /* FORMAT_PAGE_TITLE 0xa */ "\u30ec\u30b9\u30dd\u30f3\u30b9\u30fb\u30d5\u30a9\u30fc\u30de\u30c3\u30c8 ", 
    /* SECURITY_PAGE_TITLE 0xb */ "\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u8a8d\u8a3c", 
    /* FINISH_PAGE_TITLE 0xc */ "\u7d42\u4e86", 
    /* URL_LABEL 0xd */ "URL(&U):", 
    /* DATAFORMAT_TITLE 0xe */ "\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u8a73\u7d30", 
    /* DATAFORMAT_DLG_TITLE 0xf */ "\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3", 
    /* DATAFORMAT_DESC_LABEL 0x10 */ "SOAP\u30ec\u30b9\u30dd\u30f3\u30b9\u306e\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* DATAFORMAT_LABEL 0x11 */ "\u30d5\u30a9\u30fc\u30de\u30c3\u30c8(&R): ", 
    /* DATAFORMAT_PROPERTIESBN_LABEL 0x12 */ "\u30d7\u30ed\u30d1\u30c6\u30a3(&P)", 
    /* DATAFORMAT_PROPERTIESCB_LABEL 0x13 */ "\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u30fb\u30d7\u30ed\u30d1\u30c6\u30a3\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044(&S)", 
    /* DETAILS_LABEL 0x14 */ "\u8a73\u7d30(&T):", 
    /* XSLURL_LABEL 0x15 */ "XSL URL(&S):", 
    /* XSDURL_LABEL 0x16 */ "XSD URL(&X):", 
    /* DELIMITER_LABEL 0x17 */ "\u30c7\u30fc\u30bf\u533a\u5207\u308a\u6587\u5b57(&D):", 
    /* QUALIFIER_LABEL 0x18 */ "\u30c6\u30ad\u30b9\u30c8\u4fee\u98fe\u5b50(&Q):", 
    /* ENCODING_LABEL 0x19 */ "\u30a8\u30f3\u30b3\u30fc\u30c7\u30a3\u30f3\u30b0(&E):", 
    /* DCNAME_DESC_LABEL 0x1a */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u540d\u524d\u3068\u30b5\u30fc\u30d3\u30b9\u306e\u8aac\u660e\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* NAME_LABEL 0x1b */ "\u540d\u524d(&A):", 
    /* BROWSE_DESC_LABEL 0x1c */ "\u30ed\u30fc\u30ab\u30eb\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u306eURL\u3092\u53c2\u7167\u3059\u308b\u304b\u3001UDDI\u30ec\u30b8\u30b9\u30c8\u30ea\u3067\u691c\u7d22\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* UDDIBN_LABEL 0x1d */ "UDDI(&D)...", 
    /* BROWSEBN_LABEL 0x1e */ "\u53c2\u7167(&R)...", 
    /* SERVICESBN_LABEL 0x1f */ "\u30b5\u30fc\u30d3\u30b9(&V)", 
    /* WSDLURL_LABEL 0x20 */ "WSDL URL:", 
    /* SELECT_WSDL_TITLE 0x21 */ "\u30b5\u30fc\u30d3\u30b9\u3092\u8a18\u8ff0\u3059\u308bWSDL URL\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* SELECT_WSDL_DESC 0x22 */ "\u30b5\u30fc\u30d3\u30b9\u3092\u8a18\u8ff0\u3059\u308bWSDL URL\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30ed\u30fc\u30ab\u30eb\u30fb\u30d5\u30a1\u30a4\u30eb\u30fb\u30b7\u30b9\u30c6\u30e0\u307e\u305f\u306fUDDI\u30ec\u30b8\u30b9\u30c8\u30ea\u3067WSDL URL\u3092\u691c\u7d22\u3059\u308b\u3053\u3068\u3082\u3067\u304d\u307e\u3059\u3002WSDL\u306b\u8a18\u8ff0\u3055\u308c\u305f\u30b5\u30fc\u30d3\u30b9\u3092\u8868\u793a\u3059\u308b\u306b\u306f\u3001\u300c\u30b5\u30fc\u30d3\u30b9\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* SERVICE_DESC 0x23 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u4f5c\u6210\u3059\u308b\u30b5\u30fc\u30d3\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* SERVICE_LABEL 0x24 */ "\u30b5\u30fc\u30d3\u30b9(&S):", 
    /* AVAILABLE_METHODS 0x25 */ "\u4f7f\u7528\u53ef\u80fd\u306a\u64cd\u4f5c(&V):", 
    /* DCOPERATIONS_DESC 0x26 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3067\u30b5\u30dd\u30fc\u30c8\u3059\u308b\u64cd\u4f5c\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* DCOPERATIONS_LABEL 0x27 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u64cd\u4f5c:", 
    /* AUTHENTICATION_TITLE 0x28 */ "\u8a8d\u8a3c", 
    /* SEC_DESC 0x29 */ "\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8URL\u306eHTTP\u57fa\u672c\u8a8d\u8a3c\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* AVAILABLE_PORTS_LABEL 0x2a */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30dd\u30fc\u30c8(&D):", 
    /* ENDPOINT_URL_LABEL 0x2b */ "\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8URL(&E):", 
    /* USERNAME 0x2c */ "\u30e6\u30fc\u30b6\u30fc\u540d(&U):", 
    /* PASSWORD 0x2d */ "\u30d1\u30b9\u30ef\u30fc\u30c9(&P): ", 
    /* APPLY_BN 0x2e */ "\u9069\u7528(&A)", 
    /* AUTH_TYPE 0x2f */ "\u30bf\u30a4\u30d7(&T):", 
    /* AUTH_TYPE_BASIC 0x30 */ "\u57fa\u672c", 
    /* AUTH_TYPE_DIGEST 0x31 */ "\u30c0\u30a4\u30b8\u30a7\u30b9\u30c8", 
    /* FINISH_DESC 0x32 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u8a18\u8ff0\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002\n" +
      "\u300c\u7d42\u4e86\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30d1\u30ec\u30c3\u30c8\u3067\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u304c\u4f5c\u6210\u3055\u308c\u307e\u3059\u3002", 
    
    /* SELECTED_PORTS 0x33 */ "\u3053\u306e\u30b5\u30fc\u30d3\u30b9\u306e\u9078\u629e\u6e08\u30dd\u30fc\u30c8", 
    /* SELECTED_OPERATIONS 0x34 */ "\u3053\u306e\u30dd\u30fc\u30c8\u306e\u64cd\u4f5c\u304c\u9078\u629e\u3055\u308c\u307e\u3057\u305f", 
    /* SEC_WIZ_TITLE 0x35 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3", 
    /* WIZ_AUTH_PANEL_TITLE 0x36 */ "\u8a8d\u8a3c", 
    /* WIZ_KEYSTORE_PANEL_TITLE 0x37 */ "\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u306e\u69cb\u6210", 
    /* WIZ_SIG_PANEL_TITLE 0x38 */ "\u30e1\u30c3\u30bb\u30fc\u30b8\u6574\u5408\u6027", 
    /* WIZ_ENC_PANEL_TITLE 0x39 */ "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6a5f\u5bc6\u4fdd\u6301", 
    /* SEC_WELCOME_PAGE_TITLE 0x3a */ "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u30fb\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u3078\u3088\u3046\u3053\u305d", 
    /* SEC_WIZ_WELCOME_DESC 0x3b */ 
    "\n" +
      "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u30fb\u30a6\u30a3\u30b6\u30fc\u30c9\u3067\u306f\u3001\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3067\u9001\u53d7\u4fe1\u3055\u308c\u305fSOAP\u30ea\u30af\u30a8\u30b9\u30c8\u304a\u3088\u3073\u30ec\u30b9\u30dd\u30f3\u30b9\u30fb\u30e1\u30c3\u30bb\u30fc\u30b8\u306b\u3064\u3044\u3066\u30e1\u30c3\u30bb\u30fc\u30b8\u30fb\u30ec\u30d9\u30eb\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u306e\u8a73\u7d30\u3092\u69cb\u6210\u3067\u304d\u307e\u3059\u3002 \n" +
      "\n" +
      " \u6b21\u306e\u9805\u76ee\u3092\u69cb\u6210\u3067\u304d\u307e\u3059\n" +
      "  - \u30b5\u30fc\u30d3\u30b9\u30fb\u30ec\u30d9\u30eb\u306e\u8a8d\u8a3c\n" +
      "  - \u9001\u4fe1\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6697\u53f7\u5316\u306b\u3088\u308b\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6a5f\u5bc6\u4fdd\u6301\u3002\n" +
      "  - \u53d7\u4fe1\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u5fa9\u53f7\u5316\u3002 \n" +
      "  - \u30c7\u30b8\u30bf\u30eb\u7f72\u540d\u30e1\u30c3\u30bb\u30fc\u30b8\u306b\u3088\u308b\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6574\u5408\u6027\u3002\n" +
      "  - \u53d7\u4fe1\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u30c7\u30b8\u30bf\u30eb\u7f72\u540d\u306e\u691c\u8a3c\u3002\n" +
      "\n" +
      "\n" +
      " \u7d9a\u884c\u3059\u308b\u306b\u306f\u3001\u300c\u6b21\u3078\u300d\u3092\u30af\u30ea\u30c3\u30af\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* MESSAGE_CONFIDENTIALITY 0x3c */ "\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6a5f\u5bc6\u4fdd\u6301", 
    /* MESSAGE_INTEGRITY 0x3d */ "\u30e1\u30c3\u30bb\u30fc\u30b8\u6574\u5408\u6027", 
    /* DC_SECURITY_MENU 0x3e */ "Web\u30b5\u30fc\u30d3\u30b9\u30fb\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u306e\u5b9a\u7fa9(&S)...", 
    /* AUTH_PANEL_DESC 0x3f */ 
    "\u8a8d\u8a3c\u8a73\u7d30\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\u30e6\u30fc\u30b6\u30fc\u540d\u30c8\u30fc\u30af\u30f3\u3001X509\u30c8\u30fc\u30af\u30f3\u3001\u307e\u305f\u306fSAML\u30c8\u30fc\u30af\u30f3\u304b\u3089\u69cb\u6210\u3067\u304d\u307e\u3059\u3002\n" +
      "", 
    /* The 0x40 */ "X509 token can be configured only at the port level. ", 
    /* USERNAME_AUTH 0x41 */ "\u30e6\u30fc\u30b6\u30fc\u540d\u30c8\u30fc\u30af\u30f3", 
    /* X509_AUTH 0x42 */ "X509\u30c8\u30fc\u30af\u30f3", 
    /* SAML_AUTH 0x43 */ "SAML\u30c8\u30fc\u30af\u30f3", 
    /* NONE_AUTH 0x44 */ "\u306a\u3057", 
    /* PASSWORD_TYPE 0x45 */ "\u30d1\u30b9\u30ef\u30fc\u30c9\u30fb\u30bf\u30a4\u30d7(&Y):", 
    /* CREATION_TIME_TOKEN 0x46 */ "\u30c8\u30fc\u30af\u30f3\u306b\u4f5c\u6210\u6642\u9593\u3092\u8ffd\u52a0(&R)", 
    /* NONCE_TOKEN 0x47 */ "\u30c8\u30fc\u30af\u30f3\u306bNonce\u3092\u8ffd\u52a0(&O)", 
    /* PW_PLAINTEXT 0x48 */ "PLAINTEXT", 
    /* PW_DIGEST 0x49 */ "DIGEST", 
    /* SUBJECT_NAME 0x4a */ "\u4ef6\u540d(&S):", 
    /* ISSUER_NAME 0x4b */ "\u767a\u884c\u8005\u540d(&I):", 
    /* NAME_FORMAT 0x4c */ "\u540d\u524d\u30d5\u30a9\u30fc\u30de\u30c3\u30c8(&A):", 
    /* CONFIRMATION_METHOD 0x4d */ "\u78ba\u8a8d(&C):", 
    /* SAML_AUTHORITY_DESC 0x4e */ "SAML\u6a29\u9650\u8a73\u7d30\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044(&A)", 
    /* ENDPOINT_ADDRESS 0x4f */ "\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u30fb\u30a2\u30c9\u30ec\u30b9(&E):", 
    /* REQUIRE_SIGNATURE 0x50 */ "\u7f72\u540d\u304c\u5fc5\u8981(&R)", 
    /* SUBJ_CONF_SENDER_VOUCHES 0x51 */ "SENDER-VOUCHES", 
    /* SUBJ_CONF_SENDER_VOUCHES_UNSIGNED 0x52 */ "SENDER-VOUCHES-UNSIGNED", 
    /* SUBJ_CONF_HOLDER_OF_KEY 0x53 */ "HOLDER-OF-KEY", 
    /* NAME_FMT_UNSPECIFIED 0x54 */ "UNSPECIFIED", 
    /* NAME_FMT_EMAIL 0x55 */ "EMAIL", 
    /* NAME_FMT_X509_SUBJ_NAME 0x56 */ "X509-SUBJECT-NAME", 
    /* NAME_FMT_WINDOWS_DOMAIN 0x57 */ "WINDOWS-DOMAIN-NAME", 
    /* MESG_X509_HINT 0x58 */ 
    "X509\u8a3c\u660e\u66f8\u30d9\u30fc\u30b9\u8a8d\u8a3c\u306e\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\u4f7f\u7528\u3055\u308c\u308bX509\u8a3c\u660e\u66f8\u30c1\u30a7\u30a4\u30f3\u306f\u6697\u53f7\u5316\u30ad\u30fc\u306b\u95a2\u9023\u4ed8\u3051\u3089\u308c\u3066\u3044\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002\n" +
      "\u30ad\u30fc\u30b9\u30c8\u30a2\u30fb\u30d1\u30cd\u30eb\u3067\u3001X509\u8a3c\u660e\u66f8\u30d9\u30fc\u30b9\u8a8d\u8a3c\u306b\u5fc5\u8981\u306a\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3067\u304d\u307e\u3059\u3002", 
    
    /* SIGN_PANEL_DESC 0x59 */ "SOAP\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u672c\u6587\u306e\u7f72\u540d\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* SIGN_PANEL_TITLE 0x5a */ "\u7f72\u540d", 
    /* SIGN_SOAP_REQUEST 0x5b */ "SOAP\u30ea\u30af\u30a8\u30b9\u30c8\u306e\u7f72\u540d(&S)", 
    /* TIME_STAMP_LABEL 0x5c */ "\u30bf\u30a4\u30e0\u30fb\u30b9\u30bf\u30f3\u30d7\u306e\u8ffd\u52a0(&T)", 
    /* CREATION_TIME_LABEL 0x5d */ "\u30bf\u30a4\u30e0\u30fb\u30b9\u30bf\u30f3\u30d7\u306b\u5fc5\u8981\u306a\u4f5c\u6210\u6642\u9593(&C)", 
    /* MNEMONIC_CREATION_TIME 0x5e */ "R", 
    /* EXPIRATION_TIME 0x5f */ "\u6709\u52b9\u671f\u9650(\u79d2)(&E):", 
    /* ALOGRITHM 0x60 */ "\u30a2\u30eb\u30b4\u30ea\u30ba\u30e0(&A):", 
    /* VERIFY_TIMESTAMP 0x61 */ "\u30bf\u30a4\u30e0\u30fb\u30b9\u30bf\u30f3\u30d7\u306e\u691c\u8a3c(&E)", 
    /* VERIFY_SIGNATURE 0x62 */ "SOAP\u30ec\u30b9\u30dd\u30f3\u30b9\u306e\u7f72\u540d\u3092\u691c\u8a3c\u3057\u3066\u304f\u3060\u3055\u3044(&V)", 
    /* SIG_ALG_RSA_SHA1 0x63 */ "RSA-SHA1", 
    /* SIG_ALG_DSA_SHA1 0x64 */ "DSA-SHA1", 
    /* SIG_ALG_HMAC_SHA1 0x65 */ "HMAC-SHA1", 
    /* SIG_ALG_RSA_MD5 0x66 */ "RSA-MD5", 
    /* ENCRYPT_PANEL_TITLE 0x67 */ "\u6697\u53f7\u5316", 
    /* ENCRYPT_PANEL_DESC 0x68 */ "SOAP\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u672c\u6587\u306e\u6697\u53f7\u5316\u306e\u8a73\u7d30\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ENCRYPT_SOAP_MESSAGE 0x69 */ "SOAP\u30ea\u30af\u30a8\u30b9\u30c8\u3092\u6697\u53f7\u5316\u3057\u3066\u304f\u3060\u3055\u3044(&E)", 
    /* RECIPIENT_ENC_KEY 0x6a */ "\u6697\u53f7\u5316\u30ad\u30fc\u306e\u5225\u540d(&K): ", 
    /* DECRYPT_SOAP_MESSAGE 0x6b */ "\u53d7\u4fe1SOAP\u30ec\u30b9\u30dd\u30f3\u30b9\u306e\u5fa9\u53f7\u5316(&D)", 
    /* ENC_ALG_3DES 0x6c */ "3DES", 
    /* ENC_ALG_AES_128 0x6d */ "AES-128", 
    /* ENC_ALG_AES_256 0x6e */ "AES-256", 
    /* KEYSTORE_PANEL_DESC 0x6f */ 
    "\u6697\u53f7\u5316\u3068\u7f72\u540d\u306b\u5fc5\u8981\u306a\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u306e\u5834\u6240\u3068\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002\n" +
      "Java Key Store (JKS)\u307e\u305f\u306fOracle Wallet\u3092\u6307\u5b9a\u3067\u304d\u307e\u3059\u3002 ", 
    
    /* KEYSTORE_PATH 0x70 */ "\u30b9\u30c8\u30a2\u30fb\u30d1\u30b9(&S):", 
    /* STORE_PASSWORD 0x71 */ "\u30d1\u30b9\u30ef\u30fc\u30c9\u306e\u4fdd\u5b58(&P):", 
    /* KEYSTORE_TYPE 0x72 */ "\u30bf\u30a4\u30d7\u306e\u4fdd\u5b58(&T):", 
    /* SIGNATURE_KEY_ALIAS 0x73 */ "\u7f72\u540d\u30ad\u30fc\u306e\u5225\u540d(&K):", 
    /* SIGNATURE_KEY_PASSWORD 0x74 */ "\u7f72\u540d\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9(&W):", 
    /* ENCRYPTION_KEY_ALIAS 0x75 */ "\u6697\u53f7\u5316\u30ad\u30fc\u306e\u5225\u540d(&E):", 
    /* ENCRYPTION_KEY_PASSWORD 0x76 */ "\u6697\u53f7\u5316\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9(&A):", 
    /* ALIAS_MNEMONIC 0x77 */ "l", 
    /* PASSWORD_MNEMONIC 0x78 */ "s", 
    /* KEYSTORE_PANEL_TITLE 0x79 */ "\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u306e\u69cb\u6210", 
    /* KEYSTORE_BROWSE_TITLE 0x7a */ "\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u306e\u9078\u629e", 
    /* KEY_NONE 0x7b */ "<\u306a\u3057>", 
    /* WSSEC_FINISH_DESC 0x7c */ 
    "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u8a73\u7d30\u306e\u69cb\u6210\u304c\u6b63\u5e38\u306b\u7d42\u4e86\u3057\u307e\u3057\u305f\u3002\n" +
      "\u300c\u7d42\u4e86\u300d\u30dc\u30bf\u30f3\u3092\u30af\u30ea\u30c3\u30af\u3059\u308b\u3068\u3001\u30e1\u30c3\u30bb\u30fc\u30b8\u30fb\u30ec\u30d9\u30eb\u306e\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u304c\u6709\u52b9\u306b\u306a\u308a\u307e\u3059\u3002", 
    
    /* ERR_FAILED_TITLE 0x7d */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u4f5c\u6210\u306b\u5931\u6557\u3057\u307e\u3057\u305f", 
    /* ERR_SEC_CONFIG_TITLE 0x7e */ "\u30bb\u30ad\u30e5\u30ea\u30c6\u30a3\u306e\u69cb\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_FAILED_DESC 0x7f */ "\u5185\u90e8\u4f8b\u5916\u304c\u767a\u751f\u3057\u307e\u3057\u305f\u3002\u30d1\u30cd\u30eb\u3067\u6307\u5b9a\u3055\u308c\u305f\u30c7\u30fc\u30bf\u306b\u554f\u984c\u304c\u3042\u308b\u53ef\u80fd\u6027\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NO_DCNAME_TITLE 0x80 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u540d\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093", 
    /* ERR_NO_DCNAME_DESC 0x81 */ "\u6709\u52b9\u306a\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_INVALID_DCNAME_TITLE 0x82 */ "\u7121\u52b9\u306a\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u540d", 
    /* ERR_INVALID_DCNAME_DESC 0x83 */ 
    "\u6709\u52b9\u306a\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u540d\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002\n" +
      "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u540d\u306b\u306f\u3001\u82f1\u6570\u5b57\u3068\u30a2\u30f3\u30c0\u30fc\u30b9\u30b3\u30a2\u306e\u307f\u3092\u4f7f\u7528\u3057\u3001\u82f1\u5b57\u3067\u958b\u59cb\u3057\u3001\u82f1\u6570\u5b57\u3067\u7d42\u4e86\u3059\u308b\u3088\u3046\u306b\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* ERR_NO_WSDL_TITLE 0x84 */ "WSDL URL\u306a\u3057", 
    /* ERR_NO_WSDL_DESC 0x85 */ "Web\u30b5\u30fc\u30d3\u30b9\u3092\u8a18\u8ff0\u3059\u308bWSDL URL\u3092\u5165\u529b\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_INVALID_WSDL_TITLE 0x86 */ "\u7121\u52b9\u306aWSDL URL", 
    /* ERR_UNSUPPORTED_WSDL_TITLE 0x87 */ "WSDL\u30c9\u30ad\u30e5\u30e1\u30f3\u30c8\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093", 
    /* ERR_DC_EXISTS_TITLE 0x88 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059 ", 
    /* ERR_DC_EXISTS_MESSAGE 0x89 */ "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\"{0}\"\u306f\u3059\u3067\u306b\u5b58\u5728\u3057\u307e\u3059\u3002\u4e00\u610f\u306e\u540d\u524d\u3092\u6307\u5b9a\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_UNSUPPORTED_SERVICE_TITLE 0x8a */ "\u30b5\u30fc\u30d3\u30b9\u304c\u30b5\u30dd\u30fc\u30c8\u3055\u308c\u3066\u3044\u307e\u305b\u3093", 
    /* ERR_UNSUPPORTED_SERVICE_DESC 0x8b */ 
    "SOAP\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306e\u3042\u308b\u30dd\u30fc\u30c8\u304c\u542b\u307e\u308c\u3066\u3044\u306a\u3044\u305f\u3081\u3001\u3053\u306e\u30b5\u30fc\u30d3\u30b9\u306f\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u306e\u4f5c\u6210\u306b\u4f7f\u7528\u3067\u304d\u307e\u305b\u3093\u3002 \n" +
      "SOAP\u30d0\u30a4\u30f3\u30c7\u30a3\u30f3\u30b0\u306e\u3042\u308b\u30dd\u30fc\u30c8\u304c1\u3064\u4ee5\u4e0a\u542b\u307e\u308c\u3066\u3044\u308b\u30b5\u30fc\u30d3\u30b9\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* ERR_NO_OPERATION_DESC 0x8c */ 
    "\u30c7\u30fc\u30bf\u30fb\u30b3\u30f3\u30c8\u30ed\u30fc\u30eb\u3092\u4f5c\u6210\u3059\u308b\u306b\u306f\u3001\u5c11\u306a\u304f\u3068\u30821\u3064\u306e\u64cd\u4f5c\u3092\u9078\u629e\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* ERR_NO_OPERATION_TITLE 0x8d */ "\u64cd\u4f5c\u304c\u9078\u629e\u3055\u308c\u3066\u3044\u307e\u305b\u3093", 
    /* ERR_INVALID_FORMAT_TITLE 0x8e */ "\u7121\u52b9\u306a\u30c7\u30fc\u30bf\u30fb\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u8a73\u7d30", 
    /* ERR_NO_XSD 0x8f */ "CSV\u30d5\u30a9\u30fc\u30de\u30c3\u30c8\u306eXSD\u5909\u63dbURL\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_INVALID_AUTH_TITLE 0x90 */ "\u7121\u52b9\u306a\u8a8d\u8a3c\u8a73\u7d30", 
    /* ERR_NO_PASSWORD 0x91 */ "\u6709\u52b9\u306a\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_X509_TITLE 0x92 */ "\u7121\u52b9\u306aX509\u69cb\u6210", 
    /* ERR_X509_DESC 0x93 */ 
    "X509\u30c8\u30fc\u30af\u30f3\u306f\u64cd\u4f5c\u30ec\u30d9\u30eb\u3067\u69cb\u6210\u3067\u304d\u307e\u305b\u3093\u3002\n" +
      " \u5bfe\u5fdc\u3059\u308b\u30dd\u30fc\u30c8\u3067X509\u30c8\u30fc\u30af\u30f3\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* ERR_NO_USERNAME 0x94 */ "\u6709\u52b9\u306a\u30e6\u30fc\u30b6\u30fc\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NO_SUBJECTNAME 0x95 */ "\u6709\u52b9\u306a\u30b5\u30d6\u30b8\u30a7\u30af\u30c8\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NO_ISSUERNAME 0x96 */ "\u6709\u52b9\u306aSAML\u30c8\u30fc\u30af\u30f3\u767a\u884c\u8005\u540d\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_SIGN_CONFIG_TITLE 0x97 */ "\u30e1\u30c3\u30bb\u30fc\u30b8\u6574\u5408\u6027\u8a73\u7d30\u306e\u69cb\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_INVALID_SIGN_CONFIG 0x98 */ "\u7121\u52b9\u306a\u7f72\u540d\u69cb\u6210", 
    /* ERR_NO_EXPIRATION_DESC 0x99 */ "\u30bf\u30a4\u30e0\u30fb\u30b9\u30bf\u30f3\u30d7\u3067\u8ffd\u52a0\u3055\u308c\u308b\u5931\u52b9\u6642\u523b\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_ENC_CONFIG_TITLE 0x9a */ "\u6a5f\u5bc6\u4fdd\u6301\u8a73\u7d30\u306e\u69cb\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_READING_KEYSTORE_TITLE 0x9b */ "\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u3092\u8aad\u307f\u53d6\u308c\u307e\u305b\u3093", 
    /* ERR_CONFIGURE_KEYSTORE_TITLE 0x9c */ "\u30ad\u30fc\u30fb\u30b9\u30c8\u30a2\u306e\u69cb\u6210\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_NO_ENC_KEY_PASSWORD 0x9d */ "\u6697\u53f7\u5316\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", 
    /* ERR_NO_SIGN_KEY_PASSWORD 0x9e */ "\u7f72\u540d\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u304c\u6307\u5b9a\u3055\u308c\u3066\u3044\u307e\u305b\u3093\u3002", 
    /* ERR_READING_KEYSTORE_DESC 0x9f */ 
    ".\n" +
      "\u30b9\u30c8\u30a2\u30fb\u30d1\u30b9\u3001\u30b9\u30c8\u30a2\u30fb\u30d1\u30b9\u30ef\u30fc\u30c9\u304a\u3088\u3073\u30b9\u30c8\u30a2\u30fb\u30bf\u30a4\u30d7\u304c\u6b63\u3057\u304f\u6307\u5b9a\u3055\u308c\u3066\u3044\u308b\u3053\u3068\u3092\u78ba\u8a8d\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    
    /* ERR_NO_SIGN_KEY_PASSWD 0xa0 */ "\u7f72\u540d\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NO_ENC_KEY_PASSWD 0xa1 */ "\u6697\u53f7\u5316\u30ad\u30fc\u306e\u30d1\u30b9\u30ef\u30fc\u30c9\u3092\u6307\u5b9a\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NEED_KEYSTORE_TITLE 0xa2 */ "\u30ad\u30fc\u30b9\u30c8\u30a2\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* ERR_NEED_ENCRYPTION_KEY 0xa3 */ "\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* ERR_NEED_SIGNATURE_KEY 0xa4 */ "\u7f72\u540d\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044", 
    /* ERR_KEYSTORE_FOR_PORT_ENC 0xa5 */ "\u30dd\u30fc\u30c8\"{0}\"\u306f\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6a5f\u5bc6\u4fdd\u6301\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NEED_KEYSTORE_FOR_OPERATION_ENC 0xa6 */ "\u64cd\u4f5c\"{0}\"\u306f\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6a5f\u5bc6\u4fdd\u6301\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u64cd\u4f5c\u304c\u5c5e\u3059\u308b\u30dd\u30fc\u30c8\u3092\u9078\u629e\u3057\u3001\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_KEYSTORE_FOR_PORT_SIGN 0xa7 */ "\u30dd\u30fc\u30c8\"{0}\"\u306f\u30e1\u30c3\u30bb\u30fc\u30b8\u6574\u5408\u6027\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u7f72\u540d\u30ad\u30fc\u3092\u69cb\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NEED_KEYSTORE_FOR_OPERATION_SIGN 0xa8 */ "\u64cd\u4f5c\"{0}\"\u306f\u30e1\u30c3\u30bb\u30fc\u30b8\u306e\u6574\u5408\u6027\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u64cd\u4f5c\u304c\u5c5e\u3059\u308b\u30dd\u30fc\u30c8\u3092\u9078\u629e\u3057\u3001\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u7f72\u540d\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_NEED_KEYSTORE_FOR_PORT_SAML 0xa9 */ "\u30dd\u30fc\u30c8\"{0}\"\u306fSAML\u30c8\u30fc\u30af\u30f3\u30fb\u30d9\u30fc\u30b9\u8a8d\u8a3c\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002SAML\u30a2\u30b5\u30fc\u30b7\u30e7\u30f3\u30fb\u30c8\u30fc\u30af\u30f3\u306e\u7f72\u540d\u306b\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u7f72\u540d\u30ad\u30fc\u3092\u69cb\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    /* ERR_NEED_KEYSTORE_FOR_OPERATION_SAML 0xaa */ "\u64cd\u4f5c\"{0}\"\u306fSAML\u30c8\u30fc\u30af\u30f3\u30fb\u30d9\u30fc\u30b9\u8a8d\u8a3c\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u64cd\u4f5c\u304c\u5c5e\u3059\u308b\u30dd\u30fc\u30c8\u3092\u9078\u629e\u3057\u3001SAML\u30a2\u30b5\u30fc\u30b7\u30e7\u30f3\u30fb\u30c8\u30fc\u30af\u30f3\u306e\u7f72\u540d\u306b\u4f7f\u7528\u3055\u308c\u308b\u30ad\u30fc\u30b9\u30c8\u30a2\u3068\u7f72\u540d\u30ad\u30fc\u3092\u69cb\u6210\u3057\u3066\u304f\u3060\u3055\u3044\u3002", 
    /* ERR_ENC_KEY_FOR_X509 0xab */ "\u30dd\u30fc\u30c8\"{0}\"\u306fX509\u8a3c\u660e\u66f8\u30d9\u30fc\u30b9\u8a8d\u8a3c\u7528\u306b\u69cb\u6210\u3055\u308c\u307e\u3057\u305f\u3002\u95a2\u9023\u4ed8\u3051\u3089\u308c\u305fX509\u8a3c\u660e\u66f8\u30c1\u30a7\u30a4\u30f3\u3092\u4f7f\u7528\u3057\u3066\u6697\u53f7\u5316\u30ad\u30fc\u3092\u69cb\u6210\u3059\u308b\u5fc5\u8981\u304c\u3042\u308a\u307e\u3059\u3002", 
    
    /* EDIT_TITLE 0xac */ "Web\u30b5\u30fc\u30d3\u30b9\u63a5\u7d9a\u306e\u7de8\u96c6...", 
    /* EDIT_HINT 0xad */ "\u8a2d\u5b9a\u3092\u5909\u66f4\u3059\u308b\u30dd\u30fc\u30c8\u3092\u9078\u629e\u3057\u307e\u3059\u3002SOAP\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8URL\u304a\u3088\u3073HTTP\u57fa\u672c\u8a8d\u8a3c\u8a73\u7d30\u3092\u5909\u66f4\u3067\u304d\u307e\u3059\u3002", 
    /* PORT_NAME 0xae */ "\u30dd\u30fc\u30c8\u540d(&P):", 
    /* CONNECTION_NAME 0xaf */ "\u63a5\u7d9a\u540d(&C):", 
    /* ERR_INIT_UI_TITLE 0xb0 */ "UI\u306e\u521d\u671f\u5316\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_INIT_UI_DESC 0xb1 */ "\u6b21\u306e\u539f\u56e0\u3067\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u521d\u671f\u5316\u306b\u5931\u6557\u3057\u307e\u3057\u305f : {0}\u3002", 
    /* ERR_UPDATE_FAIL 0xb2 */ "\u63a5\u7d9a\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f", 
    /* ERR_UPDATE_FAIL_DESC 0xb3 */ "\u6b21\u306e\u539f\u56e0\u3067\u63a5\u7d9a\u8a73\u7d30\u306e\u66f4\u65b0\u306b\u5931\u6557\u3057\u307e\u3057\u305f : {0}\u3002", 
    /* ERR_INVALID_ENDPOINT_URL_TITLE 0xb4 */ "\u7121\u52b9\u306a\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8URL ", 
    /* ERR_INVALID_ENDPOINT_URL_DESC 0xb5 */ "SOAP\u30a8\u30f3\u30c9\u30dd\u30a4\u30f3\u30c8\u306b\u6307\u5b9a\u3067\u304d\u308b\u306e\u306f\u3001HTTP\u307e\u305f\u306fHTTPS URL\u306e\u307f\u3067\u3059\u3002", 
    /* ERR_UI_FAIL_TITLE 0xb6 */ "UI\u306e\u521d\u671f\u5316\u4e2d\u306b\u30a8\u30e9\u30fc\u304c\u767a\u751f\u3057\u307e\u3057\u305f", 
    /* ERR_UI_FAIL_DESC 0xb7 */ "\u6b21\u306e\u539f\u56e0\u3067\u30c0\u30a4\u30a2\u30ed\u30b0\u306e\u521d\u671f\u5316\u306b\u5931\u6557\u3057\u307e\u3057\u305f : {0}\u3002", 
    /* WSDC_NEW_GALLERY_ICON 0xb8 */ "images/wsdc.png", 
    /* WSDC_SECURITY_ICON 0xb9 */ "images/wsdcsec.png"
    
  };
  
  /**
   * Gives callers the shared bundle object itself, the same reference on every call. It is
   * whatever BundleLoader produced for the WSDataControlArb name and loader; nothing in this code
   * requires it to be an instance of this class.
   */
  public static final ArrayResourceBundle getInstance()
  {
    // No lazy loading or locking is needed here: the field was assigned during class
    // initialization, which the JVM completes before any static method of this class can run, so
    // every thread sees the same fully assigned reference.
    return resources;
  }
  
  /**
   * 指定されたキーを識別するメッセージを返します。このメッセージは、
   * MessageFormat プレースホルダを含むことがあります。
   * 
   * @param id メッセージを識別するキー
   * @return 指定されたキーを識別するメッセージ
   */
  public static String getString(final int id)
  {
    // The int goes through with no range check in this class, so an id outside 0 to 0xb9 gets
    // whatever getStringImpl does with it. For one of the image keys, the entry at that slot in
    // this table is a path string, not a message.
    return resources.getStringImpl(id);
  }

  /**
   * 指定されたキーを識別する文字を返します。
   * 
   * @param id 文字を識別するキー
   * @return 指定されたキーを識別する文字
   */
  public static char getChar(int id)
  {
    // Forwards to getCharImpl on the shared bundle. The one-letter entries in this table, such as
    // MNEMONIC_CREATION_TIME at 0x5e, ALIAS_MNEMONIC at 0x77 and PASSWORD_MNEMONIC at 0x78, are
    // stored as one-letter strings, not as char values, so any step from String to char happens in
    // the called method, not here.
    return resources.getCharImpl(id);
  }

  /**
   * 指定されたキーを識別する整数値を返します。
   * 
   * @param id 整数値を識別するキー
   * @return 指定されたキーを識別する整数値
   */
  public static Integer getInteger(int id)
  {
    // Returns the boxed result of getIntegerImpl unchanged; a caller that assigns it to an int
    // would get a NullPointerException if that result were null. Every entry in this file's
    // contents is a String literal; none is an Integer object.
    return resources.getIntegerImpl(id);
  }

  /**
   * このリソース・バンドルによって使用されるすべてのオブジェクトを含む配列を返します。
   * 
   * @return 値の配列
   */
  protected Object[] getContents()
  {
    // Returns the array field itself, not a copy, so anything that writes into the returned array
    // changes the values for every later lookup that reads it. This is the only member that
    // touches contents; the static accessors reach data solely through resources.
    return contents;
  }

  /**
   * 指定されたキーから識別される指定された引数を挿入し、メッセージのローカライズされたバージョンを返します。
   * 
   * @param id メッセージを識別するキー。
   * @param args 挿入される引数の配列。
   * @return 指定された引数の挿入後の、ローカライズされたメッセージの形式が指定されたキーによって識別されます。
   */
  public static String format(final int id, Object[] args)
  {
    // Forwards the whole argument array to formatImpl in one call, with element 0 meant for the
    // {0} slot under the placeholder convention noted on getString. Example: ERR_DC_EXISTS_MESSAGE
    // at 0x89 has one {0}, set inside double quotes, where a single-element array supplies the
    // data-control name.
    return resources.formatImpl(id, args);
  }

  /**
   * 指定されたキーから識別される指定された引数を挿入し、メッセージのローカライズされたバージョンを返します。
   *
   * このメソッドは引数が1つのみです。
   * 
   * @param id 挿入される引数とメッセージを識別するキーについての詳細。
   * @param arg0 挿入される引数。
   * @return 指定された引数の挿入後の、ローカライズされたメッセージの形式が指定されたキーによって識別されます。
   */
  public static String format(final int id, Object arg0)
  {
    // Fits entries whose only placeholder is {0}, such as ERR_UPDATE_FAIL_DESC at 0xb3 or every
    // key from 0xa5 to 0xab. Because the parameter type is Object, a call that passes an Object[]
    // as the second argument still compiles but selects the array overload above, since Java picks
    // the most specific applicable method and Object[] is a subtype of Object.
    return resources.formatImpl(id, arg0);
  }

  /**
   * 指定されたキーから識別される指定された引数を挿入し、メッセージのローカライズされたバージョンを返します。
   * 
   * このメソッドは引数が2つのみです。
   * 
   * @param id 挿入される引数とメッセージを識別するキーについての詳細。
   * @param arg0 挿入される最初の引数。
   * @param arg1 挿入される2つ目の引数。
   * @return 指定された引数の挿入後の、ローカライズされたメッセージの形式が指定されたキーによって識別されます。
   */
  public static String format(final int id, Object arg0, Object arg1)
  {
    // Passes arg0 and arg1 to formatImpl in that order, for slots {0} and {1}. No entry in this
    // file's contents contains a {1} placeholder, so with these values the second argument has no
    // slot of its own to fill.
    return resources.formatImpl(id, arg0, arg1);
  }

  /**
   * 指定されたキーから識別される指定された引数を挿入し、メッセージのローカライズ・バージョンを返します。
   * 
   * このメソッドは引数が3つのみです。
   * 
   * @param id 挿入される引数とメッセージを識別するキーについての詳細。
   * @param arg0 挿入される最初の引数。
   * @param arg1 挿入される2つ目の引数。
   * @param arg2 挿入される3つ目の引数。
   * @return 指定された引数の挿入後の、ローカライズされたメッセージの形式が指定されたキーによって識別されます。
   */
  public static String format(final int id, Object arg0, Object arg1, Object arg2)
  {
    // Passes arg0, arg1 and arg2 unchanged for slots {0} through {2}. As with the two-argument
    // form, none of this file's entries contains a {1} or {2} placeholder.
    return resources.formatImpl(id, arg0, arg1, arg2);
  }
    
  /**
   * Forwards the key unchanged to getIconImpl. In this table only WIZARD_ICON, SEC_WIZARD_ICON,
   * WSDC_NEW_GALLERY_ICON and WSDC_SECURITY_ICON hold image paths, relative ones ending in .gif or
   * .png; how a path becomes an Icon is decided by the called method.
   */
  public static Icon getIcon(final int id) 
  {
    // Nothing is cached in this class, so any reuse of Icon objects across calls for the same key
    // depends entirely on getIconImpl.
    return resources.getIconImpl(id);
  }
  
  /**
   * Takes the same image-path keys as getIcon but returns a java.awt.Image from getImageImpl
   * rather than a javax.swing.Icon. The two come from separate calls, so this class keeps no link
   * between the Icon and the Image produced for one key.
   */
  public static Image getImage(final int id) 
  {
    return resources.getImageImpl(id);
  }
  
  /**
   * Returns a char from getMnemonicImpl, a different method from the getCharImpl that getChar
   * uses. Both take the same int key, and any difference in how they read an entry lies in those
   * called methods.
   */
  public static char getMnemonic(final int id) 
  {
    return resources.getMnemonicImpl(id);
  }
  
  /**
   * Package-private helper that loads a class by fully qualified name for the initializer of
   * resources. It turns the checked ClassNotFoundException into an unchecked error, because a
   * static field initializer cannot throw a checked exception.
   */
  static Class classForName(String s)
  {
    try
    {
      // The one-argument Class.forName uses the class loader that defined this class and runs the
      // named class's static initialization before returning. WSDataControlArb is therefore fully
      // initialized by the time its name and loader are read.
      return Class.forName(s);
    }
    catch(ClassNotFoundException e)
    {
      // Only the message of the caught exception is carried over; the exception is not attached as
      // the cause. When this runs during this class's static initialization, the error propagates
      // as it is, because an Error is not wrapped in ExceptionInInitializerError. Later uses of
      // this class then fail with NoClassDefFoundError.
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
