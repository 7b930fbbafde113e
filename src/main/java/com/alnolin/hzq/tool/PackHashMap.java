/*
 * A capped, instance-locked map that only inserts new keys: put refuses once the size reaches the
 * cap (20000 unless changed) or when the key already maps to a non-null value. get, remove and
 * clear share the same lock.
 */
package com.alnolin.hzq.tool;

import java.util.HashMap;
import java.util.Iterator;

public class PackHashMap<K, V>
{
    private HashMap<K, V> m_hashMap;
    private int m_maxCount = 20000;

    public PackHashMap()
    {
        m_hashMap = new HashMap<K, V>();
    }

    public void setMaxCount(int maxCount)
    {
        m_maxCount = maxCount;
    }

    public int getSize()
    {
        return m_hashMap.size();
    }

    public boolean put(K key, V val)
    {
        synchronized (this)
        {
            // A key mapped to null counts as absent here, so put overwrites it and returns true.
            if (m_hashMap.size() >= m_maxCount
                || m_hashMap.get(key) != null)
            {
                return false;
            }
            else
            {
                m_hashMap.put(key, val);
                return true;
            }
        }
    }

    public V get(K key)
    {
        synchronized (this)
        {
            return m_hashMap.get(key);
        }
    }

    public V remove(K key)
    {
        synchronized (this)
        {
            return m_hashMap.remove(key);
        }
    }

    public Iterator getEntrySetIterator()
    {
        // The iterator walks the live entry set without taking the lock.
        return m_hashMap.entrySet().iterator();
    }

    public void clear()
    {
        synchronized (this)
        {
            m_hashMap.clear();
        }
    }
}
