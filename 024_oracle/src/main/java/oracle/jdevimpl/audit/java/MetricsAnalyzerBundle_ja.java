/*
 * Japanese counterpart of MetricsAnalyzerBundle. For a Japanese locale, ResourceBundle lookup
 * picks this class by its _ja suffix and falls back to the base bundle for any key absent here.
 */
package oracle.jdevimpl.audit.java;

import java.util.ListResourceBundle;

public class MetricsAnalyzerBundle_ja extends ListResourceBundle {
  public MetricsAnalyzerBundle_ja() {
    super();
  }

  /**
   * Returns the shared static array, read by ListResourceBundle as {key, value} pairs.
   */
  public Object[][] getContents() {
    return contents;
  }

  /**
   * Holds the same fifteen keys as the base bundle, so no Japanese lookup falls through to the
   * English text. Keys must stay identical to the base class for that to hold.
   */
  static final Object[][] contents = {
      {"metric.dit.tip", "継承ツリーの深度"},
      {"category.complexity.tip", "複雑度コード測定"},
      {"category.size.tip", "サイズ・コード測定"},
      {"metric.nos.description",
       "文の数(NOS)は、メソッド、クラス、コンパイル・ユニット、プロジェクト         およびワークスペースのサイズを測定します。"},
      {"category.size.label", "サイズ"},
      {"metric.nos.tip", "文の数"},
      {"category.size.description",
       "測定される構成メンバーのサイズを特徴づけるコード測定。"},
      {"metric.nos.label", "NOS"},
      {"category.complexity.description",
       "測定される構成メンバーの複雑度を特徴づけるコード測定。"},
      {"metric.vg.label", "V(G)"},
      {"metric.dit.description",
       "継承ツリーの深度(DIT)は、クラスの継承ツリーの縦方向の距離を測定します。         慣例的に、java.lang.ObjectのDITは1、java.lang.Objectを直接拡張した         クラスのDITは2、のようになります。"},
      {"metric.dit.label", "DIT"},
      {"metric.vg.tip", "循環的複雑度(V(G))"},
      {"metric.vg.description",
       "循環的複雑度(V(G))は、メソッドの分岐の複雑さを測定します。         メソッドを含む構成メンバー(クラス、プロジェクトなど)には、その         メソッドについて測定されたうち最大の複雑度が割り当てられます。値が         10を超える場合は通常、問題ありと判断されます。"},
      {"category.complexity.label", "複雑度"},
  };
}
