/*
 * Builds a particle effect from the named effect and the "particles" entry; each draw hands it
 * A(), B() and a.a.a.g.b.j() and draws it onto batch.
 */
package com.fendario.starbox;

public class ParticleActor extends a.a.a.v.a.e{
	com.badlogic.gdx.graphics.g2d.e effect;
	/**
	 * looping starts false and nothing in this class sets it, so when p() is true the default
	 * branch calls b(false) rather than q().
	 */
	boolean looping;
	
	public ParticleActor(com.badlogic.gdx.math.i position,String effect){
		c(position.a,position.b);
		this.effect = new com.badlogic.gdx.graphics.g2d.e();
		this.effect.a(a.a.a.g.d.a(effect),a.a.a.g.d.a("particles"));
		this.effect.a(position.a,position.b);
		this.effect.r();
	}
	
	@Override
	public void a(com.badlogic.gdx.graphics.g2d.a_2 batch,float alpha){
		super.a(batch,alpha);
		effect.a(A(),B());
		effect.a(a.a.a.g.b.j());
		effect.a(batch);
		if(effect.p()){
			if(looping){
				effect.q();
			}else{
				b(false);
			}
		}
	}
	
}
