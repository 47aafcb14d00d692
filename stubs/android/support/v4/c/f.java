/*
 * Stand-in for the support library's map base, which no registry serves under this name: the
 * members that the entry-set view h and its iterator j call.
 */
package android.support.v4.c;

import java.util.Set;

abstract class f {
   /** The number of entries. */
   abstract int a();

   /** The index of key, negative when absent. */
   abstract int a(Object key);

   /** The key (which 0) or the value (which 1) at index. */
   abstract Object a(int index, int which);

   abstract void a(Object key, Object value);

   abstract void c();

   /** Whether object is a set holding the same elements as set. */
   static boolean a(Set set, Object object) {
      if (set == object) {
         return true;
      }
      if (!(object instanceof Set)) {
         return false;
      }
      Set other = (Set) object;
      try {
         return set.size() == other.size() && set.containsAll(other);
      } catch (NullPointerException | ClassCastException e) {
         return false;
      }
   }
}
