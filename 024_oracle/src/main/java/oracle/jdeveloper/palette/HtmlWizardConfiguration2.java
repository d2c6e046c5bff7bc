package oracle.jdeveloper.palette;

/**
 * HTML wizard configuration that also names a contents set.
 */
public interface HtmlWizardConfiguration2 extends HtmlWizardConfiguration
{
     /**
      * Returns the key of a contents set.
      *
      * @return a contents set key.
      */     
     public String getContentSetKey();
}
