package com.minodex.activity;

/**
 * The points-mall "exchange" button's screen under the name the older row adapters use; the live
 * row (RootJiFenAdapter) opens SubmitCartActivity for the same button, so this is that screen.
 */
public class jiFenShopping22Activity extends SubmitCartActivity {
}
