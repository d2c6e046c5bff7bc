/*
 * Supplies Japanese text for a fixed set of string keys through the standard ResourceBundle
 * mechanism, so a lookup such as getString("ACTION_PATH_DESC") on a Japanese locale returns a
 * translated description of one Struts configuration attribute. The only behavior is getContents,
 * which hands a static key/value table to ListResourceBundle. The base class reads that table once
 * to build its own map and answers every later query from that map. The _ja suffix follows the
 * ResourceBundle naming rule by which getBundle picks this class for Japanese locales when its
 * base name matches the requested one.
 */
package oracle.adfdt.controller.struts.addin;

import java.util.ListResourceBundle;

/**
 * Keys are grouped by the configuration element they describe, through a prefix such as ACTION_,
 * FORWARD_, CONTROLLER_, FORM_BEAN_, FORM_PROPERTY_, EXCEPTION_, DATA_SOURCE_, MESSAGE_RESOURCES_,
 * PLUG_IN_ or SET_PROPERTY_. Next comes the attribute name, then _DESC. STRUTS_STRUCTURE is the
 * one key outside that pattern and holds a short label rather than a description. A key absent
 * from this table is looked up in the parent bundle chain that getBundle links in, if there is
 * one; a key found nowhere makes getString throw MissingResourceException.
 */
