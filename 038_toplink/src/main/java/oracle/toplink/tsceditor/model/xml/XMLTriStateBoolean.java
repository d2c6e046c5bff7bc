/*
 * Tri-state boolean with a text form for XML output; each constructor passes its argument straight
 * to TriStateBoolean.
 */
package oracle.toplink.tsceditor.model.xml;

import oracle.toplink.utility.TriStateBoolean;

public class XMLTriStateBoolean extends TriStateBoolean {
     
    public XMLTriStateBoolean(boolean value) {
        super(value);
    }
    
    public XMLTriStateBoolean(Boolean value) {
        super(value);
    }
    
    public XMLTriStateBoolean(TriStateBoolean value) {
        super(value);
    }
    
    public XMLTriStateBoolean(String value) {
        super(value);
    }
    
    public String toString() {
        // A null value prints as "undefined"; otherwise the result is capitalized "True" or
        // "False".
        return getValue() == null ? "undefined" :
            (booleanValue() ? "True" : "False");
    }

}
