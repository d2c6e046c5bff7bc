/*
 * English strings for the TopLink log pages: the mapping status tab and the Java object generation
 * log, each with a label and a tooltip entry.
 */
package oracle.toplink.addin.log;

import java.util.ListResourceBundle;

public final class LogResourceBundle extends ListResourceBundle {
     private Object[][] contents;

     /**
      * This runs from the constructor, so contents is filled before ListResourceBundle asks
      * getContents for it.
      */
     void initContents() {
          contents = new Object[][] {
               { "mappingsStatus",             "Mapping Status" },
               { "mappingsStatus.toolTipText", "Shows the status of the a TopLink Mappings project" },
               { "mappingsStatus.valid",       "Mapping Status" },
               
               { "jobGenerationLog",             "Java Object Generation" },
               { "jobGenerationLog.toolTipText", "Shows the results of Java Object From Tables generation" },
          };
     }

     public Object[][] getContents() {
          return contents;
     }

     public LogResourceBundle() {
          initContents();
     }
}
