/*
 * Supplies Japanese short descriptions for the elements and attributes of an application-client
 * deployment descriptor, packaged as a ListResourceBundle whose key/value table is the static
 * contents array. A caller asks ResourceBundle for a key. ListResourceBundle then calls
 * getContents the first time a bundle instance needs a key, indexes the returned pairs by key, and
 * answers later lookups on that instance from the index. Each key is "SHORT_DESC." followed by the
 * dotted element path from application-client down, with "ATTR." placed before an attribute name.
 * As a result, the same element type nested under different parents gets its own key, even when
 * the Japanese text is identical.
 */
package oracle.jdevimpl.deploy.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle reaches this class for Japanese locales by appending the "_ja" suffix
 * to the base bundle name when it builds candidate names. A key that is absent here is looked up
 * in the parent bundle that getBundle chains in. getObject and getString throw
 * MissingResourceException only when no bundle in that chain holds the key. The class keeps no
 * instance state, and its whole behaviour comes from the inherited lookup logic working over the
 * static array below.
 */
public class ApplicationClientBundle_ja
   extends ListResourceBundle
{
  /**
   * Public and argument-free because ResourceBundle.getBundle creates class-based bundles
   * reflectively through the no-argument constructor. Removing it or narrowing its access makes
   * instantiation of this class fail during bundle loading. The body stays empty because all data
   * lives in the static contents array, which is initialised when the class loads, before this
   * constructor runs.
   */
  public ApplicationClientBundle_ja()
  {
  }
  /**
   * Each row is a two-element pair: the String key first, then its String value. Lookup matches
   * the whole key string exactly, so row order has no effect and the rows are not sorted. A new
   * element description is added by appending a row anywhere in the array. Because every value is
   * a String, callers can use getString, which would throw ClassCastException for a non-String
   * value. A null key or value makes the first lookup throw NullPointerException. A repeated key
   * would let the later row replace the earlier one when the pairs are indexed.
   */
  static final Object[][] contents = {
      {"SHORT_DESC.application-client.service-ref.port-component-ref.port-component-link", "port-component-link要素は、port-component-refを、サービス参照で使用できるようにする必要がある特定のport-componentにリンク付けします。port-component-linkの値は、同じモジュールまたは同じアプリケーション・ユニットの別のモジュールにおけるport-componentのport-component-nameである必要があります。指定するための構文は、EJB 2.0仕様のejb-linkに対して定義されている構文に準拠します。"
      },
      {"SHORT_DESC.application-client.service-ref.jaxrpc-mapping-file", "jaxrpc-mapping-file要素には、アプリケーションで使用するJavaインタフェースとwsdl-file内にあるWSDL説明とのJAX-RPCマッピングを説明するファイルの名前が含まれています。このファイル名は、モジュール・ファイル内の相対パスです。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.port-name", "port-name要素は、ハンドラが関連付けられる必要があるWSDL port-nameを定義します。"
      },
      {"SHORT_DESC.application-client.service-ref.service-interface", "service-interface要素は、クライアントが依存するJAX-RPCサービス・インタフェースの完全修飾クラス名を宣言します。ほとんどの場合、値はjavax.xml.rpc.Serviceです。JAX-RPCにより生成されたサービス・インタフェース・クラスも指定できます。"
      },
      {"SHORT_DESC.application-client.service-ref.icon", "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたはJPEGアイコンのイメージに対するファイル名を指定するsmall-iconおよびlarge-icon要素が含まれています。xml:lang属性は、アイコンのファイル名が指定される言語を定義します。この属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.handler.display-name", "display-nameタイプには、ツールにより表示されることを意図した短縮名が含まれます。このタイプは、display-name要素に使用されます。表示名は一意である必要はありません。例: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> xml:lang属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.init-param", "このタイプは、パラメータ/値リストの宣言に使用できる一般タイプです。"
      },
      {"SHORT_DESC.application-client.service-ref.service-ref-name", "service-ref-name要素は、モジュール内のコンポーネントがWebサービスの検索に使用する論理名を宣言します。すべてのサービス参照名の先頭に\"service/\"を付けることをお薦めします。"
      },
      {"SHORT_DESC.application-client.ejb-ref.remote", "remote要素には、エンタープライズBeanのリモート・インタフェースの完全修飾名が含まれます。例: <remote>com.wombat.empl.EmployeeService</remote>"
      },
      {"SHORT_DESC.application-client.message-destination.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.handler-class", "ハンドラ実装の完全修飾クラス名を定義します。"
      },
      {"SHORT_DESC.application-client.message-destination-ref.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.icon.large-icon", "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      },
      {"SHORT_DESC.application-client", "application-client要素は、アプリケーション・クライアント・デプロイメント・ディスクリプタのルート要素です。アプリケーション・クライアント・デプロイメント・ディスクリプタは、EJBコンポーネントおよびアプリケーション・クライアントが参照する外部リソースを説明しています。"
      },
      {"SHORT_DESC.application-client.ejb-ref.ejb-link", "ejb-linkTypeは、ejb-link要素により、ejb-ref要素またはejb-local-ref要素において、EJB参照がエンタープライズBeanにリンクされることを指定するために使用されます。ejb-link要素の値は、同一のejb-jarファイルまたは同一のJ2EEアプリケーション・ユニット内の別のejb-jarファイルにおける、エンタープライズBeanのejb-nameである必要があります。または、ejb-link要素内の名前は、参照先のエンタープライズBeanが含まれるejb-jarを指定するパス名に、ターゲットBeanのejb-nameを追加し、パス名との間を「#」で区切ることで構成できます。パス名は、エンタープライズBeanを参照しているデプロイメント・コンポーネントが含まれるデプロイメント・ファイルに対する相対パスです。これにより、同じejb-nameを持つ複数のエンタープライズBeanを一意に識別できます。例: <ejb-link>EmployeeRecord</ejb-link> <ejb-link>../products/product.jar#ProductEJB</ejb-link>"
      },
      {"SHORT_DESC.application-client.message-destination.icon.small-icon", "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      },
      {"SHORT_DESC.application-client.service-ref.handler", "port-componentのハンドラを宣言します。ハンドラは、HandlerInfoインタフェースを使用してinit-paramの名前/値ペアにアクセスできます。port-nameが指定されていない場合、ハンドラはサービスのすべてのポートに関連付けられるものとみなされます。"
      },
      {"SHORT_DESC.application-client.resource-ref.res-auth", "res-authTypeは、デプロイメント・コンポーネント・コードがプログラムによりリソース・マネージャにサインオンするのか、またはコンテナがデプロイメント・コンポーネントのかわりにリソース・マネージャにサインオンするのかを指定します。後者では、コンテナはデプロイ実行者が指定した情報を使用します。この値は次の2つのいずれかである必要があります: Application、Container"
      },
      {"SHORT_DESC.application-client.message-destination-ref.message-destination-ref-name", "message-destination-ref-name要素は、メッセージ宛先参照の名前を指定します。この要素の値は、デプロイメント・コンポーネント・コードで使用される環境エントリ名です。この名前は、java:comp/envコンテキストに関連するJNDI名であり、ejb-jar(エンタープライズBeansの場合)またはデプロイメント・ファイル(その他の場合)内で一意である必要があります。"
      },
      {"SHORT_DESC.application-client.message-destination-ref.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.resource-env-ref", "resource-env-refTypeは、resource-env-type要素の定義に使用されます。これには、デプロイメント・コンポーネントの環境でリソースに関連付けられた管理オブジェクトへのデプロイメント・コンポーネントの参照の宣言が含まれます。これは、オプション説明、リソース環境参照名およびデプロイメント・コンポーネント・コードで必要とされるリソース環境参照タイプの指定で構成されます。例: <resource-env-ref> <resource-env-ref-name>jms/StockQueue </resource-env-ref-name> <resource-env-ref-type>javax.jms.Queue </resource-env-ref-type> </resource-env-ref>"
      },
      {"SHORT_DESC.application-client.resource-ref.res-type", "res-type要素は、データソースのタイプを指定します。このタイプは、データソースにより実装される必要がある完全修飾Java言語クラスまたはインタフェースで指定されます。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.init-param.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.handler.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.ATTR.version", "バージョンの必須値は1.4です。"
      },
      {"SHORT_DESC.application-client.resource-ref", "resource-refTypeには、外部リソースへのデプロイメント・コンポーネントの参照の宣言が含まれます。これは、オプション説明、リソース・マネージャ・コネクション・ファクトリ参照名、デプロイメント・コンポーネント・コードで必要とされるリソース・マネージャ・コネクション・ファクトリ・タイプの指定、認証タイプ(アプリケーションまたはコンテナ)およびリソースから取得された接続の共有可能性のオプション指定(共有可または共有不可)で構成されます。例: <resource-ref> <res-ref-name>jdbc/EmployeeAppDB</res-ref-name> <res-type>javax.sql.DataSource</res-type> <res-auth>コンテナ</res-auth> <res-sharing-scope>共有可</res-sharing-scope> </resource-ref>"
      },
      {"SHORT_DESC.application-client.service-ref.icon.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.icon", "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたはJPEGアイコンのイメージに対するファイル名を指定するsmall-iconおよびlarge-icon要素が含まれています。xml:lang属性は、アイコンのファイル名が指定される言語を定義します。この属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.env-entry.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.message-destination.icon.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.wsdl-file", "wsdl-file要素には、WSDLファイルのURIの場所が含まれます。この場所はモジュールのルートに相対的です。"
      },
      {"SHORT_DESC.application-client.message-destination.display-name.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.message-destination.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.handler.icon.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.display-name.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.message-destination-ref.message-destination-link", "message-destination-linkTypeは、メッセージ宛先参照またはメッセージドリブンBeanのメッセージ宛先へのリンク付けに使用されます。アセンブラは、アプリケーション内の作成者と使用者とのメッセージ・フローを示す値を設定します。この値は、同じデプロイメント・ファイルまたは同じJ2EEアプリケーション・ユニット内の別のデプロイメント・ファイルにおける、メッセージ宛先のmessage-destination-nameである必要があります。または、参照されるメッセージ宛先が含まれるデプロイメント・ファイルを指定したパス名に、宛先のmessage-destination-nameを追加し、「#」によってパス名との間を区切ることで、この値を構成できます。パス名は、メッセージの宛先を参照しているデプロイメント・コンポーネントが含まれるデプロイメント・ファイルに対する相対パスです。これにより、同じ名前の複数のメッセージ宛先を一意に識別できます。"
      },
      {"SHORT_DESC.application-client.service-ref", "service-ref要素は、Webサービスへの参照を宣言します。この要素には、オプション説明、表示名およびアイコン、必要なサービス・インタフェースの宣言、オプションのWSDLドキュメントの場所、JAX-RPCマッピングのオプション・セット、サービス要素のオプションのQName、コンテナによりWSDLポートに解決されるサービス・エンドポイント・インタフェースのオプション・セットおよびハンドラのオプション・セットが含まれます。"
      },
      {"SHORT_DESC.application-client.icon.small-icon", "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      },
      {"SHORT_DESC.application-client.service-ref.handler.icon.large-icon", "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      },
      {"SHORT_DESC.application-client.ejb-ref.home", "homeTypeは、エンタープライズBeanのホーム・インタフェースの完全修飾名を定義します。例: <home>com.aardvark.payroll.PayrollHome</home>"
      },
      {"SHORT_DESC.application-client.env-entry.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.handler.init-param.param-name", "param-name要素には、パラメータの名前が含まれます。"
      },
      {"SHORT_DESC.application-client.message-destination-ref", "message-destination-ref要素には、デプロイメント・コンポーネントの環境でリソースに関連付けられたメッセージの宛先へのデプロイメント・コンポーネントの参照の宣言が含まれます。構成は次のとおりです: - オプション説明 - メッセージ宛先参照名 - メッセージ宛先タイプ - メッセージの使用または作成のどちらに宛先が使用されるのか、または両方に使用されるのかに関しての指定 - メッセージの宛先へのリンク 例: <message-destination-ref> <message-destination-ref-name>jms/StockQueue </message-destination-ref-name> <message-destination-type>javax.jms.Queue </message-destination-type> <message-destination-usage>Consumes </message-destination-usage> <message-destination-link>CorporateStocks </message-destination-link> </message-destination-ref>"
      },
      {"SHORT_DESC.application-client.ejb-ref.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.resource-ref.res-ref-name", "res-ref-name要素は、リソース・マネージャ・コネクション・ファクトリ参照の名前を指定します。この名前はjava:comp/envコンテキストに関連したJNDI名です。この名前は、デプロイメント・ファイル内で一意である必要があります。"
      },
      {"SHORT_DESC.application-client.ejb-ref.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.resource-ref.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.message-destination.icon", "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたはJPEGアイコンのイメージに対するファイル名を指定するsmall-iconおよびlarge-icon要素が含まれています。xml:lang属性は、アイコンのファイル名が指定される言語を定義します。この属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.message-destination.message-destination-name", "message-destination-name要素は、メッセージの宛先の名前を指定します。この名前は、デプロイメント・ファイル内のメッセージ宛先名の間で一意である必要があります。"
      },
      {"SHORT_DESC.application-client.resource-env-ref.resource-env-ref-type", "resource-env-ref-type要素は、リソース環境参照のタイプを指定します。この要素は、Java言語クラスまたはインタフェースの完全修飾名です。"
      },
      {"SHORT_DESC.application-client.service-ref.display-name.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.resource-env-ref.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.soap-header", "ハンドラにより処理されるSOAPヘッダーのQNameを定義します。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.display-name.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.env-entry.env-entry-value", "env-entry-valueは、デプロイメント・コンポーネントの環境エントリの値を指定します。値は、単一文字パラメータを取る指定のタイプのコンストラクタに有効な文字列か、java.lang.Characterの場合は単一文字である必要があります。例: <env-entry-value>100.00</env-entry-value>"
      },
      {"SHORT_DESC.application-client.service-ref.handler.soap-role", "soap-role要素には、ハンドラがロールとなるSOAPアクター定義が含まれます。"
      },
      {"SHORT_DESC.application-client.ejb-ref", "ejb-refTypeは、エンタープライズBeanのホームへの参照の宣言に対するejb-ref要素で使用されます。この宣言の構成は次のとおりです: - オプション説明 - エンタープライズBeanを参照しているデプロイメント・コンポーネントのコードで使用されるEJB参照名 - 参照されるエンタープライズBeanの必要なタイプ - 参照されるエンタープライズBeanの必要なホームおよびリモート・インタフェース - 参照されるエンタープライズBeanの指定に使用されるオプションのejb-link情報"
      },
      {"SHORT_DESC.application-client.env-entry", "env-entryTypeは、アプリケーションの環境エントリの宣言に使用されます。宣言は、オプション説明、環境エントリ名およびオプション値で構成されます。値が指定されていない場合、デプロイ時に指定する必要があります。これはenv-entry要素で使用されます。"
      },
      {"SHORT_DESC.application-client.service-ref.port-component-ref", "port-component-ref要素は、WSDLポートへのサービス・エンドポイント・インタフェースを解決するためのコンテナに対するクライアントの依存性を宣言します。オプションにより、サービス・エンドポイント・インタフェースが特定のport-componentに関連付けられます。この要素はService.getPort(Class)メソッド・コールのコンテナによってのみ使用されます。"
      },
      {"SHORT_DESC.application-client.ejb-ref.ejb-ref-type", "ejb-ref-typeTypeには、参照されるエンタープライズBeanの必要なタイプが含まれます。ejb-ref-typeで指定する値は、次のいずれかである必要があります: Entity、Session"
      },
      {"SHORT_DESC.application-client.resource-env-ref.resource-env-ref-name", "resource-env-ref-name要素は、リソース環境参照の名前を指定します。この要素の値は、デプロイメント・コンポーネント・コードで使用される環境エントリ名です。この名前は、java:comp/envコンテキストに関連するJNDI名であり、デプロイメント・コンポーネント内で一意である必要があります。"
      },
      {"SHORT_DESC.application-client.message-destination.icon.large-icon", "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      },
      {"SHORT_DESC.application-client.service-ref.handler.handler-name", "ハンドラの名前を定義します。この名前は、モジュール内で一意である必要があります。"
      },
      {"SHORT_DESC.application-client.service-ref.icon.small-icon", "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      },
      {"SHORT_DESC.application-client.resource-ref.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.icon.large-icon", "large-icon要素には、大きい(32 x 32)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <large-icon>employee-service-icon32x32.jpg</large-icon>"
      },
      {"SHORT_DESC.application-client.ejb-ref.ejb-ref-name", "ejb-ref-name要素には、EJB参照の名前が含まれます。EJB参照は、デプロイメント・コンポーネントの環境内のエントリであり、java:comp/envコンテキストに関連しています。この名前は、デプロイメント・コンポーネント内で一意である必要があります。名前の先頭に「ejb/」を付けることをお薦めします。例: <ejb-ref-name>ejb/Payroll</ejb-ref-name>"
      },
      {"SHORT_DESC.application-client.env-entry.env-entry-type", "このタイプには、アプリケーションのコードにより必要とされる環境エントリ値の完全修飾Java型が含まれます。env-entry-type-valuesTypeの有効な値は次のとおりです: java.lang.Boolean java.lang.Byte java.lang.Character java.lang.String java.lang.Short java.lang.Integer java.lang.Long java.lang.Float java.lang.Double 例: <env-entry-type>java.lang.Boolean</env-entry-type>"
      },
      {"SHORT_DESC.application-client.service-ref.handler.init-param.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.icon", "iconタイプには、GUIツールの親要素を表す際に使用される大小のGIFまたはJPEGアイコンのイメージに対するファイル名を指定するsmall-iconおよびlarge-icon要素が含まれています。xml:lang属性は、アイコンのファイル名が指定される言語を定義します。この属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.display-name", "display-nameタイプには、ツールにより表示されることを意図した短縮名が含まれます。このタイプは、display-name要素に使用されます。表示名は一意である必要はありません。例: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> xml:lang属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.callback-handler", "callback-handler要素は、アプリケーションが提供するクラスを命名します。このクラスには引数なしのコンストラクタが必要であり、javax.security.auth.callback.CallbackHandlerインタフェースを実装する必要があります。クラスはアプリケーション・クライアント・コンテナによってインスタンス化され、コンテナでユーザーから認証情報を収集するために使用されます。"
      },
      {"SHORT_DESC.application-client.resource-ref.res-sharing-scope", "res-sharing-scopeタイプは、指定のリソース・マネージャ・コネクション・ファクトリ参照により取得された接続が共有可能かどうかを指定します。この値は(指定される場合)、「共有可」、「共有不可」のいずれかである必要があります。デフォルト値は「共有可」です。"
      },
      {"SHORT_DESC.application-client.message-destination-ref.message-destination-usage", "message-destination-usageTypeは、参照により指定されるメッセージ宛先の使用方法を指定します。この値は、メッセージがメッセージ宛先から使用されるのか、宛先に対して作成されるのか、またはその両方であるかを指定します。アセンブラは、宛先の作成者を使用者にリンク付けする際にこの情報を使用します。message-destination-usage要素の値は、次のいずれかである必要があります: Consumes、Produces、ConsumesProduces"
      },
      {"SHORT_DESC.application-client.message-destination-ref.message-destination-type", "message-destination-typeTypeは、宛先のタイプを指定します。このタイプは、宛先により実装される必要があるJavaインタフェースによって指定されます。例: <message-destination-type>javax.jms.Queue </message-destination-type>"
      },
      {"SHORT_DESC.application-client.service-ref.display-name", "display-nameタイプには、ツールにより表示されることを意図した短縮名が含まれます。このタイプは、display-name要素に使用されます。表示名は一意である必要はありません。例: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> xml:lang属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.message-destination", "message-destinationTypeは、メッセージの宛先を指定します。この要素によって記述される論理宛先は、デプロイ実行者により物理宛先にマップされます。メッセージ宛先要素の内容は次のとおりです: - オプション説明 - オプションのdisplay-name - オプション・アイコン - 同じデプロイメント・ファイル内のメッセージ宛先名の間で一意である必要があるメッセージ宛先名。例: <message-destination> <message-destination-name>CorporateStocks </message-destination-name> </message-destination>"
      },
      {"SHORT_DESC.application-client.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.env-entry.env-entry-name", "env-entry-name要素には、デプロイメント・コンポーネントの環境エントリの名前が含まれます。この名前はjava:comp/envコンテキストに関連したJNDI名です。この名前は、デプロイメント・コンポーネント内で一意である必要があります。一意に関する制約は宣言されたコンテキスト内で定義される必要があります。例: <env-entry-name>minAmount</env-entry-name>"
      },
      {"SHORT_DESC.application-client.service-ref.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.handler.init-param.param-value", "param-value要素には、パラメータの値が含まれます。"
      },
      {"SHORT_DESC.application-client.service-ref.service-qname", "service-qname要素は、参照されている特定のWSDLサービス要素を宣言します。wsdl-fileが宣言されていない場合は指定されません。"
      },
      {"SHORT_DESC.application-client.message-destination.display-name", "display-nameタイプには、ツールにより表示されることを意図した短縮名が含まれます。このタイプは、display-name要素に使用されます。表示名は一意である必要はありません。例: ... <display-name xml:lang=\"en\">Employee Self Service</display-name> xml:lang属性のデフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.description", "descriptionタイプは、description要素により、親要素を説明するテキストを提供するために使用されます。このタイプを使用する要素には、デプロイメント・コンポーネントのデプロイメント・ファイルのファイル作成者がデプロイメント・コンポーネントのデプロイメント・ファイルの使用者(デプロイ実行者)に提供するすべての情報が含まれる必要があります。通常、こうしたデプロイメント・ファイルの使用者が使用するツールでは、説明が含まれる親要素の処理時に説明が表示されます。lang属性は、説明が提供される言語を定義します。デフォルト値は「en」(英語)です。"
      },
      {"SHORT_DESC.application-client.service-ref.handler.icon.small-icon", "small-icon要素には、小さい(16 x 16)アイコン・イメージが含まれるファイルの名前が含まれています。ファイル名は、デプロイメント・コンポーネントのデプロイメント・ファイル内の相対パスです。イメージはJPEGまたはGIF形式になります。アイコンはツールで使用できます。例: <small-icon>employee-service-icon16x16.jpg</small-icon>"
      },
      {"SHORT_DESC.application-client.icon.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.resource-env-ref.description.ATTR.lang", "後で、関連するISO 2文字および3文字コードを列挙可能値としてインストールする必要があります. . ."
      },
      {"SHORT_DESC.application-client.service-ref.port-component-ref.service-endpoint-interface", "service-endpoint-interface要素は、WSDLポートのサービス・エンドポイント・インタフェースを表す完全修飾Javaクラスを定義します。"
      }
  };

  /**
   * ListResourceBundle declares this as the single method a subclass has to supply. It calls the
   * method when an instance first resolves a key or lists its keys, then answers every later
   * lookup on that instance from a table built from the returned pairs. So this method is not
   * consulted once per lookup. For example,
   * getString("SHORT_DESC.application-client.ejb-ref.home") triggers the indexing once. It then
   * finds the row whose key is that exact path and returns the Japanese text describing the home
   * interface name.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, with no copy, so every instance of this class hands
    // the same rows to ListResourceBundle. Identical descriptions, such as the description, icon
    // and display-name texts, are stored once per parent path rather than shared, so rewording one
    // of them means editing each row that carries it. Entries such as the display-name examples
    // keep their embedded XML quotes escaped as \" so the Java string literals stay intact.
    return contents;
  }
}
