package oracle.security.sso.util;

import java.util.Hashtable;

public class CSSUtil {

  private static String CSS_CHARS = "<>{}";
  private static char[] cssChars = CSS_CHARS.toCharArray();

  private static String CSS_CHARS_EX = "<>\"\'{}()";
  private static char[] cssCharsEx = CSS_CHARS_EX.toCharArray();
  private static char blank = '\u0000';

  private static final String[] UNSAFETAGNAME =
  { "script", "form", "applet", "object", "embed" };
  private static final String[] UNSAFEATTRNAME =
  { "onclick", "ondblclick", "onmousedown", "onmouseup",
      "onmouseover", "onmousemove", "onmouseout",
      "onkeypress", "onkeydown", "onkeyup",
      "onload", "onunload", "onfocus", "onblur", "onsubmit",
      "onreset", "onselect", "onchange", "onabort", "ondragdrop", "onerror", "onmove", "onresize" };
  private static final String[] UNSAFEATTRVAL =
  { "javascript", "livescript", "vbscript" };
  private static final char[] UNSAFECHARS =
  { '<', '&', '=', ':' };
  private static final boolean[] CHARMAP =  new boolean[128];

  private static final Hashtable UNSAFETAGNAMES = new Hashtable();
  private static final Hashtable UNSAFEATTRNAMES = new Hashtable();
  private static final Hashtable UNSAFEATTRVALS = new Hashtable();

  static
  {
    for (int i = 0 ; i < UNSAFETAGNAME.length ; i++)
        UNSAFETAGNAMES.put(UNSAFETAGNAME[i].toLowerCase(), UNSAFETAGNAME[i]);
    for (int i = 0 ; i < UNSAFEATTRNAME.length ; i++)
        UNSAFEATTRNAMES.put(UNSAFEATTRNAME[i].toLowerCase(), UNSAFEATTRNAME[i]);
    for (int i = 0 ; i < UNSAFEATTRVAL.length ; i++)
        UNSAFEATTRVALS.put(UNSAFEATTRVAL[i].toLowerCase(), UNSAFEATTRVAL[i]);

    for (int i = 0 ; i < UNSAFECHARS.length ; i++)
        CHARMAP[(int)UNSAFECHARS[i]] = true;
  }

  /*
  Trim the input array from null characters. The null characters may be
  inserted by attacker and must be removed because they are ignored by
  browser.
  @return1 The input String if no slot contains zero
  @return2 a new String from input with null characters removed
  */
  private static String trimnull(String xsl)
  {
    StringBuffer nullFree = null;
    int l = xsl.length();
    char[] inbuf = new char[l];
    xsl.getChars(0, l, inbuf, 0);
    int start = 0;

    for (int i = 0 ; i < l ; i++)
    {
        if (inbuf[i] == 0)
        {
            if (null == nullFree)
                nullFree = new StringBuffer(l-1);
            nullFree.append(inbuf, start, i - start);
            start = i + 1;
        }
    }

    if (null == nullFree)
        return xsl;
    else
    {
        nullFree.append(inbuf, start, l - start);
        return (nullFree.toString());
    }
  }

  /*
  Approximate test for possible xss characters. Quick test but false
  positive possible.

  @param str The String to be tested
  @return true if the char array is suspected of containing xss tags
  */
  private static boolean isCandidate(String str)
  {
    int l = str.length();
    char curr;
    for (int i = 0; i < l; i++)
    {
        curr = str.charAt(i);
        if ( (curr < 128) && CHARMAP[(int)curr] )
            return true;

        /* above test needs the assumption that the mapping is identity */
    }
    return false;
  }

  private static boolean isWhiteSpace(char c)
  {
    if (c == ' ' || c == '\r' || c == '\n' || c=='\t')
        return true;
    else
        return false;
  }

  private static boolean isDigit(char c) {
           char ch = c;
           return '/' < ch && ch < ':';
       }

  private static boolean isHex(char c) {
           char ch = c;
           return '/' < ch && ch < ':' || '`' < ch && ch < 'g';
       }

