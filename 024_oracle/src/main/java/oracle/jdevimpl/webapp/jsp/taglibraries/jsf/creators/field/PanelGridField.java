/*
 * Top-level container for a panel grid. It has no parent, turns on empty-column filling for every
 * new row, and supplies one header facet row and one footer facet row as its before-row and
 * after-row lists. When finishing, it writes the "columns" attribute, either from the explicit
 * column count or from the field count after running the full finish sequence.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class PanelGridField extends ContainerField {

    public PanelGridField(Node node, FieldSupport support) {
        super(node, null, support);
    }

    public RowField newRowField(Node node) {
        RowField rf = super.newRowField(node);
        rf.setFillEmptyColumn(true);
        return rf;
    }

    /**
     * Each call builds a new facet row and also adds it to this container, so calling it twice
     * adds two header rows.
     */
    protected List getBeforeRowFields() {
        RowField r = _newFacetRowField(null, "header");
        List bl = new ArrayList(1);
        bl.add(r);
        return bl;
    }

    protected List getAfterRowFields() {
        RowField r = _newFacetRowField(null, "footer");
        List al = new ArrayList(1);
        al.add(r);
        return al;
    }

    /**
     * With a positive column count, only the attribute is written, and none of preDoFinish, the
     * base doFinish or postDoFinish runs. Otherwise the field count after finishing becomes the
     * column count, and a count of zero leaves the attribute unset.
     */
    public void doFinish() {
        Element e = (Element)getNode();
        if (getColumnCount() > 0) {
            e.setAttributeNS(null, "columns", Integer.toString(getColumnCount()));
        } else {
            preDoFinish();
            super.doFinish();
            postDoFinish();

            // set column count
            int cols = 0;
            cols = getFieldsCount();

            if (cols > 0) {
                e.setAttributeNS(null, "columns", Integer.toString(cols));
            }
        }
    }
    
    private FacetRowField _newFacetRowField(Node node, String facetName) {
        FacetRowField frf = new FacetRowField(node,this,facetName);
        addField(frf);
        return frf;
    }

}
