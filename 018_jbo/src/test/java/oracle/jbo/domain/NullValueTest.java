/*
 * Pins NullValue's SQL type rules: the default and Types.NULL both fall back to VARCHAR, a type
 * name maps to its Types id and name, and unknown names are refused.
 */
package oracle.jbo.domain;

import static org.junit.jupiter.api.Assertions.*;

import java.sql.Types;

import oracle.jbo.common.UnknownSQLTypeException;

import org.junit.jupiter.api.Test;

class NullValueTest
{
  @Test
  void typeIdsEqualityAndUnknownTypeName()
  {
    assertEquals(Types.VARCHAR, new NullValue().getSQLTypeId());
    assertEquals(Types.VARCHAR, new NullValue(Types.NULL).getSQLTypeId());
    NullValue byName = new NullValue("integer");
    assertEquals(Types.INTEGER, byName.getSQLTypeId());
    assertEquals("INTEGER", byName.getSQLType());

    // equals(null) is true, and two NullValues are equal only with the same type id, while
    // hashCode ignores the type, so the VARCHAR and INTEGER values hash alike.
    assertTrue(byName.equals(null));
    assertEquals(new NullValue(Types.INTEGER), byName);
    assertNotEquals(new NullValue(), byName);
    assertNotEquals(byName, "null");
    assertEquals(new NullValue().hashCode(), byName.hashCode());

    assertThrows(UnknownSQLTypeException.class, () -> new NullValue("NO_SUCH_TYPE"));
    // "NULL" names Types.NULL, which no NullValue may hold: refused like an unknown name.
    assertThrows(UnknownSQLTypeException.class, () -> new NullValue("NULL"));
  }
}
