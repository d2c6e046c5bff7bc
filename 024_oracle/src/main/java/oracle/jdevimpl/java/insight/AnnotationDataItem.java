/*
 * Describes one entry in an annotation-element tooltip list. When a method is given, the text is
 * built on first request from the method's erased return type and name, then cached. Entries sort
 * by method name. The no-argument form carries fixed resource text and always reports a value.
 */
package oracle.jdevimpl.java.insight;

import oracle.javatools.editor.insight.TooltipDataItem;
import oracle.javatools.parser.java.v2.model.JavaMethod;
import oracle.javatools.parser.java.v2.model.JavaType;
import oracle.jdevimpl.java.JavaArb;

final class AnnotationDataItem extends TooltipDataItem implements Comparable {
    private JavaMethod method;
    private String displayText;
    private boolean hasValue;

    AnnotationDataItem() {
        method = null;
        // No method here, so isDeprecated is false and the sort key is empty.
        displayText = JavaArb.getString(42);
        hasValue = true;
    }

    AnnotationDataItem(JavaMethod javaMethod, boolean hasValue) {
        method = javaMethod;
        displayText = null; // Generate on demand given the JavaMethod object.
        this.hasValue = hasValue;
    }

    public String getDisplayText() {
        // Runs once; the result is cached. A method value whose erased type is named int gives
        // "int value", and a missing type shows "<unknown>".
        if (displayText == null && method != null) {
            JavaType returnType = method.getReturnType();
            JavaType type = null;
            if (returnType != null) {
                type = returnType.getTypeErasure();
            }
            String typeString;
            if (type != null) {
                typeString = type.getName();
            } else {
                typeString = "<unknown>";
            }
            String methodName = method.getName();
            displayText = typeString + ' ' + methodName;
        }
        return displayText;
    }

    final boolean hasValue() {
        return hasValue;
    }

    public boolean isDeprecated() {
        return method != null && method.isDeprecated();
    }

    public String toString() {
        return getDisplayText();
    }

    private String getCompareKey() {
        if (method != null) {
            return method.getName();
        }
        // The empty key sorts method-less items before every named item.
        return "";
    }

    // Sort by the method's name.
    public int compareTo(Object object) {
        if (object instanceof AnnotationDataItem) {
            return getCompareKey().compareTo(( (AnnotationDataItem)object).getCompareKey());
        }
        // Any non-item compares as equal.
        return 0;
    }
}
