/*
 * Table wizard entry: supplies two labels read from the gallery resource bundle, the object type
 * "TABLE", and a table icon.
 */
package oracle.jdevimpl.cm.dt.wizards.table;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public class TableWizard extends DBWizard {

    private Icon _icon;

    public TableWizard() {
    }

    public String getShortLabel() {
        return GalleryArb.getString(178);
    }

    public String getLongLabel() {
        return GalleryArb.getString(179);
    }

    public String getDBObjectType() {
        return "TABLE";
    }

    public Icon getIcon() {
        // The icon is fetched on the first call and reused from _icon on every later call.
        if(_icon == null)
            _icon = ConnectionArb.getIcon(ConnectionArb.TABLE_GIF);
        return _icon;
    }
}
