/*
 * A TextView that shows a list of text segments joined together, each drawn in its own foreground
 * color. setColoredSegments stores both lists and rebuilds the text from them.
 */
package com.landeza.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

public class MixColorTextView extends TextView
{
	private ArrayList<String> texts;
	private ArrayList<Integer> colors;
	private boolean colorsSet = false;

	public MixColorTextView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
	}

	public MixColorTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public MixColorTextView(Context context)
	{
		super(context);
	}

	public void setColoredSegments(ArrayList<String> texts, ArrayList<Integer> colors)
	{
		this.texts = texts;
		this.colors = colors;
		applyColors();
		colorsSet = true;
	}

	/**
	 * Joins all segments, then colors each one, tracking its start offset. For example, texts "ab"
	 * and "cde" with two colors give "abcde", with the first color on 0–2 and the second on 2–5.
	 */
	private void applyColors()
	{
		StringBuilder builder = new StringBuilder();
		int position = 0;
		for (int i = 0; i < texts.size(); i++)
		{
			builder.append(texts.get(i));
		}
		SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(builder);
		// The loop runs over colors and reads the text at the same index, so colors must not
		// outnumber texts; any extra texts stay uncolored.
		for (int i = 0; i < colors.size(); i++)
		{
			int color = colors.get(i);
			int textLength = texts.get(i).length();
			spannableBuilder.setSpan(new ForegroundColorSpan(color), position, position + textLength, 33);
			position += textLength;
		}
		setText(spannableBuilder);
	}

}
