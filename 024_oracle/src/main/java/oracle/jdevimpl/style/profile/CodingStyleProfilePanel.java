/*
 * Builds the coding style settings page as a tabbed panel with four child pages, then hands help
 * lookups and page entry and exit to that tabbed panel. The constructor sets tabbedPanel, which
 * every other method reads, so it must run first.
 */
package oracle.jdevimpl.style.profile;

import java.awt.BorderLayout;

import oracle.ide.panels.DefaultTraversablePanel;
import oracle.ide.panels.Navigable;
import oracle.ide.panels.TabbedPanel;
import oracle.ide.panels.TraversableContext;
import oracle.ide.panels.TraversalException;
import oracle.jdevimpl.style.resource.CodingStyleArb;

/**
 * The main Coding Style profile settings panel.  It contains Format, Imports, Naming and Member Order tabs.
 **/
public class CodingStyleProfilePanel
extends DefaultTraversablePanel
{
	private TabbedPanel tabbedPanel;
	
	/**
	 * These fields are static and shared by every instance. Each class is loaded on the first
	 * construction and reused after that, because a field is assigned only while it is still null.
	 */
	private static Class formatPanelClass;
    private static Class importsPanelClass;
    private static Class namingPanelClass;
	private static Class orderPanelClass;
    
	public CodingStyleProfilePanel()
	{
		// Each entry pairs a bundle label with a page class. For example, FORMAT_TAB_LABEL (key
		// 114, "Format") goes with CodingStyleFormatPanel.
		Navigable childNavigables[] = {
		    new Navigable(CodingStyleArb.getString(CodingStyleArb.FORMAT_TAB_LABEL), (formatPanelClass != null ? formatPanelClass :     (formatPanelClass = loadClass("oracle.jdevimpl.style.profile.CodingStyleFormatPanel")))),
		    new Navigable(CodingStyleArb.getString(CodingStyleArb.IMPORTS_TAB_LABEL), (importsPanelClass != null ? importsPanelClass :   (importsPanelClass = loadClass("oracle.jdevimpl.style.profile.CodingStyleImportsPanel")))),
		    new Navigable(CodingStyleArb.getString(CodingStyleArb.NAMING_TAB_LABEL),  (namingPanelClass != null  ? namingPanelClass :     (namingPanelClass  = loadClass("oracle.jdevimpl.style.profile.CodingStyleNamingPanel")))),
            new Navigable(CodingStyleArb.getString(CodingStyleArb.ORDER_TAB_LABEL),   (orderPanelClass != null   ? orderPanelClass :      (orderPanelClass   = loadClass("oracle.jdevimpl.style.profile.CodingStyleOrderPanel"))))
		};
	
		tabbedPanel = new TabbedPanel(childNavigables);
		
		setLayout(new java.awt.BorderLayout());
		add(tabbedPanel, BorderLayout.CENTER);
	}

	/**
	 * The tabbed panel answers help, entry and exit calls for this page.
	 */
	public String getHelpID()
	{
		return tabbedPanel.getHelpID();
	}
  
	public void onEntry(TraversableContext context)
	{
		tabbedPanel.onEntry(context);
	}
  
	public void onExit(TraversableContext context)
	throws TraversalException
	{
		tabbedPanel.onExit(context);
	}

    
	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError with the
	 * same message, so the constructor's array initializer can call it directly.
	 */
	static Class loadClass(String name)
	{
        try
        {
            return Class.forName(name);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
	}      
}
