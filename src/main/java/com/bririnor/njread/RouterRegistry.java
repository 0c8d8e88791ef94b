package com.bririnor.njread;

/**
 * Passed to b.f.a.f_2.a() in onCreate; it declares nothing of its own.
 */
public final class RouterRegistry extends b.f.a.a_2 {

  RouterRegistry() {
  }
}
