package oracle.toplink.workbench.model.ejbjar;

import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * A query-method element: the method name plus its parameter list. Both fields start non-null, so
 * toElement works before any load.
 */
public class QueryMethod extends DomObject {
    String methodName = "";
    MethodParams methodParams = new MethodParams();

    /**
     * Add a parameter to methodParams
     *
     */
    protected void addParam(String paramName) {
        methodParams.addParam(paramName);
    }

    /**
     * Get the value of methodName
     *
     */
    public String getMethodName() {
        return methodName;
    }

    /**
     * Get the value of methodParams
     *
     */
    public Vector getParams() {
        return methodParams.getParams();
    }

    /**
     * Get the value of methodParams
     *
     */
    public MethodParams getMethodParams() {
        return methodParams;
    }

    /**
     * Set the value of methodName
     *
     */
    public void setMethodName(String methName) {
        methodName = methName;
    }

    /**
     * Set the value of methodParams
     *
     */
    public void setParams(Vector parms) {
        // setMethodParams can leave this null, so a fresh holder is made before the list is set.
        if (methodParams == null) {
            methodParams = new MethodParams();
        }

        methodParams.setParams(parms);
    }

    /**
     * Set the value of methodParams
     *
     */
    public void setMethodParams(MethodParams methodParams) {
        this.methodParams = methodParams;
    }

    /**
     * Read method name and parameters from the given element
     *
     */
    public void loadFromElement(Element e) {
        methodName = stringFromElement(e, "method-name");
        methodParams = (MethodParams) objectFromElement(e, "method-params", new MethodParams());
    }

    /**
     * Build the query-method element
     *
     */
    public Element toElement(Document doc) {

        // The children are written as method-name then method-params, the order the ejb-jar DTD
        // requires. This line throws if methodParams was set to null.
        Element e = doc.createElement("query-method");
        addText(doc, e, "method-name", methodName);
        e.appendChild(methodParams.toElement(doc));

        return e;

    }
}
