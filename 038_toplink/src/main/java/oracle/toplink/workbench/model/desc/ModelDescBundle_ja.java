/*
 * Gives Japanese texts for the same keys as ModelDescBundle. ResourceBundle picks this class for a
 * Japanese locale by its _ja suffix and falls back to the base bundle for any key missing here.
 */
package oracle.toplink.workbench.model.desc;

import java.util.ListResourceBundle;

/**
 * Resources for Japanese.
 */
public class ModelDescBundle_ja extends ListResourceBundle {

	/**
	 * Values must keep the {0} placeholders of the English texts, since callers pass the same
	 * arguments whatever the locale. Whitespace inside a value, such as the trailing space after
	 * some entries, is returned as part of the text.
	 */
	static final Object[][] contents = new Object[][] {
		{"<defaultPackage>", "<デフォルト・パッケージ> "},
		{"afterLoad", "ロード後"},
		{"copying", "コピー"},
		{"events", "イベント"},
		{"identity", "アイデンティティ"},
		{"inheritance", "継承"},
		{"instantiation", "インスタンス化"},
		{"interfaceAlias", "インタフェース・エイリアス"},
		{"locking", "ロック"},
		{"multiTableInfo", "複数表の情報"},
		{"queryManager", "問合せマネージャ"},
		{"dev_classpath", "Developer: Object、String、Vector、ReadObjectQueryおよびReadAllQueryがクラスパス上にある必要があります。"},
		{"cache_usage_invalid", "キャッシュ使用方法が無効です。CHECK_CACHE_BY_EXACT_PRIMARY_KEY、CHECK_CACHE_BY_PRIMARY_KEY、CHECK_CACHE_ONLY、CHECK_CACHE_THAN_DATABASE、CONFORM_RESULTS_IN_UNIT_OF_WORKおよびDO_NOT_CHECK_CACHEのいずれかになります。"},
		{"lock_invalid", "ロック・モードが無効です。LOCK、LOCK_NOWAITおよびNO_LOCKのいずれかになります。"},
		{"type_invalid", "問合せタイプが無効です。READ_OBJECT_QUERYおよびREAD_ALL_QUERYのいずれかになります。"},
		{"classMismatchMustBeInterface", "クラス不一致 - MWInterfaceDescriptorに対するインタフェース、MWClassDescriptorに対するクラスになります"},
		{"cant_change_int_desc_to_agg_desc", "タイプがインタフェースであるかぎり、インタフェースディスクリプタを集約ディスクリプタに変更できません。"},
		{"cant_change_int_desc_to_class_desc", "タイプがインタフェースであるかぎり、インタフェースディスクリプタをクラス・ディスクリプタに変更できません。"},
		{"cant_change_int_desc_to_ejb_desc", "タイプがインタフェースであるかぎり、インタフェースディスクリプタをEJBディスクリプタに変更できません。"},
		{"descriptor", "ディスクリプタ{0} -> "},
		{"package", "パッケージ{0} -> "},
		{"descriptor_type_unknown", "{0}に対するディスクリプタ・タイプが不明です。 "},
		{"aggregate-descriptor", "集約ディスクリプタ, {0}"},
		{"class-descriptor", "クラス・ディスクリプタ, {0}"},
		{"ejb-descriptor", "EJBディスクリプタ, {0}"},
		{"interface-descriptor", "インタフェース・ディスクリプタ, {0}"},
		{"package.accessibility", "パッケージ, {0}"},
	};

	/**
	 * Return the contents of this resource bundle.
	 */
	public Object[][] getContents() {
		// Returns the shared static array itself, not a copy.
		return contents;
	}

}