public class StrutsMetadata_ja extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this itself the first time a key is looked up, so clients do not
     * normally call it. Every row must be a two-element array whose first element is a non-null
     * String and whose second is non-null. Otherwise the base class throws while loading its map,
     * and no key in the bundle can be read. Values are typed as Object, but every value here is a
     * String, so both getString and getObject work for each key.
     */
    public Object[][] getContents() 
    {
        // Returns the field itself on every call, not a fresh array, so one table per loaded class
        // is shared by every instance of the bundle. Because the base class copies the rows into
        // its own map on first use, later lookups do not consult this array again.
        return contents;
    }
    
    /**
     * Order of rows does not affect lookup, but duplicates are not rejected: the base class puts
     * rows into its map in sequence, so a later row with the same key silently replaces an earlier
     * one. Values contain escaped quotes and newlines, and many end with a newline and a bracketed
     * default. For example, CONTROLLER_BUFFERSIZE_DESC ends with \n[4096] and ACTION_VALIDATE_DESC
     * with \n[true], so those defaults are part of the stored string. The final modifier fixes
     * only the array reference, not its rows. The trailing comma after the last row is legal Java
     * and adds no extra row.
     */
    static final Object[][] contents = 
    {
        {"ACTION_CLASSNAME_DESC", "このアクション・マッピング・オブジェクトに使用するActionMappingサブクラスの完全修飾Javaクラス名です。デフォルト設定は包含する<action-mappings>要素が指定するタイプであり、もし指定しなければ\"org.apache.struts.action.ActionMapping\"がデフォルト設定です。"},
        {"EXCEPTION_KEY_DESC", "このハンドラのメッセージ・リソース・バンドル(この例外のエラー・メッセージ・テンプレートを取得します)で使用するキーです。"},
        {"ACTION_SCOPE_DESC", "ActionForm Bean(ある場合)にアクセスするために使用するコンテキスト(\"request\"または\"session\")です。\"name\"が指定されている場合はオプション、指定されていない場合は無効です。"},
        {"ACTION_SUFFIX_DESC", "リクエスト・パラメータ名をActionForm Beanプロパティ名(ある場合)に一致させるために使用する接尾辞。\"name\"が指定されている場合はオプション、指定されていない場合は無効です。"},
        {"CONTROLLER_DEBUG_DESC", "このモジュールのデバッグ詳細レベル。\n[0]\n非推奨 - 基礎となるログ実装におけるログ詳細レベルを構成します。"},
        {"FORM_PROPERTY_CLASSNAME_DESC", "このフォーム・プロパティ・オブジェクトの構成Beanです。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.FormPropertyConfig\"]"},
        {"FORM_BEAN_CLASSNAME_DESC", "このフォームBeanオブジェクトの構成Beanです。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.FormBeanConfig\"]"},
        {"CONTROLLER_CONTENTTYPE_DESC", "レスポンスごとに設定されるデフォルト・コンテンツ・タイプ(およびオプションの文字コード)。Action、JSPまたはリクエストが転送される別のリソースによるオーバーライドが可能です。[\"text/html\"]"},
        {"FORWARD_NAME_DESC", "このフォワードの一意識別子です。リクエスト/レスポンスを完了するリソースを(論理名で)選択するためActionオブジェクトによって実行時に参照されます。"},
        {"EXCEPTION_SCOPE_DESC", "この例外のActionErrorオブジェクト[\"org.apache.struts.action.ActionError\"]にアクセスするために使用されるコンテキスト(\"request\"または\"session\")。"},
        {"CONTROLLER_TEMPDIR_DESC", "ファイル・アップロードの処理時に使用する一時作業ディレクトリです。\n[{サーブレット・コンテナが提供するディレクトリ}]"},
        {"CONTROLLER_MAXFILESIZE_DESC", "ファイルがファイル・アップロードとして受け入れられるための最大サイズ(バイト)。数値の後に\"K\"、\"M\"または\"G\"を付けて表すことができ、それぞれキロバイト、メガバイト、ギガバイトを意味します。\n[\"250M\"]"},
        {"ACTION_PARAMETER_DESC", "このアクション・マッピングが選択したアクション・オブジェクトに追加情報を渡すために使用できる一般目的の構成パラメータです。"},
        {"GLOBAL_FORWARDS_TYPE_DESC", "ActionForwardオブジェクトをインスタンス化するときに使用する完全修飾Javaクラス名。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n非推奨。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"forward\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},
        {"DATA_SOURCE_TYPE_DESC", "このデータ・ソース・オブジェクトの完全修飾Javaクラス名です。このクラスはDataSource [javax.sql.DataSource]を実装しており、このオブジェクトはJavaBeanプロパティから完全に構成可能である必要があります。"},
        {"MESSAGE_RESOURCES_NULL_DESC", "メッセージ・リソースが不明のメッセージ・キーに対してNULL文字列を戻すようにする場合は\"true\"に設定し、キー値が不正なメッセージを戻す場合は\"false\"に設定します。\n[true]"},
        {"CONTROLLER_INPUTFORWARD_DESC", "<action>要素の\"input\"属性をローカルまたはグローバルActionForward(最終URLの算出に使用されます)の名前にする場合は\"true\"に設定します。<action>要素の\"input\"パラメータを入力フォームとして使用されるリソースへのmodule-relativeパスとして処理する場合は\"false\" (デフォルト)に設定します。Struts 1.1以降。\n[false]"},
        {"FORM_PROPERTY_SIZE_DESC", "\"type\"属性の値が配列を指定するが\"initial\"属性に指定された値がない場合に作成する配列要素の数。 "},
        {"ACTION_INCLUDE_DESC", "サーブレットまたは\"type\"によって指定されたActionクラスのかわりにこのリクエストを処理する他のリソースのModule-relativeパスです。パスは、このアプリケーション・モジュールの\"controller\"要素上で構成されている\"forwardPattern\"属性では処理されません。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},
        {"FORM_BEAN_NAME_DESC", "このフォームBeanの一意識別子です。<action>要素が参照してどのフォームBeanをこのリクエストに使用するかを指定します。"},
        {"ACTION_VALIDATE_DESC", "このアクション・マッピングのアクション・オブジェクトを呼び出す前にActionForm Beanの検証メソッドを呼び出す場合は\"true\"に設定します。検証メソッドを呼び出さない場合は\"false\"に設定します。\n[true]"},
        {"ACTION_ATTRIBUTE_DESC", "request-scopeまたはsession-scope属性の名前で、Beanの指定した\"name\"以外の場合、ActionForm Beanにアクセスするために使用されます。\"name\"が指定されている場合はオプションで、指定されていない場合は無効です。"},
        {"FORM_PROPERTY_INITIAL_DESC", "このプロパティの初期値の文字列表現です。指定しない場合、プリミティブはゼロに初期化され、オブジェクトはそのオブジェクト・クラスのゼロ引数インスタンス化に初期化されます。たとえば、文字列は\"\"に初期化されます。"},
        {"EXCEPTION_HANDLER_DESC", "この例外ハンドラの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.ExceptionHandler\"]"},
        {"FORWARD_CONTEXT_RELATIVE_DESC", "モジューラー・アプリケーションの中で、パス属性がスラッシュ\"/\"で始まりモジュールでなくWebアプリケーション全体に相対的であるとみなす場合に\"true\"に設定します。Struts 1.1以降。\n[false]"},
        {"EXCEPTION_CLASSNAME_DESC", "このExceptionHandlerオブジェクトの構成Beanです。指定した場合、classNameはデフォルト構成Bean[\"org.apache.struts.config.ExceptionConfig\"]のサブクラスである必要があります。"},
        {"DATA_SOURCE_CLASSNAME_DESC", "このDataSourceオブジェクトの構成Bean。指定した場合、オブジェクトはデフォルト構成Beanのサブクラスである必要があります。\n[\"org.apache.struts.config.DataSourceConfig\"]"},
        {"FORM_PROPERTY_NAME_DESC", "この要素によって表されるJavaBeanプロパティの名前です。"},
        {"CONTROLLER_LOCALE_DESC", "ユーザーのセッションに保存されるロケール・オブジェクトがまだ存在しない場合に必要とするときは\"true\"に設定します。\n[true]"},
        {"ACTION_UNKNOWN_DESC", "このオブジェクトをこのモジュールのデフォルト・アクション・マッピングとして構成する場合は\"true\"に設定します。リクエストが別のオブジェクトに一致しない場合、不明が\"true\"に設定されてActionMappingオブジェクトへ渡されます。モジュール内で1つのActionMappingのみ「不明」としてマークできます。"},
        {"ACTION_NAME_DESC", "このアクション・マッピングに関連付けられているフォームBean(ある場合)の名前です。"},
        {"ACTION_INPUT_DESC", "アクションか、または検証エラーが発生した場合にコントロールを戻す別のリソースのModule-relativeパスです。\"name\"が指定されている場合のみ有効です。\"name\"が指定されていて入力Beanが検証エラーを戻す場合は必須です。\"name\"が指定されていて入力Beanが検証エラーを戻さない場合にはオプションです。"},
        {"CONTROLLER_FORWARDPATTERN_DESC", "<forward>要素の\"path\"属性が、スラッシュで始まり(そしてcontextRelativeプロパティがfalseのとき)context-relative URLへどのようにマップされるかを定義する置換パターンです。この値は、次の任意の組合せで構成できます。\n-\"$M\" - このモジュールのモジュール接頭辞に置き換えられます \n -\"$P\"- 選択した\"forward\"要素の\"path\"属性に置き換えられます。\n -\"$$\" - リテラル・ドル記号がレンダリングされます。 \n -\"$x\" - (\"x\"が上で定義されていない文字の場合) 無条件で受け入れられ、将来の使用のために予約されます。指定しない場合、デフォルトのforwardPatternは\"$M$P\"であり、これはフォワードのそれまでの動作と合致します。Struts 1.1以降。[\"$M$P\"]"},
        {"FORWARD_PATH_DESC", "このActionForwardの論理名によってカプセル化されているリソースへのmodule-relativeまたはcontext-relativeパスです。このパスをモジューラー・アプリケーションで使用するときにcontext-relativeとみなす場合、contextRelative属性を\"true\"に設定する必要があります。この値は、スラッシュ(\"/\")文字で始めてください。"},
        {"FORWARD_CLASSNAME_DESC", "このオブジェクトに使用するActionForwardサブクラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.ActionForward\"]"},
        {"CONTROLLER_MEMFILESIZE_DESC", "アップロード後に内容がメモリーに保持されるファイルの最大サイズ(バイト)。このしきい値より大きいファイルは別の記憶媒体(一般にはハード・ディスク)に書き込まれます。数値の後に\"K\"、\"M\"または\"G\"を付けて表すことができ、それぞれキロバイト、メガバイト、ギガバイトを意味します。\n[\"256K\"]"},
        {"STRUTS_STRUCTURE", "Struts構造"},
        {"FORWARD_REDIRECT_DESC", "リダイレクト指示をuser-agentへ発行してこのフォワードのリソースに対して新規リクエストが発行されるようにする場合は、\"true\"に設定します。\"true\"の場合、RequestDispatcher.Redirectが呼び出されます。\"false\"の場合、RequestDispatcher.forwardがかわりに呼び出されます。\n[false]"},
        {"DATA_SOURCE_KEY_DESC", "このデータ・ソースが保存されるサーブレット・コンテキスト属性キーです。デフォルト設定は、Globals.DATA_SOURCE_KEYによって定義される文字定数が指定する値です。アプリケーション・モジュール接頭辞(ある場合)はキーに追加されます(${key}$prefix})。\n[\"org.apache.struts.Globals.DATA_SOURCE_KEY\"]\n\n注意: アプリケーション・モジュール接頭辞には先行スラッシュが含まれるため、\"foo\"という名前のモジュールのデフォルト・データ・ソースは\"org.apache.struts.action.DATA_SOURCE/foo\"の下に保存されます。"},
        {"CONTROLLER_CLASSNAME_DESC", "このコントローラ・オブジェクトのControllerConfigサブクラスの完全修飾Javaクラス名です。指定した場合、オブジェクトはデフォルト・クラスのサブクラスである必要があります。\n[\"org.apache.struts.config.ControllerConfig\"]"},
        {"FORM_BEANS_TYPE_DESC", "ActionFormBeanオブジェクトをインスタンス化するときに使用する完全修飾Javaクラスです。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n非推奨。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"formBean\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},
        {"ACTION_MAPPINGS_TYPE_DESC", "ActionMappingオブジェクトをインスタンス化するときに使用する完全修飾Javaクラスです。指定した場合、オブジェクトはデフォルト・クラス・タイプのサブクラスである必要があります。\n\n警告:  Struts 1.0の場合、この値は無視されます。\"mapping\"初期化パラメータをStrutsコントローラ・サーブレットに指定してデフォルト実装クラス名を設定できます。"},
        {"CONTROLLER_MULTIPARTCLASS_DESC", "このモジュールで使用されるマルチパート・リクエスト・ハンドラ・クラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.upload.CommonsMultipartRequestHandler\"]"},
        {"CONTROLLER_BUFFERSIZE_DESC", "ファイル・アップロードを処理するとき使用する入力バッファのサイズです。\n[4096]"},
        {"PLUG_IN_CLASSNAME_DESC", "プラグイン・クラスの完全修飾Javaクラス名。[\"org.apache.struts.action.PlugIn\"]を実装する必要があります。"},
        {"SET_PROPERTY_PROPERTY_DESC", "setterメソッドが呼び出されるJavaBeansプロパティの名前。"},
        {"MESSAGE_RESOURCES_FACTORY_DESC", "このメッセージ・リソース・オブジェクトに使用するMessageResourcesFactoryサブクラスの完全修飾Javaクラス名です。"},
        {"MESSAGE_RESOURCES_CLASSNAME_DESC", "このメッセージ・リソース・オブジェクトの構成Bean。指定した場合、このオブジェクトはデフォルト構成Beanのサブクラスになります。[\"org.apache.struts.config.MessageResourcesConfig\"]"},
        {"ACTION_PREFIX_DESC", "リクエスト・パラメータ名をActionFormプロパティ名(ある場合)に一致させるために使用する接頭辞。\"name\"が指定されている場合はオプション、指定されていない場合は許可されません。"},
        {"FORM_BEAN_TYPE_DESC", "このフォームBeanで使用するActionFormサブクラスの完全修飾Javaクラス名です。"},
        {"CONTROLLER_PAGEPATTERN_DESC", "置換パターンです。この置換パターンを使用するカスタム・タグの\"page\"属性が対応するリソースのcontext-relative URLへどのようにマップされるかを定義します。この値は、次のいずれかの組合せで構成できます。\n- \"$M\" - このモジュールのモジュール接頭辞に置き換えられます。\n- \"$P\" - \"page\"属性の値に置き換えられます\n - \"$$\" - リテラル・ドル記号がレンダリングされます。\n - \"$x\" - (\"x\"が上で定義されていない文字の場合)\n 無条件で受け入れられ、将来の使用のために予約されます\n指定しない場合、デフォルトのforwardPatternは\"$M$P\"であり、これは\"page\"属性のURL評価のそれまでのハードコードされた動作に合致します。\n[\"$M$P\"]"},
        {"SET_PROPERTY_VALUE_DESC", "適切なタイプ変換の後に、このプロパティの設定値となる値の文字列表現。"},
        {"FORM_BEAN_DYNAMIC_DESC", "フォームBeanタイプが(作成した)DynaActionFormサブクラスの場合のみ、この属性を\"true\"に設定します。このタイプをデフォルトのDynaActionFormまたは従来型のActionFormサブクラスに設定すると、この属性を省略できます。\n[true]はタイプが\"org.apache.struts.action.DynaActionForm\"の場合、それ以外は[false]\n 非推奨 - これは、現在は指定された実装クラスに基づいて動的に決定されます。"},
        {"ACTION_FORWARD_DESC", "サーブレットまたは\"type\"によって指定されたActionクラスのかわりにこのリクエストを処理する他のリソースのModule-relativeパスです。パスは、このアプリケーション・モジュールの\"controller\"要素上で構成されている\"forwardPattern\"属性では処理されません。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},
        {"MESSAGE_RESOURCES_PARAMETER_DESC", "ファクトリ・オブジェクトのcreateResourcesメソッドに渡される構成パラメータ。"},
        {"EXCEPTION_PATH_DESC", "この例外が発生した場合にリクエスト/レスポンスを完了するリソースへのmodule-relative URIです。"},
        {"MESSAGE_RESOURCES_KEY_DESC", "このメッセージ・リソース・バンドルが保存されるサーブレット・コンテキスト属性。デフォルト属性は、[Globals.MESSAGES_KEY]の文字定数が指定した値です。アプリケーション・モジュール接頭辞(ある場合)がキー(${key}${prefix})に追加されています。[org.apache.struts.Globals.MESSAGES_KEY]\n注意: アプリケーション・モジュール接頭辞には先行スラッシュが含まれるため、\"foo\"という名前のモジュールのデフォルト・メッセージ・リソース・バンドルは\"org.apache.struts.action.MESSAGE/foo\"の下に保存されます。"},
        {"EXCEPTION_TYPE_DESC", "このハンドラに登録する例外タイプの完全修飾Javaクラス名です。"},
        {"ACTION_PATH_DESC", "発行されたリクエストのmodule-relativeパスで\"/\"文字で始まり、拡張子マッピングを使用している場合にはファイル名拡張子がありません。\n注意:  パス名の中にピリオドを入れないでください。入れるとファイル名拡張子と同じになってしまい、アクションが検索されなくなってしまいます。"},
        {"ACTION_ROLES_DESC", "許可されているセキュリティ・ロール名のカンマ区切りリスト。"},
        {"FORM_PROPERTY_TYPE_DESC", "このプロパティの基礎となるフィールドの完全修飾Javaクラス名。オプションで後に\"[]\"を続けるとフィールドが索引付けされていることを示します。"},
        {"ACTION_TYPE_DESC", "このアクション・マッピングのリクエストを処理するActionサブクラス[org.apache.struts.action.Action]の完全修飾Javaクラス名。\"forward\"と\"include\"のどちらか一方の属性が指定されていると無効です。\"forward\"、\"include\"、\"type\"から1つのみを指定する必要があります。"},
        {"EXCEPTION_BUNDLE_DESC", "このハンドラに関連付けられたメッセージ・リソース・バンドルのサーブレット・コンテキスト属性です。デフォルト属性は、Globals.MESSAGES_KEYで宣言された文字定数によって指定された値です。\n[\"org.apache.struts.Globals.MESSAGES_KEY\"]"},
        {"CONTROLLER_PROCESSORCLASS_DESC", "このモジュールで使用されるRequestProcessorサブクラスの完全修飾Javaクラス名です。\n[\"org.apache.struts.action.RequestProcessor\"]"},
        {"CONTROLLER_NOCACHE_DESC", "このモジュールからすべてのレスポンスに対するキャッシュを無効にするためのHTTPヘッダーをコントローラに追加させる場合は\"true\"に設定します。\n[false]"},
        
    };
}
