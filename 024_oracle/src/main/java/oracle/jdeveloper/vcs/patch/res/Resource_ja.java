/*
 * Japanese resource bundle that gives the patch support description, name and owner strings under
 * their PATCH_ keys for ListResourceBundle lookup.
 */
package oracle.jdeveloper.vcs.patch.res;

import java.util.ListResourceBundle;

public class Resource_ja extends ListResourceBundle {

    public Object[][] getContents() {
        return contents;
    }

    static final Object[][] contents = {
        {
            "PATCH_DESCRIPTION",
            "パッチの生成および適用をサポートします。"
        }, {
            "PATCH_NAME",
            "パッチ・サポート"
        }, {
            "PATCH_OWNER",
            "Example Vendor"
        }
    };
}
