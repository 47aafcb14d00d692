/*
 * Stand-in for the support library's entry iterator, which no registry serves under this name:
 * walks the entries of an f in index order.
 */
package android.support.v4.c;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.NoSuchElementException;

final class j implements Iterator {
   private final f a;
   private int b;

   j(f map) {
      this.a = map;
   }

   public boolean hasNext() {
      return this.b < this.a.a();
   }

   public Object next() {
      if (!hasNext()) {
         throw new NoSuchElementException();
      }
      Object key = this.a.a(this.b, 0);
      Object value = this.a.a(this.b++, 1);
      // Immutable entry: setValue throws, unlike the support library's write-through entry.
      return new AbstractMap.SimpleImmutableEntry(key, value);
   }
}
