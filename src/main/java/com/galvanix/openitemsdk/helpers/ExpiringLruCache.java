package com.galvanix.openitemsdk.helpers;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * LRU cache where each entry also expires timeOut milliseconds after its last put or creation;
 * expiry is checked lazily on get.
 */
public class ExpiringLruCache<K, V> {

   private final LinkedHashMap<K, V> map;
   private final HashMap<K, Long> validityTime;

   private int size;
   private final int maxSize;
   private final long timeOut;

   private int putCount;
   private int createCount;
   private int evictionCount;
   private int hitCount;
   private int missCount;

   /**
    * @param maxSize
    *            for caches that do not override {@link #sizeOf}, this is the
    *            maximum number of entries in the cache. For all other caches,
    *            this is the maximum sum of the sizes of the entries in this
    *            cache.
     * @param timeOut time taken for invalidation
    */
   public ExpiringLruCache( int maxSize, long timeOut) {
      if (maxSize <= 0) {
         throw new IllegalArgumentException("maxSize <= 0");
      }
      this.maxSize = maxSize;
      this.timeOut = timeOut;
      // Access order true makes get() move entries to the tail, so the first iterator entry is
      // always the least recently used.
      this.map = new LinkedHashMap<K, V>(0, 0.75f, true);
      this.validityTime = new HashMap<K, Long>(0, 0.75f);
   }

   /**
    * The int timeout is converted to milliseconds, for example 5 with TimeUnit.SECONDS gives 5000.
    */
   public ExpiringLruCache( int maxSize, int timeOut, TimeUnit timeUnit) {
      this(maxSize, timeUnit.toMillis(timeOut));
   }

   /**
    * Returns the value for {@code key} if it exists in the cache or can be
    * created by {@code #create}. If a value was returned, it is moved to the
    * head of the queue. This returns null if a value is not cached and cannot
    * be created.
    */
   public final V get( K key) {
      if (key == null) {
         throw new NullPointerException("key == null");
      }

      V mapValue;
      synchronized (this) {
         mapValue = map.get(key);
         if (mapValue != null) {
            // Every key in map has a validity time, because put and create write both maps
            // together; otherwise unboxing here would throw.
            long maxValidity = validityTime.get(key);
            // Uptime does not advance in deep sleep, so entries can outlive their nominal
            // wall-clock lifetime.
            if (maxValidity > SystemClock.uptimeMillis()) {
               hitCount++;
               return mapValue;
            } else {
               // Calling remove inside the lock is allowed because the lock is reentrant;
               // entryRemoved still runs for the expired value.
               remove(key);
            }
         }
         missCount++;
      }

      /*
       * Attempt to create a value. This may take a long time, and the map may
       * be different when create() returns. If a conflicting value was added to
       * the map while create() was working, we leave that value in the map and
       * release the created value.
       */

      V createdValue = create(key);
      if (createdValue == null) {
         return null;
      }

      V oldValue;
      synchronized (this) {
         createCount++;
        oldValue = map.put(key, createdValue);
        // The previous expiry is kept so a conflicting value can be restored with its original
        // deadline instead of a refreshed one.
        Long mayBetime = validityTime.put(key,SystemClock.uptimeMillis()+timeOut);

         if (oldValue != null) {
            // There was a conflict so undo that last put
            map.put(key, oldValue);
            validityTime.put(key,mayBetime);
         } else {
            size += safeSizeOf(key, createdValue);
         }
      }

      if (oldValue != null) {
         entryRemoved( false, key, createdValue, oldValue);
         return oldValue;
      } else {
         trimToSize(maxSize);
         return createdValue;
      }
   }

   /**
    * Caches {@code value} for {@code key}. The value is moved to the head of
    * the queue.
    *
    * @return the previous value mapped by {@code key}.
    */
   public final V put( K key, V value) {
      if (key == null || value == null) {
         throw new NullPointerException("key == null || value == null");
      }

      V previous;
      synchronized (this) {
         putCount++;
         // The new size is added before the old one is subtracted, so size can briefly exceed
         // maxSize until trimToSize runs.
         size += safeSizeOf(key, value);
         previous = map.put(key, value);

         if (previous != null) {
            size -= safeSizeOf(key, previous);
         }
         // A put always restarts the expiry, even when the same value is stored again.
         validityTime.put(key,SystemClock.uptimeMillis()+timeOut);
      }

      if (previous != null) {
         entryRemoved( false, key, previous, value);
      }

      trimToSize(maxSize);
      return previous;
   }

   /**
    * @param maxSize
    *            the maximum size of the cache before returning. May be -1 to
    *            evict even 0-sized elements.
    */
   private void trimToSize( int maxSize) {
      while (true) {
         K key;
         V value;
         synchronized (this) {
            // A negative size, or a nonzero size with an empty map, means sizeOf changed for a
            // live entry.
            if (size < 0 || (map.isEmpty() && size != 0)) {
               throw new IllegalStateException(getClass().getName()
                     + ".sizeOf() is reporting inconsistent results!");
            }

            if (size <= maxSize || map.isEmpty()) {
               break;
            }

            Map.Entry<K, V> toEvict = map.entrySet().iterator().next();
            if (toEvict == null) {
               break;
            }

            key = toEvict.getKey();
            value = toEvict.getValue();
            // Evicted keys also drop their validityTime entry.
            map.remove(key);
            validityTime.remove(key);
            size -= safeSizeOf(key, value);
            evictionCount++;
         }

         // The callback runs outside the lock, once per evicted entry, so it may re-enter the
         // cache.
         entryRemoved( true, key, value, null);
      }
   }

