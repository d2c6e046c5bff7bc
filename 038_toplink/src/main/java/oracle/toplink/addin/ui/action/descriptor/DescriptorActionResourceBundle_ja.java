/*
 * Japanese table with the same keys as the English descriptor action table, so a lookup for a
 * Japanese locale finds every action text here. Each label carries its mnemonic as an ampersand
 * letter in parentheses after the text, and the mnemonic letters match those of the English
 * labels. As in the English table, the array is built in the constructor and returned by
 * getContents.
 */
package oracle.toplink.addin.ui.action.descriptor;

import java.util.ListResourceBundle;

public final class DescriptorActionResourceBundle_ja extends ListResourceBundle {
	private Object[][] contents;

	/**
	 * Must run before getContents is first called, or contents is still null; the constructor
	 * guarantees this.
	 */
	void initContents() {
		contents = new Object[][] {

		{"activateDescriptor",			"デスクリプタのアクティブ化(&C)"},
		{"deactivateDescriptor",		"デスクリプタの非アクティブ化(&V)"},		
		{"advancedProperties",			"アドバンスト・プロパティ(&P)"},
		{"advancedProperties.toolTipText", "アドバンスト・プロパティ"},
		{"afterLoadingPolicy",			"ロード後(&A)"},
		{"copyPolicy",					"コピー(&C)"},		
		{"eventsPolicy",				"イベント(&E)"},		
		{"identityPolicy",				"アイデンティティ(&I)"},	
		{"inheritancePolicy",			"継承(&N)"},		
		{"instantiationPolicy",			"インスタンス化(&S)"},		
		{"lockingPolicy",				"ロック(&L)"},		
		{"interfaceAliasPolicy",		"インタフェース・エイリアス(&T)"},	
		{"multiTableInfoPolicy",		"複数表の情報(&M)"},		
		{"automap",			 "自動マップ(&A)"},
		{"automap.toolTipText", "自動マップ・ウィザードを起動します"},
		{"unmap",			 "アンマップ(&U)"},
		{"unmap.toolTipText", "選択したノードをアンマップ"},
		{"aggregate-descriptor", "集約デスクリプタ(&A)"},
		{"class-descriptor", "クラス・デスクリプタ(&C)"},
		{"descriptorType",                       "デスクリプタ・タイプ(&D)"},
		{"descriptorType.toolTipText",           "デスクリプタ・タイプを変更します"},
		{"mapInheritedAttributes",                         "継承フィールド(&I)"},
		{"mapInheritedAttributes.toSuperclass", "スーパークラスにマップ(&M)"},
		{"mapInheritedAttributes.toRootMinusOne", "ルートの1階層下にマップ(&A)"},                  
		{"mapInheritedAttributes.toSelectedClass", "選択されたクラスにマップ(&P)..."},
		{"mapInheritedAttributes.unmapInheritedAttributes", "すべてをアンマップ(&U)"},
		{"remove",                       "削除(&R)"},
		{"removeSelectedDescriptors.many.message",  "TopLinkマッピング・プロジェクトからデスクリプタを削除しますか。"},
		{"removeSelectedDescriptors.many.title",        "デスクリプタの削除"},
		{"removeSelectedDescriptors.one.message",  "TopLinkマッピング・プロジェクトからデスクリプタを削除しますか。"},
		{"removeSelectedDescriptors.one.title",        "デスクリプタの削除"},	
    };
  }  public Object[][] getContents() {
    // Returns the stored array itself, built once per bundle instance.
    return contents;
  }  public DescriptorActionResourceBundle_ja() {
    // Fills the table here so it exists before ListResourceBundle first asks for it.
    initContents();
  }

	
}
