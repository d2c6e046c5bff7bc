/*
 * Holds one PL/SQL datatype as an int kind code from UNDEFINED (0) to VARRAY (18), and converts it
 * to and from the SQL keyword text. Every constructor and string setter ends in setDatatype, which
 * checks the range and marks the object dirty only when the kind really changes. str_setDatatype
 * and toString use the same keyword spellings, so a kind's text parses back to the same kind. The
 * undefined kind has no keyword and uses a localized label instead. Copying and equality look only
 * at the kind code.
 */
package oracle.jdeveloper.deploy.sp;

import oracle.javatools.util.Copyable;
import oracle.jdeveloper.deploy.DefaultLinkedDirtyable;
import oracle.jdevimpl.deploy.res.SpArb;

/**
 * This class provides a PL/SQL datatype object.
 */

public class PlsqlDatatype extends DefaultLinkedDirtyable implements Copyable
{
    /**
     * Kept within 0..18 by setDatatype; copyToImpl writes it directly, taking a value that has
     * already been checked.
     */
    private int _datatype;

    /**
     * The codes run without gaps from 0 to 18, and setDatatype's range check relies on UNDEFINED
     * being lowest and VARRAY highest, so a new kind needs either a code above VARRAY or a change
     * to that check.
     */
    public static final int UNDEFINED = 0;
    public static final int CHAR = 1;
    public static final int NCHAR = 2;
    public static final int LONG = 3;
    public static final int VARCHAR2 = 4;
    public static final int NVARCHAR2 = 5;
    public static final int DATE = 6;
    public static final int NUMBER = 7;
    public static final int RAW = 8;
    public static final int LONG_RAW = 9;
    public static final int ROWID = 10;
    public static final int BFILE = 11;
    public static final int BLOB = 12;
    public static final int CLOB = 13;
    public static final int NCLOB = 14;
    public static final int OBJECT = 15;
    public static final int REF = 16;
    public static final int TABLE = 17;
    public static final int VARRAY = 18;
    
    /**
     * Constructs a new uninitialized PlsqlDatatype.
     */
    
    public PlsqlDatatype()
    {
        // The field already starts at 0, which is UNDEFINED, so this call changes nothing and does
        // not mark the object dirty.
        setDatatype(UNDEFINED);
    }

    /**
     * Constructs a new PlsqlDatatype with the designated datatype kind.
     */

    public PlsqlDatatype(int datatype)
    {
        // A code outside 0..18 makes construction fail with IllegalArgumentException.
        setDatatype(datatype);
    }

    /**
     * Constructs a new PlsqlDatatype with the designated datatype string.
     */

    public PlsqlDatatype(String datatype)
    {
        // A null string yields UNDEFINED; unrecognized text makes construction fail with
        // IllegalArgumentException.
        str_setDatatype(datatype);
    }

    /**
     * Copies the state of the receiver to the destination object.
     *
     * @param dest The destination object, or null if none.
     * @return The destination object.
     */

    public Object copyTo(Object dest)
    {
        // A non-null dest must be a PlsqlDatatype, or the cast throws ClassCastException.
        PlsqlDatatype destination =
            (dest != null) ? (PlsqlDatatype) dest : new PlsqlDatatype();
        copyToImpl(destination);
        return destination;
    }

    protected final void copyToImpl(PlsqlDatatype destination)
    {
        // Writing the field directly bypasses setDatatype, so the destination is not marked dirty
        // by the copy.
        destination._datatype = _datatype;
    }
  
    public int getDatatype()
    {
        return _datatype;
    }

    /**
     * Sets a new datatype value
     *
     * @param datatype The datatype value.
     */

    public void setDatatype(int datatype)
    {
        // For example, 19 or -1 is rejected, while 0 through 18 are accepted.
        if ((datatype < UNDEFINED) || (datatype > VARRAY))
        {
            throw new IllegalArgumentException("Invalid datatype");
        }
        
        // Setting the current value again leaves the dirty flag untouched.
        if (_datatype != datatype)
        {
            _datatype = datatype;
            markDirty(true);
        }
    }
    
