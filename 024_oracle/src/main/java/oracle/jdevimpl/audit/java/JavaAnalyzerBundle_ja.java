/*
 * Supplies Japanese display text for the Java code-audit categories and rules as a fixed key/value
 * table, read through the standard ResourceBundle mechanism. ResourceBundle.getBundle picks this
 * class for a Japanese locale because of its _ja suffix, and ListResourceBundle then pulls the
 * table through getContents. Each key is a category or rule id followed by a suffix naming the
 * kind of text: label, description, message, tip, and for three rules a JLS reference. The bundle
 * only stores text; it never fills in the brace placeholders or interprets the markup inside the
 * values.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

/**
 * The JavaAnalyzer resource bundle for Japanese.
 */
public class JavaAnalyzerBundle_ja extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle, with its default loading control, creates this class reflectively
   * through a public no-argument constructor, so the constructor must stay public and take no
   * parameters. The class has no instance state, so there is nothing to set up here.
   */
  public JavaAnalyzerBundle_ja()
  {
  }

  /**
   * ListResourceBundle calls this the first time any key is looked up and builds its lookup map
   * from the returned pairs. Each inner array must be a two-element pair whose first element is a
   * String key. A null key or value makes that build fail with a NullPointerException. When a key
   * appears twice, the later pair replaces the earlier one in the map.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. The map is built from it only on
    // the first lookup, so changing the array's contents after that point would not change what
    // getString returns from this bundle instance.
    return contents;
  }
    
  /**
   * Keys are grouped per rule, for example rule.exceptions-unhandled.label, .description, .message
   * and .tip. Any key missing here is looked up in the parent bundle chain, ending at the base
   * bundle, and a key absent from every bundle makes getString throw MissingResourceException.
   * Message and tip values keep named placeholders such as {types}, {methodName} or {expectedType}
   * as literal text. For example, getString("rule.exceptions-unhandled.message") returns the
   * template with {types} still in place, so the code that fills it must use exactly these names.
   * Some values also contain HTML tags such as <br> and <code>, which are stored here as plain
   * characters.
   */
  static final Object[][] contents = 
  {
    { "category.java-errors.label", "Javaソース・エラー" },
    { "category.java-errors.description", "コード監査によって検出されたJava言語エラーをカプセル化する規則。検出されるのは、標準のJavaコンパイラで報告されるエラーです。" },
    { "category.java-errors.tip", "Javaソース・エラー" },
    { "rule.syntax-error.label", "構文エラー" },
    { "rule.syntax-error.description", "構文エラーは、無効な文字、カッコの不一致、キーワードの欠落または予期しないキーワードなどによって発生するJava言語エラーです。構文エラーがあると、コード監査違反が報告されない、または誤って報告される場合があります。" },
    { "rule.syntax-error.message", "{message}" },
    { "rule.syntax-error.tip", "{message}" },
    { "rule.exceptions-unhandled.label", "未対応の例外" },
    { "rule.exceptions-unhandled.description", "呼出したメソッドが宣言したチェック済み例外は、メソッド・コールを囲むtry文によって補足されるか、メソッド・コールを包含するメソッドによるスローが宣言される必要があります。" },
    { "rule.exceptions-unhandled.message", "未対応の例外: {types}。" },
    { "rule.exceptions-unhandled.tip", "未対応の例外: {types}。" },
    { "rule.exceptions-unhandled.catchBlockBody.label", "catchブロック本体" },
    { "rule.methods-unimplemented.label", "未実装のメソッド" },
    { "rule.methods-unimplemented.description", "スーパータイプで宣言されたabstractメソッドおよびインタフェース・メソッドはこのクラスによって実装されるか、このクラスがabstractを宣言される必要があります。" },
    { "rule.methods-unimplemented.message", "メソッドが実装されていません: {methods}。" },
    { "rule.methods-unimplemented.tip", "メソッドが実装されていません: {methods}。" },    
    { "rule.catch-unreachable.label", "catchは到達不可能" },
    { "rule.catch-unreachable.description", "catchブロックは到達不可能。" },
    { "rule.catch-unreachable.message", "{name}のcatchブロックは到達不可能。" },    
    { "rule.catch-unreachable.tip", "catchブロックは到達不可能" },    
    { "rule.semantic-error.label", "セマンティック・エラー" },
    { "rule.semantic-error.description", "セマンティック・エラーは、存在しない宣言への参照、割当て内の型の不一致、未対応のチェック済み例外などによって発生するJava言語エラーです。セマンティック・エラーがあると、コード監査違反が報告されない、または誤って報告される場合があります。" },
    { "rule.semantic-error.message", "{message}" },
    { "rule.semantic-error.tip", "{message}" },
    { "rule.semantic-warning.label", "セマンティック警告" },
    { "rule.semantic-warning.description", "セマンティック警告は、技術的には有効であるが、標準ではないか上位互換性のない意味上の問題です。" },
    { "rule.semantic-warning.message", "{message}" },
    { "rule.semantic-warning.tip", "{message}" },    
    { "rule.semantic-advisory.label", "セマンティック・アドバイザリ" },
    { "rule.semantic-advisory.description", "セマンティック・アドバイザリは、エラーでも警告でもない意味上の問題です。" },    
    { "rule.semantic-advisory.message", "{message}" },
    { "rule.semantic-advisory.tip", "{message}" },    
    { "rule.syntax-warning.label", "構文警告" },
    { "rule.syntax-warning.description", "構文警告は構文上の問題であり、コンパイルを中断しませんが、非推奨で、上位互換性がありません。または" },    
    { "rule.syntax-warning.message", "{message}" },
    { "rule.syntax-warning.tip", "{message}" },    
    { "rule.syntax-advisory.label", "構文アドバイザリ" },
    { "rule.syntax-advisory.description", "構文アドバイザリは、エラーでも警告でもない構文上の問題です。" },    
    { "rule.syntax-advisory.message", "{message}" },
    { "rule.syntax-advisory.tip", "{message}" },
    { "rule.constant-unassignable.label", "定数は割当て不可" },
    { "rule.constant-unassignable.description", "定数値は必要なタイプでは表現できませんが、明示的キャストにより切捨て可能です。" },
    { "rule.constant-unassignable.message", "定数'{value}'がタイプ'{expectedType}'の幅を超えています" },
    { "rule.constant-unassignable.tip", "定数'{value}'がタイプ'{expectedType}'の幅を超えています" },
    { "rule.type-unassignable.label", "タイプは割当不可" },
    { "rule.type-unassignable.description", "実際のタイプを必要なタイプへ暗黙的に変換することはできませんが、明示的キャストにより変換可能です。" },
    { "rule.type-unassignable.message", "タイプ'{expectedType}'が必要ですが、'{actualType}'が見つかりました                                                         " },
    { "rule.type-unassignable.tip", "タイプ'{expectedType}'が必要です                                                        " },    
    { "rule.type-incompatible.label", "タイプ互換性なし" },    
    { "rule.type-incompatible.description", "実際のタイプが必要なタイプと互換性がありません。                                                       " },    
    { "rule.type-incompatible.message", "タイプ'{expectedType}'が必要ですが、'{actualType}'が見つかりました                                                         " },
    { "rule.type-incompatible.tip", "タイプ'{expectedType}'が必要です                                                        " },
    { "rule.public-type-name-conflict.label", "publicタイプ名競合" },
    { "rule.public-type-name-conflict.description", "Java言語仕様により、ツールは最上位の         publicタイプがこのタイプと同じ名前のファイルに保存されることを必要とします         (JLS、7.6項)。" },
    { "rule.public-type-name-conflict.reference", "JLS 7.6" },
    { "rule.public-type-name-conflict.message", "publicタイプ'{name}'が'{name}.java'に存在する必要があります" },
    { "rule.public-type-name-conflict.tip", "publicタイプの名前はファイル名と一致している必要があります" },    
    { "rule.invalid-modifier.label", "無効な修飾子" },
    { "rule.invalid-modifier.description", "Java言語仕様では最上位のタイプに         <code>public</code>とデフォルト(package private)のどちらかのアクセス権があることを必要とします。         <code>private</code>および<code>protected</code>は許可されていません。         (JLS、7.6項)。" },
    { "rule.invalid-modifier.reference", "JLS 7.6" },
    { "rule.invalid-modifier.message", "修飾子{visibility}は許可されていません" },
    { "rule.invalid-modifier.tip", "最上位タイプはpublicまたはpackage privateである必要があります" },    
    { "rule.secondary-type.label", "セカンダリ・タイプ" },
    { "rule.secondary-type.description", "Java言語仕様により、ツールは別のコンパイル・ユニットから参照される最上位の         タイプがこのタイプと同じ名前のファイルに保存されることを         必要とします(JLS、7.6項)。同じコンパイル・ユニットの         別の最上位タイプからのみ参照されるタイプの場合でも、ネストされたタイプ         がその導入時期から推奨されています。" },
    { "rule.secondary-type.reference", "JLS 7.6" },
    { "rule.secondary-type.message", "セカンダリの最上位タイプ'{typeName}'をファイルまたはプライマリ・クラスへ移動する必要があります" },
    { "rule.secondary-type.tip", "セカンダリの最上位タイプをファイルまたはプライマリ・クラスへ移動する必要があります" },
    { "rule.type-not-found.label", "タイプは見つかりません" },
    { "rule.type-not-found.description", "タイプ名によって、プロジェクト・ソース・ファイルまたはライブラリ内のタイプを決定できませんでした。" },
    { "rule.type-not-found.message", "タイプ'{name}'は見つかりません。" },
    { "rule.type-not-found.tip", "タイプは見つかりません" },
    { "rule.method-not-found.label", "メソッドが見つかりません" },
    { "rule.method-not-found.description", "メソッド・コールによって、プロジェクト・ソース・ファイルまたはライブラリ内の適用されるアクセス可能メソッドを決定できませんでした。" },
    { "rule.method-not-found.message", "メソッド'{methodName}'が見つかりません。" },
    { "rule.method-not-found.tip", "メソッドが見つかりません" },
    { "rule.constructor-not-found.label", "コンストラクタが見つかりません" },
    { "rule.constructor-not-found.description", "コンストラクタ・コールによって、プロジェクト・ソース・ファイルまたはライブラリ内の適用されるアクセス可能コンストラクタを決定できませんでした。" },
    { "rule.constructor-not-found.message", "コンストラクタ'{typeName}'が見つかりません。" },
    { "rule.constructor-not-found.tip", "コンストラクタが見つかりません" },
    { "rule.constructor-not-found.uncastable.message", "'{typeName}({argumentTypes})'は<br>'{typeName}({parameterTypeNames})'を起動できません" },
    { "rule.constructor-not-found.invocable.message", "'{typeName}({parameterTypeNames})'が{visibility}です" },
    { "rule.constructor-not-found.inaccessible.message", "'{typeName}({parameterTypeNames})'が{visibility}です" },
    { "rule.constructor-not-found.castable.message", "'{typeName}({argumentTypeNames})'は<br>'{typeName}({parameterTypeNames})'を起動できません"},
    { "rule.method-not-found.uncastable.message", "'{methodName}({argumentTypeNames})'は'{owningTypeName}'の<br>'{methodName}({parameterTypes})'を起動できません" },
    { "rule.method-not-found.invocable.message", "'{owningTypeName}'の'{methodName}({parameterTypeNames})'が{visibility}です" },
    { "rule.method-not-found.nonstatic.message", "'{owningTypeName}'の'{methodName}({parameterTypeNames})'がstaticではありません" },
    { "rule.method-not-found.castable.message", "'{methodName}({argumentTypeNames})'は'{owningTypeName}'の<br>'{methodName}({parameterTypeNames})'を起動できません "},
    { "rule.method-not-found.inaccessible.message", "'{owningTypeName}'の'{methodName}({parameterTypeNames})'が{visibility}です" },
    { "rule.unnecessary-cast.label", "不要なキャスト" },
    { "rule.unnecessary-cast.description", "不要なキャストは式が実際は型保証であることを隠し、         最初の作成者の部分に対して混乱を示すことがあるため、削除する必要が         あります。" },
    { "rule.unnecessary-cast.message", "'{name}'への不要なキャスト" },
    { "rule.unnecessary-cast.tip", "キャストは不要です" },    
    { "have", "other potential problems." },
  };
}