  /*
  This is a poor man's html-decoder. At this point, the basic thing we
  need is to decode &#xxx; or &#xhh; syntax, where xxx and hh are the
  ascii characters in decimal and hex respectively. If the input
  is not in that form, we just leave it as is and return it. The result
  will be used to test for js and vbs scripts
  @return the decoded javascrit or vbscript, e.g. '<a
  href="javascript:...">' will be returned as '<a
  href="javascript:...">'. All the character are converted to lower case.
  */
  private static String decode(String xsl)
  {
    StringBuffer decoded = null;
    int l = xsl.length();
    char[] inbuf = new char[l];
    xsl.getChars(0, l, inbuf, 0);
    int start=0;

    for (int i=0; i<l; i++)
    {
        if ((l - i > 3) && '&' == inbuf[i] && '#' == inbuf[i+1])
        {
            if ('x' == inbuf[i+2] && isHex(inbuf[i+3]))
            {
                int endix = i + 4;
                while ( endix < l && isHex(inbuf[endix]) )
                    endix++;
                int code = -1;
                try {
                    code = Integer.parseInt(xsl.substring(i+3, endix), 16);
                } catch (NumberFormatException e) {
                    code = -1;
                }
                if ( endix < l  && ';' == inbuf[endix] && -1 < code && code < 128)
                {
                    if (null == decoded)
                        decoded = new StringBuffer(l);
                    decoded.append(inbuf, start, i-start);
                    decoded.append((char)code);
                    start = endix + 1;
                    i = endix;
                }
                else
                {
                    i = endix - 1;
                }
            }
            else if (isDigit(inbuf[i+2]))
            {
                int endix = i + 3;
                while ( endix < l && isDigit(inbuf[endix]) )
                  endix++;
                int code = -1;
                try {
                    code = Integer.parseInt(xsl.substring(i+2, endix), 10);
                } catch (NumberFormatException e) {
                    code = -1;
                }

                if ( endix < l && ';' == inbuf[endix] && -1 < code && code < 128)
                {
                    if (null == decoded)
                        decoded = new StringBuffer(l);
                    decoded.append(inbuf, start, i-start);
                    decoded.append((char)code);
                    start = endix + 1;
                    i = endix;
                }
                else
                {
                    i = endix - 1;
                }
            }
        }
    }

    if (null == decoded)
        return xsl;
    decoded.append(inbuf, start, l-start);
    return decoded.toString().toLowerCase();
  }

  private static boolean isAlphabetChar(char c) {
          char ch = c;
          return '`' < c && c < '{';
       }

