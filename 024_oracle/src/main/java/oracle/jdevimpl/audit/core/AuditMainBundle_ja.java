package oracle.jdevimpl.audit.core;

import java.util.ListResourceBundle;

/**
 * Japanese resources for AuditMain
 */
public class AuditMainBundle_ja extends ListResourceBundle
{
  /**
   * ListResourceBundle calls this to build its key lookup table. A key not found here is looked up
   * in the parent bundle in the usual ResourceBundle fallback chain, so a missing translation
   * shows the parent's text rather than failing at once.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself, so every call sees the same rows and no new array is
    // built.
    return contents;
  }

  /**
   * Each row is a {key, value} pair, and the keys must match the ones used by the code and by the
   * other language bundles exactly. Placeholder numbers are bound to argument positions, not to
   * where they appear, so a translation may reorder them: "audit.fix.exception.message" prints {2}
   * before {0}, and "project-outside-workspace" prints {1} before {0}. In
   * "audit.completed-n.message", {4} is the extra count shown in parentheses, which the -0 variant
   * leaves out. A doubled '' becomes one apostrophe when formatted with MessageFormat. In the help
   * text, \n breaks lines and \\ yields one backslash in the Windows style paths.
   */
  static final Object[][] contents =
    new Object[][]
    {
      { "audit.usage.message",
        "ソース・ファイルをコード監査します。\n"+
        "\n"+
        "使用方法\n"+
        "    ojauditオプション... ファイル...\n"+
        "\n"+
        "パラメータ\n"+
        "    ファイル                 コード監査するワークスペース、プロジェクトまたはソース・ファイルです(必須)。\n"+
        "\n"+
        "オプション\n"+
        "    -classpath           コード監査するファイルのクラスパスを設定します(プロジェクトがない場合)。\n"+
        "    -encoding            レポートの文字コードを設定します。\n"+
        "    -fix                 デフォルトの修正を適用(ソース・コードを変更)します。           -f\n"+
        "    -help                コマンド・ヘルプ(このメッセージ)を出力して終了します。           -h\n"+
        "    -output file         出力ファイルの名前を設定します。                                 -o\n"+
        "    -profile name        使用するプロファイルを設定します(必須)。                        -p\n"+
        "    -project file        コード監査するファイルのプロジェクトを設定します。\n"+
        "    -quiet               コピーライト・メッセージを抑制します。                           -q\n"+
        "    -sourcepath          コード監査するファイルのソース・パスを設定します(プロジェクトがない場合)。\n"+
        "    -style file          レポートに適用するXSLTスタイルシートを設定します。              -s\n"+
        "    -title text          レポートのタイトルを設定します。\n"+
        "    -untitled            空のレポート・タイトルを設定します。\n"+
        "    -verbose             すべてのメッセージを出力します。                                   -v\n"+
        "    -version             バージョンを出力して終了します。\n"+
        "    -workspace file      コード監査するファイルのワークスペース・コンテキストを設定します。             -w\n"+
        "\n"+
        "注意事項\n"+
        "    -outputが指定されていない場合は、標準出力に出力されます。\n"+
        "    -project/-sourcepath/-classpathは、ファイルがワークスペースかプロジェクトでない場合に必要です。\n"+
        "    -workspaceは、プロジェクトがワークスペース内の他のプロジェクトに依存する場合に必要です。\n"+
        "    -profile/-styleは名前またはURLを受入れて、名前内の大文字/小文字と空白を無視します。\n"+
        "\n"+
        "例\n"+
        "    ojaudit -profile auditrules test.jpr\n"+
        "        test.jprを、(事前定義済)コード監査規則プロファイルを使用してコード監査します。\n"+
        "    ojaudit -profile auditrules -project test.jpr src\\mypackage\\Test.java\n"+
        "        プロジェクトtest.jprの中のTest.javaを、コード監査規則プロファイルを使用してコード監査します。\n"+
        "    ojaudit -profile checkinrules.xml test.jpr\n"+
        "        test.jprを、エクスポートされたプロファイル・ファイルcheckinrules.xmlを使用してコード監査します。\n"+
        "    ojaudit -profile auditrules test.jpr -style audit-text\n"+
        "        test.jprをコード監査して、(事前定義済) audit-textスタイルシートを出力に適用します。\n"+
        "    ojaudit -profile auditrules test.jpr -output test.xml\n"+
        "        test.jprをコード監査して、test.xmlに出力を向けます。\n"
      },

      { "audit.copyright.message",
        "Oracle {0} Audit {1}.{2}\n"+
        "Copyright (c) 2003-2005 Oracle. All Rights Reserved."
      },

      { "audit.fix.label",
        "デフォルトの修正を適用"
      },

      { "project-option-parameter-conflict",
        "プロジェクト・コンテキスト(-projectオプション)が、プロジェクト・パラメータ{0}と競合しています"
      },

      { "workspace-option-parameter-conflict",
        "ワークスペース・コンテキスト(-workspaceオプション)が、ワークスペース・パラメータ{0}と競合しています"
      },

      { "audit.completed-n.message",
        "コード監査完了: {0} ({4}修正), {1}, {2}, {3}"
      },

      { "audit.completed-0.message",
        "コード監査完了: {0}, {1}, {2}, {3}"
      },

      { "audit.completed-1.message",
        "コード監査完了: {0} ({4}修正), {1}, {2}, {3}"
      },

      { "audit.save.message",
        "{0}は修正済"
      },

      { "audit.fixed.message",
        "{0}: {1} 修正"
      },

      { "audit.default-title",
        "{0}のコード監査結果"
      },

      { "audit.save.exception.message",
        "{0}を保存中の例外: {1}"
      },

      { "audit.fix.exception.message",
        "{2}で{0}を{1}に適用中の例外: {3}"
      },

      { "multiple.selection.name",
        "選択されたもの"
      },

      { "profile-option-required",
        "-profileオプションは必須です"
      },

      { "profile-not-found",
        "プロファイル''{0}''が見つかりません: {1}の1つである必要があります"
      },

      { "profile-not-loaded",
        "プロファイル{0}がロードされていません: {1}"
      },

      { "stylesheet-not-found",
        "スタイルシート''{0}''が見つかりません: {1}の1つである必要があります"
      },

      { "encoding-not-supported",
        "コード''{0}''はこのランタイムでサポートされていません"
      },

      { "project-not-found",
        "プロジェクト''{0}''が見つかりません"
      },

      { "workspace-not-found",
        "ワークスペース''{0}''が見つかりません"
      },

      { "node-not-found",
        "ファイル''{0}''が見つかりません"
      },

      { "report-not-written",
        "レポート''{0}''が作成されていません: {1}"
      },

      { "project-outside-workspace",
        "プロジェクト''{1}''がワークスペース{0}に見つかりません"
      },

      { "node-outside-project",
        "ファイル''{1}''がプロジェクト{0}に見つかりません"
      },

      { "node-requires-project",
        "ファイル{0}にはプロジェクト・コンテキストが必須です(-projectを使用)"
      },

      { "documents-0",
        "ドキュメントなし"
      },

      { "documents-1",
        "1個のドキュメント"
      },

      { "documents-n",
        "{0}個のドキュメント"
      },

      { "violations-0",
        "違反なし"
      },

      { "violations-1",
        "1個の違反"
      },

      { "violations-n",
        "{0}個の違反"
      },

      { "exceptions-0",
        "例外なし"
      },

      { "exceptions-1",
        "1個の例外"
      },

      { "exceptions-n",
        "{0}個の例外"
      },

      { "seconds-0",
        "0秒"
      },

      { "seconds-1",
        "1秒"
      },

      { "seconds-n",
        "{0}秒"
      },

    };
}
