/*
 * Models one web-service operation backed by a PL/SQL procedure or function, keeping the unit's
 * name, a comma-separated parameter list and its return type as strings in the hash storage. The
 * ProgramUnit constructor fills these and derives the operation name from the PL/SQL name, while
 * the storage constructor rebuilds an existing operation. toString reassembles a PL/SQL-style
 * signature from the stored strings.
 */
package oracle.jdeveloper.webservices.model.plsql;

import oracle.javatools.data.HashStructure;
import oracle.jdeveloper.webservices.model.Operation;
import oracle.jdeveloper.webservices.model.PortType;
import oracle.jdeveloper.webservices.model.PropertyGroupOwnerValidator;
import oracle.jdeveloper.webservices.model.Validator;
import oracle.jdeveloper.webservices.util.Parameter;
import oracle.jdeveloper.webservices.util.ProgramUnit;

/**
 * operation model.
 */
public class PLSQLOperation extends Operation {
    /**
     * Name of the PLSQL program unit this operation is based on
     */
    private static final String OP_PLSQL_NAME = "OP_PLSQL_NAME";    

    /**
     * Comma-separated list of the PLSQL program unit's params, as direction and type
     */
    private static final String OP_PLSQL_PARAM_LIST = "OP_PLSQL_PARAM_LIST";
    
    /**
     * Return type of the PLSQL program unit this operation is based on
     */
    private static final String OP_PLSQL_RTN_TYPE = "OP_PLSQL_RTN_TYPE";

    /**
     * A single validator shared by every operation, with no property names of its own.
     */
    private static final Validator s_validator = new PropertyGroupOwnerValidator(null);


    /**
     * Constructor
     * 
     * @param programUnit the ProgramUnit corresponding to the operation
     */
    public PLSQLOperation(ProgramUnit programUnit) {
        // Set name
        setPLSQLName(programUnit.getName());
        
        // Set parameter list
        Parameter[] params = programUnit.getParameters();
        
        // With no parameter array the list key is never written, and the getter then yields "".
        if (params != null) {
            StringBuffer sb = new StringBuffer();
            
            // Each entry is the direction, a space and the qualified type, joined by ", " with no
            // trailing separator; two parameters give e.g. "IN NUMBER, OUT VARCHAR2".
            for (int i = 0; i < params.length; i++) {
                sb.append(params[i].getDirection());
                sb.append(' ');
                sb.append(params[i].getQualifiedType());
                
                if (i < params.length - 1) {
                    sb.append(", ");
                }
            }

            setPLSQLParameterList(sb.toString());
        }
        
        // Set return type
        if (programUnit.getReturn() != null)
            setPLSQLReturnType(programUnit.getReturn().getQualifiedType());
        
        // Set operation name
        setName(PLSQLWebService.plsqlToJava(getPLSQLName(), false));
    }

    /**
     * This is the standard one-arg constructor
     */
    PLSQLOperation(HashStructure storage) {
        // Used when the operation is rebuilt from stored data, as PLSQLPortType.newOperation does,
        // so nothing is recomputed from a ProgramUnit.
        super(storage);   
    }
    
    public void setPLSQLName(String plsqlName) {
        m_storage.putString(OP_PLSQL_NAME, plsqlName);
    }    
    
    public String getPLSQLName() {
        return m_storage.getString(OP_PLSQL_NAME);
    }
    
    public void setPLSQLParameterList(String plsqlParameterList) {
        m_storage.putString(OP_PLSQL_PARAM_LIST, plsqlParameterList);
    }    
    
    public String getPLSQLParameterList() {
        // Defaults to "" so toString can test the length without a null check; the return type
        // getter below does the same.
        return m_storage.getString(OP_PLSQL_PARAM_LIST, "");
    }
    
    public void setPLSQLReturnType(String plsqlReturnType) {
        m_storage.putString(OP_PLSQL_RTN_TYPE, plsqlReturnType);
    }
    
    public String getPLSQLReturnType() {
        return m_storage.getString(OP_PLSQL_RTN_TYPE, "");
    }
    
    protected Validator getDefaultValidator() {
        return s_validator; 
    }

    protected void setOwner(PortType owner) {
        super.setOwner(owner); 
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        
        // An empty return type marks a procedure; any return type makes it a function.
        if (getPLSQLReturnType().length() == 0) {
            sb.append("PROCEDURE ");
        } else {
            sb.append("FUNCTION ");
        }
        
        sb.append(getPLSQLName()); 
        
        // e.g. name GET_EMP, list "IN NUMBER" and return type VARCHAR2 give "FUNCTION GET_EMP (IN
        // NUMBER) RETURN VARCHAR2"; with no parameters the parentheses are left out.
        if (getPLSQLParameterList().length() > 0) {
            sb.append(" (");
            sb.append(getPLSQLParameterList());
            sb.append(")"); 
        }
        
        if (getPLSQLReturnType().length() > 0) {
            sb.append(" RETURN "); 
            sb.append(getPLSQLReturnType());
        }
        
        return sb.toString();
    }
}
