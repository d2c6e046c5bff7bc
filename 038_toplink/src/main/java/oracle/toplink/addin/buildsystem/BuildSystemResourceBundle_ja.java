/*
 * Japanese counterpart of the default build-message bundle, with the same two keys and the same
 * {0} project-name placeholder, built in the constructor in the same way.
 */
package oracle.toplink.addin.buildsystem;

import java.util.ListResourceBundle;

public final class BuildSystemResourceBundle_ja extends ListResourceBundle {

    private Object[][] contents;

    /** Single string data elements. */
    void initContents() {
        // Keys must stay identical to those of the default bundle.
        contents = new Object []  [] { 
                new Object[] { "toplinkFoundProblems", "TopLinkが{0}内に問題を検出しました。これらが修正されたことを確認してからデプロイしてください。" },      
                new Object[] { "toplinkGenerationFailed", "{0}に対するTopLinkデプロイメント・ディスクリプタの生成に失敗しました。報告された問題が修正され、デプロイメント・ディスクリプタのパスと名前が正しいことを確認してください。" },
            
        };
    }
    
    public Object[][] getContents() {
        return contents;
    }
    
    public BuildSystemResourceBundle_ja() {      
        initContents();
    }
 
}
