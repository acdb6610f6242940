/*
 * Draws 27 labels in equal vertical slots and maps a touch's y to one of them. choose holds the
 * touched slot, which onDraw paints blue and bold.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z,# index bar. Touching or sliding over it reports the letter under the finger and
 * its index in the bar (A = 0 ... Z = 25, # = 26), once each time the letter changes.
 */
public class LetterListView extends View {

	public interface OnTouchingLetterChangedListener {
		void onTouchingLetterChanged(String letter, int index);
	}

	private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

	private OnTouchingLetterChangedListener listener;
	private int choose = -1;
	private final Paint paint = new Paint();

	public LetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		float single = (float) getHeight() / LETTERS.length;
		paint.setAntiAlias(true);
		paint.setTextSize(Math.min(single * 0.8f, width * 0.8f));
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.BLUE : Color.DKGRAY);
			paint.setFakeBoldText(i == choose);
			float x = (width - paint.measureText(LETTERS[i])) / 2;
			// The baseline sits half of the slot's spare height above the slot's bottom: a height
			// of 540 and a width of 30 give slots of 20 and text size 16, so A is drawn at y 18.
			canvas.drawText(LETTERS[i], x, single * (i + 1) - (single - paint.getTextSize()) / 2, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			invalidate();
			return true;
		}
		int height = getHeight();
		// Before layout the height is 0, so the event is taken without choosing a letter.
		if (height <= 0) {
			return true;
		}
		// y over height is scaled to 0..27: y 100 of height 540 gives 5, which is F. A finger
		// dragged above or below the bar is clamped to A or #.
		int index = (int) (event.getY() / height * LETTERS.length);
		if (index < 0) {
			index = 0;
		} else if (index >= LETTERS.length) {
			index = LETTERS.length - 1;
		}
		// Only a change of letter repaints and notifies, so sliding within one slot calls the
		// listener once.
		if (index != choose) {
			choose = index;
			invalidate();
			if (listener != null) {
				listener.onTouchingLetterChanged(LETTERS[index], index);
			}
		}
		return true;
	}
}
