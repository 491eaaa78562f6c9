/*
 * Shows a meals breakdown passed in the launching Intent. Each amount from MealsResultItem goes
 * into its TextView with a leading dollar sign, and the hint icon gets a click handler.
 */
package com.belnobex.gsaperdiem;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import app.maps.ClickAction;

import androidx.appcompat.app.AppCompatActivity;

import com.belnobex.gsaperdiem.service.MealsResultItem;

public final class MealsResultActivity extends AppCompatActivity
{
	/**
	 * SetTextI18n is suppressed because the texts are built by concatenation rather than taken
	 * from string resources.
	 */
	@SuppressLint({"SetTextI18n"})
	@Override
	public void onCreate(Bundle bundle)
	{
		super.onCreate(bundle);
		setContentView(R.layout.activity_meals_result);
		
		MealsResultItem meals = (MealsResultItem)getIntent().getParcelableExtra("extra_meals_list");
		// With no extra under this key, the six values keep whatever the layout defines; the hint
		// listener is still set either way.
		if (meals != null)
		{
			((TextView)findViewById(R.id.meals_result_total_value)).setText("$" + meals.getTotal());
			((TextView)findViewById(R.id.meals_result_breakfast_value)).setText("$" + meals.getBreakfast());
			((TextView)findViewById(R.id.meals_result_lunch_value)).setText("$" + meals.getLunch());
			((TextView)findViewById(R.id.meals_result_dinner_value)).setText("$" + meals.getDinner());
			((TextView)findViewById(R.id.meals_result_incidental_value)).setText("$" + meals.getIncidental());
			((TextView)findViewById(R.id.meals_result_first_last_value)).setText("$" + meals.getFirstLastDay());
		}
		
		((ImageView)findViewById(R.id.simple_standard_hint)).setOnClickListener(new ClickAction(this));
	}
	
	public static final int DEFAULT_STATE = 0;
}
