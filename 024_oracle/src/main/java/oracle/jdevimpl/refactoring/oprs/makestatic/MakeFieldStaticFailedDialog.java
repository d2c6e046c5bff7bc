/*
 * A dialog owned by the IDE main window, which the controller shows when a field still has
 * non-static usages. Its title fills a resource pattern with the given name, and its body is a
 * resource text. Beside the standard buttons it adds one custom button. That button's listener
 * records a flag and dismisses the dialog, so the caller reads isIgnorePressed after the dialog
 * closes to tell that choice apart from the standard buttons.
 */
package oracle.jdevimpl.refactoring.oprs.makestatic;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.JButton;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.bali.ewt.text.MultiLineLabel;
import oracle.ide.Ide;
import oracle.ide.util.ResourceUtils;
import oracle.jdeveloper.resource.RefactoringArb;

public class MakeFieldStaticFailedDialog extends JEWTDialog implements ActionListener {

    /**
     * Only the custom button's listener sets this, and nothing clears it, so once true it stays
     * true for the life of the instance.
     */
    private boolean _ignorePressed;

    public MakeFieldStaticFailedDialog( String objectName ) {
        super( Ide.getMainWindow() );

        // Set the title
        String title =
            MessageFormat.format( RefactoringArb.getString( 284 ),
                                  objectName );
        setTitle( title );

        // Set the buttons (OK and Cancel)
        int buttonFlag = 3;
        setButtonMask( buttonFlag );

        // Set the content
        MultiLineLabel label =
            new MultiLineLabel( RefactoringArb.getString( 285 ) );
        setContent( label );

        // Set the button texts
        setOKButtonText( RefactoringArb.getString( 286 ) );
        JButton ignoreButton = new JButton();
        ResourceUtils.resButton( ignoreButton,
                                 RefactoringArb.getString( 287 ) );
        ignoreButton.addActionListener( this );
        addCustomButton( ignoreButton );
    }

    public void actionPerformed( ActionEvent e ) {
        setIgnorePressed( true );
        dismissDialog( false );
    }

    public boolean isIgnorePressed() {
        return _ignorePressed;
    }

    private void setIgnorePressed( boolean ignorePressed ) {
        _ignorePressed = ignorePressed;
    }
}
