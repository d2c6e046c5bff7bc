// Stand-in for the business-components runtime's entity base class oracle.jbo.server.EntityImpl: attribute slots by index, read and written through the generated accessors.
package oracle.jbo.server;

import java.util.HashMap;
import java.util.Map;

public class EntityImpl {
  private final Map<Integer, Object> values = new HashMap<Integer, Object>();
  private Map<Integer, Object> posted = new HashMap<Integer, Object>();
  DBTransactionImpl transaction;

  protected Object getAttributeInternal(int index) {
    return values.get(index);
  }

  protected void setAttributeInternal(int index, Object value) {
    values.put(index, value);
  }

  /** Reads an attribute the way the runtime does: through the class's accessor switch. */
  public Object getAttribute(int index) {
    try {
      return getAttrInvokeAccessor(index, null);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  /** Writes an attribute the way the runtime does: through the class's accessor switch. */
  public void setAttribute(int index, Object value) {
    try {
      setAttrInvokeAccessor(index, value, null);
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw new IllegalStateException(e);
    }
  }

  protected Object getAttrInvokeAccessor(int index, AttributeDefImpl attrDef) throws Exception {
    return getAttributeInternal(index);
  }

  protected void setAttrInvokeAccessor(int index, Object value, AttributeDefImpl attrDef) throws Exception {
    setAttributeInternal(index, value);
  }

  boolean isChanged() {
    return !values.equals(posted);
  }

  void accept() {
    posted = new HashMap<Integer, Object>(values);
  }

  void revert() {
    values.clear();
    values.putAll(posted);
  }
}
