/*
 * A read-only Set view of key/value entries backed by the object stored in field a, which every
 * query method reads through a.a(), a.a(key) and a.a(index, 0 or 1). The only paths that change
 * the backing object are addAll, which pushes each entry's key and value into a.a(key, value), and
 * clear. add, the remove methods and toArray all throw UnsupportedOperationException. Iteration is
 * handed to j over the same backing object.
 */
package android.support.v4.c;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

final class h implements Set {
   final f a;

   h(f map) {
      this.a = map;
   }

   /**
    * Casts to Entry first, so a non-Entry argument fails with ClassCastException before reaching
    * the always-throwing overload.
    */
   public boolean add(Object object) {
      return this.add((Entry)object);
   }

   public boolean add(Entry entry) {
      throw new UnsupportedOperationException();
   }

   /**
    * Changes are detected by comparing size() before and after the loop. An entry whose key
    * already exists can replace its value without changing the size, so such a call returns false.
    */
   public boolean addAll(Collection collection) {
      int oldSize = this.a.a();
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         this.a.a(entry.getKey(), entry.getValue());
      }

      return oldSize != this.a.a();
   }

   public void clear() {
      this.a.c();
   }

   /**
    * Only Entry arguments can match. The key's index must be non-negative, and the value stored at
    * that index is then compared with the entry's value through c.a.
    */
   public boolean contains(Object object) {
      if(object instanceof Entry) {
         Entry entry = (Entry)object;
         int index = this.a.a(entry.getKey());
         return index >= 0 && c.a(this.a.a(index, 1), entry.getValue());
      }

      return false;
   }

   /**
    * Stops at the first element that contains() rejects. An empty collection returns true.
    */
   public boolean containsAll(Collection collection) {
      Iterator iterator = collection.iterator();

      do {
         if(!iterator.hasNext()) {
            return true;
         }
      } while(this.contains(iterator.next()));

      return false;
   }

   public boolean equals(Object object) {
      return f.a(this, object);
   }

   /**
    * Sums key hash XOR value hash over every stored pair, with null counting as 0, so the result
    * is the same in any order. Example: pairs with hashes (3,5) and (1,1) give 6 + 0 = 6.
    */
   public int hashCode() {
      int last = -1 + this.a.a();
      int hash = 0;

      for(int i = last; i >= 0; --i) {
         Object key = this.a.a(i, 0);
         Object value = this.a.a(i, 1);
         hash += (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
      }

      return hash;
   }

   public boolean isEmpty() {
      return this.a.a() == 0;
   }

   public Iterator iterator() {
      return new j(this.a);
   }

   /**
    * The removal methods are unsupported even though addAll and clear can modify the backing
    * object.
    */
   public boolean remove(Object object) {
      throw new UnsupportedOperationException();
   }

   public boolean removeAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   public boolean retainAll(Collection collection) {
      throw new UnsupportedOperationException();
   }

   public int size() {
      return this.a.a();
   }

   public Object[] toArray() {
      throw new UnsupportedOperationException();
   }

   public Object[] toArray(Object[] array) {
      throw new UnsupportedOperationException();
   }
}
