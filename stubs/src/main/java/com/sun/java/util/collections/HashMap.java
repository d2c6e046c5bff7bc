// Stands in for the JDK 1.1 collections back-port's HashMap: the JDK's own HashMap does the work.
package com.sun.java.util.collections;

public class HashMap extends java.util.HashMap
{
  public HashMap()
  {
    super();
  }
}
