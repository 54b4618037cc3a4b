/*
 * Adds three children at construction, a tinted background image, a tinted fill image and a
 * caption, and setFill later calls fill.d with a first argument proportional to value.
 */
package com.fendario.starbox;

public class OxygenBar extends a.a.a.v.a.e{
	private a.a.a.v.a.k.b fill;
	private float maxWidth;
	
	public OxygenBar(float x,float y,float width,float height,float limit,String label){
	  c(x,y);
	  // the fill may cover 86% of the bar's width
	  maxWidth = 0.86f*width/limit;
	  a.a.a.v.a.b background = new a.a.a.v.a.k.b(AssetRegistry.getEntry("iface_oxygenBar").region);
	  background.d(width,height);
	  background.a(a.a.a.t.b.a("#DC143C"));
	  b(background);
	  fill = new a.a.a.v.a.k.b(AssetRegistry.getEntry("item_quad").region);
	  float fillH = 0.34f*height;
	  fill.c(GameScreen.uiScale*25,0.45f*height);
	  fill.d(0.5f*width,fillH);
	  fill.a(a.a.a.t.b.a("#DC143C"));
	  b(fill);
	  a.a.a.v.a.k.c caption = new a.a.a.v.a.k.c(label,new a.a.a.v.a.k.c.a_2(AssetRegistry.getFont(),a.a.a.t.b.e));
	  caption.c(1);
	  caption.i(GameScreen.uiScale*0.5f);
	  caption.c(15f,0f);
	  b(caption);
	}
	
	/**
	 * With width 100 and limit 50, maxWidth is 1.72, so setFill(25) gives 43 and setFill(50) gives
	 * 86; limit must be nonzero, because float division by zero makes maxWidth infinite or NaN.
	 */
	public void setFill(float value){
	  fill.d(maxWidth*value,fill.o());
	}
}
