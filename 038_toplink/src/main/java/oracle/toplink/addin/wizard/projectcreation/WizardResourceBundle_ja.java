/*
 * Japanese counterpart of the project wizard bundle, with the same twelve keys. The _ja suffix
 * ties it to Japanese locales under the ResourceBundle naming rule.
 */
package oracle.toplink.addin.wizard.projectcreation;

import java.util.ListResourceBundle;

/**
 * Japanese resource bundle for the TopLink-enabled project wizard.
 */
public final class WizardResourceBundle_ja extends ListResourceBundle {
	
    /**
     * Set in the constructor so it is ready before ListResourceBundle's first lookup.
     */
    private Object[][] contents;

    void initContents() {
        // The three help ids are copied unchanged from the English bundle because the wizard
        // passes them to the launcher as help topic identifiers, not as displayed text.
        contents = new Object[][] {
            { "gallery.shortLabel", "TopLinkプロジェクト" }, 
            { "gallery.longLabel", "TopLink対応プロジェクトの作成ウィザードを起動し、空のTopLinkプロジェクトを作成します。{0}{0}このオプションを有効にするには、アプリケーション・ナビゲータでアプリケーション・ワークスペースを選択する必要があります。" }, 
            { "gallery.toolTipText", "TopLinkプロジェクト" }, 
            { "titlebar.name", "TopLink対応プロジェクトの作成" }, 
            { "welcomePage", "TopLink対応プロジェクトの作成ウィザード" }, 
            { "welcomePage.description", "このウィザードでは、空のTopLink対応プロジェクトを簡単に作成できます。" }, 
            {"welcomePage.helpId",  "wizard.toplinkCreate.welcome"},
            {"locationPage.helpId", "wizard.toplinkCreate.location"},
            {"locationPage.title", "TopLinkプロジェクト" }, 
            { "summaryPage.title", "TopLinkプロジェクト・ウィザードが完了しました。" }, 
            { "summaryPage.description", "新規TopLink対応プロジェクトを作成するには、「終了」をクリックします。" }, 
            { "summaryPage.helpId", "wizard.toplinkCreate.summary" }
        };
    }
    
    public Object[][] getContents() {
        return contents;
    }
    
    public WizardResourceBundle_ja() {
        initContents();
    }
}
