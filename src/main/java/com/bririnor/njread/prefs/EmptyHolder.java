/*
 * Declares a package-private class with no fields or methods.
 */
package com.bririnor.njread.prefs;

class EmptyHolder {
}