   /**
    * Removes the entry for {@code key} if it exists.
    *
    * @return the previous value mapped by {@code key}.
    */
   public final V remove( K key) {
      if (key == null) {
         throw new NullPointerException("key == null");
      }

      V previous;
      synchronized (this) {
         previous = map.remove(key);
         if (previous != null) {
            size -= safeSizeOf(key, previous);
            validityTime.remove(key);
         }
      }

      if (previous != null) {
         entryRemoved( false, key, previous, null);
      }

      return previous;
   }

   /**
    * Called for entries that have been evicted or removed. This method is
    * invoked when a value is evicted to make space, removed by a call to
    * {@link #remove}, or replaced by a call to {@link #put}. The default
    * implementation does nothing.
    *
    * <p>
    * The method is called without synchronization: other threads may access the
    * cache while this method is executing.
    *
    * @param evicted
    *            true if the entry is being removed to make space, false if the
    *            removal was caused by a {@link #put} or {@link #remove}.
    * @param newValue
    *            the new value for {@code key}, if it exists. If non-null, this
    *            removal was caused by a {@link #put}. Otherwise it was caused
    *            by an eviction or a {@link #remove}.
    */
    @SuppressWarnings("unused")
   protected void entryRemoved( boolean evicted, K key, V oldValue, V newValue) {
   }

   /**
    * Called after a cache miss to compute a value for the corresponding key.
    * Returns the computed value or null if no value can be computed. The
    * default implementation returns null.
    *
    * <p>
    * The method is called without synchronization: other threads may access the
    * cache while this method is executing.
    *
    * <p>
    * If a value for {@code key} exists in the cache when this method returns,
    * the created value will be released with {@link #entryRemoved} and
    * discarded. This can occur when multiple threads request the same key at
    * the same time (causing multiple values to be created), or when one thread
    * calls {@link #put} while another is creating a value for the same key.
    */
    @SuppressWarnings("unused")
   protected V create( K key) {
      return null;
   }

   private int safeSizeOf( K key, V value) {
      int result = sizeOf(key, value);
      if (result < 0) {
         throw new IllegalStateException("Negative size: " + key + "=" + value);
      }
      return result;
   }

   /**
    * Returns the size of the entry for {@code key} and {@code value} in
    * user-defined units. The default implementation returns 1 so that size is
    * the number of entries and max size is the maximum number of entries.
    *
    * <p>
    * An entry's size must not change while it is in the cache.
    */
   @SuppressWarnings({"SameReturnValue", "unused"})
   protected int sizeOf( K key, V value) {
      return 1;
   }

   /**
    * Clear the cache, calling {@link #entryRemoved} on each removed entry.
    */
   public final void evictAll() {
      // With -1, size <= maxSize never holds, so the loop runs until the map is empty, including
      // entries of size 0.
      trimToSize(-1); // -1 will evict 0-sized elements
   }

   /**
    * For caches that do not override {@link #sizeOf}, this returns the number
    * of entries in the cache. For all other caches, this returns the sum of the
    * sizes of the entries in this cache.
    */
   public final synchronized int size() {
      return size;
   }

   /**
    * For caches that do not override {@link #sizeOf}, this returns the maximum
    * number of entries in the cache. For all other caches, this returns the
    * maximum sum of the sizes of the entries in this cache.
    */
   public final synchronized int maxSize() {
      return maxSize;
   }

   /**
    * Returns the number of times {@link #get} returned a value that was already
    * present in the cache.
    */
   public final synchronized int hitCount() {
      return hitCount;
   }

   /**
    * Returns the number of times {@link #get} returned null or required a new
    * value to be created.
    */
   public final synchronized int missCount() {
      return missCount;
   }

   /**
    * Returns the number of times {@link #create(Object)} returned a value.
    */
   public final synchronized int createCount() {
      return createCount;
   }

   /**
    * Returns the number of times {@link #put} was called.
    */
   public final synchronized int putCount() {
      return putCount;
   }

   /**
    * Returns the number of values that have been evicted.
    */
   public final synchronized int evictionCount() {
      return evictionCount;
   }

   /**
    * Returns a copy of the current contents of the cache, ordered from least
    * recently accessed to most recently accessed.
    */
   public final synchronized Map<K, V> snapshot() {
      return new LinkedHashMap<K, V>(map);
   }

   @Override
   public final synchronized String toString() {
      int accesses = hitCount + missCount;
      // Integer division rounds down, so 2 hits in 3 accesses report 66 percent.
      int hitPercent = accesses != 0 ? (100 * hitCount / accesses) : 0;
      return String.format("LruCache[maxSize=%d,hits=%d,misses=%d,hitRate=%d%%]",
            maxSize, hitCount, missCount, hitPercent);
   }

}
