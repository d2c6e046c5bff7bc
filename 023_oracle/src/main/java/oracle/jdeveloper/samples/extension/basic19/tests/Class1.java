/*
 * Reads a fixed source file line by line and prints each raw line, then its converted form. Each
 * line gets a trailing space and goes through Colorizer.toHTML. Utils.superTrim then turns its
 * leading spaces into markers, which are replaced with HTML non-breaking spaces.
 */
package oracle.jdeveloper.samples.extension.basic19.tests;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

import oracle.jdeveloper.samples.extension.basic19.util.Colorizer;
import oracle.jdeveloper.samples.extension.basic19.util.Utils;

public class Class1 {

  public static void main(String[] args) {

     try {
     File f = new File("D:\\___Sample@work\\MiscTech\\ThreadsForDebug\\src\\ojvmthreads\\ThreadsToDebug.java");
     BufferedReader r= new BufferedReader(new FileReader(f));
     try {
     String s="";

     while ((s = r.readLine()) != null) {
         System.out.println(s);
         s+=" ";
         String s_out=Colorizer.toHTML(s,"no");
         s_out=Utils.superTrim(s_out);
         // Each leading space becomes one marker, so two leading spaces end up as "&nbsp;&nbsp;"
         // followed by the text.
         while (s_out.indexOf("__NBSP__ ")>-1) {
            s_out=Utils.replaceString(s_out,"__NBSP__ ","&nbsp;");
         }
         System.out.println("Converted to:"+s_out);

     }
     } finally {
       // Runs even when conversion throws, so the reader is closed before the outer catch prints
       // the trace.
       r.close();
     }
     } catch (Exception e) {
       e.printStackTrace();
     }

  }

}
