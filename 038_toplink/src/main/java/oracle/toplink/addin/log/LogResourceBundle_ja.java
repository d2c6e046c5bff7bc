/*
 * Japanese counterpart of LogResourceBundle with the same five keys, so the same lookups resolve
 * in either locale.
 */
package oracle.toplink.addin.log;

import java.util.ListResourceBundle;

public final class LogResourceBundle_ja extends ListResourceBundle {
    private Object[][] contents;

    /**
     * Filled from the constructor, as in the base bundle, so getContents never returns null.
     */
    void initContents() {
        contents = new Object[][] {
            { "mappingsStatus", "マッピング・ステータス" },
            { "mappingsStatus.toolTipText", "TopLinkマッピング・プロジェクトのステータスを表示します" },
            { "mappingsStatus.valid", "マッピング・ステータス" },
            
            {"jobGenerationLog", "Javaオブジェクトの生成" },
            {"jobGenerationLog.toolTipText", "表からのJavaオブジェクトの生成の結果を表示します" }
        };
    }

    public Object[][] getContents() {
        return contents;
    }

    public LogResourceBundle_ja() {
        initContents();
    }
}
