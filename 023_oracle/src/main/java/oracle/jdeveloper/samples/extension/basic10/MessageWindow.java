package oracle.jdeveloper.samples.extension.basic10;

import oracle.ide.layout.ViewId;
import oracle.ide.log.MessagePage;

/**
 * An example of a MessagePage with styled text.
 * Extending this class will show you how to create a message window within the IDE.
 */
public class MessageWindow extends MessagePage {
    /**
     * Type name of the view id used for this message page.
     */
    protected static final String MESSAGE_PAGE_ID = "Addin Output";  
    String pageName;
    
    // show the output as styled text
    private final static boolean showStyledText = true;

    /**
     * The view id pairs the fixed type name with the given pageName, and the page shows styled
     * text.
     */
    public MessageWindow( String pageName ) {
        super( new ViewId(MESSAGE_PAGE_ID, pageName) , 
               null,
               false,
               showStyledText );
       
    }


}
