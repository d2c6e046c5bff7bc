/*
 * Supplies the Japanese-locale keys and values for the session view's labels, titles and prompts
 * through the standard ListResourceBundle contract. The constructor runs init, which builds a
 * two-column table mapping String keys to String values. getContents hands that table to
 * ListResourceBundle, which reads it on the first lookup and answers later lookups from its own
 * map. Because of its _ja suffix, ResourceBundle.getBundle can pick this class for a Japanese
 * locale.
 */
package oracle.toplink.tsceditor.ui.view.session;

import java.util.ListResourceBundle;

/**
 * Japanese string map for the session view
 */
public final class SessionViewListResourceBundle_ja extends ListResourceBundle {

	/**
	 * Each row is a {key, value} pair. The field stays null until init runs, and
	 * ListResourceBundle throws NullPointerException if it reads a null table, a null key or a
	 * null value.
	 */
	private Object[][] contents;

	/**
	 * Runs from the constructor. Calling it again swaps in a new array, but once
	 * ListResourceBundle has loaded its map from the first array, lookups keep using that map.
	 */
	void init() {

		// Keys are matched exactly as written, including "<default>". A key absent here makes
		// getString throw MissingResourceException unless a parent bundle supplies it. Values
		// containing ''{0}'' or {1} read as java.text.MessageFormat patterns, where a doubled
		// quote prints one quote: formatting "''{1}''を''{0}''から削除してもよろしいですか。" with the arguments
		// "Broker" and "Sess" gives 'Sess'を'Broker'から削除してもよろしいですか。 Markers such as "(&M)" are
		// stored verbatim as part of the value.
		contents = new Object[][] {

		{"session.newName", "MySessionName"},
		{"sessionBroker.newName", "MySessionBroker"},
		{"<default>", "<デフォルト>"},
		{"add", "追加(&.)..."},
		{"add.title", "追加"},
		{"edit.title", "編集"},
		{"new.title", "新規"},
		{"rename", "名前の変更"},
		{"rename.title", "名前の変更"},
		{"remove", "削除(&M)"},
		{"remove.title", "削除"},
		{"asynchronous", "非同期(&Y):"},
		{"clusteringService", "クラスタリング・サービス(&C):"},
		{"externalTransactionController", "外部トランザクション・コントローラ(&X):"},
		{"jmsTopic", "JMSトピック"},
		{"jmsTopicName", "名前(&M):"},
		{"jmsTopicConnectionFactoryName", "コネクション・ファクトリ名(&I):"},
		{"multicastGroupAddress", "マルチキャスト・グループ・アドレス(&G):"},
		{"multicastPort", "マルチキャスト・ポート(&S):"},
		{"namingService", "ネーミング・サービス"},
		{"namingServiceURL", "URL(&U):"},
		{"namingServiceInitialContextFactoryName", "初期コンテキスト・ファクトリ名(&I):"},
		{"packetTimeToLive", "パケットの有効時間(&K):"},
		{"password", "パスワード(&P):"},
		{"removeConnectionOnError", "エラー時に接続を削除(&R):"},
		{"useJNDILogin", "JNDIログインの使用(&J)"},
		{"username", "ユーザー名(&A):"},
		{"connectionCount", "接続カウント"},
		{"connectionPool", "接続プール"},
		{"connectionPool.general", "一般"},
		{"readConnectionPool", "読取り接続プール(&C)"},
		{"maximumConnectionCount", "最大値(&X)"},
		{"minimumConnectionCount", "最小値(&M)"},
		{"login.general", "一般"},
		{"login.options", "オプション"},
		{"login.sequencing", "順序付け"},
		{"login.encryptionClassName", "暗号化クラス名(&Y):"},
		{"login.dataSource.location", "データソースの場所"},
		{"login.useConnectionUrl", "接続URL(&U):"},
		{"login.useDataSource", "データソース(&A):"},
		{"login.useDriverClass", "データベース・ドライバ(&V):"},
		{"login.useEncryptedPassword", "暗号化パスワード(&P):"},
		{"login.useLicensePath", "ライセンス・パス(&L):"},
		{"login.useNonJTSConnectionUrl", "接続URL(&O):"},
		{"login.useNonJTSDataSource", "データソース(&C):"},
		{"login.useNonJTS", "非JTSを使用(&J)"},
		{"login.usePlatformClass", "データベース・プラットフォーム(&B):"},
		{"login.useUsername", "ユーザー名(&M)"},
		{"login.usesBatchWritingState", "バッチ書込み(&A):"},
		{"login.shouldBindAllParametersState", "問合せのすべてのパラメータをバインド(&U):"},
		{"login.usesByteArrayBindingState", "バイト配列バインディング(&B):"},
		{"login.shouldCacheAllStatementsState", "すべての文をキャッシュ(&C):"},
		{"login.usesExternalConnectionPoolState", "外部接続プール(&X):"},
		{"login.usesExternalTransactionControllerState", "外部トランザクション・コントローラ(&N):"},
		{"login.shouldForceFieldNamesToUppercaseState", "フィールド名を大文字にする(&P):"},
		{"login.usesJdbc20BatchWritingState", "JDBC 2.0バッチ書込み(&J):"},
		{"login.usesNativeSqlState", "ネイティブSQL(&Q):"},
		{"login.shouldOptimizeDataConversionState", "データ変換の最適化(&O):"},
		{"login.usesStringBinding", "文字列バインディング(&I):"},
		{"login.usesStreamsForBindingState", "バインディング用ストリーム(&G):"},
		{"login.shouldTrimStringsState", "文字列のトリミング(&M):"},
		{"parameterizedSQL", "パラメータ使用のSQL"},
		{"advancedOptions", "詳細オプション"},
		{"use", "使用"},
		{"login.useSequenceCounterField", "カウンタ・フィールド(&C):"},
		{"login.useSequenceNameField", "名前フィールド(&I):"},
		{"login.useSequencePreallocationSize", "事前割当てサイズ(&P):"},
		{"login.useSequenceTable", "表(&B):"},
		{"login.usesNativeSequencingState", "ネイティブ順序付けの使用(&U):"},
		{"add.existingSession", "既存のものの追加(&X)"},
		{"add.session", "追加(&.)..."},
		{"add.sessionBroker", "追加(&D)..."},
		{"remove.session", "削除(&M)"},
		{"remove.sessionBroker", "削除(&V)"},
		{"rename.sessionBroker", "名前の変更(&N)"},
		{"sessionBrokers", "セッション・ブローカ"},
		{"noSessionBrokerSelected", "セッション・ブローカが選択されていません(&B)"},
		{"sessionBrokerList", "セッション・ブローカ(&K):"},
		{"addExistingSessions.message", "リストには、TopLinkセッション構成ファイル内に含まれているが''{0}''には追加されていない、すべてのセッションが含まれています。''{0}''に追加するセッションを選択して「OK」をクリックしてください。"},
		{"addExistingSessions.title", "既存セッションの追加"},
		{"createSessionBroker.message", "作成するセッション・ブローカの名前を入力します。"},
		{"createSessionBroker.title", "新規セッション・ブローカ"},
		{"newSession.message", "作成するセッションの名前を入力します。セッションはTopLinkセッション構成ファイルにも同様に追加されます。"},
		{"newSession.title", "新規セッション"},
		{"removeNonExistentSession.message", "''{1}''を''{0}''から削除してもよろしいですか。"},
		{"removeNonExistentSessions.message", "選択したセッションを''{0}''から削除してもよろしいですか。"},
		{"removeSelectedSession.message", "''{1}''を''{0}''から削除してもよろしいですか。"},
		{"removeSelectedSessions.message", "選択したセッションを''{0}''から削除してもよろしいですか。"},
		{"removeSelectedSessionBroker.message", "''{1}''を''{0}''から削除してもよろしいですか。"},
		{"removeSelectedSessionBrokers.message", "選択したセッション・ブローカを''{0}''から削除してもよろしいですか。"},
		{"removeSessionFromTopLinkConfiguration", "''{1}''を''{0}''から削除(&R)"},
		{"removeSessionsFromTopLinkConfiguration", "選択したセッションを''{0}''から削除(&R)"},
		{"renameSessionBroker.message", "セッション・ブローカの新しい名前を入力します。"},
		{"renameSessionBroker.title", "''{0}''の名前の変更"},
		{"listOfSessionNames", "''{0}''のセッション(&I):"},
		{"sessions", "セッション"},
		{"session.cacheSynchronizationManager", "クラスタリング"},
		{"session.logging", "ロギング"},
		{"session.general", "一般"},
		{"login", "ログイン"},
		{"edit", "編集(&I)"},
		{"exceptionHandler", "例外ハンドラ(&N):"},
		{"profiler", "プロファイラ(&P):"},
		{"add.eventListener.message", "追加するイベント・リスナーの完全修飾クラス名を入力します。"},
		{"add.eventListener.title", "イベント・リスナー・クラスの追加"},
		{"edit.eventListener.message", "新規イベント・リスナーの完全修飾クラス名を入力します。"},
		{"edit.eventListener.title", "イベント・リスナー・クラスの編集"},
		{"remove.eventListener.message", "選択したイベント・リスナー・クラスを''{0}''から削除してもよろしいですか。"},
		{"sessionEventListeners", "セッション・イベント・リスナー(&I):"},
		{"sessionEventListeners.add", "追加(&.)..."},
		{"sessionEventListeners.remove", "削除(&M)"},
		{"sessionEventListeners.edit", "編集(&D)..."},
		{"classes", "オプション"},
        {"projectType", "TopLinkマップ・タイプ"},
        {"projectType.class", "クラス(&C):"},
        {"projectType.xml", "X&ML:"},
        {"projectType.deploymentDescriptor", "TopLinkプロジェクト(&T):"},
        {"sessionType", "セッション・タイプ"},
		{"sessionType.database", "データベース(&A)"},
		{"sessionType.server", "サーバー(&V)"},
		{"session.new.topLinkProjectContext.none.selected", "<何も選択されていません>"},
		{"enableLogging", "ロギングの有効化(&G):"},
		{"loggingOptions.logDebug", "デバッグのログ(&B):"},
		{"loggingOptions.logExceptions", "例外のログ(&X):"},
		{"loggingOptions.logExceptionStackTrace", "例外のログのスタック・トレース(&A):"},
		{"loggingOptions.printConnection", "接続を出力(&P):"},
		{"loggingOptions.printDate", "日付を出力(&T):"},
		{"loggingOptions.printSession", "セッションを出力(&I):"},
		{"loggingOptions.printThread", "スレッドを出力(&H):"},
		};
	}

	/**
	 * ListResourceBundle calls this when it first needs the table. It must not return null, and
	 * the constructor guarantees that by running init first.
	 */
	public Object[][] getContents() {
		// Returns the field itself rather than a copy, so any change made to the result before the
		// first lookup also changes what the bundle loads.
		return contents;
	}

	/**
	 * A public no-argument constructor, which ResourceBundle.getBundle needs in order to create
	 * the class reflectively.
	 */
	public SessionViewListResourceBundle_ja() {
		super();
		// Fills contents here so that getContents already has a table before any lookup can call
		// it.
		init();
	}
}
