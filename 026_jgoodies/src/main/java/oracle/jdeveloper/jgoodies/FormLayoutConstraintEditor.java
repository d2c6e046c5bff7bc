/*
 * Edits a JGoodies CellConstraints as a java.beans PropertyEditor, holding one current value that
 * can be set directly, parsed from text, or pulled back from a lazily built custom editor.
 * getValue reloads that value from the custom editor whenever the editor reports itself dirty, so
 * generated source and change events include pending edits. Successful setValue and setAsText
 * calls push the new value into the custom editor, if one exists, and then notify the single
 * listener.
 */
package oracle.jdeveloper.jgoodies;

import com.jgoodies.forms.layout.CellConstraints;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.util.StringTokenizer;

/**
 *  FormLayoutConstraintEditor is a PropertyEditor of a CellConstraints
 *  object.
 */
public class FormLayoutConstraintEditor implements PropertyEditor 
{
  /** The object being edited. */
  private CellConstraints value;
  
  /** the custom editor. */
  private FormLayoutConstraintsCustomEditor editor;
  
  /** The single registered listener. */
  private PropertyChangeListener listener;

  /**
   * All-zero insets act as the no-insets marker: insets equal to it are left out of generated
   * source and are not copied into a parsed value.
   */
  public static final Insets EMPTY_INSETS = new Insets(0,0,0,0);

  public void setValue(Object object) 
  {
    // Returns with no editor update and no event when given the same instance, including null
    // while no value is held yet, so after setValue(null) the value can still be null.
    if (object == value)
    {
      return;
    }
       
    if (object == null) 
    {
      // Null becomes a fresh default CellConstraints rather than being stored.
      value = new CellConstraints();
    } 
    else
    {
      value = (CellConstraints)object;
    }
    
    if (editor != null) 
    {
      editor.update(value);
    }
       
    fire();
  }

  public Object getValue() 
  {
    // Overwrites the held value with the custom editor's, so even a read has this side effect.
    if(editor != null && editor.isDirty())
    {
      value = editor.getValue();
    }

    return value;
  }

  public String getAsText()
  {
    if(value == null)
    {
      return null;
    }
    else
    {
      return value.toString();
    }
  }
  
  public String getJavaInitializationString()
  {
    // Called for its side effect of copying pending custom-editor edits into value.
    getValue();
    
    if(value == null)
    {
      return null;
    }
    
    // Example with zero insets: gridX 1, gridY 2, width 3, height 1, hAlign FILL and vAlign null
    // give new
    // com.jgoodies.forms.layout.CellConstraints(1,2,3,1,CellConstraints.FILL,CellConstraints.DEFAULT).
    String initializerString = "new com.jgoodies.forms.layout.CellConstraints(" + 
      value.gridX + ",";
    
    initializerString = initializerString + value.gridY + ",";
    
    initializerString = initializerString + value.gridWidth + ",";
    
    initializerString = initializerString + value.gridHeight + ",";

    initializerString = initializerString + getAlignmentString(value.hAlign) + ",";

    initializerString = initializerString + getAlignmentString(value.vAlign);
      
    
    Insets valueInset = value.insets;
    if( !EMPTY_INSETS.equals( valueInset ) )    
    {
      initializerString = initializerString + ", new java.awt.Insets(";
      initializerString = initializerString + valueInset.top + ", " +
        valueInset.left + ", " + valueInset.bottom + ", " +
        valueInset.right + ")";
    }


    initializerString = initializerString + ")";

    return initializerString;
    
  }

  
  private String getAlignmentString(CellConstraints.Alignment align)
  {
    String alignmentString = "CellConstraints.";
    
    // Null and any alignment equal to none of the listed constants both yield DEFAULT.
    if( align == null )
    {
      return alignmentString = alignmentString + "DEFAULT";
    }
    
    
    if(align.equals(CellConstraints.DEFAULT))
    {
      return alignmentString = alignmentString + "DEFAULT";
    }
    
    if(align.equals(CellConstraints.FILL))
    {
      return alignmentString = alignmentString + "FILL";
    }
    
    if(align.equals(CellConstraints.LEFT))
    {
      return alignmentString = alignmentString + "LEFT";
    }
    
    if(align.equals(CellConstraints.RIGHT))
    {
      return alignmentString = alignmentString + "RIGHT";
    }
        
    if(align.equals(CellConstraints.CENTER))
    {
      return alignmentString = alignmentString + "CENTER";
    }
        
    if(align.equals(CellConstraints.TOP))
    {
      return alignmentString = alignmentString + "TOP";
    }
    
    if(align.equals(CellConstraints.BOTTOM))
    {
      return alignmentString = alignmentString + "BOTTOM";
    }

    return alignmentString = alignmentString + "DEFAULT";
    
  }





