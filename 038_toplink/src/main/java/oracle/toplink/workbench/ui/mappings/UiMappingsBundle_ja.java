/*
 * Supplies Japanese user-interface text for the mapping editor as key to string pairs held in one
 * static table. The base ResourceBundle class obtains the pairs through getContents and builds its
 * own key lookup from them, after which callers fetch entries by key with getString or getObject.
 * Many values are message patterns whose numbered placeholders such as {0} and {1} are filled in
 * by the caller. Other values carry a parenthesised ampersand-and-letter suffix, which appears in
 * the string exactly as written.
 */
package oracle.toplink.workbench.ui.mappings;

import java.util.ListResourceBundle;

/**
 * The _ja suffix is the locale suffix that ResourceBundle.getBundle matches for a Japanese locale.
 * When a key is absent here, the lookup goes to any parent bundle, and getString throws
 * MissingResourceException if no bundle in the chain has the key.
 */
public class UiMappingsBundle_ja extends ListResourceBundle {
	/**
	 * Each row must hold exactly two elements: a String key followed by a non-null value, because
	 * ListResourceBundle rejects null keys or values when it loads the table. Keys are matched
	 * exactly, so "directField", "directField*" and "databaseField:" are separate entries from
	 * their unsuffixed forms. If a key were repeated, the later row would replace the earlier one
	 * in the lookup map. Doubled apostrophes such as ''true'' produce single quotes only when the
	 * string is formatted with java.text.MessageFormat; read raw, they stay doubled. For example,
	 * beBetweenInteger formatted with arguments "年齢", 0 and 120 yields a range message from 0 to
	 * 120.
	 */
	static final Object[][] contents = {

		{"BROWSE", "参照..."},
		{"methods", "メソッド(&M):"},
		{"methodName", "メソッド名(&O):"},

		{"CONTAINER_POLICY_PANEL_BORDER_TITLE", "コンテナ・ポリシー"},
		{"USE_COLLECTION_CLASS_RADIO_BUTTON_LABEL", "コレクション・クラスの使用(&C)"},
		{"USE_MAP_CLASS_RADIO_BUTTON_LABEL", "マップ・クラスの使用(&M)"},
		{"USE_DEFAULT_COLLECTION_CLASS_CHECK_BOX_LABEL", "デフォルトのコレクション・クラスの使用(&U)"},
		{"USE_DEFAULT_MAP_CLASS_CHECK_BOX_LABEL", "デフォルトのマップ・クラスの使用(&U)"},
		{"COLLECTION_CLASS_LABEL", "コレクション・クラス(&A):"},
		{"MAP_CLASS_LABEL", "マップ・クラス(&A):"},
		{"KEY_METHOD_LABEL", "キー・メソッド(&K):"},
		{"KEY_METHOD_CHOOSER_DIALOG.title", "キー・メソッドの選択"},

		{"chooseADatabaseField.title", "データベース・フィールドの選択"},
		{"chooseADatabaseRowObjectMethod.title", "データベース行の選択 -> Objectメソッド"},
		{"chooseAMethod.title", "メソッドの選択"},
		{"chooseARelationTable.title", "関係表の選択"},
		{"chooseAGetMethod.title", "getメソッドの選択"},
		{"chooseASetMethod.title", "setメソッドの選択"},
		{"enterConversionValue.title", "変換値"},
		{"enterConversionValue.description.title", "新規変換値の入力"},
		{"enterConversionValue.description", "データベース値および適切なオブジェクト値を指定します。"},

		{"methods.title", "メソッド"},

		{"noAttributesHaveBeenMapped.title", "属性がマップされていません"},
		{"noAttributesHaveBeenMapped.message", "属性が集約参照ディスクリプタにマップされていません。フィールドの選択は、マップされた属性に対してのみ実行できます。"},
		{"noReferenceDescriptorHasBeen.title", "参照ディスクリプタが選択されていません"},
		{"noReferenceDescriptorHasBeen.message", "参照ディスクリプタが選択されていません。集約ディスクリプタを、この集約マッピングに対する参照として選択してください。"},
		{"repeatedDatabaseValue.title", "繰り返されたデータベース値"},
		{"repeatedObjectValue.title", "繰り返されたオブジェクト値"},
		{"theDatabaseValueAlreadyExists.message", "データベース値\"{0}\"はすでに存在します。別の値を入力してください。"},

		{"theObjectValueAlreadyExists.message", "オブジェクト値\"{0}\"はすでに存在します。別の値を入力してください。"},
		{"unmapped.title", "アンマップ: {0}"},
		{"associatedTable", "関連表"},
		{"beASingleCharacter", "{0}の書式は1文字にする必要があります。"},
		{"beAString", "{0}の書式は文字列にする必要があります。"},
		{"beBetweenDouble", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
		{"beBetweenFloat", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
		{"beBetweenInteger", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
		{"beBetweenLong", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
		{"beBetween0And127Inclusive", "{0}の書式は0から127の範囲にする必要があります。"},
		{"beBetweenShort", "{0}の書式は{1}から{2}の範囲にする必要があります。"},
		{"beEitherTrueOrFalse", "{0}の書式は''true''または''false''にする必要があります。"},
		{"beInTheFormat1", "{0}の書式はYYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"},
		{"beInTheFormat2", "{0}の書式はHH-MM-SSまたはHH:MM:SSの書式にする必要があります。"},
		{"beInTheFormat3", "{0}の書式はYYYY/MM/DD HH:MM:SSまたはYYYY-MM-DD HH:MM:SSの書式にする必要があります。"},
		{"beInTheFormat4", "{0}の書式はYYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"},
		{"beInTheFormat5", "{0}の書式はYYYY/MM/DD HH:MM:SS、YYYY/MM/DDまたはYYYY-MM-DDの書式にする必要があります。"},

		{"collectionClass", "コレクション・クラス:"},
		{"collectionOptions.name", "コレクション・オプション"},

		{"containsOnlyDigits", "{0}の書式は数値、''-''および''.''のみにする必要があります。"},
		{"containsOnlyDigitsAnd", "{0}の書式は数値および''-''のみにする必要があります。"},
		{"chooseADirectField", "直接フィールドの選択"},
		{"chooseRelationshipPartner.title", "関係パートナの選択"},
		{"chooseATargetTable", "ターゲット表の選択"},
		{"classIndicatorInfo", "クラス・インジケータ情報"},
		{"databaseField", "データベース・フィールド"},
		{"descriptor", "ディスクリプタ"},
		{"directCollectionSpecifics", "ダイレクト・コレクションの仕様"},
		{"directField", "直接フィールド"},
		{"fields", "フィールド"},
		{"fieldDescription", "フィールドの説明"},
		{"foreignKey", "外部キー"},
		{"foreignKeyQueryKeyRelationships", "{0}に対する外部キーと問合せキーの関係"},
		{"general", "一般"},
		{"getMethodChooser.name", "getMethodChooser"},
		{"illegalFormat", "不適切な書式"},
		{"invalid_state", "MappingPanelの無効な状態: {0}"},
		{"objectFieldMethods", "オブジェクト -> Fieldメソッド"},
		{"maintainBidirectionalRelationship", "双方向関係(&A):"},
		{"mapAs", "マップ(&M)"},
		{"mapping", "マッピング"},
		{"mappingName", "マッピング名(&M):"},
		{"method", "メソッド"},
		{"queryKeyAssociations.name", "問合せキーの関連付け"},
		{"queryKey.label", "問合せキー名"},
		{"referenceDescriptor", "参照ディスクリプタ"},
		{"referenceDescriptorMappings", "参照ディスクリプタ・マッピング(&F):"},
		{"relationshipPartner", "関係パートナ(&H):"},
		{"relationTable", "関係表"},
		{"selectMappingType", "このマッピングのマッピング・タイプの選択(&C):"},
		{"tableName", "表名(&A):"},
		{"setMethodChooser.name", "setMethodChooser"},
		{"sourceReference.name", "ソース参照"},

		{"table", "表"},
		{"tableReference.name", "表参照"},
		{"targetReference.name", "ターゲット参照"},
		{"test", "テスト"},
		{"types", "タイプ(&T):"},
		{"unmapped", "アンマップ"},
		{"value_unknown_position", "値({0})が、不明な場所({1}, {2})に設定されています。"},

		{"database.title", "データベース"},
		{"databaseType", "タイプ:"},
		{"databaseValue", "値(&V):"},

		{"object.title", "オブジェクト"},
		{"objectType", "タイプ:"},
		{"objectValue", "値(&A):"},

		{"databaseType.label", "データベース・タイプ(&A):"},
		{"objectType.label", "オブジェクト・タイプ(&J):"},

		{"databaseValue.column", "データベース値"},
		{"defaultAttributeValue.column", "デフォルト属性値"},
		{"objectValue.column", "オブジェクト値"},
		{"fieldIsSetWhenYouMapToThis.toolTipText", "このクラスにマップするときフィールドが設定されます。"},
		{"fieldInformationEnabledWhen.toolTipText", "このディスクリプタへのマッピングの際にフィールド情報を有効にします"},
		{"ascending", "昇順(&D)"},

		{"add", "追加(&.)..."},
		{"allowsNull", "NULLを許容(&W)"},
		{"chooseAQueryKey.title", "問合せキーの選択"},
		{"queryKeys", "問合せキー(&Q):"},
		{"queryKeyName", "問合せキー名(&U):"},
		{"chooseADatabaseType.title", "データベース・タイプの選択"},
		{"databaseTypeName", "データベース・タイプ名(&Y):"},
		{"chooseAnObjectType.title", "オブジェクト・タイプの選択"},
		{"objectTypeName", "オブジェクト・タイプ名(&P):"},
		{"chooseAReferenceDescriptor.title", "参照ディスクリプタの選択"},
		{"descriptorName", "ディスクリプタ名(&C):"},
		{"descriptors", "ディスクリプタ(&I):"},
		{"databaseFields", "データベース・フィールド(&A):"},
		{"databaseFieldName", "データベース・フィールド名(&I):"},
		{"databaseField:", "データベース・フィールド(&I):"},
		{"databaseRowObjectMethod", "データベース行 -> Objectメソッド(&W):"},
		{"descending", "降順(&I)"},
		{"defineFirst.message", "<B>{0}</B>を設定する前に、<B>{2}</B> {3}に対する<B>{1}</B>を定義してください。"},
		{"defineFirst.title", "最初に{0}を定義してください。"},

		{"dialog.showAgain", "このダイアログを再度表示(&S)"},
		{"directField*", "直接フィールド(&D):"},
		{"edit", "編集(&E)"},
		{"field", "フィールド(&I)"},
		{"getMethod", "getメソッド(&G):"},
		{"new", "新規(&W)..."},
		{"orderQueryResults", "問合せ結果の並び替え(&O):"},
		{"privateOwned", "私有(&P)"},
		{"queryKey", "問合せキー(&Q):"},
		{"readOnly", "読取り専用(&Y)"},
		{"referenceDescriptor*", "参照ディスクリプタ(&R):"},
		{"relationTable*", "関係表(&L):"},
		{"remove", "削除(&R)"},
		{"setMethod", "setメソッド(&O):"},
		{"tables", "表(&B):"},

		{"tableReference", "表参照(&A):"},
		{"targetTable", "ターゲット表(&A):"},
		{"transparent", "透過(&N)"},
		{"type", "タイプ(&T):"},
		{"useBatchReading", "バッチ読取りの使用(&B)"},
		{"useDefaultValueWhenDatabase", "データベース・フィールドがNULLの場合、デフォルトを使用(&D):"},
		{"useIndirection", "インダイレクションの使用(&I)"},
		{"useValueHolderIndirection", "ValueHolderインダイレクションの使用(&I)"},
		{"useJoining", "結合の使用(&J)"},
		{"useMethodAccessing", "メソッド・アクセスの使用(&M):"},
		{"value", "値(&V):"},
		{"valueHolder", "ValueHolder(&U)"},
	};

	/**
	 * Returns the shared static table itself, not a copy. ListResourceBundle calls this once, on
	 * the first key lookup, and caches the result in its own map. Edits to the array after that
	 * point therefore do not change what lookups return.
	 */
	public Object[][] getContents() { return contents; }
}
