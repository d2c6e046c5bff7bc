/*
 * Prepares the printing of help topics for the view in the current context. For a topic editor or
 * a content panel, create prints the page that view's browser currently shows. For a help window,
 * it gathers the URLs of the context's topics, or else of the table-of-contents selection, and
 * renders them with a newly created HTML browser. Each path hands the resulting Printable and a
 * page format with 54-point margins to the print manager. isPrintingEnabled answers for the same
 * three view types and leaves the decision for a help window to the window itself.
 */
package oracle.jdevimpl.help;

import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.Printable;
import java.awt.print.PrinterJob;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import oracle.help.common.Topic;
import oracle.help.htmlBrowser.HTMLBrowser;
import oracle.help.topicDisplay.TopicDisplay;
import oracle.help.topicDisplay.print.TopicPrintJob;
import oracle.ide.Context;
import oracle.ide.print.DocumentPrintFactory;
import oracle.ide.print.PrintManager;

/**
 * HelpTopicDocumentPrintFactory contains logic for printing
 * topics from HelpTopicEditors, HelpContentPanels, and
 * HelpWindows
 *
 */
public class HelpTopicDocumentPrintFactory
    extends DocumentPrintFactory
{
    public void create(Context context)
    {
        // The context is stored before the null check, so a null context still replaces the
        // previous one while nothing is printed.
        _context = context;
        
        if( _context != null )
        {            
            if(_context.getView() instanceof HelpTopicEditor)
            {
                // this is the case for a single topic
                // open in an editor.
                HelpTopicEditor helpTopicEditor = (HelpTopicEditor)_context.getView();
                HTMLBrowser browser = helpTopicEditor.getBrowser();
                // Only the URL currently displayed in the editor's topic display is printed, as a
                // one-element array.
                URL[] urls = new URL[] {helpTopicEditor.getTopicDisplay().getCurrentURL()};
                _printable = browser.getPrintable(urls);
                PageFormat pf = configurePageFormat();
                PrintManager.getPrintManager().setPrintable(_printable, pf);   
            } 
            else if(_context.getView() instanceof HelpContentPanel)
            {
                HelpContentPanel helpContentPanel = (HelpContentPanel)_context.getView();
                HTMLBrowser browser = helpContentPanel.getBrowser();
                URL[] urls = new URL[] {helpContentPanel.getTopicPanel().getCurrentURL()};
                _printable = browser.getPrintable(urls);
                PageFormat pf = configurePageFormat();
                PrintManager.getPrintManager().setPrintable(_printable, pf);                   
            }
            else if(_context.getView() instanceof HelpWindow)
            {
                Class htmlBrowserClass = null;
                HelpWindow helpWindow = (HelpWindow)_context.getView();
                
                // When HelpContext yields null, a one-element array holding the TOC navigator's
                // current selection is used instead.
                Topic[] topics = HelpContext.getTopics(_context);
                if (topics == null)
                {
                    topics = new Topic[1];
                    topics[0] = helpWindow.getTOCNavigator().getCurrentSelection();
                }
                
                // After the fallback, topics is never null, so printing is skipped only when
                // HelpContext returns an empty array.
                if (topics != null && topics.length > 0)
                { 
                    HTMLBrowser browser = null;
                    browser = HelpContentPanel.createHTMLBrowser();
                    // Without a browser, create returns without passing anything to the print
                    // manager.
                    if(browser == null)
                    {
                        return;
                    }
                    
                    ArrayList urlList = new ArrayList(topics.length);
                    for (int i=0; i < topics.length; i++)
                    { 
                        try
                        {
                            // Topics without a target, and topics whose URL cannot be formed, are
                            // left out, so urls may be shorter than topics or empty.
                            if(topics[i].hasTarget())
                            { 
                                URL url = topics[i].getTarget().getURL();
                                urlList.add(url);
                            }
                        }
                        catch(MalformedURLException ex)
                        {
                            // Nothing to do here.. Continue
                        }
                    }
                    
                    URL[] urls = (URL[])urlList.toArray(new URL[urlList.size()]);
                    _printable = browser.getPrintable(urls);
                    PageFormat pf = configurePageFormat();
                    PrintManager.getPrintManager().setPrintable(_printable, pf);         
                } 
            }
        }
    }
    
    public boolean isPrintingEnabled(Context context)
    { 
        if (context != null)
        {
            if(context.getView() instanceof HelpWindow)
            {
                // A help window decides through its own flag; editors and content panels always
                // allow printing, while any other view or a null context does not.
                return (((HelpWindow)context.getView()).isPrintingEnabled());
            } 
            else if(context.getView() instanceof HelpTopicEditor)
            {
                return true;
            }
            else if(context.getView() instanceof HelpContentPanel)
            {
                return true;
            }
        }
        return false;           
    } 
   
    /**
     * Prints through the topic display's print job, using printTopic for exactly one topic and
     * printTopics otherwise; nothing happens when the display offers no job.
     */
    private void printIt(TopicDisplay td, Topic[] topics)
    {
          TopicPrintJob printJob = td.getTopicPrintJob();
          if (printJob != null)
          {
              if (topics.length == 1)
              {
                  printJob.printTopic(topics[0]);
              }
              else
              {
                  printJob.printTopics(topics);
              }
          }
    } 
    
    /**
     *  Builds the page format with fixed margins.
     */
    private PageFormat configurePageFormat()
    {
        // get the application's page format...
        PageFormat pf = PrintManager.getPrintManager().getPageFormat();
        
        // is the application page format null?
        PrinterJob printerJob = PrinterJob.getPrinterJob();
        if (pf == null)
        {
            // With no application-wide format, the printer job's default page is used.
            pf = printerJob.defaultPage();
        }

        Paper paper = pf.getPaper();
        double paperWidth = paper.getWidth();
        double paperHeight = paper.getHeight();
        // For Letter paper of 612 x 792 points, this gives an imageable area at (54, 54) measuring
        // 504 x 684.
        paper.setImageableArea(PAGE_MARGIN, PAGE_MARGIN, 
                               paperWidth - 2 * PAGE_MARGIN,
                               paperHeight - 2 * PAGE_MARGIN);
        // PageFormat.getPaper returns a copy, so the changed Paper must be set back for the
        // margins to apply.
        pf.setPaper(paper);

        // let the printer job adjust the page format to the printer.
        pf = printerJob.validatePage(pf);
    
        // This is the printer-validated format, which may adjust the requested margins.
        return pf;
    } 
    
    private Context _context;
    private Printable _printable;

    // page margins all around (unit of measurement is 1/72")
    private static double PAGE_MARGIN = 54.0;

}
