package oracle.jdevimpl.webapp.common;

import oracle.ide.Ide;
import oracle.ide.config.ChangeEventSource;
import oracle.ide.config.IdeSettings;
import oracle.javatools.util.Copyable;

/**
 * This class contains the options that effect code snippet generation when
 * invoking an operation that might want to use code snippet generation.  An
 * example would be adding a Button onto a JSP or HTML document in the markup
 * pane.
 */
public class TagGenerationOptions extends ChangeEventSource implements Copyable
{
    public TagGenerationOptions() {}

    /**
     * Access the current TagGenerationOptions
     * 
     * @return The current TagGeneration options or null if none exists.
     */
    public static TagGenerationOptions getOptions()
    {
        IdeSettings settings = Ide.getSettings();
        if (settings == null)
        {
            return null;
        }
        
        Object settingsValue = settings.getData(KEY_SETTINGS);
        if (settingsValue instanceof TagGenerationOptions)
        {
            return (TagGenerationOptions)settingsValue;
        }
        else
        {
            return null;
        }
    }
    

    public void setUseHTML(boolean useHTML)
    {
        this.useHTML = useHTML;
    }
    
    public boolean getUseHTML()
    {
        return this.useHTML;
    }
    
    public void setUseCSS(boolean useCSS)
    {
        this.useCSS = useCSS;
    }
    
    public boolean getUseCSS()
    {
        return this.useCSS;
    }
    
    public void setUseStrongEm(boolean useStrongEm)
    {
        this.useStrongEm = useStrongEm;
    }
    
    public boolean getUseStrongEm()
    {
        return this.useStrongEm;
    }

    public Object copyTo(Object o)
    {
        TagGenerationOptions copy =
            (o != null ? (TagGenerationOptions)o : new TagGenerationOptions());
        copyToImpl(copy);
        return copy;
    }

    protected final void copyToImpl(TagGenerationOptions copy)
    {
        if (copy.equals(this))
            return;
        copy.useCSS = this.useCSS;
        copy.useHTML = this.useHTML;
        copy.useStrongEm = this.useStrongEm;

        copy.fireChangeEvent();
    }

    private boolean useHTML = true;
    private boolean useCSS = false;    
    private boolean useStrongEm = true;

    public static final String KEY_SETTINGS = "TagGenerationEditorOptions";
}
