/*
 * Supplies the Japanese texts for the audit rules on unused declarations and deprecated
 * references. These cover labels, tips, messages and descriptions, the labels of the removal
 * transforms, and the dialog texts shown when a removed initializer may have side effects.
 * ResourceBundle lookup chooses this class for the Japanese locale by its _ja suffix on the base
 * name UnusedAnalyzerBundle. Any key that is absent here falls back to the parent bundle.
 * getContents hands the static key/value table to ListResourceBundle, which reads it when the
 * first lookup builds its map.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * The class must stay public and keep its implicit public no-argument constructor, because
 * ResourceBundle.getBundle builds it reflectively from its class name. Renaming or moving the
 * class, or changing the _ja suffix, breaks the locale match, and the parent bundle's text is then
 * shown instead.
 */
public class UnusedAnalyzerBundle_ja extends ListResourceBundle {

  /**
   * ListResourceBundle calls this once, when the first lookup loads the pairs into its own map. It
   * returns the shared static array itself, with no copy, so a caller that writes into the
   * returned rows changes the table for every instance of the class.
   */
  public Object[][] getContents() {
    // Edits made to the array after a bundle instance has built its map are not seen by that
    // instance, since later lookups read only the map.
    return contents;
  }
  /**
   * Keys must match the requested keys exactly, or the parent bundle's text is shown instead.
   * Order is free: ListResourceBundle loads the pairs into a map, so a repeated key keeps only its
   * last value, and a null key or value throws NullPointerException on first lookup. Placeholders
   * such as {name}, {description} and {initializer} must stay spelled as they are in every value;
   * only their position in the sentence may change. Values starting with <html> carry markup and
   * &nbsp; entities, so a literal < or & in them needs escaping.
   */
  static final Object[][] contents = {
    {"transform.remove-unnecessary-cast.label","不要なキャスト'{name}'を削除"},
    {"transform.remove-unused-interface.label","未使用のインタフェース'{name}'を削除"},
    {"rule.unused-import.description","未使用インポートはコンパイル・ユニットの外見上の複雑さを増やして         実際の依存性を曖昧にするため、削除する必要があります。"},
    {"rule.unused-method.label","未使用のメソッド"},
    {"rule.unused-field.message","フィールド'{name}'は使用されていません"},
    {"rule.unused-interface.message","インタフェース'{name}'は使用されていません"},
    {"remove-unused-field.title","可能性のある悪影響"},
    {"rule.constructor-deprecated.description.message","コンストラクタ'{name}'は推奨されていません: \"{description}\""},
    {"rule.unused-parameter.message","パラメータ'{name}'は使用されていません"},
    {"transform.remove-unused-parameter.label","未使用のパラメータ'{name}'を削除"},
    {"remove-unused-variable.description","削除する式で可能性のある悪影響"},
    {"remove-convert-unused-variable.description","削除する式で可能性のある悪影響"},
    {"rule.unused-interface.tip","インタフェース'{name}'は未使用です"},
    {"rule.unused-parameter.description","未使用のパラメータがあると、クライアントの複雑度とオーバーヘッドが大きく         なるため、可能であれば削除する必要があります。メソッドが、スーパークラス         または変更不可能なインタフェース・メソッドを実装している場合は、         削除できないことがあります。"},
    {"rule.unused-variable.tip","ローカル変数'{name}'は未使用です"},
    {"rule.field-deprecated.label","非推奨フィールド"},
    {"rule.field-deprecated.tip","フィールドは推奨されていません"},
    {"category.unused.description","使用されていない宣言、非推奨宣言への参照、および不要なコードをレポートする規則。"},
    {"rule.method-deprecated.tip","メソッドは推奨されていません"},
    {"transform.remove-unused-field.label","未使用のフィールド'{name}'を削除"},
    {"rule.unused-import.message","インポート'{name}'は使用されていません"},
    {"rule.method-deprecated.message","メソッド'{name}'は推奨されていません。"},
    {"rule.unused-class.description","未使用のクラスがあると、それを含むクラスの複雑度とオーバーヘッド、およびそのクラスが         公開するAPIの複雑度とオーバーヘッドが大きくなるため、削除する必要があります。"},
    {"rule.type-deprecated.label","非推奨タイプ"},
    {"transform.remove-unused-constructor.label","未使用のコンストラクタを削除"},
    {"rule.type-deprecated.tip","タイプは推奨されていません"},
    {"rule.constructor-deprecated.description","呼出したコンストラクタは非推奨になりました。"},
    {"rule.unused-field.tip","フィールドは未使用です"},
    {"rule.unused-method.message","メソッド'{name}'は使用されていません"},
    {"rule.unused-class.tip","クラス'{name}'は未使用です"},
    {"remove-convert-unused-variable.message","<html>ローカル変数\"{name}\"の宣言内の初期化式は、悪影響を持つ可能性があります。<br>式:&nbsp;&nbsp;<code>{initializer}</code><p>いずれかを選びます:"},
    {"rule.unused-constructor.tip","コンストラクタは未使用です"},
    {"rule.unused-field.description","未使用のフィールドがあると、それを含むクラスの複雑度とオーバーヘッドが大きくなるため、         削除する必要があります。"},
    {"remove-convert-unused-variable.title","可能性のある悪影響"},
    {"rule.unused-method.tip","メソッド'{name}'は未使用です"},
    {"transform.remove-unused-class.label","未使用のクラス'{name}'を削除"},
    {"rule.unused-import.tip","インポート'{name}'は未使用です"},
    {"remove-unused-field.description","削除する式で可能性のある悪影響"},
    {"rule.unused-interface.description","未使用のインタフェースがあると、それを含むクラスの複雑度とオーバーヘッド、およびそのインタフェースが         公開するAPIの複雑度とオーバーヘッドが大きくなるため、削除する必要があります。"},
    {"remove-unused-field.message","<html>フィールド\"{name}\"の宣言内の初期化式は、悪影響を持つ可能性があります。<br>式:&nbsp;&nbsp;<code>{initializer}</code><p>削除しますか。</html>"},
    {"rule.field-deprecated.description.message","フィールド'{name}'は推奨されていません: \"{description}\""},
    {"remove-convert-unused-variable.remove.label","<html>宣言も式も<b>削除</b>する、または</html>"},
    {"category.unused.label","使用方法"},
    {"rule.unused-method.description","未使用のメソッドがあると、それを含むクラスの複雑度とオーバーヘッド、およびそのメソッドが         公開するAPIの複雑度とオーバーヘッドが大きくなるため、削除する必要があります。"},
    {"remove-unused-variable.message","<html>ローカル変数\"{name}\"の宣言内の初期化式は悪影響を持つ可能性があります。<br>式:&nbsp;&nbsp;<code>{initializer}</code><p>削除しますか。</html>"},
    {"rule.unused-variable.description","未使用のローカル変数があると、それを含むブロックの複雑度が不必要に大きくなるため、         削除する必要があります。"},
    {"rule.unused-interface.label","未使用のインタフェース"},
    {"rule.type-deprecated.description.message","タイプ'{name}'推奨されていません: \"{description}\""},
    {"rule.constructor-deprecated.label","非推奨コンストラクタ"},
    {"rule.unused-variable.label","未使用の変数"},
    {"rule.unused-parameter.label","未使用のパラメータ"},
    {"rule.unused-parameter.tip","パラメータ'{name}'は未使用です"},
    {"transform.remove-unused-import.label","未使用のインポート'{name}'を削除"},
    {"transform.remove-unused-method.label","未使用のメソッド'{name}'を削除"},
    {"rule.field-deprecated.description","参照されたフィールドは非推奨になりました。"},
    {"rule.constructor-deprecated.tip","コンストラクタは推奨されていません"},
    {"rule.unused-field.label","未使用のフィールド"},
    {"rule.unused-variable.message","ローカル変数'{name}'は使用されていません"},
    {"rule.unused-class.message","クラス'{name}'は使用されていません"},
    {"rule.unused-constructor.message","コンストラクタは使用されていません"},
    {"remove-unused-variable.title","可能性のある悪影響"},
    {"category.unused.tip","使用されていない、非推奨の不要コード"},
    {"rule.constructor-deprecated.message","コンストラクタ'{name}'は推奨されていません。"},
    {"rule.method-deprecated.description","呼出したメソッドは非推奨になりました。"},
    {"rule.unused-constructor.description","未使用のコンストラクタがあると、それを含むクラスの複雑度とオーバーヘッド、およびそのコンストラクタが         公開するAPIの複雑度とオーバーヘッドが大きくなるため、削除する必要があります。"},
    {"rule.type-deprecated.message","タイプ'{name}'は推奨されていません。"},
    {"remove-convert-unused-variable.convert.label","<html>宣言を文に<b>変換</b>して、式をそのままにする。</html>"},
    {"rule.unused-constructor.label","未使用のコンストラクタ"},
    {"rule.method-deprecated.label","非推奨メソッド"},
    {"rule.method-deprecated.description.message","メソッド'{name}'は推奨されていません: \"{description}\""},
    {"rule.unused-import.label","未使用のインポート"},
    {"rule.unused-class.label","未使用のクラス"},
    {"rule.type-deprecated.description","参照されたタイプは非推奨になりました。"},
    {"transform.remove-unused-variable.label","未使用のローカル変数'{name}'を削除"},
    {"rule.field-deprecated.message","フィールド'{name}'は推奨されていません。"},
  };
}
