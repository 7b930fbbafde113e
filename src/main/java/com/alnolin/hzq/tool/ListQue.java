/*
 * A bounded first-in, first-out list: push appends at the tail and pop takes from the head. Both,
 * like the index methods, lock on the instance, so calls from different threads do not interleave.
 * The cap defaults to 20000 and can be changed at any time; lowering it below the current size
 * drops nothing, but push refuses until the size falls under it.
 */
package com.alnolin.hzq.tool;

import java.util.LinkedList;

public class ListQue<T>
{
    private LinkedList<T> m_listQue;
    private int m_maxCount = 20000;

    public ListQue()
    {
        m_listQue = new LinkedList<T>();
    }

    public void setMaxCount(int maxCount)
    {
        m_maxCount = maxCount;
    }

    public int getMaxCount()
    {
        return m_maxCount;
    }

    public int getSize()
    {
        return m_listQue.size();
    }

    public boolean push(T t)
    {
        synchronized (this)
        {
            // At the cap the element is not stored and false comes back; with a cap of 0 or less
            // every push is refused.
            if (m_listQue.size() >= m_maxCount)
                return false;
            return m_listQue.add(t);
        }
    }

    public T pop()
    {
        synchronized (this)
        {
            // An empty queue gives null, so a stored null element cannot be told apart from an
            // empty queue.
            if (m_listQue.size() <= 0)
                return null;
            return m_listQue.removeFirst();
        }
    }

    public T get(int idx)
    {
        synchronized (this)
        {
            // Indexes outside 0 to size minus 1 give null instead of throwing, here and in set and
            // remove; set returns the element it replaced.
            if (idx >= m_listQue.size() || idx < 0)
            {
                return null;
            }
            return m_listQue.get(idx);
        }
    }

    public T set(int idx, T t)
    {
        synchronized (this)
        {
            if (idx >= m_listQue.size() || idx < 0)
            {
                return null;
            }
            return m_listQue.set(idx, t);
        }
    }

    public T remove(int idx)
    {
        synchronized (this)
        {
            if (idx >= m_listQue.size() || idx < 0)
            {
                return null;
            }
            return m_listQue.remove(idx);
        }
    }

    public void clear()
    {
        synchronized (this)
        {
            m_listQue.clear();
        }
    }

    public Object[] toArray()
    {
        synchronized (this)
        {
            return m_listQue.toArray();
        }
    }
}
