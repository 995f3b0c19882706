/*
 * Reuses Path objects through one static stack shared by every caller. obtain pops a recycled
 * path, or creates one when the stack is empty, and recycle resets a path before pushing it back.
 */
package com.drabedex.ui.chart.render;

import android.graphics.Path;

import com.drabedex.ui.chart.debug.DebugLog;

import java.util.Stack;

public final class PathPool
{
    private static Stack<Path> pool = new Stack<Path>();

    public static Path obtain()
    {
        if (pool.isEmpty())
        {
            DebugLog.putString("PathPool", "create");
            return new Path();
        }
        else
        {
            DebugLog.putString("PathPool", "recover (" + pool.size() + ")");
            return pool.pop();
        }
    }

    static void recycle(Path path)
    {
        // reset clears all contours, so a recovered path starts empty; SeriesRenderer relies on
        // this when it checks isEmpty before moveTo.
        path.reset();
        pool.push(path);
    }
}
