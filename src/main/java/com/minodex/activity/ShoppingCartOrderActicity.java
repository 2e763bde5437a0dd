/*
 * Shopping-order screen that only supplies its layout, activity_shopping_order; its other hooks
 * are all empty.
 */
package com.minodex.activity;

import com.minodex.R;
import com.minodex.lib.lib.base.BaseActivity;

public class ShoppingCartOrderActicity extends BaseActivity {
	
	@Override
	protected void onLCreate() 
	{
		
	}

	@Override
	protected int getLayoutID() {
		return R.layout.activity_shopping_order;
	}

	@Override
	protected void initView() 
	{
			
	}

	@Override
	protected void initData() 
	{
		
	}

	@Override
	protected void listener() 
	{
		
	}

}
