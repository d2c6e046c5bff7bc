// Stand-in for the data-view beans' print dialog: the platform print dialog, then printing through the view printer.
package oracle.dss.dataView.gui;

import java.awt.Frame;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import oracle.bali.ewt.help.HelpProvider;
import oracle.dss.dataView.ViewPrinter;

public class PrintDialog
{
  private final ViewPrinter printer;
  private HelpProvider helpProvider;

  public PrintDialog(Frame owner, ViewPrinter printer)
  {
    this.printer = printer;
  }

  public void setHelpProvider(HelpProvider helpProvider)
  {
    this.helpProvider = helpProvider;
  }

  /** Shows the print dialog; prints when the user confirms it. */
  public void show()
  {
    PrinterJob job = PrinterJob.getPrinterJob();
    job.setPrintable(printer);
    if (job.printDialog())
    {
      try
      {
        job.print();
      }
      catch (PrinterException e)
      {
        throw new IllegalStateException(e.getMessage(), e);
      }
    }
  }

  public void dispose()
  {
  }
}
