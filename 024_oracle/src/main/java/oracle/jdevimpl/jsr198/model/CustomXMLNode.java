/*
 * An XML source node whose icon, short label, long label and tooltip come first from CustomUtil,
 * falling back to the inherited XMLSourceNode values when CustomUtil returns null; the JSR
 * document for its URL is fetched on first request and kept.
 */
package oracle.jdevimpl.jsr198.model;

import javax.ide.model.Document;
import javax.swing.Icon;

import oracle.bali.xml.addin.XMLSourceNode;
import oracle.ideimpl.jsr198.model.Custom;
import oracle.ideimpl.jsr198.model.CustomUtil;

// custom label,icon,tip
public class CustomXMLNode extends XMLSourceNode implements Custom {
    public CustomXMLNode() {
    }

    public Document getJSRDocument() {
        if (_jsrDocument == null) {
            _jsrDocument = CustomUtil.getJSRDocument(this.getURL());
        }

        return _jsrDocument;
    }

    @Override
    public Icon getIcon() {
        // Only a non-null icon is effectively kept; a null result is looked up again on every call
        // before the superclass icon is used.
        if (_icon == null) {
            _icon = CustomUtil.getIcon(this);
        }

        return (_icon == null) ? super.getIcon() : _icon;
    }

    @Override
    public String getShortLabel() {
        String lbl = CustomUtil.getLabel(this);

        return (lbl == null) ? super.getShortLabel() : lbl;
    }

    @Override
    public String getLongLabel() {
        String lbl = CustomUtil.getLongLabel(this);

        return (lbl == null) ? super.getLongLabel() : lbl;
    }

    @Override
    public String getToolTipText() {
        String lbl = CustomUtil.getToolTip(this);

        return (lbl == null) ? super.getToolTipText() : lbl;
    }

    private Document _jsrDocument;
    private Icon     _icon;
}
