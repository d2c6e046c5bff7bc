/*
 * Validates a PL/SQL port type. The inherited port-type checks run first, and their error list is
 * then extended with checks on the database package, the Java package, the presence of operations
 * and the two type-map strings. The package check needs a live connection from the owning
 * PLSQLWebService and queries the database for the package's status, so validation can touch the
 * database. Each failure adds a localized message; nothing is thrown to the caller.
 */
package oracle.jdeveloper.webservices.model.plsql;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.ide.util.IdeUtil;
import oracle.ide.util.ModelUtil;
import oracle.jdeveloper.webservices.model.CoreHashStructureModel;
import oracle.jdeveloper.webservices.model.PortTypeValidator;
import oracle.jdeveloper.webservices.model.res.ModelArb;

/**
 * validator for member's:
 * <ul>
 * <li> PT_PLSQL_CONNECTION
 * <li> PT_PLSQL_PACKAGE
 * <li> PT_JAVA_PACKAGE
 * </ul>
 */
public class PLSQLPortTypeValidator extends PortTypeValidator {
    /**
     * Looks up the package by name among the connected schema's own objects; the one bind
     * parameter is the package name.
     */
    private static final String GET_NAMED_PACKAGE_VALIDITY =
        "SELECT STATUS FROM USER_OBJECTS WHERE " +
        "OBJECT_TYPE='PACKAGE' AND "+
        "OBJECT_NAME=?";
    
    public PLSQLPortTypeValidator() {
        // Registers every property this validator may be asked about; only some of them have
        // checks below, and the rest add nothing here.
        super(new String[] { PLSQLPortType.PT_PLSQL_CONNECTION, 
                             PLSQLPortType.PT_PLSQL_PACKAGE, 
                             PLSQLPortType.PT_JAVA_PACKAGE,
                             PLSQLPortType.PT_USER_DEFINED_TYPES,
                             PLSQLPortType.PT_NUMERIC_TYPES,
                             PLSQLPortType.PT_LOB_TYPES,
                             PLSQLPortType.PT_BUILTIN_TYPES,
                             PLSQLPortType.PT_SQL_TO_JAVA_DATA_MAPS,
                             PLSQLPortType.PT_SQL_USER_TYPE_MAPS
                            });
    }
    
