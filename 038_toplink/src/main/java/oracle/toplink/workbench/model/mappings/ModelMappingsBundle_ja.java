/*
 * Supplies the Japanese text for the mappings package as key/value pairs that ListResourceBundle
 * looks up by exact key. Values holding {0} are MessageFormat patterns that take one argument,
 * such as an instance variable or mapping name. The CODE_GEN keys hold text already wrapped in
 * Java comment delimiters, ready to be placed in generated source.
 */
package oracle.toplink.workbench.model.mappings;

import java.util.ListResourceBundle;

 /**
  *  Japanese localized strings for model.mappings package
  */
public class ModelMappingsBundle_ja extends ListResourceBundle
{
    /**
     * Each row is a two-element {key, value} pair with a String key. Keys match character for
     * character, so the leading comma in ",FieldSetByMethod" and the trailing period in
     * "noValidConversionTypeAvailable." are part of the key.
     */
    static final Object[][] contents = new Object[][] {
		{
			"CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL",
			"/* インスタンス変数\"{0}\"は、NULLが許可されない集約マッピングとしてマップされています。ここで初期化する必要があります。*/"
		},
		{
			"CODE_GEN_COMMENT_FOR_AGGREGATE_MAPPING_THAT_DOES_NOT_ALLOW_NULL_IMPLEMENTATION_CLASS_NOT_DETERMINED",
			"/* 実装クラスを判別できませんでした。*/"
		},
		{
			"CODE_GEN_COMMENT_FOR_ONE_TO_ONE_MAPPING_THAT_CONTROLS_WRITING_OF_PRIMARY_KEY",
			"/* インスタンス変数\"{0}\"は、主キーの書込みを制御する1対1マッピングとしてマップされています。ここで初期化する必要があります。*/"
        },
		{
			"CODE_GEN_COMMENT_FOR_ONE_TO_ONE_MAPPING_THAT_CONTROLS_WRITING_OF_PRIMARY_KEY_IMPLEMENTATION_CLASS_NOT_DETERMINED",
			"/* 実装クラスを判別できませんでした。*/"
		},
		{
			",FieldSetByMethod",
			"、メソッド{0}によって設定されたフィールド。"
		},
		{
			"<noAttribute>",
			"<属性なし>"
		},
		{
			"cannotFindFieldsInAnAggregate",
			"集約ディスクリプタにフィールドを見つけられません。"
		},
		{
			"cannotSetFieldsInAMapping",
			"集約ディスクリプタにマッピングのフィールドを設定できません。"
		},
		{
			"noValidConversionTypeAvailable.",
			"有効な変換タイプを使用できません。"
		},
		{
			"mapping","マッピング{0} -> "
		},
		{
			"mapping_type_unknown","マッピング・タイプが不明 "
		},
		{
			"mapping.aggregate","集約マッピング, {0}"
		},
		{
			"mapping.directCollection","ダイレクト・コレクション・マッピング, {0}"
		},
		{
			"mapping.directToField","フィールドに直接マッピング, {0}"
		},
		{
			"mapping.manyToMany","多対多マッピング, {0}"
		},
		{
			"mapping.objectType","オブジェクト・タイプ・マッピング, {0}"
		},
		{
			"mapping.oneToMany","1対多マッピング, {0}"
		},
		{
			"mapping.oneToOne","1対1マッピング, {0}"
		},
		{
			"mapping.serialized","シリアライズ・マッピング, {0}"
		},
		{
			"mapping.transformation","トランスフォーメーション・マッピング, {0}"
		},
		{
			"mapping.typeConversion","タイプ変換マッピング, {0}"
		},
		{
			"mapping.unmapped","アンマップ・マッピング, {0}"
		},
		{
			"mapping.variableOneToOne","可変1対1マッピング, {0}"
		}
	};

	/**
	 * Return the mappings
	 */
	public Object[][] getContents() {
		// Hands back the shared static array itself; ListResourceBundle builds and caches its
		// lookup table from it on first use.
		return contents;
	}
}
