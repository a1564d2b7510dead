/*
 * Handles touches on the incoming-call swipe button using state kept on AudioCallActivity.
 * touchStartX holds the last Y seen and touchStartY the net drag distance, while isRippling blocks
 * answering or rejecting until the drag passes 100 px in either direction.
 */
package app.communication.listeners;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.MotionEvent;
import android.view.View;

import com.selrivo.user.modules.communication.ui.p2pCalling.AudioCallActivity;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

/** Drags the swipe button; reaching the answer or reject button clicks it. */
public final class SpeakerSwipeTouchListener implements View.OnTouchListener {
  public final AudioCallActivity activity;

  public SpeakerSwipeTouchListener(AudioCallActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onTouch(View v, MotionEvent event) {
    AudioCallActivity activity = this.activity;
    Objects.requireNonNull(activity);

    int action = event.getAction();
    // Raw action codes are 0 for ACTION_DOWN, 1 for ACTION_UP and 2 for ACTION_MOVE. Any other
    // action changes nothing.
    if (action != 0) {
      if (action != 1) {
        if (action == 2) {
          float currentY = event.getY();
          // deltaY is the previous Y minus the new one. A move from 200 to 170 gives 30, and
          // scrollBy then shifts the drawn button up 30 px so it follows the finger.
          int deltaY = (int) (activity.touchStartX - currentY);
          v.scrollBy(v.getScrollX(), deltaY);
          // This accumulates net drag: that same move adds -30, and a later move back down by 30
          // brings it to 0 again.
          activity.touchStartY -= (activity.touchStartX - currentY);
          activity.touchStartX = currentY;
          // Once the net drag passes 100 px either way, isRippling clears and stays cleared until
          // the next ACTION_DOWN, which allows the clicks below.
          if (activity.touchStartY < -100 || activity.touchStartY > 100) {
            activity.isRippling = false;
          }
          // The button turns green when the finger is less than 100 px below the answer button's
          // bottom, and red when it is less than 100 px above the reject button's top. Green wins
          // if both hold, and outside both ranges the last tint is kept.
          if ((((int) currentY) - activity.answerButton.getBottom()) < 100) {
            activity.swipeButton.getDrawable().setColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP);
          } else if ((activity.rejectButton.getTop() - ((int) currentY)) < 100) {
            activity.swipeButton.getDrawable().setColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP);
          }
          // Each further move past an edge repeats this check, so performClick can fire more than
          // once in one drag while the button stays enabled.
          if (currentY <= activity.answerButton.getBottom() && !activity.isRippling) {
            if (activity.answerButton.isEnabled()) {
              activity.answerButton.performClick();
            }
          } else if (currentY >= activity.rejectButton.getTop() && !activity.isRippling) {
            if (activity.rejectButton.isEnabled()) {
              activity.rejectButton.performClick();
            } else {
              Log.instance.i(AudioCallActivity.TAG, "Hangup button disabled,so skipping performClick");
            }
          }
        }
      } else {
        // On release the tint clears, the button snaps back to scroll Y 0 and the arrows reappear.
        // The drag state is left for the next ACTION_DOWN to reset.
        activity.swipeButton.getDrawable().clearColorFilter();
        v.scrollTo(v.getScrollX(), 0);
        activity.upArrow1.setVisibility(View.VISIBLE);
        activity.upArrow2.setVisibility(View.VISIBLE);
        activity.downArrow1.setVisibility(View.VISIBLE);
        activity.downArrow2.setVisibility(View.VISIBLE);
      }
    } else {
      // On press the arrows hide, the start Y is recorded, net drag resets to 0, and isRippling
      // blocks clicks until the finger has moved far enough.
      activity.upArrow1.setVisibility(View.GONE);
      activity.upArrow2.setVisibility(View.GONE);
      activity.downArrow1.setVisibility(View.GONE);
      activity.downArrow2.setVisibility(View.GONE);
      activity.touchStartX = event.getY();
      activity.isRippling = true;
      activity.touchStartY = 0;
    }
    // Returning true keeps the MOVE and UP events of this gesture coming to this view.
    return true;
  }
}
