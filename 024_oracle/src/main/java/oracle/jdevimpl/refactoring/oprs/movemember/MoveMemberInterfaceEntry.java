/*
 * Represents an implemented interface as a table row labelled "implements Name". Column 3 is never
 * editable, columns 2 and 3 are hidden, and other columns defer to MoveMemberEntry.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import oracle.javatools.parser.java.v2.model.JavaType;

public class MoveMemberInterfaceEntry extends MoveMemberEntry {


    private JavaType _interfaceClass;

    public MoveMemberInterfaceEntry(JavaType itface) {
        super();
        _interfaceClass = itface;
        String fieldName = _interfaceClass.getName();
        setText("implements " + fieldName);
    }


    public JavaType getInterfaceClass() {
        return _interfaceClass;
    }


    boolean isCellEditable(int columnOffset) {

        switch (columnOffset) {
        case 3:
            return false;
        default:
            return super.isCellEditable(columnOffset);
        }
    }

    public boolean isVisible(int columnOffset) {
        switch (columnOffset) {
        case 2:
        case 3:
            return false;
        default:
            return super.isVisible(columnOffset);
        }
    }

    /**
     * A start offset of 0 sorts interface rows ahead of members with positive offsets in
     * createTableModel.
     */
    public int getStartOffset() {
        return 0;
    }
}
