// Stand-in for the business-components runtime's date domain type oracle.jbo.domain.Date (a date-time value, backed by java.sql.Timestamp).
package oracle.jbo.domain;

import java.sql.Timestamp;
import java.time.LocalDate;
import java.time.LocalDateTime;

public class Date implements Comparable<Date> {
  private final LocalDateTime value;

  public Date() { this(LocalDateTime.now()); }
  public Date(LocalDateTime v) { value = v; }
  public Date(java.sql.Date v) { this(v.toLocalDate().atStartOfDay()); }
  public Date(Timestamp v) { this(v.toLocalDateTime()); }
  /** "yyyy-mm-dd" or "yyyy-mm-dd hh:mm:ss[.f]". */
  public Date(String v) {
    this(v.trim().length() <= 10 ? LocalDate.parse(v.trim()).atStartOfDay()
         : Timestamp.valueOf(v.trim()).toLocalDateTime());
  }

  public java.sql.Date dateValue() { return java.sql.Date.valueOf(value.toLocalDate()); }
  public Timestamp timestampValue() { return Timestamp.valueOf(value); }
  public Date addJulianDays(int days, int nanos) { return new Date(value.plusDays(days).plusNanos(nanos)); }

  public int compareTo(Date d) { return value.compareTo(d.value); }
  public boolean equals(Object o) { return o instanceof Date && value.equals(((Date) o).value); }
  public int hashCode() { return value.hashCode(); }
  /** The date alone when the time is midnight, else date and time (JDBC escape forms). */
  public String toString() {
    return value.toLocalTime().toNanoOfDay() == 0 ? dateValue().toString() : timestampValue().toString();
  }
}
