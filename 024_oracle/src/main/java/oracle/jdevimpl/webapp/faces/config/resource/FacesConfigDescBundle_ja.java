/*
 * Supplies Japanese description texts for faces-config elements, and for the schema types those
 * elements use such as ClassName, Scope and ViewIdPattern, through the standard resource-bundle
 * mechanism. The class holds one static table of key and text pairs. Its only method hands that
 * table to ListResourceBundle, which reads it to build a lookup map the first time a key is
 * requested. Callers reach it through ResourceBundle.getBundle with the FacesConfigDescBundle base
 * name of this package and a Japanese locale, then ask for a text by key. The class keeps no state
 * beyond that fixed table, so no call order or setup is needed.
 */
package oracle.jdevimpl.webapp.faces.config.resource;

import java.util.ListResourceBundle;

/**
 * The _ja suffix on the class name is what ResourceBundle matches against the language of the
 * requested locale, so this class is chosen for Japanese locales and not for others. When a key is
 * not found in this table, lookup moves on to the parent bundle that ResourceBundle links in for
 * the same base name. If no bundle in that chain has the key, getString throws
 * MissingResourceException. A key added only here is therefore visible only to lookups that
 * resolve to this class. Renaming the class or moving it to another package would stop getBundle
 * from finding it under the current base name.
 */
public class FacesConfigDescBundle_ja extends ListResourceBundle {

    /**
     * Returns the same static array on every call rather than building a new one.
     * ListResourceBundle calls this method when it first needs its lookup table, and it copies
     * each pair into a hash map, so the order of rows in the array has no effect on which text a
     * key returns. While copying, ListResourceBundle throws NullPointerException if any key or
     * text in a row is null, so every row must hold two non-null values. If a key appeared in two
     * rows, only the text from the later row would survive in the map.
     */
    public Object[][] getContents() {
        // The table is filled once during class initialization. Every instance of this bundle
        // therefore gets the same pairs, and repeated calls do no new work.
        return contents;
    }

