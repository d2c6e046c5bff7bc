package oracle.jdevimpl.webapp.jsp.libraries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

import oracle.ide.Context;
import oracle.jdeveloper.jsp.libraries.JspLibrary;
import oracle.jdeveloper.xml.j2ee.tld.Taglib;

/*
   A JspLibrary which overrides selected properties of another JspLibrary.

    - prefix : overridden as a string value.
    - runInEditor : overridden as a boolean value.
    - customizedRunInEditorTagNames : overridden as a string array.
    - showInPalette : overridden as a boolean value.

   Overridden values are stored in this derived library, not in the base
   library. Properties that have not been set here are read from the base
   library while it is linked. The taglib model, library ids and technology
   scope always come from the base library while it is linked.
 */
public class DerivedJspLibrary extends JspLibrary
{

    /**
     * All override flags start false, so each overridable getter reads from the base library until
     * its own setter is called.
     */
    public DerivedJspLibrary(JspLibrary baseLibrary)
    {
        super(baseLibrary);
        _baseLibrary = baseLibrary;
    }

    public boolean isDerived()
    {
        return (_baseLibrary != null);
    }

    // get the base library to derive from.
    public JspLibrary getBaseLibrary()
    {
        return _baseLibrary;
    }

    // breaks the link to the BaseLibrary
    public void removeBaseLibrary()
    {
        // Once unlinked, every getter returns the value held in this library, even for properties
        // never set here, and getChangedProperties returns an empty list.
        _baseLibrary = null;
    }

    public void setPrefix(String prefix)
    {
        // The flag is never cleared, so this value stays local even if it equals the base value or
        // is null.
        _prefixChanged = true;
        super.setPrefix(prefix);
    }

    public String getPrefix()
    {
        // The base is consulted only while linked and only until setPrefix has been called.
        if (isDerived() && !_prefixChanged)
        {
            return _baseLibrary.getPrefix();
        }

        return super.getPrefix();
    }

    public void setRunInEditor(boolean runInEditor)
    {
        _runInEditorChanged = true;
        super.setRunInEditor(runInEditor);
    }

    public boolean getRunInEditor()
    {
        if (isDerived() && !_runInEditorChanged)
        {
            return _baseLibrary.getRunInEditor();
        }
        return super.getRunInEditor();
    }

    public void setCustomizedRunInEditorTagNames(String[] tags)
    {
        // Any call, including one with null or an empty array, counts as an override and hides the
        // base tag names.
        _runInEditorCustomized = true;
        super.setCustomizedRunInEditorTagNames(tags);
    }

    public String[] getCustomizedRunInEditorTagNames()
    {
        if (isDerived() && !_runInEditorCustomized)
        {
            return _baseLibrary.getCustomizedRunInEditorTagNames();
        }
        return super.getCustomizedRunInEditorTagNames();
    }

    public void setShowInPalette(boolean showInPalette)
    {
        _showInPaletteChanged = true;
        super.setShowInPalette(showInPalette);
    }

    public boolean getShowInPalette()
    {
        if (isDerived() && !_showInPaletteChanged)
        {
            return _baseLibrary.getShowInPalette();
        }
        return super.getShowInPalette();
    }

    // Return the names of the properties overridden in this library
    // (prefix, runInEditor, customizedRunInEditorTagNames, showInPalette).
    // Empty when the library is no longer derived.
    public Collection getChangedProperties()
    {
        // EMPTY_LIST is immutable, so callers must not add to the result.
        if (!isDerived())
        {
            return Collections.EMPTY_LIST;
        }

        ArrayList props = new ArrayList();
        if (prefixOverriden())
            props.add("prefix");

        if (runInEditorOverriden())
            props.add("runInEditor");

        if (customizedRunInEditorTagNamesOverriden())
            props.add("customizedRunInEditorTagNames");

        if (showInPaletteOverriden())
            props.add("showInPalette");

        return props;
    }


    protected boolean prefixOverriden()
    {
        return _prefixChanged;
    }

    protected boolean runInEditorOverriden()
    {
        return _runInEditorChanged;
    }

    protected boolean customizedRunInEditorTagNamesOverriden()
    {
        return _runInEditorCustomized;
    }

    protected boolean showInPaletteOverriden()
    {
        return _showInPaletteChanged;
    }


    public Taglib getTaglibModel()
    {
        // The taglib model, library ids and scope ignore the override flags and always follow a
        // linked base.
        if (this.isDerived())
        {
            return this.getBaseLibrary().getTaglibModel();
        }

        return super.getTaglibModel();
    }

    public Object[] getLibraryIds(Context context) {
        if (this.isDerived())
        {
            return this.getBaseLibrary().getLibraryIds(context);
        }

        return super.getLibraryIds(context);
    }

    // Return the TechnologyScope for this jsp library.
    @Override
    public String getTechnologyScope(){
        if (this.isDerived())
        {
            return this.getBaseLibrary().getTechnologyScope();
        }
        return super.getTechnologyScope();
    }
    
    // flags to indicate user overrides for this jsp library.
    private boolean _prefixChanged;
    private boolean _showInPaletteChanged;
    private boolean _runInEditorChanged;
    private boolean _runInEditorCustomized;

    // reference to the base library, cleared by removeBaseLibrary().
    private JspLibrary _baseLibrary;
}
