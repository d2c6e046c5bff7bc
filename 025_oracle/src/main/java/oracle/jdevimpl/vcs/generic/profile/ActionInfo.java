/*
 * Holds one action's description as parsed from a profile: its class name, style, labels, icon
 * details, and the optional requires and affects descriptions. Setters that take Object reject
 * values of the wrong type, null included, so wiring errors surface when the value is set. Getters
 * return the stored values as they are, except for the style, which has a default.
 */
package oracle.jdevimpl.vcs.generic.profile;

import java.util.HashMap;
import java.util.Map;

import javax.ide.Identifiable;

import oracle.jdeveloper.vcs.spi.VCSCommandStyle;
import oracle.jdevimpl.vcs.generic.util.AbstractIdentifiable;

public final class ActionInfo
    extends AbstractIdentifiable
{

    /**
     * Turns a missing class into NoClassDefFoundError, an unchecked error, so callers that only
     * build an error message need no throws clause.
     */
    static Class loadClass(String name)
    {
      try
      {
        return Class.forName(name);
      }
      catch ( ClassNotFoundException e )
      {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }


    public static final class IconRefInfo
        extends AbstractIdentifiable
    {
        public void setIconId( String id )
        {
            // The icon id becomes the reference's identity, and setIconRef keeps only this id.
            setID( id );
        }
    }


    public void setRequires( Object object )
    {
        if ( !(object instanceof ActionRequiresInfo) )
        {
            throw new IllegalArgumentException();
        }

        // Null fails the type check above, so a requires description, once set, cannot be cleared
        // through this setter.
        _requires = (ActionRequiresInfo) object;
    }


    public ActionRequiresInfo getRequires()
    {
        return _requires;
    }


    public void setAffects( Object object )
    {
        if ( !(object instanceof ActionAffectsInfo) )
        {
            throw new IllegalStateException();
        }

        _affects = (ActionAffectsInfo) object;
    }


    public ActionAffectsInfo getAffects()
    {
        return _affects;
    }
    

    public void setActionClass( String className )
    {
        _opClassName = className;
    }


    public String getActionClassName()
    {
        return _opClassName;
    }


    public void setStyle( String style )
    {
        // Only the exact upper-case names NORMAL, SINGLE and MULTI are accepted. Any other
        // spelling, or null, finds no entry and throws IllegalArgumentException, and the previous
        // style stays in place.
        VCSCommandStyle s =
                (VCSCommandStyle) sStyles.get( style );
        if ( s == null )
        {
            throw new IllegalArgumentException();
        }

        _actionStyle = s;
    }


    public VCSCommandStyle getStyle()
    {
        // An action that never had a style set behaves as NORMAL.
        return (_actionStyle != null) ? _actionStyle
                                      : VCSCommandStyle.NORMAL;
    }


    public void setResourcePrefix( String prefix )
    {
        _opResourcePrefix = prefix;
    }


    public String getResourcePrefix()
    {
        return _opResourcePrefix;
    }


    public void setIcon( String icon )
    {
        _icon = icon;
    }


    public String getIcon()
    {
        return _icon;
    }


    public void setLabel( String label )
    {
        _label = label;
    }


    public String getLabel()
    {
        return _label;
    }


    public void setMnemonic( String mnemonic )
    {
        _mnemonic = mnemonic;
    }


    public String getMnemonic()
    {
        return _mnemonic;
    }


    public void setIconRef( Object object )
    {
      if ( !(object instanceof IconRefInfo) )
      {
        // The message names the required class, which is loaded by name on first use and then
        // cached in a static field.
        throw new IllegalArgumentException("required type: "
                                           + iconRefInfoClass()
                                               .getName());
      }

      // Only the id is kept, not the reference object.
      _iconRef = ((Identifiable) object).getID();
    }


    public String getIconRef()
    {
      return _iconRef;
    }

    //  members

    private ActionRequiresInfo _requires;
    private ActionAffectsInfo _affects;
    private String _opClassName;
    private VCSCommandStyle _actionStyle;
    private String _opResourcePrefix;
    private String _label;
    private String _mnemonic;
    private String _icon;
    private String _iconRef;

    /**
     * Style names accepted by setStyle, mapped to the shared VCSCommandStyle constants.
     */
    private static final Map sStyles = new HashMap( 7 );

    static
    {
        sStyles.put( "NORMAL", VCSCommandStyle.NORMAL );
        sStyles.put( "SINGLE", VCSCommandStyle.SINGLE );
        sStyles.put( "MULTI", VCSCommandStyle.MULTI );
    }
    private static Class iconRefInfoClass()
    {
      return cachedIconRefInfoClass("oracle.jdevimpl.vcs.generic.profile.ActionInfo$IconRefInfo");
    }

  private static Class iconRefInfoClass;

  // loads the class on first use and caches it
  private static Class cachedIconRefInfoClass(String string)
  {
    // The first call loads and stores the class, and later calls reuse the stored value.
    return (iconRefInfoClass != null)
             ? iconRefInfoClass
             : (iconRefInfoClass = loadClass(string));
  }
}
