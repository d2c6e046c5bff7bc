/*
 * Supplies Japanese short descriptions for the elements and attributes of a Web services
 * deployment descriptor, keyed by each item's path from the webservices root element. The class is
 * a ListResourceBundle. The standard ResourceBundle lookup picks it for a Japanese locale because
 * of its _ja suffix. The superclass then calls getContents once to fill an internal key-to-value
 * map, and getString or getObject answer from that map. Nothing is computed here at run time, and
 * the only shared state is the static contents array, which every instance of the bundle reads.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * When getBundle is asked for base name oracle.jdevimpl.deploy.resource.WebservicesBundle with a
 * Japanese locale, it returns this class. A key absent here is then searched in the parent bundles
 * of the candidate chain, and MissingResourceException is thrown only if none has it. Each value
 * is joined from + pieces that often break mid-word, as in "インスト" + "ール", and the join adds no
 * separator. Put a space or line break at a split only if it should appear in the displayed text.
 */
public class WebservicesBundle_ja extends ListResourceBundle {
    /**
     * ListResourceBundle calls this the first time a key is requested on an instance and copies
     * the returned pairs into its own HashMap, so later lookups do not call it again. Each row
     * must hold a String key followed by a non-null value. A null key or a null value makes that
     * first lookup throw NullPointerException, which means one bad row breaks every key in the
     * bundle, not just its own.
     */
    public Object[][] getContents() {
        // Returns the static array itself rather than a new one, so every bundle instance builds
        // its map from the same rows in the same order.
        return contents;
    }

