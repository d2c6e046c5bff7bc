/*
 * Japanese messages under the same keys as ModelDbBundle. ResourceBundle chooses this class for
 * the Japanese locale by its _ja suffix.
 */
package oracle.toplink.workbench.model.db;

import java.util.ListResourceBundle;

public class ModelDbBundle_ja extends ListResourceBundle {
    
    /**
     * The "{0}" placeholders are kept in the same positions as in the default bundle.
     */
    static final Object[][] contents = {
        {"noDatabaseDriverHasBeenSpecified.", "データベース・ドライバが指定されていません。"},
        {"notConnectedToDatabase", "データベースに接続されない"},
        {"noURLHasBeenSpecified.", "URLが指定されていません。"},
        {"youAreAlreadyConnectedToThe", "すでにデータベースに接続されています。"},
        {"youMustDefineADevelopment", "開発ログインを定義する必要があります。"},
        {"table_not_null", "表名はNULLにしないでください。"},
        {"database", "データベース{0} -> "},
        {"table", "表{0} -> "},
    };
    
    
    public ModelDbBundle_ja(){}
    
    public Object[][] getContents() { return contents; }
}