  public void setAsText(String text) throws IllegalArgumentException 
  {
    // Expects x, y, width, height, horizontal and vertical alignment, optionally followed by four
    // inset numbers in parentheses; "1, 2, 3, 1, left, top, (5, 8, 0, 3)" gives ten trimmed tokens
    // and insets 5, 8, 0, 3.
    StringTokenizer tokenizer = new StringTokenizer(text, ",");
    
    int numberOfTokens = tokenizer.countTokens();
    
    String[] argv = new String[numberOfTokens];
    
    int argc = 0;
    
    while(tokenizer.hasMoreTokens())
    {
      argv[argc++] = tokenizer.nextToken().trim();     
    }
    
    Insets insets = EMPTY_INSETS;
    
    try
    {
      // When there are more than six tokens, the next four hold the insets. For example, "(5"
      // gives 5 and "8)" gives 8.
      if( numberOfTokens > 6 )
      {
        String arg7 = argv[6].substring( argv[6].indexOf( "(" ) + 1 );
        
        String arg10 = argv[9].substring( 0, argv[9].indexOf( ")" ) );
        
        insets = new Insets( Integer.parseInt( arg7 ),
                       Integer.parseInt( argv[7] ), 
                       Integer.parseInt( argv[8] ),
                       Integer.parseInt( arg10 ) );
      }
      
      // Only the first six tokens are rejoined, so inset tokens never reach the CellConstraints
      // string constructor.
      String tempCellStrings =
      argv[0] + "," +
      argv[1] + "," +
      argv[2] + "," +
      argv[3] + "," +
      argv[4] + "," +
      argv[5];
      
      // parses the alignment tokens
      CellConstraints tempConstraints = new CellConstraints( tempCellStrings );
      
      value = new CellConstraints(Integer.parseInt(argv[0]), 
                                  Integer.parseInt(argv[1]), 
                                  Integer.parseInt(argv[2]), 
                                  Integer.parseInt(argv[3]), 
                                  tempConstraints.hAlign, 
                                  tempConstraints.vAlign);
      
      if( !EMPTY_INSETS.equals( insets ) )
      {
        value.insets = insets;
      }
      
    }
    catch(NumberFormatException x)
    {
      // Only number-format failures are rewrapped, with the whole input as the message; other
      // exceptions pass through unchanged.
      throw new IllegalArgumentException(text);
    }
    
    // There is no same-value check here, unlike setValue, so each successful parse updates the
    // editor and fires.
    if (editor != null) 
    {
      editor.update(value);
    }
    
    fire();
  }

  /**
   * Notify the PropertyChangeListener that I have been edited.
   */
  private void fire() 
  {
    if (listener != null)
	{
	  // The old value is always null; the new value goes through getValue, which may first sync
	  // from a dirty editor.
	  listener.propertyChange(new PropertyChangeEvent(this, "FormLayoutConstraintEditor???", null, getValue()));
	}
  }

  public void addPropertyChangeListener(PropertyChangeListener l)
  {    
    // Only one listener is kept: adding replaces any earlier one.
    listener = l;
  }

  public void removePropertyChangeListener(PropertyChangeListener l) 
  {
    // Clears the listener whatever argument is passed.
    listener = null;
  }

  public Component getCustomEditor() 
  {
    if (editor == null) 
    {
      // The editor is created on first request with the current value; later requests push the
      // current value into the same instance.
      editor = new FormLayoutConstraintsCustomEditor(value);
    } 
    else
    {
      editor.update( value );
    }
    


    return editor;
  }

  public boolean supportsCustomEditor() 
  {
	return true;
  }

  public String[] getTags() 
  {
	return null;
  }

  public boolean isPaintable()
  {
	return false;
  }

  public void paintValue(Graphics gfx, Rectangle box)
  {
  }
}
