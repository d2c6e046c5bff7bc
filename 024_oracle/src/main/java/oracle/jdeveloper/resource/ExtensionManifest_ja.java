/*
 * Supplies Japanese-locale text for the product name, edition help and SDK extension labels, and
 * new-application templates, plus icon paths, as a table of string keys that the standard
 * ResourceBundle lookup reads.
 */
package oracle.jdeveloper.resource;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle with the _ja suffix, ResourceBundle.getBundle picks it for Japanese
 * locales, and any key absent here is looked up in the parent bundle chain.
 */
public class ExtensionManifest_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this when it builds its key lookup; it returns the shared static
   * array itself, so nothing should modify the returned rows.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row must be a two-element {key, value} pair with neither element null, since
   * ListResourceBundle rejects null keys and values. Row order does not matter because lookup is
   * by key. Resource paths, package names and project file names stay untranslated, so locales
   * differ only in display text.
   */
  static final Object[][] contents =
  {
    {"HOSTED_STUDIO_EXTENSION_DESCRIPTION", "Studio Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます"},
    {"PRODUCT_ICON", "/oracle/jdeveloper/icons/images/jdev_icon.gif"},
    {"TEMPLATE_JAVA_APP_PACKAGE", "client"},
    {"PRODUCT_ABOUT_BANNER_IMAGE", "/oracle/jdevimpl/resource/images/jdev_about.png"},
    {"PRODUCT_SHORT_NAME", "JDeveloper"},
    {"HOSTED_J2EE_EXTENSION_NAME", "J2EE Editionのホスト・ヘルプ"},
    {"STUDIO_SDK_EXTENSION_DESCRIPTION", "Studio Editionの拡張機能開発の例と情報"},
    {"TEMPLATE_NONE", "テンプレートなし[すべてのテクノロジ]"},
    {"LOCAL_J2EE_EXTENSION_NAME", "J2EE Editionのローカル・ヘルプ"},
    {"EXTENSION_DESCRIPTION", "Oracle JDeveloper"},
    {"LOCAL_J2EE_EXTENSION_DESCRIPTION", "J2EE Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
    {"JAVA_SDK_EXTENSION_DESCRIPTION", "Java Editionの拡張機能開発の例と情報"},
    {"HOSTED_JAVA_EXTENSION_NAME", "Java Editionのホスト・ヘルプ"},
    {"LOCAL_STUDIO_EXTENSION_DESCRIPTION", "Studio Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
    {"TEMPLATE_JAVA_APP_NAME", "アプリケーション"},
    {"LOCAL_JAVA_EXTENSION_NAME", "Java Editionのローカル・ヘルプ"},
    {"PRODUCT_ABOUT_IMAGE", "/oracle/jdeveloper/icons/images/jdev_logo_48x48.png"},
    {"LOCAL_JAVA_EXTENSION_DESCRIPTION", "Java Editionのローカル・ヘルプで、ローカルのヘルプ・コンテンツが提供されます"},
    {"TEMPLATE_NONE_EMPTY_PROJECT", "空のプロジェクト"},
    {"MYPACKAGE", "pkg"},
    {"TEMPLATE_NONE_DESC", "このアプリケーション・テンプレートは、すべてのJDeveloperテクノロジへの容易なアクセスを可能にするよう構成された単一プロジェクトで構成されています。"},
    {"JAVA_SDK_EXTENSION_NAME", "Java Editionのソフトウェア開発キット"},
    {"PRODUCT_COPYRIGHT", "Copyright (c) 1997, 2005 Oracle.  All Rights Reserved."},
    {"HOSTED_J2EE_EXTENSION_DESCRIPTION", "J2EE Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます"},
    {"HOSTED_STUDIO_EXTENSION_NAME", "Studio Editionのホスト・ヘルプ"},
    {"J2EE_SDK_EXTENSION_DESCRIPTION", "J2EE Editionの拡張機能開発の例と情報"},
    {"EXTENSION_NAME", "Oracle JDeveloper 10g"},
    {"LOCAL_STUDIO_EXTENSION_NAME", "Studio Editionのローカル・ヘルプ"},
    {"TEMPLATE_JAVA_APP", "Javaアプリケーション[Java、Swing]"},
    {"J2EE_SDK_EXTENSION_NAME", "J2EE Editionのソフトウェア開発キット"},
    {"STUDIO_SDK_EXTENSION_NAME", "Studio Editionのソフトウェア開発キット"},
    {"TEMPLATE_AUTO_GENERATE_DEFAULT_PACKAGE", "[$Auto]"},
    {"HOSTED_JAVA_EXTENSION_DESCRIPTION", "Java Editionのホスト・ヘルプで、ホストされるヘルプ・コンテンツが提供されます   "},
    {"TEMPLATE_JAVA_APP_PROJECT", "Client.jpr"},
    {"TEMPLATE_JAVA_APP_DESC", "このアプリケーション・テンプレートは、一般Javaアプリケーションの構築用に構成されています。これは、ソース・コード(Java、Swing/JFC、およびJavaBeans)用のプロジェクト1つで構成されています。"},
    {"EXTENSION_OWNER", "Oracle"},
    {"TEMPLATE_ASK_USER_FOR_PROJECT_MACRO", "[$ユーザーにプロジェクト名を問い合わせる]"},
  };
}
