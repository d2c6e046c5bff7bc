/*
 * Lazily created singleton of a Properties subclass whose getIcon looks up icons by key in the
 * shared IconLibrary.
 */
package oracle.toplink.tsceditor.ui;

import javax.swing.Icon;

import oracle.toplink.uitools.IconLibrary;
import oracle.toplink.utility.Properties;

public class UIDefaults extends Properties {
    protected UIDefaults() {
    }
    
    public Icon getIcon(String indexKey) {
        return IconLibrary.getIconLibrary().getIcon(indexKey);
    }

    public static UIDefaults INSTANCE;
    public static UIDefaults getUIDefaults() {
        if (INSTANCE == null) {
            INSTANCE = new UIDefaults();
        }
        return INSTANCE;
    }
}
