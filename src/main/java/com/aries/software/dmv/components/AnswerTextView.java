/*
 * An answer choice that shows whether it is correct or incorrect through its colors, and locks
 * itself once it has been judged. The attribute constructor captures the default text color and
 * background, reads the colors from the atv styleable, registers itself as its own touch listener
 * and resets to the default look. showAsCorrect and showAsIncorrect set the shared isClicked flag,
 * and from then on onTouch swallows touches until showAsDefault or enableClickEvent clears it.
 */
package com.aries.software.dmv.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.aries.software.dmv.R;
import com.aries.software.dmv.common.MyDebug;

public class AnswerTextView extends TextView implements View.OnTouchListener {
	private int correctBgColor = Color.rgb(1, 167, 6);
	private int incorrectBgColor = Color.rgb(255, 54, 0);
	private int selectedTextColor = Color.WHITE;
	private int touchDownColor = Color.rgb(235, 235, 235);

	private ColorStateList defaultTextColor;
	private Drawable defaultBackground;

	/**
	 * Acts as a lock. While it is true, onTouch consumes every event, so no click listener on this
	 * view fires.
	 */
	private boolean isClicked = false;

	/**
	 * This constructor and the three-argument one read no attributes and register no touch
	 * listener, so the saved defaults stay null.
	 */
	public AnswerTextView(Context context) {
		super(context);
	}

	public AnswerTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}

	public AnswerTextView(Context context, AttributeSet attrs) {
		super(context, attrs);

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.atv);

		// Captured before any color is applied, so showAsDefault can restore the look from the
		// layout.
		defaultTextColor = getTextColors();
		defaultBackground = getBackground();

		correctBgColor = a.getColor(R.styleable.atv_correct_bg_color, correctBgColor);
		incorrectBgColor = a.getColor(R.styleable.atv_incorrect_bg_color, incorrectBgColor);
		selectedTextColor = a.getColor(R.styleable.atv_selected_text_color, Color.WHITE);
		a.recycle();

		setOnTouchListener(this);
		 showAsDefault();
	}

	public void disableClickEvent() {

		isClicked = true;
	}

	public void enableClickEvent() {

		isClicked = false;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		if (isClicked) {
			MyDebug.log("AnswerTextView: isClicked");
			// Returning true consumes the event, which keeps taps on a judged or disabled answer
			// from reaching click handling.
			return true;
		}

		switch (event.getAction()) {

			case MotionEvent.ACTION_DOWN:

				setBackgroundColor(touchDownColor);
				break;

			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				setBackground(defaultBackground);
				break;

			default:
				break;
		}

		// Returning false lets the normal touch and click handling run after the pressed-color
		// feedback.
		return false;
	}

	@Override
	public void setOnTouchListener(OnTouchListener l) {

		super.setOnTouchListener(l);
		// Registering a listener also paints the correct color. The attribute constructor then
		// calls showAsDefault, which replaces that color with the default background.
		setBackgroundColor(correctBgColor);
	}

	public void showAsCorrect() {

		setBackgroundColor(correctBgColor);
		setTextColor(selectedTextColor);
		isClicked = true;
	}

	public void showAsDefault() {

		setTextColor(defaultTextColor);
		setBackground(defaultBackground);
		isClicked = false;
	}

	public void showAsIncorrect() {

		setBackgroundColor(incorrectBgColor);
		setTextColor(selectedTextColor);
		isClicked = true;
	}
}
