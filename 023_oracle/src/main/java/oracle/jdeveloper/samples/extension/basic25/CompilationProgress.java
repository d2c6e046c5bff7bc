package oracle.jdeveloper.samples.extension.basic25;

import javax.swing.JOptionPane;

import oracle.ide.dialogs.ProgressBar;
import oracle.ide.runner.SimpleProcess;

/**
   A Thread which will monitor the progression of the compilation
*/
public class CompilationProgress extends Thread
{
   /**
    * setProgressBar must be called before start(), since run() calls pb in its finally block.
    */
   public CompilationProgress( SimpleProcess sp )
   {
      this.compilation = sp;
   }
  
   public void setProgressBar( ProgressBar progressBar )
   {
      pb = progressBar;
   }
  
   public void run()
   {
      try
      {
        // Blocks this thread, not the caller, until the process ends. An exception is shown in a
        // dialog, and the bar is marked done either way.
        compilation.execAndWait();
      }
      catch( Exception e )
      {
         // output the exception
         JOptionPane.showMessageDialog( null, e.getMessage(),
                                        "Ooops",JOptionPane.ERROR_MESSAGE );
      }
      finally
      {
         // tells the progress bar that the compilation is done.
         pb.setDoneStatus();
      }
   }

   ProgressBar pb;
   SimpleProcess compilation;
}
