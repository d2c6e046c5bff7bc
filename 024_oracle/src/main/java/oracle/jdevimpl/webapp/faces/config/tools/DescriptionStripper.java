/*
 * Reads a DTD as text and writes one line per documented declaration to a properties-style output
 * file, pairing each XML comment with the declaration that follows it. Each comment body is
 * trimmed and its runs of whitespace are collapsed to single spaces, then written as "DESC_<NAME>
 * = <comment>" with the declaration name upper-cased, while progress is echoed to standard output.
 */
package oracle.jdevimpl.webapp.faces.config.tools;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DescriptionStripper
{
  public static void main(String [] args)
  {
    DescriptionStripper ds = new DescriptionStripper();
    String fileName = "c:\\cuervo\\dev\\facesconfigimpl\\oracle\\jdevimpl\\webapp\\faces\\config\\web-facesconfig_1_1.dtd";
    String outputFileName = "c:\\cuervo\\dev\\facesconfigimpl\\oracle\\jdevimpl\\webapp\\faces\\config\\resource\\FacesConfigDescBundle.rts";
    try
    {
      File f = new File(fileName);
      File output = new File(outputFileName);
      if(f != null)
      {
        FileReader r = new FileReader(f);
        char[] chars = new char[(int)f.length()];
        r.read(chars);
        String s = new String(chars);
        FileWriter w = new FileWriter(output);
        String commentStart = "<!--";
        int commentStartLength = commentStart.length();
        String commentEnd = "-->";
        String descStart = "<!";
        int descStartLength = descStart.length();
        Pattern _WHITESPACE_PATTERN = Pattern.compile("[\\s]+");
        int index = 0;
        // The loop ends as soon as no further comment start, comment end or "<!" can be found.
        while(true){
          int commentStartIndex = s.indexOf(commentStart, index);
          if(commentStartIndex == -1) break;
          int commentEndIndex = s.indexOf(commentEnd, commentStartIndex);
          if(commentEndIndex == -1) break;
          String comment = s.substring(commentStartIndex + commentStartLength, commentEndIndex);
          comment = comment.trim();
          Matcher matcher = _WHITESPACE_PATTERN.matcher(comment);
          comment = matcher.replaceAll(" ");
          int elementStartIndex = s.indexOf(descStart, commentEndIndex);
          if(elementStartIndex == -1) break;
          char c = s.charAt(elementStartIndex + descStart.length());
          // When the next "<!" is itself another comment ("<!-"), the search restarts just past
          // it, so that later comment, not the earlier one, gets paired with the declaration.
          if(c == '-'){
            index = elementStartIndex + 1; // bump the search index up and keep going
            continue;
          }
          int firstWhiteSpaceIndex = s.indexOf(" ", elementStartIndex); // find the white space after the next token
          int secondWhiteSpaceIndex = s.indexOf(" ", firstWhiteSpaceIndex+1);
          // The name is the text between the first and second spaces after "<!"; for "<!ELEMENT
          // faces-config (...)>" that is "faces-config", giving the key "DESC_FACES-CONFIG".
          String element = s.substring(firstWhiteSpaceIndex, secondWhiteSpaceIndex).trim();
          if("%".equals(element)) // skip over parameter references and look for the real root element
          {
            // Searching from one before the second space finds that same space again, so the
            // following token is taken instead; "<!ENTITY % name ..." yields "name".
            firstWhiteSpaceIndex = s.indexOf(" ", secondWhiteSpaceIndex-1); // find the white space after the next token
            secondWhiteSpaceIndex = s.indexOf(" ", firstWhiteSpaceIndex+1);
            element = s.substring(firstWhiteSpaceIndex, secondWhiteSpaceIndex).trim();
          }
          System.out.println("next comment is "+comment);
          System.out.println("element is "+element);
          // Locale.ENGLISH keeps the upper-casing of keys independent of the default locale.
          String key = "DESC_" + element.toUpperCase(java.util.Locale.ENGLISH);
          w.write(key);
          w.write(" = ");
          w.write(comment);
          w.write("\n");
          w.flush();
          // Resume after the declaration name so the comment just used is not matched again.
          index = secondWhiteSpaceIndex;
        }
      }
    }
    catch(Exception e)
    {
      // Any read, write or index failure prints its trace and exits with status 1; a completed run
      // exits with 0.
      e.printStackTrace();
      System.exit(1);
    }
    System.exit(0);
  }
}