    protected List getValidationErrors(CoreHashStructureModel model,
                                       String[] properties,
                                       boolean exclude,
                                       Map validators) {
        // Errors from PortTypeValidator come first in the returned list.
        List errors = super.getValidationErrors(model, properties, exclude, validators);
        Iterator toValidate = getPropertiesToValidate(properties, exclude);
        PLSQLPortType pt = (PLSQLPortType)model;
               
        while (toValidate.hasNext()) {
            String prop = (String) toValidate.next();

            if (prop.equals(pt.PT_PLSQL_PACKAGE)) {
                String strCon = pt.getDBConnection();
                Connection conn = null;
                
                // The connection and package checks are independent, so one pass can report both a
                // missing connection and a missing package.
                if (!ModelUtil.hasLength(strCon)) {
                    errors.add(ModelArb.getString(ModelArb.PLSQL_NO_CONNECTION_SUPPLIED));
                }
                if (pt.getDBPackage() == null || pt.getDBPackage().length() == 0) {
            	    errors.add(ModelArb.getString(ModelArb.PLSQL_NO_DB_PACKAGE_CHOSEN));
                }
                else {
                    validateName(pt.getDBPackage(), errors);
                }
                
                // The connection is fetched even when its name is blank; if getConnection throws,
                // conn stays null, so both the connection-error and the not-found messages are
                // added.
                try {
                    conn = ((PLSQLWebService)pt.getOwningService()).getConnection(strCon);
                }
                catch(Exception ex) {
                    errors.add(ModelArb.getString(ModelArb.PLSQL_CONNECTION_ERROR));
                }
                
                if (conn == null) {
                    errors.add(ModelArb.format(ModelArb.PLSQL_CONNECTION_NOT_FOUND, strCon));
                }
                
                // Runs whatever happened above; because isPackageValid answers false on any
                // failure, a broken connection also produces the invalid-package message.
                if (!isPackageValid((PLSQLWebService)pt.getOwningService(), strCon, pt.getDBPackage())) {
                    errors.add(ModelArb.getString(ModelArb.PLSQL_DB_PACKAGE_INVALID));
                }
            } 
            else if (prop.equals(pt.PT_JAVA_PACKAGE)) {
                if (pt.getJavaPackage() == null || pt.getJavaPackage().length() == 0) {
                    errors.add(ModelArb.getString(ModelArb.PLSQL_NO_JAVA_PACKAGE_SPECIFIED));
                }
                else {
                    // Only a well-formed package identifier goes on to validateName, so each value
                    // gets at most one of these two messages.
                    if (!IdeUtil.isPackageIdentifier(pt.getJavaPackage())) {
                        errors.add(ModelArb.getString(ModelArb.PLSQL_PACKAGE_INVALID_ERROR));
                    }
                    else {
                        validateName(pt.getJavaPackage(), errors);
                    }
                }
            } 
            else if (prop.equals("OP_") && pt.getOperations().isEmpty()) {
                errors.add(ModelArb.getString(ModelArb.PLSQL_NO_PROGRAM_UNITS_SELECTED));
            } else if (prop.equals(pt.PT_SQL_TO_JAVA_DATA_MAPS)) {
                String maps = pt.getSqlToJavaDataMaps();
                
                if (maps != null && maps.length() > 0) {
                    // The trimmed text must start with "addtypemap" and be at least two characters
                    // longer; e.g. "addtypemap" alone (10 characters) fails, while "addtypemap x"
                    // (12) passes. A null or empty value is not checked.
                    if (!maps.trim().startsWith(PLSQLPortType.ADDTYPEMAP) ||
                        maps.trim().length() < (PLSQLPortType.ADDTYPEMAP.length()+2)) {
                        errors.add(ModelArb.getString(ModelArb.PLSQL_JAVA_TYPE_MAP_STRING_START_INVALID));
                    }
                }
            } else if (prop.equals(pt.PT_SQL_USER_TYPE_MAPS)) {
                String maps = pt.getSqlUserTypeMaps();
                
                if (maps != null && maps.length() > 0) {
                    if (!maps.trim().startsWith(PLSQLPortType.ADDTYPEMAP) ||
                        maps.trim().length() < (PLSQLPortType.ADDTYPEMAP.length()+2)) {
                        errors.add(ModelArb.getString(ModelArb.PLSQL_USER_TYPE_MAP_STRING_START_INVALID));
                    }
                }
            }
        }

        return errors;
    }

    /**
     * <p>
     * checks if a given package is valid.
     * </p>
     * 
     * @param webService the PL/SQL web service, where the connection should be made from
     * @param connectionName the connection name
     * @param packageName the package name to check
     * @return true if the package is found in the given connection owner and is valid; otherwise return false
     */
    public boolean isPackageValid(PLSQLWebService webService, String connectionName, String packageName){
        PreparedStatement stm = null;
        ResultSet rs = null;
        boolean validity = false;
        
        try {
            // Asks the service for a connection on every call; any failure here, in binding or in
            // the query leaves validity false.
            stm = webService.getConnection(connectionName).prepareStatement(GET_NAMED_PACKAGE_VALIDITY);
            stm.setString(1, packageName);
            
            rs = stm.executeQuery();
            // Only the first row counts, and only a status of exactly "VALID" gives true; no row
            // means false.
            if (rs.next())
                validity = rs.getString(1).equals("VALID");
        }
        catch (Exception ex) {
        }
        finally {
            // The result set and statement are closed separately, each ignoring its own close
            // failure.
            if (rs != null)
                try {
                    rs.close();
                }
                catch (Exception ex) {
                }
            
            if (stm != null)
                try {
                    stm.close();
                }
                catch(Exception ex) {
                }
        }
        
        return validity;
    }
}
