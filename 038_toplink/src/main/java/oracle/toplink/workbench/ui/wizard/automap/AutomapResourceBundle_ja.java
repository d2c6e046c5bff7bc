/*
 * Supplies the Japanese text of the automap wizard, which ResourceBundle.getBundle selects for a
 * Japanese locale under the base name of AutomapResourceBundle. It is built the same way: the
 * constructor fills the array through initContents, and getContents returns it when
 * ListResourceBundle loads the rows on the first lookup. Every key of the English bundle appears
 * here as well, so no lookup has to fall back to it.
 */
package oracle.toplink.workbench.ui.wizard.automap;

import java.util.ListResourceBundle;

/**
 * Being public and final with a public no-argument constructor lets ResourceBundle.getBundle
 * create it by class name for the ja locale.
 */
public final class AutomapResourceBundle_ja extends ListResourceBundle {

	// **************** Contents ********************************************
	
	private Object[][] contents;
	
	/**
	 * Builds a fresh array on each call and stores it in the field. Keys must stay identical to
	 * the English bundle's, since the locale lookup matches on key alone. A null key or value
	 * would throw NullPointerException when ListResourceBundle loads the rows.
	 */
	void initContents() {
		this.contents = new Object[][] {
			// **************** General **********************************
			
			{"automap.title",		"自動マップ・ウィザード"},
			
			// **************** Introduction Page ***********************
			
			{"introductionPage.description",	"このウィザードでは、TopLinkディスクリプタをデータベース表に自動的にマップします。データベース接続、マップするディスクリプタ、特定のマッピング・タイプ、また該当する場合には、参照ディスクリプタとデータベース・フィールドも選択するするよう要求されます。<br>すでにマップされているディスクリプタは、このウィザードには表示されません。<br>警告アイコンは、不足している情報または不完全な情報を示します。<br>注意: マッピング情報の入力後、エントリに基づいて、自動マップ・ウィザードにより既存のマッピング情報が更新される場合があります。"},
			{"introductionPage.title",			"自動マップ・ウィザードへようこそ"},

			// **************** Descriptors Page ************************
			
			{"tree.expandAll.toolTipText",		"すべてのノードを開く"},
			{"tree.collapseAll.toolTipText",	"すべてのノードを閉じる"},
			{"tree.smartExpand.toolTipText",	"マップされていないノードのみ開く"},

			// **************** Mapping Types ***************************
			
			{"mapping.aggregate",				"集約"},
			{"mapping.directCollection",		"ダイレクト・コレクション"},
			{"mapping.directToField",			"フィールドへ直接"},
			{"mapping.objectType",				"オブジェクト・タイプ"},
			{"mapping.oneToMany",				"1対多"},
			{"mapping.oneToOne",				"1対1"},
			{"mapping.manyToMany",				"多対多"},
			{"mapping.serialized",				"シリアライズ"},
			{"mapping.transformation",			"トランスフォーメーション"},
			{"mapping.typeConversion",			"タイプ変換"},
			{"mapping.variableOneToOne",		"可変1対1"},
			{"mapping.unmapped",				"アンマップ"},
			
			// **************** Associate Page **************************
			
			{"associationPage.title",			"データベース表と関連付け"},
			{"associationPage.message",			"自動マップするディスクリプタを選択し、選択したそれぞれのディスクリプタのプライマリ表を選択します。該当する場合は、セカンダリ表も選択します。"},
			{"<none selected>",					"<選択なし>"},
			{"primaryTable",					"プライマリ表:"},
			
			// **************** Associated Tables Dialog ****************
			
			{"associatedTables",				"追加の表:"},
			{"associatedTables.update",			"更新..."},
			{"availableTables",					"使用可能な表(&A):"},
			{"dialog.associatedTables.title",	"選択"},
			{"dialog.associatedTables.description", "プライマリ表を除き、どの表をディスクリプタに関連付けるかを選択します。"},
			{"dialog.associatedTables.description.title", "追加の表の選択"},
			{"selectedTables",					"選択された表(&S):"},

			// **************** Map As Page *****************************
			
			{"mapAs",							"マップ:"},
			{"mapAsPage.title",					"マッピング・タイプの決定"},
			{"mapAsPage.message",				"各属性の選択されたマッピング・タイプを検証します。"},

			// **************** Mapping Description Page ****************
			
			{"mappingDescriptionPage.title",	"マッピングの説明"},
			{"mappingDescriptionPage.message",	"ダイレクト・マッピングの場合は、選択したデータベース・フィールドを検証します。関係マッピングの場合は、参照ディスクリプタおよび表参照を検証します。"},
			{"classIndicatorField",				"クラス・インジケータ・フィールド:"},
			{"databaseField",					"データベース・フィールド:"},
			{"databaseType",					"データベース・タイプ:"},
			{"directField",						"直接フィールド:"},
			{"referenceDescriptor",				"参照ディスクリプタ:"},
			{"relationTable",					"関係表:"},
			{"sourceReference",					"ソース参照:"},
			{"tableReference",					"表参照:"},
			{"targetReference",					"ターゲット参照:"},

			// **************** Summary Page ****************************
			
			{"summaryPage.associatedTables",	" - 関連表: "},
			{"summaryPage.classIndicatorField",	" - クラス・インジケータ・フィールド: "},
			{"summaryPage.databaseField",		" - データベース・フィールド: "},
			{"summaryPage.databaseType",		" - データベース・タイプ: "},
			{"summaryPage.directField",			" - 直接フィールド: "},
			{"summaryPage.mapAs",				" - {0}でマップ"},
			{"summaryPage.primaryTable",		" - プライマリ表: "},
			{"summaryPage.referenceDescriptor",	" - 参照ディスクリプタ: "},
			{"summaryPage.relationTable",		" - 関係表: "},
			{"summaryPage.sourceReference",		" - ソース参照: "},
			{"summaryPage.tableReference",		" - 表参照: "},
			{"summaryPage.targetReference",		" - ターゲット参照: "},
			{"summaryPage.unmapped",			"<unselected>"},
			{"summaryPage.title",				"マッピングの作成が終了しました。"},
			{"summaryPage.message",				"任意のマッピングを参照するには、エクスプローラでディスクリプタ・ノードを展開します。"},
		};
	}
	
	
	// **************** ListResourceBundle **********************************
	
	public Object[][] getContents() {
		// Returns the array the constructor built, not a copy.
		return this.contents;
	}	
	
	
	// **************** Constructors ****************************************
	
	/**
	* Constructor for the AutomapResourceBundle_ja.
	*/
	public AutomapResourceBundle_ja() {
		// Fills the array before any lookup, since getContents would otherwise return null to
		// ListResourceBundle.
		initContents();
	}
}
