/*
 * Supplies the gallery labels, the object type string "SYNONYM" and an icon for the DBWizard that
 * creates synonyms. The icon is loaded on the first getIcon call and reused from _icon after that.
 */
package oracle.jdevimpl.cm.dt.wizards.synonym;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public class SynonymWizard extends DBWizard {
    private Icon _icon;

    public SynonymWizard() {
        super();
    }

    public String getShortLabel() {
        return GalleryArb.getString(176);
    }

    public String getLongLabel() {
        return GalleryArb.getString(177);
    }

    public String getDBObjectType() {
        return "SYNONYM";
    }

    public Icon getIcon() {
        if (_icon == null) {
            _icon = ConnectionArb.getIcon(ConnectionArb.SYNONYM_GIF);
        }
        return _icon;
    }

}
