package oracle.jdeveloper.palette;

import java.net.URL;

import oracle.ide.Context;
import oracle.ide.net.URLFilter;

/**
 * Configuration used by the HTML wizards.
 */
public interface HtmlWizardConfiguration
{
     /**
      * Returns the root URL for the given context.
      * 
      * @param context the context associated with this user interaction
      * @return the URL of the root to be used
      */
     public URL getRootPath(Context context);

     /**
      * Returns the URL filter for the images to be selected and/or displayed.
      * 
      * @return an URL filter showing the acceptable images
      */
     public URLFilter getImageFilter();

     /**
      * Returns the URL filter for the css files to be selected.
      * 
      * @return an URL filter showing the acceptable css files
      */
     public URLFilter getCSSFilter();
     
     /**
      * Returns the URL filter for the HTML documents to be selected.
      * 
      * @return an URL filter showing the acceptable HTML files
      */     
     public URLFilter getDocumentFilter();
}
