/*
 * Registers the JSP audit analyzer with the audit framework.
 */
package oracle.jdevimpl.webapp.jsp.audit;

import oracle.jdeveloper.audit.AbstractAuditAddin;

/**
 * JSP Audit add-in.
 */
public class JspAuditAddin extends AbstractAuditAddin {
    /**
     * Returns the JspAnalyzer concrete Analyzer.
     * @return array of size 1 containing JspAnalyzer.
     */
    public Class[] getAnalyzers() {
        // A new one-element array is built on each call; only the Class object is cached.
        Class[] analyzers = new Class[1];
        Class clas = jspAnalyzerClass;
        if (clas == null) {
            clas = (jspAnalyzerClass = classForName("oracle.jdevimpl.webapp.jsp.audit.JspAnalyzer"));
        }
        analyzers[0] = clas;
        return analyzers;
    }

    /**
     * Turns a missing class into an unchecked NoClassDefFoundError.
     */
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static Class jspAnalyzerClass;
}
