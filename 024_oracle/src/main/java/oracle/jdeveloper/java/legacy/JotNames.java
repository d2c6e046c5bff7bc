/*
 * Converts between Java type names as written in source, such as "int[]" or "java.lang.String",
 * and JVM-style signatures, and offers small helpers for splitting and validating dotted class
 * names. SIGS and TYPES are parallel tables: the index of a signature character in SIGS picks its
 * type name in TYPES and its Class in PRIMITIVE_CLASSES. Indexes 0 and 1 are reserved for class
 * and array signatures. classForName uses typeToDotSignature to reach a form that either
 * Class.forName or the primitive table accepts.
 */
package oracle.jdeveloper.java.legacy;

import java.util.ArrayList;
import java.util.StringTokenizer;

import oracle.ide.util.IdeUtil;

public class JotNames {
    /**
     * Signature characters, indexed in parallel with TYPES.
     */
    public static final String SIGS = "L[BCDFIJSVZ";

    public static final String getClassName(String packageName, String className) {
        // A null or empty package yields the bare class name, so a class in the default package
        // gets no leading dot.
        return (packageName!=null && packageName.length()>0) ? (packageName+"."+className):className;
    }


    // Get the short name
    public static final String getShortClassName(String fullyQualifiedClassName) {
        int i = fullyQualifiedClassName.lastIndexOf('.');
        return (i >= 0)? fullyQualifiedClassName.substring(i+1): fullyQualifiedClassName;
    }
    
    // Get the package name
    public static final String getPackageFromFullClassName(String fullyQualifiedClassName) {
        int i = fullyQualifiedClassName.lastIndexOf(".");
        if (i >= 0) {
            return fullyQualifiedClassName.substring(0, i);
        }
        // A name with no dot is treated as belonging to the default package.
        return "";
    }
    
    public static boolean isKeyword(String word) {
        return IdeUtil.isJavaKeyword(word);
    }
    
    public static boolean isValidIdentifier(String id) {
        return IdeUtil.isJavaIdentifier(id);
    }
    
    public static boolean isValidClassName(String name) {
        boolean result = false;
        
        // These checks reject the empty name and empty segments, which StringTokenizer would
        // otherwise silently skip. For example, "a..b" would tokenize to just "a" and "b".
        if (name.length() > 0 && !name.startsWith(".") && !name.endsWith(".") && name.indexOf("..") == -1) {
        
            StringTokenizer tok = new StringTokenizer(name, ".");
            
            result = true;
            while (tok.hasMoreTokens()) {
                if (!isValidIdentifier(tok.nextToken())) {
                    result = false;
                    break;
                }
            }
            
        }
        
        return result;
    }
    
    //************************************************
    // Type names, indexed in parallel with SIGS
    
    public static final String[] TYPES = {
        "<class>", "<array>", "byte", "char", "double", "float", "int", 
        "long", "short", "void", "boolean"
    };

    public static final String typeToDotSignature(String type) {
        // Builds a signature that keeps the dots in class names: "int[][]" becomes "[[I", and
        // "java.lang.String[]" becomes "[Ljava.lang.String;". A type that already starts with '['
        // is taken as a signature and returned as is.
        int s = type.indexOf('[');
        if (s == 0) return type;
        String tail="";
        if (s>0) {
            tail = type.substring(s);
            type = type.substring(0,s);
        }
        StringBuffer arrSig = new StringBuffer();
        for (int i=0;i<tail.length();i++) {
            // Build a string of signatures of array dims
            if (tail.charAt(i)=='[') {
                arrSig.append('[');
            }
        }
        // The loop starts at 2 to skip the "<class>" and "<array>" placeholders, which have no
        // source spelling.
        for (int i=2;i<TYPES.length;i++) {
            if (TYPES[i].equals(type)) {
                arrSig.append(SIGS.charAt(i));
                return arrSig.toString();
            }
        }
        // A name that is neither an array nor a primitive, such as "java.lang.String", is returned
        // unchanged; only array element classes get the L...; wrapping.
        if (s <0) return type;
        arrSig.append("L");
        arrSig.append(type);
        arrSig.append(";");
        return arrSig.toString();
    }
    
