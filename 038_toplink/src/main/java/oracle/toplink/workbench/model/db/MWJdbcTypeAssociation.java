/*
 * Links a generic JDBC type name to a type name on one database platform, plus a default size. An
 * XML aggregate descriptor fills the three name and size fields directly. The platform is not
 * mapped, so setPlatform must run before getDatabaseSpecificType or toString, because both
 * dereference it. The platform-specific type is kept only as a name and looked up on the platform
 * on each call.
 */
package oracle.toplink.workbench.model.db;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.xml.XMLDescriptor;

/**
 *  INTERNAL
 *  Use to associate a JDBC type to a database platform type.
 *
 *  Generic JDBC types are associated with a specific database platform type
 *  and a default size.
 */
public class MWJdbcTypeAssociation
    implements Serializable {

    private MWDatabasePlatform platform;
    private String jdbcTypeName;
    private String  databaseSpecificTypeName;

    private Integer defaultSize;

    private static Class mwJdbcTypeAssociationClass;

    public static Descriptor buildDescriptor() {
        Descriptor descriptor = new XMLDescriptor();
        descriptor.descriptorIsAggregate();

        // set the java class, mapped by this descriptor
        Class javaClass = mwJdbcTypeAssociationClass;
        // The class is resolved by name on the first call only and cached in the static field, so
        // later descriptor builds skip Class.forName.
        if (javaClass == null) {
         javaClass = classForName("oracle.toplink.workbench.model.db.MWJdbcTypeAssociation");
         mwJdbcTypeAssociationClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("JdbcTypeAssociation");

        descriptor.addDirectMapping("jdbcTypeName", "jdbcTypeName");
        descriptor.addDirectMapping("databaseSpecificTypeName", "databaseSpecificTypeName");
        descriptor.addDirectMapping("defaultSize", "defaultSize");

        return descriptor;
    }

    private MWJdbcTypeAssociation() {
        super();
    }

    public MWDatabasePlatform getPlatform() {
        return this.platform;
    }

    public String getJdbcTypeName() {
        return this.jdbcTypeName;
    }

    public MWDatabaseType getDatabaseSpecificType() {
        // Nothing is cached here: each call asks the current platform to look up the stored name
        // again.
        return this.getPlatform().databaseTypeNamed(databaseSpecificTypeName);
    }

    public Integer getDefaultSize() {
        return this.defaultSize;
    }

    void setPlatform( MWDatabasePlatform platform) {
        this.platform = platform;
    }

    public String toString() {
        StringWriter sw = new StringWriter( 200 );
        PrintWriter pw = new PrintWriter( sw );

        pw.print("MWJdbcTypeAssociation");
        pw.print("[" );
        // The identity hash, printed in uppercase hex, tells apart two associations with equal
        // contents in log output.
        pw.print( Integer.toHexString(System.identityHashCode( this )).toUpperCase() );
        pw.print("] (");
        pw.print( this.getPlatform().getName());
        pw.print(": ");
        pw.print( this.getJdbcTypeName());
        pw.print("=>");
        pw.print( this.databaseSpecificTypeName );
        pw.print(")" );

        return sw.toString();
    }
    
    static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // Turns the checked exception into an Error so that buildDescriptor needs no throws
            // clause. Only the message of the original exception is kept.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    

}