    /**
     * Gets the datatype value as a string
     *
     * @return The datatype value as a string.
     */

    public String str_getDatatype()
    {
        return toString();
    }

    /**
     * Sets the datatype value as a string
     *
     * @param datatype The datatype value as a string.
     */

    public void str_setDatatype(String datatype)
    {
        int kind = UNDEFINED;

        if (datatype == null)
        {
            setDatatype(kind);
            return;
        }

        // Interning makes the == comparisons against the literals below work, because string
        // literals are interned; for example " varchar2 " becomes "VARCHAR2" and gives kind 4.
        datatype = datatype.trim().toUpperCase().intern();
    
        if      (datatype == "CHAR")      kind = CHAR;
        else if (datatype == "NCHAR")     kind = NCHAR;
        else if (datatype == "LONG")      kind = LONG;
        else if (datatype == "VARCHAR2")  kind = VARCHAR2;
        else if (datatype == "NVARCHAR2") kind = NVARCHAR2;
        else if (datatype == "DATE")      kind = DATE;
        else if (datatype == "NUMBER")    kind = NUMBER;
        else if (datatype == "RAW")       kind = RAW;
        else if (datatype == "LONG RAW")  kind = LONG_RAW;
        else if (datatype == "ROWID")     kind = ROWID;
        else if (datatype == "BFILE")     kind = BFILE;
        else if (datatype == "BLOB")      kind = BLOB;
        else if (datatype == "CLOB")      kind = CLOB;
        else if (datatype == "NCLOB")     kind = NCLOB;
        else if (datatype == "OBJECT")    kind = OBJECT;
        else if (datatype == "REF")       kind = REF;
        else if (datatype == "TABLE")     kind = TABLE;
        else if (datatype == "VARRAY")    kind = VARRAY;
        else if (datatype.equals(SpArb.getString(SpArb.UNDEFINED_TYPE)))
        {
            // The localized label is compared with equals against the already trimmed and
            // upper-cased input.
            kind = UNDEFINED;
        }
        else
        {
            // Anything that matches no keyword and not the label is rejected here, before any
            // state changes.
            throw new IllegalArgumentException("Unrecognized type: " + datatype);
        }

        // The single call at the end validates the kind and marks the object dirty at most once.
        setDatatype(kind);
    }

    public boolean equals(Object target)
    {
        // Requiring the exact same class means a subclass instance is never equal to a base
        // instance, even with the same kind.
        if (target == null || target.getClass() != getClass())
        {
            return false;
        }
        else
        {
            return equalsImpl((PlsqlDatatype) target);
        }
    }

    protected final boolean equalsImpl(PlsqlDatatype target)
    {
        return (_datatype == target._datatype);
    }

    /**
     * Returns a string representation of the datatype.
     *
     * @return A string representation of the datatype
     */

    public String toString()
    {
        // These spellings must stay in step with the literals in str_setDatatype; LONG_RAW, for
        // instance, is written with a space as "LONG RAW".
        switch (getDatatype())
        {
            case CHAR:
                return "CHAR";
            case NCHAR:
                return "NCHAR";
            case LONG:
                return "LONG";
            case VARCHAR2:
                return "VARCHAR2";
            case NVARCHAR2:
                return "NVARCHAR2";
            case DATE:
                return "DATE";
            case NUMBER:
                return "NUMBER";
            case RAW:
                return "RAW";
            case LONG_RAW:
                return "LONG RAW";
            case ROWID:
                return "ROWID";
            case BFILE:
                return "BFILE";
            case BLOB:
                return "BLOB";
            case CLOB:
                return "CLOB";
            case NCLOB:
                return "NCLOB";
            case OBJECT:
                return "OBJECT";
            case REF:
                return "REF";
            case TABLE:
                return "TABLE";
            case VARRAY:
                return "VARRAY";
            case UNDEFINED:
            default:
                // localized label of the undefined datatype
                return SpArb.getString(SpArb.UNDEFINED_TYPE);
        }
    }
}
