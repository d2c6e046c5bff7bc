package oracle.toplink.workbench.model.db;

import oracle.toplink.publicinterface.Descriptor;
import oracle.toplink.xml.XMLDescriptor;

/**
 * Represents a "static" reference to table names.
 * Note that this is *not* a MWModelObject.  It simply holds a table name
 * and orders holders by that name.
 */
public class MWTableNameHolder implements Comparable {

    private String tableName;

    // ********** TopLink methods **********

    /**
     * This method builds and returns the TopLink mapping descriptor for this class.
     */
    public static Descriptor buildDescriptor() {
        // Stored as an aggregate XML element "database-table" with one child element "name".
        Descriptor descriptor = new XMLDescriptor();
        descriptor.descriptorIsAggregate();
    
        Class javaClass;
        javaClass = mwTableNameHolderClass;
        if (javaClass == null) {
            javaClass = loadClass("oracle.toplink.workbench.model.db.MWTableNameHolder");
            mwTableNameHolderClass = javaClass;
        }
        descriptor.setJavaClass(javaClass);
        descriptor.setTableName("database-table");
    
        descriptor.addDirectMapping("tableName", "name");
    
        return descriptor;
    }

    // ********** constructors **********

    /**
     * Default constructor - disallow.
     */
    private MWTableNameHolder() {
        super();
    }

    /** 
     * Creates a new <code>MWTableNameHolder</code> with the specified table name.
     */
    public MWTableNameHolder(String tableName) {
        super();
        this.tableName = tableName;
    }


    // ********** simple methods related to the table name **********
    
    /** 
     * Compares based on table name.
     */
    public int compareTo(Object o) {
        // Orders by String.compareTo on the table name, so it is case-sensitive. Passing a
        // non-holder throws ClassCastException. A null name throws NullPointerException. equals is
        // not overridden, so holders that compare as 0 are still not equal.
        MWTableNameHolder compareValue = (MWTableNameHolder) o;
        return this.tableName.compareTo(compareValue.tableName);
    }
    
    /**
     * Return the name of the table.
     */
    String getTableName() {
        return tableName;
    }

    // ********** class loading **********

    /** for TopLink use only */
    private static Class mwTableNameHolderClass;

    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }



}