  /*
  Looks for unsafe constructs: &{...}; entities, <style type=text/javascript>,
  unsafe tag names, unsafe event attributes and script protocols.
          @return: -1 -> nothing matched. 0-n -> match starting at this ix
  */
  private static int matched(String url)
  {
    int ix = 0, ampIx, ltIx, styleStart;
    StringBuffer bf = new StringBuffer(url.length());

    if ( (ampIx=url.indexOf('&')) != -1 && url.length() > ampIx+4  && url.charAt(ampIx+1) == '{' &&
         (ix = url.indexOf('}', ampIx+2)) !=-1 && url.length() > ix+1 && url.charAt(ix + 1) == ';')
        return (ampIx);

    if ( ( ((ltIx=url.indexOf('<')) != -1 ) && url.length() > ltIx+1 && url.indexOf('>', ltIx+1) != -1 ) ||
         ( url.indexOf('=') != -1 ) ||
         ( url.indexOf('&') != -1 ) ||
         ( url.indexOf(':') != -1) )
    {
      String xsl = url.toLowerCase();
      if ( ( ((styleStart=xsl.indexOf("<style")) != -1) &&
             ((ix=xsl.indexOf("type", styleStart+5)) != -1)    &&
             ((ix=xsl.indexOf("=", ix+4)) != -1)       &&
             ((ix=xsl.indexOf("text/javascript", ix+1)) != -1) &&
             ((ix=xsl.indexOf(">", ix+15)) != -1) ) )
      {
              return (styleStart);
      }

      // the tag scan starts at the beginning of the input
      int start = 0, tagnameStart;
      while ( (ix=xsl.indexOf('<', start))    != -1)
      {
          tagnameStart = ix++;
          while ( ix < xsl.length() && isAlphabetChar(xsl.charAt(ix) ) )
          {
              bf.append(xsl.charAt(ix++) );
          }
          if ( ix < xsl.length() &&
               ( '>' == xsl.charAt(ix) ||
                 ( isWhiteSpace(xsl.charAt(ix)) &&
                   (xsl.indexOf('>', ix) != -1) )
               ) &&
               (UNSAFETAGNAMES.get(bf.toString()) != null))
          {
             return tagnameStart;
          }
          else
          {
              if (bf.length() != 0)
                  bf.setLength(0);
          }
          start = ix;
      } // we come here because the skip string start does not contain a tag

      ix = start = 0; // reset
      while ( (ix=xsl.indexOf('=', start)) != -1)
      {
         start = ix + 1;
         ix--;
         while ( ( ix > -1) && isWhiteSpace(xsl.charAt(ix)) )
             ix--;    //skip whitespace before =, if any
         while ( ( ix > -1) && isAlphabetChar(xsl.charAt(ix)) )
         {
             bf.append(xsl.charAt(ix)); // append
             ix--;    //move ix back by 1
         }
         if ( (ix < 0  || isWhiteSpace(xsl.charAt(ix))||
                     '"' == xsl.charAt(ix) || '\'' == xsl.charAt(ix)) &&
              (UNSAFEATTRNAMES.get(bf.reverse().toString()) != null) )
         {
             return ix+1;
         }
         else
         {
             if (bf.length() != 0)
                 bf.setLength(0);
         }
      } // we come here because the skip string start does not contain an attribute

      start = 0; ix = 0; //reset
      String decoded = decode(xsl);
      while ( (ix=decoded.indexOf(':', start)) != -1)
      {
         start = ix+1;
         ix--;
         while ( (ix > -1) && isAlphabetChar(decoded.charAt(ix)) )
         {
             bf.append(decoded.charAt(ix)); //append
             ix--;
         }
         if ( (ix < 0  || isWhiteSpace(decoded.charAt(ix)) ||
               '=' == decoded.charAt(ix)   || '(' == decoded.charAt(ix) ||
               '"' == decoded.charAt(ix)   || '\'' == decoded.charAt(ix) ) &&
              (UNSAFEATTRVALS.get(bf.reverse().toString()) != null) )
         {
             return (ix+1);
         }
         else
         {
             if (bf.length() != 0)
                 bf.setLength(0);
         }
      } // we come here because the skip string start does not contain a value
      return -1;
    }
    else
       return -1;
  }

  /**
   * processInput
   *
   * @param s String object that is the input
   * @return    Integer indexing to the 'bad' subpart of the argument, if any.
   */
  public static int processInput(String s)
  {
      if ((null != s) && isCandidate(s) )
      {
          String trimmed  = trimnull(s);
          return matched(trimmed);
      }
      else
          return -1;
  }

  /**
   * isCSSPresent
   *
   * Check if the request parameter contains a possible cross-site scripting construct.
   *
   * @param s Request parameter that needs to be checked
   * @return  true if the request parameter is not safe.
   */
  public static boolean isCSSPresent(String s)
  {
    if (processInput(s) !=  -1)
    {
      return true;
    }
    return false;
  }

  public static String filterCSS(String inputValue)
  {
    if (inputValue == null)
        return null;
    String result = inputValue;
    int numOfFltrs = CSS_CHARS.length();
    for (int i = 0; i < numOfFltrs; i++) {
          String t = result.replace(cssChars[i],blank);
          result = t;
    }
    return result;
  }

  public static String filterCSSEx(String inputValue)
  {
    if (inputValue == null)
        return null;
    String result = inputValue;
    int numOfFltrs = CSS_CHARS_EX.length();
    for (int i = 0; i < numOfFltrs; i++){
          String t = result.replace(cssCharsEx[i],blank);
          result = t;
    }
    return result;
  }
}
