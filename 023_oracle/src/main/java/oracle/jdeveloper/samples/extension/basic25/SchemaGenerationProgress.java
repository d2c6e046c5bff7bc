package oracle.jdeveloper.samples.extension.basic25;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import oracle.ide.dialogs.ProgressBar;

/**
   A Thread which will monitor the progression of the schema generation
*/
public class SchemaGenerationProgress extends Thread
{
   /**
    * setProgressBar must be called before start(), since the finally block in run() uses pb.
    */
   public SchemaGenerationProgress( Runnable sp )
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
        // Runs the task on this thread. An exception is shown in a dialog, and the bar is marked
        // done either way.
        compilation.run();
      }
      catch( Exception e )
      {
         // output the exception
         final String message = e.getMessage();
         SwingUtilities.invokeLater( new Runnable()
         {
            public void run()
            {
               JOptionPane.showMessageDialog( null, message,
                                              "Compilation Error",JOptionPane.ERROR_MESSAGE );
            }
         } );
      }
      finally
      {
         // tells the progress bar that the schema generation is done.
         pb.setDoneStatus();
      }
   }

   ProgressBar pb;
   Runnable compilation;
}
