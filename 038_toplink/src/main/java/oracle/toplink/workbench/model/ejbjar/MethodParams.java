/*
 * Wraps a Vector of parameter names, which are read from and written as method-param children of a
 * method-params element.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class MethodParams extends DomObject {
    Vector params;        // MethodParams is just a vector of param names

    public MethodParams(){
        // Starting with an empty Vector lets addParam and getParams work before any load.
        this.setParams(new Vector());
    }

    protected void addParam(String paramName) {
         // Guards against a null Vector left by setParams(null) or by loadFromElement.
         if (params == null) params = new Vector();
         params.add(paramName);
    }

    public Vector getParams() {
        return params;
    }

    public void setParams(Vector parms) {
         params = parms;
    }

    public void loadFromElement(Element e) {
        params = optionalStringsFromElement(e, "method-param");
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("method-params");
        optionallyAddTextCollection(doc, e, "method-param", params);
        return e;
    }

}
