/*
 * Japanese strings for the TopLink object-relational map wizards. One set covers the EJB 2 CMP
 * variant and one the plain variant, with gallery labels, window titles, the welcome, location,
 * finish and progress pages, and a duplicate-name error. Under the java.util.ResourceBundle naming
 * rule the _ja suffix ties this class to Japanese locales. Lookups go through ListResourceBundle,
 * which reads the table from getContents.
 */
package oracle.toplink.addin.wizard.mapcreation;

import java.util.ListResourceBundle;

public final class WizardResourceBundle_ja extends ListResourceBundle { 
    /**
     * The key/value table stays null until initContents runs, so the constructor fills it before
     * any lookup can reach getContents.
     */
    private Object[][] contents;

    void initContents() {
        // Each row is a key and its text. {0} marks a MessageFormat-style argument: it appears
        // doubled in the long labels and descriptions, where a line-separator argument gives a
        // blank line, and singly in tlMapNameNotUnique, where it stands for the conflicting map
        // name.
        contents = new Object[][] {
            { "topLinkCMPMapWizard.name", "TopLinkオブジェクト・リレーショナル・マップ(EJB 2 CMP)" },
            { "topLinkCMPMapWizard.gallery.longLabel", "選択したプロジェクトに関連付けられたEJB 2、CMP対応TopLinkマップを新規作成します。このTopLinkマップを使用して、エンティティBeanと標準Javaクラスをデータ・ソースへマップできます。{0}{0} 注意: プロジェクトへ関連付けできるEJB 2 TopLinkマップは1つのみです。" },
            { "topLinkCMPMapWizard.title", "EJB 2 CMPオブジェクト・リレーショナル・マップの作成" },
            { "topLinkCMPMapWizard.welcome.title", "ようこそ" },
            { "topLinkCMPMapWizard.welcome.header", "EJB 2 CMP TopLinkオブジェクト・リレーショナル・マップ・ウィザードへようこそ" },
            { "topLinkCMPMapWizard.welcome.description", "このウィザードでは、新規のEJB 2 TopLinkマップ・インスタンスを作成できます。{0}{0}TopLinkマップおよびデータベース接続の名前を選択するよう要求されます。{0}{0}TopLinkデプロイ接続は指定したデータベース接続に設定されるため、選択しているデータベース接続に正しい情報が含まれていることを確認してください。" },
            { "topLinkMapWizard.name", "TopLinkオブジェクト・リレーショナル・マップ" },
            { "topLinkMapWizard.gallery.longLabel", "選択したプロジェクトに関連する新規のTopLinkマップを作成します。このTopLinkマップはJavaクラスをデータソースにマップするのに使用される可能性があります。{0}{0} 注意: 複数TopLinkマップがプロジェクトに関連する可能性があります。" },
            { "topLinkMapWizard.title", "オブジェクト・リレーショナル・マップの作成" },
            { "topLinkMapWizard.welcome.title", "ようこそ" },
            { "topLinkMapWizard.welcome.header", "TopLinkオブジェクト・リレーショナル・マップ・ウィザードへようこそ" },
            { "topLinkMapWizard.welcome.description", "このウィザードでは、新規のTopLinkマップ・インスタンスを作成できます。{0}{0}TopLinkマップおよびデータベース接続の名前を選択するよう要求されます。{0}{0}TopLinkデプロイ接続は指定したデータベース接続に設定されるため、選択しているデータベース接続に正しい情報が含まれていることを確認してください。" },
            { "topLinkMapWizard.location.tlMapNameLabel", "TopLinkマップ名(&T):" },
            { "topLinkMapWizard.location.dbPlatformLabel", "データベース・プラットフォーム(&D):" },
            { "topLinkMapWizard.location.deploymentConnectionLabel", "デプロイ接続(&D):" },
            { "default", "<汎用>" },
            { "topLinkMapWizard.location.title", "場所" },
            { "topLinkMapWizard.location.header", "TopLinkマップの名前とデータベース接続を選択してください。" },
            { "topLinkCmpMapWizard.location.header", "データベース接続を選択します。" },
            { "topLinkMapWizard.finish.title", "終了" },
            { "topLinkMapWizard.finish.header", "TopLinkマップ・ウィザードが完了しました。" },
            { "topLinkMapWizard.finish.description", "新規TopLinkマップを作成するには、「終了」をクリックします。" },
            { "topLinkMapWizard.progress.title", "TopLinkマップ作成 - 進行中" },
            { "topLinkMapWizard.progress.start", "TopLinkマップ作成中..." },
            { "topLinkMapWizard.progress.finish", "TopLinkマップの作成が完了しました。" },
            { "topLinkMapWizard.error.tlMapNameNotUnique", "このプロジェクトにはすでに{0}という名前のTopLinkマップが含まれています。TopLinkマップに別の名前を選択してください。" },
        };
    }
    
    /**
     * ListResourceBundle calls this on its first lookup and builds its key map from the returned
     * array, so contents must already be set by then.
     */
    public Object[][] getContents() {
        return contents;
    }
    
    public WizardResourceBundle_ja() {
        initContents();
    }
}
