package oracle.toplink.addin.wizard.jobgeneration;

import java.util.ListResourceBundle;

/**
 * Japanese bundle, picked by ResourceBundle for the ja locale. Keys absent here are taken from
 * WizardResourceBundle, so this key set should stay in step with it.
 */
public final class WizardResourceBundle_ja extends ListResourceBundle {
    private Object[][] contents;
    
    /**
     * A mnemonic is written as (&X) after the label and keeps the English letter, so "&Package
     * Name:" becomes "パッケージ名(&P):". Each text keeps the same {0} arguments as its base string.
     * singlejob and multiplejobs share one wording here.
     */
    void initContents() {
        contents = new Object[][]{
        // Messages used for the gallery entry.
        {"gallery.longLabel","表からのJavaオブジェクトの作成ウィザードが起動し、このウィザードで既存のデータベース表からJavaオブジェクトを作成します。{0}{0}このオプションを有効にするには、アプリケーション・ナビゲータでプロジェクトまたはプロジェクト内のTopLinkパッケージを選択する必要があります。"},
        {"gallery.shortLabel","表からのJavaオブジェクト"},

        // Title of the wizard
        {"wizard.title","表からのJavaオブジェクトの作成"},

        // Messages for the welcome screen
        {"welcome.description","このウィザードでは、データベース表からJavaオブジェクトを作成できます。{0}{0}データベース接続、データベース表およびJavaクラス定義を選択するよう要求されます。{0}{0}TopLinkデプロイ接続は指定したデータベース接続にリセットされるため、選択しているデータベース接続に正しい情報が含まれていることを確認してください。"},
        {"welcome.header","表からのJavaオブジェクトの作成ウィザードへようこそ"},
        {"welcome.title","ようこそ"},

        // Messages for the database connection wizard page.
        {"connection.header","Javaオブジェクトの作成元となる表またはビューを含むデータベース接続を選択します。"},
        {"connection.title","データベース接続の選択"},

        // Messages for selecting the TopLink map from which to generate
        // Java objects

        {"pojoWizard.location.chooseTlMapDescription","オブジェクト・リレーショナルTopLinkマップを選択し、Javaオブジェクトおよびディスクリプタを生成します:"},
        {"pojoWizard.location.tlMapNameLabel","TopLinkマップ:"},
        {"pojoWizard.location.noneSelected","<選択なし>"},
        {"pojoWizard.location.platformLabel","データベース・プラットフォーム(&D):"},

        {"pojoWizard.tables.title","表の選択"},

        {"pojoWizard.options.title","一般オプション"},
        {"pojoWizard.options.defaultPackage","パッケージ名(&P):"},
        {"pojoWizard.options.browse","参照(&W)"},

        // Messages for the page that specifies the names of the entity classes.
        {"entities.title", "オブジェクトの詳細の指定"},
        {"entities.description", "各表名では、生成される各JavaオブジェクトのJavaクラスおよびソース・ディレクトリを指定します。"},
        {"browse.label", "参照"},
        {"classname.label", "Javaクラス(&J):"},
        {"details.pageTitle", "クラス定義"},
        {"details.table.label", "表名(&T):"},
        {"sourcedir.label", "ソース・ディレクトリ:"},
        // Messages for the finish page
        {"finish.header","表からのJavaオブジェクト・ウィザードが完了しました。"},
        {"finish.title","サマリー"},
        {"finish.summary.javaClass", "Javaクラス"},
        {"finish.summary.multiplejobs", "次のJavaオブジェクトを作成するには、「終了」をクリックします:"},
        {"finish.summary.singlejob", "次のJavaオブジェクトを作成するには、「終了」をクリックします:"},

        // Exception messages
        {"descriptorExistsException.title","ディスクリプタはすでに存在しています"},
        {"descriptorExistsException.message","生成するクラス名は、一意である必要があります。"},

        // Progress UI Explorer title
        {"progressBar.title","Javaオブジェクトの生成 - 進行中"},

        // Error Messages
        {"error.invalidObjectName","{0}は有効なJavaオブジェクト名ではありません"},
        {"error.invalidClassName","{0}は有効なJavaクラス名ではありません"},
        {"error.emptyObjectName","クラス名は空でない必要があります。表{0}と関連付けるクラス名を指定してください。"},
        {"error.descriptorAlreadyExists","ディスクリプタ{0}はすでにこのプロジェクトに存在します。このディスクリプタに別の名前を選択してください。"}
        };
    }

    /**
     * Same rule as the base bundle: it is filled before the first lookup and is never null once
     * constructed.
     */
    public Object[][] getContents() {
        return contents;
    }

    /**
     * Populates contents so getContents has data on first use.
     */
    public WizardResourceBundle_ja() {
        initContents();
    }
}