    public static String dotSignatureToType(String sig) {
        String type = null;
        type = signatureToType(sig);
        // Falls back to the input when its first character is not in SIGS, so a plain dotted name
        // passes through unchanged.
        return (type != null) ? type : sig;
    }

    public static String signatureToType(String sig) {
        String type = null;
        // sig must be non-empty. For example, "[[I" recurses twice down to "int" and gives
        // "int[][]", and "Ljava/lang/String;" gives "java.lang.String".
        int    code = SIGS.indexOf(sig.charAt(0));

        switch (code) {
          case 0: //starts with L
              // Get the part between L and the ';', replace / with .
              type = sig.substring(1, sig.indexOf(';')).replace('/','.');
              break;
          case 1: //starts with [
              type = signatureToType(sig.substring(1)) + "[]";
              break;
          case -1:
              break;
          default:
              type = TYPES[code];
        }
        return type;
    }
    
    // Counts the types in a signature; array dimensions are not counted separately
    public static int getSignatureItemCount(String sig) {
        int count = 0;
        int len = sig.length();
        int i = 0;
        while (i<len) {
            // '[' is skipped without counting, so an array counts as its element type. 'L' jumps
            // past the next ';', or to the end if there is none. Every other character counts as
            // one item.
            switch (sig.charAt(i++)) {
                case '[':
                    continue;
                case 'L':
                    int x = sig.indexOf(';',i);
                    if (x==-1) x = len;
                    i=x+1;
                    break;
            }
            count++;
        }
        return count;
    }
    
    public static String[] signatureToTypes(String sig) {
        ArrayList typearray = new ArrayList();
        int len = sig.length();
        int i=0;
        String type;
        int arraycount = 0;
        while(i<len) {
            // Array dimensions are counted and applied to the next type, and characters not in
            // SIGS are skipped. For example, "(I[Ljava/lang/String;)V" gives "int",
            // "java.lang.String[]" and "void".
            switch(sig.charAt(i++)) {
                case '[':
                    arraycount++;
                    continue;
                case 'L':
                    int x = sig.indexOf(';',i);
                    if (x==-1) x = len;
                    type = sig.substring(i, x).replace('/','.');
                    i=x+1;
                    break;
                default:
                    int code = SIGS.indexOf(sig.charAt(i-1));
                    if (code==-1) {
                        continue;
                    }
                    type = TYPES[code];
            }
            if (arraycount > 0) {
                StringBuffer buf = new StringBuffer(type);
                for (int j=0; j<arraycount ; j++) buf.append("[]");
                type=buf.toString();
                arraycount =0;
            }
            typearray.add(type);
        }
        return (String[])typearray.toArray(new String[0]);
    }
    
    //************************************************
    // Generic operations for signatures and types.

    public static final Class[] PRIMITIVE_CLASSES =
    {
        null,
        null,
        byte.class,
        char.class,
        double.class,
        float.class,
        int.class,
        long.class,
        short.class,
        void.class,
        boolean.class
    };

    // Ensure primitive types and their arrays can be loaded.
    public static final Class classForName(String typeName)
        throws ClassNotFoundException {
        String sig = typeToDotSignature(typeName);
        // Dotted names and array signatures go to Class.forName, which accepts forms like "[I" and
        // "[Ljava.lang.String;". A one-character primitive signature is looked up in
        // PRIMITIVE_CLASSES. Any other name, such as an undotted class name, throws
        // ClassNotFoundException.
        if (sig.indexOf('.') >= 0 || sig.indexOf('[') >= 0)
            return Class.forName(sig);
        if (sig.length() == 1) {
            int code = SIGS.indexOf(sig.charAt(0));
            if (code >= 0) return PRIMITIVE_CLASSES[code];
        }
        throw new ClassNotFoundException();
    }
    
    public static final Class primitiveClassForName(String sig) {
        if (sig.length() == 1) {
            int code = SIGS.indexOf(sig.charAt(0));
            if (code >= 0) return PRIMITIVE_CLASSES[code];
        }
        return null;
    }
    //************************************************
}
