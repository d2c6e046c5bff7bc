/*
 * Models a method reference made of a bean name, an optional interface, the inherited method name
 * and an optional parameter list held in a MethodParams. The parameters are exposed as a plain
 * Vector, and setParams creates the MethodParams holder when it is first needed.
 */
package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class Method extends NameAndDescription {
    String ejbName;
    String methodIntf;
    MethodParams methodParams;

    public String getEjbName() {
        return ejbName;
    }

    public String getMethodIntf() {
        return methodIntf;
    }

    public Vector getParams() {
        // Returns null, not an empty Vector, when no MethodParams exists.
        return methodParams == null ? null : methodParams.getParams();
    }

    protected String nameTag() {
	    return "method-name";
	}

    public void setEjbName(String ejbNm) {
        ejbName = ejbNm;
    }

    public void setMethodIntf(String methIntf) {
         methodIntf = methIntf;
    }

    public void setParams(Vector v) {
        // Creating the holder on demand lets setParams work on a Method that was loaded without
        // method-params.
        if (methodParams == null) methodParams = new MethodParams();
        methodParams.setParams(v);
    }

    public void loadFromElement(Element e) {
        super.loadFromElement(e);
        ejbName = stringFromElement(e,"ejb-name");
        methodIntf = optionalStringFromElement(e,"method-intf");
        methodParams = (MethodParams)optionalObjectFromElement(e, "method-params",  new MethodParams());
    }

    public Element toElement(Document doc) {
        Element e = doc.createElement("method");
        inheritedFields(doc,e);
        addText(doc,e,"ejb-name",ejbName);
        optionallyAddText(doc,e,"method-intf", methodIntf);
	    // The name is written after ejb-name and method-intf, under the method-name tag that
	    // nameTag supplies.
	    addText(doc,e, nameTag(), this.getName());
        if (methodParams != null)
            e.appendChild(methodParams.toElement(doc));
        return e;
    }

}
