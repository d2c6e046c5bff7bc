/*
 * Represents one field in the move-member table, labelled name:type, so a field count of type int
 * shows as count:int. Columns 2 and 3 are neither shown nor editable for it; every other column
 * defers to MoveMemberMemberEntry.
 */
package oracle.jdevimpl.refactoring.oprs.movemember;

import oracle.javatools.parser.java.v2.model.SourceFieldVariable;
import oracle.javatools.parser.java.v2.model.SourceMember;
import oracle.javatools.parser.java.v2.model.SourceTypeReference;

public class MoveMemberFieldEntry extends MoveMemberMemberEntry {


    private SourceFieldVariable _field;

    MoveMemberFieldEntry(SourceFieldVariable field) {
        _field = field;
        String fieldName = _field.getName();
        SourceTypeReference type = _field.getSourceType();
        String typeName = type.getName();
        setText(fieldName + ":" + typeName);
    }

    SourceFieldVariable getField(){
        return _field;
    }

    /**
     * Together with isVisible, this keeps columns 2 and 3 empty and locked for field rows.
     */
    boolean isCellEditable(int columnOffset) {

        switch (columnOffset) {
        case 2:
        case 3:
            return false;
        default:
            return super.isCellEditable(columnOffset);
        }
    }

    boolean isVisible(int columnOffset) {

        switch (columnOffset) {
        case 2:
        case 3:
            return false;
        default:
            return super.isVisible(columnOffset);
        }
    }


    /**
     * Lets member-level code, such as getPulledMembers and the usedBy lookup, reach the field.
     */
    SourceMember getSourceMember() {
        return getField();
    }

}
