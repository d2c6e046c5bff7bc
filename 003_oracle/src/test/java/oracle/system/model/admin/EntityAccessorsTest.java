package oracle.system.model.admin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import oracle.jbo.domain.Date;
import oracle.jbo.domain.Number;

import org.junit.jupiter.api.Test;

/** The generated accessors read and write the entity's attribute slots through the runtime. */
class EntityAccessorsTest {

  @Test
  void accessorsGetAndSetNumberAndDateValues() {
    ElBizonyitvanyImpl row = new ElBizonyitvanyImpl();
    row.setDiakId(new Number(70000001));
    row.setJegy(new Number("5"));
    row.setDatum(new Date("2006-10-02"));
    row.setTargyNev("Matematika");

    assertEquals(new Number(70000001), row.getDiakId());
    assertEquals(5, row.getJegy().intValue());
    assertEquals(new Date("2006-10-02"), row.getDatum());
    assertEquals("Matematika", row.getTargyNev());
    assertNull(row.getMegjegyzes());
    // The runtime's by-index access goes through the class's own dispatch to the same slots.
    assertSame(row.getJegy(), row.getAttribute(ElBizonyitvanyImpl.JEGY));
    row.setAttribute(ElBizonyitvanyImpl.DATUM, new Date("2007-06-15"));
    assertEquals("2007-06-15", row.getDatum().toString());
  }

  @Test
  void dispatchCastsScalarsAndHandsAssociationsToTheRuntime() {
    DiakokImpl diak = new DiakokImpl();
    // A scalar slot takes only its own type.
    assertThrows(ClassCastException.class, () -> diak.setAttribute(DiakokImpl.OMAZONOSITO, "70000001"));
    // An association slot is not in the setter switch: the runtime stores it as given.
    IskolaImpl iskola = new IskolaImpl();
    diak.setAttribute(DiakokImpl.ISKOLA, iskola);
    assertSame(iskola, diak.getIskola());
    assertSame(iskola, diak.getAttribute(DiakokImpl.ISKOLA));
  }
}
