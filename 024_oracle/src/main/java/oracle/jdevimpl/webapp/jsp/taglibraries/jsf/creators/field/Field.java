/*
 * Models one JSF component inside a form-builder row. It reads its value, id and component kind
 * from an existing DOM element, keeps the editable settings (value, validator, converter, required
 * flag, message flag and target field) in memory, and writes them onto its element when doFinish
 * runs. Type changes are fired on the field itself, while value changes are fired on its parent.
 * The component support record decides whether a node or an id is produced at all: a null support
 * or a "custom" one yields neither.
 */
package oracle.jdevimpl.webapp.jsp.taglibraries.jsf.creators.field;

import java.util.List;

import oracle.bali.xml.metadata.ImmutableXmlKey;
import oracle.bali.xml.metadata.XmlKey;
import oracle.jdevimpl.webapp.jsp.taglibraries.jsf.FacesUtils;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Field extends BaseField {
    
    /**
     * Fired by setType with the old and new readable type names; FieldTreeModel listens for it to
     * refresh the path to this field.
     */
    public static final String PROPERTY_COMP_TYPE = "Field.ComponentType";
    /**
     * Fired on the parent rather than on this field when the value is set; RowTreeModel listens
     * for it.
     */
    public static final String PROPERTY_COMP_VALUE = "Field.ComponentValue";
    
    public static final String NONE = "None";
    
    private String _type;
    private String _value;
    /**
     * The validator and the converter may each be a ready DOM Node or a String to build one from;
     * doFinish acts only on these two kinds and skips anything else.
     */
    private Object _validator;
    private Object _converter;
    /**
     * The field whose id becomes this field's "for" attribute in doFinish, but only while the
     * target is still among the parent's fields.
     */
    private Field _target;
    private boolean _required;
    private boolean _message;
    private FieldSupport.ComponentSupport _cs;
    
    /**
     * A null node leaves the value, id and support unset until they are set explicitly; a non-null
     * node is parsed by _init.
     */
    public Field(Node node, BaseField parent) {
        super(node, parent, parent.getFieldSupport());
        if (node!=null) {
            _init(node);
        }
    }
    
    /**
     * An equal type returns early so no event fires. The early return needs a non-null old type,
     * so going from null to any value always reaches firePropertyChange.
     */
    private void setType(String type) {
        if (_type!=null && _type.equals(type)) {
            return;
        }
        String oldType = _type;
        _type = type;
        firePropertyChange(PROPERTY_COMP_TYPE, oldType, type);
    }
    
    public String getType() {
        return _type;
    }
    
    /**
     * The same support instance returns early. Otherwise the support's readable name becomes the
     * type through setType, which may fire PROPERTY_COMP_TYPE.
     */
    public void setComponentSupport(FieldSupport.ComponentSupport cs) {
        if (_cs!=null && _cs==cs) {
            return;
        }
        _cs = cs;
        setType(_cs._readable);
    }
    
    public FieldSupport.ComponentSupport getComponentSupport() {
        return _cs;
    }

    /**
     * No equality check is made here, and the event goes out from the parent rather than from this
     * field.
     */
    public void setValue(String value) {
        String oldValue = _value;
        _value = value;
        getParent().firePropertyChange(PROPERTY_COMP_VALUE, oldValue, value);
    }
    
    public String getValue() {
        return _value;
    }
    
    public void setValidator(Object validator) {
        _validator = validator;
    }
    
    public void setConveter(Object converter) {
        _converter = converter;
    }
    
    public void setTarget(Field target) {
        _target = target;
    }
    
    public Field getTarget() {
        return _target;
    }
    
    public void setRequired(boolean required) {
        _required = required;
    }
    
    public boolean isRequired() {
        return _required;
    }
    
    public void setMessage(boolean message) {
        _message = message;
    }
    
    public boolean isMessage() {
        return _message;
    }
    
    /**
     * Extracts the property path from an EL value. For example, "#{bean.name}" is trimmed, the
     * first '.' is found, and the text from after it up to the closing brace gives "name";
     * "#{bean.a.b}" gives "a.b". A non-blank value with no dot, or not in #{...} form, comes back
     * trimmed. A null value comes back as null, and a blank value comes back untrimmed.
     */
    public String getBoundName() {
        String v = _value;
        if (v!=null && v.trim().length()>0) {
            v = v.trim();
            if (v.startsWith("#{") && v.endsWith("}")) {
                int idx = v.indexOf(".");
                if (idx!=-1) {
                    v = v.substring(idx+1, v.length()-1);
                }
            }
        }
        return v;
    }
    
    /**
     * Message fields and custom fields are left out, so the list only collects fields of a known,
     * non-message component type.
     */
    public void gatherFields(List fieldsList) {
        if (_cs==FieldSupport.RI_MESSAGE_SUPPORT || _cs==FieldSupport.CUSTOM_SUPPORT) {
            return;
        }
        fieldsList.add(this);
    }

    /**
     * The element is created under the parent's node, using the support's tag name and namespace.
     */
    protected Node getNodeImpl() {
        if (_cs==null || _cs._type=="custom") {
            return null;
        }
        return FieldUtils.createComponent(
            getParent().getNode(), _cs._type, _cs._ns);
    }

    /**
     * Runs after the base class finishes. A missing element, or a missing or custom support, ends
     * the work here.
     */
    public void doFinish() {
        super.doFinish();
        
        Element fieldNode = (Element)getNode();
        if (fieldNode==null) {
            return;
        }
        // nothing further to do if type is none or is a 'custom' component
        if (_cs==null || _cs._type=="custom") {
            return;
        }
                
        // The value is written only when the model reports that the component supports "value"; a
        // null value removes any existing attribute.
        String attr = "value";
        if (FacesUtils.isPropertySupported(getContext().getModel(),
            _cs._ns, _cs._type, attr)) {
            if (_value!=null) {
                fieldNode.setAttributeNS(null, attr, _value);
            } else {
                fieldNode.removeAttribute(attr);
            }
        }
        
        // validator
        if (_validator != null) {
            // A Node validator is appended as it is; a String one is built by FieldUtils against
            // the parent's node, and a null result appends nothing.
            Node v = null;
            if (_validator instanceof Node) {
                v = (Node)_validator;
            } else if (_validator instanceof String) {
                v = FieldUtils.createValidator(
                    getParent().getNode(), (String)_validator);
            }
            if (v != null) {
                fieldNode.appendChild(v);
            }
        }
        
        // converter
        if (_converter != null) {
            Node c = null;
            if (_converter instanceof Node) {
                c = (Node)_converter;
            } else if (_converter instanceof String) {
                c = FieldUtils.createConverter(
                    getParent().getNode(), (String)_converter);
            }
            if (c != null) {
                fieldNode.appendChild(c);
            }
        }

        // if component supports required, handle it.
        attr = "required";
        if (FacesUtils.isPropertySupported(getContext().getModel(),
                    _cs._ns, _cs._type, attr)) {
            if (_required) {
                fieldNode.setAttributeNS(null, attr, "true");
            } else {
                fieldNode.setAttributeNS(null, attr, "false");
            }
        }
        
        // A target that has been removed from the parent's fields, or that has a blank id,
        // produces no "for" attribute.
        if (_target!=null) {
            attr = "for";
            List fs = getParent().getFields();
            if (fs.contains(_target)) {
                String tid = _target.getId();
                if (tid!=null && tid.trim().length()>0) {
                    fieldNode.setAttributeNS(null, attr, tid);
                }
            }
            return;
        }
        
    }

    /**
     * Asks the model for an id that is unique among elements with this namespace and tag name.
     */
    protected String getIdImpl() {
        if (_cs==null || _cs._type=="custom") {
            return null;
        }
        
        XmlKey k = ImmutableXmlKey.createElementKey(_cs._ns,_cs._type);
        return FacesUtils.getUniqueId(getContext().getModel(), "id", k);
    }
    
    /**
     * DOM getAttribute returns an empty string, not null, for a missing attribute, so _value and
     * the id start out empty in that case.
     */
    private void _init(Node node) {
        Element e = (Element)node;
        _value = e.getAttribute("value");
        setId(e.getAttribute("id"));
        
        // The first support whose tag name and namespace both match the element wins. If none
        // matches, the field becomes custom, which makes getNodeImpl, doFinish and getIdImpl skip
        // it.
        boolean set = false;
        List css = getFieldSupport().getComponentSupport();
        for (int i=0; i<css.size(); i++) {
            FieldSupport.ComponentSupport cs = (FieldSupport.ComponentSupport)css.get(i);
            if (cs._type.equals(e.getLocalName()) &&
                cs._ns.equals(e.getNamespaceURI())) {
                setComponentSupport(cs);
                set = true;
                break;
            }
        }
        
        if (!set) {
            setComponentSupport(FieldSupport.CUSTOM_SUPPORT);
        }
    }

}
