/*
 * Stand-in for the support library's container helpers, which no registry serves under this
 * name: the empty arrays and the array helpers that h and m call.
 */
package android.support.v4.c;

class c {
   static final int[] a = new int[0];
   static final Object[] c = new Object[0];

   /** The array size to allocate for a wanted capacity. */
   static int a(int capacity) {
      // Returns the capacity unchanged, whereas the support library rounds it up to a larger ideal
      // size.
      return capacity;
   }

   /** Binary search over the first size keys; absent keys give the insertion point, negated, minus one. */
   static int a(int[] keys, int size, int key) {
      int low = 0;
      int high = size - 1;
      while (low <= high) {
         int mid = (low + high) >>> 1;
         if (keys[mid] < key) {
            low = mid + 1;
         } else if (keys[mid] > key) {
            high = mid - 1;
         } else {
            return mid;
         }
      }
      return ~low;
   }

   /** Equality that takes null. */
   static boolean a(Object first, Object second) {
      return first == second || (first != null && first.equals(second));
   }
}
