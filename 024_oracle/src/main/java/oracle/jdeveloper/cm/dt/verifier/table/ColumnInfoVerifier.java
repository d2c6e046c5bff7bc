package oracle.jdeveloper.cm.dt.verifier.table;

import oracle.ide.panels.TraversalException;
import oracle.javatools.db.Column;
import oracle.javatools.db.datatypes.DataType;
import oracle.jdeveloper.cm.dt.verifier.relation.RelationVerifier;

/**
 * What the column page may change, the types it offers, and its check of one column.
 */
public interface ColumnInfoVerifier extends RelationVerifier {
    boolean canAddColumns();

    boolean canRemoveColumns();

    boolean canTakeDefaultValue(DataType datatype);

    DataType[] getPreferredTypes();

    DataType getDefaultType();

    void verifyColumn(Column oldCol, Column newCol) throws TraversalException;
}
