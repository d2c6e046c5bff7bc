/*
 * Shows a modal dialog that gathers contact details on three pages: details, telephone and email.
 * showDialog builds a Navigable for each page from a localized title and a panel class, which is
 * loaded by name once and cached in a static field. It puts them in an MDDPanel, wraps that in a
 * TDialogLauncher and returns the launcher's result.
 */
package oracle.jdevimpl.webservices.uddi.ui;

import java.awt.Component;

import oracle.ide.panels.MDDPanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TDialogLauncher;
import oracle.jdevimpl.webservices.uddi.res.UDDIArb;

/**
 *  A small wrapper around the MDDPanel to display and pickup contact details 
 * @see ContactDetailsPanel
 **/

public class ContactsPanel {
  

    /**
     *  Show the modal dialog.
     **/
    public boolean showDialog( Component ancestor){
        // The array order sets the order of the pages in the dialog's navigation tree.
        Navigable[] lNavigables = new Navigable[3] ;
        
        String lContactDetailsTitle =  UDDIArb.getString(UDDIArb.CONTACT_DETAILS ) ;
        // Each panel class is looked up on first use and then reused on later calls through its
        // static field.
        Class lContactDetailsClass = contactDetailsPanelClass;
        if (lContactDetailsClass == null) {
            lContactDetailsClass = classForName("oracle.jdevimpl.webservices.uddi.ui.ContactDetailsPanel");
            contactDetailsPanelClass = lContactDetailsClass;
        }
        lNavigables[ 0 ] = new Navigable( lContactDetailsTitle, lContactDetailsClass) ;
        
        String lPhoneDetailsTitle =  UDDIArb.getString(UDDIArb.CONTACT_TELEPHONE ) ;
        Class lContactTelephoneClass = contactTelephonePanelClass;
        if (lContactTelephoneClass == null) {
            lContactTelephoneClass = classForName("oracle.jdevimpl.webservices.uddi.ui.ContactTelephonePanel");
            contactTelephonePanelClass = lContactTelephoneClass;
        }
        lNavigables[ 1 ] = new Navigable( lPhoneDetailsTitle, lContactTelephoneClass) ;
        
        String lEmailTitle =  UDDIArb.getString(UDDIArb.CONTACT_EMAIL ) ;
        Class lContactEmailClass = contactEmailPanelClass;
        if (lContactEmailClass == null) {
            lContactEmailClass = classForName("oracle.jdevimpl.webservices.uddi.ui.ContactEmailPanel");
           contactEmailPanelClass = lContactEmailClass;
        }
        lNavigables[ 2 ] = new Navigable( lEmailTitle, lContactEmailClass) ;
        
        MDDPanel mp = new MDDPanel( lNavigables ) ;
        
        // The dialog title comes from the resource bundle by a numeric id. No extra argument is
        // passed.
        TDialogLauncher  tdl = new TDialogLauncher( ancestor, 
                                                  UDDIArb.getString ( 204 ), 
                                                  mp, 
                                                  null ) ;       

        // Expanding every level and selecting row 0 before showing opens the dialog on the contact
        // details page.
        mp.expandTree1ToDepth( Integer.MAX_VALUE );
        mp.setTree1SelectionRow( 0 );
        return tdl.showDialog() ;
    }

    private static Class contactDetailsPanelClass;
    private static Class contactTelephonePanelClass;
    private static Class contactEmailPanelClass;

    /**
     * Turns ClassNotFoundException into NoClassDefFoundError, so a missing panel class fails as an
     * error from showDialog.
     */
    static Class classForName(String s) {
        try {
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
