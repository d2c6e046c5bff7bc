/*
 * Supplies Japanese text for XML schema metadata: property descriptions, page titles and group
 * names, keyed by string. `ListResourceBundle` reads the key and value pairs from `getContents`,
 * and the `_ja` suffix makes `ResourceBundle.getBundle` choose this class for Japanese locales.
 * Keys not found here are looked up in the parent bundle.
 */
package oracle.jdevimpl.xml.schema.resource;

import java.util.ListResourceBundle;

public class XmlSchemaMetadataBundle_ja extends ListResourceBundle {
  /**
   * Returns the shared array directly; `ListResourceBundle` builds its lookup from it on first
   * access.
   */
  public Object[][] getContents() { return contents; }
  /**
   * Each row is a key followed by its text. Some values quote "true" to name the setting that
   * turns the described behaviour on.
   */
  static final Object[][] contents = {
  { "TABLE_PROPS_DESCRIPTION","デフォルト表の作成中に使用される表プロパティ。" },
  { "XDB_ANNOTATIONS","Oracle XDB注釈" },
  { "MAINTAIN_ORDER_DESCRIPTION","\"true\"の場合、SQLコレクション・タイプはVARRAYで、その他はNESTED TABLEです。" },
  { "STORE_VARRAY_AS_TABLE_DESCRIPTION","\"true\"の場合、VARRAYのデフォルト・マッピング(1より大きいmaxOccursでエレメントをあらわす)は、LOBのかわりに表(OCT)に格納されます。" },
  { "MAINTAIN_DOM_DESCRIPTION","\"true\"の場合、DOM忠実度はこのエレメントの格納されたインスタンスに維持されます。それ以外の場合、DOM忠実度は維持されません。" },
  { "COMPONENT_PAGE","スキーマ・コンポーネント" },
  { "SQL_NAME_DESCRIPTION","SQLオブジェクト・タイプ内の対応する属性の名前。" },
  { "SQL_INLINE_DESCRIPTION","\"true\"の場合、対応する属性が親オブジェクト・タイプに埋め込まれます。その他の場合、対応する属性はREF XMLタイプです。グローバル・エレメントには適用しません。" },
  { "XML_SCHEMA","XMLスキーマ" },
  { "COLUNN_PROPS_DESCRIPTION","デフォルト・テーブルの作成中に使用される列プロパティ。" },
  { "SQL_COLL_SCHEMA_DESCRIPTION","SQLコレクション・タイプを所有するデータベース・スキーマの名前。" },
  { "SQL_TYPE_DESCRIPTION","SQLデータタイプの名前 - プリミティブまたはユーザー定義。適切なSQLタイプのセットはXMLデータタイプに依存します。" },
  { "XDB_GROUP_NAME","Oracle XDB" },
  { "DEFAULT_TABLE_SCHEMA_DESCRIPTION","デフォルト・テーブルを所有するデータベース・スキーマの名前。" },
  { "FACET_PAGE","ファセット" },
  { "SQL_SCHEMA_DESCRIPTION","ユーザー定義SQLタイプを所有するデータベース・スキーマの名前。SQLタイプがプリミティブ・データタイプの場合使用できません。" },
  { "SQL_COLL_TYPE_DESCRIPTION","SQLコレクション・タイプの名前。" },
  { "MAP_UNBOUNDED_STRING_TO_LOB_DESCRIPTION","\"true\"の場合、バインドなし文字列のデフォルト・マッピングはLOBです。" },
  { "DEFAULT_TABLE_DESCRIPTION","このエレメントのインスタンスを格納するデフォルト・テーブルの名前。" },
  { "IDENTITY_CONSTRAINT_PAGE","ID制約" },
  };
}
