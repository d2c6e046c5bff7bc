/*
 * Keeps two icon file names as an array resource bundle and builds a reverse map from each name to
 * its position, so getKey("telnet-icon.png") gives 1 and an unknown name gives null.
 */
package oracle.wireless.dt.resources;

import java.util.HashMap;

import oracle.ide.util.ArrayResourceBundle;

public class MobileADFResourceBundle extends ArrayResourceBundle
{
  private static final Object [] contents = {"pda-icon.png", "telnet-icon.png"};
  private HashMap invertedIndex = new HashMap(contents.length);

  public MobileADFResourceBundle()
  {
     for (int i=0; i<contents.length; ++i)
     {
         invertedIndex.put(contents[i], new Integer(i));
     }
  }
  
  protected Object[] getContents()
  {
    return contents;
  }

  public Integer getKey(String value)
  {
    return (Integer)invertedIndex.get(value);  
  }
}
