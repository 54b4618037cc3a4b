/*
 * getCenter builds a point from target.A() and target.B() and passes it through the inherited a
 * before returning it, so target must be non-null first.
 */
package com.fendario.starbox;

public class FollowActor extends a.a.a.v.a.e{
	public float offsetX,offsetY;
	public a.a.a.v.a.e target;
	
	public FollowActor(){
		
	}
	
	public com.badlogic.gdx.math.i getCenter(){
		com.badlogic.gdx.math.i pos = new com.badlogic.gdx.math.i(target.A(),target.B());
		a(pos);
		return pos;
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch,float alpha){
		super.a(batch,alpha);
	}
}
