/*
 * Edits DefaultBoundedRangeModel properties through BoundedRangeModelCustomEditor and emits
 * constructor source for them. The editor is created on first request. It fires its model into
 * setValue after a successful close, and setValue keeps the editor's fields and the inherited
 * value in step.
 */
package oracle.jdevimpl.inspector.extension;

import java.awt.Component;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;

import oracle.ideimpl.inspector.AbstractInlineExtension;

public final class BoundedRangeModelExtension
  extends AbstractInlineExtension
{
  private static final String[] TAGS = new String[]{"DefaultBoundedRangeModel..."};
  private static final Class[] CLASSES = new Class[]
  {
    DefaultBoundedRangeModel.class
  };

  private BoundedRangeModelCustomEditor editor;

  void init()
  {
    editor = null;
  }

  public BoundedRangeModelExtension()
  {
    init();
  }

  /**
   * Arguments follow the constructor order value, extent, min, max. A model with value 5, extent
   * 0, min 0 and max 100 yields new javax.swing.DefaultBoundedRangeModel(5, 0, 0, 100); null or
   * any other model type yields null.
   */
  public String getJavaInitializationString()
  {
    BoundedRangeModel model = (BoundedRangeModel)value;

    if (model instanceof DefaultBoundedRangeModel)
    {
      return "new javax.swing.DefaultBoundedRangeModel("+
        model.getValue()+", "+
        model.getExtent()+", "+
        model.getMinimum()+", "+
        model.getMaximum()+")";
    }

    return "null";
  }

  public String[] getTags()
  {
    return TAGS;
  }

  /**
   * Whatever the tag, only the editor's fields are reset to a default model. The property itself
   * changes only when the editor fires on a successful close.
   */
  public void setSelectedTag(
    String tag)
  {
    ((BoundedRangeModelCustomEditor)getCustomEditor()).setValue(new DefaultBoundedRangeModel());
  }

  public boolean supportsCustomEditor()
  {
    return true;
  }

  public Component getCustomEditor()
  {
    if (editor == null)
    {
      editor = new BoundedRangeModelCustomEditor();

      editor.addPropertyChangeListener(
        new PropertyChangeListener()
        {
          public void propertyChange(PropertyChangeEvent e)
          {
            setValue(e.getNewValue());
          }
        }
      );
    }

    // The editor is refreshed on every call, so reopening it shows the current property rather
    // than a previous edit.
    editor.setValue(value);

    return editor;
  }

  public void setValue(
    Object value)
  {
    if (editor != null)
    {
      editor.setValue(value);
    }

    super.setValue(value);
  }

  public Class[] getImplementationClasses()
  {
    return CLASSES;
  }

  protected boolean isValid(
    Object value)
  {
    return (value == null) || (value instanceof BoundedRangeModel);
  }
}
