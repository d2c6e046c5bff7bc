/*
 * Supplies the gallery labels, the object type string "SEQUENCE" and an icon for the DBWizard that
 * creates sequences. The icon is loaded on the first getIcon call and reused from _icon after
 * that.
 */
package oracle.jdevimpl.cm.dt.wizards.sequence;

import javax.swing.Icon;

import oracle.ide.resource.GalleryArb;
import oracle.jdeveloper.cm.dt.ConnectionArb;
import oracle.jdevimpl.cm.dt.wizards.DBWizard;

public class SequenceWizard extends DBWizard {
    private Icon _icon;

    public SequenceWizard() {
        super();
    }

    public String getShortLabel() {
        return GalleryArb.getString(174);
    }

    public String getLongLabel() {
        return GalleryArb.getString(175);
    }

    public String getDBObjectType() {
        return "SEQUENCE";
    }

    public Icon getIcon() {
        if (_icon == null) {
            _icon = ConnectionArb.getIcon(ConnectionArb.SEQUENCE_GIF);
        }
        return _icon;
    }
}
