/*
 * Models one label/value row of a container. The constructor puts a label field at index 0 and a
 * value field at index 1, using the support's default component types. The public add, remove, new
 * and delete field methods throw, so only this class changes the list, through super. The label,
 * value, type, required, message, validator and converter accessors delegate to those two fields
 * and fall back to an empty string, null or false when a field is absent. The finish hooks add an
 * optional message field, link the label to the value field's id, and pad or group nodes to match
 * the container's column count.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class RowField extends BaseField {

    private boolean _fillEmptyColumn;

    /**
     * If either factory returns null, that slot is skipped and the positions shift. A null label
     * then makes the value field index 0, where _getLabelField finds it.
     */
    public RowField(Node node, BaseField parent) {
        super(node, parent, parent.getFieldSupport());
        _createLabelValueFields();
    }

    /**
     * Outside callers cannot change the fields; internal code calls super.addField instead.
     */
    public void addField(BaseField bField) {
        throw new UnsupportedOperationException();
    }
    
    public void removeField(BaseField[] bFields) {
        throw new UnsupportedOperationException();
    }

    public Field newField(Node node) {
        throw new UnsupportedOperationException();
    }
    
    public void deleteField(Field[] f) {
        throw new UnsupportedOperationException();
    }

    /**
     * A row has no element of its own; it reports the parent's node, under which its fields create
     * their elements.
     */
    protected Node getNodeImpl() {
        return getParent().getNode();
    }
    
    public void setFillEmptyColumn(boolean fill) {
        _fillEmptyColumn = fill;
    }
    
    /**
     * Children that are not Fields are skipped, and each Field decides for itself whether it is
     * gathered.
     */
    public void gatherFields(List fieldsList) {
        List fs = getFields();
        for (int i=0; i<fs.size(); i++) {
            BaseField bf = (BaseField)fs.get(i);
            if (bf instanceof Field) {
                ((Field)bf).gatherFields(fieldsList);
            }
        }
    }

    /**
     * When the value field asks for a message, a message field with an empty value is appended at
     * index 2 and targets the value field, so its doFinish writes a "for" attribute holding that
     * field's id.
     */
    protected void preDoFinish() {
        Field valueField = _getValueField();
        if (valueField!=null && valueField.isMessage()) {
            Field nf = FieldUtils.createField(null, this,
                FieldSupport.RI_MESSAGE_SUPPORT, "");
            nf.setTarget(valueField);
            super.addField(nf);
        }
    }

    /**
     * The label element's "for" attribute is set only when both fields exist, the value field's id
     * is non-blank and the label has an element.
     */
    public void doFinish() {
        super.doFinish();
        
        Field vF = _getValueField();
        Field lF = _getLabelField();
        if (vF!=null && lF!=null) {
            String id = vF.getId();
            if (id != null && id.trim().length() > 0) {
                Element lE = (Element)lF.getNode();
                if (lE != null) {
                    lE.setAttributeNS(null, "for", id);
                }
            }
        }
    }

    /**
     * Fill mode pads a row that is short of the parent's field count with filler nodes placed
     * right after its last field node. For example, 2 fields against a count of 4 inserts 2
     * fillers; a null reference node appends them at the end. Otherwise, when this row has more
     * fields than the lowest count and that count is not -1, its tail is wrapped into one filler.
     */
    protected void postDoFinish() {
        // check if subclass supports filling filler in rows
        if (!populatedWithFiller()) {
            return;
        }

        int fcount = getFieldsCount();
        if (_fillEmptyColumn) {
            int totcolcnt = getParent().getFieldsCount();
            if (fcount < totcolcnt) {
                Node tn = getNode();
                Node refChild = _getLastFieldNode();
                if (refChild != null) {
                    refChild = refChild.getNextSibling();
                }
                int cnt = totcolcnt - fcount;
                for (int i=0; i<cnt; i++) {
                    Node filler = FieldUtils.createRowFiller(tn);
                    tn.insertBefore(filler, refChild);
                }
            }
        } else {
            int lcnt = getParent().getLowestFieldCount();
            if (lcnt != -1 && fcount > lcnt) {
                List fs = getFields();
                Node refChild = null;
                Node filler = FieldUtils.createRowFiller(getNode());
                // The fields from index lcnt-1 onward are moved: 5 fields with a lowest count
                // of 3 moves indexes 2, 3 and 4. The filler takes the place after the last moved
                // node.
                for (int i=lcnt-1; i<fcount; i++) {
                    Field f = (Field)fs.get(i);
                    Node n = f.getNode();
                    // Overwritten on each pass, so after the loop it holds the node that followed
                    // the last moved field, which is where the filler goes under the parent's
                    // node.
                    refChild = n.getNextSibling();
                    n.getParentNode().removeChild(n);
                    filler.appendChild(n);
                }
                getParent().getNode().insertBefore(filler, refChild);
            }
        }
    }

    /**
     * Checks children in list order, label first, and the first non-blank bound name wins; if
     * there is none, the base class answers.
     */
    public String getBoundName() {
        List ch = getFields();
        for (int i=0; i<ch.size(); i++) {
            String n = ((BaseField)ch.get(i)).getBoundName();
            if (n!=null && n.trim().length()>0) {
                return n;
            }
        }
        return super.getBoundName();
    }
    
    public void setLabel(String label) {
        Field labelField = _getLabelField();
        if (labelField!=null) {
            labelField.setValue(label);
        }
    }
    
    public String getLabel() {
        Field labelField = _getLabelField();
        if (labelField!=null) {
            return labelField.getValue();
        }
        return "";
    }
    
    public void setValue(String value) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setValue(value);
        }
    }
    
    public String getValue() {
        Field valueField = _getValueField();
        if (valueField!=null) {
            return valueField.getValue();
        }
        return "";
    }
    
    public void setType(FieldSupport.ComponentSupport type) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setComponentSupport(type);
        }
    }
    
    public FieldSupport.ComponentSupport getType() {
        Field valueField = _getValueField();
        if (valueField!=null) {
            return valueField.getComponentSupport();
        }
        return null;
    }
    
    public void setRequired(boolean required) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setRequired(required);
        }
    }
    
    public boolean isRequired() {
        Field valueField = _getValueField();
        return valueField!=null?valueField.isRequired():false;
    }
    
    public void setMessage(boolean message) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setMessage(message);
        }
    }
    
    public boolean isMessage() {
        Field valueField = _getValueField();
        return valueField!=null?valueField.isMessage():false;
    }
    
    public void setValidator(Object validator) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setValidator(validator);
        }
    }
    
    public void setConverter(Object converter) {
        Field valueField = _getValueField();
        if (valueField!=null) {
            valueField.setConveter(converter);
        }
    }

    /**
     * Lookup is by position only: index 0 is the label and index 1 the value. A row with fewer
     * fields returns null.
     */
    private Field _getLabelField() {
        if (getFields().size() > 0) {
            return (Field)getFields().get(0);
        }
        return null;
    }

    private Field _getValueField() {
        if (getFields().size() > 1) {
            return (Field)getFields().get(1);
        }
        return null;
    }

    private Node _getLastFieldNode() {
        List fs = getFields();
        if (fs!=null && fs.size()>0) {
            return ((BaseField)fs.get(fs.size() -1)).getNode();
        }
        return null;
    }

    /**
     * Entry 0 of the default supports is for the label and entry 1 for the value; subclasses may
     * override either factory.
     */
    protected Field createLabelField() {
        return FieldUtils.createField(null, this,
            getFieldSupport().getDefaultComponentSupport()[0], ""); // NOI18N
    }

    protected Field createValueField() {
        return FieldUtils.createField(null, this,
            getFieldSupport().getDefaultComponentSupport()[1], ""); // NOI18N
    }

    private void _createLabelValueFields() {
        Field f = createLabelField();
        if (f!=null) {
            super.addField(f);
        }
        f = createValueField();
        if (f!=null) {
            super.addField(f);
        }
    }

    /**
     * A subclass returns false to skip all padding and grouping in postDoFinish.
     */
    protected boolean populatedWithFiller() {
        return true;
    }
}
