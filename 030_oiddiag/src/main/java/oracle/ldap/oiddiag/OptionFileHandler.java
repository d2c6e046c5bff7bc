package oracle.ldap.oiddiag;

import java.io.BufferedReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class read/write oiddiag options to file.
 */

public class OptionFileHandler {

/**
 * Write full diagnostic options to the output.
 * The format is :
 * <diag class name>     {<description>} 
 */
public void write(PrintWriter out, List list) throws Exception {
  // Each line is the class name, five spaces, then the description in braces. read parses this
  // back by cutting at the first space.
  Iterator iter = list.listIterator();
  while(iter.hasNext()) {
     OidDiag entry = (OidDiag) iter.next();
     if ( entry.isPublic() == true ) {  
       String className = entry.getClass().getName();
       String description = entry.getDescription();
         out.println(className + "     {" + description+"}");
     }
  }    
}

/**
 * read the user defined selected options from a file
 */
public List read(BufferedReader in) throws Exception {
  DiagClassLoader loader = new DiagClassLoader();
  List list = new ArrayList();
  String row;
  Object obj=null;
  // The class name is the text before the first space, or failing that the first tab. Blank lines
  // are skipped. An unknown class name throws and aborts the whole read.
  while (( row = in.readLine() ) != null) {
    obj = null;
    row = row.trim();
    int index = row.indexOf(' ');  
    if ( index > 0 ) {
      obj = loader.loadObject( row.substring(0, index).trim() );
    } else if ( ( index  = row.indexOf('\t') ) > 0 ) {
      obj = loader.loadObject( row.substring(0, index).trim() );
    } else if ( row.length() > 0 ) {
      obj = loader.loadObject( row.trim() );
    }
    if ( obj != null) {
      list.add(obj);
    }
  }
  return list;
}

}
