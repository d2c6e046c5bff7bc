/*
 * Summary page of the custom connection wizard: each time the page is entered, it reads the
 * connection name and path from the shared Model and shows them as its description.
 */
package oracle.jdeveloper.samples.extension.basic21.wizard;

import java.awt.Image;

/**
 * Page that provides a summary of a Custom Connection 
 */
public class SummaryPage extends WizardSummaryPage
{
    Model model;
    
    public SummaryPage(Model pageModel, Image img)
    {
        super();
        setImage(img);
        model = pageModel;
        setTitle("Custom Connection");
    }
    public void enterPage()
    {
        String url = model.getPath();
        String name = model.getConnectionName();
        String toDisplay = "\nYou will create a Custom Connection named\n";
        // A null name is shown as "<null>", but the path is concatenated directly, so a null path
        // appears as "null".
        toDisplay += name == null ? "<null>" : name ;
        toDisplay += "\nDefined as:\n";
        toDisplay += url;
        toDisplay += "\n\nClick Finish to validate it";
    
        setDescription(toDisplay);
    }
    
    
}
