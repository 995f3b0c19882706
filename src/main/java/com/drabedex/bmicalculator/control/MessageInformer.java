/*
 * Shows a text banner that starts hidden, with a warning or info icon, and hides it after a delay
 * through one MessageHideTask posted on a Handler.
 */
package com.drabedex.bmicalculator.control;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.drabedex.bmicalculator.R;
import com.drabedex.bmicalculator.fonts.TypefaceProvider;

public class MessageInformer extends TextView
{
  private Runnable hideTask = new MessageHideTask(this);
  /**
   * The no-argument Handler binds to the Looper of the thread that constructs the view, so the
   * hide runs on that thread.
   */
  private Handler  handler  = new Handler();
  
  public MessageInformer(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    setVisibility(View.GONE);  
    TypefaceProvider.apply(this, TypefaceProvider.regular(context));
  }
    
  private void showText(String text)
  {
    setVisibility(View.VISIBLE);
    setText(text);
  }

  public final void showWarning(String text, long timeSpan)
  {
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.warning, 0, 0, 0);
    showText(text);
             
    // Cancelling before scheduling means only the newest delay counts when messages arrive in
    // quick succession.
    cancelHide();
    scheduleHide(timeSpan);
  }
  
  public final void showInfo(String text)
  {
    setCompoundDrawablesWithIntrinsicBounds(R.drawable.action_about, 0, 0, 0);
    showText(text);
  }
  
  public final void showTimed(String text)
  {
    showInfo(text);
             
    cancelHide();
    scheduleHide(4000);
  }
  
  private void cancelHide()
  {
    if(handler != null)
      handler.removeCallbacks(hideTask);
  }
    
  private void scheduleHide(long hideDelay)
  {
    if(handler != null)
      handler.postDelayed(hideTask, hideDelay);
  }
  
	@Override
  protected void onDetachedFromWindow()
  {
	  super.onDetachedFromWindow();
	  // Removing the pending hide on detach stops it from running against a view that is no longer
	  // in a window.
	  if(handler != null)
	    handler.removeCallbacks(hideTask);
  }
}