    /**
     * Each row is {key, text}. A key is SHORT_DESC. followed by the dot-separated element path
     * from webservices, with ATTR.name added for an attribute. For example, param-name under
     * webservice-description, port-component, handler and init-param is keyed
     * SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.param-name,
     * and the root's version attribute is SHORT_DESC.webservices.ATTR.version. Keys are matched
     * exactly, case included. Row order does not affect lookup, but a repeated key would let the
     * later row overwrite the earlier one. The description, display-name, icon and lang-attribute
     * texts repeat verbatim under every path, so a wording change must be made in each copy.
     */
    static final Object[][] contents = {
        {
            "SHORT_DESC.webservices.webservice-description.port-component.handler.handler-name",
            "ハンドラの名前を定義します。この名前は、モジュール内で一意である必要があります。"
        },
    { "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean.servlet-link",
      "servlet-link要素は、service-impl-bean要素で、サービス実装Beanが" +
      "JAX-RPCサービス・エンドポイントとして定義される" +
      "ことを指定するために使用されます。servlet-link要素の値は、" +
      "同一WARファイル内のJAX-RPCサービス・エンドポイントのservlet-nameである必要" +
      "があります。使用場所: service-impl-bean 例: <servlet-link>StockQuoteService" +
      "</servlet-link>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.service-endpoint-interface",
      "service-endpoint-interface要素には、ポート・コンポーネントのサービス" +
      "・エンドポイント・インタフェースの完全修飾名が含まれます。使用場所: port-component 例: " +
      "<remote>com.wombat.empl.EmployeeService" +
      "</remote>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.port-component-name",
      "port-component-name要素は、ポート・コンポーネントの名前を指定します。" +
      "この名前は、モジュールの作成者により、モジュールのデプロイメント・" +
      "ディスクリプタ内のサービス実装Beanに名前を付けるために割り当てられます。" +
      "この名前は、同一モジュール内で定義されたポート・コンポーネント名の間で" +
      "一意である必要があります。使用場所: port-component 例: <port-component-name>" +
      "EmployeeService </port-component-name>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.handler-class",
      "ハンドラ実装の完全修飾クラス名を定義します。" },
    { "SHORT_DESC.webservices.webservice-description.display-name",
      "display-nameタイプには、ツールにより表示されることを意図した短縮名が" +
      "含まれます。このタイプは、display-name要素に使用されます。表示名は" +
      "一意である必要はありません。例: ... <display-name xml:lang=\"en\">" +
      "Employee Self Service</display-name> xml:lang属性のデフォルト値は" +
      "「en」(英語)です。" },
    { "SHORT_DESC.webservices",
      "webservices要素は、Webサービスのデプロイメント・ディスクリプタのルート要素です。" +
      "これによって、J2EE Application ServerにデプロイされるWebサービス説明と、" +
      "コンテナ・リソースおよびサービスに対する依存性のセットが指定されます。" +
      "使用場所: webservices.xml" },
    { "SHORT_DESC.webservices.display-name",
      "display-nameタイプには、ツールにより表示されることを意図した短縮名が" +
      "含まれます。このタイプは、display-name要素に使用されます。表示名は" +
      "一意である必要はありません。例: ... <display-name xml:lang=\"en\">" +
      "Employee Self Service</display-name> xml:lang属性のデフォルト値は" +
      "「en」(英語)です。" },
    { "SHORT_DESC.webservices.display-name.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.description",
      "descriptionタイプは、description要素により、親要素を説明するテキスト" +
      "を提供するために使用されます。このタイプを使用する要素には、デプロイメ" +
      "ント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロ" +
      "イメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ" +
      "実行者)に提供するすべての情報が含まれる必要があります。通常、こうした" +
      "デプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親" +
      "要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を" +
      "定義します。デフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.description.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.icon",
      "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたは" +
      "JPEGアイコンのイメージに対するファイル名を指定する" +
      "small-iconおよびlarge-icon要素が含まれています。xml:lang属性は、" +
      "アイコンのファイル名が指定される言語を定義します。この属性のデフォルト" +
      "値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.icon.small-icon",
      "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたは" +
      "GIF形式になります。アイコンはツールで使用できます。" +
      "例: <small-icon>employee-service-icon16x16.jpg</small-icon>" },
    { "SHORT_DESC.webservices.icon.large-icon",
      "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式に" +
      "なります。アイコンはツールで使用できます。" +
      "例: <large-icon>employee-service-icon32x32.jpg</large-icon>" },
    { "SHORT_DESC.webservices.icon.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.ATTR.version",
      "バージョンの必須値は1.1です。" },
    { "SHORT_DESC.webservices.webservice-description",
      "webservice-description要素は、WSDLドキュメント・ファイルと、" +
      "WSDLドキュメントで定義されているWSDLポートに関連付けられたポート・コ" +
      "ンポーネントのセットを定義します。モジュール内では複数のwebservice-description" +
      "が定義される場合があります。すべてのWSDLファイル・ポートにおいて、" +
      "対応するport-component要素が定義されている必要があります。使用場所: " +
      "webservices" },
    { "SHORT_DESC.webservices.webservice-description.webservice-description-name",
      "webservice-description-nameは、WSDLファイルおよびJAX-RPCマッピ" +
      "ングに関連付けられたport-componentのコレクションを識別します。この名前" +
      "は、デプロイメント・ディスクリプタ内で一意である必要があります。" },
    { "SHORT_DESC.webservices.webservice-description.display-name.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.description",
      "descriptionタイプは、description要素により、親要素を説明するテキスト" +
      "を提供するために使用されます。このタイプを使用する要素には、デプロイメ" +
      "ント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロ" +
      "イメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ" +
      "実行者)に提供するすべての情報が含まれる必要があります。通常、こうした" +
      "デプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親" +
      "要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を" +
      "定義します。デフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.description.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.icon",
      "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたは" +
      "JPEGアイコンのイメージに対するファイル名を指定する" +
      "small-iconおよびlarge-icon要素が含まれています。" +
      "xml:lang属性は、アイコンのファイル名が指定される言語を定義します。" +
      "この属性のデフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.icon.small-icon",
      "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたは" +
      "GIF形式になります。アイコンはツールで使用できます。" +
      "例: <small-icon>employee-service-icon16x16.jpg</small-icon>" },
    { "SHORT_DESC.webservices.webservice-description.icon.large-icon",
      "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式に" +
      "なります。アイコンはツールで使用できます。" +
      "例: <large-icon>employee-service-icon32x32.jpg</large-icon>" },
    { "SHORT_DESC.webservices.webservice-description.icon.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.wsdl-file",
      "wsdl-file要素には、モジュール内のWSDLファイルの名前が含まれます。ファイル名は" +
      "、モジュール内の相対パスです。" },
    { "SHORT_DESC.webservices.webservice-description.jaxrpc-mapping-file",
      "jaxrpc-mapping-file要素には、アプリケーションで使用される" +
      "Javaインタフェースとwsdl-file内のWSDL説明とのJAX-RPCマッピングを説" +
      "明したファイルの名前が含まれます。ファイル名は、モジュール内の相対パスです。" },
    { "SHORT_DESC.webservices.webservice-description.port-component",
      "port-component要素は、WSDLポートを、Webサービス・インタフェースお" +
      "よび実装に関連付けます。この要素は、コンポーネント名としてのポート名、" +
      "オプション説明、オプション表示名、オプション・アイコン表現、WSDLポート" +
      "QName、サービス・エンドポイント・インタフェース、サービス実装Beanを定義します。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.description",
      "descriptionタイプは、description要素により、親要素を説明するテキスト" +
      "を提供するために使用されます。このタイプを使用する要素には、デプロイメ" +
      "ント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロ" +
      "イメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ" +
      "実行者)に提供するすべての情報が含まれる必要があります。通常、こうした" +
      "デプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親" +
      "要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を" +
      "定義します。デフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.description.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.display-name",
      "display-nameタイプには、ツールにより表示されることを意図した短縮名が" +
      "含まれます。このタイプは、display-name要素に使用されます。表示名は" +
      "一意である必要はありません。例: ... <display-name xml:lang=\"en\">" +
      "Employee Self Service</display-name> xml:lang属性のデフォルト値は" +
      "「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.display-name.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.icon",
      "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたはJPEGアイコン" +
      "のイメージに対するファイル名を指定するsmall-iconおよびlarge-icon要素が含まれています。" +
      "xml:lang属性は、アイコンのファイル名が指定される言語を定義します。" +
      "この属性のデフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.icon.small-icon",
      "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたは" +
      "GIF形式になります。アイコンはツールで使用できます。" +
      "例: <small-icon>employee-service-icon16x16.jpg</small-icon>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.icon.large-icon",
      "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式に" +
      "なります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg" +
      "</large-icon>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.icon.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.wsdl-port",
      "WSDLポートQNameのネームスペースおよびローカル名部分を定義します。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean",
      "service-impl-bean要素は、Webサービス実装を定義します。サービス実装には、" +
      "EJB BeanクラスまたはJAX-RPC Webコンポーネントがあります。既存のEJB実装は、" +
      "ejb-linkを使用してWebサービスとして公開されます。使用場所: port-component" },
    { "SHORT_DESC.webservices.webservice-description.port-component.service-impl-bean.ejb-link",
      "ejb-linkTypeは、ejb-link要素により、ejb-ref要素またはejb-local-ref要素において、" +
      "EJB参照がエンタープライズBeanにリンクされることを指定するために使用されます。" +
      "ejb-link要素の値は、同一のejb-jarファイルまたは同一のJ2EEアプリケーション・ユニット" +
      "内の別のejb-jarファイルにおける、エンタープライズBeanのejb-nameである必要があります。" +
      "または、ejb-link要素内の名前は、参照先のエンタープライズBeanが含まれるejb-jarを" +
      "指定するパス名に、ターゲットBeanのejb-nameを追加し、パス名との間を「#」で区切る" +
      "ことで構成できます。パス名は、エンタープライズBeanを参照しているデプロイメント・" +
      "コンポーネントが含まれるデプロイメント・ファイルに対する相対パスです。これにより、" +
      "同じejb-nameを持つ複数のエンタープライズBeanを一意に識別できます。" +
      "例: <ejb-link>EmployeeRecord</ejb-link> " +
      "<ejb-link>../products/product.jar#ProductEJB" +
      "</ejb-link>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler",
      "port-componentのハンドラを宣言します。ハンドラは、" +
      "HandlerInfoインタフェースを使用して、init-paramの" +
      "名前/値ペアにアクセスできます。使用場所: port-component" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param",
      "このタイプは、パラメータ/値リストの宣言に使用できる一般タイプです。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.param-name",
      "param-name要素には、パラメータの名前が含まれます。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.description",
      "descriptionタイプは、description要素により、親要素を説明するテキ" +
      "ストを提供するために使用されます。このタイプを使用する要素には、デプロイメ" +
      "ント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロ" +
      "イメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ" +
      "実行者)に提供するすべての情報が含まれる必要があります。通常、こうした" +
      "デプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親" +
      "要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を" +
      "定義します。デフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.description.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.init-param.param-value",
      "param-value要素には、パラメータの値が含まれます。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.soap-header",
      "ハンドラにより処理されるSOAPヘッダーのQNameを定義します。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.soap-role",
      "soap-role要素には、ハンドラがロールとなるSOAPアクター定義が含まれます。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.description",
      "descriptionタイプは、description要素により、親要素を説明するテキスト" +
      "を提供するために使用されます。このタイプを使用する要素には、デプロイメ" +
      "ント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロ" +
      "イメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ" +
      "実行者)に提供するすべての情報が含まれる必要があります。通常、こうした" +
      "デプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親" +
      "要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を" +
      "定義します。デフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.description.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.display-name",
      "display-nameタイプには、ツールにより表示されることを意図した短縮名が" +
      "含まれます。このタイプは、display-name要素に使用されます。表示名は" +
      "一意である必要はありません。例: ... <display-name xml:lang=\"en\">" +
      "Employee Self Service</display-name> xml:lang属性のデフォルト値は" +
      "「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.display-name.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.icon",
      "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたは" +
      "JPEGアイコンのイメージに対するファイル名を指定する" +
      "small-iconおよびlarge-icon要素が含まれています。" +
      "xml:lang属性は、アイコンのファイル名が指定される言語を定義します。" +
      "この属性のデフォルト値は「en」(英語)です。" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.small-icon",
      "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたは" +
      "GIF形式になります。アイコンはツールで使用できます。" +
      "例: <small-icon>employee-service-icon16x16.jpg</small-icon>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.large-icon",
      "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれる" +
      "ファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネント" +
      "のデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式に" +
      "なります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg</large-icon>" },
    { "SHORT_DESC.webservices.webservice-description.port-component.handler.icon.ATTR.lang",
      "後で、関連するISO 2文字および3文字コードを列挙可能値としてインスト" +
      "ールする必要があります. . ." } };
}
