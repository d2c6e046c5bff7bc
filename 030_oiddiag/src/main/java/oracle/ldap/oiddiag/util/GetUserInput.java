/*
 * Console prompts that read one line from standard input, one byte at a time, stopping at a
 * newline or end of input and dropping carriage returns. The masked variant starts a helper thread
 * that keeps reprinting the prompt, then a '*' and a return, so echoed keystrokes are overwritten.
 * Reading the first byte sets the thread's stop flag.
 */
package oracle.ldap.oiddiag.util;

import java.io.ByteArrayOutputStream;

public class GetUserInput
{
  public String readInput(String mesg)
  {
    System.out.print(mesg);

    String input="";
    try
    {
      int in;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      while((in=System.in.read())!='\n' && in != -1)
      {
        if(in=='\r') continue;
        buf.write(in);
      }
      // Bytes are decoded with the platform default charset, and if an exception occurs the empty
      // string is returned.
      input = buf.toString();
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return input; 
  }

  public String readInputMasked(String mesg)
  {
    inputMaskingThread mask=new inputMaskingThread();
    mask.mesg = mesg;
    mask.start();
    String input="";
    try
    {
      int in;
      ByteArrayOutputStream buf = new ByteArrayOutputStream();
      while((in=System.in.read())!='\n' && in != -1)
      {
        // The redraw thread is stopped as soon as the first byte arrives.
        mask.stop = true;
        if(in=='\r') continue;
        buf.write(in);
      }
      input = buf.toString();
      // Needed for empty input, where the loop body never runs and the flag would otherwise stay
      // false.
      mask.stop = true;
    }
    catch(Exception e)
    {
      e.printStackTrace();
    }

    return input; 
  }

  // Keeps redrawing the prompt so typed characters are overwritten until input arrives
  private class inputMaskingThread extends Thread
  {
    public boolean stop=false;
    public String mesg="";

    public void run()
    {
      while(!stop)
      {
        try
        {
          this.sleep(5);
        }
        catch (InterruptedException ie)
        {
        }

        // Checked again after sleeping so the prompt is not redrawn once stop has been set.
        if(!stop)
        {
          System.out.print('\r');
          System.out.print(mesg);
          System.out.print("*\r");
          System.out.print(mesg);
        }
        System.out.flush();
      }
    }
  }
}
