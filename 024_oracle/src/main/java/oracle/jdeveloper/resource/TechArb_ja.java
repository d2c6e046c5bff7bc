/*
 * Holds the Japanese text for the same technology-selection panel, with the same 24 keys at the
 * same positions as the English class, so each constant selects the translated counterpart of its
 * English entry. Like the English class, it loads one shared bundle during class initialization.
 * It asks for that bundle by the name and loader of the TechArb class, not its own. Its static
 * getters therefore read through that bundle, while getContents supplies this class's Japanese
 * array.
 */
package oracle.jdeveloper.resource;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class TechArb_ja
  extends ArrayResourceBundle
{
  // Lazily resolved TechArb class, used for the bundle name and class loader
  private static Class techArbClass;
  /**
   * Resolves TechArb, not TechArb_ja, and passes that class's name and loader to BundleLoader.
   * Which bundle comes back for that name is decided there, and the result must be an
   * ArrayResourceBundle or class initialization fails.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle((techArbClass == null?
                                                                                                  techArbClass =
                                                                                                  classForName("oracle.jdeveloper.resource.TechArb"):
                                                                                                  techArbClass).getName(), (techArbClass ==
                                                                                                                 null?
                                                                                                                 techArbClass =
                                                                                                                 classForName("oracle.jdeveloper.resource.TechArb"):
                                                                                                                 techArbClass).getClassLoader());
  /**
   * These values must equal the English key constants, because the same int key finds a string in
   * either array.
   */
  public static final int TECHNOLOGIES_SETTINGS_PANEL_TITLE = 0;
  public static final int AVAILABLE_TECHNOLOGIES_LABEL = 1;
  public static final int SELECTED_TECHNOLOGIES_LABEL = 2;
  public static final int TECHNOLOGY_DESCRIPTION_LABEL = 3;
  public static final int EJB_TECH = 4;
  public static final int EJB_TECH_DESC = 5;
  public static final int HTML_TECH = 6;
  public static final int HTML_TECH_DESC = 7;
  public static final int JAVA_TECH = 8;
  public static final int JAVA_TECH_DESC = 9;
  public static final int JAVA_BEANS_TECH = 10;
  public static final int JAVA_BEANS_TECH_DESC = 11;
  public static final int STRUTS_TECH = 12;
  public static final int STRUTS_TECH_DESC = 13;
  public static final int SWING_AWT_TECH = 14;
  public static final int SWING_AWT_TECH_DESC = 15;
  public static final int XML_TECH = 16;
  public static final int XML_TECH_DESC = 17;
  public static final int ANT_TECH = 18;
  public static final int ANT_TECH_DESC = 19;
  public static final int WEB_SERVICES_TECH = 20;
  public static final int WEB_SERVICES_TECH_DESC = 21;
  public static final int DATABASE_TECH = 22;
  public static final int DATABASE_TECH_DESC = 23;
  /**
   * Kept in the same order as the English array; position 22, for example, holds the Japanese word
   * for database. Names such as EJB, HTML and Java stay untranslated in their slots.
   */
  private static final Object[] contents =
  {
    "テクノロジ・スコープ", "使用可能なテクノロジ(&A):", "選択済のテクノロジ(&S):",
    "テクノロジの説明(&T):", "EJB",
    "Enterprise JavaBeans(EJB)は、コンポーネントベースの分散ビジネス・アプリケーションの開発およびデプロイ用のコンポーネント・アーキテクチャです。",
    "HTML",
    "HyperText Markup Language(HTML)は、ワールド・ワイド・ウェブにハイパーテキストを公開するための標準構文です。",
    "Java",
    "Javaプログラミング言語は、ネットワーク全体に渡る異機種間分散環境における、アプリケーション開発の問題に対応するために設計された簡素なオブジェクト指向の言語です。",
    "JavaBeans",
    "JavaBeansは、開発者が再利用可能なコンポーネントを記述できるJavaプログラミング言語で記述された、移植可能でプラットフォームに依存しないコンポーネント・モデルです。",
    "Struts",
    "Strutsは、モデル2設計例に基づくWebアプリケーションの作成を簡素化する、Apache Software Foundationのオープン・ソース・フレームワークです。Strutsでは、主にWebアプリケーション・クライアントの実行にアクションベースのページ・フロー・コントローラを提供します。",
    "Swing/AWT",
    "SwingおよびAWTは、Javaベースのクライアント・アプリケーションに対するクロス・プラットフォームのGraphical User Interfaceの作成をサポートするAPIを提供します。",
    "XML",
    "Extensible Markup Language (XML)はアプリケーション・ロジックに依存しないデータを記述および構築するための構文を備えており、Webベースのテクノロジで幅広く使用されています。",
    "Ant",
    "Apache Antは、XMLベースのビルド・ユーティリティです。Antの機能はmakeに似ていますが、クロス・プラットフォームのビルドをサポートしており、簡単に拡張できます。",
    "Webサービス",
    "Webサービスは、分散環境で使用されるアプリケーション・サービスで、リクエストの受信や処理およびリクエストに基づいたレスポンスの返信を行います。",
    "データベース",
    "データベース開発は、プロジェクト内でオフラインで作業でき、開発者はデータベースまたはSQLスクリプトに生成されるデータベース・オブジェクトのスキーマを作成および操作できます。データベース・オブジェクトは、データベースからプロジェクトにインポートすることも可能です。"
  };

  /**
   * Returns the bundle loaded under the TechArb name, not an instance of this class.
   */
  public static final ArrayResourceBundle getInstance() { return resources; }

  /**
   * Passes the key unchanged to the shared bundle, so the lookup happens in whichever bundle was
   * loaded above rather than directly in this class's array.
   */
  public static String getString(int key) { return resources.getStringImpl(key);
  }

  /**
   * Like getString, this accessor and getInteger forward the key to the matching Impl method of
   * the shared bundle.
   */
  public static char getChar(int key) { return resources.getCharImpl(key); }

  public static Integer getInteger(int key)
  {
    return resources.getIntegerImpl(key);
  }

  /**
   * Hands the Japanese array, whose positions the key constants name, to the ArrayResourceBundle
   * base.
   */
  protected Object[] getContents() { return contents; }

  /**
   * Wraps ClassNotFoundException in NoClassDefFoundError so that the static initializer, which
   * cannot throw checked exceptions, can call it.
   */
  static Class classForName(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }
}
