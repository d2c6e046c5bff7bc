/*
 * Supplies the Japanese text and mnemonic letters for the element list's add and remove buttons,
 * plus one message, looked up by key through ListResourceBundle.
 */
package oracle.jdevimpl.webdav.listdialog.res;

import java.util.ListResourceBundle;

/**
 * Japanese version of the resource bundle for the ElementList
 */
public class Resource_ja extends ListResourceBundle {
    static final Object [][] contents = {
{"ElementList.AddButton.text", "\u8ffd\u52a0"}
,{"ElementList.AddButton.mnemonic", "A"}
,{"ELD_NO_ELEMENTS", "\u9078\u629e\u3057\u305f\u30d5\u30a1\u30a4\u30eb\u306f\u3059\u3079\u3066\u3001\u3059\u3067\u306b\u5fc5\u9808\u306e\u72b6\u614b\u306b\u306a\u3063\u3066\u3044\u307e\u3059\u3002"}
,{"ElementList.RemoveButton.text", "\u524a\u9664"}
,{"ElementList.RemoveButton.mnemonic", "R"}
};

    /**
     * ListResourceBundle calls this to build its key lookup; the shared static array is returned
     * as is, not copied.
     */
    public Object[][] getContents()
    {
        return contents;
    }
}
