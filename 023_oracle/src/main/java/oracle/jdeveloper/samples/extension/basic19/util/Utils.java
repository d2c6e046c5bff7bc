/*
 * String helpers that strip line endings, encode leading spaces as NBSP markers, and do a literal
 * search-and-replace.
 */
package oracle.jdeveloper.samples.extension.basic19.util;

public class Utils {

    public final static String NBSP="__NBSP__ ";


    public static String superTrim(String s) {
      String ret=s;
      while (ret.endsWith("\n")||ret.endsWith("\r")) {
         ret=ret.substring(0,ret.length()-1);
      }
      int c=0;
      while (ret.startsWith(" ")) {
         ret=ret.substring(1);
         c++;
      }
      // Puts back one NBSP per stripped space, so "  ab\r\n" becomes "__NBSP__ __NBSP__ ab".
      for (int i=0;i<c;i++) ret=NBSP+ret;
      return ret;
    }

    public static String replaceString(String orig, String oldStr, String newStr) {
        String ret = orig;
        int length = oldStr.length();
        int index = 0;
        boolean go = true;
        while (go) {
            index = ret.indexOf(oldStr, index);
            if (index < 0) {
                go = false;
                break;
            }
            ret = ret.substring(0, index) + newStr +
                  ret.substring(index + length);
            index++;
            // Moves past the inserted text, so a replacement that contains oldStr is not scanned
            // again.
            index += (newStr.length() - 1);
        }
        return ret;
    }

}
