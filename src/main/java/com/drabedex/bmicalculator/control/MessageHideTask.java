/*
 * Hides a MessageInformer when posted, but skips the change if the informer has no context or its
 * Activity is finishing.
 */
package com.drabedex.bmicalculator.control;

import android.app.Activity;
import android.view.View;

final class MessageHideTask implements Runnable
{
  final MessageInformer informer;

  MessageHideTask(MessageInformer informer)
  {
    this.informer = informer;
  }

  @Override
  public final void run()
  {
    if(informer.getContext() != null && !((Activity)informer.getContext()).isFinishing())
      informer.setVisibility(View.GONE);
  }
}
