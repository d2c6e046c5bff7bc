/*
 * Adapts Ant's InputHandler interface to an IDE-side object whose getInput(String, String[])
 * method is found by reflection. For a multiple-choice request the choices are read reflectively
 * and passed as an array; any other request passes null. The prompt repeats until the request
 * accepts the answer, and a null answer ends the build with a BuildException.
 */
package oracle.jdevimpl.ant.runner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Vector;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.input.InputHandler;
import org.apache.tools.ant.input.InputRequest;

public class InProcessInputHandler implements InputHandler
{
  public InProcessInputHandler(Object inputHandler)
  {
    this.inputHandler = inputHandler;
    try
    {
      Class cls = this.inputHandler.getClass();
      // If the method is missing, the exception is swallowed and getInput stays null.
      this.getInput = cls.getMethod("getInput", new Class[] { (stringClass == null) ? (stringClass = classForName("java.lang.String")) : stringClass, (stringArrayClass == null) ? (stringArrayClass = classForName("[Ljava.lang.String;")) : stringArrayClass });
    }
    catch (NoSuchMethodException ns)
    {
      
    }
  }
  
  public void handleInput(InputRequest request)
    throws BuildException
  {
    Vector choices = null;
    
    try
    {
      Class requestClass = request.getClass();
      // The multiple-choice type is resolved by name; if it cannot be found, or a reflective call
      // fails, choices stays null and the request gets no choice list.
      Class multiClass = Class.forName("org.apache.tools.ant.input.MultipleChoiceInputRequest");
      if (multiClass.isAssignableFrom(requestClass))
      {
        Method getChoices = requestClass.getMethod("getChoices", null);
        choices = (Vector) getChoices.invoke(request, null);
      }
    }
    catch (InvocationTargetException ex)
    {
    }
    catch (IllegalAccessException ex)
    {
    }
    catch (NoSuchMethodException ns)
    {
    }
    catch (ClassNotFoundException cnf)
    {
    }
      
    try
    {
      String[] strings = (choices == null) ? null : (String[]) choices.toArray(new String[choices.size()]);
      // Example: with choices "y" and "n", a typed "maybe" fails isInputValid and the prompt is
      // shown again.
      do
      {
        String input = (String) this.getInput.invoke(inputHandler, new Object[] { request.getPrompt(), strings });
        // A null answer is treated as cancellation; that BuildException leaves the method, because
        // only reflective exceptions are caught here.
        if (input == null)
          throw new BuildException("User input cancelled");
        request.setInput(input);
      }
      while (!request.isInputValid());
    }
    catch (InvocationTargetException ex)
    {
    }
    catch (IllegalAccessException ex)
    {
    }
  }

  static Class classForName(String name)
  {
    try
    {
      return Class.forName(name);
    }
    catch (ClassNotFoundException cnf)
    {
      throw new NoClassDefFoundError(cnf.getMessage());
    }
  }

  private Method  getInput;
  private Object  inputHandler;
  private static Class stringClass;
  private static Class stringArrayClass;
}
