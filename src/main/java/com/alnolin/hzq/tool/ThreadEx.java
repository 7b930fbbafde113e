/*
 * Base for worker threads whose run loops while the volatile m_working flag stays true; stopEx
 * only clears the flag, so the loop ends at its next check.
 */
package com.alnolin.hzq.tool;

abstract public class ThreadEx extends Thread
{
    protected volatile boolean m_working = true;

    public static void sleepEx(int mi)
    {
        try
        {
            sleep(mi);
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    public boolean startEx()
    {
        start();
        return true;
    }

    public void stopEx()
    {
        m_working = false;
    }

    @Override
    abstract public void run();
}
