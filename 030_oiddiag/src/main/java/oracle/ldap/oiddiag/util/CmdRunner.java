/*
 * Starts an external command, reads one of its output streams line by line into a list, and
 * returns that list; on any exception the stack trace is printed and the lines read so far are
 * returned.
 */
package oracle.ldap.oiddiag.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CmdRunner
{
  public List run(String cmdline[], boolean stderr, String pattern)
  { 
    List result = new ArrayList();
    Process p = null;
    BufferedReader input = null;

    try
    {
      p = Runtime.getRuntime().exec(cmdline);
      InputStream inStream = p.getInputStream();
      if(stderr) inStream = p.getErrorStream();
      input = 
        new BufferedReader(new InputStreamReader(inStream));

      String line;
      while ((line = input.readLine()) != null)
      {
        result.add(line);
        if(pattern!=null)
        {
          // Matching lines are kept in the result and also printed, e.g. with the prefix
          // "Executing command " the line "Executing command x" goes to the console.
          if(line.startsWith(pattern))
          {
            System.out.println (line);
          }
        }
      }
      input.close();
    }
    catch(Exception err)
    {
      err.printStackTrace();
    }
    finally
    {
      // This repeats the close for the exception path, where the close inside the try was skipped.
      try { if(input != null) input.close(); } catch(IOException e) {}
      if(p != null) p.destroy();
    }

    return result;
  } 
}
