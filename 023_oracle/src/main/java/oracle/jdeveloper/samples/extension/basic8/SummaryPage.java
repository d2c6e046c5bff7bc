package oracle.jdeveloper.samples.extension.basic8;

import java.awt.Image;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.TitledWizardPage;

/*
 * Maybe a simple panel with some text inside the WizardPage would do. 
 */
public class SummaryPage extends TitledWizardPage {
  private Model _model = null;
  private MultiLineLabel _summaryText = null;
  /**
   * Standard constructor.
   * 
   * @param m is the model holding the user choices.
   * @param img is the image shown in the page.
   */
  public SummaryPage(Model m, Image img) {
    super();
    // The image comes from RealWizard.createSummaryPage.
    setImage(img); // null would result in no image (TitledWizardPage)
     _model = m;
    setTitle("Java Class Generation");
    _summaryText = new MultiLineLabel( WordWrapper.getTextWrapper() ,"");
    setInteractiveArea(_summaryText);
  }
  
  /*
   * Summary of what we got from the user.
   */
  public void enterPage() {
    String n = _model.getName2Greet();
    String h = _model.getHelloWord();
    // A missing choice is shown as "<null>" rather than the text "null".
    String text = "\n" +
      "You will create a Java Class to greet\n" + 
      ((n == null) ? "<null>" : n) +
      "\n" +
      "Saying " + ((h == null) ? "<null>" : h) +
      "\n" +
      "\n" +
      "\n" +
      "Click Finish to generate it";
    _summaryText.setText(text );
  }
}
