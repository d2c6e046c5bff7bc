/*
 * Pairs a database column with a CMP field name for display in the mapper. toString builds the
 * shown text, and equals compares only the column name. For example, a key column "DEPTNO" of type
 * "NUMBER" mapped to field "deptno" displays as `** DEPTNO ( NUMBER ) "deptno"`. An empty column
 * name shows resource placeholder text instead.
 */
package oracle.jdevimpl.ejb.mapper;

import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.resource.EJBArb;

class ColumnWrapper {
    String cmpFieldName;
    String persistenceName;
    String persistenceType;
    boolean isPKColumn;

    ColumnWrapper(String cmpFieldName, String persistenceName, String dbType,
                  boolean isPKColumn) {
        this.cmpFieldName = cmpFieldName;
        this.persistenceName = persistenceName;
        this.persistenceType = dbType;
        this.isPKColumn = isPKColumn;
    }

    public String toString() {
        StringBuffer strBuf = new StringBuffer();

        if (!ModelUtil.hasLength(persistenceName)) {
            strBuf.append(EJBArb.getString(964));
        } else {
            if (isPKColumn) {
                strBuf.append("** ");
            }

            strBuf.append(persistenceName);

            if (ModelUtil.hasLength(persistenceType)) {
                strBuf.append(" ( ");
                strBuf.append(persistenceType);
                strBuf.append(" )");
            }
        }

        if (ModelUtil.hasLength(cmpFieldName)) {
            strBuf.append(" \"");
            strBuf.append(cmpFieldName);
            strBuf.append('\"');
        }

        return strBuf.toString();
    }

    /**
     * Two wrappers for the same column but different fields or types compare as equal.
     */
    public boolean equals(Object target) {
        if (target instanceof ColumnWrapper) {
            ColumnWrapper other = (ColumnWrapper)target;
            return ModelUtil.areEqual(this.persistenceName,
                                      other.persistenceName);
        }

        return false;
    }
}