    static final Object[][] contents = {
        { "DESC_CONVERTER-CLASS", "\"converter-class\"要素は、具体的なコンバータ実装クラスの完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_RENDERER-TYPE", "\"renderer-type\"要素は、親\"renderer\"要素で表されるレンダラのレンダラ・タイプ識別子を表しています。"}   ,
        { "DESC_MANAGED-BEAN-SCOPE", "\"managed-bean-scope\"要素は、指定したマネージドBeanの新しく作成されたインスタンスが保存されるスコープを表しています(値が\"none\"でない場合)。タイプは\"ScopeOrNone\"にする必要があります。"}   ,
        { "DESC_DEFAULT-LOCALE", "\"default-locale\"要素は、このアプリケーション・インスタンスのデフォルトのロケールを宣言します。次のように指定する必要があります: language:[_:country:[_:variant:]] コロンがない場合は\"ja_JP_SJIS\"などのようになります。セグメント間のセパレータは'-'または'_'にできます。"}   ,
        { "DESC_MANAGED-BEAN", "\"managed-bean\"要素は、値バインディングの式の最初の要素として参照され、対応するbeanをスコープで識別できない場合、ランタイムで(デフォルトではVariableResolver実装)動的にインスタンス化される特定のクラスのJavaBeanを表します。マネージドBeanの作成とオプションでの指定したスコープへの保存に加え、ネストされたmanaged-property要素を使用して、作成されたインスタンスの設定可能なJavaBeansプロパティのコンテンツを初期化できます。"}   ,
        { "DESC_RESOURCEPATH", "\"ResourcePath\"はリソース・ファイル(ロゴやイメージなど)への相対パスまたは絶対パスです。"}   ,
        { "DESC_MANAGED-PROPERTY", "\"managed-property\"要素は、対応するマネージドBeanが自動作成される場合、指定した値(または値セット)に対して構成されるマネージドBeanの個々のプロパティを表します。"}   ,
        { "DESC_SMALL-ICON", "\"small-icon\"要素には、大きい(16x16)アイコン・イメージへのリソース・パスが含まれています。イメージはGIFまたはJPG形式になります。"}   ,
        { "DESC_FACTORY", "\"factory\"要素は、JavaServer Facesの実装の各部を構成する様々なファクトリを定義するメカニズムを指定します。指定されていないネスト要素に対して、JSF実装で適切なデフォルトを指定する必要があります。"}   ,
        { "DESC_SCOPE", "\"Scope\"はマネージドBeanの作成をオプションで定義できるスコープの既知の名前です。"}   ,
        { "DESC_REFERENCED-BEAN", "\"referenced-bean\"要素は、指定したタイプのJavaオブジェクトが一部のスコープに指定したキーでランタイムに存在するという設計時の確約を表しています。これは、指定したクラスのプロパティに基づいてユーザー・インタフェース・ダイアログを構築する際に設計時のツールで使用できます。参照先のbean要素の有無は、Webアプリケーション内のJavaServer Faces実行環境には影響はありません。"}   ,
        { "DESC_DEFAULT-RENDER-KIT-ID", "\"default-render-kit-id\"要素により、標準以外で使用されるrenderkitをアプリケーションで定義できます。"}   ,
        { "DESC_DEFAULT-VALUE", "\"default-value\"には、この要素が常駐するプロパティまたは属性に対する値が含まれています。この値は、プロパティまたは属性が取得する必要のある値の\"suggested-value\"とは異なるのに対して、\"suggested-value\"では値の取得はオプションです。"}   ,
        { "DESC_MESSAGE-BUNDLE", "このアプリケーションのメッセージ・リソースを表すリソース・バンドルの基準名。リソース・バンドル名の構文の詳細は、JavaDocsの「java.util.ResourceBundle」クラスを参照してください。"}   ,
        { "DESC_MANAGED-BEAN-CLASS", "\"managed-bean-class\"要素は、指定したマネージドBeanの作成が要求される場合、新規インスタンスのインスタンス化に使用されるJavaクラスの完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。指定したクラスは、標準のJavaBeans規則に準拠する必要があります。特に、publicゼロ引数のコンストラクタ、およびゼロ以上のpublicプロパティ・セッターが必要です。"}   ,
        { "DESC_LIST-ENTRIES", "\"list-entries\"要素は、java.util.Listまたは配列である管理プロパティの初期化要素のセットを表しています。java.util.Listの場合、\"value-class\"要素は、コレクションに追加する前に各値を変換する必要のあるJavaタイプを宣言する際にオプションで使用できます。"}   ,
        { "DESC_RENDER-KIT", "\"render-kit\"要素は、指定したrender-kit-idで登録する必要のある具体的なRenderKit実装を表しています。render-kit-idが指定されていない場合、デフォルトのRenderKit (RenderKitFactory.DEFAULT_RENDER_KIT)の識別子が想定されます。"}   ,
        { "DESC_SUGGESTED-VALUE", "\"suggested-value\"には、この要素が常駐するプロパティまたは属性の値が含まれています。この値はアドバイザリ専用で、パレットの移入の際に使用するツール用です。"}   ,
        { "DESC_MAP-ENTRIES", "\"map-entries\"要素は、java.util.Mapタイプの管理プロパティの計算済の値に追加されるキー入力ペアのセットを表します。また、キーおよび入力値のJavaクラスのタイプを、オプションで宣言できます。"}   ,
        { "DESC_PHASE-LISTENER", "\"phase-listener\"要素には、ライフサイクルに登録される具体的なPhaseListener実装クラスの完全修飾名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_VALIDATOR-ID", "\"validator-id\"要素は、対応するバリデータ・クラスを登録する必要のある識別子を表しています。"}   ,
        { "DESC_KEY", "\"key\"要素は、java.util.Mapタイプの管理プロパティに保存されるマップ・キーの文字列形式です。"}   ,
        { "DESC_RENDERER", "\"renderer\"要素は、親\"render-kit\"要素に関連付けられたRenderKitで、指定したコンポーネント・ファミリおよびレンダラ・タイプ識別子で登録する必要のある具体的なレンダラ実装クラスを表しています。コンポーネント・ファミリとレンダラ・タイプの組合せは、親\"render-kit\"要素に関連付けられたRenderKit内で一意にする必要があります。ネストされた\"attribute\"要素は、このレンダラで認識される一般的なコンポーネント属性を識別します。"}   ,
        { "DESC_PROPERTY-CLASS", "\"property-class\"要素は、このプロパティ名に関連付けられた値のJavaタイプを表します。タイプは\"JavaType\"にする必要があります。指定しない場合、既存のクラスから推測できますが、構成ファイルが対応するクラスの生成用のソースになる場合は、この要素を指定してください。"}   ,
        { "DESC_RENDERER-EXTENSION", "レンダラの拡張機能要素です。実装固有のコンテンツが含まれている場合があります。"}   ,
        { "DESC_PROPERTY-EXTENSION", "プロパティの拡張機能要素です。実装固有のコンテンツが含まれている場合があります。"}   ,
        { "DESC_ICON", "\"icon\"要素には、GUIツールの親要素を表す際に使用される大小のGIFまたはJPGアイコンのイメージに対するリソース・パスを指定する\"small-icon\"および\"large-icon\"要素が含まれています。"}   ,
        { "DESC_REFERENCED-BEAN-NAME", "\"referenced-bean-name\"要素は、\"Scope\"タイプによって定義されるスコープの1つに、対応する参照beanが保存されると想定できる属性名を表します。タイプは\"Identifier\"にする必要があります。"}   ,
        { "DESC_IDENTIFIER", "\"Identifier\"は、Javaプログラミング言語(JLSセクション?.?.?)の変数のネーミング規則に準拠する文字列です。"}   ,
        { "DESC_SCOPEORNONE", "\"ScopeOrNone\"要素で、\"Scope\"タイプで表されるすべてのスコープと作成したbeanを任意のスコープに保存しないことを示す\"none\"値を含む<managed-bean-scope>要素のボディ・コンテキストの有効な値を定義します。"}   ,
        { "DESC_LANGUAGE", "\"Language\"は、ISO-639で定義されているような1つの言語に対する小文字2文字のコードです。"}   ,
        { "DESC_LOCALE-CONFIG", "\"locale-config\"要素により、アプリケーション開発者はこのアプリケーション用にサポートされるロケールを宣言できます。"}   ,
        { "DESC_NULL-VALUE", "\"null-value\"要素は、マネージドBeanが自動的に作成される場合、ネストされる管理プロパティが明示的にNULLに設定されることを示しています。これは、このプロパティに対してプロパティ・セッターが呼び出されない管理プロパティ要素全体の省略とは異なります。\"null-value\"要素は、関連付けられた\"property-class\"がJavaプリミティブではなく、Javaクラスを識別する場合にのみ使用できます。"}   ,
        { "DESC_PROPERTY", "\"property\"要素は、親要素で表されているJavaクラスのJavaBeanプロパティを表しています。プロパティ名は親要素で表されているJavaクラスのスコープ内で一意にする必要があり、java.beans.Introspectorを使用してそのクラスに対するイントロスペクションを実行する際に認識されるプロパティ名に対応させる必要があります。"}   ,
        { "DESC_FROM-VIEW-ID", "\"from-view-id\"要素には、含まれているナビゲーション・ルールが関連するビューのビュー識別子が含まれています。\"from-view\"要素が指定されていない場合、このルールはすべてのビューのナビゲーションの決定に適用されます。この要素が指定されない場合、\"*\"の値が想定され、このナビゲーションルールがすべてのビューに適用されることを意味します。この値のタイプは\"ViewIdPattern\"にする必要があります。"}   ,
        { "DESC_VALUE-CLASS", "\"value-class\"要素は、java.util.Listである管理プロパティの\"list-entries\"リスト、またはjava.util.Mapである管理プロパティの\"map-entries\"マップに追加する前に、各\"value\"要素の値が変換されるJavaタイプを定義します。タイプは\"ClassName\"にする必要があります。省略時は\"java.lang.String\"が想定されます。"}   ,
        { "DESC_APPLICATION-FACTORY", "\"application-factory\"要素には、FactoryFinder.getFactory(APPLICATION_FACTORY)が呼び出されると呼び出される具体的なApplicationFactory実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_COMPONENT-FAMILY", "\"component-family\"要素は、親\"renderer\"要素で表されるレンダラが使用されるコンポーネント・ファミリを表しています。"}   ,
        { "DESC_NAVIGATION-RULE", "\"navigation-rule\"要素は、処理されているビューIDに基づいて次に表示されるビューを決定するためのデフォルトのNavigationHandler実装に使用される個々の決定ルールを表しています。"}   ,
        { "DESC_RENDER-KIT-ID", "\"render-kit-id\"要素は、親\"render-kit\"要素で表されるRenderKitの識別子を表します。"}   ,
        { "DESC_FROM-OUTCOME", "\"from-outcome\"要素には、UICommandコンポーネントの\"actionRef\"プロパティ(または\"action\"プロパティで指定されたリテラル値)によって選択されたアプリケーション・アクション・メソッドの実行によって返される論理的な結果文字列が含まれています。指定した場合、このルールは結果値がこの要素の値に一致する場合にのみ関連します。指定しない場合、このルールは結果値に関係なく関連します。"}   ,
        { "DESC_VALIDATOR-CLASS", "\"validator-class\"要素は、具体的なバリデータ実装クラスの完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_FACET-EXTENSION", "ファセットの拡張機能要素です。実装固有のコンテンツが含まれている場合があります。"}   ,
        { "DESC_SUPPORTED-LOCALE", "\"supported-locale\"要素により、作成者はこのアプリケーション・インスタンスでサポートされるロケールを宣言できます。次のように指定する必要があります: language:[_:country:[_:variant:]] コロンがない場合は\"ja_JP_SJIS\"のようになります。セグメント間のセパレータは\"-\"または\"_\"にできます。"}   ,
        { "DESC_PROPERTY-RESOLVER", "\"property-resolver\"要素には、値バインディングの式の処理中に使用される具体的なPropertyResolver実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_JAVATYPE", "\"JavaType\"は包含する要素の機能を提供するためにインスタンス化されるJavaクラスの完全修飾名、またはJavaのプリミティブ・タイプ(intまたはcharなど)の名前です。クラス名またはプリミティブ・タイプはオプションで\"[]\"を付加し、基礎となるデータをスカラー変数ではなく配列にする必要があることを示すこともできます。"}   ,
        { "DESC_CONVERTER-FOR-CLASS", "\"converter-for-class\"要素は、コンバータ・クラスが登録される完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_VALIDATOR", "\"validator\"要素は、指定したバリデータ識別子で登録する必要のある具体的なバリデータ実装クラスを表しています。バリデータ識別子は、Webアプリケーション全体で一意にする必要があります。ネストされた\"attribute\"要素は、バリデータの操作に影響を与えるように対応するUIComponentで構成できる一般的な属性を識別します。ネストされた\"property\"要素は、バリデータの操作に影響を与えるように構成できるバリデータ実装クラスのJavaBeansプロパティを識別します。"}   ,
        { "DESC_DESCRIPTION", "\"description\"要素には、ネストされている要素のテキストの説明が含まれています。オプションで\"xml:lang\"属性を使用して言語コードでフラグが立てられます。"}   ,
        { "DESC_TO-VIEW-ID", "\"to-view\"要素には、ナビゲーション・ルールが一致する場合に表示する必要のある次のビューのビュー識別子が含まれています。タイプは\"ViewId\"にする必要があります。\u3000"}   ,
        { "DESC_LARGE-ICON", "\"large-icon\"要素には、大きい(32x32)アイコンのイメージへのリソース・パスが含まれています。イメージはGIFまたはJPG形式になります。"}   ,
        { "DESC_COMPONENT-TYPE", "\"component-type\"要素は、対応するUIComponentクラスを登録する必要のある名前を表しています。"}   ,
        { "DESC_NAVIGATION-CASE", "\"navigation-case\"要素は、このケースを実行するために一致する必要のある条件の特定の組合せ、および次に選択されるコンポーネント・ツリーのビューIDを説明しています。"}   ,
        { "DESC_ATTRIBUTE-CLASS", "\"attribute-class\"要素は、この属性名に関連付けられた値のJavaタイプを表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_FACET-NAME", "\"facet-name\"要素は、UIComponentが親に追加されるファセット名を表しています。タイプは\"Identifier\"にする必要があります。"}   ,
        { "DESC_PROPERTY-NAME", "\"property-name\"要素は、対応する値を保存できるJavaBeansプロパティ名を表します。"}   ,
        { "DESC_MANAGED-BEAN-NAME", "\"managed-bean-name\"要素は、マネージドBeanを検索し、保存する際に使用する属性名を表しています(\"managed-bean-scope\"値が\"none\"でない場合)。タイプは\"Identifier\"にする必要があります。"}   ,
        { "DESC_FACET", "レンダラまたはコンポーネントに関連付けられたファセットの名前などの設計時の情報を定義します。"}   ,
        { "DESC_RENDER-KIT-CLASS", "\"render-kit-class\"要素は、具体的なRenderKit実装クラスの完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_STATE-MANAGER", "\"state-manager\"要素にはリクエスト処理ライフサイクルのビューのリストア・フェーズおよびレンダー・レスポンス・フェーズ中に呼び出される具体的なStateManager実装クラスの完全修飾クラス名が含まれています。フェースの実装は、このクラスのデフォルトの実装を指定する必要があります"}   ,
        { "DESC_DISPLAY-NAME", "\"display-name\"要素は、ネストされる要素に関連付けられたエンティティを記述する短い説明の名前で、ツールで表示されることを示し、オプションで\"xml:lang\"属性を使用した言語コードでフラグが設定されます。"}   ,
        { "DESC_CONVERTER-ID", "\"converter-id\"要素は、対応するコンバータ・クラスを登録する必要のある識別子を表しています。"}   ,
        { "DESC_REFERENCED-BEAN-CLASS", "\"referenced-bean-class\"要素は、Javaクラス(抽象的または具体的)または対応する参照beanによって実装されるJavaインタフェースの完全修飾クラス名を表します。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_CLASSNAME", "\"ClassName\"は包含する要素の機能を提供するためにインスタンス化されるJavaクラスの完全修飾名です。"}   ,
        { "DESC_ATTRIBUTE-NAME", "\"attribute-name\"要素は、関連するUIComponentの一般的な属性で対応する値が保存される名前を表しています。"}   ,
        { "DESC_CONVERTER", "\"converter\"要素は、指定したコンバータ識別子に登録される具体的なコンバータ実装クラスを表しています。コンバータ識別子はWebアプリケーション全体で一意にする必要があります。ネストされた\"attribute\"要素は、コンバータの操作に影響を与えるため、対応するUIComponentで構成できる一般的な属性を識別します。ネストされた\"property\"要素はコンバータの操作に影響を与えるように構成できるコンバータ実装クラスのJavaBeansプロパティを識別します。"}   ,
        { "DESC_COMPONENT-CLASS", "\"component-class\"要素は、具体的なUIComponent実装クラスの完全修飾クラス名を表しています。\"ClassName\"タイプにする必要があります。"}   ,
        { "DESC_VIEW-HANDLER", "\"view-handler\"要素には、リクエスト処理ライフサイクルのビューのリストア・フェーズおよびレンダー・レスポンス・フェーズ中に呼び出される具体的なViewHandler実装クラスの完全修飾クラス名が含まれています。フェースの実装は、このクラスのデフォルトの実装を指定する必要があります"}   ,
        { "DESC_RENDER-KIT-FACTORY", "\"render-kit-factory\"要素には、FactoryFinder.getFactory(RENDER_KIT_FACTORY)が呼び出されると呼び出される具体的なRenderKitFactory実装の完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_ATTRIBUTE", "\"attribute\"要素は一般的な属性メカニズムによる親UIComponentに関連付けられた名前付きで入力済の値を表します。属性名は親(または関連)コンポーネントのスコープ内で一意にする必要があります。"}   ,
        { "DESC_LIFECYCLE-FACTORY", "\"lifecycle-factory\"要素には、FactoryFinder.getFactory(LIFECYCLE_FACTORY)が呼び出されると呼び出される具体的なLifecycleFactory実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_VALUE", "\"value\"要素は、スカラー管理プロパティが設定されるリテラル値の文字列形式、または必要な値を計算する際に使用する値バインディングの式(\"#{...}\")です。実際のプロパティ・タイプに対して指定されると変換されます。"}   ,
        { "DESC_VIEWIDPATTERN", "\"ViewIdPattern\"は特定のナビゲーション・ルールを起動するかどうかを決定するためのビュー識別子一致のパターンです。次の値の内の1つを含んでいる必要があります: - 使用されているViewHandler実装(デフォルトのViewHandlerを使用している場合は\"/index.jsp\"など)によって認識されるビュー識別子の完全一致。- ビュー識別子の適切な接頭辞と最後の\"*\"文字。このパターンは、アスタリスクまでのパターンの部分が一致するすべてのビュー識別子が、関連するルールに一致することを示しています。複数の一致が存在する場合、最長パターンとの一致が選択されます。- \"*\"文字。このパターンがすべてのビュー識別子に適用されることを示します。"}   ,
        { "DESC_REDIRECT", "\"redirect\"要素は、指定した\"to-view-id\"へのナビゲーションが通常のViewHandlerメカニズムではなくHTTPリダイレクトの実行によって達成する必要があることを示しています。"}   ,
        { "DESC_FROM-ACTION", "\"from-action\"要素には、このナビゲーション・ルールを選択するために実行(アプリケーション・レベルのイベントを処理するためのデフォルトのActionListenerにより)しておく必要のあったアクション参照式が含まれています。指定されない場合(またはアクション参照が実行されなかった場合)、実行されたアクション参照に関係なくこのルールが関連します。この値のタイプは\"Action\"にする必要があります。"}   ,
        { "DESC_MAP-ENTRY", "\"map-entry\"要素は、java.util.Mapタイプの管理プロパティの計算済の値に追加される単一キー入力のペアを表します。"}   ,
        { "DESC_RENDERER-CLASS", "\"renderer-class\"要素は、具体的なレンダラ実装クラスの完全修飾クラス名を表しています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_COMPONENT-EXTENSION", "コンポーネントの拡張機能要素です。実装固有のコンテンツが含まれている場合があります。"}   ,
        { "DESC_VARIABLE-RESOLVER", "\"variable-resolver\"要素には、値バインディングの式の処理中に使用される具体的なVariableResolver実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_KEY-CLASS", "\"key-class\"要素は、\"map-entry\"要素のセットの各\"key\"要素が変換されるJavaタイプを定義します。タイプは\"ClassName\"にする必要があります。省略時には\"java.lang.String\"が想定されます。"}   ,
        { "DESC_NAVIGATION-HANDLER", "\"navigation-handler\"要素には、デフォルトのActionListener(JSF実装で指定)が使用される場合、リクエスト処理ライフサイクルのアプリケーションの起動フェーズ中に呼び出される具体的なNavigationHandler実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_COMPONENT", "\"component\"要素は、指定したタイプ識別子で、関連付けられたプロパティと属性とともに登録する必要のある具体的なUIComponent実装クラスを表します。コンポーネント・タイプはWebアプリケーション全体の中で一意にする必要があります。ネストされた\"attribute\"要素は、このコンポーネントの実装ロジックによって認識される一般的な属性を識別します。ネストされた\"property\"要素は、ツールを使用した操作に公開される可能性のあるコンポーネント・クラスのJavaBeansプロパティを識別します。"}   ,
        { "DESC_LIFECYCLE", "\"lifecycle\"要素で、このWebアプリケーションのデフォルトのライフサイクル実装の動作への変更を指定するメカニズムを指定します。"}   ,
        { "DESC_FACES-CONTEXT-FACTORY", "\"faces-context-factory\"要素には、FactoryFinder.getFactory(FACES_CONTEXT_FACTORY)が呼び出されると呼び出される具体的なFacesContextFactory実装クラスの完全修飾クラス名が含まれています。タイプは\"ClassName\"にする必要があります。"}   ,
        { "DESC_ATTRIBUTE-EXTENSION", "属性の拡張機能要素です。実装固有のコンテンツが含まれている場合があります。"}

    };

}
