package oracle.jdevimpl.webapp.jsp.refinfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import oracle.bali.xml.model.XmlContext;
import oracle.bali.xml.model.metadata.refinfo.java.MultipleClassJavaInfo;
import oracle.bali.xml.validator.ValidationException;

import org.w3c.dom.Node;

/**
 * Class references in a page directive import list; starred package imports are ignored.
 */
public class PageDirectiveImportPropertyJavaInfo extends MultipleClassJavaInfo {
    
    public PageDirectiveImportPropertyJavaInfo() {
        super(null, 0);
    }
    
    /**
     * Returns null rather than an empty array when only starred or empty entries remain.
     */
    protected String[] getFullyQualifiedClassNames(String value) {
        List classNames = getClassNames(value);
        return classNames.isEmpty() ? null : 
               (String[])classNames.toArray(new String[classNames.size()]);
    }

    /**
     * Rewrites the value from all its names, starred ones included, oldName replaced by newName,
     * comma-joined without spaces. Renaming a.B to a.C makes "a.B, c.*, d.E" "a.C,c.*,d.E".
     */
    public void setFullyQualifiedClassName(Node node, String oldName, String newName) {
        List classNames = new ArrayList();
        for (StringTokenizer tokens = new StringTokenizer(node.getNodeValue(), ","); tokens.hasMoreTokens(); )
            classNames.add(tokens.nextToken().trim());
        StringBuffer newValue = new StringBuffer();
        for (Iterator iterator = classNames.iterator(); ; ) {
            String className = (String)iterator.next();
            newValue.append(className.equals(oldName) ? newName : className);
            if (!iterator.hasNext())
                break;
            newValue.append(',');
        }
        node.setNodeValue(newValue.toString());
    }
    
    /**
     * Navigation only works for exactly one named class; "a.B, c.*" counts as one.
     */
    public boolean canGoToDeclaration(XmlContext context, Node node) {
        return getClassNames(node.getNodeValue()).size() == 1;
    }
    
    public void goToDeclaration(XmlContext context, Node node) {
        context.getRefInfoResolver().goToDeclaration(context, node, this);
    }
    
    public void validate(XmlContext context, Node node) throws ValidationException {
        // if property has no fully-qualified class names that are valid after
        // removing the starred names, then don't do validation
        if (!getClassNames(node.getNodeValue()).isEmpty())
            super.validate(context, node);
    }
    
    /**
     * Splits on commas and trims each token. "a.B , c.* ,d.E" gives [a.B, d.E]; null or "" gives
     * the shared immutable empty list.
     */
    private List getClassNames(String value) {
        if (value == null || value.length() == 0)
            return Collections.EMPTY_LIST;
        
        // each import statement can refer to multiple classes
        // e.g.    A,B.C,D
        ArrayList classNames = new ArrayList();
        StringTokenizer stringTokenizer = new StringTokenizer(value, ",");
        while (stringTokenizer.hasMoreTokens()) {
            String className = stringTokenizer.nextToken().trim();
            // starred package imports are skipped
            if (!className.endsWith(".*"))
                classNames.add(className);
        }
        return classNames;
    }
}
