/*
 * Static bridge that lets an Ant build running in its own process report back to the IDE over a
 * local TCP socket. connect opens the socket on the port named by the jdev.ant.port system
 * property, then sets the shared streams and the connected flag. sendMessage and sendInputRequest
 * write framed commands: an int code followed by typed fields. Both do nothing, or return null,
 * while not connected. disconnect closes everything and clears the flag, and both send methods
 * lock the class so frames from different threads never interleave on the shared stream.
 */
package oracle.jdevimpl.ant.runner;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;

import org.apache.tools.ant.Task;

public class OutOfProcessIDEHook
{
  // Commands sent to the IDE
  private static final int SERVER_COMMAND_MESSAGE = 0;
  private static final int SERVER_COMMAND_TASK_MESSAGE = 1;
  private static final int SERVER_COMMAND_INPUT_REQUEST = 2;

  public static final String ANT_PORT_PROPERTY = "jdev.ant.port";

  private static Socket socket;
  private static DataInputStream input;
  private static DataOutputStream output;
  private static boolean connected;

  private OutOfProcessIDEHook()
  { 
  }
  
  public static void connect()
  {
    // parseInt throws NumberFormatException when the property is unset or not a number, and this
    // happens outside the try, so the exception reaches the caller.
    int port = Integer.parseInt(System.getProperty(ANT_PORT_PROPERTY));
    
    try
    {
      // connect to the IDE on the local host.
      socket = new Socket((String)null, port);

      output = new DataOutputStream(socket.getOutputStream());
      input = new DataInputStream(socket.getInputStream());
      // Set only after both streams exist, so a failed connect leaves every later send a no-op.
      connected = true;
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
  }

  public static void disconnect()
  {
    try
    {
      if (input != null)
      {
        input.close();
        input = null;
      }
      if (output != null)
      {
        output.close();
        output = null;
      }

      if (socket != null)
      {
        socket.close();
        socket = null;
      }
    }
    catch (IOException ioe)
    {
      ioe.printStackTrace();
    }
    finally 
    {
      // In finally so the flag drops even if one of the close calls throws.
      connected = false;
    }
  }

  public static void sendMessage(String message, int priority)
  {
    sendMessage(null, message, priority);
  }

  /**
   * With a task the frame is code 1, task name, file name, line number, priority, message; without
   * a task it is code 0, priority, message.
   */
  public static synchronized void sendMessage(Task task, String message, int priority)
  {
    if (connected) 
    {
      try
      {
        if (task != null) 
        {
          output.writeInt(SERVER_COMMAND_TASK_MESSAGE);
          output.writeUTF(task.getTaskName());
          AntLocation location = new AntLocation(task.getLocation());
          String file = location.getFileName();
          // writeUTF cannot take null, so an unknown file is sent as an empty string.
          output.writeUTF(file == null ? "" : file);
          output.writeInt(location.getLineNumber());
        }
        else
        {
          output.writeInt(SERVER_COMMAND_MESSAGE);
        }
        
        output.writeInt(priority);
        output.writeUTF(message);
      }
      catch (IOException ioe)
      {
        ioe.printStackTrace();
      }
    }
  }

  /**
   * Writes code 2, the prompt, a choice count and each choice, with null choices sent as count 0.
   * It then blocks for a boolean reply, which is followed by the answer only when true. Returns
   * null when not connected, when the IDE sends false, or on an I/O error; the class lock is held
   * while waiting, so other sends wait too.
   */
  public static synchronized String sendInputRequest( String prompt, String[] choices )
  {
    if (!connected)
    {
      return null;
    }
    try 
    {
      output.writeInt(SERVER_COMMAND_INPUT_REQUEST);
      output.writeUTF(prompt);
      if (choices != null) 
      {
        output.writeInt(choices.length);
        for (int i = 0; i < choices.length; i++) 
        {
          output.writeUTF(choices[i]);
        }
      }
      else 
      {
       output.writeInt(0); 
      }
      
      boolean responded = input.readBoolean();

      return responded ? input.readUTF() : null; 
    } 
    catch (IOException ioe) 
    {
      ioe.printStackTrace(); 
    }

    return null;
  }
}
