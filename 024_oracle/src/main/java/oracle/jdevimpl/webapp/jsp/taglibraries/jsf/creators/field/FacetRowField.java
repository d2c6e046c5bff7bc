/*
 * Represents a row that turns into a facet element carrying the facet name. A facet node is made
 * only when the row has fields and a nonblank label. A row with several fields wraps them in a
 * row-filler node inside the facet.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.Iterator;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class FacetRowField extends RowField {
    private String _name;
    private String _boundname;

    public FacetRowField(Node node, BaseField parent, String facetName) {
        super(node, parent);
        _name = facetName;
    }

    /**
     * Returns null while the row is empty or unlabelled, so getNode tries again on a later call.
     */
    protected Node getNodeImpl() {
        return getFieldsCount() > 0 && getLabel().trim().length() > 0 ? FieldUtils.createFacet(getParent().getNode()) :
               null;
    }

    /**
     * Example: facet name "header" gives "<header>"; the string is built once and cached.
     */
    public String getBoundName() {
        if (_boundname == null) {
            StringBuffer sb = new StringBuffer();
            sb.append("<").append(_name).append(">");
            _boundname = sb.toString();
        }
        return _boundname;
    }

    /**
     * An empty or unlabelled row is skipped entirely. One field is appended directly through the
     * inherited doFinish. Several fields go into a row-filler node, which is attached only after
     * all of them are finished. The name attribute is set last, on the facet element.
     */
    public void doFinish() {
        int fc = getFieldsCount();
        if (fc == 0 || getLabel().trim().length() == 0)
            return;
        Element tn = (Element)getNode();
        if (fc != 1) {
            List fields = getFields();
            Node pg = FieldUtils.createRowFiller(tn);

            for (Iterator it = fields.iterator(); it.hasNext(); ) {
                BaseField ch = (BaseField)it.next();
                Node chn = ch.getNode();
                if (chn != null)
                    pg.appendChild(chn);
                ch.doFinish();
            }
            tn.appendChild(pg);
        } else
            super.doFinish();
        tn.setAttributeNS(null, "name", _name);
    }

    /**
     * Only fields with a nonblank value are gathered, so empty fields get no generated id.
     */
    public void gatherFields(List fieldsList) {
        List fs = getFields();
        for (int i = 0; i < fs.size(); i++) {
            Field f = (Field)fs.get(i);
            String v = f.getValue();
            if (v != null && v.trim().length() > 0)
                fieldsList.add(f);
        }
    }

    protected boolean populatedWithFiller() {
        return false;
    }

    protected Field createValueField() {
        return null;
    }
}
