package android.support.v4.c;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map.Entry;
import java.util.Set;

/**
 * Entry-set view over the map held in a. Only addAll and clear change it; add, remove, removeAll,
 * retainAll and toArray throw UnsupportedOperationException.
 */
final class h implements Set {
   final f a;

   h(f map) {
      this.a = map;
   }

   public boolean add(Object object) {
      return this.add((Entry)object);
   }

   public boolean add(Entry entry) {
      throw new UnsupportedOperationException();
   }

   public boolean addAll(Collection collection) {
      // Change is judged only by comparing the count before and after the loop, so a call that
      // leaves the count unchanged returns false.
      int oldSize = this.a.a();
      Iterator iterator = collection.iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         this.a.a(entry.getKey(), entry.getValue());
      }

      boolean changed;
      if(oldSize != this.a.a()) {
         changed = true;
      } else {
         changed = false;
      }

      return changed;
   }

   public void clear() {
      this.a.c();
   }

   public boolean contains(Object object) {
      boolean result = false;
      // Anything that is not a Map.Entry is never contained. An entry matches only when its key is
      // found at a non-negative index and the value stored at that index equals the entry's value.
      if(object instanceof Entry) {
         Entry entry = (Entry)object;
         int index = this.a.a(entry.getKey());
         boolean found = false;
         if(index >= 0) {
            boolean valueEquals = c.a(this.a.a(index, 1), entry.getValue());
            found = false;
            if(valueEquals) {
               found = true;
            }
         }

         result = found;
      }

      return result;
   }

   public boolean containsAll(Collection collection) {
      Iterator iterator = collection.iterator();

      boolean result;
      // An empty collection yields true, and the loop stops at the first element that is not
      // contained.
      do {
         if(!iterator.hasNext()) {
            result = true;
            return result;
         }
      } while(this.contains(iterator.next()));

      result = false;
      return result;
   }

   public boolean equals(Object object) {
      return f.a(this, object);
   }

   public int hashCode() {
      // Follows the Set and Map.Entry contract: each entry adds key hash XOR value hash, with null
      // counting as 0, and the sum wraps as int. For example, key hash 3 and value hash 5 add 6.
      // Order does not matter.
      int last = -1 + this.a.a();
      int hash = 0;

      for(int i = last; i >= 0; --i) {
         Object key = this.a.a(i, 0);
         Object value = this.a.a(i, 1);
         int keyHash;
         int valueHash;
         int entryHash;
         int sum;
         if(key == null) {
            keyHash = 0;
         } else {
            keyHash = key.hashCode();
         }
         if(value == null) {
            valueHash = 0;
         } else {
            valueHash = value.hashCode();
         }
         entryHash = keyHash ^ valueHash;
         sum = hash + entryHash;
         hash = sum;
      }

      return hash;
   }

   public boolean isEmpty() {
      boolean empty;
      if(this.a.a() == 0) {
         empty = true;
      } else {
         empty = false;
      }

      return empty;
   }

   public Iterator iterator() {
      return new j(this.a);
   }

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
