package oracle.jdevimpl.cmtimpl;

import java.lang.reflect.Method;

import oracle.ide.Ide;
import oracle.javatools.parser.java.v2.model.expression.SourceExpression;
import oracle.javatools.parser.java.v2.model.SourceFile;
import oracle.jdeveloper.cmt.CmtProperty;
import oracle.jdeveloper.cmt.CmtPropertyEditor;
import oracle.jdeveloper.cmt.CmtPropertySetting;
import oracle.jdeveloper.cmt.CmtPropertyState;
import oracle.jdeveloper.cmt.CmtSubcomponent;

/**
 * The state of one property of a subcomponent: its setting in the init method (the source of
 * its value) and its value on the subcomponent's live instance. A property with no setting has
 * the value a new instance of its class gives it (the default).
 */
class JbPropertyState implements CmtPropertyState
{
  final JbSubcomponent subcomponent;
  final CmtProperty property;
  boolean haveDefault;
  Object defaultValue;

  JbPropertyState(JbSubcomponent subcomponent, CmtProperty property)
  {
    this.subcomponent = subcomponent;
    this.property = property;
  }

  public CmtProperty getProperty()
  {
    return property;
  }

  public CmtSubcomponent getSubcomponent()
  {
    return subcomponent;
  }

  /** The property's setting in the init method, read afresh: the method is where the setting lives. */
  public CmtPropertySetting getPropertySetting()
  {
    return subcomponent.getPropertySetting(property.getName());
  }

  /** The value a new instance of the tree's class has, read once. */
  Object getDefaultValue(Object tree) throws Exception
  {
    if (!haveDefault && tree != null)
    {
      Object fresh = tree.getClass().getConstructor().newInstance();
      defaultValue = getPropertyValue(fresh);
      haveDefault = true;
    }
    return defaultValue;
  }

  /** Reads the property from the live object through its read method. */
  public Object getPropertyValue(Object tree) throws Exception
  {
    if (tree == null)
      return null;
    Method read = tree.getClass().getMethod(property.getReadMethodName());
    return read.invoke(tree);
  }

  /** Sets the property on the live object through its write method. */
  public void setLiveValue(Object tree, Object object) throws Exception
  {
    if (tree == null)
      return;
    if (!haveDefault)
      getDefaultValue(tree);
    for (Method m : tree.getClass().getMethods())
    {
      if (m.getName().equals(property.getWriteMethodName()) && m.getParameterCount() == 1)
      {
        m.invoke(tree, object);
        return;
      }
    }
  }

  public Object getLiveValue()
  {
    try
    {
      return getPropertyValue(subcomponent.getLiveInstance());
    }
    catch (Exception e)
    {
      return null;
    }
  }

  public Object getValue()
  {
    return getLiveValue();
  }

  public void setValue(Object value)
  {
    try
    {
      setLiveValue(subcomponent.getLiveInstance(), value);
    }
    catch (Exception e)
    {
    }
  }

  public String getValueText()
  {
    return getValueSource();
  }

  public void setValueText(String text)
  {
    setValueSource(text);
  }

  public String getValueSource()
  {
    CmtPropertySetting setting = getPropertySetting();
    return (setting != null) ? setting.getValueSource() : null;
  }

  /** Writes the value's source into the init method and gives the live instance the value. */
  public void setValueSource(String source)
  {
    subcomponent.addPropertySetting(property, source);
    try
    {
      SourceFile file = (SourceFile)subcomponent.getOuterComponent().getFile();
      SourceExpression expr = file.getFactory().createExpression(source);
      Object value = JbValue.getValue(expr, property.getType().getQualifiedName(), subcomponent.getOuterComponent());
      setLiveValue(subcomponent.getLiveInstance(), value);
    }
    catch (Exception e)
    {
      // The setting stays in the source; the live instance keeps its value.
      Ide.getStatusBar().setText(Res.format(Res.SetterException, new Object[]{property.getName(), e.getMessage()}));
    }
  }

  public boolean isDefault()
  {
    return getPropertySetting() == null;
  }

  public void reset()
  {
    subcomponent.removePropertySetting(property.getName());
    try
    {
      Object tree = subcomponent.getLiveInstance();
      setLiveValue(tree, getDefaultValue(tree));
    }
    catch (Exception e)
    {
    }
  }

  public boolean isReadOnly()
  {
    return !property.isWritable();
  }

  /** The setting is read from the init method each time: nothing is held to refresh. */
  public void refresh(CmtPropertySetting setting)
  {
  }

  public void editorAttached(CmtPropertyEditor editor)
  {
    editor.setPropertyState(this);
  }

  public void release()
  {
  }
}
