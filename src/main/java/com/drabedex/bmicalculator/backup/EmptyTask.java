/*
 * A timer task whose run method does nothing, so scheduling it has no visible effect.
 */
package com.drabedex.bmicalculator.backup;

import java.util.TimerTask;

final class EmptyTask extends TimerTask
{
    @Override
    public final void run()
    {
    }
}
